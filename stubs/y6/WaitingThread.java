// Stand-in for a thread waiting for a pooled connection.
package y6;

import java.util.Date;
import java.util.concurrent.locks.Condition;

public class WaitingThread {
    public final Condition condition;
    public boolean aborted;

    public WaitingThread(Condition condition) {
        this.condition = condition;
    }

    // The caller holds the pool lock.
    public boolean await(Date deadline) throws InterruptedException {
        // No check against a second waiting thread, unlike HttpClient.
        if (aborted) {
            throw new InterruptedException("Operation interrupted");
        }
        boolean signalled = true;
        if (deadline != null) {
            signalled = condition.awaitUntil(deadline);
        } else {
            condition.await();
        }
        if (aborted) {
            throw new InterruptedException("Operation interrupted");
        }
        return signalled;
    }
}
