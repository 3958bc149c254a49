// Stand-in for OkHttp's timeout check.
package I5;

public final class b_2 {
    public static int b(long duration, java.util.concurrent.TimeUnit unit) {
        long ms = unit.toMillis(duration);
        if (duration < 0 || ms > Integer.MAX_VALUE) {
            throw new IllegalArgumentException("timeout");
        }
        return (int) ms;
    }
}
