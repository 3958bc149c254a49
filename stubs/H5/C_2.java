// Stand-in for OkHttp's request.
package H5;

public final class C_2 {
    public final okhttp3.Request a;
    public final String d;
    public final s_2 e;
    public final F_2 f;

    public C_2(okhttp3.Request a) {
        this.a = a;
        d = a.method();
        e = new s_2(a.headers());
        f = a.body() == null ? null : new F_2(a.body());
    }

    public c4.c_2 h() {
        return new c4.c_2(this);
    }
}
