/*
 * Builds OkHttp calls for a device licensing web service and can rebuild the HTTP client with a
 * client certificate. The three public call builders resolve the host URL plus LICENSES_PATH
 * through createBaseUrlBuilder, add a fixed Accept header through createBaseRequestBuilder, and
 * encode any body as JSON through serialize. Each request is then wrapped in an OkHttpCall
 * together with the Gson instance and the response type it should parse into. setCertificate
 * builds a TLS context from a keystore, runs a reflective registration and verification sequence,
 * and only then replaces the shared client. Names and values used along the way come from run-time
 * decoders, and static counters are updated throughout.
 */
package com.drateria.sdk.internal.licensing.ws;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.drateria.sdk.core.http.HttpCall;
import com.drateria.sdk.core.http.OkHttpCall;
import com.drateria.sdk.internal.licensing.ws.model.DeviceEnrollmentRequest;
import com.drateria.sdk.internal.licensing.ws.model.DeviceEnrollmentResponse;
import com.drateria.sdk.internal.licensing.ws.model.LicenseReportRequest;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.security.KeyManagementException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.UnrecoverableKeyException;
import java.util.ArrayList;
import java.util.List;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

import guard.CharDecoderState;
import guard.FeistelState;
import guard.ReflectionCache;

import okhttp3.Headers;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

public class LicensingServiceApi {

    /**
     * SERVICE_BASE_PATH is declared below, but both fields are compile-time constant strings, so
     * the compiler inlines them and this value is "/api/devices/licenses" rather than starting
     * with "null".
     */
    public static final String LICENSES_PATH = LicensingServiceApi.SERVICE_BASE_PATH + "/licenses";

    public static final String SERVICE_BASE_PATH = "/api/devices";

    /**
     * Set only by initCharKey during class initialization, and passed as the second int argument
     * to the per-character mapper in decodeCharString.
     */
    private static int sCharKey;
    /**
     * Byte table walked by decodeReflectionName, which adds one entry to its running value for
     * each output byte after the first.
     */
    private static final byte[] sReflectionNameTable = {};
    private static final int sReflectionNameKey;
    /**
     * The cipher counters stay within 0..127: each update adds a fixed step to one of them and
     * stores the step modulo 128 in the other, and some updates pick a branch by the step's
     * parity.
     */
    private static int sCipherSequence;
    private static int sCipherParity;
    /**
     * Byte table walked by decodeFieldName. setCertificate also reads its bytes at indexes 7, 10
     * and 11 as decoder arguments, so it must hold at least 12 entries for those reads.
     */
    private static final byte[] sFieldNameTable;
    private static final int sFieldNameKey;
    /**
     * Byte table walked by decodeBuilderMethodName; setCertificate reads its byte at index 6 as
     * that decoder's count and start.
     */
    private static final byte[] sBuilderNameTable;
    private static final int sBuilderNameKey;
    /**
     * Only the static initializer touches this pair.
     */
    private static int sInitSequence;
    private static int sInitParity;
    /**
     * Counters shared by all instance methods and updated on every request build; being static and
     * unsynchronized, they are shared across instances and threads.
     */
    private static int sCallSequence;
    private static int sCallParity;
    /**
     * Key words for decodeBlockString, which maps each word through a reflectively resolved method
     * before the rounds use it.
     */
    private static int[] sCipherKey;

    /**
     * Parsed again on every request build. HttpUrl.parse returns null for a malformed URL, so this
     * must be a well-formed http or https URL.
     */
    private final String mHostUrl;

    /**
     * Used both to serialize request bodies and, passed into each OkHttpCall, to parse responses.
     */
    private final Gson mGson;

    /**
     * Not final because setCertificate swaps in a rebuilt client; an OkHttpCall already created
     * keeps the client reference it was given.
     */
    private OkHttpClient mHttpClient;

