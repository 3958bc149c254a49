// Stand-in for OkHttp's request body.
package H5;

public final class F_2 {
    public final okhttp3.RequestBody a;

    public F_2(okhttp3.RequestBody a) {
        this.a = a;
    }
}
