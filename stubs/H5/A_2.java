// Stand-in for OkHttp's client.
package H5;

import java.util.concurrent.TimeUnit;

public final class A_2 extends okhttp3.OkHttpClient {
    public A_2(z_2 b) {
        super(builder(b));
    }

    private static Builder builder(z_2 b) {
        TimeUnit ms = TimeUnit.MILLISECONDS;
        Builder o = new Builder().dns(b.k).connectTimeout(b.x, ms).readTimeout(b.y, ms).writeTimeout(b.z, ms);
        for (Object i : b.c) {
            o.addInterceptor(chain -> {
                try {
                    return ((v_2) i).a(new M5.g_2(chain)).a;
                } catch (java.io.UncheckedIOException e) {
                    // Wrapped by g_2.b: v_2.a declares no IOException.
                    throw e.getCause();
                }
            });
        }
        if (b.p != null) {
            o.sslSocketFactory(b.p, b.q);
        }
        return o;
    }
}
