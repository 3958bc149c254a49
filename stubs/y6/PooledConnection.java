// Stand-in for a connection handed out by the manager.
package y6;

public class PooledConnection implements m6.ManagedConnection {
    public final ConnectionManager manager;
    public final x6.Connection connection;
    public PoolEntry poolEntry;
    public boolean markedReusable;

    public PooledConnection(ConnectionManager manager, x6.Connection connection) {
        this.manager = manager;
        this.connection = connection;
    }
}
