// Stand-in for a connection pool entry.
package y6;

public class a_2 {
    public final d_2 a;
    public final x6.e_2 b;
    public Object c;

    public a_2(d_2 a, x6.e_2 b) {
        this.a = a;
        this.b = b;
    }
}
