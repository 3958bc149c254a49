/*
 * Tests ApiClient in several roles, each chosen by its constructor. The roles are a login
 * configuration with permissions, a nonce and a code verifier; an image reader over a rewindable
 * stream; a location holder; a deep-link request description; and a pooled connection request
 * against a route-based pool. Each role stores its parts in primary, secondary and tertiary, which
 * the tests cast and inspect.
 */
package network;

import static com.bumptech.glide.load.ImageHeaderParser.ImageType.*;
import static java.util.concurrent.TimeUnit.*;
import static org.junit.Assert.*;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.location.LocationManager;
import android.media.ExifInterface;
import android.net.Uri;
import androidx.appcompat.app.TwilightState;
import com.bumptech.glide.load.data.InputStreamRewinder;
import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;
import com.bumptech.glide.load.resource.bitmap.DefaultImageHeaderParser;
import com.bumptech.glide.load.resource.bitmap.RecyclableBufferedInputStream;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.util.Collection;
import java.util.List;
import java.util.Set;
import java.util.UUID;
import org.apache.http.HttpHost;
import org.apache.http.conn.ConnectionPoolTimeoutException;
import org.apache.http.conn.routing.HttpRoute;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import y6.ConnPoolByRoute;
import y6.PoolEntry;
import y6.PooledConnection;

