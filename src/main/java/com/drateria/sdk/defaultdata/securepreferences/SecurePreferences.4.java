/*
 * Keeps SharedPreferences values encrypted with an AES key, and keeps that AES key itself wrapped
 * by a master entry held in the Android keystore. Reads hash the preference name, fetch the stored
 * text from a delegate preferences object and decrypt it. getOrCreateKey reads the wrapped AES key
 * from the delegate under a fixed hashed name and either unwraps it or has createAesKey generate,
 * wrap and store a new one. Before each wrap, createAesKey runs a chain of reflective lookups
 * whose long result decides whether key creation goes on or throws. Two static counters, flowState
 * and flowCounter, are rewritten by many steps, and their parity picks which branch runs.
 */
package com.drateria.sdk.defaultdata.securepreferences;

import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.Base64;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;
import android.widget.Toast;
import java.io.IOException;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.nio.ByteBuffer;
import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.security.spec.AlgorithmParameterSpec;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import javax.crypto.Cipher;
import javax.crypto.KeyGenerator;
import javax.crypto.SecretKey;
import javax.crypto.spec.GCMParameterSpec;

import reflect.MethodLookup;

/**
 * Implements SharedPreferences by storing hashed names and encrypted values in the delegate. The
 * AES key comes from getOrCreateKey, so that method must have succeeded before any value can be
 * decrypted.
 */
public class SecurePreferences implements SharedPreferences {
    /**
     * Byte table read only at fixed indexes (7, 10 and 11, some negated) to seed decodeMemberName.
     * Each resolved name is passed to MethodLookup.resolveMember.
     */
    private static final byte[] memberNameData;
    /**
     * Byte table read only at fixed indexes (2, 13, 14, 19, 30 and 36) to seed decodeName. Those
     * calls yield the class and method names that build the one-element Method arrays handed to
     * the long-returning lookup.
     */
    private static final byte[] nameData;
    // Branch state shared by the flattened control flow.
    private static int flowState;
    /**
     * Partner of flowState. Each step adds a constant to one counter and stores the sum modulo 128
     * in the other, so both stay within 0 to 127. The parity of that sum then chooses a branch.
     */
    private static int flowCounter;
    /**
     * Backing preferences that hold the real entries. Names are stored hashed through
     * hashPreferenceKey and values are stored encrypted, so entries are not readable by their
     * plain names.
     */
    private final SharedPreferences mDelegate;

    /**
     * Returns the decrypted value stored for a plain preference name, or null when no entry exists
     * under its hashed name. Checked crypto and I/O failures are turned into an unchecked
     * SecurityException.
     */
    private String getDecrypted(String key) {
        try {
            // Holds the instance lock while reading and decrypting, so this step cannot interleave
            // with other code that synchronizes on the same instance.
            synchronized (SecurePreferences.this) {
                // The lookup uses the hash of the name, never the name itself. This matches how
                // entries are written under hashPreferenceKey, as the key entry is at the end of
                // createAesKey.
                final String raw = this.mDelegate.getString(SecurePreferences.hashPreferenceKey(key), null);
                // A missing entry short-circuits to null without calling decrypt, so an absent key
                // never raises a decryption error.
                return raw == null ? null : SecurePreferences.this.decrypt(raw);
            }
        } catch (final GeneralSecurityException | IOException e) {
            // The message carries the plain name, not its hash, and the original exception is kept
            // as the cause.
            throw new SecurityException("Decryption failed for key=" + key, e);
        }
    }

    /**
     * Builds GCM parameters for the given IV with a fixed 128-bit authentication tag. The same tag
     * length must be used on both encrypt and decrypt for the tag check to pass.
     */
    private AlgorithmParameterSpec getAlgorithmParameterSpec(byte[] iv) {
        int i = 2 % 2;
        GCMParameterSpec spec = new GCMParameterSpec(128, iv);
        // Only an even sum reaches the return. For example, flowCounter 1 gives 112, so the spec
        // is returned, while flowCounter 0 gives 111, which is odd, so a NullPointerException is
        // thrown instead.
        int next = flowCounter + 111;
        flowState = next % 128;
        if (next % 2 != 0) {
            throw null;
        }
        return spec;
    }

    /**
     * Returns the AES key used for values, taking it from storage when a wrapped copy exists and
     * otherwise creating and storing one. Checked keystore and crypto errors from the calls inside
     * propagate to the caller.
     */
    private static SecretKey getOrCreateKey(final SharedPreferences preferences, final String alias) throws GeneralSecurityException, IOException {
        int i = 2 % 2;
        int state = flowCounter + 63;
        flowState = state % 128;
        // An even sum takes the real lookup path. An odd sum takes the branch at the end, which
        // always throws.
        if (state % 2 == 0) {
            // The keystore must be loaded before use. For the Android keystore, load takes a null
            // parameter because the store lives in the system, not in a stream.
            final KeyStore keyStore = KeyStore.getInstance("AndroidKeyStore");
            keyStore.load(null);
            // Fetches the master entry for the alias with no protection parameter. The result is
            // handed to createAesKey or getAesKey as is, and each decides from its type how to
            // wrap or unwrap.
            final KeyStore.Entry masterKeyEntry = keyStore.getEntry(alias, null);
            // The fixed entry name is hashed the same way as at the end of createAesKey, which is
            // where the wrapped key is written. Changing either side alone would make every call
            // create a fresh key.
            final String aesKeyEntry = preferences.getString(SecurePreferences.hashPreferenceKey("__com.drateria.sdk.preferences.secure.key__"), null);
            // No stored key means this is the first use, or the stored entry was removed, so a new
            // key is created and persisted.
            if (aesKeyEntry == null) {
                int next = flowCounter + 105;
                flowState = next % 128;
                // On an odd sum, createAesKey still runs and writes a new wrapped key to the
                // preferences, and only then is the NullPointerException thrown. The stored key
                // therefore exists even though the caller receives an exception.
                if (next % 2 != 0) {
                    createAesKey(preferences, masterKeyEntry);
                    throw null;
                }
                return createAesKey(preferences, masterKeyEntry);
            }
            // The stored Base64 text and the master entry go to getAesKey, which produces the AES
            // key for the existing stored data. After that, flowCounter is advanced from
            // flowState, but its parity is not used.
            SecretKey aesKey = getAesKey(aesKeyEntry, masterKeyEntry);
            int next = flowState + 33;
            flowCounter = next % 128;
            int parity = next % 2;
            return aesKey;
        }
        // This branch repeats the keystore and preference reads for their side effects only, then
        // ends in a NullPointerException from calling hashCode on null. It never returns a key.
        final KeyStore keyStore = KeyStore.getInstance("AndroidKeyStore");
        keyStore.load(null);
        keyStore.getEntry(alias, null);
        preferences.getString(SecurePreferences.hashPreferenceKey("__com.drateria.sdk.preferences.secure.key__"), null);
        ((Object) null).hashCode();
        throw null;
    }

