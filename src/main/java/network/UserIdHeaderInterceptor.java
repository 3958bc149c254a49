package network;

import H5.C_2;
import H5.F_2;
import H5.H_2;
import H5.v_2;

import com.appx.core.utils.UserSession;

import i5.j_2;

/**
 * Adds client and user id headers to every request, with no opt-out and no Authorization header.
 */
public final class UserIdHeaderInterceptor implements v_2 {
    @Override // H5.v_2
    public final H_2 a(M5.g_2 chain) {
        C_2 request = chain.f;
        c4.c_2 builder = request.h();
        builder.p((String) request.d, (F_2) request.f);
        builder.a("Client-Service", "Nimbus");
        builder.a("Auth-Key", "YOUR_AUTH_KEY");
        String userId = UserSession.getInstance().getUserId();
        // Throws if getUserId returns null, so this interceptor needs a user id to be set before
        // any call.
        j_2.e(userId, "getUserId(...)");
        builder.a("User-ID", userId);
        return chain.b(builder.h());
    }
}
