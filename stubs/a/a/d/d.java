// Stand-in: the shortened name a.a.d.d the code calls, a value consumer (RxJava 2's Consumer).
package a.a.d;

public interface d<T> {

    void a(T t);
}
