/*
 * Obtains and checks a license for the host app, first from values kept in SecurePreferences and
 * otherwise through an HTTP POST built from the native doAuthAction result. getInstance hands out
 * one shared object and resets its per-session state. getLicense then loads the stored token,
 * tries getCachedLicense and falls back to fetchLicense. fetchLicense, handleResponse, retry and
 * canRetry share the attemptsLeft counter to bound repeated requests. processLicense decodes a
 * license with the native readLicense and the current token, checks it with isValid and
 * isInGracePeriod, stores accepted results and reports each outcome through TelemetryHelper.
 * Several static helpers rebuild strings from encoded arrays, some of them through methods that
 * MethodLookup finds at run time.
 */
package com.zenvonix.faceoff.fingerprint.licensing;

import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.media.AudioTrack;
import android.os.Bundle;
import android.os.SystemClock;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.google.gson.Gson;
import com.zenvonix.faceoff.fingerprint.Constants;
import com.zenvonix.faceoff.fingerprint.GlobalHelper;
import com.zenvonix.faceoff.fingerprint.SecureStorage.SecurePreferences;
import com.zenvonix.faceoff.fingerprint.SecureStorage.SecureStorageException;
import com.zenvonix.faceoff.fingerprint.Telemetry.LicensePayload;
import com.zenvonix.faceoff.fingerprint.Telemetry.TelemetryHelper;

import java.io.IOException;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.concurrent.TimeUnit;

import reflect.MethodLookup;
import app.reflect.CharPermuter;
import app.reflect.IntPair;

import okhttp3.Call;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Singleton whose instance fields hold per-session request state. Its static counters stateA to
 * stateD, counterA and counterB are advanced modulo 128 throughout, and their parity only picks
 * between two equivalent branches.
 */
public class LicensingHelper {
    private static final int keyLengthF = 118;
    /**
     * Source array for decodeNameB. The constructor also reads its elements 5, 7 and 10 as
     * arguments for decodeNameB.
     */
    private static final byte[] emptyBytesB = {};
    private static final int keyLengthE = 121;
    /**
     * Source array for decodeNameA. Its element 6 is passed as all three decodeNameA arguments in
     * the constructor.
     */
    private static final byte[] encodedNameBytes = {};
    private static final int keyLengthB = 60;
    /**
     * Source array for decodeLiteral, indexed from a start that depends on its offset argument.
     */
    private static final byte[] emptyBytesA = {};
    /**
     * Shared modulo-128 counters. Each update keeps them in 0..127, and branches test only their
     * parity.
     */
    private static int stateA = 1;
    private static int stateB = 0;
    private static int stateC = 0;
    private static int stateD = 1;

    /**
     * Native call. fetchLicense splits its result on '|': part 0 becomes the token and part 1 goes
     * into the request payload.
     */
    private native String doAuthAction(String licenseKey, String packageName, String androidId, String timeStamp);

    /**
     * Native call that turns an encoded license into a '|' separated record, using the token given
     * as licenseKey. processLicense treats a null result as "no license".
     */
    private native String readLicense(String licenseKey, String data);

    private static int counterA = 0;
    private static int counterB = 1;

    /**
     * XOR input for decodeChars, set by initXorKey. It must be assigned before the first
     * decodeChars call.
     */
    private static long xorKey;
    /**
     * Character table for decodeString, set by initCharTable. When it is non-null, every entry is
     * mapped through a resolved method before use.
     */
    private static char[] keyChars;
    private static int seed;
    /**
     * Pick the input array in decodeString: the byte array when useByteIndex is set, otherwise the
     * char array when useCharIndex is set, otherwise the int array.
     */
    private static boolean useCharIndex;
    private static boolean useByteIndex;

    static {
        // Order matters: both tables must be filled before any decoder runs, because decodeChars
        // reads xorKey and decodeString reads keyChars, seed and both flags.
        initCharTable();
        initXorKey();
    }

    /**
     * Sets decodeString's table, seed and flags. Both flags are true, so decodeString takes its
     * byte-array path, and callers can pass null for the char and int inputs.
     */
    static void initCharTable() {
        keyChars = new char[]{};
        seed = 2083946376;
        useCharIndex = true;
        useByteIndex = true;
    }

    /**
     * SecurePreferences keys for the token, the encoded license and the third-party license.
     * removeLicense clears all three together.
     */
    private static String licenseKeyPrefKey = "faceoff_licensing_key", licensePrefKey = "faceoff_license", thirdPartyLicensePrefKey = "third_party_license";
    /**
     * Replaced on every getInstance call, so telemetry and package lookups use the caller's latest
     * context.
     */
    private Context context;
    private static LicensingHelper instance;
    private static final MediaType jsonMediaType = MediaType.parse("application/json; charset=utf-8");
    private OkHttpClient httpClient;
    /**
     * Request budget. getInstance resets it to 3, fetchLicense and retry lower it, and canRetry
     * allows another attempt only while it is above zero.
     */
    private int attemptsLeft;
    /**
     * Read from storage in getLicense, replaced by the doAuthAction result in fetchLicense, and
     * passed to readLicense. processLicense stores it next to the license so later cache reads
     * decode with the same value.
     */
    private String token;
    /**
     * Set once a fresh or grace-refresh license is rejected. It stops getLicense from fetching
     * again and makes the grace path return null.
     */
    private boolean invalidLicense;
    /**
     * Holds the library load failure. When set, getLicense returns an empty License and reports it
     * instead of calling native methods.
     */
    private static FaceoffLicensingException initError = null;

    // Loads the native licensing library; a failure is kept and reported when a license is requested.
    static {
        // Each catch leaves the labelled block with break, so the counter update below runs only
        // after a successful load.
        loaded: {
            try {
                System.loadLibrary("faceoff");
            } catch (UnsatisfiedLinkError e) {
                initError = new FaceoffLicensingException(e.getMessage());
                break loaded;
            } catch (Error e) {
                initError = new FaceoffLicensingException(e.getMessage());
                break loaded;
            } catch (Exception e) {
                initError = new FaceoffLicensingException(e.getMessage());
                break loaded;
            }
            // Advances the shared counters after a successful load.
            int next = stateC + 75;
            stateD = next % 128;
            if (next % 2 == 0) {
                int trap = 55 / 0;
            }
        }
    }

