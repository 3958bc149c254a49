/*
 * Packs several unrelated roles into one class: three untyped slots (primary, secondary, tertiary)
 * plus an int kind, where each constructor fills the slots for one role and each method casts them
 * back. The no-arg constructor builds a Retrofit client over OkHttp with custom DNS, a TLS socket
 * factory, a header interceptor and logging, which getInstance caches and getApiService turns into
 * a service proxy. The ArrayPool/InputStream constructor backs the Glide ImageReader methods,
 * which rewind a shared buffered stream before each read. The three-argument pool constructor
 * backs getConnection and abortRequest, which coordinate through the pool lock and a shared
 * aborter. A method called on an instance built by a non-matching constructor fails with
 * ClassCastException.
 */
package network;

import B6.PoolEntryRequest;

import D1.WaitingThreadAborter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.location.LocationManager;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;

import api.ApiConfig;

import com.appx.core.utils.AppUtils;
import com.appx.core.utils.TlsSocketFactory;
import com.appx.core.utils.UserSession;
import com.bumptech.glide.load.ImageHeaderParser.ImageType;
import com.bumptech.glide.load.ImageHeaderParserUtils;
import com.bumptech.glide.load.data.InputStreamRewinder;
import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;
import com.bumptech.glide.load.resource.bitmap.ImageReader;
import com.bumptech.glide.load.resource.bitmap.RecyclableBufferedInputStream;
import com.bumptech.glide.util.Preconditions;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import dns.CustomDns;

import java.io.IOException;
import java.io.InputStream;
import java.security.KeyManagementException;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.NoSuchElementException;
import java.util.UUID;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.locks.Condition;
import java.util.concurrent.locks.ReentrantLock;

import javax.net.ssl.X509TrustManager;

import kotlin.collections.CollectionsKt;
import kotlin.random.Random;
import kotlin.random.RandomKt;
import kotlin.ranges.CharRange;
import kotlin.ranges.IntRange;
import kotlin.text.StringsKt;

import m6.ConnectionRequest;
import m6.ManagedConnection;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import org.apache.http.conn.ConnectionPoolTimeoutException;
import org.apache.http.conn.routing.HttpRoute;
import org.apache.http.util.Args;
import org.apache.http.util.Asserts;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

import x6.Connection;

import y6.ConnPoolByRoute;
import y6.ConnectionManager;
import y6.PoolEntry;
import y6.PooledConnection;
import y6.RouteSpecificPool;
import y6.WaitingThread;

/**
 * The kind tag only changes behaviour in toString; every other method relies on the slot types set
 * by the matching constructor.
 */
public final class ApiClient implements ImageReader, ConnectionRequest {
    public static final String BASE_URL = "https://service.example/";
    public static final String FALLBACK_BASE_URL = "https://service.example/";
    /**
     * Cached client returned by getInstance, replaced whenever the session looks logged out.
     */
    public static ApiClient instance;
    public static ApiClient sharedInstance;
    /**
     * Set to 0 by the no-arg constructor, 1 by the nonce/verifier one, 2 by the image reader one,
     * 4 by the location one, 12 by the Intent one and 14 by the connection request one; the other
     * constructors take it from the caller.
     */
    public final int kind;
    public final Object primary;
    /**
     * Not final because the no-arg constructor assigns it inside a try block.
     */
    public Object secondary;
    public final Object tertiary;

    public ApiClient(ViewGroup viewGroup, View view, View view2, View view3, int kind) {
        this.kind = kind;
        primary = view;
        secondary = view2;
        tertiary = view3;
    }

    /**
     * Builds a new client when none is cached, when the session token is empty, or when the user
     * id is "-2"; so while logged out every call returns a fresh client, and once a token and a
     * real id exist the same instance is reused. Synchronized so the check and the assignment
     * happen as one step.
     */
    public static synchronized ApiClient getInstance() {
        if (instance == null || AppUtils.isEmpty(UserSession.getInstance().getToken()) || "-2".equals(UserSession.getInstance().getUserId())) {
            instance = new ApiClient();
        }
        return instance;
    }

