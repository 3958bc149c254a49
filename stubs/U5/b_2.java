// Stand-in for OkHttp's logging interceptor.
package U5;

public final class b_2 implements H5.v_2 {
    public final okhttp3.logging.HttpLoggingInterceptor b = new okhttp3.logging.HttpLoggingInterceptor();

    public b_2(int kind) {
    }

    public H5.H_2 a(M5.g_2 chain) {
        try {
            return new H5.H_2(b.intercept(chain.a));
        } catch (java.io.IOException e) {
            throw new java.io.UncheckedIOException(e);
        }
    }
}
