// Stand-in: the shortened name a.a.a_2 the code calls, RxJava 2's BackpressureStrategy by the same constant name.
package a.a;

public enum a_2 {
    BUFFER
}
