// Stand-in for a pool's pending connection request.
package B6;

public class PoolEntryRequest {
    public final D1.WaitingThreadAborter aborter;
    public final org.apache.http.conn.routing.HttpRoute route;
    public final Object state;
    public final y6.ConnPoolByRoute pool;

    public PoolEntryRequest(D1.WaitingThreadAborter aborter, org.apache.http.conn.routing.HttpRoute route, Object state, y6.ConnPoolByRoute pool) {
        this.aborter = aborter;
        this.route = route;
        this.state = state;
        this.pool = pool;
    }
}
