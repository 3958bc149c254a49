// Stand-in for a connection pool entry.
package y6;

public class PoolEntry {
    public final RouteSpecificPool routePool;
    public final x6.Connection connection;
    public Object state;

    public PoolEntry(RouteSpecificPool routePool, x6.Connection connection) {
        this.routePool = routePool;
        this.connection = connection;
    }
}