    /**
     * Rebuilds a string from encoded chars. CharPermuter.permute first reorders them using xorKey
     * mixed with a constant, and the first four results act as a header. Each later char is XORed
     * with header char index % 4. That value, its position after the header and xorKey are passed
     * to a resolved static method, which returns the final char. A second resolved method advances
     * the index. The header is dropped from the result, and any failure is unwrapped and rethrown
     * unchecked.
     */
    private static void decodeChars(int offset, char[] encoded, Object[] out) {
        try {
            CharPermuter permuterA = new CharPermuter();
            char[] decodedCharsA = CharPermuter.permute(xorKey ^ 0xda446ec43d8e9a58L, encoded, offset);
            // Start just past the four header chars. Position 4 maps to output offset 0.
            permuterA.index = 4;
            int next = counterA + 45;
            counterB = next % 128;
            while (permuterA.index < decodedCharsA.length) {
                int step = counterB + 23;
                counterA = step % 128;
                permuterA.base = permuterA.index - 4;
                int target = permuterA.index;
                // For example, at index 5 the char is XORed with header char 1, and position is 1.
                long mixedChar = decodedCharsA[permuterA.index] ^ decodedCharsA[permuterA.index % 4];
                long position = permuterA.base;
                long key = xorKey;
                Throwable e;
                decodeFailed: {
                    char charValue;
                    try {
                        Object[] params = new Object[3];
                        params[2] = key;
                        params[1] = position;
                        params[0] = mixedChar;
                        // The cached member is used when present. Otherwise MethodLookup.resolve
                        // is called with the computed arguments and the parameter types (long,
                        // long, long).
                        Object decoder = MethodLookup.findCached(-212998403);
                        if (decoder == null) {
                            int classIndex = 106 - (KeyEvent.getMaxKeyCode() >> 16);
                            int memberIndex = 6 - (ViewConfiguration.getMaximumFlingVelocity() >> 16);
                            long elapsedRealtime = SystemClock.elapsedRealtime();
                            char salt = (char) (53786 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1));
                            byte zero = 0;
                            decoder = MethodLookup.resolve(classIndex, memberIndex, salt, 1294041955, false,
                                    decodeLiteral(zero, zero, zero),
                                    new Class[]{long.class, long.class, long.class});
                        }
                        // Static invoke with a null receiver. The result must unbox to a
                        // Character, or a ClassCastException ends the decode.
                        charValue = (Character) ((Method) decoder).invoke(null, params);
                    } catch (Throwable e1) {
                        e = e1;
                        break decodeFailed;
                    }
                    decodedCharsA[target] = charValue;
                    try {
                        // The loop body never increments the index itself; this call receives the
                        // permuter twice and is the only thing that moves permuterA.index forward.
                        Object[] params2 = {permuterA, permuterA};
                        Object advance = MethodLookup.findCached(1863778244);
                        if (advance == null) {
                            advance = MethodLookup.resolve(59 - TextUtils.lastIndexOf("", '0', 0),
                                    ExpandableListView.getPackedPositionGroup(0L) + 6,
                                    (char) (43249 - (ViewConfiguration.getEdgeSlop() >> 16)), -780494246, false, "",
                                    new Class[]{Object.class, Object.class});
                        }
                        ((Method) advance).invoke(null, params2);
                        // Skips the failure handling below and returns to the loop test.
                        continue;
                    } catch (Throwable e1) {
                        e = e1;
                    }
                }
                // Reflective invoke wraps exceptions thrown by the target, so the underlying cause
                // is rethrown when one exists.
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            // Drops the four header chars. A four-char input yields an empty string.
            out[0] = new String(decodedCharsA, 4, decodedCharsA.length - 4);
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Rebuilds a string in reverse order. Each output char is a table entry minus a shift value.
     * The table is keyChars mapped char by char through a resolved method, and the shift is seed
     * passed through another resolved method. The source array depends on the flags: encoded bytes
     * (index plus offset), encodedChars (index minus offset) or encodedInts (index minus offset).
     * Output position i reads source element length-1-i. Any failure is unwrapped from reflection
     * and rethrown unchecked.
     */
    private static void decodeString(byte[] encoded, int[] encodedInts, int offset, char[] encodedChars, Object[] out) {
        try {
            IntPair intPairA = new IntPair();
            char[] chars = keyChars;
            if (chars != null) {
                int next = counterB + 17;
                counterA = next % 128;
                int length = chars.length;
                char[] charsC = new char[length];
                // Builds a mapped copy so keyChars itself is left unchanged for the next call.
                for (int index = 0; index < length; index++) {
                    char c = chars[index];
                    char charValue;
                    try {
                        Object[] params = {(int) c};
                        Object mapper = MethodLookup.findCached(884647761);
                        if (mapper == null) {
                            mapper = MethodLookup.resolve(48 - (android.os.Process.getThreadPriority(0) + 20 >> 6),
                                    6 - Color.argb(0, 0, 0, 0), (char) KeyEvent.keyCodeFromString(""), -1965636913,
                                    false, "", new Class[]{int.class});
                        }
                        // Each table char is passed as an int and must come back as a Character.
                        charValue = (Character) ((Method) mapper).invoke(null, params);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    charsC[index] = charValue;
                }
                // Later lookups index the mapped copy, not keyChars.
                chars = charsC;
            }
            int seedValue = LicensingHelper.seed;
            Throwable e;
            decodeFailed: {
                int intValue;
                try {
                    Object[] params = {seedValue};
                    Object shifter = MethodLookup.findCached(-527748713);
                    if (shifter == null) {
                        int classIndex = 535 - (ViewConfiguration.getMinimumFlingVelocity() >> 16);
                        int memberIndex = Color.argb(0, 0, 0, 0) + 3;
                        char salt = (char) Color.blue(0);
                        byte zero = 0;
                        shifter = MethodLookup.resolve(classIndex, memberIndex, salt, 1592218633, false,
                                decodeLiteral(zero, zero, (byte) (zero | 0x2d)), new Class[]{int.class});
                    }
                    // Subtracted from every table entry below, so one seed shifts all output chars
                    // equally.
                    intValue = (Integer) ((Method) shifter).invoke(null, params);
                } catch (Throwable e1) {
                    e = e1;
                    break decodeFailed;
                }
                // True after initCharTable, so encodedChars and encodedInts are not read on this
                // path.
                if (useByteIndex) {
                    intPairA.length = encoded.length;
                    char[] decoded = new char[intPairA.length];
                    intPairA.pos = 0;
                    while (intPairA.pos < intPairA.length) {
                        // Bytes are signed, so offset moves them into table range. For example,
                        // byte -5 with offset 127 reads chars[122], and the first output char
                        // comes from the last byte.
                        decoded[intPairA.pos] = (char) (chars[encoded[intPairA.length - 1 - intPairA.pos] + offset]
                                - intValue);
                        try {
                            // Like decodeChars, position advances only through this resolved call,
                            // which receives the pair twice.
                            Object[] params = {intPairA, intPairA};
                            Object advance = MethodLookup.findCached(-986271398);
                            if (advance == null) {
                                int classIndex = -16776920 - Color.rgb(0, 0, 0);
                                int memberIndex = Gravity.getAbsoluteGravity(0, 0) + 6;
                                char salt = (char) (-1 - TextUtils.indexOf("", '0'));
                                byte zero = 0;
                                advance = MethodLookup.resolve(classIndex, memberIndex, salt, 2069550276, false,
                                        decodeLiteral(zero, zero, (byte) (zero | 0x31)),
                                        new Class[]{Object.class, Object.class});
                            }
                            ((Method) advance).invoke(null, params);
                        } catch (Throwable e1) {
                            e = e1;
                            break decodeFailed;
                        }
                    }
                    // Returns early so the other source arrays are never touched.
                    out[0] = new String(decoded);
                    return;
                }
                if (useCharIndex) {
                    intPairA.length = encodedChars.length;
                    char[] decoded = new char[intPairA.length];
                    intPairA.pos = 0;
                    while (intPairA.pos < intPairA.length) {
                        decoded[intPairA.pos] = (char) (chars[encodedChars[intPairA.length - 1 - intPairA.pos] - offset]
                                - intValue);
                        try {
                            Object[] params = {intPairA, intPairA};
                            Object advance = MethodLookup.findCached(-986271398);
                            if (advance == null) {
                                int classIndex = 296 - View.combineMeasuredStates(0, 0);
                                int memberIndex = -16777210 - Color.rgb(0, 0, 0);
                                char salt = (char) (ViewConfiguration.getKeyRepeatDelay() >> 16);
                                byte zero = 0;
                                advance = MethodLookup.resolve(classIndex, memberIndex, salt, 2069550276, false,
                                        decodeLiteral(zero, zero, (byte) (zero | 0x31)),
                                        new Class[]{Object.class, Object.class});
                            }
                            ((Method) advance).invoke(null, params);
                        } catch (Throwable e1) {
                            e = e1;
                            break decodeFailed;
                        }
                        int next = counterA + 41;
                        counterB = next % 128;
                    }
                    String str = new String(decoded);
                    int done = counterB + 61;
                    counterA = done % 128;
                    out[0] = str;
                    return;
                }
                // Fallback when both flags are false. Unlike the paths above, it advances the
                // position directly.
                intPairA.length = encodedInts.length;
                char[] decoded = new char[intPairA.length];
                intPairA.pos = 0;
                while (intPairA.pos < intPairA.length) {
                    int next = counterA + 21;
                    counterB = next % 128;
                    decoded[intPairA.pos] = (char) (chars[encodedInts[intPairA.length - 1 - intPairA.pos] - offset]
                            - intValue);
                    intPairA.pos++;
                }
                out[0] = new String(decoded);
                return;
            }
            // Reached only through decodeFailed, which carries the reflective failure. Its cause
            // is rethrown when present.
            Throwable cause = e.getCause();
            if (cause != null) {
                throw cause;
            }
            throw e;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Builds a byte string whose length is 1 - iv*2. The first byte is xorVal + 67. Each following
     * byte is the previous value minus the next element of emptyBytesA, read from index 3 -
     * offset*3 + 1 onward. new String(bytes, 0) gives each byte a zero high byte, so every char is
     * the byte value 0..255.
     */
    private static String decodeLiteral(short offset, short iv, byte xorVal) {
        byte[] arr = emptyBytesA;
        int key = xorVal + 67;
        int idx = 3 - offset * 3;
        int length = 1 - iv * 2;
        byte[] out = new byte[length];
        int pos;
        // When no array is present, the start key is folded with the start index. Otherwise both
        // branches only set pos to 0.
        if (arr == null) {
            pos = 0;
            key = idx + -key;
        } else {
            pos = 0;
        }
        while (true) {
            int nextPos = pos + 1;
            out[pos] = (byte) key;
            idx++;
            // The length is tested before the next array read, so a one-byte result never reads
            // the array.
            if (nextPos == length) {
                return new String(out, 0);
            }
            byte b = arr[idx];
            pos = nextPos;
            key += -b;
        }
    }

    /**
     * Same scheme as decodeLiteral. The length is 5 - 2*step and the first key is 98 - offset*3.
     * Reading starts at index 4 - xorVal*4, and each next byte is the previous key minus the array
     * byte plus 3. For example, step 0 gives five chars and step 2 gives one.
     */
    private static void decodeNameA(byte offset, short xorVal, short step, Object[] out) {
        int key = 98 - offset * 3;
        byte[] encoded = encodedNameBytes;
        int encIdx = 4 - xorVal * 4;
        int doubled = step * 2;
        byte[] bytes = new byte[5 - doubled];
        int lastPos = 4 - doubled;
        int pos;
        if (encoded == null) {
            int shifted = lastPos + -encIdx;
            encIdx++;
            key = shifted + 3;
            pos = 0;
        } else {
            pos = 0;
        }
        while (true) {
            bytes[pos] = (byte) key;
            // lastPos is length - 1, so the write at lastPos completes the buffer before any
            // further read.
            if (pos == lastPos) {
                out[0] = new String(bytes, 0);
                return;
            }
            pos++;
            byte b = encoded[encIdx];
            encIdx++;
            key = key + -b + 3;
        }
    }

    /**
     * Same scheme with a 16-byte stride. The length is 17 - 16*iv and the first key is offset +
     * 97. The array index starts at 19 - 16*xorVal and is incremented before each read, and each
     * next key subtracts that byte and adds 6. For example, iv 0 gives 17 chars and iv 1 gives a
     * single char, with no array read.
     */
    private static void decodeNameB(int offset, short xorVal, short iv, Object[] out) {
        int shift = iv * 16;
        int encIdx = 19 - xorVal * 16;
        int key = offset + 97;
        byte[] encoded = emptyBytesB;
        byte[] bytes = new byte[17 - shift];
        int lastPos = 16 - shift;
        int pos;
        if (encoded == null) {
            key = lastPos + -encIdx + 6;
            pos = 0;
        } else {
            pos = 0;
        }
        while (true) {
            bytes[pos] = (byte) key;
            int nextPos = pos + 1;
            if (pos == lastPos) {
                out[0] = new String(bytes, 0);
                return;
            }
            encIdx++;
            key = key + -encoded[encIdx] + 6;
            pos = nextPos;
        }
    }

    /**
     * Assigns the key decodeChars uses and advances stateA and stateB from stateB.
     */
    static void initXorKey() {
        int next = stateB + 65;
        int state = next % 128;
        stateA = state;
        int parity = next % 2;
        xorKey = -5496357786610118199L;
        if (parity == 0) {
            int trap = 89 / 0;
        }
        state += 3;
        stateB = state % 128;
    }

    // Resolves the builder's methods reflectively before building the HTTP client.
    private LicensingHelper() {
        try {
            // Receives one entry below: a method signature string or null.
            List<String> methodNames = new ArrayList<>();
            // Decodes a name and looks up that public no-argument method on OkHttpClient.Builder.
            // A missing method throws NoSuchMethodException, which leaves the constructor through
            // rethrow.
            byte nameSeed = encodedNameBytes[6];
            Object[] names = new Object[1];
            decodeNameA(nameSeed, nameSeed, nameSeed, names);
            Method[] builderMethods = {OkHttpClient.Builder.class.getMethod((String) names[0])};
            // A static field found through MethodLookup. The scan below runs only while its value
            // is null, so once it is set, later constructions go straight to the registration
            // step.
            Object hookField = MethodLookup.findCached(-1659296527);
            if (hookField == null) {
                int classIndex = (KeyEvent.getMaxKeyCode() >> 16) + 436;
                int memberIndex = (ViewConfiguration.getKeyRepeatTimeout() >> 16) + 6;
                char salt = (char) (ViewConfiguration.getWindowTouchSlop() >> 8);
                byte[] seeds = emptyBytesB;
                byte first = (byte) (seeds[5] - 1);
                byte second = seeds[10];
                byte third = seeds[7];
                Object[] fieldName = new Object[1];
                decodeNameB(first, second, third, fieldName);
                hookField = MethodLookup.resolve(classIndex, memberIndex, salt, 594887023, false,
                        (String) fieldName[0], null);
            }
            Throwable failure;
            failed: {
                if (((Field) hookField).get(null) == null) {
                    int next = stateA + 1;
                    stateB = next % 128;
                    Method[] declaredMethods;
                    int length;
                    if (next % 2 != 0) {
                        // Both branches fetch the declared methods of the same kind of lookup.
                        // Counter parity only picks which expressions produce the findClass
                        // arguments.
                        declaredMethods = ((Class<?>) MethodLookup.findClass(Color.alpha(0) + 436,
                                5 - ExpandableListView.getPackedPositionChild(0L),
                                (char) ExpandableListView.getPackedPositionGroup(0L))).getDeclaredMethods();
                        length = declaredMethods.length;
                    } else {
                        declaredMethods = ((Class<?>) MethodLookup.findClass(TextUtils.lastIndexOf("", '0', 0, 0) + 437,
                                6 - (ViewConfiguration.getKeyRepeatDelay() >> 16),
                                (char) (-1 - TextUtils.indexOf("", '0', 0)))).getDeclaredMethods();
                        length = declaredMethods.length;
                    }
                    int next2 = stateA + 11;
                    stateB = next2 % 128;
                    int index = 0;
                    // Looks for the first declared method that passes four tests: a decoded static
                    // boolean check on an int read from the method, a long return type, exactly
                    // two parameters, and a first parameter of long with a second parameter
                    // matching a decoded class. Methods that fail any test are skipped. A
                    // reflective failure in the tests ends construction.
                    while (index < length) {
                        Method method = declaredMethods[index];
                        Throwable error;
                        invocationFailed: {
                            boolean booleanValue;
                            try {
                                byte[] typeBytes = {};
                                int typeOffset = 127 - Color.argb(0, 0, 0, 0);
                                Object[] typeName = new Object[1];
                                // The byte path of decodeString ignores the null char and int
                                // arguments, and offset 127 moves each signed byte into table
                                // range.
                                decodeString(typeBytes, null, typeOffset, null, typeName);
                                Class<?> type = Class.forName((String) typeName[0]);
                                byte[] getterBytes = {};
                                int getterOffset = 126 - TextUtils.indexOf("", '0', 0, 0);
                                Object[] getterName = new Object[1];
                                decodeString(getterBytes, null, getterOffset, null, getterName);
                                // The getter is invoked on the candidate method, and its int
                                // result is the only argument to the check below.
                                Object[] modifiers = {((Integer) type.getMethod((String) getterName[0], null)
                                        .invoke(method, null)).intValue()};
                                byte[] checkerTypeBytes = {};
                                int checkerTypeOffset = (ViewConfiguration.getScrollBarSize() >> 8) + 127;
                                Object[] checkerTypeName = new Object[1];
                                decodeString(checkerTypeBytes, null, checkerTypeOffset, null, checkerTypeName);
                                Class<?> checkerType = Class.forName((String) checkerTypeName[0]);
                                byte[] checkerBytes = {};
                                int checkerOffset = (android.os.Process.myPid() >> 22) + 127;
                                Object[] checkerName = new Object[1];
                                decodeString(checkerBytes, null, checkerOffset, null, checkerName);
                                booleanValue = (Boolean) checkerType.getMethod((String) checkerName[0], int.class)
                                        .invoke(null, modifiers);
                            } catch (Throwable e) {
                                error = e;
                                break invocationFailed;
                            }
                            if (booleanValue) {
                                Class<Long> longType = long.class;
                                Object returnType;
                                try {
                                    byte[] methodClassBytes = {};
                                    int methodClassOffset = 127 - (android.os.Process.myTid() >> 22);
                                    Object[] methodClassName = new Object[1];
                                    decodeString(methodClassBytes, null, methodClassOffset, null, methodClassName);
                                    Class<?> methodClass = Class.forName((String) methodClassName[0]);
                                    byte[] returnGetterBytes = {};
                                    long elapsedRealtime = SystemClock.elapsedRealtime();
                                    int returnGetterOffset = (elapsedRealtime < 0L ? -1
                                            : elapsedRealtime == 0L ? 0 : 1) + 126;
                                    Object[] returnGetterName = new Object[1];
                                    decodeString(returnGetterBytes, null, returnGetterOffset, null, returnGetterName);
                                    returnType = methodClass.getMethod((String) returnGetterName[0], null)
                                            .invoke(method, null);
                                } catch (Throwable e) {
                                    error = e;
                                    break invocationFailed;
                                }
                                // The getter result is compared with long.class, the primitive
                                // type, not the Long wrapper.
                                if (longType.equals(returnType)) {
                                    Object[] parameterTypes;
                                    try {
                                        byte[] paramClassBytes = {};
                                        int paramClassOffset = (android.os.Process.myPid() >> 22) + 127;
                                        Object[] paramClassName = new Object[1];
                                        decodeString(paramClassBytes, null, paramClassOffset, null, paramClassName);
                                        Class<?> paramMethodClass = Class.forName((String) paramClassName[0]);
                                        byte[] paramGetterBytes = {};
                                        int paramGetterOffset = View.combineMeasuredStates(0, 0) + 127;
                                        Object[] paramGetterName = new Object[1];
                                        decodeString(paramGetterBytes, null, paramGetterOffset, null, paramGetterName);
                                        parameterTypes = (Object[]) paramMethodClass
                                                .getMethod((String) paramGetterName[0], null).invoke(method, null);
                                    } catch (Throwable e) {
                                        error = e;
                                        break invocationFailed;
                                    }
                                    // Only two-argument candidates continue. The order of the
                                    // following checks means a short array is never indexed.
                                    if (parameterTypes.length == 2) {
                                        int next3 = stateB + 79;
                                        stateA = next3 % 128;
                                        if (long.class.equals(parameterTypes[0])) {
                                            byte[] targetTypeBytes = {};
                                            int targetTypeOffset = MotionEvent.axisFromString("") + 128;
                                            Object[] targetTypeName = new Object[1];
                                            decodeString(targetTypeBytes, null, targetTypeOffset, null, targetTypeName);
                                            if (Class.forName((String) targetTypeName[0]).equals(parameterTypes[1])) {
                                                Object targetField = MethodLookup.findCached(-1659296527);
                                                if (targetField == null) {
                                                    int classIndex = Color.blue(0) + 436;
                                                    long actionTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                                                    int memberIndex = (actionTimeout < 0L ? -1
                                                            : actionTimeout == 0L ? 0 : 1) + 5;
                                                    char salt = (char) Gravity.getAbsoluteGravity(0, 0);
                                                    byte[] seeds = emptyBytesB;
                                                    byte first = (byte) (seeds[5] - 1);
                                                    byte second = seeds[10];
                                                    byte third = seeds[7];
                                                    Object[] fieldName = new Object[1];
                                                    decodeNameB(first, second, third, fieldName);
                                                    targetField = MethodLookup.resolve(classIndex, memberIndex, salt,
                                                            594887023, false, (String) fieldName[0], null);
                                                }
                                                ((Field) targetField).set(null, method);
                                                Object storedField = MethodLookup.findCached(-1659296527);
                                                if (storedField == null) {
                                                    int classIndex = 436 - (ViewConfiguration.getWindowTouchSlop() >> 8);
                                                    int memberIndex = -16777210 - Color.rgb(0, 0, 0);
                                                    char salt = (char) (-1 - TextUtils.indexOf("", '0'));
                                                    byte[] seeds = emptyBytesB;
                                                    byte first = (byte) (seeds[5] - 1);
                                                    byte second = seeds[10];
                                                    byte third = seeds[7];
                                                    Object[] fieldName = new Object[1];
                                                    decodeNameB(first, second, third, fieldName);
                                                    storedField = MethodLookup.resolve(classIndex, memberIndex, salt,
                                                            594887023, false, (String) fieldName[0], null);
                                                }
                                                Object stored = ((Field) storedField).get(null);
                                                try {
                                                    Object[] hookArgs = new Object[2];
                                                    hookArgs[1] = stored;
                                                    // The installer takes (long, Method) and returns a
                                                    // long, which is unboxed and ignored.
                                                    hookArgs[0] = 0L;
                                                    Object installer = MethodLookup.findCached(1304646653);
                                                    if (installer == null) {
                                                        int classIndex = 435 - TextUtils.lastIndexOf("", '0', 0, 0);
                                                        float scrollFriction = ViewConfiguration.getScrollFriction();
                                                        int memberIndex = 7 - (scrollFriction > 0.0F ? 1
                                                                : scrollFriction == 0.0F ? 0 : -1);
                                                        char salt = (char) (-16777216 - Color.rgb(0, 0, 0));
                                                        byte[] seeds = emptyBytesB;
                                                        byte second = seeds[10];
                                                        byte third = seeds[7];
                                                        Object[] installerName = new Object[1];
                                                        decodeNameB(second, third, second, installerName);
                                                        installer = MethodLookup.resolve(classIndex, memberIndex, salt,
                                                                -206621085, false, (String) installerName[0],
                                                                new Class[]{long.class, Method.class});
                                                    }
                                                    ((Long) ((Method) installer).invoke(null, hookArgs)).longValue();
                                                    // Leaves the scan loop after the first match, so at
                                                    // most one method is installed.
                                                    break;
                                                } catch (Throwable e) {
                                                    failure = e;
                                                    break failed;
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                            // Candidates that fail a test fall through to the next index.
                            index++;
                            continue;
                        }
                        // Reached only when a reflective step in the tests failed. The wrapped
                        // cause is rethrown when present.
                        Throwable cause = error.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw error;
                    }
                }
                // Runs whether the scan matched or the field was already set. The field's current
                // value, possibly null, is handed to the register method.
                Object hookHolder = MethodLookup.findCached(-1659296527);
                if (hookHolder == null) {
                    int classIndex = android.os.Process.getGidForName("") + 437;
                    float maxVolume = AudioTrack.getMaxVolume();
                    int memberIndex = (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) + 5;
                    char salt = (char) (ViewConfiguration.getLongPressTimeout() >> 16);
                    byte[] seeds = emptyBytesB;
                    byte first = (byte) (seeds[5] - 1);
                    byte second = seeds[10];
                    byte third = seeds[7];
                    Object[] fieldName = new Object[1];
                    decodeNameB(first, second, third, fieldName);
                    hookHolder = MethodLookup.resolve(classIndex, memberIndex, salt, 594887023, false,
                            (String) fieldName[0], null);
                }
                Object hook = ((Field) hookHolder).get(null);
                long longValue;
                try {
                    Object[] registerArgs = {hook};
                    Object register = MethodLookup.findCached(-1414347526);
                    if (register == null) {
                        long actionTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                        int classIndex = (actionTimeout < 0L ? -1 : actionTimeout == 0L ? 0 : 1) + 435;
                        int memberIndex = TextUtils.indexOf("", '0') + 7;
                        char salt = (char) (ViewConfiguration.getKeyRepeatDelay() >> 16);
                        byte[] seeds = emptyBytesB;
                        byte third = seeds[7];
                        byte second = seeds[10];
                        Object[] registerName = new Object[1];
                        decodeNameB(third, third, second, registerName);
                        register = MethodLookup.resolve(classIndex, memberIndex, salt, 366911844, false,
                                (String) registerName[0], new Class[]{Object.class});
                    }
                    ((Method) register).invoke(null, registerArgs);
                    // The scanner gets (0, builderMethods, null) and returns a long that drives
                    // the checks below.
                    Object[] scanArgs = new Object[3];
                    scanArgs[2] = null;
                    scanArgs[1] = builderMethods;
                    scanArgs[0] = 0;
                    Object scanner = MethodLookup.findCached(920929823);
                    if (scanner == null) {
                        long uptimeMillis = SystemClock.uptimeMillis();
                        int classIndex = (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) + 522;
                        float complexToFloat = TypedValue.complexToFloat(0);
                        int memberIndex = 3 - (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1);
                        char salt = (char) ((ViewConfiguration.getPressedStateDuration() >> 16) + 7705);
                        byte[] seeds = emptyBytesB;
                        byte third = seeds[7];
                        byte second = seeds[10];
                        Object[] scannerName = new Object[1];
                        decodeNameB(third, third, second, scannerName);
                        scanner = MethodLookup.resolve(classIndex, memberIndex, salt, -2004343935, false,
                                (String) scannerName[0], new Class[]{int.class, Method[].class, List.class});
                    }
                    longValue = (Long) ((Method) scanner).invoke(null, scanArgs);
                } catch (Throwable e) {
                    failure = e;
                    break failed;
                }
                long constant = -999842351;
                int memory = (int) Runtime.getRuntime().totalMemory();
                long ones = -1;
                // Bitwise mix of the scanner result with a constant and the current total heap
                // size. Only the resulting bits matter below.
                long partial = (constant ^ ones | longValue) ^ ones;
                long memoryBits = memory;
                long factor = 70;
                long mixed = 71 * constant + -69 * longValue + -140 * (partial | (longValue | memoryBits) ^ ones)
                        + ((constant | longValue | memoryBits) ^ ones) * factor
                        + factor * ((memoryBits | constant) ^ ones | (partial | (longValue ^ ones | constant) ^ ones))
                        + -1107759486;
                int uptime = (int) SystemClock.uptimeMillis();
                int memory2 = (int) Runtime.getRuntime().totalMemory();
                int invertedMemory = ~memory2;
                // Packs the mixed value with uptime and heap size into one int. The top byte
                // becomes flag and the low 24 bits become methodIndex. For example, packed
                // 0x01000000 gives flag 1 and methodIndex 0.
                int packed = (int) (long) ((int) (mixed >> 32) & 816682882
                        + (~(~uptime | 0xfededffb) | ~(0xef69fedf | uptime)) * -302
                        + ~(0xfededffb | uptime) * -604 + (~(uptime | 0xee48dedb) | 0x88088810) * 302
                        | (int) mixed & -1083406761
                        + (~(0x15c4af70 | memory2) | 0x2a210009 | ~(0xc01a59c6 | memory2)) * -754
                        + (~(0xd5defff6 | memory2) | ~(0xea3b59cf | invertedMemory)) * -754
                        + (invertedMemory | 0x15c4af70) * 754);
                int flag = packed >>> 24;
                int methodIndex = packed & 0xffffff;
                int hasFlag;
                // hasFlag and divisor are both 1 exactly when flag is non-zero, and both 0
                // otherwise.
                if (flag != 0) {
                    int next = stateA + 1;
                    stateB = next % 128;
                    hasFlag = 1;
                } else {
                    hasFlag = 0;
                }
                int divisor;
                if (hasFlag != 0) {
                    int next = stateA + 41;
                    stateB = next % 128;
                    divisor = 1;
                } else {
                    int next = stateA + 19;
                    stateB = next % 128;
                    divisor = 0;
                }
                String methodName;
                if (hasFlag != 0) {
                    int state = LicensingHelper.stateB;
                    int next = state + 1;
                    stateA = next % 128;
                    if (next % 2 == 0) {
                        ((Object) null).hashCode();
                        throw null;
                    }
                    // packed & 0xffffff is never negative, so this test admits only index 0, the
                    // single element of builderMethods.
                    if (methodIndex < 1) {
                        state += 45;
                        int updated = state % 128;
                        stateA = updated;
                        Method method = builderMethods[methodIndex];
                        if (method != null) {
                            updated += 103;
                            stateB = updated % 128;
                            if (updated % 2 != 0) {
                                method.toString();
                                ((Object) null).hashCode();
                                throw null;
                            }
                            // Method.toString gives the full signature, for example modifiers,
                            // return type, class and name.
                            methodName = method.toString();
                        } else {
                            methodName = null;
                        }
                    } else {
                        methodName = null;
                    }
                } else {
                    methodName = null;
                }
                // A null is added whenever the flag was zero or the index fell outside the array.
                methodNames.add(methodName);
                flag += 6;
                // flag is 0..255, so flag+6 is at least 6. The product is non-zero whenever
                // divisor is 1, so construction reaches the client setup only when the top byte of
                // packed is zero.
                if (flag * divisor != 0) {
                    throw new ArithmeticException();
                }
                this.invalidLicense = false;
                OkHttpClient.Builder builder = new OkHttpClient.Builder();
                TimeUnit unit = TimeUnit.SECONDS;
                // The client used by fetchLicense and retry gets a 30-second connect timeout and a
                // 30-second read timeout. Any earlier failure leaves httpClient unset because
                // construction throws first.
                httpClient = builder.connectTimeout(30L, unit).readTimeout(30L, unit).build();
                return;
            }
            // Reached only through the failed label, from the installer or the register and scan
            // calls.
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
     * Creates the shared instance on first use only, so the reflective constructor work runs once
     * per process. Every call then rebinds the context and restores three attempts. It also clears
     * invalidLicense, so an earlier rejection does not block the next getLicense.
     */
    public static LicensingHelper getInstance(Context context) {
        int next = stateB + 67;
        stateA = next % 128;
        if (LicensingHelper.instance == null) {
            LicensingHelper.instance = new LicensingHelper();
            int after = stateB + 49;
            stateA = after % 128;
        }
        LicensingHelper instance = LicensingHelper.instance;
        instance.context = context;
        instance.attemptsLeft = 3;
        instance.invalidLicense = false;
        return instance;
    }

    /**
     * When the native library failed to load, it returns an empty License and reports the load
     * error with code 451. Otherwise it reloads the token, then tries the stored license, and
     * contacts the server only when nothing usable is stored and no rejection has been recorded.
     */
    public License getLicense() {
        int state = LicensingHelper.stateA;
        int next = state + 77;
        stateB = next % 128;
        if (initError == null) {
            state += 27;
            stateB = state % 128;
            // Must precede getCachedLicense, because processLicense passes this token to
            // readLicense.
            token = SecurePreferences.getString(licenseKeyPrefKey, null);
            License license = getCachedLicense();
            // A grace-period refresh inside getCachedLicense can set invalidLicense. In that case
            // no second request is made.
            if (license == null && !invalidLicense) {
                license = fetchLicense(false);
            }
            int after = LicensingHelper.stateA + 39;
            stateB = after % 128;
            if (after % 2 != 0) {
                ((Object) null).hashCode();
                throw null;
            }
            return license;
        }
        License license = new License();
        TelemetryHelper.getInstance(context).trackLicensing(new LicensePayload(initError), "451");
        return license;
    }

    /**
     * Reads the stored license and third-party value. An exception while reading or checking gives
     * null. Both values must be present, and a record that processLicense rejects is removed from
     * storage before null is returned.
     */
    public License getCachedLicense() {
        int next = stateB + 105;
        stateA = next % 128;
        notCached: {
            String cachedLicense;
            String cachedThirdParty;
            if (next % 2 == 0) {
                GlobalHelper.log("Checking cache...");
                try {
                    cachedLicense = SecurePreferences.getString(licensePrefKey, null);
                    cachedThirdParty = SecurePreferences.getString(thirdPartyLicensePrefKey, null);
                } catch (Exception e) {
                    return null;
                }
                int trap = 69 / 0;
                if (cachedLicense == null) {
                    break notCached;
                }
            } else {
                GlobalHelper.log("Checking cache...");
                try {
                    cachedLicense = SecurePreferences.getString(licensePrefKey, null);
                    cachedThirdParty = SecurePreferences.getString(thirdPartyLicensePrefKey, null);
                    if (cachedLicense == null) {
                        break notCached;
                    }
                } catch (Exception e) {
                    return null;
                }
            }
            // A stored license without its third-party value counts as absent, and the stored
            // entries are left as they are.
            if (cachedThirdParty != null) {
                int step = stateA + 37;
                stateB = step % 128;
                License license;
                try {
                    GlobalHelper.log("Found in cache...");
                    // fromCache true and graceRefresh false: nothing is rewritten, and a plain
                    // rejection does not set invalidLicense.
                    license = processLicense(cachedLicense, cachedThirdParty, true, false);
                    if (license == null) {
                        // Clears the token as well, so the next getLicense starts with no stored
                        // token.
                        removeLicense();
                        break notCached;
                    }
                } catch (Exception e) {
                    return null;
                }
                int after = stateB + 85;
                stateA = after % 128;
                if (after % 2 == 0) {
                    int trap = 82 / 0;
                }
                return license;
            }
        }
        try {
            GlobalHelper.log("No valid license found in cache!");
        } catch (Exception ignored) {
        }
        return null;
    }

    /**
     * Clears the license, the token and the third-party value, then reports true. Any exception
     * from SecurePreferences propagates to the caller.
     */
    public boolean removeLicense() {
        int next = stateA + 47;
        stateB = next % 128;
        if (next % 2 != 0) {
            GlobalHelper.log("Removing license from cache...");
        } else {
            GlobalHelper.log("Removing license from cache...");
        }
        SecurePreferences.remove(licensePrefKey);
        SecurePreferences.remove(licenseKeyPrefKey);
        SecurePreferences.remove(thirdPartyLicensePrefKey);
        GlobalHelper.log("License removed");
        return true;
    }

    /**
     * Each loop pass uses one attempt. It reads the license key, calls doAuthAction, posts the
     * JSON payload and returns handleResponse's result. A missing package or a JSON error ends the
     * loop at once with code 452. Any other exception is retried while canRetry allows. For
     * example, starting at 3 attempts, the passes leave 2, 1 and 0, and the third failure is
     * reported and returns null.
     */
    private License fetchLicense(boolean inGracePeriod) {
        Exception fatal;
        while (true) {
            attemptsLeft--;
            GlobalHelper.log("Preparing License request...");
            Exception failure;
            requestFailed: {
                String packageName;
                String licenseKey;
                keyFound: {
                    try {
                        packageName = this.context.getPackageName();
                        // Flag 128 is PackageManager.GET_META_DATA, needed for metaData to be
                        // filled in.
                        Bundle metaData = this.context.getPackageManager().getApplicationInfo(packageName, 128).metaData;
                        String configuredKey = FaceoffLicense.licenseKey;
                        // A key set in FaceoffLicense.licenseKey takes precedence, and the
                        // manifest meta-data is used only when it is null or empty.
                        if (configuredKey == null || configuredKey.isEmpty()) {
                            if (metaData == null || metaData.getString(Constants.LICENSE_KEY_META_DATA) == null) {
                                String message = new StringBuilder("add '").append(Constants.LICENSE_KEY_META_DATA)
                                        .append("' in manifest file").toString();
                                // Caught by the generic handler below, so a missing key also uses
                                // attempts before it is reported.
                                throw new NullPointerException(message);
                            }
                            licenseKey = metaData.getString(Constants.LICENSE_KEY_META_DATA);
                            break keyFound;
                        }
                        licenseKey = FaceoffLicense.licenseKey;
                    } catch (PackageManager.NameNotFoundException ex) {
                        fatal = ex;
                        break;
                    } catch (Exception ex) {
                        failure = ex;
                        break requestFailed;
                    }
                    int next = stateA + 123;
                    stateB = next % 128;
                }
                try {
                    // The device ANDROID_ID with a fixed suffix, together with the package, key
                    // and formatted time, is the input to doAuthAction.
                    String androidId = Settings.Secure.getString(this.context.getContentResolver(), "android_id");
                    String timeStamp = Constants.DATE_FORMAT.format(new Date());
                    // At least two '|' parts are needed. A shorter result throws
                    // ArrayIndexOutOfBoundsException, which is handled like a request failure and
                    // retried.
                    String[] authParts = doAuthAction(licenseKey, packageName,
                            new StringBuilder().append(androidId).append("@0.8.19").toString(), timeStamp).split("\\|");
                    this.token = authParts[0];
                    GlobalHelper.log("Requesting server...");
                    JSONObject payload = new JSONObject();
                    payload.put("key", licenseKey);
                    int fieldOffset = 1 - ExpandableListView.getPackedPositionGroup(0L);
                    char[] fieldChars = {};
                    Object[] fieldName = new Object[1];
                    // The payload field name and, below, the URL are rebuilt by decodeChars, and
                    // both are interned.
                    decodeChars(fieldOffset, fieldChars, fieldName);
                    payload.put(((String) fieldName[0]).intern(), authParts[1]);
                    RequestBody body = RequestBody.create(jsonMediaType, payload.toString());
                    Request.Builder builder = new Request.Builder();
                    int urlOffset = 1 - View.resolveSizeAndState(0, 0, 0);
                    char[] urlChars = {};
                    Object[] url = new Object[1];
                    decodeChars(urlOffset, urlChars, url);
                    Request request = builder.url(((String) url[0]).intern()).post(body).build();
                    Call call = httpClient.newCall(request);
                    // execute blocks the calling thread. handleResponse may reuse the same call
                    // through retry.
                    return handleResponse(call, call.execute(), inGracePeriod);
                } catch (JSONException ex) {
                    fatal = ex;
                    break;
                } catch (Exception ex) {
                    failure = ex;
                }
            }
            // Attempts were already lowered at the top of the pass, so this check sees the
            // remaining budget.
            if (!canRetry()) {
                TelemetryHelper.getInstance(this.context).trackLicensing(new LicensePayload(failure), "452");
                return null;
            }
            GlobalHelper.log("IOException occurred!");
        }
        // Reached only through the break in the catches for a missing package or a JSON error,
        // which skip canRetry.
        TelemetryHelper.getInstance(this.context).trackLicensing(new LicensePayload(fatal), "452");
        int after = stateA + 95;
        stateB = after % 128;
        return null;
    }

    /**
     * A license passes when its status is "success", its check time plus 3 days is still ahead and
     * its expiry is in the future. A missing check time makes Calendar.setTime throw
     * NullPointerException, which gives false.
     */
    private boolean isValid(License license) {
        if (license != null) {
            Date now = new Date();
            Calendar calendar = Calendar.getInstance();
            try {
                calendar.setTime(license.getCheckTimestamp());
            } catch (NullPointerException e) {
                e.printStackTrace();
                return false;
            } catch (Exception e) {
                throw e;
            }
            // Field 5 is Calendar.DATE. For example, a check at noon on the 10th stays valid until
            // noon on the 13th.
            calendar.add(5, 3);
            Date validUntil = calendar.getTime();
            if (license.getStatus().equalsIgnoreCase("success")) {
                int next = stateA + 63;
                stateB = next % 128;
                if (validUntil.after(now) && license.getExpiryTimestamp().after(now)) {
                    int step = stateA + 73;
                    stateB = step % 128;
                    return true;
                }
            }
            return false;
        }
        int next = stateA + 43;
        stateB = next % 128;
        return false;
    }

    /**
     * A successful response body is parsed with Gson into LicenseResponse and handed to
     * processLicense as fresh data. An unsuccessful response is logged. The call is then retried
     * through retry while canRetry holds, and null is returned once attempts run out.
     */
    private License handleResponse(Call call, Response response, boolean inGracePeriod) {
        try {
            int next = stateB + 113;
            stateA = next % 128;
            if (next % 2 == 0) {
                GlobalHelper.log("Checking server response...");
                response.isSuccessful();
                throw null;
            }
            GlobalHelper.log("Checking server response...");
            if (response.isSuccessful()) {
                int step = stateA + 13;
                stateB = step % 128;
                ResponseBody body;
                if (step % 2 != 0) {
                    body = response.body();
                    int trap = 18 / 0;
                    if (body == null) {
                        GlobalHelper.log("Server response is empty!");
                        return null;
                    }
                } else {
                    body = response.body();
                    if (body == null) {
                        GlobalHelper.log("Server response is empty!");
                        return null;
                    }
                }
                // body.string() reads and closes the body, so it can be consumed only once.
                LicenseResponse licenseResponse = new Gson().fromJson(body.string(), LicenseResponse.class);
                return processLicense(licenseResponse.getResponse(), licenseResponse.getSecondaryResponse(), false,
                        inGracePeriod);
            }
            // The error body is read only for logging.
            ResponseBody body = response.body();
            if (body != null) {
                GlobalHelper.log(body.string());
            }
            if (!canRetry()) {
                GlobalHelper.log("Not authorized!");
                int step = stateB + 23;
                stateA = step % 128;
                if (step % 2 == 0) {
                    throw null;
                }
                return null;
            }
            int step = stateA + 107;
            stateB = step % 128;
            License license;
            if (step % 2 != 0) {
                // retry and handleResponse call each other, and each round consults canRetry
                // before going on.
                license = retry(call, inGracePeriod);
                int trap = 63 / 0;
            } else {
                license = retry(call, inGracePeriod);
            }
            return license;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Only reads attemptsLeft and never lowers it. Callers lower it themselves.
     */
    private boolean canRetry() {
        int next = stateA + 85;
        int state = next % 128;
        stateB = state;
        if (attemptsLeft > 0) {
            state += 83;
            stateA = state % 128;
            return true;
        }
        return false;
    }

    /**
     * Cancels the original call and executes a clone of it, because an OkHttp Call can run only
     * once. It updates attemptsLeft before handing the new response back to handleResponse. An
     * IOException from execute propagates to fetchLicense, where it uses another attempt.
     */
    private License retry(Call call, boolean inGracePeriod) throws IOException {
        int next = stateA + 5;
        stateB = next % 128;
        Response response;
        int remaining;
        if (next % 2 != 0) {
            GlobalHelper.log("Retrying to fetch license from server... ");
            call.cancel();
            response = call.clone().execute();
            remaining = attemptsLeft << 1;
        } else {
            GlobalHelper.log("Retrying to fetch license from server... ");
            call.cancel();
            response = call.clone().execute();
            remaining = attemptsLeft - 1;
        }
        attemptsLeft = remaining;
        License license = handleResponse(call, response, inGracePeriod);
        int after = stateA + 59;
        stateB = after % 128;
        return license;
    }

    /**
     * Decodes the license with the current token and splits it on '|'. It needs more than five
     * parts with part 0 equal to "success". A license that passes isValid is stored (unless it
     * came from cache without a refresh) and reported. A cached one that only passes the 7-day
     * grace check triggers a refresh through fetchLicense(true). Rejections from the server or a
     * refresh set invalidLicense.
     */
    private License processLicense(String encodedLicense, String thirdPartyLicense, boolean fromCache,
                                   boolean graceRefresh) {
        GlobalHelper.log("Reading license...");
        String decoded = readLicense(this.token, encodedLicense);
        // A null decode returns null at once, without telemetry and without marking the license
        // invalid.
        if (decoded != null) {
            int next = stateA + 125;
            stateB = next % 128;
            String[] parts;
            malformed: {
                if (next % 2 != 0) {
                    parts = decoded.split("\\|");
                    int trap = 71 / 0;
                    if (parts == null) {
                        break malformed;
                    }
                } else {
                    parts = decoded.split("\\|");
                    if (parts == null) {
                        break malformed;
                    }
                }
                // parts[0] is the status. License(parts) reads the remaining fields, so at least
                // six are required.
                if (parts.length > 5 && parts[0].equalsIgnoreCase("success")) {
                    License license = new License(parts);
                    if (isValid(license)) {
                        int step = stateB + 37;
                        stateA = step % 128;
                        if (step % 2 == 0) {
                            ((Object) null).hashCode();
                            throw null;
                        }
                        try {
                            // Stores fresh or refreshed data. The old entries are removed first,
                            // then the license, token and third-party value are written together
                            // so a later cache read decodes with the matching token.
                            if (!fromCache || graceRefresh) {
                                SecurePreferences.remove(licensePrefKey);
                                SecurePreferences.remove(thirdPartyLicensePrefKey);
                                SecurePreferences.putString(licensePrefKey, encodedLicense);
                                SecurePreferences.putString(licenseKeyPrefKey, this.token);
                                SecurePreferences.putString(thirdPartyLicensePrefKey, thirdPartyLicense);
                            }
                            // Grace refreshes are reported by the outer grace branch, so no
                            // telemetry is sent here for them.
                            if (!graceRefresh) {
                                GlobalHelper.log("Authorized!");
                                TelemetryHelper.getInstance(context)
                                        .trackLicensing(new LicensePayload(license, fromCache, true, false), "201");
                            }
                            return license;
                        } catch (SecureStorageException e) {
                            TelemetryHelper.getInstance(context).trackLicensing(new LicensePayload(e), "452");
                            e.printStackTrace();
                            return null;
                        }
                    }
                    // Runs only for cached licenses, because a fresh license outside isValid goes
                    // straight to rejection.
                    if (fromCache && isInGracePeriod(license)) {
                        int step = stateB + 7;
                        stateA = step % 128;
                        License refreshed;
                        refreshedFound: {
                            if (step % 2 == 0) {
                                GlobalHelper.log("In grace period");
                                // This nested fetch runs with graceRefresh set, so its result is
                                // stored and a rejection sets invalidLicense.
                                refreshed = fetchLicense(true);
                                if (refreshed != null) {
                                    break refreshedFound;
                                }
                            } else {
                                GlobalHelper.log("In grace period");
                                refreshed = fetchLicense(true);
                                if (refreshed != null) {
                                    break refreshedFound;
                                }
                            }
                            // With no refreshed license and no rejection, for example after
                            // network failures, the cached license is still accepted during grace.
                            if (!invalidLicense) {
                                GlobalHelper.log("Authorized in Grace!");
                                TelemetryHelper.getInstance(context)
                                        .trackLicensing(new LicensePayload(license, fromCache, true, true), "201");
                                return license;
                            }
                        }
                        // The nested fetch rejected the license, so the cached one is not
                        // returned.
                        if (invalidLicense) {
                            return null;
                        }
                        TelemetryHelper.getInstance(context)
                                .trackLicensing(new LicensePayload(refreshed, false, isValid(refreshed), false), "201");
                        return refreshed;
                    }
                    GlobalHelper.log("Invalid license!");
                    // Only fresh or refreshed data is reported and marked invalid. A plain cache
                    // read returns null quietly, and getCachedLicense then removes the stored
                    // record.
                    if (!fromCache || graceRefresh) {
                        TelemetryHelper.getInstance(context)
                                .trackLicensing(new LicensePayload(license, fromCache, false, false), "201");
                        invalidLicense = true;
                    }
                    int step = stateA + 109;
                    stateB = step % 128;
                    return null;
                }
            }
            // Reached when there are five or fewer parts or the status is not "success". parts[1]
            // is logged and sent with code 453 as the server's message.
            GlobalHelper.log(parts[1]);
            if (!fromCache || graceRefresh) {
                TelemetryHelper.getInstance(context).trackLicensing(new LicensePayload(parts[1]), "453");
                invalidLicense = true;
            }
        }
        return null;
    }

    /**
     * Like isValid but with 7 days. For example, a license checked on the 1st is in grace until
     * the same time on the 8th, provided its status is "success" and its expiry is still ahead.
     */
    private boolean isInGracePeriod(License license) {
        int next = stateB + 77;
        stateA = next % 128;
        if (license != null) {
            Date now = new Date();
            Calendar calendar = Calendar.getInstance();
            try {
                calendar.setTime(license.getCheckTimestamp());
            } catch (NullPointerException e) {
                e.printStackTrace();
                return false;
            }
            calendar.add(5, 7);
            Date graceEnd = calendar.getTime();
            if (license.getStatus().equalsIgnoreCase("success") && graceEnd.after(now)
                    && license.getExpiryTimestamp().after(now)) {
                return true;
            }
            int step = stateB + 43;
            stateA = step % 128;
            if (step % 2 == 0) {
                ((Object) null).hashCode();
                throw null;
            }
            return false;
        }
        return false;
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased, so any Throwable, checked or not, leaves without a throws
        // clause. The declared RuntimeException return lets callers write "throw rethrow(e)", so
        // the compiler sees every path end.
        throw (T) thrown;
    }
}