    @Override // m6.ConnectionRequest
    public void abortRequest() {
        // Needs primary to be a PoolEntryRequest, as set by the kind 14 constructor.
        PoolEntryRequest request = (PoolEntryRequest) primary;
        ReentrantLock lock = request.pool.poolLock;
        lock.lock();
        try {
            WaitingThreadAborter aborter = request.aborter;
            // The flag is set under the pool lock before any waiter is touched, so a getConnection
            // that has not yet created its WaitingThread sees the abort when it does.
            aborter.aborted = true;
            WaitingThread waiter = aborter.waitingThread;
            // Null while the requesting thread has not reached the waiting stage; then only the
            // flag records the abort.
            if (waiter != null) {
                waiter.aborted = true;
                waiter.condition.signalAll();
            }
        } finally {
            lock.unlock();
        }
    }

    /**
     * Only valid on an instance from the no-arg constructor, where primary is the Retrofit
     * instance; each call creates a new proxy.
     */
    public ApiService getApiService() {
        return ((Retrofit) primary).create(ApiService.class);
    }

    @Override // com.bumptech.glide.load.resource.bitmap.ImageReader
    public int getImageOrientation() throws IOException {
        // Every reader rewinds the shared buffered stream first, so orientation, type and bitmap
        // decoding each start from the first byte no matter which ran before.
        RecyclableBufferedInputStream stream = ((InputStreamRewinder) primary).bufferedStream;
        stream.reset();
        return ImageHeaderParserUtils.getOrientation((ArrayPool) secondary, stream, (List) tertiary);
    }

