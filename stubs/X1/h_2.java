// Stand-in for the image library's preconditions.
package X1;

public class h_2 {
    public static void c(Object value, String message) {
        java.util.Objects.requireNonNull(value, message);
    }
}
