// Stand-in for OkHttp's interceptor.
package H5;

public interface v_2 {
    H_2 a(M5.g_2 chain);
}
