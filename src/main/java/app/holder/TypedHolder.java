/*
 * Holds one untyped value whose real type is chosen by the integer kind given at construction, and
 * implements many unrelated interfaces by casting that value to whatever each method needs. The
 * constructors are the only place kind is set, and most of them pick the value's type along with
 * it. After that, each interface method assumes the value fits, so calling a method meant for
 * another kind fails with a ClassCastException when the value is non-null. Only build and toString
 * branch on kind; every other method simply casts and delegates.
 */
package app.holder;

import encoding.Options;
import encoding.Sink;

import loader.Loader;
import loader.LoaderFactory;
import loader.LoaderPair;

import config.LoaderConfig;

import model.AssetLoader;
import model.AssetSource;
import model.Builder;
import model.Decoder;
import model.DecoderLoader;
import model.Fetcher;
import model.ImageSource;
import model.Request;
import model.Resource;
import model.Scheduler;

import network.NetDefaults;
import network.Route;

import timing.TimeUtils;

import pool.TimedPool;

import transform.Transformer;

import calls.Response;
import calls.Callback;
import calls.Call;

import handling.Handler2;

import content.Compat;
import content.ContentBuilders;
import content.ContentPayload;

import fragments.Fragment;
import fragments.Listener;

import store.Dispatcher;

import provider.Provider;

import compat.AsyncHandlers;

import prefs.TransformWrapper;

import results.Results;

import outcome.FailureResult;

import resume.Resumable;

import streams.DataFlow;

import coroutine.Continuation;

import threads.WorkerThreadFactory;

import buffers.BufferPool;

import viewer.ViewController;

import inputcontent.PlatformInputContent;

import legacy.LegacyInputContent;

import wrappers.ContentInfoWrapper;
import wrappers.ContextBinding;

import fallback.DefaultValue;

import android.content.ClipData;
import android.content.ClipDescription;
import android.content.ContentProviderClient;
import android.content.ContentResolver;
import android.content.Context;
import android.content.res.AssetManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.RemoteException;
import android.util.Log;
import android.view.ContentInfo;
import android.view.accessibility.AccessibilityNodeInfo;

import com.bumptech.glide.load.data.DataFetcher;
import com.shockwave.pdfium.PdfDocument;
import com.shockwave.pdfium.PdfiumCore;

