// Stand-in for OkHttp's client builder.
package H5;

public final class z_2 {
    public final java.util.ArrayList c = new java.util.ArrayList();
    public okhttp3.Dns k = okhttp3.Dns.SYSTEM;
    public Object C;
    public int x = 10000, y = 10000, z = 10000;
    public javax.net.ssl.SSLSocketFactory p;
    public javax.net.ssl.X509TrustManager q;

    public void a(javax.net.ssl.SSLSocketFactory p, javax.net.ssl.X509TrustManager q) {
        this.p = p;
        this.q = q;
    }
}
