// Stand-in: the shortened name a.a.e_2 the code calls, a flow's source (RxJava 2's FlowableOnSubscribe).
package a.a;

public interface e_2<T> {

    void a(d_2<T> emitter);
}