    // Waits on the pool lock until an entry for the route is free or can be created.
    @Override // m6.ConnectionRequest
    public ManagedConnection getConnection(long timeout, TimeUnit tunit) throws InterruptedException, ConnectionPoolTimeoutException {
        // Secondary holds the route from the kind 14 constructor; a null route throws
        // IllegalArgumentException before the pool is touched.
        Args.notNull(secondary, "Route");
        if (((ConnectionManager) tertiary).log.isDebugEnabled()) {
            ((ConnectionManager) tertiary).log.debug("Get connection: " + secondary + ", timeout = " + timeout);
        }
        PoolEntryRequest request = (PoolEntryRequest) primary;
        ConnPoolByRoute pool = request.pool;
        HttpRoute route = request.route;
        Object state = request.state;
        WaitingThreadAborter aborter = request.aborter;
        PoolEntry entry = null;
        Date deadline;
        // A timeout of zero or less leaves the deadline null, meaning wait with no limit; for
        // example 5 SECONDS requested at 1000 ms gives a deadline of 6000 ms.
        if (timeout > 0L) {
            long currentTimeMillis = System.currentTimeMillis();
            long deadlineMillis = tunit.toMillis(timeout) + currentTimeMillis;
            deadline = new Date(deadlineMillis);
        } else {
            deadline = null;
        }
        // All pool bookkeeping below (free and leased lists, counts, waiting lists) is read and
        // changed only while this lock is held.
        pool.poolLock.lock();
        try {
            RouteSpecificPool routePool = pool.getRoutePool(route);
            WaitingThread waiter = null;
            // The loop re-checks everything after each wake-up, because being woken does not by
            // itself hand this thread an entry.
            while (entry == null) {
                // Checked on every pass, so a shutdown that happens while this thread waits throws
                // IllegalStateException once it wakes.
                Asserts.check(!pool.isShutDown, "Connection pool shut down");
                if (pool.log.isDebugEnabled()) {
                    pool.log.debug("[" + route + "] total kept alive: " + pool.freeConnections.size() + ", total issued: " + pool.leasedConnections.size()
                            + ", total allocated: " + pool.numConnections + " out of " + pool.maxTotalConnections);
                }
                // Reuses a free entry from this route whose state matches before any new
                // connection is considered.
                entry = pool.getFreeEntry(routePool, state);
                if (entry != null) {
                    break;
                }
                // Room on this route is the route maximum minus its current entries; with a
                // maximum of 2 and 2 entries the result is 0 and no entry may be created here.
                boolean hasCapacity = routePool.pool.getMaxForRoute(routePool.route) - routePool.numEntries > 0;
                if (pool.log.isDebugEnabled()) {
                    pool.log.debug("Available capacity: " + (routePool.pool.getMaxForRoute(routePool.route) - routePool.numEntries) + " out of " + routePool.maxEntries + " [" + route + "]["
                            + state + "]");
                }
                // Creates a fresh entry only if both the route and the whole pool are below their
                // limits.
                if (hasCapacity && pool.numConnections < pool.maxTotalConnections) {
                    entry = pool.createEntry(routePool, pool.connectionFactory);
                    continue;
                }
                // When the pool is at its total limit but holds idle connections, the least-used
                // idle one is evicted to make room for this route; the route pool is looked up
                // again before creating the entry.
                if (hasCapacity && !pool.freeConnections.isEmpty()) {
                    pool.deleteLeastUsedEntry();
                    routePool = pool.getRoutePool(route);
                    entry = pool.createEntry(routePool, pool.connectionFactory);
                    continue;
                }
                if (pool.log.isDebugEnabled()) {
                    pool.log.debug("Need to wait for connection [" + route + "][" + state + "]");
                }
                // One WaitingThread per call, created lazily and reused across passes; it is
                // registered with the aborter so abortRequest can wake it, and an abort that
                // arrived earlier is applied to it at once instead of being lost.
                if (waiter == null) {
                    Condition condition = pool.poolLock.newCondition();
                    waiter = new WaitingThread(condition);
                    aborter.waitingThread = waiter;
                    if (aborter.aborted) {
                        waiter.aborted = true;
                        waiter.condition.signalAll();
                    }
                }
                boolean signalled;
                try {
                    // The waiter is listed on both the route and the pool only for the wait
                    // itself; the finally removes it from both even if await throws, so no stale
                    // waiter stays listed.
                    routePool.waitingThreads.add(waiter);
                    pool.waitingThreads.add(waiter);
                    signalled = waiter.await(deadline);
                } finally {
                    routePool.waitingThreads.remove(waiter);
                    pool.waitingThreads.remove(waiter);
                }
                // Times out only when the wait was not signalled and the deadline has really
                // passed; any other return loops back, and with no deadline this never throws.
                if (!signalled && deadline != null && deadline.getTime() <= System.currentTimeMillis()) {
                    throw new ConnectionPoolTimeoutException("Timeout waiting for connection from pool");
                }
            }
        } finally {
            pool.poolLock.unlock();
        }
        // Wrapping happens after the lock is released; the entry's connection is handed out marked
        // reusable.
        ConnectionManager manager = (ConnectionManager) tertiary;
        Connection connection = entry.connection;
        PooledConnection adapter = new PooledConnection(manager, connection);
        adapter.poolEntry = entry;
        adapter.markedReusable = true;
        return adapter;
    }

    @Override // com.bumptech.glide.load.resource.bitmap.ImageReader
    public Bitmap decodeBitmap(BitmapFactory.Options options) {
        // BitmapFactory returns null when the stream cannot be decoded, and that null is passed
        // straight to the caller.
        RecyclableBufferedInputStream stream = ((InputStreamRewinder) this.primary).bufferedStream;
        stream.reset();
        return BitmapFactory.decodeStream(stream, null, options);
    }

    @Override // com.bumptech.glide.load.resource.bitmap.ImageReader
    public ImageType getImageType() throws IOException {
        RecyclableBufferedInputStream stream = ((InputStreamRewinder) this.primary).bufferedStream;
        stream.reset();
        return ImageHeaderParserUtils.getType((ArrayPool) this.secondary, stream, (List) this.tertiary);
    }

    @Override // com.bumptech.glide.load.resource.bitmap.ImageReader
    public void stopGrowingBuffers() {
        RecyclableBufferedInputStream stream = ((InputStreamRewinder) this.primary).bufferedStream;
        synchronized (stream) {
            stream.marklimit = stream.buf.length;
        }
    }

