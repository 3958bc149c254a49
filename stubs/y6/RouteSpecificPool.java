// Stand-in for the part of a connection pool kept for one route.
package y6;

import java.util.LinkedList;

public class RouteSpecificPool {
    public final org.apache.http.conn.routing.HttpRoute route;
    public final int maxEntries;
    public final ConnPoolByRoute pool;
    public final LinkedList<WaitingThread> waitingThreads = new LinkedList<>();
    public int numEntries;
    public final LinkedList<PoolEntry> freeEntries = new LinkedList<>();

    public RouteSpecificPool(org.apache.http.conn.routing.HttpRoute route, ConnPoolByRoute pool) {
        this.route = route;
        this.pool = pool;
        maxEntries = pool.getMaxForRoute(route);
    }
}
