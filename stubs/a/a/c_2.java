// Stand-in: the shortened name a.a.c_2 the code calls, handing on to RxJava 2's Flowable.
package a.a;

import a.a.b.b;
import a.a.d.d;

import org.reactivestreams.Subscriber;

import java.util.concurrent.TimeUnit;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;
import io.reactivex.Scheduler;
import io.reactivex.disposables.Disposable;

public final class c_2<T> extends Flowable<T> {

    private final Flowable<T> delegate;

    private c_2(Flowable<T> delegate) {
        this.delegate = delegate;
    }

    @Override
    protected void subscribeActual(Subscriber<? super T> subscriber) {
        delegate.subscribe(subscriber);
    }

    /** Flowable.create: the source's emitter forwards to onNext and onComplete. */
    public static <T> c_2<T> a(e_2<T> source, a_2 mode) {
        return new c_2<>(Flowable.<T>create(emitter -> source.a(new d_2<T>() {
            @Override
            public void a(T value) {
                emitter.onNext(value);
            }

            @Override
            public void a() {
                emitter.onComplete();
            }
        }), BackpressureStrategy.valueOf(mode.name())));
    }

    /** Flowable.timer. */
    public static c_2<Long> a(long delay, TimeUnit unit) {
        return new c_2<>(Flowable.timer(delay, unit));
    }

    /** observeOn. */
    public c_2<T> a(Scheduler scheduler) {
        return new c_2<>(observeOn(scheduler));
    }

    /** subscribeOn. */
    public c_2<T> b(Scheduler scheduler) {
        return new c_2<>(subscribeOn(scheduler));
    }

    /** subscribe with an onNext consumer. */
    public b a(d<? super T> consumer) {
        Disposable disposable = subscribe(value -> consumer.a(value));
        return new b() {
            @Override
            public void a() {
                disposable.dispose();
            }

            @Override
            public boolean n_() {
                return disposable.isDisposed();
            }
        };
    }
}
