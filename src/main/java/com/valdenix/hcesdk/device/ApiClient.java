/*
 * Gives the app one shared ApiClient that turns a stored base URL into a Retrofit 1 MppService,
 * running over an OkHttp3 client through Ok3Client. getService reads the URL and compares it with
 * a prefix built at run time. A match goes through createSecureService, whose SSLContext uses a
 * trust manager that passes each server chain to the platform trust managers; any other URL goes
 * through getOrCreateService, which builds a plain client. Both paths share the restAdapter and
 * apiService fields, so the first service built is the one returned later. Strings and reflective
 * targets come from static tables through the private decode helpers and the MethodLookup cache,
 * and nearly every method also moves the static branch counters.
 */
package com.valdenix.hcesdk.device;

import android.content.Context;
import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;
import android.widget.Toast;


import com.jakewharton.retrofit.Ok3Client;
import com.valdenix.hcesdk.apilog.AppLog;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

import okhttp3.OkHttpClient;

import reflect.IndexCursor;
import app.reflect.IntPair;
import reflect.MethodLookup;

import retrofit.RestAdapter;

/**
 * The only per-instance state is restAdapter, apiService and baseUrl. Every other field is static
 * and is shared by all callers, including the decode tables and the counters that choose branches.
 */
public class ApiClient {
    private static boolean flagA;
    /**
     * Key input for decodeIndexed. It is passed through a method resolved by MethodLookup, and the
     * int that comes back is subtracted from every output char.
     */
    private static int keyValue;
    /**
     * Lookup table for v822. Each entry is mapped through a resolved char method before use, so
     * the stored values are never read directly. When the field is null that mapping step is
     * skipped.
     */
    private static char[] encodedChars;
    /**
     * v822 passes this through the same resolved mapping to get key, the row width used to turn
     * grid positions into table indexes (row * key + column).
     */
    private static char separator;
    /**
     * Source table that decodeIndexed reads. Like encodedChars, it is remapped char by char before
     * indexing.
     */
    private static char[] encodedSource;
    /**
     * Tag that createSecureService's adapter logger passes to AppLog.logDebug for each Retrofit
     * log line.
     */
    static final String TAG;
    private static ApiClient instance;
    private static boolean flagB;
    /**
     * Delta bytes read by decodeFromDataC. Each step subtracts the next byte from the running
     * value.
     */
    private static final byte[] encDataC;
    private static final int encSeedF;
    private static int counterA;
    private static int counterB;
    /**
     * Delta bytes for decodeFromDataD. Entries at positions 7 and 10 also serve as seed arguments
     * when field and method names are rebuilt in createSecureService.
     */
    private static final byte[] encDataD;
    private static final int encSeedE;
    /**
     * Delta bytes for decodeFromDataA. Entry 6 seeds the name of the OkHttpClient.Builder method
     * that createSecureService looks up.
     */
    private static final byte[] encDataA;
    private static final int encSeedB;
    /**
     * boundaryState and rootState are updated in turn as (other + constant) % 128, so they stay
     * within 0..127. The parity of each intermediate sum decides which branch many methods take.
     */
    private static int boundaryState;
    private static int rootState;
    private static int creationState;
    private static int frameState;
    /**
     * Created once by getOrCreateService or createSecureService and then kept. While it is
     * non-null, neither method builds a new adapter.
     */
    private RestAdapter restAdapter;
    /**
     * Cached Retrofit proxy that both service getters return. Once it is set, later calls reuse
     * it, even if the base URL has changed since.
     */
    private MppService apiService;
    /**
     * Endpoint read through getBaseUrl at the moment an adapter is built. It stays null until
     * setBaseUrl is called.
     */
    private String baseUrl;

    static {
        TAG = "";
        encDataC = new byte[]{};
        encSeedF = 112;
        counterA = 0;
        counterB = 1;
        encDataD = new byte[]{};
        encSeedE = 211;
        encDataA = new byte[]{};
        encSeedB = 28;
        boundaryState = 0;
        rootState = 1;
        creationState = 0;
        frameState = 1;
        // Both init calls must follow the counter assignments, because initEncodedFields reads
        // boundaryState. With boundaryState 0 it computes 71, which is odd, so it fills
        // encodedChars and separator and leaves boundaryState at 114.
        initSourceFields();
        initEncodedFields();
        // Uses frameState = 1, so (1 + 97) % 128 leaves creationState at 98.
        creationState = (frameState + 97) % 128;
    }

    /**
     * Returns the one shared ApiClient and creates it on the first call. After static init
     * (boundaryState 114), rootState becomes (114 + 39) % 128 = 25 and the second sum is 149,
     * which is odd, so the instance is returned.
     */
    public static ApiClient getInstance() {
        int next = boundaryState + 39;
        rootState = next % 128;
        // No lock guards this check, so the instance is created by whichever call first sees the
        // field as null.
        if (instance == null) {
            instance = new ApiClient();
        }
        ApiClient client = instance;
        next = boundaryState + 35;
        rootState = next % 128;
        if (next % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return client;
    }

    /**
     * Stores the endpoint for later adapter builds. An adapter or service that already exists
     * keeps the URL it was built with, because both builders read getBaseUrl only while
     * restAdapter is still null.
     */
    public void setBaseUrl(Context ctx, String baseUrl) {
        int next = boundaryState + 113;
        rootState = next % 128;
        this.baseUrl = baseUrl;
        next = rootState + 37;
        boundaryState = next % 128;
        if (next % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
    }

    /**
     * Selects the client by URL prefix. Call setBaseUrl first: getBaseUrl returns null before
     * that, and startsWith would then be called on null.
     */
    public MppService getService() throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        int next = rootState + 71;
        boundaryState = next % 128;
        // Base URLs without the decoded prefix use the plain client.
        if (next % 2 != 0) {
            // The counter parity decides which of two prefixes is built. This branch asks v822 for
            // 4 chars, because Color.red(1) is (1 >> 16) & 0xFF = 0.
            String url = getBaseUrl();
            Object[] out = new Object[1];
            v822(new char[]{}, (4 - (Color.red(1))), (byte) (3 - (KeyEvent.getMaxKeyCode() >>> 7)), out);
            // Interning the decoded prefix has no effect on the startsWith result. It only returns
            // the pooled copy of the string.
            if (!url.startsWith(((String) out[0]).intern())) {
                return getOrCreateService();
            }
        } else {
            // The other branch asks v822 for 5 chars, because Color.red(0) is 0. Which prefix is
            // checked therefore depends on the counter state at the moment of the call.
            String url = getBaseUrl();
            Object[] out = new Object[1];
            v822(new char[]{}, (5 + (Color.red(0))), (byte) (56 - (KeyEvent.getMaxKeyCode() >> 16)), out);
            if (!url.startsWith(((String) out[0]).intern())) {
                return getOrCreateService();
            }
        }
        // Reached only when the URL starts with the decoded prefix. Such URLs get the client with
        // the delegating trust manager.
        next = boundaryState + 33;
        rootState = next % 128;
        if (next % 2 == 0) {
            MppService mppService = createSecureService();
            int unused = 68 / 0;
            return mppService;
        }
        // The result may be a service built earlier by either path, because createSecureService
        // builds a new adapter only when both cached fields are null.
        return createSecureService();
    }

    /**
     * Returns the cached MppService, or builds a plain OkHttp-backed adapter on the first call. If
     * restAdapter is already set while apiService is still null, nothing is built and the current
     * apiService is returned as it is.
     */
    public MppService getOrCreateService() throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        int state = boundaryState;
        int next = state + 105;
        rootState = next % 128;
        // Breaking out of this block skips construction when a service already exists. Both parity
        // branches test apiService.
        ready: {
            if (next % 2 == 0) {
                MppService service = apiService;
                int unused = 19 / 0;
                if (service != null) {
                    break ready;
                }
            } else if (apiService != null) {
                break ready;
            }
            // Uses the saved starting value of boundaryState, not the current one, to advance
            // rootState.
            rootState = (state + 87) % 128;
            if (restAdapter == null) {
                // The connect, write and read timeouts are each set to 60 seconds. A call can
                // therefore block up to a minute in each phase before OkHttp fails it.
                OkHttpClient.Builder httpClient = new OkHttpClient.Builder()
                        .connectTimeout(60, TimeUnit.SECONDS);

                Class<?> hashClass = Class.forName("java.lang.System");
                Method method = hashClass.getMethod("identityHashCode", Object.class);
                int hash = (Integer) method.invoke(null, this);
                httpClient.writeTimeout(60, TimeUnit.SECONDS);
                httpClient.readTimeout(60, TimeUnit.SECONDS);
                // With retryOnConnectionFailure(true), OkHttp retries on another route or
                // connection when a connection attempt fails, instead of reporting the first
                // failure.
                OkHttpClient client = httpClient
                        .retryOnConnectionFailure(true)
                        .build();

                // The endpoint is read from getBaseUrl once, here. With BASIC log level and no
                // custom Log, Retrofit uses its default logger for the request and response lines.
                restAdapter = new RestAdapter.Builder()
                        .setEndpoint(getBaseUrl())
                        .setLogLevel(RestAdapter.LogLevel.BASIC)
                        .setClient(new Ok3Client(client))
                        .build();
                // Creates the Retrofit proxy for MppService. Calls on it go through the OkHttp
                // client above.
                apiService = restAdapter.create(MppService.class);
            }
        }
        MppService service = apiService;
        boundaryState = (rootState + 115) % 128;
        return service;
    }