    /**
     * Only kind 12 gets a custom form, listing just the non-null fields; for example with a uri,
     * no action and type text/plain the result is "NavDeepLinkRequest{ uri=… mimetype=text/plain
     * }".
     */
    public String toString() {
        switch (this.kind) {
            case 12:
                StringBuilder sb = new StringBuilder("NavDeepLinkRequest{");
                Uri uri = (Uri) this.primary;
                if (uri != null) {
                    sb.append(" uri=");
                    sb.append(uri);
                }
                String action = (String) this.secondary;
                if (action != null) {
                    sb.append(" action=");
                    sb.append(action);
                }
                String mimeType = (String) this.tertiary;
                if (mimeType != null) {
                    sb.append(" mimetype=");
                    sb.append(mimeType);
                }
                sb.append(" }");
                return sb.toString();
            default:
                return super.toString();
        }
    }

    /**
     * General constructor: the caller chooses both the kind and what each slot holds, so the
     * caller must match them to the methods it will call.
     */
    public ApiClient(Object primary, Object secondary, Object tertiary, int kind) {
        this.kind = kind;
        this.primary = primary;
        this.secondary = secondary;
        this.tertiary = tertiary;
    }

    public ApiClient() {
        this.kind = 0;
        // The session is kept in tertiary so the kind 1 AuthHeaderInterceptor can read the user id
        // and token from it on every request.
        this.tertiary = UserSession.getInstance();
        HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor();
        // A failure here is only printed; secondary then stays null and the client cannot be built
        // on the next steps.
        try {
            this.secondary = new TlsSocketFactory();
        } catch (KeyStoreException | KeyManagementException | NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        OkHttpClient.Builder clientBuilder = new OkHttpClient.Builder();
        CustomDns customDns = new CustomDns();
        clientBuilder.dns(customDns);
        TlsSocketFactory socketFactory = (TlsSocketFactory) this.secondary;
        // The first trust manager of the factory is used as the X509 trust manager paired with it.
        clientBuilder.sslSocketFactory(socketFactory, (X509TrustManager) socketFactory.trustManagers[0]);
        // Kind 1 takes the interceptor's default branch, which reads user id and token from this
        // client's tertiary slot.
        final AuthHeaderInterceptor authHeaderInterceptor = new AuthHeaderInterceptor(this, 1);
        List interceptors = clientBuilder.interceptors();
        interceptors.add(authHeaderInterceptor);
        TimeUnit timeUnit = TimeUnit.SECONDS;
        // Connect, write and read each time out after 60 seconds.
        clientBuilder.connectTimeout(60L, timeUnit);
        clientBuilder.writeTimeout(60L, timeUnit);
        clientBuilder.readTimeout(60L, timeUnit);
        // Added after the auth interceptor, so the logger sees the request with the auth headers
        // already in place.
        interceptors.add(loggingInterceptor);
        OkHttpClient client = clientBuilder.build();
        // Lenient parsing lets the converter accept JSON that strict Gson would reject.
        Gson gson = new GsonBuilder().setLenient().create();
        Retrofit.Builder retrofitBuilder = new Retrofit.Builder();
        String baseUrl = ApiConfig.getBaseUrl();
        // Falls back to BASE_URL when the configured URL is empty or contains "tempapi".
        if (AppUtils.isEmpty(baseUrl) || baseUrl.contains("tempapi")) {
            baseUrl = BASE_URL;
        }
        retrofitBuilder.baseUrl(baseUrl);
        GsonConverterFactory converterFactory = GsonConverterFactory.create(gson);
        retrofitBuilder.addConverterFactory(converterFactory);
        retrofitBuilder.client(client);
        this.primary = retrofitBuilder.build();
    }

    /**
     * Kind 4: holds the context and location manager with a new TwilightState in tertiary.
     */
    public ApiClient(Context context, LocationManager locationManager) {
        this.kind = 4;
        this.tertiary = new androidx.appcompat.app.TwilightState();
        this.primary = context;
        this.secondary = locationManager;
    }

    // Builds a nonce and a random code verifier for the requested permissions.
    public ApiClient(Collection collection) {
        this.kind = 1;
        // The random UUID string serves as the nonce stored in secondary.
        String uuid = UUID.randomUUID().toString();
        // Both ends are inclusive, so the verifier is between 43 and 128 characters; nextInt's
        // IllegalArgumentException for an empty range would be rethrown as NoSuchElementException.
        IntRange lengthRange = new IntRange(43, 128);
        Random random = Random.Default;
        int length;
        try {
            length = RandomKt.nextInt(random, lengthRange);
        } catch (IllegalArgumentException e) {
            throw new NoSuchElementException(e.getMessage());
        }
        CharRange lowerCase = new CharRange('a', 'z');
        CharRange upperCase = new CharRange('A', 'Z');
        List letters;
        // Either branch yields the same list: 'a' to 'z' followed by 'A' to 'Z'.
        if ((Object) lowerCase instanceof Collection) {
            letters = CollectionsKt.plus((Collection) (Object) lowerCase, upperCase);
        } else {
            letters = new ArrayList();
            CollectionsKt.addAll(letters, lowerCase);
            CollectionsKt.addAll(letters, upperCase);
        }
        // Digits, then '-', '.', '_' and '~' are appended, giving 26 + 26 + 10 + 4 = 66 allowed
        // characters.
        List alphanumeric = CollectionsKt.plus(letters, new CharRange('0', '9'));
        List withDash = CollectionsKt.plus(alphanumeric, '-');
        List withDot = CollectionsKt.plus(withDash, '.');
        List withUnderscore = CollectionsKt.plus(withDot, '_');
        List allowedChars = CollectionsKt.plus(withUnderscore, '~');
        ArrayList verifierChars = new ArrayList(length);
        SecureRandom charRandom = new SecureRandom();
        // Each character is drawn independently with SecureRandom from the 66; a length of 43
        // means 43 draws.
        for (int i = 0; i < length; i++) {
            if (allowedChars.isEmpty()) {
                throw new NoSuchElementException("Collection is empty.");
            }
            Character ch = (Character) allowedChars.get(charRandom.nextInt(allowedChars.size()));
            verifierChars.add(ch);
        }
        // Empty separator, prefix and postfix with limit -1 join the characters into one string
        // with no truncation.
        String codeVerifier = CollectionsKt.joinToString(verifierChars, "", "", "", -1, "...", null);
        // The nonce must be non-empty and contain no space, and the verifier must pass
        // PkceUtil.isValidCodeVerifier; otherwise IllegalArgumentException with "Failed
        // requirement." is thrown.
        boolean validNonce = uuid.length() != 0 && StringsKt.indexOf(uuid, ' ', 0, false) < 0;
        if (!validNonce || !l2.PkceUtil.isValidCodeVerifier(codeVerifier)) {
            throw new IllegalArgumentException("Failed requirement.");
        }
        // A null collection gives an empty set; "openid" is always added, duplicates collapse, and
        // the stored set cannot be modified.
        HashSet permissions = collection != null ? new HashSet(collection) : new HashSet();
        permissions.add("openid");
        this.primary = Collections.unmodifiableSet(permissions);
        this.secondary = uuid;
        this.tertiary = codeVerifier;
    }

    public ApiClient(ArrayPool arrayPool, InputStream inputStream, List list) {
        this.kind = 2;
        // A null pool or parser list throws at construction rather than on a later read.
        Preconditions.checkNotNull(arrayPool, "Argument must not be null");
        this.secondary = arrayPool;
        Preconditions.checkNotNull(list, "Argument must not be null");
        this.tertiary = list;
        // Wrapping the stream in InputStreamRewinder is what lets the reader methods reset it
        // before each read.
        this.primary = new InputStreamRewinder(inputStream, arrayPool);
    }

    /**
     * Kind 12: the Intent's data, action and type are stored as given, and any of them may be
     * null.
     */
    public ApiClient(Intent intent) {
        this.kind = 12;
        this.primary = intent.getData();
        this.secondary = intent.getAction();
        this.tertiary = intent.getType();
    }

    /**
     * Kind 14: the slots match getConnection and abortRequest, with the manager in tertiary, the
     * request in primary and the route in secondary.
     */
    public ApiClient(ConnectionManager manager, PoolEntryRequest request, HttpRoute route) {
        this.kind = 14;
        this.tertiary = manager;
        this.primary = request;
        this.secondary = route;
    }
}
