/*
 * Rebuilds each outgoing request with optional headers, chosen by mode. Mode 0 copies the request
 * unchanged. Every other mode removes an "authorize" marker header and, unless its value was
 * "false", adds client, key, user id, token and language headers. The user id and token are read
 * from the UserSession singleton on each request, so they track the current login.
 */
package network;

import com.appx.core.utils.UserSession;

import java.io.IOException;

import kotlin.jvm.internal.Intrinsics;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public final class ApiHeaderInterceptor implements Interceptor {
    /**
     * 0 means pass through; every other value takes the header-adding path, and case 1 and the
     * default behave the same.
     */
    public final int mode;

    @Override // okhttp3.Interceptor
    public final Response intercept(Interceptor.Chain chain) throws IOException {
        switch (mode) {
            case 0:
                Request request = chain.request();
                Request.Builder builder = request.newBuilder();
                // Setting the same method and body makes the builder a plain copy of the original
                // request.
                builder.method(request.method(), request.body());
                return chain.proceed(builder.build());
            case 1:
                Request request2 = chain.request();
                Request.Builder builder2 = request2.newBuilder();
                builder2.method(request2.method(), request2.body());
                // The marker is only an instruction and is never sent; its value is read from the
                // original request, so removing it from the builder does not affect the check.
                builder2.removeHeader("authorize");
                // A missing marker reads as null, which is not "false", so the headers are added.
                if (!"false".equals(request2.headers().get("authorize"))) {
                    builder2.addHeader("Client-Service", "Nimbus");
                    builder2.addHeader("Auth-Key", "YOUR_AUTH_KEY");
                    String userId = UserSession.getInstance().getUserId();
                    // A null user id or token throws NullPointerException here, before the request
                    // proceeds.
                    Intrinsics.checkNotNullExpressionValue(userId, "getUserId(...)");
                    builder2.addHeader("User-ID", userId);
                    String token = UserSession.getInstance().getToken();
                    Intrinsics.checkNotNullExpressionValue(token, "getToken(...)");
                    builder2.addHeader("Authorization", token);
                    builder2.addHeader("language", "en");
                }
                return chain.proceed(builder2.build());
            default:
                Request request3 = chain.request();
                Request.Builder builder3 = request3.newBuilder();
                builder3.method(request3.method(), request3.body());
                builder3.removeHeader("authorize");
                if (!"false".equals(request3.headers().get("authorize"))) {
                    builder3.addHeader("Client-Service", "Nimbus");
                    builder3.addHeader("Auth-Key", "YOUR_AUTH_KEY");
                    String userId2 = UserSession.getInstance().getUserId();
                    Intrinsics.checkNotNullExpressionValue(userId2, "getUserId(...)");
                    builder3.addHeader("User-ID", userId2);
                    String token2 = UserSession.getInstance().getToken();
                    Intrinsics.checkNotNullExpressionValue(token2, "getToken(...)");
                    builder3.addHeader("Authorization", token2);
                    builder3.addHeader("language", "en");
                }
                return chain.proceed(builder3.build());
        }
    }

    public ApiHeaderInterceptor(int mode) {
        this.mode = mode;
    }
}
