/*
 * Tests TypedHolder, whose stored value and behaviour depend on the constructor used and on an
 * integer kind. Each test builds a holder for one role and checks it through its public fields or
 * delegate methods. The roles covered are values by kind, loader building, content provider
 * queries, ContentInfo and InputContentInfo construction, route removal, buffered file writing,
 * PDF opening, zooming, response forwarding, collection and request-manager gathering.
 */
package app.holder;

import static org.junit.Assert.*;
import static android.view.ContentInfo.*;

import android.content.*;
import android.database.*;
import android.graphics.*;
import android.net.Uri;
import android.os.*;
import android.view.accessibility.AccessibilityNodeInfo.CollectionItemInfo;
import android.widget.ImageView;
import com.bumptech.glide.load.data.*;
import com.bumptech.glide.RequestManager;
import com.shockwave.pdfium.*;
import coroutine.Continuation;
import fragments.Fragment;
import functions.Interceptor;
import java.io.*;
import java.util.*;
import java.util.concurrent.*;
import loader.*;
import loader.Loader;
import model.*;
import network.*;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import streams.DataFlow;

@RunWith(RobolectricTestRunner.class)
public class TypedHolderTest {
    /**
     * The Robolectric application context, shared by the tests that need a Context.
     */
    Context ctx = RuntimeEnvironment.getApplication();

    /**
     * Test provider whose query returns one row holding the selection string and the first
     * selection argument, so a test can see what the client sent.
     */
    static class P extends ContentProvider {
        public boolean onCreate() { return true; }
        public Cursor query(Uri u, String[] p, String s, String[] a, String o) {
            var c = new MatrixCursor(new String[] {"s", "a"});
            // Reads a[0], so a query made without selection arguments throws here.
            c.addRow(List.of(s, a[0]));
            return c;
        }
        public String getType(Uri u) { return null; }
        public Uri insert(Uri u, ContentValues v) { return null; }
        public int delete(Uri u, String s, String[] a) { return 0; }
        public int update(Uri u, ContentValues v, String s, String[] a) { return 0; }
    }

    @Test
    public void valueByKind() throws Exception {
        // Kind 7 is expected to hold an empty Bundle, kind 9 a Decoder whose mode is 7, and kind
        // 10 a Scheduler with timeout 500.
        assertTrue(((Bundle) new TypedHolder(7).value).isEmpty());
        assertEquals(7, ((Decoder) new TypedHolder(9).value).mode);
        assertEquals(500, ((Scheduler) new TypedHolder(10).value).timeout);
        // Kind 13 holds a TimedPool in minutes, kind 15 the NetDefaults singleton itself, and kind
        // 18 an empty set.
        assertEquals(TimeUnit.MINUTES, ((pool.TimedPool) new TypedHolder(13).value).unit);
        assertSame(NetDefaults.INSTANCE, new TypedHolder(15).value);
        assertEquals(Set.of(), new TypedHolder(18).value);
        assertTrue(new TypedHolder(3).value instanceof fallback.DefaultValue);
        // Kind 26 holds a Handler; sending a message shows that it marks messages asynchronous and
        // is bound to the main looper.
        var h = (Handler) new TypedHolder(26).value;
        var m = Message.obtain();
        h.sendMessage(m);
        assertTrue(m.isAsynchronous());
        assertSame(Looper.getMainLooper(), h.getLooper());
        // The Context-only constructor wraps the context in a ContextBinding.
        assertSame(ctx, ((wrappers.ContextBinding) new TypedHolder(ctx).value).context);
        // The boolean overload with kind 7 leaves value null, unlike the plain kind-7 constructor
        // above.
        assertNull(new TypedHolder(7, true).value);
        // A one-slot array lets the anonymous factory record the thread it makes.
        Thread[] t = {null};
        var f = new threads.WorkerThreadFactory() {
            public Thread newThread(Runnable r) { return t[0] = super.newThread(r); }
        };
        // A task that returns its own thread proves the executor runs tasks on a thread from the
        // given factory.
        assertSame(((ExecutorService) new TypedHolder(f).value).submit(Thread::currentThread).get(), t[0]);
    }

