// Stand-in for OkHttp's headers builder.
package H5;

public final class r_2 {
    public final okhttp3.Headers.Builder a;

    public r_2(okhttp3.Headers.Builder a) {
        this.a = a;
    }

    public void h(String name) {
        a.removeAll(name);
    }
}