    // Builds the client whose TLS checks delegate to the platform trust managers.
    public MppService createSecureService() {
        // Every Throwable, checked ones included, ends in rethrow at the bottom. This lets the
        // method throw checked exceptions without declaring them.
        try {
            X509TrustManager trustManager = null;
            SSLContext sslContext;
            // If SSLContext.getInstance fails, sslContext is set to null and the trust-manager
            // block is skipped. The builder code below still runs.
            setup: {
                try {
                    Class<?> hashClass = Class.forName("java.lang.System");
                    Method method = hashClass.getMethod("identityHashCode", Object.class);
                    int hash = (Integer) method.invoke(null, this);
                    long uptime = SystemClock.uptimeMillis();
                    // uptimeMillis counts from boot and is positive on a running device, so the
                    // sign term is 1 and the requested name length is 3.
                    int length = (uptime < 0L ? -1 : uptime == 0L ? 0 : 1) + 2;
                    byte offset = (byte) (92 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24));
                    Object[] out = new Object[1];
                    v822(new char[]{}, length, offset, out);
                    // The protocol name passed to SSLContext.getInstance is decoded at run time
                    // rather than written as a literal.
                    sslContext = SSLContext.getInstance(((String) out[0]).intern());
                    trustManager = null;
                } catch (Exception e) {
                    sslContext = null;
                    break setup;
                }
                try {
                    // Anonymous trust manager with its own decode table, separator and counters.
                    // It checks server chains against every platform trust manager and reports the
                    // platform's accepted issuers.
                    TrustManager[] managers = {new X509TrustManager() {
                        private static final byte[] encData = {};
                        private static final int encSeed;
                        private static int counterA;
                        private static int counterB;
                        private static int primaryState;
                        private static int secondaryState;
                        private static char[] encodedChars;
                        private static char separator;

                        static {
                            encSeed = 147;
                            counterA = 0;
                            counterB = 1;
                            primaryState = 0;
                            secondaryState = 1;
                            encodedChars = new char[]{};
                            // Separator char that decodeChars passes through the resolved mapping
                            // to get its grid width key.
                            separator = '\u0cf4';
                        }

                        @Override
                        public void checkServerTrusted(X509Certificate[] x509Certificates, String authType) throws CertificateException {
                            // Checks the leaf certificate's validity period first. It then
                            // requires every platform trust manager to accept the chain, and a
                            // failure in any of them rejects it.
                            int next = primaryState + 21;
                            secondaryState = next % 128;
                            // A null or empty chain raises IllegalArgumentException, not
                            // CertificateException. Callers that catch only CertificateException
                            // will not catch it.
                            if (x509Certificates == null || x509Certificates.length <= 0) {
                                throw new IllegalArgumentException("checkServerTrusted: X509Certificate array is null");
                            }
                            int index = 0;
                            try {
                                // Only x509Certificates[0] has its dates checked here. The
                                // original cause is dropped in favour of a fixed message.
                                x509Certificates[0].checkValidity();
                            } catch (Exception e) {
                                throw new CertificateException("Certificate not valid or trusted.");
                            }
                            Exception failure;
                            verify: {
                                TrustManager[] trustManagers;
                                int len;
                                try {
                                    // getThreadPriority returns a value in -20..19, so (priority +
                                    // 20) >> 6 is 0 and length is 4. For process ids below 2^22,
                                    // myPid() >> 22 is also 0, which makes the offset 22.
                                    int length = 4 - (android.os.Process.getThreadPriority(0) + 20 >> 6);
                                    byte offset = (byte) (22 - (android.os.Process.myPid() >> 22));
                                    Object[] out = new Object[1];
                                    decodeChars(new char[]{}, length, offset, out);
                                    TrustManagerFactory trustFact = TrustManagerFactory.getInstance(((String) out[0]).intern());
                                    // Initialising with a null KeyStore makes the factory load the
                                    // platform's default trusted CA store.
                                    trustFact.init((KeyStore) null);
                                    trustManagers = trustFact.getTrustManagers();
                                    len = trustManagers.length;
                                } catch (Exception e) {
                                    failure = e;
                                    break verify;
                                }
                                next = primaryState + 49;
                                secondaryState = next % 128;
                                // Walks the managers in order and returns normally only when all
                                // of them accept. A factory that yields no managers makes len 0,
                                // so the loop returns at once.
                                while (true) {
                                    if (index >= len) {
                                        return;
                                    }
                                    try {
                                        ((X509TrustManager) trustManagers[index]).checkServerTrusted(x509Certificates, authType);
                                        index++;
                                    } catch (Exception e) {
                                        failure = e;
                                        break;
                                    }
                                }
                            }
                            // Wraps either a factory setup failure or the first manager's
                            // rejection, so callers always see a CertificateException whose cause
                            // is the underlying error.
                            throw new CertificateException(failure);
                        }

                        @Override
                        public X509Certificate[] getAcceptedIssuers() {
                            int next = secondaryState + 13;
                            primaryState = next % 128;
                            X509TrustManager tm = null;
                            try {
                                TrustManagerFactory trustFact = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
                                trustFact.init((KeyStore) null);
                                TrustManager[] trustManagers = trustFact.getTrustManagers();
                                if (trustManagers != null && trustManagers.length > 0) {
                                    next = secondaryState + 55;
                                    primaryState = next % 128;
                                    for (int i = 0; i < trustManagers.length; i++) {
                                        // Calls getTrustManagers() again on each pass instead of
                                        // using the array already fetched. The i-th element is
                                        // read from that fresh array.
                                        TrustManager candidate = trustFact.getTrustManagers()[i];
                                        if (candidate instanceof X509TrustManager) {
                                            tm = (X509TrustManager) candidate;
                                            break;
                                        }
                                    }
                                }
                                if (tm == null) {
                                    // This exception is caught by the CertificateException handler
                                    // below. It only prints a stack trace, and the method then
                                    // falls through to the null return.
                                    throw new CertificateException("Cannot find any default instance of X509TrustManager.");
                                }
                            } catch (NoSuchAlgorithmException e) {
                                e.printStackTrace();
                            } catch (CertificateException e) {
                                e.printStackTrace();
                            } catch (KeyStoreException e) {
                                e.printStackTrace();
                                next = primaryState + 85;
                                secondaryState = next % 128;
                            }

                            if (tm == null) {
                                next = primaryState + 25;
                                secondaryState = next % 128;
                                if (next % 2 == 0) {
                                    ((Object) null).hashCode();
                                    throw null;
                                }
                                return null;
                            }
                            // Delegates to the platform manager, so the accepted issuers follow
                            // the device's trust store.
                            X509Certificate[] acceptedIssuers = tm.getAcceptedIssuers();
                            next = secondaryState + 9;
                            primaryState = next % 128;
                            return acceptedIssuers;
                        }

                        // Rebuilds a string of the given length from cs. It maps the table and the
                        // separator through a resolved method, then decodes char pairs against the
                        // table seen as rows of key chars, and finally XORs every char with
                        // 0x359a. The result goes into out[0].
                        private static void decodeChars(char[] cs, int length, byte offset, Object[] out) {
                            try {
                                IntPair pair = new IntPair();
                                char[] table = encodedChars;
                                Throwable failure;
                                decode: {
                                    // When encodedChars is null, the raw table is used without
                                    // mapping. Otherwise every entry is mapped first into a new
                                    // array, and the static array is left unchanged.
                                    if (table != null) {
                                        int size = table.length;
                                        char[] copy = new char[size];
                                        for (int i = 0; i < size; i++) {
                                            char c = table[i];
                                            char value;
                                            try {
                                                Object[] args = {(int) c};
                                                // MethodLookup caches resolved methods by id, so the
                                                // resolve call and its name decoding run only when
                                                // the cache misses.
                                                Object cached = MethodLookup.getCached(1367257159);
                                                if (cached == null) {
                                                    int first = 320 - (ViewConfiguration.getTouchSlop() >> 8);
                                                    int second = 5 - ImageFormat.getBitsPerPixel(0);
                                                    float scrollFriction = ViewConfiguration.getScrollFriction();
                                                    char id = (char) ((scrollFriction > 0.0F ? 1
                                                            : scrollFriction == 0.0F ? 0 : -1) + 3212);
                                                    byte seed = (byte) 0;
                                                    byte seedCopy = (byte) seed;
                                                    cached = MethodLookup.resolve(first, second, id, -283978279, false,
                                                            decodeFromData(seed, seedCopy, (byte) (seedCopy + 2)),
                                                            new Class[]{int.class});
                                                }
                                                value = (Character) ((Method) cached).invoke(null, args);
                                            } catch (Throwable t) {
                                                failure = t;
                                                break decode;
                                            }
                                            copy[i] = value;
                                        }
                                        table = copy;
                                    }
                                    char separatorChar = separator;
                                    char key;
                                    try {
                                        Object[] args = {(int) separatorChar};
                                        Object cached = MethodLookup.getCached(1367257159);
                                        if (cached == null) {
                                            int first = 320 - (ViewConfiguration.getMaximumFlingVelocity() >> 16);
                                            int second = TextUtils.getCapsMode("", 0, 0) + 6;
                                            char id = (char) ((ViewConfiguration.getPressedStateDuration() >> 16) + 3213);
                                            byte seed = (byte) 0;
                                            byte seedCopy = (byte) seed;
                                            cached = MethodLookup.resolve(first, second, id, -283978279, false,
                                                    decodeFromData(seed, seedCopy, (byte) (seedCopy + 2)),
                                                    new Class[]{int.class});
                                        }
                                        key = (Character) ((Method) cached).invoke(null, args);
                                    } catch (Throwable t) {
                                        failure = t;
                                        break decode;
                                    }
                                    char[] result = new char[length];
                                    int pairEnd;
                                    // With an odd length, the last char is outside any pair and
                                    // only has offset subtracted. For length 5, pairEnd is 4,
                                    // result[4] = cs[4] - offset, and pairs start at 0 and 2.
                                    if (length % 2 != 0) {
                                        pairEnd = length - 1;
                                        result[pairEnd] = (char) (cs[pairEnd] - offset);
                                        int next = counterB + 69;
                                        counterA = next % 128;
                                    } else {
                                        pairEnd = length;
                                    }
                                    // A pairEnd of 0 means there are no pairs, so only the odd
                                    // tail char and the final XOR pass affect the result.
                                    if (pairEnd > 1) {
                                        pair.index = 0;
                                        while (pair.index < pairEnd) {
                                            int next = counterA + 47;
                                            counterB = next % 128;
                                            pair.first = cs[pair.index];
                                            pair.third = cs[pair.index + 1];
                                            // Two equal chars are not looked up in the table. Each
                                            // only has offset subtracted.
                                            if (pair.first == pair.third) {
                                                result[pair.index] = (char) (pair.first - offset);
                                                result[pair.index + 1] = (char) (pair.third - offset);
                                            } else {
                                                int row;
                                                try {
                                                    // The resolved method takes the IntPair object
                                                    // several times. Its result is compared with
                                                    // pair.stepC, and it can also set the step fields
                                                    // that the index maths below reads.
                                                    Object[] args = {pair, pair, (int) key, pair, pair, (int) key, pair,
                                                            pair, (int) key, pair, pair, (int) key, pair};
                                                    Object cached = MethodLookup.getCached(-171403031);
                                                    if (cached == null) {
                                                        int first = MotionEvent.axisFromString("") + 113;
                                                        int second = 54 - AndroidCharacter.getMirror('0');
                                                        char id = (char) (ViewConfiguration.getWindowTouchSlop() >> 8);
                                                        byte seed = (byte) 0;
                                                        byte seedCopy = (byte) seed;
                                                        cached = MethodLookup.resolve(first, second, id, 1269103991, false,
                                                                decodeFromData(seed, seedCopy, (byte) seedCopy),
                                                                new Class[]{Object.class, Object.class, int.class,
                                                                        Object.class, Object.class, int.class, Object.class,
                                                                        Object.class, int.class, Object.class, Object.class,
                                                                        int.class, Object.class});
                                                    }
                                                    row = (Integer) ((Method) cached).invoke(null, args);
                                                } catch (Throwable t) {
                                                    failure = t;
                                                    break decode;
                                                }
                                                // When the returned row equals pair.stepC, a second
                                                // resolved method gives the first table index. The
                                                // second index is stepA * key + stepC, so with key
                                                // 5, stepA 2 and stepC 3 it is 13.
                                                if (row == pair.stepC) {
                                                    int column;
                                                    try {
                                                        Object[] args = {pair, pair, (int) key, (int) key, pair, pair,
                                                                (int) key, (int) key, pair, (int) key, pair};
                                                        Object cached = MethodLookup.getCached(-269196218);
                                                        if (cached == null) {
                                                            int first = 302 - View.MeasureSpec.getSize(0);
                                                            float maxVolume = AudioTrack.getMaxVolume();
                                                            int second = (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) + 5;
                                                            char id = (char) (android.os.Process.getGidForName("") + 17107);
                                                            byte seed = (byte) 0;
                                                            byte seedCopy = (byte) seed;
                                                            cached = MethodLookup.resolve(first, second, id, 1368916440, false,
                                                                    decodeFromData(seed, seedCopy, (byte) (seedCopy + 3)),
                                                                    new Class[]{Object.class, Object.class, int.class,
                                                                            int.class, Object.class, Object.class, int.class,
                                                                            int.class, Object.class, int.class, Object.class});
                                                        }
                                                        column = (Integer) ((Method) cached).invoke(null, args);
                                                    } catch (Throwable t) {
                                                        failure = t;
                                                        break decode;
                                                    }
                                                    int secondIndex = pair.stepA * key + pair.stepC;
                                                    result[pair.index] = table[column];
                                                    result[pair.index + 1] = table[secondIndex];
                                                    next = counterA + 77;
                                                    counterB = next % 128;
                                                } else if (pair.stepB != pair.stepA) {
                                                    int firstIndex = pair.stepB * key + pair.stepC;
                                                    int secondIndex = pair.stepA * key + pair.second;
                                                    result[pair.index] = table[firstIndex];
                                                    result[pair.index + 1] = table[secondIndex];
                                                } else {
                                                    // Rows match here, so both columns move back one
                                                    // place with wraparound. With key 5, column 0
                                                    // becomes (0 + 5 - 1) % 5 = 4, and column 3 becomes
                                                    // 2.
                                                    pair.second = (pair.second + key - 1) % key;
                                                    pair.stepC = (pair.stepC + key - 1) % key;
                                                    int firstIndex = pair.stepB * key + pair.second;
                                                    int secondIndex = pair.stepA * key + pair.stepC;
                                                    result[pair.index] = table[firstIndex];
                                                    result[pair.index + 1] = table[secondIndex];
                                                    next = counterB + 49;
                                                    counterA = next % 128;
                                                }
                                            }
                                            pair.index += 2;
                                        }
                                    }
                                    // Every char, including the odd tail char and chars copied
                                    // through from equal pairs, is XORed with the same mask before
                                    // the String is built.
                                    for (int i = 0; i < length; i++) {
                                        result[i] ^= 0x359a;
                                    }
                                    out[0] = new String(result);
                                    return;
                                }
                                // Method.invoke wraps errors from the invoked code in
                                // InvocationTargetException, so the cause is rethrown when there
                                // is one. This way callers see the underlying exception.
                                Throwable cause = failure.getCause();
                                if (cause != null) {
                                    throw cause;
                                }
                                throw failure;
                            } catch (Throwable thrown) {
                                throw rethrow(thrown);
                            }
                        }

                        @Override
                        public void checkClientTrusted(X509Certificate[] xcs, String string) {
                            int next = secondaryState + 79;
                            primaryState = next % 128;
                        }

                        // Builds a string byte by byte. It starts at value + 117 and adds
                        // successive encData bytes from index position * 2 + 4. The array size is
                        // 1 - span * 3, so a span of 0 gives one byte and returns before any data
                        // is read, and a span of -2 gives 7 bytes.
                        private static String decodeFromData(byte position, byte span, short value) {
                            int width = span * 3;
                            int current = value + 117;
                            byte[] data = encData;
                            int cursor = position * 2 + 4;
                            byte[] result = new byte[1 - width];
                            int end = 0 - width;
                            int index = -1;
                            if (data == null) {
                                current = cursor++ + current;
                            }
                            while (true) {
                                index++;
                                result[index] = (byte) current;
                                if (index == end) {
                                    // The String(byte[], int) constructor sets each char's high
                                    // byte to 0, so every byte becomes a char in 0..255.
                                    return new String(result, 0);
                                }
                                byte step = data[cursor];
                                cursor++;
                                current += step;
                            }
                        }
                    }};
                    // Passing null key managers and a null SecureRandom makes the context use the
                    // default key managers and randomness, with the anonymous manager as its only
                    // trust manager.
                    sslContext.init(null, managers, null);
                    // Kept so that OkHttp gets the same trust manager that backs the socket
                    // factory. OkHttp's sslSocketFactory overload needs that pair.
                    trustManager = (X509TrustManager) managers[0];
                } catch (Exception e) {
                }
            }

            // Timeouts match the plain client: 60 seconds each for connect, write and read.
            OkHttpClient.Builder httpClient = new OkHttpClient.Builder()
                    .connectTimeout(60, TimeUnit.SECONDS)
                    .writeTimeout(60, TimeUnit.SECONDS)
                    .readTimeout(60, TimeUnit.SECONDS);
            httpClient.sslSocketFactory(sslContext.getSocketFactory(), trustManager);

            List<String> list = new ArrayList<>();
            Class<?> hashClass = Class.forName("java.lang.System");
            Method method = hashClass.getMethod("identityHashCode", Object.class);
            int hash = (Integer) method.invoke(null, this);
            // Entry 6 of encDataA seeds the name of a public no-argument OkHttpClient.Builder
            // method. The lookup runs before any use, so a missing name fails with
            // NoSuchMethodException.
            byte nameSeed = encDataA[6];
            byte nameSeedCopy = (byte) nameSeed;
            Object[] nameOut = new Object[1];
            decodeFromDataA(nameSeedCopy, (byte) (nameSeedCopy - 1), (byte) nameSeed, nameOut);
            // Holds exactly one Method, so the only valid index into it later is 0.
            Method[] methods = {OkHttpClient.Builder.class.getMethod((String) nameOut[0])};
            // Id -1659296527 resolves to a static Field whose value is a Method. On a cache miss,
            // MethodLookup.resolve builds it from a name decoded from encDataD.
            Object fieldRef = MethodLookup.getCached(-1659296527);
            if (fieldRef == null) {
                int first = 436 - (ViewConfiguration.getFadingEdgeLength() >> 16);
                int second = (KeyEvent.getMaxKeyCode() >> 16) + 6;
                char id = (char) View.MeasureSpec.makeMeasureSpec(0, 0);
                byte seed = (byte) encDataD[10];
                byte seedCopy = (byte) seed;
                Object[] out = new Object[1];
                decodeFromDataD(seed, seedCopy, (byte) (seedCopy + 1), out);
                fieldRef = MethodLookup.resolve(first, second, id, 594887023, false, (String) out[0], null);
            }
            Throwable failure;
            lookup: {
                // Only while that static field is still null does the code search a class loaded
                // through MethodLookup for a suitable method. After the first successful search,
                // later calls skip this scan.
                if (((Field) fieldRef).get(null) == null) {
                    Method[] declaredMethods = ((Class<?>) MethodLookup.loadClass(TextUtils.indexOf("", "") + 436,
                            6 - TextUtils.indexOf("", "", 0, 0), (char) Gravity.getAbsoluteGravity(0, 0)))
                            .getDeclaredMethods();
                    int count = declaredMethods.length;
                    int index = 0;
                    // Each declared method must pass four tests in turn: a decoded check of an int
                    // property, a long result type, exactly two parameter classes, and a first
                    // parameter of long.class with a second parameter of a decoded class.
                    while (index < count) {
                        Method method1 = declaredMethods[index];
                        Throwable error;
                        check: {
                            boolean t;
                            try {
                                Object[] out = new Object[1];
                                // initSourceFields sets flagA and flagB to true, so every call to
                                // decodeIndexed takes its byte-index branch. For process ids below
                                // 2^22, the offset here is 127.
                                decodeIndexed(new byte[]{}, null, 127 - (android.os.Process.myPid() >> 22), null, out);
                                Class<?> modifierSource = Class.forName((String) out[0]);
                                Object[] out2 = new Object[1];
                                decodeIndexed(new byte[]{}, null, KeyEvent.getDeadChar(0, 0) + 127, null, out2);
                                // Calls a decoded no-argument method on the candidate and unboxes
                                // the int it returns. That int is then passed to a decoded static
                                // boolean method, whose answer decides whether the candidate is
                                // examined further.
                                Object[] modifierArgs = {((Integer) modifierSource.getMethod((String) out2[0], (Class<?>[]) null)
                                        .invoke(method1, (Object[]) null)).intValue()};
                                Object[] out3 = new Object[1];
                                decodeIndexed(new byte[]{}, null, ImageFormat.getBitsPerPixel(0) + 128, null, out3);
                                Class<?> modifierCheck = Class.forName((String) out3[0]);
                                Object[] out4 = new Object[1];
                                decodeIndexed(new byte[]{}, null, 127 - (ViewConfiguration.getLongPressTimeout() >> 16), null, out4);
                                t = (Boolean) modifierCheck.getMethod((String) out4[0], int.class).invoke(null, modifierArgs);
                            } catch (Throwable e) {
                                error = e;
                                break check;
                            }
                            if (t) {
                                Class<Long> cl1 = long.class;
                                Object returnType;
                                try {
                                    Object[] out = new Object[1];
                                    decodeIndexed(new byte[]{}, null, (ViewConfiguration.getWindowTouchSlop() >> 8) + 127, null, out);
                                    Class<?> methodClass = Class.forName((String) out[0]);
                                    Object[] out2 = new Object[1];
                                    decodeIndexed(new byte[]{}, null, 127 - (ViewConfiguration.getEdgeSlop() >> 16), null, out2);
                                    returnType = methodClass.getMethod((String) out2[0], (Class<?>[]) null).invoke(method1, (Object[]) null);
                                } catch (Throwable e) {
                                    error = e;
                                    break check;
                                }
                                if (cl1.equals(returnType)) {
                                    Object[] objs;
                                    try {
                                        long nanos = SystemClock.elapsedRealtimeNanos();
                                        // elapsedRealtimeNanos is positive on a running device, so
                                        // the sign term is 1 and the index offset is 127.
                                        int seed = (nanos < 0L ? -1 : nanos == 0L ? 0 : 1) + 126;
                                        Object[] out = new Object[1];
                                        decodeIndexed(new byte[]{}, null, seed, null, out);
                                        Class<?> methodClass = Class.forName((String) out[0]);
                                        Object[] out2 = new Object[1];
                                        decodeIndexed(new byte[]{}, null, TextUtils.indexOf("", "", 0, 0) + 127, null, out2);
                                        objs = (Object[]) methodClass.getMethod((String) out2[0], (Class<?>[]) null).invoke(method1, (Object[]) null);
                                    } catch (Throwable e) {
                                        error = e;
                                        break check;
                                    }
                                    // Only candidates with exactly two entries in the decoded
                                    // array are considered. The first entry must be long.class.
                                    if (objs.length == 2) {
                                        int next = boundaryState + 25;
                                        rootState = next % 128;
                                        if (long.class.equals(objs[0])) {
                                            Object[] out = new Object[1];
                                            decodeIndexed(new byte[]{}, null, 127 - (ViewConfiguration.getMinimumFlingVelocity() >> 16), null, out);
                                            if (Class.forName((String) out[0]).equals(objs[1])) {
                                                Object field_des = MethodLookup.getCached(-1659296527);
                                                if (field_des == null) {
                                                    long packedPosition = ExpandableListView.getPackedPositionForChild(0, 0);
                                                    int first = 435 - (packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1);
                                                    int second = (ViewConfiguration.getScrollBarSize() >> 8) + 6;
                                                    char id = (char) (android.os.Process.getGidForName("") + 1);
                                                    byte seed = (byte) encDataD[10];
                                                    byte seedCopy = (byte) seed;
                                                    Object[] fieldName = new Object[1];
                                                    decodeFromDataD(seed, seedCopy, (byte) (seedCopy + 1), fieldName);
                                                    field_des = MethodLookup.resolve(first, second, id, 594887023, false,
                                                            (String) fieldName[0], null);
                                                }
                                                ((Field) field_des).set(null, method1);

                                                // Uses the same cache id as the store above, so the
                                                // value read back is the method just stored. It is
                                                // then passed, with 0L, to a resolved static method
                                                // that takes (long, Method).
                                                Object field_ste = MethodLookup.getCached(-1659296527);
                                                if (field_ste == null) {
                                                    long threadTime = SystemClock.currentThreadTimeMillis();
                                                    int first = (threadTime < -1L ? -1 : threadTime == -1L ? 0 : 1) + 435;
                                                    long actionTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                                                    int second = (actionTimeout < 0L ? -1 : actionTimeout == 0L ? 0 : 1) + 5;
                                                    long cpuTime = android.os.Process.getElapsedCpuTime();
                                                    char id = (char) (1 - (cpuTime < 0L ? -1 : cpuTime == 0L ? 0 : 1));
                                                    byte seed = (byte) encDataD[10];
                                                    byte seedCopy = (byte) seed;
                                                    Object[] fieldName = new Object[1];
                                                    decodeFromDataD(seed, seedCopy, (byte) (seedCopy + 1), fieldName);
                                                    field_ste = MethodLookup.resolve(first, second, id, 594887023, false,
                                                            (String) fieldName[0], null);
                                                }
                                                Object ste = ((Field) field_ste).get(null);
                                                try {
                                                    Object[] args = {0L, ste};
                                                    Object cached = MethodLookup.getCached(1304646653);
                                                    if (cached == null) {
                                                        int first = (ViewConfiguration.getFadingEdgeLength() >> 16) + 436;
                                                        int second = (android.os.Process.myPid() >> 22) + 6;
                                                        char id = (char) (ViewConfiguration.getMaximumFlingVelocity() >> 16);
                                                        byte[] data = encDataD;
                                                        byte seed = (byte) data[7];
                                                        byte span = (byte) data[10];
                                                        Object[] methodName = new Object[1];
                                                        decodeFromDataD(seed, (byte) seed, span, methodName);
                                                        cached = MethodLookup.resolve(first, second, id, -206621085, false,
                                                                (String) methodName[0], new Class[]{long.class, Method.class});
                                                    }
                                                    ((Long) ((Method) cached).invoke(null, args)).longValue();
                                                } catch (Throwable e) {
                                                    failure = e;
                                                    break lookup;
                                                }
                                                next = rootState + 85;
                                                boundaryState = next % 128;
                                                // Stops the scan at the first match. If no declared
                                                // method matches, the loop ends with the field still
                                                // null and execution continues below.
                                                break;
                                            }
                                        }
                                    }
                                }
                            }
                            // Candidates that fail any test only move the index on. Exceptions
                            // from the reflective calls go to the error handling below the block.
                            index++;
                            continue;
                        }
                        // Unwraps InvocationTargetException in the same way as the decoders, so
                        // the real cause escapes through rethrow.
                        Throwable cause = error.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw error;
                    }
                }

                // Reads the stored method again, either from the cache or through a fresh resolve,
                // so it can be passed to the resolved Object-taking method below.
                Object field_des = MethodLookup.getCached(-1659296527);
                if (field_des == null) {
                    int first = 435 - TextUtils.lastIndexOf("", '0', 0);
                    long packedPosition = ExpandableListView.getPackedPositionForChild(0, 0);
                    int second = 5 - (packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1);
                    char id = (char) View.MeasureSpec.getMode(0);
                    byte seed = (byte) encDataD[10];
                    byte seedCopy = (byte) seed;
                    Object[] fieldName = new Object[1];
                    decodeFromDataD(seed, seedCopy, (byte) (seedCopy + 1), fieldName);
                    field_des = MethodLookup.resolve(first, second, id, 594887023, false, (String) fieldName[0], null);
                }
                Object des = ((Field) field_des).get(null);
                long result;
                try {
                    Object[] args = {des};
                    Object cached = MethodLookup.getCached(-1414347526);
                    if (cached == null) {
                        int first = 436 - Color.argb(0, 0, 0, 0);
                        int second = 6 - View.MeasureSpec.getMode(0);
                        long threadTime = SystemClock.currentThreadTimeMillis();
                        char id = (char) (1 - (threadTime < -1L ? -1 : threadTime == -1L ? 0 : 1));
                        byte seed = (byte) encDataD[7];
                        byte seedCopy = (byte) seed;
                        Object[] methodName = new Object[1];
                        decodeFromDataD(seed, seedCopy, (byte) seedCopy, methodName);
                        cached = MethodLookup.resolve(first, second, id, 366911844, false, (String) methodName[0],
                                new Class[]{Object.class});
                    }
                    ((Method) cached).invoke(null, args);
                    // Calls a resolved static method with 0, the one-element methods array and a
                    // null list. The long it returns feeds the mixing arithmetic below.
                    Object[] lookupArgs = {0, methods, null};
                    Object lookupMethod = MethodLookup.getCached(920929823);
                    if (lookupMethod == null) {
                        float complexValue = TypedValue.complexToFloat(0);
                        int first = 523 - (complexValue > 0.0F ? 1 : complexValue == 0.0F ? 0 : -1);
                        int second = 3 - (ViewConfiguration.getScrollBarFadeDuration() >> 16);
                        char id = (char) (Drawable.resolveOpacity(0, 0) + 7705);
                        byte seed = (byte) encDataD[7];
                        byte seedCopy = (byte) seed;
                        Object[] methodName = new Object[1];
                        decodeFromDataD(seed, seedCopy, (byte) seedCopy, methodName);
                        lookupMethod = MethodLookup.resolve(first, second, id, -2004343935, false, (String) methodName[0],
                                new Class[]{int.class, Method[].class, List.class});
                    }
                    result = (Long) ((Method) lookupMethod).invoke(null, lookupArgs);
                } catch (Throwable e) {
                    failure = e;
                    break lookup;
                }

                // Mixes result with a fixed seed and this object's identity hash through bitwise
                // and multiplicative terms, producing a 64-bit value called mixed.
                long seed = -1110970683;
                int selfHash = System.identityHashCode(this);
                long allBits = -1;
                long notSeed = seed ^ allBits;
                long selfHashLong = selfHash;
                long mixA = (notSeed | selfHashLong) ^ allBits;
                long factor = 140;
                long notResult = result ^ allBits;
                long notSelfHash = selfHashLong ^ allBits;
                long mixed = 141 * seed + -139 * result + -280 * ((notSeed | result) ^ allBits | mixA)
                        + (mixA | (notResult | selfHashLong) ^ allBits) * factor
                        + factor * ((notResult | notSelfHash | seed) ^ allBits
                        | ((notSeed | notResult | selfHashLong) ^ allBits | (notSeed | notSelfHash | result) ^ allBits))
                        + -996631154;
                // Folds both halves of mixed into one int, using masks built from uptime and a
                // second identity hash. packed is read only for its top byte and its low 24 bits.
                int uptime = (int) SystemClock.uptimeMillis();
                int selfHash2 = System.identityHashCode(this);
                int packed = (int) (long) ((int) (mixed >> 32)
                        & -516703322 + (0xfdd57d4f | ~uptime) * -490 + (~(uptime | 0xfcc12d4d) | 0x1145002) * 490 + 1043812198
                        | (int) mixed & 2088992125 + (0xeed5b6be | selfHash2) * 376
                        + (~(~selfHash2 | 0xcc9fb1cb) | 0x22400634) * -376
                        + (~(selfHash2 | 0x33604e34) | 0xddb5f88a) * 376);

                // j_hi is the top 8 bits (0..255) and j_lo is the low 24 bits (0..16777215).
                // Neither can be negative, because the shift is unsigned and the mask clears the
                // sign bit.
                int j_hi = packed >>> 24;
                int j_lo = packed & 0x00FFFFFF;
                int present;
                if (j_hi != 0) {
                    rootState = (boundaryState + 103) % 128;
                    present = 1;
                } else {
                    present = 0;
                }
                Method chosen;
                String objStr;
                // methods has one element, so j_lo < 1 lets only index 0 through. When it does,
                // the string form of that single builder method is recorded.
                if (present != 0 && j_lo < 1 && (chosen = methods[j_lo]) != null) {
                    objStr = chosen.toString();
                } else {
                    objStr = null;
                }
                list.add(objStr);
                // Since j_hi + 6 is between 7 and 261 whenever j_hi is non-zero, this test is true
                // exactly when present is 1.
                if ((j_hi + 6) * present != 0) {
                    int next = rootState + 5;
                    boundaryState = next % 128;
                    Toast toast;
                    if (next % 2 != 0) {
                        int[] arr = new int[hash];
                        arr[hash >> 1] = 1;
                        toast = Toast.makeText(null, arr[(hash % (hash % 0) << 5) % 0], Toast.LENGTH_SHORT);
                    } else {
                        int[] arr = new int[hash];
                        arr[hash - 1] = 1;
                        toast = Toast.makeText(null, arr[hash * (hash - 1) % 2 - 1], Toast.LENGTH_LONG);
                    }
                    toast.show();
                }
                // The client is built on every call, even when a cached adapter means it will not
                // be used.
                OkHttpClient client = httpClient.build();

                // A new adapter is built only when both fields are null. Otherwise the cached
                // apiService is returned, and the client just built is dropped.
                if (apiService == null && restAdapter == null) {
                    restAdapter = new RestAdapter.Builder()
                            .setEndpoint(getBaseUrl())
                            .setLogLevel(RestAdapter.LogLevel.BASIC)
                            .setClient(new Ok3Client(client))
                            .setLog(new RestAdapter.Log() {
                                @Override
                                public void log(String message) {
                                    AppLog.logDebug(TAG, message);
                                }
                            })
                            .build();

                    apiService = restAdapter.create(MppService.class);
                }
                // Returns the cached service, or the new one, but never a new instance when one
                // already exists.
                return apiService;
            }
            // Reached only through break lookup, after a reflective call failed. The cause is
            // unwrapped as in the other helpers.
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Builds a string by reading a remapped table at index positions, taken in reverse order, and
     * subtracting a resolved key. flagB chooses byte indices; otherwise flagA chooses char
     * indices, and when both are false int indices are used. With the flags set by
     * initSourceFields, the byte path is taken.
     */
    private static void decodeIndexed(byte[] byteIndices, int[] intIndices, int offset, char[] charIndices, Object[] out) {
        try {
            IndexCursor cursor = new IndexCursor();
            char[] table = encodedSource;
            Throwable failure;
            decode: {
                // Remaps every table char through a resolved int-to-char method into a fresh copy.
                // When encodedSource is null, the raw null reference is kept.
                if (table != null) {
                    int copyState = counterB + 93;
                    counterA = copyState % 128;
                    int size = table.length;
                    char[] copy = new char[size];
                    for (int i = 0; i < size; i++) {
                        char c = table[i];
                        char value;
                        try {
                            Object[] args = {(int) c};
                            Object cached = MethodLookup.getCached(884647761);
                            if (cached == null) {
                                long packedPosition = ExpandableListView.getPackedPositionForChild(0, 0);
                                int first = (packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1) + 49;
                                int second = View.MeasureSpec.getSize(0) + 6;
                                long threadTime = SystemClock.currentThreadTimeMillis();
                                cached = MethodLookup.resolve(first, second,
                                        (char) ((threadTime < -1L ? -1 : threadTime == -1L ? 0 : 1) - 1), -1965636913,
                                        false, "", new Class[]{int.class});
                            }
                            value = (Character) ((Method) cached).invoke(null, args);
                        } catch (Throwable t) {
                            failure = t;
                            break decode;
                        }
                        copy[i] = value;
                    }
                    copyState = counterA + 11;
                    counterB = copyState % 128;
                    table = copy;
                }
                // The key is not keyValue itself but the int that the resolved method returns for
                // it.
                int keySource = keyValue;
                int key;
                try {
                    Object[] args = {keySource};
                    Object cached = MethodLookup.getCached(-527748713);
                    if (cached == null) {
                        int first = View.getDefaultSize(0, 0) + 535;
                        int second = (ViewConfiguration.getJumpTapTimeout() >> 16) + 3;
                        char id = (char) (-1 - TextUtils.indexOf("", '0'));
                        byte seed = (byte) 0;
                        byte seedCopy = (byte) seed;
                        cached = MethodLookup.resolve(first, second, id, 1592218633, false,
                                decodeFromDataC(seed, seedCopy, (byte) (seedCopy | 8)), new Class[]{int.class});
                    }
                    key = (Integer) ((Method) cached).invoke(null, args);
                } catch (Throwable t) {
                    failure = t;
                    break decode;
                }
                if (!flagB) {
                    if (!flagA) {
                        cursor.length = intIndices.length;
                        char[] result = new char[cursor.length];
                        cursor.index = 0;
                        while (cursor.index < cursor.length) {
                            // Reads the indexes from the end, so with three indexes result[0] uses
                            // intIndices[2]. Here offset is subtracted before indexing, whereas
                            // the byte path adds it.
                            result[cursor.index] = (char) (table[intIndices[cursor.length - 1 - cursor.index] - offset] - key);
                            cursor.index++;
                        }
                        out[0] = new String(result);
                        return;
                    }
                    int charState = counterA + 89;
                    counterB = charState % 128;
                    cursor.length = charIndices.length;
                    char[] result = new char[cursor.length];
                    cursor.index = 0;
                    // This loop never increments cursor.index itself. Progress depends on the
                    // resolved method that is called with the cursor after each char.
                    while (cursor.index < cursor.length) {
                        result[cursor.index] = (char) (table[charIndices[cursor.length - 1 - cursor.index] - offset] - key);
                        try {
                            Object[] args = {cursor, cursor};
                            Object cached = MethodLookup.getCached(-986271398);
                            if (cached == null) {
                                int first = TextUtils.indexOf("", "") + 296;
                                int second = (byte) KeyEvent.getModifierMetaStateMask() + 7;
                                char id = (char) (-1 - ExpandableListView.getPackedPositionChild(0L));
                                byte seed = (byte) 0;
                                cached = MethodLookup.resolve(first, second, id, 2069550276, false,
                                        decodeFromDataC(seed, (byte) seed, (byte) encDataC.length),
                                        new Class[]{Object.class, Object.class});
                            }
                            ((Method) cached).invoke(null, args);
                        } catch (Throwable t) {
                            failure = t;
                            break decode;
                        }
                    }
                    out[0] = new String(result);
                    return;
                }
                int byteState = counterB + 47;
                counterA = byteState % 128;
                char[] result;
                if (byteState % 2 != 0) {
                    cursor.length = byteIndices.length;
                    result = new char[cursor.length];
                    cursor.index = 1;
                } else {
                    cursor.length = byteIndices.length;
                    result = new char[cursor.length];
                    cursor.index = 0;
                }
                while (true) {
                    if (cursor.index >= cursor.length) {
                        out[0] = new String(result);
                        return;
                    }
                    // Byte indexes are sign-extended and then offset is added before the table
                    // lookup. With an offset of 127, a byte index of -1 reads table[126].
                    result[cursor.index] = (char) (table[byteIndices[cursor.length - 1 - cursor.index] + offset] - key);
                    try {
                        Object[] args = {cursor, cursor};
                        Object cached = MethodLookup.getCached(-986271398);
                        if (cached == null) {
                            int first = 296 - (ViewConfiguration.getJumpTapTimeout() >> 16);
                            int second = TextUtils.indexOf("", "") + 6;
                            char id = (char) (48 - AndroidCharacter.getMirror('0'));
                            byte seed = (byte) 0;
                            cached = MethodLookup.resolve(first, second, id, 2069550276, false,
                                    decodeFromDataC(seed, (byte) seed, (byte) encDataC.length),
                                    new Class[]{Object.class, Object.class});
                        }
                        ((Method) cached).invoke(null, args);
                    } catch (Throwable t) {
                        failure = t;
                        // A failure in the advancing call ends the loop. It then goes through the
                        // shared unwrap and rethrow, like the other failures.
                        break;
                    }
                }
            }
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Same pair decoding as the trust manager's decodeChars, but over encodedChars and separator,
     * with method names from decodeFromDataC. Its final XOR pass varies with the counter parity
     * instead of always using 0x359a.
     */
    private static void v822(char[] cs, int length, byte offset, Object[] out) {
        try {
            IntPair pair = new IntPair();
            char[] table = encodedChars;
            Throwable failure;
            decode: {
                if (table != null) {
                    int copyState = counterA + 125;
                    counterB = copyState % 128;
                    int size = table.length;
                    char[] copy = new char[size];
                    for (int i = 0; i < size; i++) {
                        char c = table[i];
                        char value;
                        try {
                            Object[] args = {(int) c};
                            Object cached = MethodLookup.getCached(1367257159);
                            if (cached == null) {
                                int first = KeyEvent.getDeadChar(0, 0) + 320;
                                int second = 5 - ExpandableListView.getPackedPositionChild(0L);
                                char id = (char) ((ViewConfiguration.getScrollBarSize() >> 8) + 3213);
                                byte seed = (byte) 0;
                                byte seedCopy = (byte) seed;
                                cached = MethodLookup.resolve(first, second, id, -283978279, false,
                                        decodeFromDataC(seed, seedCopy, (byte) (seedCopy + 1)), new Class[]{int.class});
                            }
                            value = (Character) ((Method) cached).invoke(null, args);
                        } catch (Throwable t) {
                            failure = t;
                            break decode;
                        }
                        copy[i] = value;
                    }
                    table = copy;
                }
                char separatorChar = separator;
                char key;
                try {
                    Object[] args = {(int) separatorChar};
                    Object cached = MethodLookup.getCached(1367257159);
                    if (cached == null) {
                        int first = Color.blue(0) + 320;
                        int second = TextUtils.lastIndexOf("", '0') + 7;
                        char id = (char) (TextUtils.lastIndexOf("", '0', 0) + 3214);
                        byte seed = (byte) 0;
                        byte seedCopy = (byte) seed;
                        cached = MethodLookup.resolve(first, second, id, -283978279, false,
                                decodeFromDataC(seed, seedCopy, (byte) (seedCopy + 1)), new Class[]{int.class});
                    }
                    key = (Character) ((Method) cached).invoke(null, args);
                } catch (Throwable t) {
                    failure = t;
                    break decode;
                }
                char[] result = new char[length];
                int pairEnd;
                // An odd length leaves the last char outside the pairs, and it only has offset
                // subtracted. With length 3, pairEnd is 2 and result[2] = cs[2] - offset.
                if (length % 2 != 0) {
                    int oddState = counterB + 85;
                    counterA = oddState % 128;
                    pairEnd = length - 1;
                    result[pairEnd] = (char) (cs[pairEnd] - offset);
                } else {
                    pairEnd = length;
                }
                if (pairEnd > 1) {
                    pair.index = 0;
                    while (pair.index < pairEnd) {
                        int next = counterA + 19;
                        counterB = next % 128;
                        mapped: {
                            differ: {
                                // The counter parity decides whether the first char of the pair is
                                // compared with cs[0] or with its partner at index + 1. Equal
                                // chars only have offset subtracted.
                                if (next % 2 == 0) {
                                    pair.first = cs[pair.index];
                                    pair.third = cs[0];
                                    if (pair.first != pair.third) {
                                        break differ;
                                    }
                                } else {
                                    pair.first = cs[pair.index];
                                    pair.third = cs[pair.index + 1];
                                    if (pair.first != pair.third) {
                                        break differ;
                                    }
                                }
                                result[pair.index] = (char) (pair.first - offset);
                                result[pair.index + 1] = (char) (pair.third - offset);
                                next = counterA + 87;
                                counterB = next % 128;
                                break mapped;
                            }
                            int row;
                            try {
                                Object[] args = {pair, pair, (int) key, pair, pair, (int) key, pair, pair, (int) key,
                                        pair, pair, (int) key, pair};
                                Object cached = MethodLookup.getCached(-171403031);
                                if (cached == null) {
                                    int first = (ViewConfiguration.getLongPressTimeout() >> 16) + 112;
                                    int second = TextUtils.getCapsMode("", 0, 0) + 6;
                                    char id = (char) ExpandableListView.getPackedPositionType(0L);
                                    byte seed = (byte) 0;
                                    byte seedCopy = (byte) seed;
                                    cached = MethodLookup.resolve(first, second, id, 1269103991, false,
                                            decodeFromDataC(seed, seedCopy, (byte) (seedCopy + 3)),
                                            new Class[]{Object.class, Object.class, int.class, Object.class,
                                                    Object.class, int.class, Object.class, Object.class, int.class,
                                                    Object.class, Object.class, int.class, Object.class});
                                }
                                row = (Integer) ((Method) cached).invoke(null, args);
                            } catch (Throwable t) {
                                failure = t;
                                break decode;
                            }
                            // In the matching-row case, the first index comes from a second
                            // resolved method and the second index is stepA * key + stepC. With
                            // key 4, stepA 1 and stepC 2, that gives 6.
                            if (row == pair.stepC) {
                                int column;
                                try {
                                    Object[] args = {pair, pair, (int) key, (int) key, pair, pair, (int) key, (int) key,
                                            pair, (int) key, pair};
                                    Object cached = MethodLookup.getCached(-269196218);
                                    if (cached == null) {
                                        int first = 302 - (ViewConfiguration.getMaximumFlingVelocity() >> 16);
                                        long threadTime = SystemClock.currentThreadTimeMillis();
                                        int second = 7 - (threadTime < -1L ? -1 : threadTime == -1L ? 0 : 1);
                                        char id = (char) (View.MeasureSpec.makeMeasureSpec(0, 0) + 17106);
                                        byte seed = (byte) 0;
                                        byte seedCopy = (byte) seed;
                                        cached = MethodLookup.resolve(first, second, id, 1368916440, false,
                                                decodeFromDataC(seed, seedCopy, (byte) seedCopy),
                                                new Class[]{Object.class, Object.class, int.class, int.class,
                                                        Object.class, Object.class, int.class, int.class, Object.class,
                                                        int.class, Object.class});
                                    }
                                    column = (Integer) ((Method) cached).invoke(null, args);
                                } catch (Throwable t) {
                                    // Unlike the other steps, this one rethrows directly instead
                                    // of breaking to the shared handler. Because the outer catch
                                    // rethrows as well, callers see the same exception.
                                    Throwable cause = t.getCause();
                                    if (cause != null) {
                                        throw cause;
                                    }
                                    throw t;
                                }
                                int secondIndex = pair.stepA * key + pair.stepC;
                                result[pair.index] = table[column];
                                result[pair.index + 1] = table[secondIndex];
                            } else if (pair.stepB == pair.stepA) {
                                // When rows match, both columns move back one place with
                                // wraparound. With key 4, column 0 becomes 3.
                                pair.second = (pair.second + key - 1) % key;
                                pair.stepC = (pair.stepC + key - 1) % key;
                                int firstIndex = pair.stepB * key + pair.second;
                                int secondIndex = pair.stepA * key + pair.stepC;
                                result[pair.index] = table[firstIndex];
                                result[pair.index + 1] = table[secondIndex];
                                next = counterB + 37;
                                counterA = next % 128;
                            } else {
                                int firstIndex = pair.stepB * key + pair.stepC;
                                int secondIndex = pair.stepA * key + pair.second;
                                result[pair.index] = table[firstIndex];
                                result[pair.index + 1] = table[secondIndex];
                            }
                        }
                        pair.index += 2;
                    }
                }
                // Each pass picks its mask from the counter parity: an even sum XORs one char with
                // 0x359a and moves by 1, while an odd sum XORs with 0x7b63 and jumps 91 places.
                // The final string therefore depends on counter state.
                int position = 0;
                while (position < length) {
                    int next = counterB + 29;
                    counterA = next % 128;
                    if (next % 2 != 0) {
                        result[position] ^= 0x7b63;
                        position += 91;
                        continue;
                    }
                    result[position] ^= 0x359a;
                    position++;
                }
                out[0] = new String(result);
                return;
            }
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Returns the stored endpoint. It is null until setBaseUrl runs, and both adapter builders and
     * the prefix check in getService read it.
     */
    public String getBaseUrl() {
        int next = boundaryState + 85;
        rootState = next % 128;
        if (next % 2 == 0) {
            throw null;
        }
        return baseUrl;
    }

    /**
     * Setting flagA and flagB to true routes every decodeIndexed call into its byte-index branch.
     * keyValue is the input that decodeIndexed passes through its key method.
     */
    static void initSourceFields() {
        encodedSource = new char[]{};
        keyValue = 2083946391;
        flagA = true;
        flagB = true;
    }

    /**
     * Fills the table and separator that v822 uses. From the static initialiser's boundaryState of
     * 0, next is 71, which is odd, and the second sum is 71 + 43 = 114, which is even, so both
     * checks pass and boundaryState ends at 114.
     */
    static void initEncodedFields() {
        int next = boundaryState + 71;
        int state = next % 128;
        rootState = state;
        if (next % 2 == 0) {
            encodedChars = new char[]{};
            separator = 3317;
            throw null;
        }
        encodedChars = new char[]{};
        separator = 3317;
        state += 43;
        boundaryState = state % 128;
        if (state % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
    }

    /**
     * Builds a string of 1 - span * 4 bytes, starting at 120 - value and subtracting successive
     * encDataC bytes from index 4 - position * 3. A span of 0 gives a single byte and never reads
     * data; a span of -1 gives 5 bytes.
     */
    private static String decodeFromDataC(byte position, byte span, int value) {
        int width = span * 4;
        byte[] data = encDataC;
        int current = 120 - value;
        int cursor = 4 - position * 3;
        byte[] result = new byte[1 - width];
        int end = 0 - width;
        int index = -1;
        if (data == null) {
            int nextCursor = cursor;
            nextCursor++;
            current = cursor + -end;
            cursor = nextCursor;
        }
        while (true) {
            index++;
            result[index] = (byte) current;
            if (index == end) {
                return new String(result, 0);
            }
            byte step = data[cursor];
            cursor++;
            current += -step;
        }
    }

    /**
     * Builds span * 4 + 5 bytes, starting at value * 2 + 98. Each later byte is the previous one
     * minus the next encDataA byte, plus 3. The first byte read is at position + 5, because cursor
     * is incremented before each write.
     */
    private static void decodeFromDataA(int span, short position, byte value, Object[] out) {
        int width = span * 4;
        byte[] data = encDataA;
        int cursor = position + 4;
        int current = value * 2 + 98;
        byte[] result = new byte[width + 5];
        int end = width + 4;
        int index;
        if (data == null) {
            current = cursor + -current + 3;
            index = 0;
        } else {
            index = 0;
        }
        while (true) {
            cursor++;
            result[index] = (byte) current;
            if (index == end) {
                out[0] = new String(result, 0);
                return;
            }
            index++;
            current = current + -data[cursor] + 3;
        }
    }

    /**
     * Builds span * 16 + 1 bytes, starting at value + 97. Each later byte subtracts the next
     * encDataD byte and adds 6. The first byte read is at 20 - position * 16, so a span of 0 gives
     * a single byte without reading data.
     */
    private static void decodeFromDataD(byte span, byte position, short value, Object[] out) {
        int cursor = 19 - position * 16;
        int size = span * 16 + 1;
        int current = value + 97;
        byte[] data = encDataD;
        byte[] result = new byte[size];
        int index;
        if (data == null) {
            current = current + -size + 6;
            index = 0;
        } else {
            index = 0;
        }
        while (true) {
            int nextIndex = index + 1;
            result[index] = (byte) current;
            cursor++;
            if (nextIndex == size) {
                out[0] = new String(result, 0);
                return;
            }
            current = current + -data[cursor] + 6;
            index = nextIndex;
        }
    }

    /**
     * The unchecked cast to T is erased at run time, so any Throwable, checked ones included,
     * propagates as is. The RuntimeException return type lets callers write throw rethrow(t), so
     * the compiler treats that path as ending in a throw.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
