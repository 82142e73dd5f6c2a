// Stand-in: the shortened name a.a.b.b the code calls, a subscription (RxJava 2's Disposable).
package a.a.b;

public interface b {

    /** dispose. */
    void a();

    /** isDisposed. */
    boolean n_();
}
