// Stand-in for a pool's pending connection request.
package B6;

public class f_2 {
    public final D1.I_2 a;
    public final org.apache.http.conn.routing.HttpRoute b;
    public final Object c;
    public final y6.c_2 d;

    public f_2(D1.I_2 a, org.apache.http.conn.routing.HttpRoute b, Object c, y6.c_2 d) {
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
    }
}
