/*
 * Holds a TimeUtils reference and a TimeUnit, both fixed at construction.
 */
package pool;

import java.util.concurrent.TimeUnit;
import timing.TimeUtils;

public class TimedPool {
    public final TimeUtils time;
    public final TimeUnit unit;

    public TimedPool(TimeUtils time, TimeUnit unit) {
        this.time = time;
        this.unit = unit;
    }
}