    static {
        // Counters and keys are set before initCharKey runs, so sCharKey is already in place for
        // any later decoding.
        sReflectionNameKey = 67;
        sCipherSequence = 0;
        sCipherParity = 1;
        sFieldNameTable = new byte[]{};
        sFieldNameKey = 216;
        sBuilderNameTable = new byte[]{};
        sBuilderNameKey = 113;
        sInitSequence = 0;
        sInitParity = 1;
        sCallSequence = 0;
        sCallParity = 1;
        initCharKey();
        sCipherKey = new int[]{};
        // sInitParity is 1 here, so step is 24 and sInitSequence becomes 24; the step is even, so
        // the branch below is skipped.
        int step = sInitParity + 23;
        sInitSequence = step % 128;
        if (step % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
    }

    /**
     * Only stores its collaborators: no check is made and no request is sent.
     */
    public LicensingServiceApi(String hostUrl, OkHttpClient httpClient, Gson gson) {
        mHostUrl = hostUrl;
        mHttpClient = httpClient;
        mGson = gson;
    }

    /**
     * Builds a GET for the licences of one device: host plus
     * /api/devices/licenses/{mDeviceUID}?version=..., with the response parsed as a list of
     * strings.
     */
    public HttpCall<List<String>> getLicenses(String mDeviceUID) {
        // addPathSegment percent-encodes the UID, so slashes or spaces in it stay inside one
        // segment.
        HttpUrl.Builder httpBuilder = createBaseUrlBuilder(LICENSES_PATH)
                .addPathSegment(mDeviceUID);
        // For any scroll delay below 65536 ms the shift yields 0, so versionLength is 1 and only
        // the first decoded char becomes the version value.
        int versionLength = (ViewConfiguration.getScrollDefaultDelay() >> 16) + 1;
        int[] encodedVersion = {1318443404, 95202552};
        Object[] decoded = new Object[1];
        decodeBlockString(versionLength, encodedVersion, decoded);
        // The decoded string is interned before use; addQueryParameter encodes the value.
        HttpUrl url = httpBuilder.addQueryParameter("version", ((String) decoded[0]).intern()).build();

        // createBaseRequestBuilder has already set the URL and the Accept header, so only the
        // method remains to be chosen.
        Request request = createBaseRequestBuilder(url)
                .get().build();

        // The anonymous TypeToken subclass keeps the generic List<String> type, which a plain
        // class literal would erase, so Gson can parse the body into strings.
        OkHttpCall<List<String>> call = new OkHttpCall<>(mHttpClient, mGson, request,
                new TypeToken<List<String>>() {
                }.getType());
        // On a first getLicenses after class initialization, createBaseUrlBuilder leaves
        // sCallParity at 69 and createBaseRequestBuilder sets it to 75. Step is therefore 134,
        // sCallSequence becomes 6, and the even step skips the branch below.
        int step = sCallParity + 59;
        sCallSequence = step % 128;
        if (step % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return call;
    }

    /**
     * Posts the JSON-encoded enrollment request to /api/devices/licenses and parses the reply into
     * a DeviceEnrollmentResponse.
     */
    public HttpCall<DeviceEnrollmentResponse> createLicense(DeviceEnrollmentRequest request) {

        HttpUrl url = createBaseUrlBuilder(LICENSES_PATH).build();
        // Serialized before the request is built, so a Gson failure surfaces here before any call
        // object exists.
        RequestBody body = serialize(request);

        Request callRequest = createBaseRequestBuilder(url)
                .post(body).build();
        OkHttpCall<DeviceEnrollmentResponse> call = new OkHttpCall<>(mHttpClient, mGson, callRequest,
                DeviceEnrollmentResponse.class);
        // With sCallSequence still 0 on a first call, step is 93 and sCallParity becomes 93; the
        // step is odd, so the branch is skipped.
        int step = sCallSequence + 93;
        sCallParity = step % 128;
        if (step % 2 == 0) {
            int trap = 30 / 0;
        }
        return call;
    }

    /**
     * Sends a PUT with the JSON report to /api/devices/licenses/{licenseReference}/quota and
     * parses the reply as a list of strings.
     */
    public HttpCall<List<String>> submitLicenseReport(String licenseReference, LicenseReportRequest request) {
        RequestBody body = serialize(request);
        // Segments are appended in order, so the reference always comes before the literal quota
        // segment.
        HttpUrl.Builder httpUrlBuilder = createBaseUrlBuilder(LICENSES_PATH)
                .addPathSegment(licenseReference)
                .addPathSegment("quota");
        Request callRequest =  createBaseRequestBuilder(httpUrlBuilder.build()).put(body).build();
        OkHttpCall<List<String>> call = new OkHttpCall<>(mHttpClient, mGson, callRequest,
                new TypeToken<List<String>>() {}.getType());
        int step = sCallSequence + 97;
        sCallParity = step % 128;
        return call;
    }

    /**
     * Builds a TLS context from a client keystore and the platform's default trust, runs a
     * reflective lookup, registration and verification sequence, and only then replaces
     * mHttpClient with a client using the new socket factory.
     */
    public void setCertificate(KeyStore keyStore, char[] key){
        // Every throwable from the body, checked exceptions included, ends in sneakyThrow, so the
        // method declares none yet still propagates each one unchanged.
        try {
            KeyManagerFactory kmf;
            try {
                // The key manager factory uses the platform default algorithm and unlocks the
                // keystore entries with the given password; a wrong password or bad keystore
                // becomes UnsupportedOperationException with the original as cause.
                kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
                kmf.init(keyStore, key);
            } catch (UnrecoverableKeyException | NoSuchAlgorithmException | KeyStoreException e){
                throw new UnsupportedOperationException("Could not resolve keystore!", e);
            }

            TrustManagerFactory tmf = null;
            try {
                // Linux thread ids stay below 4194304, so the shift gives 0 and four decoded
                // characters name the trust manager algorithm.
                int algorithmLength = 4 - (android.os.Process.myTid() >> 22);
                int[] encodedAlgorithm = {1175909376, 1984001558};
                Object[] decoded = new Object[1];
                decodeBlockString(algorithmLength, encodedAlgorithm, decoded);
                tmf = TrustManagerFactory.getInstance(((String) decoded[0]).intern());
                // Initializing with a null KeyStore makes the factory use the platform's default
                // trust anchors, so server certificates are checked against the system store.
                tmf.init((KeyStore) null);
            } catch (NoSuchAlgorithmException | KeyStoreException e){
                throw new UnsupportedOperationException("Could not resolve keystore!", e);
            }

            SSLContext sslContext = null;
            try {
                // Drawable.resolveOpacity returns its first argument when both are equal, so this
                // gives 3 - 0 = 3 characters for the protocol name.
                int protocolLength = 3 - Drawable.resolveOpacity(0, 0);
                int[] encodedProtocol = {-1326945736, 231019613};
                Object[] decoded = new Object[1];
                decodeBlockString(protocolLength, encodedProtocol, decoded);
                sslContext = SSLContext.getInstance(((String) decoded[0]).intern());
                // Client keys come from kmf and trust from tmf; the null third argument lets
                // SSLContext pick its default SecureRandom.
                sslContext.init(kmf.getKeyManagers(), tmf.getTrustManagers(), null);
            } catch (NoSuchAlgorithmException | KeyManagementException e){
                throw new UnsupportedOperationException("Could not resolve keystore!", e);
            }

            // newBuilder starts from the current client's settings. The cast assumes the first
            // trust manager is an X509TrustManager; otherwise ClassCastException goes through
            // sneakyThrow.
            OkHttpClient.Builder httpBuilder = mHttpClient.newBuilder()
                    .sslSocketFactory(sslContext.getSocketFactory(), (X509TrustManager) tmf.getTrustManagers()[0]);

            // Collects one description per completed run, added near the end.
            List<String> l = new ArrayList();
            // Reads the identity hash of this instance through reflection on System.
            int ownIdentity = ((Integer) Class.forName("java.lang.System")
                    .getMethod("identityHashCode", Object.class).invoke(null, this)).intValue();
            byte builderSeed = (byte) sBuilderNameTable[6];
            byte builderOffset = (byte) builderSeed;
            Object[] decodedName = new Object[1];
            // Decodes a method name from sBuilderNameTable, which getMethod then resolves as a
            // public no-argument method of OkHttpClient.Builder.
            decodeBuilderMethodName(builderSeed, builderOffset, (byte) (builderOffset - 1), decodedName);
            // This one-element array is what the verifier receives, and methodIndex later selects
            // from it.
            Method[] methods = {OkHttpClient.Builder.class.getMethod((String) decodedName[0])};
            // A non-null cached entry is used directly; otherwise the static Field is resolved
            // from class coordinates and a name decoded from sFieldNameTable. The same pattern
            // repeats below for each reflective member.
            Object registryField = ReflectionCache.getCached(-1659296527);
            if (registryField == null) {
                int classOffset = MotionEvent.axisFromString("") + 437;
                int classLength = View.MeasureSpec.getMode(0) + 6;
                char classSeed = (char) View.MeasureSpec.getSize(0);
                byte[] table = sFieldNameTable;
                byte tableSeed = table[10];
                byte tableOffset = (byte) table[7];
                Object[] fieldName = new Object[1];
                decodeFieldName((byte) tableSeed, tableOffset, (byte) -tableSeed, fieldName);
                registryField = ReflectionCache.resolve(classOffset, classLength, classSeed, 594887023, false,
                        (String) fieldName[0], null);
            }
            Throwable failure;
            // Any failure in the registration or verification calls breaks out of this block to
            // the unwrapping rethrow at its end; normal completion returns from inside it.
            install: {
                // Static field, so get(null). The method search runs only while the field is still
                // null; otherwise control goes straight to verification.
                if (((Field) registryField).get(null) == null) {
                    // Searches the declared methods for the one the registry expects and stores it.
                    Method[] declaredMethods = ((Class) ReflectionCache.loadClass(
                            (ViewConfiguration.getWindowTouchSlop() >> 8) + 436,
                            View.MeasureSpec.makeMeasureSpec(0, 0) + 6, (char) View.resolveSize(0, 0)))
                            .getDeclaredMethods();
                    // Walks every declared method of a class loaded by ReflectionCache, stopping
                    // at the first method that passes all checks and is registered.
                    int count = declaredMethods.length;
                    int index = 0;
                    while (index < count) {
                        Method method = declaredMethods[index];
                        int step = sCallSequence + 85;
                        sCallParity = step % 128;
                        Throwable lookupFailure;
                        lookup: {
                            // The first check reads an int from the candidate through a decoded
                            // no-argument getter and passes it to a decoded static boolean test.
                            boolean matches;
                            try {
                                char[] ownerName = {};
                                int ownerOffset = TextUtils.indexOf("", '0', 0, 0) + 164;
                                int ownerLength = (ViewConfiguration.getDoubleTapTimeout() >> 16) + 24;
                                int ownerRotation = 13 - View.MeasureSpec.makeMeasureSpec(0, 0);
                                Object[] ownerDecoded = new Object[1];
                                decodeCharString(ownerName, ownerOffset, ownerLength, ownerRotation, false, ownerDecoded);
                                Class<?> ownerClass = Class.forName((String) ownerDecoded[0]);
                                char[] getterName = {};
                                int getterOffset = 171 - View.getDefaultSize(0, 0);
                                int getterLength = 12 - TextUtils.indexOf("", "", 0, 0);
                                int getterRotation = (ViewConfiguration.getKeyRepeatDelay() >> 16) + 7;
                                Object[] getterDecoded = new Object[1];
                                decodeCharString(getterName, getterOffset, getterLength, getterRotation, true, getterDecoded);
                                Object[] intArgs = {((Integer) ownerClass.getMethod((String) getterDecoded[0], null)
                                        .invoke(method, null)).intValue()};
                                char[] checkerName = {};
                                int checkerOffset = 163 - TextUtils.lastIndexOf("", '0', 0);
                                float scrollFriction = ViewConfiguration.getScrollFriction();
                                int checkerLength = (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) + 25;
                                int checkerRotation = 24 - TextUtils.indexOf("", '0', 0);
                                Object[] checkerDecoded = new Object[1];
                                decodeCharString(checkerName, checkerOffset, checkerLength, checkerRotation, false,
                                        checkerDecoded);
                                Class<?> checkerClass = Class.forName((String) checkerDecoded[0]);
                                char[] testName = {};
                                int testOffset = 171 - (ViewConfiguration.getScrollBarSize() >> 8);
                                int testLength = TextUtils.lastIndexOf("", '0', 0) + 9;
                                long elapsedRealtime = SystemClock.elapsedRealtime();
                                int testRotation = 4 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1);
                                Object[] testDecoded = new Object[1];
                                decodeCharString(testName, testOffset, testLength, testRotation, false, testDecoded);
                                matches = (Boolean) checkerClass.getMethod((String) testDecoded[0], int.class)
                                        .invoke(null, intArgs);
                            } catch (Throwable thrown) {
                                lookupFailure = thrown;
                                break lookup;
                            }
                            if (matches) {
                                int matchStep = sCallParity + 79;
                                sCallSequence = matchStep % 128;
                                Class<Long> longType = long.class;
                                Object returnType;
                                try {
                                    char[] ownerName = {};
                                    int ownerOffset = 163 - (ViewConfiguration.getJumpTapTimeout() >> 16);
                                    long elapsedRealtime = SystemClock.elapsedRealtime();
                                    int ownerLength = 25 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1);
                                    float pointLength = PointF.length(0.0F, 0.0F);
                                    int ownerRotation = 13 - (pointLength > 0.0F ? 1 : pointLength == 0.0F ? 0 : -1);
                                    Object[] ownerDecoded = new Object[1];
                                    decodeCharString(ownerName, ownerOffset, ownerLength, ownerRotation, false,
                                            ownerDecoded);
                                    Class<?> ownerClass = Class.forName((String) ownerDecoded[0]);
                                    char[] getterName = {};
                                    float fraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                                    int getterOffset = 173 - (fraction > 0.0F ? 1 : fraction == 0.0F ? 0 : -1);
                                    int getterLength = 13 - TextUtils.indexOf("", "", 0, 0);
                                    int getterRotation = 8 - TextUtils.getOffsetAfter("", 0);
                                    Object[] getterDecoded = new Object[1];
                                    decodeCharString(getterName, getterOffset, getterLength, getterRotation, true,
                                            getterDecoded);
                                    // A second decoded getter reads a value from the candidate,
                                    // which must equal long.class for the search to go on.
                                    returnType = ownerClass.getMethod((String) getterDecoded[0], null).invoke(method, null);
                                } catch (Throwable thrown) {
                                    lookupFailure = thrown;
                                    break lookup;
                                }
                                if (longType.equals(returnType)) {
                                    Object[] parameterTypes;
                                    try {
                                        char[] ownerName = {};
                                        int ownerOffset = 163 - KeyEvent.normalizeMetaState(0);
                                        int ownerLength = 24 - View.resolveSizeAndState(0, 0, 0);
                                        int ownerRotation = 13 - Drawable.resolveOpacity(0, 0);
                                        Object[] ownerDecoded = new Object[1];
                                        decodeCharString(ownerName, ownerOffset, ownerLength, ownerRotation, false,
                                                ownerDecoded);
                                        Class<?> ownerClass = Class.forName((String) ownerDecoded[0]);
                                        char[] getterName = {};
                                        int getterOffset = 171 - (android.os.Process.myPid() >> 22);
                                        int getterLength = 16 - TextUtils.indexOf("", '0', 0);
                                        int getterRotation = (ViewConfiguration.getScrollBarFadeDuration() >> 16) + 7;
                                        Object[] getterDecoded = new Object[1];
                                        decodeCharString(getterName, getterOffset, getterLength, getterRotation, false,
                                                getterDecoded);
                                        // A third decoded getter returns an array of types that
                                        // the next check inspects.
                                        parameterTypes = (Object[]) ownerClass.getMethod((String) getterDecoded[0], null)
                                                .invoke(method, null);
                                    } catch (Throwable thrown) {
                                        lookupFailure = thrown;
                                        break lookup;
                                    }
                                    // The length check comes before indexing, so a method with
                                    // fewer than two entries is skipped without an exception.
                                    if (parameterTypes.length == 2 && long.class.equals(parameterTypes[0])) {
                                        char[] typeName = {};
                                        int typeOffset = KeyEvent.getDeadChar(0, 0) + 163;
                                        float fraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                                        int typeLength = 24 - (fraction > 0.0F ? 1 : fraction == 0.0F ? 0 : -1);
                                        int typeRotation = 13 - KeyEvent.normalizeMetaState(0);
                                        Object[] typeDecoded = new Object[1];
                                        decodeCharString(typeName, typeOffset, typeLength, typeRotation, false,
                                                typeDecoded);
                                        // The second type must equal the class named by a decoded
                                        // string; only then is the candidate stored into the
                                        // static field.
                                        if (Class.forName((String) typeDecoded[0]).equals(parameterTypes[1])) {
                                            Object field = ReflectionCache.getCached(-1659296527);
                                            if (field == null) {
                                                long cpuTime = android.os.Process.getElapsedCpuTime();
                                                int classOffset = (cpuTime < 0L ? -1 : cpuTime == 0L ? 0 : 1) + 435;
                                                long actionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                                                int classLength = 7 - (actionKeyTimeout < 0L ? -1
                                                        : actionKeyTimeout == 0L ? 0 : 1);
                                                char classSeed = (char) TextUtils.indexOf("", "", 0);
                                                byte[] table = sFieldNameTable;
                                                byte tableSeed = table[10];
                                                byte tableOffset = (byte) table[7];
                                                Object[] fieldName = new Object[1];
                                                decodeFieldName((byte) tableSeed, tableOffset, (byte) -tableSeed,
                                                        fieldName);
                                                field = ReflectionCache.resolve(classOffset, classLength, classSeed,
                                                        594887023, false, (String) fieldName[0], null);
                                            }
                                            ((Field) field).set(null, method);
                                            // The method is read back through the Field, so
                                            // register receives whatever the field holds after
                                            // set.
                                            Object storedField = ReflectionCache.getCached(-1659296527);
                                            if (storedField == null) {
                                                int classOffset = TextUtils.lastIndexOf("", '0', 0, 0) + 437;
                                                int classLength = 6 - KeyEvent.keyCodeFromString("");
                                                char classSeed = (char) (ViewConfiguration.getTouchSlop() >> 8);
                                                byte[] table = sFieldNameTable;
                                                byte tableSeed = table[10];
                                                byte tableOffset = (byte) table[7];
                                                Object[] fieldName = new Object[1];
                                                decodeFieldName((byte) tableSeed, tableOffset, (byte) -tableSeed,
                                                        fieldName);
                                                storedField = ReflectionCache.resolve(classOffset, classLength,
                                                        classSeed, 594887023, false, (String) fieldName[0], null);
                                            }
                                            Object storedMethod = ((Field) storedField).get(null);
                                            try {
                                                // The order matches the resolved signature (long,
                                                // Method): index 0 holds 0L boxed as Long, which
                                                // invoke unboxes, and index 1 holds the method.
                                                Object[] registerArgs = new Object[2];
                                                registerArgs[1] = storedMethod;
                                                registerArgs[0] = 0L;
                                                Object[] callArgs = registerArgs;
                                                Object register = ReflectionCache.getCached(1304646653);
                                                if (register == null) {
                                                    int classOffset = TextUtils.lastIndexOf("", '0', 0, 0) + 437;
                                                    int classLength = 6 - KeyEvent.keyCodeFromString("");
                                                    char classSeed = (char) Color.blue(0);
                                                    byte[] table = sFieldNameTable;
                                                    byte tableOffset = (byte) table[7];
                                                    byte tableSeed = (byte) table[10];
                                                    byte tableShift = (byte) table[11];
                                                    Object[] methodName = new Object[1];
                                                    decodeFieldName(tableOffset, tableSeed, tableShift, methodName);
                                                    register = ReflectionCache.resolve(classOffset, classLength,
                                                            classSeed, -206621085, false, (String) methodName[0],
                                                            new Class[]{long.class, Method.class});
                                                }
                                                ((Long) ((Method) register).invoke(null, callArgs)).longValue();
                                                // Leaves the while loop after the first successful
                                                // registration; the return value of register is
                                                // unboxed and discarded.
                                                break;
                                            } catch (Throwable thrown) {
                                                // A registration failure skips verification and goes
                                                // to the rethrow at the end of the install block.
                                                failure = thrown;
                                                break install;
                                            }
                                        }
                                    }
                                }
                            }
                            // Reached when a candidate fails a check. If no method matches, the
                            // loop ends and verification still runs with whatever the field holds.
                            index++;
                            int nextStep = sCallParity + 5;
                            sCallSequence = nextStep % 128;
                            continue;
                        }
                        // Only reached through break lookup. invoke wraps exceptions in
                        // InvocationTargetException, so its cause, when present, is rethrown in
                        // place of the wrapper.
                        Throwable cause = lookupFailure.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw lookupFailure;
                    }
                }
                // Resolved again here because this point is also reached directly when the field
                // was already set.
                Object finalField = ReflectionCache.getCached(-1659296527);
                if (finalField == null) {
                    int classOffset = ExpandableListView.getPackedPositionType(0L) + 436;
                    int classLength = 6 - View.MeasureSpec.getMode(0);
                    char classSeed = (char) (ViewConfiguration.getKeyRepeatDelay() >> 16);
                    byte[] table = sFieldNameTable;
                    byte tableSeed = table[10];
                    byte tableOffset = (byte) table[7];
                    Object[] fieldName = new Object[1];
                    decodeFieldName((byte) tableSeed, tableOffset, (byte) -tableSeed, fieldName);
                    finalField = ReflectionCache.resolve(classOffset, classLength, classSeed, 594887023, false,
                            (String) fieldName[0], null);
                }
                // The registered method, or null if no candidate matched; it is passed on as is.
                Object registered = ((Field) finalField).get(null);
                long status;
                try {
                    // The checker takes a single Object; its result is ignored, so only an
                    // exception from it changes the outcome.
                    Object[] checkArgs = {registered};
                    Object checker = ReflectionCache.getCached(-1414347526);
                    if (checker == null) {
                        float maxVolume = AudioTrack.getMaxVolume();
                        int classOffset = 437 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1);
                        int classLength = 5 - ExpandableListView.getPackedPositionChild(0L);
                        char classSeed = (char) Color.green(0);
                        byte[] table = sFieldNameTable;
                        byte tableOffset = (byte) table[7];
                        byte tableShift = (byte) table[11];
                        Object[] methodName = new Object[1];
                        decodeFieldName(tableOffset, (byte) (tableOffset + 2), tableShift, methodName);
                        checker = ReflectionCache.resolve(classOffset, classLength, classSeed, 366911844, false,
                                (String) methodName[0], new Class[]{Object.class});
                    }
                    ((Method) checker).invoke(null, checkArgs);
                    // Arguments follow the resolved signature (int, Method[], List): 0 boxed as
                    // Integer, the one-method array, and a null list. The returned Long becomes
                    // status.
                    Object[] verifyArgs = new Object[3];
                    verifyArgs[2] = null;
                    verifyArgs[1] = methods;
                    verifyArgs[0] = 0;
                    Object[] callArgs = verifyArgs;
                    Object verifier = ReflectionCache.getCached(920929823);
                    if (verifier == null) {
                        long elapsedRealtime = SystemClock.elapsedRealtime();
                        int classOffset = 524 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1);
                        int classLength = TextUtils.indexOf("", "", 0) + 3;
                        char classSeed = (char) (View.MeasureSpec.getMode(0) + 7705);
                        byte[] table = sFieldNameTable;
                        byte tableOffset = (byte) table[7];
                        byte tableShift = (byte) table[11];
                        Object[] methodName = new Object[1];
                        decodeFieldName(tableOffset, (byte) (tableOffset + 2), tableShift, methodName);
                        verifier = ReflectionCache.resolve(classOffset, classLength, classSeed, -2004343935, false,
                                (String) methodName[0], new Class[]{int.class, Method[].class, List.class});
                    }
                    status = (Long) ((Method) verifier).invoke(null, callArgs);
                } catch (Throwable thrown) {
                    failure = thrown;
                    break install;
                }
                // status is mixed with a fixed constant and the current free-memory reading
                // through bitwise and arithmetic terms; mixed is read only through its high and
                // low 32-bit halves.
                long constant = -1946012132;
                int freeMemory = (int) Runtime.getRuntime().freeMemory();
                long weight = 193;
                long memory = freeMemory;
                OkHttpClient.Builder builderCopy = httpBuilder;
                List<String> listCopy = l;
                long allOnes = -1;
                long notMemory = memory ^ allOnes;
                long notConstant = constant ^ allOnes;
                long notStatus = status ^ allOnes;
                long notConstantOrNotStatus = notConstant | notStatus;
                long notStatusOrNotMemory = notStatus | notMemory;
                long mixed = weight * constant + weight * status
                        + -192 * (notMemory | (notConstant | status) ^ allOnes)
                        + -384 * (notConstantOrNotStatus ^ allOnes | notStatusOrNotMemory ^ allOnes)
                        + 192 * ((notConstantOrNotStatus | memory) ^ allOnes | (notStatusOrNotMemory | constant) ^ allOnes
                        | (memory | (status | constant)) ^ allOnes) + -161589705;
                // Free memory is read again, so this value can differ from the one used in mixed.
                int freeMemoryNow = (int) Runtime.getRuntime().freeMemory();
                int identityHashCode = System.identityHashCode(this);
                // Since + binds tighter than & and | binds loosest, packed is (high half of mixed
                // & first sum) | (low half of mixed & second sum). The sums are built from
                // freeMemoryNow and the identity hash.
                int packed = (int) (long) ((int) (mixed >> 32) & 1343139926
                        + (~(0xa38ef6fc | freeMemoryNow) | 0x10110802) * -140
                        + ~(0xb39ffefe | freeMemoryNow) * 70 + (~(freeMemoryNow | 0xb21b5eae) | 0x1195a852) * 70
                        | (int) mixed & 2005432269
                        + (~(0x9b0d8429 | identityHashCode) | 0x44622a56) * 104
                        + ~(~identityHashCode | 0x65f37fff) * -104 + (identityHashCode | 0x45632e7f) * 104);
                // The top 8 bits are the failure code and the low 24 bits the method index; for
                // example, packed 0x01000000 gives failureCode 1 and methodIndex 0.
                int failureCode = packed >>> 24;
                int methodIndex = packed & 0xffffff;
                int failed;
                // Any non-zero failure code counts as failed.
                if (failureCode != 0) {
                    failed = 1;
                } else {
                    failed = 0;
                }
                int parityFlag;
                // Only a failed run updates the counters, and parityFlag records whether that step
                // was odd.
                if (failed != 0) {
                    int step = sCallSequence + 75;
                    int next = step % 128;
                    sCallParity = next;
                    int odd = step % 2 == 0 ? 0 : 1;
                    next += 27;
                    sCallSequence = next % 128;
                    parityFlag = odd;
                } else {
                    parityFlag = 0;
                }
                Method failedMethod;
                String description;
                List<String> target;
                // The 24-bit mask keeps methodIndex non-negative, so < 1 admits only 0, the single
                // index of methods; the description is then that builder method's toString.
                if (failed != 0 && methodIndex < 1 && (failedMethod = methods[methodIndex]) != null) {
                    description = failedMethod.toString();
                    target = listCopy;
                } else {
                    target = listCopy;
                    description = null;
                }
                // Each run that reaches here adds exactly one entry: the method description on
                // failure, otherwise null.
                target.add(description);
                if ((failureCode + 6) * parityFlag != 0) {
                    int step = sCallSequence + 29;
                    sCallParity = step % 128;
                    Toast.makeText(null, ownIdentity / ((ownIdentity - 1) * ownIdentity % 2), 0).show();
                }
                // The rebuilt client replaces mHttpClient only here, so any exception earlier
                // leaves the previous client in place.
                mHttpClient = builderCopy.build();
                return;
            }
            // Reached only from break install. The wrapped cause is preferred, so callers see the
            // exception thrown inside the invoked method.
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable thrown) {
            // Routes every throwable, checked ones included, out of this method without wrapping.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Gson turns the object into JSON, and getBytes uses the platform default charset, which is
     * UTF-8 on Android.
     */
    private RequestBody serialize(Object obj) {
        int step = sCallSequence + 69;
        sCallParity = step % 128;
        // The media type carries no charset parameter; the bytes are sent exactly as produced.
        RequestBody okRequest = RequestBody.create(MediaType.parse("application/json"),
                mGson.toJson(obj).getBytes());
        int nextStep = sCallSequence + 73;
        sCallParity = nextStep % 128;
        if (nextStep % 2 == 0) {
            throw null;
        }
        return okRequest;
    }


    private HttpUrl.Builder createBaseUrlBuilder(String path) {
        int step = sCallSequence + 107;
        sCallParity = step % 128;
        // Returns null if mHostUrl is malformed, and the next line would then throw
        // NullPointerException.
        HttpUrl httpUrl = HttpUrl.parse(mHostUrl);
        // newBuilder(String) returns null for a link it cannot resolve; LICENSES_PATH is a fixed
        // absolute path.
        HttpUrl.Builder newBuilder = httpUrl.newBuilder(path);
        int nextStep = sCallSequence + 69;
        sCallParity = nextStep % 128;
        if (nextStep % 2 == 0) {
            int trap = 39 / 0;
        }
        return newBuilder;
    }

    /**
     * Starts each request with a fresh builder carrying the vendor JSON Accept header and the URL,
     * leaving method and body to the caller.
     */
    private Request.Builder createBaseRequestBuilder(HttpUrl url) {
        Headers headers = Headers.of("Accept", "application/com.drateria.licensing-mobile+json");
        // headers() replaces every header on the builder, so it runs on a new builder before
        // anything else is added.
        Request.Builder newBuilder = new Request.Builder().headers(headers);
        Request.Builder url2 = newBuilder.url(url);
        int step = sCallSequence + 75;
        sCallParity = step % 128;
        if (step % 2 == 0) {
            int trap = 86 / 0;
        }
        return url2;
    }

    /**
     * Runs from the static initializer, before any call that decodes characters.
     */
    static void initCharKey() {
        sCharKey = -1215772568;
    }

    // Decodes a string from pairs of 32-bit words with a 16-round Feistel network.
    private static void decodeBlockString(int charCount, int[] encoded, Object[] out) {
        // Any throwable, including failures of reflective calls, leaves through sneakyThrow at the
        // bottom.
        try {
            FeistelState state = new FeistelState();
            // block holds the four 16-bit halves of one word pair. result has two chars per input
            // word, so two words give four chars.
            char[] block = new char[4];
            char[] result = new char[encoded.length * 2];
            // The key is mapped word by word through a resolved single-int method before use; a
            // failure there breaks out to the rethrow.
            int[] key = sCipherKey;
            Throwable failure;
            decode: {
                if (key != null) {
                    int step = sCipherParity + 115;
                    sCipherSequence = step % 128;
                    int keyLength;
                    int[] resolvedKey;
                    int index;
                    if (step % 2 != 0) {
                        keyLength = key.length;
                        resolvedKey = new int[keyLength];
                        index = 1;
                    } else {
                        keyLength = key.length;
                        resolvedKey = new int[keyLength];
                        index = 0;
                    }
                    for (; index < keyLength; index++) {
                        int loopStep = sCipherParity + 61;
                        sCipherSequence = loopStep % 128;
                        int keyWord = key[index];
                        int mappedWord;
                        try {
                            Object[] args = {keyWord};
                            Object mapper = ReflectionCache.getCached(-642622809);
                            if (mapper == null) {
                                long threadTime = SystemClock.currentThreadTimeMillis();
                                int offset = 512 - (threadTime < -1L ? -1 : threadTime == -1L ? 0 : 1);
                                int count = KeyEvent.normalizeMetaState(0) + 3;
                                char seed = (char) (37198 - (ViewConfiguration.getTouchSlop() >> 8));
                                byte first = (byte) -1;
                                byte second = (byte) (first + 3);
                                mapper = ReflectionCache.resolve(offset, count, seed, 1742618425, false,
                                        decodeReflectionName(first, second, (byte) (second - 2)),
                                        new Class[]{int.class});
                            }
                            mappedWord = (Integer) ((Method) mapper).invoke(null, args);
                        } catch (Throwable thrown) {
                            failure = thrown;
                            break decode;
                        }
                        resolvedKey[index] = mappedWord;
                    }
                    // Only the length of this mapped key is used below; the round words come from
                    // the separately mapped sourceKey.
                    key = resolvedKey;
                }
                // The rounds read indexes 0 through 17, so the key must hold at least 18 words.
                int keyLength = key.length;
                int[] roundKey = new int[keyLength];
                int[] sourceKey = sCipherKey;
                if (sourceKey != null) {
                    int step = sCipherParity + 77;
                    sCipherSequence = step % 128;
                    int sourceLength;
                    int[] mappedKey;
                    int index;
                    if (step % 2 != 0) {
                        sourceLength = sourceKey.length;
                        mappedKey = new int[sourceLength];
                        index = 1;
                    } else {
                        sourceLength = sourceKey.length;
                        mappedKey = new int[sourceLength];
                        index = 0;
                    }
                    for (; index < sourceLength; index++) {
                        int keyWord = sourceKey[index];
                        int mappedWord;
                        try {
                            Object[] args = {keyWord};
                            Object mapper = ReflectionCache.getCached(-642622809);
                            if (mapper == null) {
                                int offset = (android.os.Process.getThreadPriority(0) + 20 >> 6) + 511;
                                int count = (ViewConfiguration.getScrollDefaultDelay() >> 16) + 3;
                                char seed = (char) (37197 - TextUtils.lastIndexOf("", '0'));
                                byte first = (byte) -1;
                                byte second = (byte) (first + 3);
                                mapper = ReflectionCache.resolve(offset, count, seed, 1742618425, false,
                                        decodeReflectionName(first, second, (byte) (second - 2)),
                                        new Class[]{int.class});
                            }
                            mappedWord = (Integer) ((Method) mapper).invoke(null, args);
                        } catch (Throwable thrown) {
                            Throwable cause = thrown.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw thrown;
                        }
                        mappedKey[index] = mappedWord;
                    }
                    sourceKey = mappedKey;
                }
                // sourceKey must hold at least keyLength words, or arraycopy throws.
                System.arraycopy(sourceKey, 0, roundKey, 0, keyLength);
                // blockIndex is moved by the resolved advancer after each block, and the loop ends
                // once it reaches encoded.length.
                state.blockIndex = 0;
                while (true) {
                    if (state.blockIndex >= encoded.length) {
                        // Only the first charCount chars are kept, so getLicenses keeps 1 of the 4
                        // chars produced from its two words. charCount above result.length would
                        // throw.
                        out[0] = new String(result, 0, charCount);
                        return;
                    }
                    int step = sCipherSequence + 71;
                    sCipherParity = step % 128;
                    // The casts split each word into halves, and the next lines rejoin them. For
                    // 0xFFFF0001, >>16 gives 0xFFFFFFFF cast to 0xFFFF, and (0xFFFF << 16) + 1
                    // restores the same word.
                    block[0] = (char) (encoded[state.blockIndex] >> 16);
                    block[1] = (char) encoded[state.blockIndex];
                    block[2] = (char) (encoded[state.blockIndex + 1] >> 16);
                    block[3] = (char) encoded[state.blockIndex + 1];
                    state.left = (block[0] << 16) + block[1];
                    state.right = (block[2] << 16) + block[3];
                    // swapKeyOrder is called once before the rounds and again after the output
                    // halves are taken, so the pair of calls brackets every block.
                    FeistelState.swapKeyOrder(roundKey);
                    int roundStep = sCipherSequence + 57;
                    sCipherParity = roundStep % 128;
                    for (int round = 0; round < 16; round++) {
                        // Each round XORs the left half with that round's key word, mixes it, and
                        // lets the resolved combiner compute the new right half from the state and
                        // the mixed value.
                        state.left ^= roundKey[round];
                        int mixed = FeistelState.mix(state.left);
                        int newRight;
                        try {
                            Object[] args = new Object[4];
                            args[3] = state;
                            args[2] = state;
                            args[1] = mixed;
                            args[0] = state;
                            Object combiner = ReflectionCache.getCached(1115630962);
                            if (combiner == null) {
                                int offset = 535 - View.getDefaultSize(0, 0);
                                int count = 3 - (ViewConfiguration.getDoubleTapTimeout() >> 16);
                                float scrollFriction = ViewConfiguration.getScrollFriction();
                                char seed = (char) ((scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) - 1);
                                byte first = (byte) -1;
                                byte second = (byte) (first + 4);
                                combiner = ReflectionCache.resolve(offset, count, seed, -65845012, false,
                                        decodeReflectionName(first, second, (byte) (second - 3)),
                                        new Class[]{Object.class, int.class, Object.class, Object.class});
                            }
                            newRight = (Integer) ((Method) combiner).invoke(null, args);
                        } catch (Throwable thrown) {
                            Throwable cause = thrown.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw thrown;
                        }
                        // The old right half moves to the left, as a Feistel round requires,
                        // before the combiner's result becomes the new right.
                        state.left = state.right;
                        state.right = newRight;
                    }
                    // Undoes the last round's swap, then XORs key words 16 and 17 into the halves.
                    int swap = state.left;
                    state.left = state.right;
                    state.right = swap;
                    state.right ^= roundKey[16];
                    state.left ^= roundKey[17];
                    int leftWord = state.left;
                    int rightWord = state.right;
                    // >>> avoids sign fill, though the char cast keeps only the low 16 bits either
                    // way.
                    block[0] = (char) (state.left >>> 16);
                    block[1] = (char) state.left;
                    block[2] = (char) (state.right >>> 16);
                    block[3] = (char) state.right;
                    FeistelState.swapKeyOrder(roundKey);
                    // The four chars land at blockIndex * 2 onward, so each block's output sits at
                    // twice its word position.
                    result[state.blockIndex * 2] = block[0];
                    result[state.blockIndex * 2 + 1] = block[1];
                    result[state.blockIndex * 2 + 2] = block[2];
                    result[state.blockIndex * 2 + 3] = block[3];
                    try {
                        Object[] args = {state, state};
                        Object advancer = ReflectionCache.getCached(-286704317);
                        if (advancer == null) {
                            long packedPosition = ExpandableListView.getPackedPositionForChild(0, 0);
                            advancer = ReflectionCache.resolve((packedPosition < 0L ? -1
                                    : packedPosition == 0L ? 0 : 1) + 25, 6 - TextUtils.getTrimmedLength(""),
                                    (char) ((ViewConfiguration.getEdgeSlop() >> 16) + 10249), 1350916317, false, "",
                                    new Class[]{Object.class, Object.class});
                        }
                        ((Method) advancer).invoke(null, args);
                    } catch (Throwable thrown) {
                        // A failing advancer breaks out of the loop to the rethrow below.
                        failure = thrown;
                        break;
                    }
                    int nextStep = sCipherParity + 121;
                    sCipherSequence = nextStep % 128;
                }
            }
            // Reached only when a reflective step failed; the wrapped cause is preferred.
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Decodes characters by offset and a per-character mapping, then optionally rotates and reverses them.
    private static void decodeCharString(char[] encoded, int offset, int length, int rotation, boolean reverse,
                                         Object[] out) {
        try {
            CharDecoderState state = new CharDecoderState();
            // Each output char is first the encoded char plus offset, then replaced by the
            // mapper's result for that value and sCharKey.
            char[] decoded = new char[length];
            state.charIndex = 0;
            Throwable failure;
            decode: while (true) {
                if (state.charIndex >= length) {
                    // Rotates left by rotation: length 5 and rotation 2 turn "abcde" into "cdeab".
                    // A rotation greater than length makes arraycopy throw.
                    if (rotation > 0) {
                        int step = sCipherParity + 109;
                        sCipherSequence = step % 128;
                        state.rotation = rotation;
                        char[] copy = new char[length];
                        System.arraycopy(decoded, 0, copy, 0, length);
                        System.arraycopy(copy, 0, decoded, length - state.rotation, state.rotation);
                        System.arraycopy(copy, state.rotation, decoded, 0, length - state.rotation);
                    }
                    // Reverses the chars, so "cdeab" becomes "baedc"; the resolved advancer moves
                    // charIndex on each step.
                    if (reverse) {
                        int step = sCipherSequence + 57;
                        sCipherParity = step % 128;
                        char[] reversed;
                        if (step % 2 == 0) {
                            reversed = new char[length];
                            state.charIndex = 1;
                        } else {
                            reversed = new char[length];
                            state.charIndex = 0;
                        }
                        while (state.charIndex < length) {
                            reversed[state.charIndex] = decoded[length - state.charIndex - 1];
                            try {
                                Object[] args = {state, state};
                                Object advancer = ReflectionCache.getCached(-490233314);
                                if (advancer == null) {
                                    long elapsedRealtime = SystemClock.elapsedRealtime();
                                    int nameOffset = (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) + 507;
                                    int nameLength = ImageFormat.getBitsPerPixel(0) + 4;
                                    char seed = (char) (22441 - View.MeasureSpec.getSize(0));
                                    byte first = (byte) -1;
                                    byte second = (byte) (first + 1);
                                    advancer = ReflectionCache.resolve(nameOffset, nameLength, seed, 1554761600, false,
                                            decodeReflectionName(first, second, (byte) second),
                                            new Class[]{Object.class, Object.class});
                                }
                                ((Method) advancer).invoke(null, args);
                            } catch (Throwable thrown) {
                                failure = thrown;
                                break decode;
                            }
                        }
                        decoded = reversed;
                    }
                    out[0] = new String(decoded);
                    return;
                }
                state.current = encoded[state.charIndex];
                // Adding offset happens in int arithmetic, and the char cast keeps only the low 16
                // bits.
                decoded[state.charIndex] = (char) (offset + state.current);
                int position = state.charIndex;
                char shifted = decoded[position];
                int charKey = LicensingServiceApi.sCharKey;
                char mapped;
                try {
                    Object[] args = new Object[2];
                    args[1] = charKey;
                    args[0] = (int) shifted;
                    Object mapper = ReflectionCache.getCached(590080652);
                    if (mapper == null) {
                        int nameOffset = Color.argb(0, 0, 0, 0) + 448;
                        float complexToFloat = TypedValue.complexToFloat(0);
                        int nameLength = 6 - (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1);
                        char seed = (char) (Drawable.resolveOpacity(0, 0) + 59491);
                        byte first = (byte) -1;
                        byte second = (byte) -first;
                        mapper = ReflectionCache.resolve(nameOffset, nameLength, seed, -1656254702, false,
                                decodeReflectionName(first, second, (byte) (second - 1)),
                                new Class[]{int.class, int.class});
                    }
                    // The mapper takes (char value, key) as two ints and returns a boxed
                    // Character, which replaces the shifted char.
                    mapped = (Character) ((Method) mapper).invoke(null, args);
                } catch (Throwable thrown) {
                    failure = thrown;
                    break;
                }
                decoded[position] = mapped;
                try {
                    Object[] args = {state, state};
                    Object advancer = ReflectionCache.getCached(-490233314);
                    if (advancer == null) {
                        int nameOffset = (android.os.Process.getThreadPriority(0) + 20 >> 6) + 508;
                        int nameLength = MotionEvent.axisFromString("") + 4;
                        char seed = (char) ((ViewConfiguration.getEdgeSlop() >> 16) + 22441);
                        byte first = (byte) -1;
                        byte second = (byte) (first + 1);
                        advancer = ReflectionCache.resolve(nameOffset, nameLength, seed, 1554761600, false,
                                decodeReflectionName(first, second, (byte) second),
                                new Class[]{Object.class, Object.class});
                    }
                    ((Method) advancer).invoke(null, args);
                    // After a successful advance the next char is decoded; an advancer failure
                    // falls through to the break below.
                    continue;
                } catch (Throwable thrown) {
                    failure = thrown;
                }
                break;
            }
            // Reached only from a failed reflective call; the wrapped cause is preferred.
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    private static String decodeReflectionName(int offset, byte start, short count) {
        // Output length is count * 3 + 1. Byte 0 is start + 98, and each later byte adds the table
        // entry at the next position, starting from offset + 5.
        byte[] table = sReflectionNameTable;
        int last = count * 3;
        int position = offset + 4;
        int value = start + 98;
        byte[] decoded = new byte[last + 1];
        int index;
        if (table == null) {
            index = 0;
            value = last + value;
        } else {
            index = 0;
        }
        while (true) {
            position++;
            decoded[index] = (byte) value;
            if (index == last) {
                // new String(bytes, 0) uses 0 as the high byte, so each byte b becomes char (b &
                // 0xff), in the range 0..255.
                return new String(decoded, 0);
            }
            index++;
            // Each step after the first reads one more table entry, so the table must reach offset
            // + 4 + count * 3.
            value += table[position];
        }
    }

    private static void decodeBuilderMethodName(short count, int start, byte offset, Object[] out) {
        int position = offset + 4;
        byte[] table = sBuilderNameTable;
        // Length is 5 - count * 4: count 1 gives 1 byte, 0 gives 5, -1 gives 9. A count of 2 or
        // more gives no positive length and throws.
        int length = 5 - count * 4;
        int value = 98 - start * 2;
        byte[] decoded = new byte[length];
        int index;
        if (table == null) {
            value = position + value + 3;
            index = 0;
        } else {
            index = 0;
        }
        while (true) {
            int next = index + 1;
            decoded[index] = (byte) value;
            if (next == length) {
                out[0] = new String(decoded, 0);
                return;
            }
            position++;
            // Each byte after the first adds the next table entry plus 3 to the previous value,
            // reading from offset + 5 onward.
            value = value + table[position] + 3;
            index = next;
        }
    }

    private static void decodeFieldName(int count, short start, short offset, Object[] out) {
        int position = offset + 4;
        int value = 99 - start;
        // Output length is count * 16 + 1, so a count of 0 yields a single byte without reading
        // the table.
        int last = count * 16;
        byte[] table = sFieldNameTable;
        byte[] decoded = new byte[last + 1];
        int index;
        if (table == null) {
            value = last + -position + 6;
            index = 0;
        } else {
            index = 0;
        }
        while (true) {
            decoded[index] = (byte) value;
            position++;
            int next = index + 1;
            if (index == last) {
                out[0] = new String(decoded, 0);
                return;
            }
            // Each byte after the first subtracts the next table entry from the previous value and
            // adds 6, reading from offset + 5 onward.
            value = value + -table[position] + 6;
            index = next;
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so the throwable propagates unchanged. The
        // RuntimeException return type lets callers write throw sneakyThrow(e) to end a path,
        // though the method never returns.
        throw (T) thrown;
    }
}
