// Stand-in for a connection handed out by the manager.
package y6;

public class b_2 implements m6.j_2 {
    public final e_2 a;
    public final x6.e_2 b;
    public a_2 f;
    public boolean c;

    public b_2(e_2 a, x6.e_2 b) {
        this.a = a;
        this.b = b;
    }
}
