package network;

import H5.C_2;
import H5.F_2;
import H5.H_2;
import H5.r_2;
import H5.s_2;
import H5.v_2;

import com.appx.core.utils.UserSession;

import api.ApiManager;

/**
 * Interceptor that adds auth headers; kind 0 reads the session from UserSession directly, any
 * other kind reads it from the owning ApiClient.
 */
public final class AuthHeaderInterceptor implements v_2 {
    public final int kind;
    public final Object owner;

    public AuthHeaderInterceptor(Object owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override // H5.v_2
    public final H_2 a(M5.g_2 chain) {
        switch (kind) {
            case 0:
                ApiManager manager = (ApiManager) owner;
                manager.getClass();
                C_2 request = chain.f;
                c4.c_2 builder = request.h();
                builder.p((String) request.d, (F_2) request.f);
                ((r_2) builder.d).h("authorize");
                // Auth headers are skipped only when the request carries "authorize: false"; a
                // missing header or any other value still adds them.
                if (!"false".equals(((s_2) request.e).a("authorize"))) {
                    builder.a("Client-Service", "Nimbus");
                    builder.a("Auth-Key", "YOUR_AUTH_KEY");
                    builder.a("User-ID", UserSession.getInstance().getUserId());
                    builder.a("Authorization", UserSession.getInstance().getToken());
                    builder.a("user_app_category", " ");
                    builder.a("language", "en");
                    builder.a("device_type", "ANDROID");
                }
                return chain.b(builder.h());
            default:
                ApiClient apiClient = (ApiClient) owner;
                apiClient.getClass();
                C_2 request2 = chain.f;
                c4.c_2 builder2 = request2.h();
                builder2.p((String) request2.d, (F_2) request2.f);
                ((r_2) builder2.d).h("authorize");
                if (!"false".equals(((s_2) request2.e).a("authorize"))) {
                    builder2.a("Client-Service", "Nimbus");
                    builder2.a("Auth-Key", "YOUR_AUTH_KEY");
                    // Uses the session captured when the ApiClient was built, so a later session
                    // change is not seen until a new client is built.
                    UserSession session = (UserSession) apiClient.tertiary;
                    builder2.a("User-ID", session.getUserId());
                    builder2.a("Authorization", session.getToken());
                    builder2.a("user_app_category", " ");
                    builder2.a("language", "en");
                    builder2.a("device_type", "ANDROID");
                }
                return chain.b(builder2.h());
        }
    }
}
