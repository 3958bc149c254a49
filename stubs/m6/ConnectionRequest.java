// Stand-in for a request for a pooled connection.
package m6;

import java.util.concurrent.TimeUnit;

public interface ConnectionRequest {
    void abortRequest();

    ManagedConnection getConnection(long timeout, TimeUnit tunit) throws InterruptedException, org.apache.http.conn.ConnectionPoolTimeoutException;
}
