// Stand-in for a request for a pooled connection.
package m6;

import java.util.concurrent.TimeUnit;

public interface c_2 {
    void a();

    j_2 d(long timeout, TimeUnit tunit) throws InterruptedException, org.apache.http.conn.ConnectionPoolTimeoutException;
}
