/*
 * Produces lowercase hex message digests of strings and byte arrays, and creates secret keys
 * through KeyGenerator. The SHA-1 overloads name their algorithm directly. The byte-array toSHA256
 * instead rebuilds its algorithm name at run time with decodeString. decodeString makes two passes
 * over a char array, calling routines that CipherMethods looks up by id and invokes reflectively,
 * and it masks each value with stringKey. Failures from those routines surface through rethrow
 * without being wrapped.
 */
package com.drateria.sdk.model.help;

import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;

import java.lang.reflect.Method;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import javax.crypto.KeyGenerator;
import javax.crypto.SecretKey;

import cipher.CipherMethods;
import cipher.CipherState;

/**
 * Helper class that include some methods related to hashing.
 *
 */
public class EncryptionUtils {

    /**
     * Mixed with a fixed constant to mask every value decodeString produces, so changing it
     * changes the decoded name.
     */
    private static long stringKey = -8225886054042204577L;

    public static SecretKey generateSecretKey(String algorithm) throws NoSuchAlgorithmException {
        KeyGenerator kgen = KeyGenerator.getInstance(algorithm);
        SecretKey skey = kgen.generateKey();
        return skey;
    }

    public static String toSHA1(String data) throws NoSuchAlgorithmException {
        // getBytes() uses the platform default charset, so non-ASCII text can hash differently on
        // different platforms.
        return toSHA1(data.getBytes());
    }

    public static String toSHA1(byte[] data) throws NoSuchAlgorithmException {
        MessageDigest digest = MessageDigest.getInstance("SHA1");
        digest.update(data);
        // toHex emits uppercase, so the result is lowercased; a 20-byte SHA-1 digest gives 40
        // characters.
        return BytesHelper.toHex(digest.digest()).toLowerCase();
    }

    public static String toSHA256(String data) throws NoSuchAlgorithmException {
        return toSHA256(data.getBytes());
    }

    public static String toSHA256(byte[] data) throws NoSuchAlgorithmException {
        float fraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
        // complexToFraction(0, 0, 0) returns 0, so the sign term adds 0 and seed is 26227.
        int seed = (fraction > 0.0F ? 1 : fraction == 0.0F ? 0 : -1) + 26227;
        char[] encoded = {'\u12eb', '\u7483', '\ude1f', '\u21cc', '\u8b46', '\u12b2', '\u743c'};
        Object[] result = new Object[1];
        // result is a one-element out parameter that receives the rebuilt algorithm name.
        decodeString(seed, encoded, result);
        // getInstance throws NoSuchAlgorithmException if no provider offers the decoded name.
        MessageDigest digest = MessageDigest.getInstance(((String) result[0]).intern());
        digest.update(data);
        return BytesHelper.toHex(digest.digest()).toLowerCase();
    }

    /**
     * Decodes the given characters with the given seed and stores the resulting String in result[0].
     * The per-character routines are resolved reflectively and cached by id.
     */
    private static void decodeString(int seed, char[] encoded, Object[] result) {
        try {
            CipherState state = new CipherState();
            state.seed = seed;
            int length = encoded.length;
            // The first pass fills one long per input char, and the second pass narrows each long
            // to a char.
            long[] decoded = new long[length];
            state.index = 0;
            // The loop has no increment of its own, so it ends only because the routine called
            // after each value changes state.index.
            while (state.index < encoded.length) {
                int position = state.index;
                char c = encoded[state.index];
                long value;
                try {
                    Object[] args = {(int) c, state, state};
                    // cached returns a previously resolved routine for this id, or null. resolve
                    // is called only on a miss.
                    Object method = CipherMethods.cached(-80743950);
                    if (method == null) {
                        method = CipherMethods.resolve(36 - (ViewConfiguration.getTouchSlop() >> 8),
                                6 - Gravity.getAbsoluteGravity(0, 0),
                                (char) (View.resolveSizeAndState(0, 0, 0) + 36910), 1162056812, false, "q",
                                new Class[]{int.class, Object.class, Object.class});
                    }
                    // The routine is invoked statically with the char code and the state passed
                    // twice. It must return a Long, because a null result fails when unboxed.
                    value = (Long) ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    // Method.invoke wraps failures in InvocationTargetException, so the underlying
                    // cause is thrown when there is one.
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                // Only the low 16 bits of this masked value survive the later char cast.
                decoded[position] = value ^ (stringKey ^ 0x2513b1a0286094e7L);
                // advances state.index
                try {
                    Object[] args = {state, state};
                    Object method = CipherMethods.cached(2115236661);
                    if (method == null) {
                        method = CipherMethods.resolve(30 - TextUtils.getOffsetBefore("", 0),
                                5 - (byte) KeyEvent.getModifierMetaStateMask(),
                                (char) (ViewConfiguration.getDoubleTapTimeout() >> 16), -1065380181, false, "s",
                                new Class[]{Object.class, Object.class});
                    }
                    ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
            }
            char[] chars = new char[length];
            // index is reset so the same advancing routine walks the arrays a second time.
            state.index = 0;
            while (state.index < encoded.length) {
                chars[state.index] = (char) (int) decoded[state.index];
                try {
                    Object[] args = {state, state};
                    Object method = CipherMethods.cached(2115236661);
                    if (method == null) {
                        method = CipherMethods.resolve((ViewConfiguration.getKeyRepeatDelay() >> 16) + 30,
                                (ViewConfiguration.getEdgeSlop() >> 16) + 6,
                                (char) (-1 - TextUtils.indexOf("", '0', 0)), -1065380181, false, "s",
                                new Class[]{Object.class, Object.class});
                    }
                    ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
            }
            result[0] = new String(chars);
        } catch (Throwable thrown) {
            // Callers see the original throwable, not a wrapper, even for checked exceptions.
            throw rethrow(thrown);
        }
    }

    // rethrows any Throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased, so nothing is converted. The RuntimeException return type
        // exists only so callers can write throw rethrow(...).
        throw (T) thrown;
    }
}
