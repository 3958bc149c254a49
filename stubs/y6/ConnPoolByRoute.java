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

public class ConnPoolByRoute {
    public final ReentrantLock poolLock = new ReentrantLock();
    public boolean isShutDown;
    public final Log log = LogFactory.getLog(getClass());
    public final LinkedList<PoolEntry> freeConnections = new LinkedList<>();
    public final HashSet<PoolEntry> leasedConnections = new HashSet<>();
    public int numConnections;
    public final int maxTotalConnections;
    public final int maxPerRoute;
    public final LinkedList<WaitingThread> waitingThreads = new LinkedList<>();
    public final Supplier<x6.Connection> connectionFactory;
    public final HashMap<org.apache.http.conn.routing.HttpRoute, RouteSpecificPool> routeToPool = new HashMap<>();

    public ConnPoolByRoute(int maxTotalConnections, int maxPerRoute, Supplier<x6.Connection> connectionFactory) {
        this.maxTotalConnections = maxTotalConnections;
        this.maxPerRoute = maxPerRoute;
        this.connectionFactory = connectionFactory;
    }

    // The pool is its routes' limit: every route may hold maxPerRoute entries.
    public int getMaxForRoute(org.apache.http.conn.routing.HttpRoute route) {
        return maxPerRoute;
    }

    public RouteSpecificPool getRoutePool(org.apache.http.conn.routing.HttpRoute route) {
        return routeToPool.computeIfAbsent(route, r -> new RouteSpecificPool(r, this));
    }

    /**
     * Unlike Apache's pool, this takes no lock and does not check whether the entry it hands out
     * has expired.
     */
    public PoolEntry getFreeEntry(RouteSpecificPool routePool, Object state) {
        for (PoolEntry entry : routePool.freeEntries) {
            if (Objects.equals(entry.state, state)) {
                routePool.freeEntries.remove(entry);
                freeConnections.remove(entry);
                leasedConnections.add(entry);
                return entry;
            }
        }
        return null;
    }

    public PoolEntry createEntry(RouteSpecificPool routePool, Supplier<x6.Connection> connectionFactory) {
        PoolEntry entry = new PoolEntry(routePool, connectionFactory.get());
        numConnections++;
        routePool.numEntries++;
        leasedConnections.add(entry);
        return entry;
    }

    /**
     * Unlike Apache's pool, this takes no lock and leaves the removed connection open.
     */
    public void deleteLeastUsedEntry() {
        PoolEntry entry = freeConnections.remove();
        RouteSpecificPool routePool = entry.routePool;
        routePool.freeEntries.remove(entry);
        numConnections--;
        // A route pool left empty is forgotten, which is why callers look theirs up again.
        if (--routePool.numEntries == 0 && routePool.waitingThreads.isEmpty()) {
            routeToPool.remove(routePool.route);
        }
    }
}
