// Stand-in for Kotlin's random and state checks.
package f2;

public class m_2 {
    public static int t(l5.d_2 random, n5.f_2 range) {
        // For an empty range nextInt throws IllegalArgumentException.
        return range.first + range.step * random.nextInt(0, Math.floorDiv(range.last - range.first, range.step) + 1);
    }

    public static void a(String message, boolean ok) {
        if (!ok) {
            throw new IllegalStateException(message);
        }
    }
}