    @Test
    public void loaders() {
        var am = ctx.getAssets();
        // Kind 8 with an AssetManager builds an AssetLoader whose source is the holder itself, so
        // the holder serves as the AssetSource.
        var h = new TypedHolder(am, 8);
        var al = (AssetLoader) h.build(new Request());
        assertEquals(List.of(am, h), List.of(al.assets, al.source));
        // Kind 9 builds a DecoderLoader around the Decoder stored as value, and a null request is
        // accepted.
        h = new TypedHolder(9);
        assertSame(h.value, ((DecoderLoader) h.build(null)).decoder);
        // Kind 0 builds a Fetcher whose image source is the holder.
        h = new TypedHolder(0);
        assertSame(h, ((Fetcher) h.build(null)).source);
        var cr = ctx.getContentResolver();
        var uri = Uri.parse("content://a/b");
        // A ContentResolver holder makes a LocalUriFetcher that records the resolver and the URI.
        var cf = (LocalUriFetcher) new TypedHolder(cr, 0).createContentFetcher(uri);
        assertEquals(List.of(cr, uri), List.of(cf.resolver, cf.uri));
        // The kind-0 holder also makes an asset fetcher that records the manager and the path.
        var af = (AssetPathFetcher) h.createAssetFetcher(am, "p");
        assertEquals(List.of(am, "p"), List.of(af.assets, af.path));
        var lf = new LoaderFactory();
        var lc = new config.LoaderConfig();
        // A LoaderPair holder's create splits the pair into a Loader's factory and config.
        var l = (Loader) new TypedHolder(new LoaderPair(lf, lc), 0).create();
        assertEquals(List.of(lf, lc), List.of(l.factory, l.config));
    }

    @Test
    public void providerClient() {
        // Registers P under the authority auth so that the resolver can find it.
        Robolectric.setupContentProvider(P.class, "auth");
        var u = Uri.parse("content://auth");
        var h = new TypedHolder(ctx, u);
        // A null projection is accepted, and the returned row shows that the holder sends the
        // selection query = ? with the given argument.
        var c = h.query(u, null, new String[] {"x"});
        assertTrue(c.moveToFirst());
        assertEquals(List.of("query = ?", "x"), List.of(c.getString(0), c.getString(1)));
        c.close();
        // Closing the holder must release the underlying ContentProviderClient, which is checked
        // through its Robolectric shadow.
        h.close();
        assertTrue(Shadows.shadowOf((ContentProviderClient) h.value).isReleased());
        // With no provider for this authority, query returns null instead of throwing, and close
        // still completes.
        u = Uri.parse("content://none");
        h = new TypedHolder(ctx, u);
        assertNull(h.query(u, null, new String[] {"x"}));
        h.close();
    }

    @Test
    public void contentInfo() {
        var clip = ClipData.newPlainText("l", "t");
        // A ClipData holder records the link URI, flags and extras, then builds a ContentInfo that
        // carries all of them unchanged.
        var h = new TypedHolder(clip, SOURCE_CLIPBOARD);
        var link = Uri.parse("https://a/b");
        var extras = new Bundle();
        h.setLinkUri(link);
        h.setContentFlags(FLAG_CONVERT_TO_PLAIN_TEXT);
        h.setExtras(extras);
        // The chain runs from ContentPayload to ContentInfoWrapper to the platform ContentInfo.
        var i = h.buildContentInfo().info.info;
        assertEquals(List.of(clip, SOURCE_CLIPBOARD, link, FLAG_CONVERT_TO_PLAIN_TEXT, extras),
                List.of(i.getClip(), i.getSource(), i.getLinkUri(), i.getFlags(), i.getExtras()));
    }

    @Test
    public void inputContent() {
        Uri u = Uri.parse("content://a/1"), link = Uri.parse("https://a/b");
        var d = new ClipDescription("l", new String[] {"image/png"});
        // The three-value constructor builds a PlatformInputContent whose platform object returns
        // the same URI, description and link.
        var in = ((inputcontent.PlatformInputContent) new TypedHolder(u, d, link).value).info;
        assertEquals(List.of(u, d, link), List.of(in.getContentUri(), in.getDescription(), in.getLinkUri()));
    }

    @Test
    public void collectionItemInfo() {
        // The static factory builds a CollectionItemInfo from the row index and span, the column
        // index and span, heading and selected, and sets kind 25.
        var h = TypedHolder.obtainCollectionItemInfo(1, 2, 3, 4, true, true);
        var i = (CollectionItemInfo) h.value;
        assertEquals(25, h.kind);
        assertEquals(List.of(1, 2, 3, 4, true, true), List.of(i.getRowIndex(), i.getRowSpan(),
                i.getColumnIndex(), i.getColumnSpan(), i.isHeading(), i.isSelected()));
    }

    @Test
    public void removeRoute() {
        var h = new TypedHolder(18);
        Route a = new Route(), b = new Route();
        // Filling the kind-18 set directly and then removing a leaves only b, so removeRoute edits
        // that same set.
        Collections.addAll((Set) h.value, a, b);
        h.removeRoute(a);
        assertEquals(Set.of(b), h.value);
    }

