package network;

import H5.C_2;
import H5.F_2;
import H5.H_2;
import H5.r_2;
import H5.s_2;
import H5.v_2;

import com.appx.core.utils.UserSession;

import i5.j_2;

/**
 * Mode 0 passes the request on with no header changes; modes 1 and above add the same headers,
 * including Authorization.
 */
public final class ApiHeaderInterceptor implements v_2 {
    public final int mode;

    @Override // H5.v_2
    public final H_2 a(M5.g_2 chain) {
        switch (mode) {
            case 0:
                C_2 request = chain.f;
                c4.c_2 builder = request.h();
                builder.p((String) request.d, (F_2) request.f);
                return chain.b(builder.h());
            case 1:
                C_2 request2 = chain.f;
                c4.c_2 builder2 = request2.h();
                builder2.p((String) request2.d, (F_2) request2.f);
                ((r_2) builder2.d).h("authorize");
                if (!"false".equals(((s_2) request2.e).a("authorize"))) {
                    builder2.a("Client-Service", "Nimbus");
                    builder2.a("Auth-Key", "YOUR_AUTH_KEY");
                    String userId = UserSession.getInstance().getUserId();
                    // The user id and token must both be non-null here, or the request fails
                    // before it is sent.
                    j_2.e(userId, "getUserId(...)");
                    builder2.a("User-ID", userId);
                    String token = UserSession.getInstance().getToken();
                    j_2.e(token, "getToken(...)");
                    builder2.a("Authorization", token);
                    builder2.a("language", "en");
                }
                return chain.b(builder2.h());
            default:
                C_2 request3 = chain.f;
                c4.c_2 builder3 = request3.h();
                builder3.p((String) request3.d, (F_2) request3.f);
                ((r_2) builder3.d).h("authorize");
                if (!"false".equals(((s_2) request3.e).a("authorize"))) {
                    builder3.a("Client-Service", "Nimbus");
                    builder3.a("Auth-Key", "YOUR_AUTH_KEY");
                    String userId2 = UserSession.getInstance().getUserId();
                    j_2.e(userId2, "getUserId(...)");
                    builder3.a("User-ID", userId2);
                    String token2 = UserSession.getInstance().getToken();
                    j_2.e(token2, "getToken(...)");
                    builder3.a("Authorization", token2);
                    builder3.a("language", "en");
                }
                return chain.b(builder3.h());
        }
    }

    public ApiHeaderInterceptor(int mode) {
        this.mode = mode;
    }
}