import functions.Interceptor;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.InvocationTargetException;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.Set;
import java.util.concurrent.SynchronousQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public final class TypedHolder implements Provider, ImageSource, AssetSource, Sink, Builder, Transformer, Call, Handler2, Compat, Listener, Dispatcher {
    /**
     * Final, and decides both what the constructors store and which branch build and toString
     * take.
     */
    public final int kind;

    // Polymorphic payload: actual type depends on 'kind'.
    public Object value;

    /**
     * Kinds 7, 9, 10, 13, 15, 18 and 26 get a dedicated value; any other number falls to
     * DefaultValue. For example, new TypedHolder(18) yields the LinkedHashSet that removeRoute
     * edits, and new TypedHolder(9) yields the Decoder that build hands to DecoderLoader.
     */
    public TypedHolder(int kind) {
        this.kind = kind;

        switch (kind) {
            case 7:
                value = new Bundle();
                break;
            case 9:
                value = new Decoder(7);
                break;
            case 10:
                value = new Scheduler(500L);
                break;
            case 13:
                value = new TimedPool(TimeUtils.INSTANCE, TimeUnit.MINUTES);
                break;
            case 15:
                value = NetDefaults.INSTANCE;
                break;
            case 18:
                value = new LinkedHashSet();
                break;
            case 26: {
                Looper mainLooper = Looper.getMainLooper();
                Handler handler;
                // From API 28 the async handler comes from AsyncHandlers; below that, the
                // reflective path is used.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                    handler = AsyncHandlers.createAsync(mainLooper);
                } else {
                    // Before API 28 the async Handler constructor is hidden, so it is reached by reflection.
                    try {
                        // The third argument TRUE asks for an async handler on the main looper; if
                        // the constructor cannot be found or called, a plain synchronous Handler
                        // is used instead.
                        handler = Handler.class
                                .getDeclaredConstructor(Looper.class, Handler.Callback.class, boolean.class)
                                .newInstance(mainLooper, null, Boolean.TRUE);
                    } catch (IllegalAccessException | InstantiationException | NoSuchMethodException e) {
                        handler = new Handler(mainLooper);
                    } catch (InvocationTargetException e) {
                        // A failure inside the constructor is unwrapped, so unchecked exceptions
                        // and errors surface unchanged and checked ones are wrapped in a
                        // RuntimeException.
                        Throwable cause = e.getCause();
                        if (cause instanceof RuntimeException) {
                            throw (RuntimeException) cause;
                        }
                        if (cause instanceof Error) {
                            throw (Error) cause;
                        }
                        throw new RuntimeException(cause);
                    }
                }
                value = handler;
                break;
            }
            default:
                value = new DefaultValue();
                break;
        }
    }

    public TypedHolder(Context context) {
        kind = 4;
        value = new ContextBinding(context, 3);
    }

    /**
     * Only kind is set, so value stays null until someone assigns the public field.
     */
    public TypedHolder(int kind, boolean forceSplitScreenMode) {
        this.kind = kind;
    }

    /**
     * No core threads and a SynchronousQueue that holds no tasks, so each submitted task goes to
     * an idle thread or starts a new one; idle threads end after 60 seconds.
     */
    public TypedHolder(WorkerThreadFactory threadFactory) {
        kind = 17;
        value = new ThreadPoolExecutor(
                0,
                Integer.MAX_VALUE,
                60L,
                TimeUnit.SECONDS,
                new SynchronousQueue(),
                threadFactory);
    }

    /**
     * API 25 and above wrap the platform input content; older devices get the legacy
     * implementation with the same three arguments.
     */
    public TypedHolder(Uri uri, ClipDescription clipDescription, Uri linkUri) {
        kind = 27;
        value = Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1
                ? new PlatformInputContent(uri, clipDescription, linkUri)
                : new LegacyInputContent(uri, clipDescription, linkUri);
    }

    /**
     * The caller must pass a kind whose methods match the object's type, because nothing here
     * checks it.
     */
    public TypedHolder(Object object, int kind) {
        this.kind = kind;
        value = object;
    }

    /**
     * acquireUnstableContentProviderClient returns null when no provider matches the authority,
     * which is why close and query check for null.
     */
    public TypedHolder(Context context, Uri authority) {
        kind = 21;
        value = context.getContentResolver().acquireUnstableContentProviderClient(authority);
    }

    /**
     * The builder stored here is what setLinkUri, setContentFlags, setExtras and buildContentInfo
     * cast value back to.
     */
    public TypedHolder(ClipData clip, int flags) {
        kind = 22;
        value = ContentBuilders.newBuilder(clip, flags);
    }

    public static TypedHolder obtainCollectionItemInfo(
            int rowIndex, int rowSpan, int columnIndex, int columnSpan,
            boolean rowSpanFlag, boolean columnSpanFlag) {
        AccessibilityNodeInfo.CollectionItemInfo collectionItemInfo =
                AccessibilityNodeInfo.CollectionItemInfo.obtain(
                        rowIndex, rowSpan, columnIndex, columnSpan,
                        rowSpanFlag, columnSpanFlag);
        // Kind 25 marks a holder that wraps a collection item info.
        return new TypedHolder(collectionItemInfo, 25);
    }

    @Override
    public Object collect(Interceptor block, Continuation continuation) {
        // The block is wrapped in a TransformWrapper before it is passed to the Dispatcher held in
        // value, along with the same continuation.
        TransformWrapper flowCollector = new TransformWrapper(block, null);
        return ((Dispatcher) value).collect(flowCollector, continuation);
    }

    @Override
    public DataFetcher createContentFetcher(Uri uri) {
        // Needs a value that is a ContentResolver.
        return new com.bumptech.glide.load.data.LocalUriFetcher((ContentResolver) value, uri, 1);
    }

    @Override
    public Resource build(Request request) {
        Resource resource;
        // Kind 8 treats value as an AssetManager and passes this as the fetcher factory. Kind 9
        // reuses the Decoder made by the int constructor. Any other kind builds a Fetcher around
        // this holder.
        switch (kind) {
            case 8:
                resource = new AssetLoader(0, (AssetManager) value, this);
                break;
            case 9:
                resource = new DecoderLoader((Decoder) value, 1);
                break;
            default:
                resource = new Fetcher(this);
                break;
        }
        return resource;
    }

    @Override
    public ContentPayload buildContentInfo() {
        return new ContentPayload(new ContentInfoWrapper(((ContentInfo.Builder) value).build()));
    }

    @Override
    public void close() {
        // Releasing the client ends the hold taken in the Context and Uri constructor; a null
        // client is skipped.
        ContentProviderClient client = (ContentProviderClient) value;
        if (client != null) {
            client.release();
        }
    }

    @Override
    public Object create() {
        // The pair's first element must be a LoaderFactory and its second a LoaderConfig.
        LoaderPair pair = (LoaderPair) value;
        return new Loader((LoaderFactory) pair.first, (LoaderConfig) pair.second);
    }

    @Override
    public void setLinkUri(Uri uri) {
        ContentBuilders.setLinkUri((ContentInfo.Builder) value, uri);
    }

    @Override
    public void setContentFlags(int flags) {
        ContentBuilders.setFlags((ContentInfo.Builder) value, flags);
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String[] selectionArgs) {
        ContentProviderClient provider = (ContentProviderClient) value;
        // No provider, or a RemoteException from the call, both give a null cursor rather than an
        // exception.
        if (provider == null) {
            return null;
        }
        try {
            // The selection string is fixed, so selectionArgs must hold exactly one argument for its
            // single placeholder.
            return provider.query(uri, projection, "query = ?", selectionArgs, null, null);
        } catch (RemoteException ignored) {
            return null;
        }
    }

    @Override
    public DataFetcher createAssetFetcher(AssetManager assetManager, String path) {
        return new com.bumptech.glide.load.data.AssetPathFetcher(assetManager, path, 0);
    }

    @Override
    public DataFlow getData() {
        return ((Dispatcher) value).getData();
    }

    /**
     * Synchronized on this holder, so removals are serialized with any other synchronized access
     * to the set.
     */
    public synchronized void removeRoute(Route route) {
        ((LinkedHashSet) value).remove(route);
    }

    @Override
    public boolean writeStreamToFile(Object data, File file, Options options) {
        InputStream is = (InputStream) data;
        BufferPool byteArrayPool = (BufferPool) value;
        // A 64 KiB buffer is borrowed from the pool in value; the finally block always returns it,
        // whether or not the copy succeeded.
        byte[] buffer = (byte[]) byteArrayPool.acquire(65536, byte[].class);
        boolean success = false;
        OutputStream os = null;
        try {
            int n;
            os = new FileOutputStream(file);
            // Copies until read returns -1. For example, if each read fills the buffer, a
            // 150000-byte stream is written as 65536, 65536 and 18928 bytes. The input stream is
            // left open.
            do {
                n = is.read(buffer);
                if (n == -1) break;
                os.write(buffer, 0, n);
            } while (true);
            // The stream is closed and set to null inside the try, so a close failure counts as an
            // error and the finally block does not close it twice.
            os.close();
            os = null;
            success = true;
        } catch (IOException e) {
            // An IOException leaves success false, so the method returns false instead of
            // throwing.
            Log.isLoggable("StreamEncoder", Log.DEBUG);
        } finally {
            if (os != null) {
                try {
                    os.close();
                } catch (IOException ignored) {
                }
            }
            byteArrayPool.release(buffer);
        }
        return success;
    }

    @Override
    public PdfDocument openPdfDocument(Context ctx, PdfiumCore core, String password) {
        // Value must hold the PDF file's bytes, which are opened with the given password.
        return core.newDocument((byte[]) value, password);
    }

    public void zoom(float scale, float px, float py) {
        ViewController viewController = (ViewController) value;
        // Zooming in is applied only while the current scale is below maxScale; zooming out (scale
        // under 1) is always applied. With maxScale 3 and current scale 3, a scale of 1.2 is
        // ignored while 0.8 is applied.
        if (viewController.getScale() < viewController.maxScale || scale < 1.0f) {
            viewController.matrix.postScale(scale, scale, px, py);
            viewController.refreshMatrix();
        }
    }

    @Override
    public void onFailure(Callback call, Throwable t) {
        // Failures resume the continuation with a wrapped failure result, while responses resume
        // it directly with the response object.
        FailureResult result = Results.failure(t);
        ((Resumable) value).resumeWith(result);
    }

    @Override
    public void onResponse(Callback call, Response response) {
        ((Resumable) value).resumeWith(response);
    }

    @Override
    public void setExtras(Bundle extras) {
        ContentBuilders.setExtras((ContentInfo.Builder) value, extras);
    }

    @Override
    public String toString() {
        switch (kind) {
            case 24:
                // Only kind 24 adds the held fragment to the text.
                return super.toString() + "{fragment=" + value + "}";
            default:
                return super.toString();
        }
    }

    @Override
    public Set getRequestManagers() {
        // The HashSet removes duplicates, so a request manager shared by several descendant
        // fragments appears once, and fragments with no manager are skipped.
        Set<Fragment> set = ((Fragment) value).collectDescendants();
        HashSet hashSet = new HashSet(set.size());
        for (Fragment fragment : set) {
            com.bumptech.glide.RequestManager manager = fragment.requestManager;
            if (manager != null) {
                hashSet.add(manager);
            }
        }
        return hashSet;
    }
}
