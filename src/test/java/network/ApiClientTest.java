/*
 * Tests ApiClient and three header interceptors under Robolectric, sending real requests to a
 * local MockWebServer. setUp starts the server, puts user id "7" and token "tok" into the
 * UserSession that the code under test reads, and points ApiConfig at the server. tearDown undoes
 * each of these and clears the cached ApiClient, so every test builds its own client. send makes
 * one request to /x and returns the received values of the named headers in order. Each test
 * compares that list with the headers a given interceptor should add or strip.
 */
package network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;

import api.ApiConfig;
import api.ApiManager;
import com.appx.core.utils.UserSession;
import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;
import java.util.stream.Stream;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import retrofit2.Retrofit;

@RunWith(RobolectricTestRunner.class)
public class ApiClientTest {
    /**
     * The order of these names fixes the order of the expected values in the first test.
     */
    private static final String[] ALL = {"Client-Service", "Auth-Key", "User-ID", "Authorization", "user_app_category",
            "language", "device_type", "authorize"};
    private final MockWebServer server = new MockWebServer();
    /**
     * The interceptors read this same session, as the test at the end of the file shows, so
     * setUp's values are what they send.
     */
    private final UserSession session = UserSession.getInstance();

    @Before
    public void setUp() throws Exception {
        server.start();
        session.setUserId("7");
        session.setToken("tok");
        ApiConfig.setBaseUrl(server.url("/").toString());
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
        // Each test's server has its own URL, so a client cached by one test must not be reused by
        // the next.
        ApiClient.instance = null;
        session.setUserId(null);
        session.setToken(null);
        ApiConfig.setBaseUrl("");
    }

    private static Retrofit retrofit(ApiClient client) {
        // The cast assumes primary holds a Retrofit; it fails at run time otherwise.
        return (Retrofit) client.primary;
    }

    private static OkHttpClient client(Interceptor interceptor) {
        return new OkHttpClient.Builder().addInterceptor(interceptor).build();
    }

    /**
     * A null authorize sends no such header. A missing header gives null in the list, so names
     * ("User-ID", "x") would give ["7", null].
     */
    private List<String> send(OkHttpClient client, String authorize, String... names) throws Exception {
        server.enqueue(new MockResponse());
        Request.Builder request = new Request.Builder().url(server.url("/x"));
        if (authorize != null) {
            request.header("authorize", authorize);
        }
        client.newCall(request.build()).execute().close();
        // takeRequest blocks until the request reaches the server, so the headers read belong to
        // this call.
        RecordedRequest got = server.takeRequest();
        return Stream.of(names).map(got::getHeader).collect(Collectors.toList());
    }

    @Test
    public void apiClientSendsSessionHeadersUnlessAuthorizeFalse() throws Exception {
        ApiClient client = ApiClient.getInstance();
        assertSame(client, ApiClient.getInstance());
        assertNotNull(client.getApiService());
        assertEquals(server.url("/"), retrofit(client).baseUrl());
        OkHttpClient http = (OkHttpClient) retrofit(client).callFactory();
        // With no authorize header, every session header is sent and user_app_category is an empty
        // string. The final null shows no authorize header arrives.
        assertEquals(Arrays.asList("Nimbus", "YOUR_AUTH_KEY", "7", "tok", "", "en", "ANDROID", null),
                send(http, null, ALL));
        // authorize "false" gives eight nulls: nothing is added, and the marker header itself is
        // stripped before sending.
        assertEquals(Arrays.asList(new String[8]), send(http, "false", ALL));
    }

    @Test
    public void getInstanceRebuildsWithoutTokenAndFallsBackToBaseUrl() {
        session.setToken(null);
        // With no token, getInstance builds a new client on each call instead of returning the
        // cached one.
        assertNotSame(ApiClient.getInstance(), ApiClient.getInstance());
        for (String url : new String[] {"", "https://tempapi.example/"}) {
            ApiConfig.setBaseUrl(url);
            // Both an empty URL and this other URL lead to a client built on ApiClient.BASE_URL,
            // not on the configured value.
            assertEquals(ApiClient.BASE_URL, retrofit(ApiClient.getInstance()).baseUrl().toString());
        }
    }

    @Test
    public void apiHeaderInterceptorPassesInModeZeroAndAddsHeadersOtherwise() throws Exception {
        // Mode 0 adds nothing and passes the authorize header through unchanged, so "true"
        // arrives.
        assertEquals(Arrays.asList(null, "true"), send(client(new ApiHeaderInterceptor(0)), "true",
                "Client-Service", "authorize"));
        OkHttpClient one = client(new ApiHeaderInterceptor(1));
        String[] names = {"Client-Service", "Auth-Key", "User-ID", "Authorization", "language", "authorize"};
        // Mode 1 adds the session headers and strips authorize, but no user_app_category or
        // device_type is checked here.
        assertEquals(Arrays.asList("Nimbus", "YOUR_AUTH_KEY", "7", "tok", "en", null), send(one, "true", names));
        // With "false", mode 1 adds nothing and still strips the marker, giving six nulls.
        assertEquals(Arrays.asList(new String[6]), send(one, "false", names));
    }

    @Test
    public void authHeaderInterceptorReadsTheSessionAtEachRequest() throws Exception {
        OkHttpClient http = client(new AuthHeaderInterceptor(new ApiManager(), 0));
        assertEquals(List.of("7", "tok"), send(http, null, "User-ID", "Authorization"));
        session.setUserId("8");
        session.setToken("tok2");
        // The new values show the session is read on each request, not once when the interceptor
        // is built.
        assertEquals(List.of("8", "tok2"), send(http, null, "User-ID", "Authorization"));
    }

    @Test
    public void userIdHeaderInterceptorAddsUserIdEvenWithAuthorizeFalse() throws Exception {
        OkHttpClient http = client(new UserIdHeaderInterceptor());
        // The user id header is added both with no authorize header and with "false".
        for (String authorize : new String[] {null, "false"}) {
            assertEquals(List.of("Nimbus", "YOUR_AUTH_KEY", "7"), send(http, authorize, "Client-Service", "Auth-Key",
                    "User-ID"));
        }
    }

    @Test
    public void interceptorsNeedingUserIdFailBeforeSendingWithoutOne() {
        session.setUserId(null);
        for (Interceptor interceptor : new Interceptor[] {new ApiHeaderInterceptor(1), new UserIdHeaderInterceptor()}) {
            // No header names are passed, since the call is expected to throw inside the
            // interceptor before anything is sent.
            assertThrows(NullPointerException.class, () -> send(client(interceptor), null));
        }
        // Zero recorded requests proves neither interceptor let its request through.
        assertEquals(0, server.getRequestCount());
    }
}
