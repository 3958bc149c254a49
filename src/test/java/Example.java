/*
 * Sends one request through the Retrofit client's call factory to a local MockWebServer, then
 * prints the recorded request line and headers. The base URL and the session's user id and token
 * are set before the client is obtained. getApiService is called before primary is read as the
 * Retrofit instance.
 */
import api.ApiConfig;
import com.appx.core.utils.UserSession;
import network.ApiClient;
import okhttp3.Headers;
import okhttp3.Request;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import retrofit2.Retrofit;

@RunWith(RobolectricTestRunner.class)
public class Example {
    @Test
    public void run() throws Exception {
        MockWebServer server = new MockWebServer();
        // One queued empty response answers the single request, and takeRequest then returns the
        // recorded request.
        server.enqueue(new MockResponse());
        server.start();
        ApiConfig.setBaseUrl(server.url("/").toString());
        UserSession.getInstance().setUserId("42");
        UserSession.getInstance().setToken("example-token");
        ApiClient client = ApiClient.getInstance();
        client.getApiService();
        Retrofit retrofit = (Retrofit) client.primary;
        // Closing the response releases the connection before the server shuts down.
        retrofit.callFactory().newCall(new Request.Builder().url(server.url("/profile")).build()).execute().close();
        RecordedRequest got = server.takeRequest();
        System.out.println(got.getRequestLine());
        Headers headers = got.getHeaders();
        for (int i = 0; i < headers.size(); i++) {
            System.out.println(headers.name(i) + ": " + headers.value(i));
        }
        server.shutdown();
    }
}
