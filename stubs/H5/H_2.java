// Stand-in for OkHttp's response.
package H5;

public final class H_2 {
    public final okhttp3.Response a;

    public H_2(okhttp3.Response a) {
        this.a = a;
    }
}
