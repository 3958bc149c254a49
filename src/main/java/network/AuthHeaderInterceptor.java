/*
 * Adds auth headers to each request unless its "authorize" marker says "false", always stripping
 * the marker itself. Kind 0 treats the owner as an ApiManager and reads user id and token from the
 * UserSession singleton. Any other kind treats the owner as an ApiClient and reads them from the
 * session in its tertiary slot. Besides the headers ApiHeaderInterceptor sends, it also adds
 * user_app_category and device_type.
 */
package network;

import com.appx.core.utils.UserSession;

import java.io.IOException;

import api.ApiManager;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public final class AuthHeaderInterceptor implements Interceptor {
    public final int kind;
    /**
     * Either an ApiManager (kind 0) or an ApiClient (other kinds); a wrong type throws
     * ClassCastException on the first request.
     */
    public final Object owner;

    public AuthHeaderInterceptor(Object owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override // okhttp3.Interceptor
    public final Response intercept(Interceptor.Chain chain) throws IOException {
        switch (kind) {
            case 0:
                ApiManager manager = (ApiManager) owner;
                // Calling getClass throws NullPointerException if the owner is null, before the
                // request is touched.
                manager.getClass();
                Request request = chain.request();
                Request.Builder builder = request.newBuilder();
                builder.method(request.method(), request.body());
                builder.removeHeader("authorize");
                if (!"false".equals(request.headers().get("authorize"))) {
                    builder.addHeader("Client-Service", "Nimbus");
                    builder.addHeader("Auth-Key", "YOUR_AUTH_KEY");
                    builder.addHeader("User-ID", UserSession.getInstance().getUserId());
                    builder.addHeader("Authorization", UserSession.getInstance().getToken());
                    // user_app_category is sent as a single space.
                    builder.addHeader("user_app_category", " ");
                    builder.addHeader("language", "en");
                    builder.addHeader("device_type", "ANDROID");
                }
                return chain.proceed(builder.build());
            default:
                ApiClient apiClient = (ApiClient) owner;
                apiClient.getClass();
                Request request2 = chain.request();
                Request.Builder builder2 = request2.newBuilder();
                builder2.method(request2.method(), request2.body());
                builder2.removeHeader("authorize");
                if (!"false".equals(request2.headers().get("authorize"))) {
                    builder2.addHeader("Client-Service", "Nimbus");
                    builder2.addHeader("Auth-Key", "YOUR_AUTH_KEY");
                    // Uses the session captured when the ApiClient was built rather than looking
                    // up the singleton again.
                    UserSession session = (UserSession) apiClient.tertiary;
                    builder2.addHeader("User-ID", session.getUserId());
                    builder2.addHeader("Authorization", session.getToken());
                    builder2.addHeader("user_app_category", " ");
                    builder2.addHeader("language", "en");
                    builder2.addHeader("device_type", "ANDROID");
                }
                return chain.proceed(builder2.build());
        }
    }
}
