// Stand-in for the part of a connection pool kept for one route.
package y6;

import java.util.LinkedList;

public class d_2 {
    public final org.apache.http.conn.routing.HttpRoute b;
    public final int c;
    public final c_2 d;
    public final LinkedList<f_2> f = new LinkedList<>();
    public int g;
    public final LinkedList<a_2> e = new LinkedList<>();

    public d_2(org.apache.http.conn.routing.HttpRoute b, c_2 d) {
        this.b = b;
        this.d = d;
        c = d.a(b);
    }
}
