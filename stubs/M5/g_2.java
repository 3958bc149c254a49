// Stand-in for OkHttp's interceptor chain.
package M5;

public final class g_2 {
    public final okhttp3.Interceptor.Chain a;
    public final H5.C_2 f;

    public g_2(okhttp3.Interceptor.Chain a) {
        this.a = a;
        f = new H5.C_2(a.request());
    }

    public H5.H_2 b(H5.C_2 request) {
        try {
            return new H5.H_2(a.proceed(request.a));
        } catch (java.io.IOException e) {
            throw new java.io.UncheckedIOException(e);
        }
    }
}