    @Test
    public void writeStreamToFile() throws Exception {
        List<Object> got = new ArrayList<>(), back = new ArrayList<>();
        // The pool records each buffer it hands out and each one handed back, so acquisitions can
        // be matched against releases.
        var h = new TypedHolder(new buffers.BufferPool() {
            public Object acquire(int size, Class type) {
                got.add(new byte[size]);
                return got.get(got.size() - 1);
            }
            public void release(Object array) { back.add(array); }
        }, 0);
        var f = File.createTempFile("t5-", null);
        // Seed 1 makes the 200000 bytes the same on every run, and the file must match them byte
        // for byte.
        var data = new byte[200000];
        new Random(1).nextBytes(data);
        assertTrue(h.writeStreamToFile(new ByteArrayInputStream(data), f, null));
        assertArrayEquals(data, java.nio.file.Files.readAllBytes(f.toPath()));
        // A stream that throws after 70000 single-byte reads makes the write return false rather
        // than throw.
        assertFalse(h.writeStreamToFile(new InputStream() {
            int n;
            public int read() throws IOException {
                if (n++ < 70000) return 1;
                throw new IOException();
            }
        }, f, null));
        // One buffer per call over two calls, each released in the same order, even when the write
        // fails.
        assertEquals(2, got.size());
        assertEquals(got, back);
    }

    @Test
    public void openPdfDocument() {
        byte[] bytes = {1, 2};
        // The byte-array holder passes its bytes and the password through to the opened document.
        var doc = new TypedHolder(bytes, 0).openPdfDocument(ctx, new PdfiumCore(), "pw");
        assertEquals(List.of(bytes, "pw"), List.of(doc.bytes, doc.password));
    }

    @Test
    public void zoom() {
        var v = new ImageView(ctx);
        // The MATRIX scale type makes the view apply the image matrix that is set on it.
        v.setScaleType(ImageView.ScaleType.MATRIX);
        v.setImageBitmap(Bitmap.createBitmap(10, 10, Bitmap.Config.ARGB_8888));
        v.layout(0, 0, 10, 10);
        var vc = new viewer.ViewController(v, 2);
        var h = new TypedHolder(vc, 0);
        var m = new Matrix();
        // The expected matrix is a 2x scale about the pivot (3, 4); for example, the point (5, 4)
        // maps to (3 + 2·2, 4) = (7, 4).
        m.postScale(2, 2, 3, 4);
        // Zooming by 2 from scale 1 reaches the maxScale of 2, and the result is pushed to the
        // view.
        h.zoom(2, 3, 4);
        assertEquals(m, v.getImageMatrix());
        // A further 1.5x would give scale 3, above maxScale 2, and the controller matrix must
        // still equal the 2x one.
        h.zoom(1.5f, 3, 4);
        assertEquals(m, vc.matrix);
        // Scaling the 2x matrix by 0.5 about the same pivot returns it to identity, which the view
        // also shows.
        h.zoom(0.5f, 3, 4);
        assertTrue(v.getImageMatrix().isIdentity());
    }

    @Test
    public void responseAndFailure() {
        Object[] r = {null};
        // A Resumable holder resumes with the response itself on success, and with a FailureResult
        // wrapping the throwable on failure.
        var h = new TypedHolder((resume.Resumable) x -> r[0] = x, 0);
        var resp = new calls.Response();
        // The Callback argument may be null.
        h.onResponse(null, resp);
        assertSame(resp, r[0]);
        var t = new IOException();
        h.onFailure(null, t);
        assertSame(t, ((outcome.FailureResult) r[0]).exception);
    }

    @Test
    public void collectAndGetData() {
        Object[] seen = {null};
        var data = new DataFlow();
        // The dispatcher stub records the interceptor it receives and returns the continuation, so
        // both directions can be checked.
        var h = new TypedHolder(new store.Dispatcher() {
            public Object collect(Interceptor b, Continuation k) {
                seen[0] = b;
                return k;
            }
            public DataFlow getData() { return data; }
        }, 0);
        var block = new Interceptor() {};
        var k = new Continuation();
        // collect returns the dispatcher's result and hands it a TransformWrapper around the
        // caller's block, not the block itself.
        assertSame(k, h.collect(block, k));
        assertSame(block, ((prefs.TransformWrapper) seen[0]).block);
        // getData passes straight through to the dispatcher.
        assertSame(data, h.getData());
    }

    @Test
    public void requestManagers() {
        // Builds a tree in which root has child and a sibling with no manager, and child has
        // grand; only child and grand carry managers.
        Fragment root = new Fragment(null), child = new Fragment(root), grand = new Fragment(child);
        new Fragment(root);
        child.requestManager = new RequestManager();
        grand.requestManager = new RequestManager();
        var h = new TypedHolder(root, 24);
        // Kind 24 gathers managers from descendants only. Root gives child's and grand's managers
        // without the sibling's null, and grand, which has no descendants, gives an empty set.
        assertEquals(Set.of(child.requestManager, grand.requestManager), h.getRequestManagers());
        assertEquals(Set.of(), new TypedHolder(grand, 24).getRequestManagers());
        // toString ends with the fragment shown in braces.
        assertTrue(h.toString().endsWith("{fragment=" + root + "}"));
    }
}
