// Stand-in for httpcore's argument checks.
package f2;

public class i {
    public static void q(Object value, String name) {
        org.apache.http.util.Args.notNull(value, name);
    }
}
