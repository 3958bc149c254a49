/*
 * Adds the client, key and user id headers to every request with no marker check, reading the user
 * id from UserSession on each call.
 */
package network;

import com.appx.core.utils.UserSession;

import java.io.IOException;

import kotlin.jvm.internal.Intrinsics;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public final class UserIdHeaderInterceptor implements Interceptor {
    @Override // okhttp3.Interceptor
    public final Response intercept(Interceptor.Chain chain) throws IOException {
        Request request = chain.request();
        Request.Builder builder = request.newBuilder();
        builder.method(request.method(), request.body());
        builder.addHeader("Client-Service", "Nimbus");
        builder.addHeader("Auth-Key", "YOUR_AUTH_KEY");
        String userId = UserSession.getInstance().getUserId();
        // A null user id throws NullPointerException before the request proceeds.
        Intrinsics.checkNotNullExpressionValue(userId, "getUserId(...)");
        builder.addHeader("User-ID", userId);
        return chain.proceed(builder.build());
    }
}
