// Stand-in for a thread waiting for a pooled connection.
package y6;

import java.util.Date;
import java.util.concurrent.locks.Condition;

public class f_2 {
    public final Condition a;
    public boolean c;

    public f_2(Condition a) {
        this.a = a;
    }

    // The caller holds the pool lock.
    public boolean a(Date deadline) throws InterruptedException {
        if (c) {
            throw new InterruptedException("Operation interrupted");
        }
        boolean signalled = true;
        if (deadline != null) {
            signalled = a.awaitUntil(deadline);
        } else {
            a.await();
        }
        if (c) {
            throw new InterruptedException("Operation interrupted");
        }
        return signalled;
    }
}