@RunWith(RobolectricTestRunner.class)
public class ApiClientRolesTest {
    @Test
    public void loginConfigurationHoldsPermissionsNonceAndVerifier() {
        // The permission set must add openid to the given scopes and be unmodifiable, and a null
        // collection yields openid alone.
        ApiClient config = new ApiClient(List.of("email"));
        Set permissions = (Set) config.primary;
        assertEquals(Set.of("email", "openid"), permissions);
        assertThrows(UnsupportedOperationException.class, () -> permissions.add("profile"));
        // secondary must parse as a UUID, or fromString throws and the test fails.
        UUID.fromString((String) config.secondary);
        String verifier = (String) config.tertiary;
        // The verifier must be 43 to 128 characters long, drawn from letters, digits, underscore,
        // dot, tilde and hyphen.
        assertTrue(verifier.length() >= 43 && verifier.length() <= 128);
        assertTrue(verifier.matches("[\\w.~-]+"));
        assertEquals(Set.of("openid"), new ApiClient((Collection) null).primary);
        // Forty-two characters is one below the minimum, and the 43-character variant holds a
        // space, which is outside the allowed set, so both are rejected.
        assertFalse(l2.PkceUtil.isValidCodeVerifier("a".repeat(42)));
        assertFalse(l2.PkceUtil.isValidCodeVerifier("a".repeat(42) + " "));
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void imageReaderTellsTypeOrientationAndDecodes() throws Exception {
        // One 30x20 bitmap is encoded as PNG in memory and as JPEG in a file, so that EXIF
        // orientation can be written to the JPEG.
        Bitmap bitmap = Bitmap.createBitmap(30, 20, Bitmap.Config.ARGB_8888);
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, png);
        File file = File.createTempFile("exif", ".jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        ExifInterface exif = new ExifInterface(file);
        // Writes orientation 6 into the JPEG; the PNG case expects -1, Glide's unknown
        // orientation.
        exif.setAttribute(ExifInterface.TAG_ORIENTATION, "6");
        exif.saveAttributes();
        Object[][] cases = {{png.toByteArray(), PNG, -1}, {Files.readAllBytes(file.toPath()), JPEG, 6}};
        // Each case asks one reader for the type, the orientation and several decodes in turn, so
        // every call must start from a rewound stream.
        for (Object[] c : cases) {
            ApiClient reader = reader((byte[]) c[0]);
            assertEquals(c[1], decoded(reader).getImageType());
            assertEquals(c[2], decoded(reader).getImageOrientation());
            // After stopGrowingBuffers, the buffered stream's mark limit must equal its buffer
            // length.
            decoded(decoded(reader)).stopGrowingBuffers();
            RecyclableBufferedInputStream stream = ((InputStreamRewinder) reader.primary).bufferedStream;
            assertEquals(stream.buf.length, stream.marklimit);
        }
        // Bytes with no recognised header give UNKNOWN.
        assertEquals(UNKNOWN, reader("no image".getBytes()).getImageType());
    }

    // Decoding reads to the end, so the next call must rewind.
    private static ApiClient decoded(ApiClient reader) {
        // Checking the full 30 by 20 size on each call shows that the stream started again from
        // its beginning.
        Bitmap bitmap = reader.decodeBitmap(new BitmapFactory.Options());
        assertEquals(30, bitmap.getWidth());
        assertEquals(20, bitmap.getHeight());
        return reader;
    }

    private static ApiClient reader(byte[] bytes) {
        // ArrayPool supplies the byte buffers, and DefaultImageHeaderParser reads the image
        // header.
        return new ApiClient(new ArrayPool(), new ByteArrayInputStream(bytes), List.of(new DefaultImageHeaderParser()));
    }

    @Test
    public void locationHolderHoldsContextManagerAndTwilightState() {
        Context context = RuntimeEnvironment.getApplication();
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        // The context-and-manager constructor sets kind 4 and creates a TwilightState as tertiary.
        ApiClient holder = new ApiClient(context, manager);
        assertEquals(4, holder.kind);
        assertSame(context, holder.primary);
        assertSame(manager, holder.secondary);
        assertTrue(holder.tertiary instanceof TwilightState);
    }

    @Test
    public void deepLinkRequestNamesUriActionAndMimeType() {
        Uri uri = Uri.parse("app://host/path");
        // toString lists uri, action and mimetype in that order and leaves out any part the intent
        // lacks.
        assertEquals("NavDeepLinkRequest{ uri=app://host/path action=android.intent.action.VIEW mimetype=text/plain }",
                new ApiClient(new Intent(Intent.ACTION_VIEW).setDataAndType(uri, "text/plain")).toString());
        assertEquals("NavDeepLinkRequest{ uri=app://host/path mimetype=text/plain }",
                new ApiClient(new Intent().setDataAndType(uri, "text/plain")).toString());
        assertEquals("NavDeepLinkRequest{ action=android.intent.action.VIEW }", new ApiClient(new Intent(Intent.ACTION_VIEW)).toString());
    }

    /**
     * Two distinct hosts give two routes, so an idle entry for OTHER cannot serve a request for
     * ROUTE.
     */
    private static final HttpRoute ROUTE = new HttpRoute(new HttpHost("a.test")), OTHER = new HttpRoute(new HttpHost("b.test"));

    private static ApiClient request(ConnPoolByRoute pool, D1.WaitingThreadAborter aborter) {
        // Each request asks the given pool, through the given aborter, for ROUTE with a null
        // state.
        return new ApiClient(new y6.ConnectionManager(), new B6.PoolEntryRequest(aborter, ROUTE, null, pool), ROUTE);
    }

    @Test
    public void pooledRequestLeasesNewConnection() throws Exception {
        ConnPoolByRoute pool = new ConnPoolByRoute(1, 1, x6.Connection::new);
        // With nothing leased yet, the request creates one connection, leases it and marks it
        // reusable.
        PooledConnection leased = (PooledConnection) request(pool, new D1.WaitingThreadAborter()).getConnection(0, SECONDS);
        assertSame(leased.poolEntry.connection, leased.connection);
        assertTrue(leased.markedReusable);
        assertEquals(1, pool.numConnections);
        assertEquals(Set.of(leased.poolEntry), pool.leasedConnections);

        ConnPoolByRoute full = new ConnPoolByRoute(1, 1, x6.Connection::new);
        // The second pool holds one idle entry for OTHER, moved by hand from the leased set to the
        // free lists.
        PoolEntry idle = full.createEntry(full.getRoutePool(OTHER), full.connectionFactory);
        full.leasedConnections.remove(idle);
        full.freeConnections.add(idle);
        full.getRoutePool(OTHER).freeEntries.add(idle);
        PooledConnection fresh = (PooledConnection) request(full, new D1.WaitingThreadAborter()).getConnection(1, SECONDS);
        // To serve ROUTE, the pool must drop OTHER's idle connection and open a new one, so the
        // count stays at 1 and no free entry remains.
        assertNotSame(idle.connection, fresh.connection);
        assertTrue(full.freeConnections.isEmpty());
        assertEquals(1, full.numConnections);
    }

    @Test
    public void pooledRequestTimesOutAbortsAndRefusesShutDownPool() throws Exception {
        ConnPoolByRoute pool = new ConnPoolByRoute(1, 1, x6.Connection::new);
        // createEntry leaves the new entry leased, so no connection is free for a later request.
        pool.createEntry(pool.getRoutePool(ROUTE), pool.connectionFactory);
        // With no connection free, a 100 ms wait ends in ConnectionPoolTimeoutException.
        assertThrows(ConnectionPoolTimeoutException.class, () -> request(pool, new D1.WaitingThreadAborter()).getConnection(100, MILLISECONDS));
        ApiClient early = request(pool, new D1.WaitingThreadAborter());
        // Aborting before the call makes getConnection throw InterruptedException.
        early.abortRequest();
        assertThrows(InterruptedException.class, () -> early.getConnection(10, SECONDS));
        ApiClient waiting = request(pool, new D1.WaitingThreadAborter());
        // A second thread aborts after 200 ms while the main thread waits, and the wait must end
        // within 5 seconds rather than run to its 10-second timeout.
        new Thread(() -> {
            try {
                Thread.sleep(200);
            } catch (InterruptedException e) {
            }
            waiting.abortRequest();
        }).start();
        long start = System.currentTimeMillis();
        assertThrows(InterruptedException.class, () -> waiting.getConnection(10, SECONDS));
        assertTrue(System.currentTimeMillis() - start < 5000);
        // Once the pool is marked shut down, a request fails with exactly this message.
        pool.isShutDown = true;
        IllegalStateException e = assertThrows(IllegalStateException.class, () -> request(pool, new D1.WaitingThreadAborter()).getConnection(0, SECONDS));
        assertEquals("Connection pool shut down", e.getMessage());
    }
}
