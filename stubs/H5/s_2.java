// Stand-in for OkHttp's headers.
package H5;

public final class s_2 {
    public final okhttp3.Headers b;

    public s_2(okhttp3.Headers b) {
        this.b = b;
    }

    public String a(String name) {
        return b.get(name);
    }
}