    // Generates a 256-bit AES key, wraps it with the master key entry and stores it in the preferences.
    private static SecretKey createAesKey(final SharedPreferences preferences, final KeyStore.Entry masterKeyEntry) throws GeneralSecurityException {
        // Every exception in the body, checked or not, reaches the catch at the end and is passed
        // to rethrow. This lets the method declare only GeneralSecurityException.
        try {
            int i = 2 % 2;
            // Decodes the name of the class whose no-argument methods are later invoked on each
            // candidate Method. Both scan loops reuse this one value through Class.forName.
            int memberClassId = 1493 - KeyEvent.keyCodeFromString("");
            char[] memberClassChars = {};
            Object[] memberClassOut = new Object[1];
            decodeString(memberClassId, memberClassChars, memberClassOut);
            String memberClassName = (String) memberClassOut[0];
            // The key is generated in memory and only ever leaves this method wrapped. The plain
            // key is what the method returns for immediate use.
            final KeyGenerator keyGen = KeyGenerator.getInstance("AES");
            keyGen.init(256);
            final SecretKey aesKey = keyGen.generateKey();
            final List<String> methodNames = new ArrayList<>();
            // Decodes the class name from three bytes of nameData. The second lookup near the wrap
            // step decodes the class from the same three indexes.
            byte[] nameBytes = nameData;
            byte classSeed = (byte) -nameBytes[13];
            byte classSpan = (byte) nameBytes[36];
            byte classBase = (byte) nameBytes[2];
            Object[] classNameOut = new Object[1];
            decodeName(classSeed, classSpan, classBase, classNameOut);
            // Class.forName and getMethod throw checked reflective exceptions when a decoded name
            // is not present. These end up in the outer catch and abort key creation before
            // anything is stored.
            Class<?> targetClass = Class.forName((String) classNameOut[0]);
            byte methodSeed = (byte) -nameBytes[14];
            byte methodSpan = (byte) nameBytes[30];
            Object[] methodNameOut = new Object[1];
            decodeName(methodSeed, methodSpan, (byte) methodSpan, methodNameOut);
            // getMethod finds only public methods, here one that takes a single String. The
            // resulting one-element array is the Method[] argument given to the long-returning
            // lookup further down.
            Method[] targetMethods = {targetClass.getMethod((String) methodNameOut[0], String.class)};
            // Looks up a cached static Field by its numeric id. A null result means it has not
            // been resolved yet, and the block below resolves it with the same id.
            Object cachedMember = MethodLookup.getCachedField(-1659296527);
            if (cachedMember == null) {
                // The class index, length and key are computed from fixed bases plus terms from
                // platform calls on empty strings or zero arguments. All of them go to
                // resolveMember together with the decoded member name.
                int classIndex = TextUtils.getCapsMode("", 0, 0) + 436;
                int classLength = (ViewConfiguration.getFadingEdgeLength() >> 16) + 6;
                long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                char classKey = (char) (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1);
                byte[] memberData = memberNameData;
                byte memberSeed = (byte) memberData[7];
                byte memberBound = (byte) memberData[10];
                Object[] memberNameOut = new Object[1];
                decodeMemberName(memberSeed, (byte) memberSeed, memberBound, memberNameOut);
                cachedMember = MethodLookup.resolveMember(classIndex, classLength, classKey, 594887023, false, (String) memberNameOut[0], null);
            }
            Throwable failure;
            // Any failure raised by a reflective invoke inside this block is stored in failure and
            // breaks out here. Control then jumps to the cause-unwrapping after the block instead
            // of reaching the key wrap.
            body: {
                // The cached static field holds the Method chosen by an earlier scan. The scan
                // runs only while it is null, so once it is set, later calls skip straight to the
                // lookup.
                if (((Field) cachedMember).get(null) == null) {
                    float minVolume = AudioTrack.getMinVolume();
                    // getDeclaredMethods returns every method the resolved class declares, private
                    // ones included, but no inherited ones. Only these are candidates.
                    Method[] declaredMethods = ((Class) MethodLookup.resolveClass(436
                            - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1), TextUtils.indexOf("", '0', 0) + 7,
                            (char) Color.argb(0, 0, 0, 0))).getDeclaredMethods();
                    int length = declaredMethods.length;
                    int next = flowCounter + 99;
                    flowState = next % 128;
                    int parity = next % 2;
                    int index = 0;
                    // Scans candidates in array order and stops at the first that passes every
                    // check. If none passes, the loop ends and the field stays null.
                    while (index < length) {
                        Method method = declaredMethods[index];
                        Throwable lookupError;
                        // Failures while inspecting one candidate break out of this label into the
                        // code below. That code rethrows the failure's cause if it has one, and
                        // otherwise the failure itself.
                        inspect: {
                            boolean booleanValue;
                            try {
                                Class<?> memberClass = Class.forName(memberClassName);
                                int flagsGetterId = 39292 - android.os.Process.getGidForName("");
                                char[] flagsGetterChars = {};
                                Object[] flagsGetterOut = new Object[1];
                                decodeString(flagsGetterId, flagsGetterChars, flagsGetterOut);
                                // Calls a no-argument int getter from memberClassName on the
                                // candidate Method. The int becomes the single argument of the
                                // static check called next.
                                Object[] flagsArgs = {((Integer) memberClass.getMethod((String) flagsGetterOut[0], null).invoke(method, null))
                                        .intValue()};
                                int checkerClassId = 2953 - (ViewConfiguration.getScrollDefaultDelay() >> 16);
                                char[] checkerClassChars = {};
                                Object[] checkerClassOut = new Object[1];
                                decodeString(checkerClassId, checkerClassChars, checkerClassOut);
                                Class<?> checkerClass = Class.forName((String) checkerClassOut[0]);
                                int checkId = 46261 - TextUtils.getTrimmedLength("");
                                char[] checkChars = {};
                                Object[] checkOut = new Object[1];
                                decodeString(checkId, checkChars, checkOut);
                                // A static method taking an int decides, from that value, whether
                                // the candidate is considered at all. A false result moves on to
                                // the next index.
                                booleanValue = (Boolean) checkerClass.getMethod((String) checkOut[0], int.class).invoke(null, flagsArgs);
                            } catch (Throwable thrown) {
                                lookupError = thrown;
                                break inspect;
                            }
                            if (booleanValue) {
                                int step = flowState + 9;
                                flowCounter = step % 128;
                                int stepParity = step % 2;
                                Class<Long> longType = long.class;
                                Object returnType;
                                try {
                                    Class<?> memberClass = Class.forName(memberClassName);
                                    int returnTypeId = 56393 - (android.os.Process.getThreadPriority(0) + 20 >> 6);
                                    char[] returnTypeChars = {};
                                    Object[] returnTypeOut = new Object[1];
                                    decodeString(returnTypeId, returnTypeChars, returnTypeOut);
                                    returnType = memberClass.getMethod((String) returnTypeOut[0], null).invoke(method, null);
                                } catch (Throwable thrown) {
                                    lookupError = thrown;
                                    break inspect;
                                }
                                // A candidate must return a primitive long. Comparing against
                                // long.class rejects the boxed Long.
                                if (longType.equals(returnType)) {
                                    Object[] paramTypes;
                                    try {
                                        Class<?> memberClass = Class.forName(memberClassName);
                                        int paramTypesId = TextUtils.indexOf("", '0', 0, 0) + 56334;
                                        char[] paramTypesChars = {};
                                        Object[] paramTypesOut = new Object[1];
                                        decodeString(paramTypesId, paramTypesChars, paramTypesOut);
                                        paramTypes = (Object[]) memberClass.getMethod((String) paramTypesOut[0], null).invoke(method, null);
                                    } catch (Throwable thrown) {
                                        lookupError = thrown;
                                        break inspect;
                                    }
                                    // Exactly two parameters are required. The next condition
                                    // demands a long first and a memberClassName instance second.
                                    if (paramTypes.length == 2) {
                                        int check = flowCounter + 95;
                                        flowState = check % 128;
                                        // Both arms of the conditional run the same comparison, so
                                        // only flowState changes here, and the parity has no
                                        // effect on which candidates match.
                                        if ((check % 2 != 0 ? long.class.equals(paramTypes[0]) : long.class.equals(paramTypes[0]))
                                                && Class.forName(memberClassName).equals(paramTypes[1])) {
                                            int branch = flowCounter + 29;
                                            flowState = branch % 128;
                                            // An odd sum stores the candidate and calls the
                                            // invoker with 1L. An even sum falls through to the
                                            // equivalent code below, which passes 0L.
                                            if (branch % 2 != 0) {
                                                Object cachedField = MethodLookup.getCachedField(-1659296527);
                                                if (cachedField == null) {
                                                    int classIndex = Drawable.resolveOpacity(0, 0) + 436;
                                                    long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0,
                                                            0);
                                                    int classLength = (packedPositionForChild < 0L ? -1
                                                            : packedPositionForChild == 0L ? 0 : 1) + 7;
                                                    char classKey = (char) (ExpandableListView.getPackedPositionChild(0L) + 1);
                                                    byte[] memberData = memberNameData;
                                                    byte memberSeed = (byte) memberData[7];
                                                    byte memberBound = (byte) memberData[10];
                                                    Object[] memberNameOut = new Object[1];
                                                    decodeMemberName(memberSeed, (byte) memberSeed, memberBound, memberNameOut);
                                                    cachedField = MethodLookup.resolveMember(classIndex, classLength, classKey, 594887023, false,
                                                            (String) memberNameOut[0], null);
                                                }
                                                ((Field) cachedField).set(null, method);
                                                // Reads the field back through the cache rather than
                                                // reusing the candidate variable. The invoker
                                                // therefore receives exactly what the static field
                                                // now holds.
                                                Object storedField = MethodLookup.getCachedField(-1659296527);
                                                if (storedField == null) {
                                                    int classIndex = TextUtils.getOffsetBefore("", 0) + 436;
                                                    int classLength = ExpandableListView.getPackedPositionGroup(0L) + 6;
                                                    char classKey = (char) (48 - AndroidCharacter.getMirror('0'));
                                                    byte[] memberData = memberNameData;
                                                    byte memberSeed = (byte) memberData[7];
                                                    byte memberBound = (byte) memberData[10];
                                                    Object[] memberNameOut = new Object[1];
                                                    decodeMemberName(memberSeed, (byte) memberSeed, memberBound, memberNameOut);
                                                    storedField = MethodLookup.resolveMember(classIndex, classLength, classKey, 594887023, false,
                                                            (String) memberNameOut[0], null);
                                                }
                                                Object storedMethod = ((Field) storedField).get(null);
                                                try {
                                                    // Argument order matters for the invoker's (long,
                                                    // Method) signature: slot 0 is the long flag and
                                                    // slot 1 is the stored Method.
                                                    Object[] callArgs = new Object[2];
                                                    callArgs[1] = storedMethod;
                                                    callArgs[0] = 1L;
                                                    Object[] invokeArgs = callArgs;
                                                    // The invoker is resolved once under its own id and
                                                    // then cached. A null cache entry triggers
                                                    // resolveMember with the (long, Method) parameter
                                                    // types.
                                                    Object invoker = MethodLookup.getCachedField(1304646653);
                                                    if (invoker == null) {
                                                        long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                                                        int classIndex = 437 - (elapsedCpuTime < 0L ? -1
                                                                : elapsedCpuTime == 0L ? 0 : 1);
                                                        int classLength = View.resolveSizeAndState(0, 0, 0) + 6;
                                                        float scrollFriction = ViewConfiguration.getScrollFriction();
                                                        char classKey = (char) ((scrollFriction > 0.0F ? 1
                                                                : scrollFriction == 0.0F ? 0 : -1) - 1);
                                                        byte[] memberData = memberNameData;
                                                        byte memberSeed = (byte) -memberData[10];
                                                        byte memberBound = (byte) -memberData[11];
                                                        Object[] memberNameOut = new Object[1];
                                                        decodeMemberName(memberSeed, (byte) memberSeed, memberBound, memberNameOut);
                                                        invoker = MethodLookup.resolveMember(classIndex, classLength, classKey, -206621085, false,
                                                                (String) memberNameOut[0], new Class[]{long.class, Method.class});
                                                    }
                                                    ((Long) ((Method) invoker).invoke(null, invokeArgs)).longValue();
                                                    // The first matching candidate ends the whole scan,
                                                    // so any later candidates that would also match are
                                                    // never stored.
                                                    break;
                                                } catch (Throwable thrown) {
                                                    // A failure inside the invoke is recorded and aborts
                                                    // key creation through the unwrapping at the end of
                                                    // the method.
                                                    failure = thrown;
                                                    break body;
                                                }
                                            }
                                            // This is the even-parity path. It performs the same
                                            // store and read-back as above but passes 0L to the
                                            // invoker.
                                            Object cachedField = MethodLookup.getCachedField(-1659296527);
                                            if (cachedField == null) {
                                                int classIndex = TextUtils.getTrimmedLength("") + 436;
                                                int classLength = 6 - View.getDefaultSize(0, 0);
                                                long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                                                char classKey = (char) (1 - (globalActionKeyTimeout < 0L ? -1
                                                        : globalActionKeyTimeout == 0L ? 0 : 1));
                                                byte[] memberData = memberNameData;
                                                byte memberSeed = (byte) memberData[7];
                                                byte memberBound = (byte) memberData[10];
                                                Object[] memberNameOut = new Object[1];
                                                decodeMemberName(memberSeed, (byte) memberSeed, memberBound, memberNameOut);
                                                cachedField = MethodLookup.resolveMember(classIndex, classLength, classKey, 594887023, false,
                                                        (String) memberNameOut[0], null);
                                            }
                                            ((Field) cachedField).set(null, method);
                                            Object storedField = MethodLookup.getCachedField(-1659296527);
                                            if (storedField == null) {
                                                int classIndex = TextUtils.lastIndexOf("", '0', 0) + 437;
                                                int classLength = 6 - Color.red(0);
                                                long uptimeMillis = SystemClock.uptimeMillis();
                                                char classKey = (char) ((uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1)
                                                        - 1);
                                                byte[] memberData = memberNameData;
                                                byte memberSeed = (byte) memberData[7];
                                                byte memberBound = (byte) memberData[10];
                                                Object[] memberNameOut = new Object[1];
                                                decodeMemberName(memberSeed, (byte) memberSeed, memberBound, memberNameOut);
                                                storedField = MethodLookup.resolveMember(classIndex, classLength, classKey, 594887023, false,
                                                        (String) memberNameOut[0], null);
                                            }
                                            Object storedMethod = ((Field) storedField).get(null);
                                            try {
                                                Object[] callArgs = new Object[2];
                                                callArgs[1] = storedMethod;
                                                callArgs[0] = 0L;
                                                Object[] invokeArgs = callArgs;
                                                Object invoker = MethodLookup.getCachedField(1304646653);
                                                if (invoker == null) {
                                                    int classIndex = 436 - Drawable.resolveOpacity(0, 0);
                                                    long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                                                    int classLength = 7 - (currentThreadTimeMillis < -1L ? -1
                                                            : currentThreadTimeMillis == -1L ? 0 : 1);
                                                    char classKey = (char) (ViewConfiguration.getEdgeSlop() >> 16);
                                                    byte[] memberData = memberNameData;
                                                    byte memberSeed = (byte) -memberData[10];
                                                    byte memberBound = (byte) -memberData[11];
                                                    Object[] memberNameOut = new Object[1];
                                                    decodeMemberName(memberSeed, (byte) memberSeed, memberBound, memberNameOut);
                                                    invoker = MethodLookup.resolveMember(classIndex, classLength, classKey, -206621085, false,
                                                            (String) memberNameOut[0], new Class[]{long.class, Method.class});
                                                }
                                                ((Long) ((Method) invoker).invoke(null, invokeArgs)).longValue();
                                                break;
                                            } catch (Throwable thrown) {
                                                failure = thrown;
                                                break body;
                                            }
                                        }
                                    }
                                }
                            }
                            // Reached when a candidate fails a check without throwing. The scan
                            // moves to the next declared method.
                            index++;
                            continue;
                        }
                        // Method.invoke wraps exceptions thrown by the target in
                        // InvocationTargetException, so the cause is thrown in preference to the
                        // wrapper when one exists.
                        Throwable cause = lookupError.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw lookupError;
                    }
                }
                // Runs whether or not the scan found anything. If the field is still null,
                // currentMethod is null and is passed on as is.
                Object resolvedField = MethodLookup.getCachedField(-1659296527);
                if (resolvedField == null) {
                    float length = PointF.length(0.0F, 0.0F);
                    int classIndex = (length > 0.0F ? 1 : length == 0.0F ? 0 : -1) + 436;
                    long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                    int classLength = 7 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1);
                    long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                    char classKey = (char) ((globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1) - 1);
                    byte[] memberData = memberNameData;
                    byte memberSeed = (byte) memberData[7];
                    byte memberBound = (byte) memberData[10];
                    Object[] memberNameOut = new Object[1];
                    decodeMemberName(memberSeed, (byte) memberSeed, memberBound, memberNameOut);
                    resolvedField = MethodLookup.resolveMember(classIndex, classLength, classKey, 594887023, false, (String) memberNameOut[0], null);
                }
                Object currentMethod = ((Field) resolvedField).get(null);
                long lookupResult;
                try {
                    // The current field value is handed to a static method that takes one Object.
                    // This call happens before the long-returning lookup, and the two run in that
                    // order.
                    Object[] registerArgs = {currentMethod};
                    Object register = MethodLookup.getCachedField(-1414347526);
                    if (register == null) {
                        long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                        int classIndex = (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1) + 435;
                        int classLength = -16777210 - Color.rgb(0, 0, 0);
                        char classKey = (char) TextUtils.getOffsetBefore("", 0);
                        byte[] memberData = memberNameData;
                        byte memberSeed = (byte) -memberData[10];
                        byte memberBound = (byte) -memberData[11];
                        Object[] memberNameOut = new Object[1];
                        decodeMemberName(memberSeed, (byte) (memberSeed + 1), memberBound, memberNameOut);
                        register = MethodLookup.resolveMember(classIndex, classLength, classKey, 366911844, false, (String) memberNameOut[0],
                                new Class[]{Object.class});
                    }
                    ((Method) register).invoke(null, registerArgs);
                    // The lookup takes (int, Method[], List) and receives 0, the one-element
                    // targetMethods array and null. It returns a boxed Long that steers the rest
                    // of the method.
                    Object[] lookupArgs = new Object[3];
                    lookupArgs[2] = null;
                    lookupArgs[1] = targetMethods;
                    lookupArgs[0] = 0;
                    Object[] lookupCallArgs = lookupArgs;
                    Object lookup = MethodLookup.getCachedField(920929823);
                    if (lookup == null) {
                        int classIndex = TextUtils.indexOf("", '0', 0) + 524;
                        int classLength = 3 - (ViewConfiguration.getKeyRepeatTimeout() >> 16);
                        long elapsedRealtime = SystemClock.elapsedRealtime();
                        char classKey = (char) ((elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) + 7704);
                        byte[] memberData = memberNameData;
                        byte memberSeed = (byte) -memberData[10];
                        byte memberBound = (byte) -memberData[11];
                        Object[] memberNameOut = new Object[1];
                        decodeMemberName(memberSeed, (byte) (memberSeed + 1), memberBound, memberNameOut);
                        lookup = MethodLookup.resolveMember(classIndex, classLength, classKey, -2004343935, false, (String) memberNameOut[0],
                                new Class[]{int.class, Method[].class, List.class});
                    }
                    // Unboxing a null return would throw a NullPointerException. That exception
                    // would be caught just below and recorded as failure.
                    lookupResult = (Long) ((Method) lookup).invoke(null, lookupCallArgs);
                } catch (Throwable thrown) {
                    failure = thrown;
                    break body;
                }
                // Combines lookupResult with fixed constants and the low 32 bits of uptimeMillis
                // through mixed bitwise and arithmetic terms. Only the 32-bit value packed from it
                // below decides whether key creation goes on.
                long base = -141074628;
                int uptime = (int) SystemClock.uptimeMillis();
                long coefficient = 503;
                long negCoefficient = -502;
                long merged = base | lookupResult;
                long allOnes = -1;
                long invertedBase = base ^ allOnes;
                SecretKey keyToWrap = aesKey;
                long uptimeLong = uptime;
                long partial = invertedBase | uptimeLong ^ allOnes;
                long complement = (merged | uptimeLong) ^ allOnes;
                long mixed = coefficient * base + coefficient * lookupResult + negCoefficient * merged
                        + negCoefficient * ((invertedBase | lookupResult ^ allOnes) ^ allOnes | partial ^ allOnes | complement)
                        + 502 * (complement | (lookupResult | partial) ^ allOnes) + -1966527209;
                // The high and low halves of mixed are each masked by expressions built from the
                // caller's uid and the low 32 bits of elapsedRealtime, then ORed into one int.
                int myUid = android.os.Process.myUid();
                int realtime = (int) SystemClock.elapsedRealtime();
                int invertedRealtime = ~realtime;
                int packed = (int) (long) ((int) (mixed >> 32) & (~(0xbdf65dbf | myUid) | 0x1000080a) * 449 + 1655214166
                        + (~(~myUid | 0xbdf65dbf) | 0x1000080a) * 449 | (int) mixed & -1738041619
                        + (~(0x30ccb1e4 | invertedRealtime) | 0xcb224c1a | ~(0x24dda3c5 | invertedRealtime)) * -1136
                        + (~(0x30ccb1e4 | realtime) | ~(0x24dda3c5 | realtime) | ~(0xdf335e3b | invertedRealtime)) * -568
                        + (~(realtime | 0x34ddb3e5) | (~(invertedRealtime | 0xdb225c3a) | ~(0xcf334e1b | invertedRealtime))) * 568);
                // The unsigned shift keeps high between 0 and 255, and slot keeps the low 24 bits.
                // For example, packed 0x01000005 gives high 1 and slot 5, while packed 0x00000000
                // gives high 0 and slot 0.
                int high = packed >>> 24;
                int slot = packed & 0xffffff;
                int hasHigh;
                if (high != 0) {
                    hasHigh = 1;
                } else {
                    hasHigh = 0;
                }
                String methodName;
                // hasHigh ^ 1 is 0 only when hasHigh is 1, so a method description is taken only
                // when the top byte is nonzero and slot is 0, the one valid index into
                // targetMethods.
                if ((hasHigh ^ 1) == 0 && slot < 1) {
                    int pick = flowCounter + 121;
                    flowState = pick % 128;
                    // On an odd sum, the array element is read and a NullPointerException follows,
                    // so only the even path can produce a description.
                    if (pick % 2 != 0) {
                        Method picked = targetMethods[slot];
                        throw null;
                    }
                    Method picked = targetMethods[slot];
                    if (picked != null) {
                        methodName = picked.toString();
                    } else {
                        methodName = null;
                    }
                } else {
                    methodName = null;
                }
                methodNames.add(methodName);
                // Key creation goes on only when the top byte is zero. When it is nonzero, high +
                // 6 lies between 7 and 261, the product with hasHigh is nonzero, and a
                // RuntimeException with message "0" is thrown. When it is zero, hasHigh is 0 and
                // the product is 0.
                high += 6;
                if (high * hasHigh != 0) {
                    throw new RuntimeException("0");
                }
                SecretKey resultKey;
                final byte[] wrappedKey;
                // The shape of the wrapped key depends on the master entry type: RSA wrapping for
                // a private key entry, or AES-GCM encryption with a stored IV for a secret key
                // entry. getAesKey has to read back whichever form was written.
                if (masterKeyEntry instanceof KeyStore.PrivateKeyEntry) {
                    final Cipher cipher = Cipher
                            .getInstance("RSA/ECB/PKCS1Padding");
                    // Mode 3 is Cipher.WRAP_MODE. Wrapping uses the public key from the entry's
                    // certificate, so only the keystore's private key can unwrap the result.
                    cipher.init(3, ((KeyStore.PrivateKeyEntry) masterKeyEntry).getCertificate().getPublicKey());
                    resultKey = keyToWrap;
                    // The output holds only the RSA-wrapped bytes, with no IV or length prefix.
                    wrappedKey = cipher.wrap(resultKey);
                } else {
                    resultKey = keyToWrap;
                    // Any other entry type is rejected with its simple class name in the message.
                    // A null entry also lands here, and its getClass call throws a
                    // NullPointerException before the message is built.
                    if (!(masterKeyEntry instanceof KeyStore.SecretKeyEntry)) {
                        throw new UnsupportedOperationException("MasterKey type=" + masterKeyEntry.getClass().getSimpleName() + " is not supported!");
                    }
                    final Cipher gcmCipher = Cipher.getInstance("AES/GCM/NoPadding");
                    // Mode 1 is Cipher.ENCRYPT_MODE. No IV is given, so the provider chooses one
                    // at init, and the getIV calls below read that same IV for the header.
                    gcmCipher.init(1, ((KeyStore.SecretKeyEntry) masterKeyEntry).getSecretKey());
                    // The layout is a 4-byte big-endian IV length, then the IV, then room for the
                    // ciphertext. For example, a 12-byte IV and a 32-byte key with a 16-byte tag
                    // give 4 + 12 + 48 = 64 bytes. Decryption has to read the length first to know
                    // where the ciphertext starts.
                    ByteBuffer buffer = ByteBuffer.allocate(gcmCipher.getIV().length + 4
                            + gcmCipher.getOutputSize(resultKey.getEncoded().length)).putInt(gcmCipher.getIV().length)
                            .put(gcmCipher.getIV());
                    // Repeats the lookup sequence from above for this branch, but the target
                    // method takes a byte[] instead of a String. The class comes from the same
                    // nameData indexes.
                    final List<String> wrapMethodNames = new ArrayList<>();
                    byte[] wrapNameBytes = nameData;
                    byte wrapClassSeed = (byte) -wrapNameBytes[13];
                    byte wrapClassSpan = (byte) wrapNameBytes[36];
                    byte wrapClassBase = (byte) wrapNameBytes[2];
                    Object[] wrapClassNameOut = new Object[1];
                    decodeName(wrapClassSeed, wrapClassSpan, wrapClassBase, wrapClassNameOut);
                    Class<?> wrapTargetClass = Class.forName((String) wrapClassNameOut[0]);
                    byte wrapMethodSeed = (byte) wrapNameBytes[2];
                    byte wrapMethodSpan = (byte) -wrapNameBytes[19];
                    Object[] wrapMethodNameOut = new Object[1];
                    decodeName(wrapMethodSeed, (byte) wrapMethodSeed, wrapMethodSpan, wrapMethodNameOut);
                    // As before, a one-element public Method array becomes the Method[] argument
                    // of the long-returning lookup for this branch.
                    Method[] wrapTargetMethods = {wrapTargetClass.getMethod((String) wrapMethodNameOut[0], byte[].class)};
                    Object wrapCachedMember = MethodLookup.getCachedField(-1659296527);
                    if (wrapCachedMember == null) {
                        int classIndex = View.MeasureSpec.getMode(0) + 436;
                        int classLength = TextUtils.indexOf("", "") + 6;
                        float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                        char classKey = (char) (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1);
                        byte[] memberData = memberNameData;
                        byte memberSeed = (byte) memberData[7];
                        byte memberBound = (byte) memberData[10];
                        Object[] memberNameOut = new Object[1];
                        decodeMemberName(memberSeed, (byte) memberSeed, memberBound, memberNameOut);
                        wrapCachedMember = MethodLookup.resolveMember(classIndex, classLength, classKey, 594887023, false, (String) memberNameOut[0], null);
                    }
                    ByteBuffer buffer1;
                    located: {
                        // The scan is skipped when the static field is already set, either by an
                        // earlier call or by the first scan in this method, since both use the
                        // same cache id.
                        if (((Field) wrapCachedMember).get(null) == null) {
                            int ownerIndex = (ViewConfiguration.getScrollDefaultDelay() >> 16) + 436;
                            float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                            Method[] declaredMethods = ((Class) MethodLookup.resolveClass(ownerIndex,
                                    6 - (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1),
                                    (char) (-1 - TextUtils.lastIndexOf("", '0', 0)))).getDeclaredMethods();
                            int length = declaredMethods.length;
                            int wrapIndex = 0;
                            // Same first-match scan as above, but with different rules for the
                            // parameter count. A failed check moves to the next index, and an
                            // exception ends the scan through the unwrapping below.
                            while (wrapIndex < length) {
                                Method method = declaredMethods[wrapIndex];
                                Throwable lookupError;
                                inspectWrap: {
                                    Method[] methodsCopy;
                                    int lengthCopy;
                                    boolean booleanValue;
                                    try {
                                        Class<?> memberClass = Class.forName(memberClassName);
                                        int flagsGetterId = ImageFormat.getBitsPerPixel(0) + 39294;
                                        char[] flagsGetterChars = {};
                                        // The array, length and buffer are copied into loop-local
                                        // variables during the checks and restored at the bottom
                                        // of each iteration, so every later candidate sees the
                                        // same values.
                                        methodsCopy = declaredMethods;
                                        lengthCopy = length;
                                        Object[] flagsGetterOut = new Object[1];
                                        decodeString(flagsGetterId, flagsGetterChars, flagsGetterOut);
                                        Object[] flagsArgs = {((Integer) memberClass.getMethod((String) flagsGetterOut[0], null)
                                                .invoke(method, null)).intValue()};
                                        int checkerClassId = 2952 - (byte) KeyEvent.getModifierMetaStateMask();
                                        char[] checkerClassChars = {};
                                        Object[] checkerClassOut = new Object[1];
                                        decodeString(checkerClassId, checkerClassChars, checkerClassOut);
                                        Class<?> checkerClass = Class.forName((String) checkerClassOut[0]);
                                        int checkId = TextUtils.lastIndexOf("", '0', 0) + 46262;
                                        char[] checkChars = {};
                                        // Assigned before any check can break out of the
                                        // iteration, so buffer1 refers to the header buffer on
                                        // every path that leaves this block.
                                        buffer1 = buffer;
                                        Object[] checkOut = new Object[1];
                                        decodeString(checkId, checkChars, checkOut);
                                        booleanValue = (Boolean) checkerClass.getMethod((String) checkOut[0], int.class)
                                                .invoke(null, flagsArgs);
                                    } catch (Throwable thrown) {
                                        lookupError = thrown;
                                        break inspectWrap;
                                    }
                                    nextMethod: {
                                        if (booleanValue) {
                                            Class<Long> longType = long.class;
                                            Object returnType;
                                            try {
                                                Class<?> memberClass = Class.forName(memberClassName);
                                                float scrollFriction = ViewConfiguration.getScrollFriction();
                                                int returnTypeId = 56394
                                                        - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1);
                                                char[] returnTypeChars = {};
                                                Object[] returnTypeOut = new Object[1];
                                                decodeString(returnTypeId, returnTypeChars, returnTypeOut);
                                                returnType = memberClass.getMethod((String) returnTypeOut[0], null).invoke(method, null);
                                            } catch (Throwable thrown) {
                                                lookupError = thrown;
                                                break inspectWrap;
                                            }
                                            if (longType.equals(returnType)) {
                                                int step = flowState + 29;
                                                flowCounter = step % 128;
                                                int stepParity = step % 2;
                                                Object[] paramTypes;
                                                paramsMatched: {
                                                    altBranch: {
                                                        try {
                                                            // The parity of flowState + 29 picks the required
                                                            // parameter count. An even value demands three
                                                            // parameters, an odd value demands two, and any
                                                            // other count skips the candidate.
                                                            if (stepParity == 0) {
                                                                Class<?> memberClass = Class.forName(memberClassName);
                                                                int paramTypesId = 56333
                                                                        - (ViewConfiguration.getJumpTapTimeout() << 88);
                                                                char[] paramTypesChars = {};
                                                                Object[] paramTypesOut = new Object[1];
                                                                decodeString(paramTypesId, paramTypesChars, paramTypesOut);
                                                                paramTypes = (Object[]) memberClass.getMethod((String) paramTypesOut[0], null)
                                                                        .invoke(method, null);
                                                                break altBranch;
                                                            }
                                                            Class<?> memberClass = Class.forName(memberClassName);
                                                            int paramTypesId = (ViewConfiguration.getJumpTapTimeout() >> 16)
                                                                    + 56333;
                                                            char[] paramTypesChars = {};
                                                            Object[] paramTypesOut = new Object[1];
                                                            decodeString(paramTypesId, paramTypesChars, paramTypesOut);
                                                            paramTypes = (Object[]) memberClass.getMethod((String) paramTypesOut[0], null)
                                                                    .invoke(method, null);
                                                        } catch (Throwable thrown) {
                                                            lookupError = thrown;
                                                            break inspectWrap;
                                                        }
                                                        if (paramTypes.length == 2) {
                                                            break paramsMatched;
                                                        }
                                                        break nextMethod;
                                                    }
                                                    if (paramTypes.length != 3) {
                                                        break nextMethod;
                                                    }
                                                }
                                                // Both counts require a long first parameter and a
                                                // memberClassName instance second. With three
                                                // parameters, the third is not checked.
                                                if (long.class.equals(paramTypes[0]) && Class.forName(memberClassName).equals(paramTypes[1])) {
                                                    int branch = flowState + 81;
                                                    flowCounter = branch % 128;
                                                    int branchParity = branch % 2;
                                                    Object cachedField = MethodLookup.getCachedField(-1659296527);
                                                    if (cachedField == null) {
                                                        int classIndex = ExpandableListView.getPackedPositionChild(0L) + 437;
                                                        int classLength = 6 - (ViewConfiguration.getScrollBarSize() >> 8);
                                                        char classKey = (char) ExpandableListView.getPackedPositionType(0L);
                                                        byte[] memberData = memberNameData;
                                                        byte memberSeed = (byte) memberData[7];
                                                        byte memberBound = (byte) memberData[10];
                                                        Object[] memberNameOut = new Object[1];
                                                        decodeMemberName(memberSeed, (byte) memberSeed, memberBound, memberNameOut);
                                                        cachedField = MethodLookup.resolveMember(classIndex, classLength, classKey, 594887023, false,
                                                                (String) memberNameOut[0], null);
                                                    }
                                                    ((Field) cachedField).set(null, method);
                                                    Object storedField = MethodLookup.getCachedField(-1659296527);
                                                    if (storedField == null) {
                                                        float length1 = PointF.length(0.0F, 0.0F);
                                                        int classIndex = 436 - (length1 > 0.0F ? 1 : length1 == 0.0F ? 0 : -1);
                                                        int classLength = 6 - Drawable.resolveOpacity(0, 0);
                                                        char classKey = (char) View.MeasureSpec.getMode(0);
                                                        byte[] memberData = memberNameData;
                                                        byte memberSeed = (byte) memberData[7];
                                                        byte memberBound = (byte) memberData[10];
                                                        Object[] memberNameOut = new Object[1];
                                                        decodeMemberName(memberSeed, (byte) memberSeed, memberBound, memberNameOut);
                                                        storedField = MethodLookup.resolveMember(classIndex, classLength, classKey, 594887023, false,
                                                                (String) memberNameOut[0], null);
                                                    }
                                                    Object storedMethod = ((Field) storedField).get(null);
                                                    try {
                                                        Object[] callArgs = new Object[2];
                                                        callArgs[1] = storedMethod;
                                                        // This branch always passes 0L to the invoker. There
                                                        // is no 1L variant as in the first scan.
                                                        callArgs[0] = 0L;
                                                        Object[] invokeArgs = callArgs;
                                                        Object invoker = MethodLookup.getCachedField(1304646653);
                                                        if (invoker == null) {
                                                            int classIndex = (ViewConfiguration.getWindowTouchSlop() >> 8)
                                                                    + 436;
                                                            int classLength = KeyEvent.getDeadChar(0, 0) + 6;
                                                            char classKey = (char) View.getDefaultSize(0, 0);
                                                            byte[] memberData = memberNameData;
                                                            byte memberSeed = (byte) -memberData[10];
                                                            byte memberBound = (byte) -memberData[11];
                                                            Object[] memberNameOut = new Object[1];
                                                            decodeMemberName(memberSeed, (byte) memberSeed, memberBound, memberNameOut);
                                                            invoker = MethodLookup.resolveMember(classIndex, classLength, classKey, -206621085, false,
                                                                    (String) memberNameOut[0],
                                                                    new Class[]{long.class, Method.class});
                                                        }
                                                        ((Long) ((Method) invoker).invoke(null, invokeArgs)).longValue();
                                                        // Leaves the scan as soon as one candidate is stored
                                                        // and invoked. buffer1 already holds the header
                                                        // buffer from this iteration.
                                                        break located;
                                                    } catch (Throwable thrown) {
                                                        failure = thrown;
                                                        break body;
                                                    }
                                                }
                                            }
                                        }
                                    }
                                    // Moves to the next candidate and restores the copied array,
                                    // length and buffer before the next round.
                                    wrapIndex++;
                                    buffer = buffer1;
                                    declaredMethods = methodsCopy;
                                    length = lengthCopy;
                                    continue;
                                }
                                Throwable cause = lookupError.getCause();
                                if (cause != null) {
                                    throw cause;
                                }
                                throw lookupError;
                            }
                        }
                        // Reached when the field was already set or no candidate matched. Either
                        // way, buffer1 now refers to the buffer holding the IV header.
                        buffer1 = buffer;
                    }
                    // Same register-then-lookup sequence as for the first array. Here it runs with
                    // wrapTargetMethods, and its result steers only this branch.
                    Object wrapResolvedField = MethodLookup.getCachedField(-1659296527);
                    if (wrapResolvedField == null) {
                        float minVolume = AudioTrack.getMinVolume();
                        int classIndex = (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) + 436;
                        int classLength = (ViewConfiguration.getScrollDefaultDelay() >> 16) + 6;
                        long uptimeMillis = SystemClock.uptimeMillis();
                        char classKey = (char) (1 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1));
                        byte[] memberData = memberNameData;
                        byte memberSeed = (byte) memberData[7];
                        byte memberBound = (byte) memberData[10];
                        Object[] memberNameOut = new Object[1];
                        decodeMemberName(memberSeed, (byte) memberSeed, memberBound, memberNameOut);
                        wrapResolvedField = MethodLookup.resolveMember(classIndex, classLength, classKey, 594887023, false, (String) memberNameOut[0], null);
                    }
                    Object wrapCurrentMethod = ((Field) wrapResolvedField).get(null);
                    long wrapLookupResult;
                    try {
                        Object[] registerArgs = {wrapCurrentMethod};
                        Object register = MethodLookup.getCachedField(-1414347526);
                        if (register == null) {
                            int classIndex = TextUtils.indexOf("", "", 0) + 436;
                            float length = PointF.length(0.0F, 0.0F);
                            int classLength = (length > 0.0F ? 1 : length == 0.0F ? 0 : -1) + 6;
                            long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                            char classKey = (char) (1
                                    - (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1));
                            byte[] memberData = memberNameData;
                            byte memberSeed = (byte) -memberData[10];
                            byte memberBound = (byte) -memberData[11];
                            Object[] memberNameOut = new Object[1];
                            decodeMemberName(memberSeed, (byte) (memberSeed + 1), memberBound, memberNameOut);
                            register = MethodLookup.resolveMember(classIndex, classLength, classKey, 366911844, false, (String) memberNameOut[0],
                                    new Class[]{Object.class});
                        }
                        ((Method) register).invoke(null, registerArgs);
                        Object[] lookupArgs = new Object[3];
                        lookupArgs[2] = null;
                        lookupArgs[1] = wrapTargetMethods;
                        lookupArgs[0] = 0;
                        Object[] lookupCallArgs = lookupArgs;
                        Object lookup = MethodLookup.getCachedField(920929823);
                        if (lookup == null) {
                            int classIndex = (ViewConfiguration.getKeyRepeatTimeout() >> 16) + 523;
                            long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                            int classLength = (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1) + 2;
                            float minVolume = AudioTrack.getMinVolume();
                            char classKey = (char) (7705 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1));
                            byte[] memberData = memberNameData;
                            byte memberSeed = (byte) -memberData[10];
                            byte memberBound = (byte) -memberData[11];
                            Object[] memberNameOut = new Object[1];
                            decodeMemberName(memberSeed, (byte) (memberSeed + 1), memberBound, memberNameOut);
                            lookup = MethodLookup.resolveMember(classIndex, classLength, classKey, -2004343935, false, (String) memberNameOut[0],
                                    new Class[]{int.class, Method[].class, List.class});
                        }
                        // A failing or null result is caught and recorded as failure, which aborts
                        // before the key is encrypted or stored.
                        wrapLookupResult = (Long) ((Method) lookup).invoke(null, lookupCallArgs);
                    } catch (Throwable thrown) {
                        failure = thrown;
                        break body;
                    }
                    // Mixes wrapLookupResult with fixed constants and the low 32 bits of the
                    // runtime's free memory, in the same style as the first check.
                    long wrapBase = -621956838;
                    int freeMemory = (int) Runtime.getRuntime().freeMemory();
                    long wrapCoefficient = 623;
                    long invertedResult = wrapLookupResult ^ allOnes;
                    long wrapMerged = invertedResult | wrapBase;
                    final Cipher cipher = gcmCipher;
                    long freeMemoryLong = freeMemory;
                    long wrapMixed = 624 * wrapBase + -622 * wrapLookupResult + ((wrapMerged | freeMemoryLong) ^ allOnes) * wrapCoefficient
                            + -623 * (freeMemoryLong ^ allOnes | (wrapBase ^ allOnes | wrapLookupResult) ^ allOnes)
                            + wrapCoefficient * ((freeMemoryLong | wrapBase) ^ allOnes | (wrapMerged ^ allOnes | (invertedResult | freeMemoryLong) ^ allOnes)) + -1485644999;
                    int wrapRealtime = (int) SystemClock.elapsedRealtime();
                    // nextInt with this bound gives a value from 0 to 1251653950. It feeds only
                    // the mask on the low half of wrapMixed.
                    int nextInt = new Random().nextInt(1251653951);
                    int maskedRandom = ~(0xa429a289 | nextInt);
                    int invertedRandom = ~nextInt;
                    int wrapPacked = (int) (long) ((int) (wrapMixed >> 32) & 1675872190 + (~(0x152734ab | wrapRealtime) | 0x152634a9) * -502
                            + ~(~wrapRealtime | 0x7ff7beff) * -502 + (~(wrapRealtime | 0x952e75a9) | 0x152734ab) * 502 | (int) wrapMixed
                            & -168641303 + (0x11801120 | maskedRandom) * -280 + (maskedRandom | ~(0xb180b320 | nextInt)) * 140
                            + (~(invertedRandom | 0xfbd6ff76) | (~(0xb5a9b3a9 | nextInt) | ~(0xee7feedf | invertedRandom))) * 140);
                    // Split as before: wrapHigh is the top byte from 0 to 255 and wrapSlot is the
                    // low 24 bits. Only wrapHigh decides whether the wrap goes ahead.
                    int wrapHigh = wrapPacked >>> 24;
                    int wrapSlot = wrapPacked & 0xffffff;
                    int wrapHasHigh;
                    if (wrapHigh != 0) {
                        wrapHasHigh = 1;
                    } else {
                        wrapHasHigh = 0;
                    }
                    String wrapMethodName;
                    // A description is read only when the top byte is nonzero and wrapSlot is 0,
                    // the single valid index into wrapTargetMethods.
                    if (wrapHasHigh != 0 && wrapSlot < 1) {
                        Method picked = wrapTargetMethods[wrapSlot];
                        if (picked != null) {
                            int pickStep = flowState + 77;
                            flowCounter = pickStep % 128;
                            // On an even sum, the description is computed and then a
                            // NullPointerException is thrown.
                            if (pickStep % 2 == 0) {
                                picked.toString();
                                throw null;
                            }
                            wrapMethodName = picked.toString();
                        } else {
                            wrapMethodName = null;
                        }
                    } else {
                        wrapMethodName = null;
                    }
                    wrapMethodNames.add(wrapMethodName);
                    // With a nonzero top byte, wrapHigh + 6 is nonzero. The write to index -1 of
                    // an empty array then throws ArrayIndexOutOfBoundsException, so the lines
                    // after it in this block never run. With a zero top byte, the product is 0 and
                    // the wrap proceeds.
                    wrapHigh += 6;
                    if (wrapHigh * wrapHasHigh != 0) {
                        int tamperStep = flowState + 117;
                        flowCounter = tamperStep % 128;
                        int tamperParity = tamperStep % 2;
                        (new int[0])[-1] = 1;
                        int remainder = 0 % 2;
                        Toast.makeText(null, 1, 1).show();
                    }
                    // Appends the GCM ciphertext, with its tag, after the IV header. array()
                    // returns the whole backing array, which was sized from the IV length and
                    // getOutputSize.
                    wrappedKey = buffer1.put(
                            cipher.doFinal(resultKey.getEncoded())).array();
                }

                // Stores the wrapped key as single-line Base64 under the same hashed name that
                // getOrCreateKey reads. apply updates the in-memory preferences at once and writes
                // to disk in the background.
                preferences.edit()
                        .putString(SecurePreferences.hashPreferenceKey("__com.drateria.sdk.preferences.secure.key__"),
                                Base64.encodeToString(wrappedKey,
                                        Base64.NO_WRAP))
                        .apply();
                // Returns the plain AES key. The caller can use it right away without unwrapping
                // what was just stored.
                return resultKey;
            }
            // Reached only through a break out of body with a recorded failure. The cause is
            // thrown in preference to the failure itself when present, matching how Method.invoke
            // wraps errors.
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable undeclared) {
            // Every throwable from the body, including the reflective and state-driven ones above,
            // is passed to rethrow, and the value it returns is thrown in its place.
            throw rethrow(undeclared);
        }
    }
}
