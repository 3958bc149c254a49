// Stand-in for a connection pool kept per route.
package y6;

import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.Objects;
import java.util.concurrent.locks.ReentrantLock;
import java.util.function.Supplier;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class c_2 {
    public final ReentrantLock e = new ReentrantLock();
    public boolean n;
    public final Log d = LogFactory.getLog(getClass());
    public final LinkedList<a_2> i_2 = new LinkedList<>();
    public final HashSet<a_2> h = new HashSet<>();
    public int p;
    public final int o;
    public final int c;
    public final LinkedList<f_2> j = new LinkedList<>();
    public final Supplier<x6.e_2> f;
    public final HashMap<org.apache.http.conn.routing.HttpRoute, d_2> g = new HashMap<>();

    public c_2(int o, int c, Supplier<x6.e_2> f) {
        this.o = o;
        this.c = c;
        this.f = f;
    }

    // The pool is its routes' limit: every route may hold c entries.
    public int a(org.apache.http.conn.routing.HttpRoute route) {
        return c;
    }

    public d_2 m(org.apache.http.conn.routing.HttpRoute route) {
        return g.computeIfAbsent(route, r -> new d_2(r, this));
    }

    public a_2 l(d_2 routePool, Object state) {
        for (a_2 entry : routePool.e) {
            if (Objects.equals(entry.c, state)) {
                routePool.e.remove(entry);
                i_2.remove(entry);
                h.add(entry);
                return entry;
            }
        }
        return null;
    }

    public a_2 h(d_2 routePool, Supplier<x6.e_2> f) {
        a_2 entry = new a_2(routePool, f.get());
        p++;
        routePool.g++;
        h.add(entry);
        return entry;
    }

    public void j() {
        a_2 entry = i_2.remove();
        d_2 routePool = entry.a;
        routePool.e.remove(entry);
        p--;
        // A route pool left empty is forgotten, which is why callers look theirs up again.
        if (--routePool.g == 0 && routePool.f.isEmpty()) {
            g.remove(routePool.b);
        }
    }
}
