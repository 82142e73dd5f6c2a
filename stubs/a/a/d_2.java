// Stand-in: the shortened name a.a.d_2 the code calls, the emitter c_2 hands to a source (RxJava 2's FlowableEmitter).
package a.a;

public interface d_2<T> {

    /** Emits the next value. */
    void a(T value);

    /** Completes the flow. */
    void a();
}
