// Stand-in for an HTTP route.
package o6;

import org.apache.http.HttpHost;

public class b_2 {
    public final HttpHost a;

    public b_2(HttpHost a) {
        this.a = a;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof b_2 && a.equals(((b_2) o).a);
    }

    @Override
    public int hashCode() {
        return a.hashCode();
    }

    @Override
    public String toString() {
        return a.toString();
    }
}
