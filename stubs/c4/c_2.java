// Stand-in for Retrofit's builder and OkHttp's request builder.
package c4;

public final class c_2 {
    public H5.A_2 c;
    public H5.r_2 d;
    public final java.util.ArrayList e = new java.util.ArrayList();
    private retrofit2.Retrofit.Builder r;
    private okhttp3.Request.Builder q;

    public c_2(int kind) {
        r = new retrofit2.Retrofit.Builder();
    }

    public c_2(H5.C_2 from) {
        q = from.a.newBuilder();
        d = new H5.r_2(from.a.headers().newBuilder());
    }

    public void b(String baseUrl) {
        r.baseUrl(baseUrl);
    }

    public L6.S_2 i() {
        for (Object f : e) {
            r.addConverterFactory(((M6.a_2) f).a);
        }
        return new L6.S_2(r.client(c).build());
    }

    public void p(String method, H5.F_2 body) {
        q.method(method, body == null ? null : body.a);
    }

    public void a(String name, String value) {
        d.a.add(name, value);
    }

    public H5.C_2 h() {
        return new H5.C_2(q.headers(d.a.build()).build());
    }
}
