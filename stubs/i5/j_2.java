// Stand-in for Kotlin's null checks.
package i5;

public class j_2 {
    public static void e(Object value, String expression) {
        java.util.Objects.requireNonNull(value, expression + " must not be null");
    }

    public static void f(Object value, String name) {
        e(value, name);
    }
}
