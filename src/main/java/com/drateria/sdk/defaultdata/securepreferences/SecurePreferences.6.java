/*
 * Wraps another SharedPreferences so that preference keys are stored as Base64 message digests,
 * and its nested editor sends every typed put through a string path before writing to the wrapped
 * editor. hashPreferenceKey is the single place where a caller's key becomes the stored key, so
 * put, putStringSet and remove all reach the same stored entry for a given key. Static helpers
 * rebuild strings from byte tables and argument-derived offsets. The editor's char transform
 * resolves its per-character helpers through MethodLookup, which caches them by an integer id.
 * Static counters are read and overwritten on calls, so these helpers share mutable class state.
 */
package com.drateria.sdk.defaultdata.securepreferences;

import android.content.SharedPreferences;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.Base64;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;
import java.lang.reflect.Method;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.HashSet;
import java.util.Set;

import app.reflect.IntTriple;
import reflect.MethodLookup;

public class SecurePreferences implements SharedPreferences {

    private static long stringSeed;
    private static final byte[] nameTable = {};
    private static final int nameKey;
    private static int decodeCounter;
    private static int decodeState;
    private static final byte[] typeTable;
    private static final int typeKey;
    private static final byte[] signatureTable;
    private static final int signatureKey;
    private static int charKey;
    private static int flowState;
    private static int flowCounter;
    private static char[] charTable;

    private final SharedPreferences mDelegate;

    // Hashes a preference key with the digest named by the decoded string and encodes it as Base64.
    private static String hashPreferenceKey(String key) {
        // The parity of flowCounter + 57 picks the branch. An odd sum passes true to decodeString
        // and encodes with flags 5 (NO_PADDING | CRLF). An even sum passes false and encodes with
        // flags 2 (NO_WRAP). For example, flowCounter 6 gives 63, which is odd.
        int step = flowCounter + 57;
        flowState = step % 128;
        boolean odd = step % 2 != 0;
        String hash;
        try {
            if (odd) {
                Object[] algorithm = new Object[1];
                decodeString(new int[]{}, new byte[]{0, 1, 1, 1, 1, 1, 0}, true, algorithm);
                // The digest name comes from decodeString's single output slot; intern returns the
                // canonical instance of that string.
                MessageDigest digest = MessageDigest.getInstance(((String) algorithm[0]).intern());
                // UTF-8 bytes keep the hash independent of the platform default charset, so a
                // given key maps to the same stored key on every device.
                byte[] bytes = key.getBytes(StandardCharsets.UTF_8);
                digest.update(bytes, 0, bytes.length);
                hash = Base64.encodeToString(digest.digest(), 5);
            } else {
                Object[] algorithm = new Object[1];
                decodeString(new int[]{}, new byte[]{0, 1, 1, 1, 1, 1, 0}, false, algorithm);
                MessageDigest digest = MessageDigest.getInstance(((String) algorithm[0]).intern());
                byte[] bytes = key.getBytes(StandardCharsets.UTF_8);
                digest.update(bytes, 0, bytes.length);
                hash = Base64.encodeToString(digest.digest(), 2);
            }
        } catch (NoSuchAlgorithmException e) {
            // An unavailable digest algorithm becomes an unchecked SecurityException, so put,
            // remove and putStringSet need no checked handling.
            throw new SecurityException(e);
        }
        // flowState is recomputed from flowCounter + 87 modulo 128; flowCounter itself is left
        // unchanged here.
        int next = flowCounter + 87;
        flowState = next % 128;
        return hash;
    }

    /**
     * Assigns the fixed value to stringSeed; the field's declaration has no initializer, so the
     * value is set only when this runs.
     */
    static void initSeed() {
        stringSeed = -7452605518534615439L;
    }

    // Builds a string by subtracting successive table bytes from a running value.
    private static String decodeName(int offset, int start, short length) {
        // Start values come from the arguments: position is 4 - 2*offset, the first byte is 106 -
        // 2*start, and the output size is 1 - 3*length. A length of -2, for example, yields 7
        // bytes.
        int position = 4 - offset * 2;
        int value = 106 - start * 2;
        byte[] table = nameTable;
        int size = 1 - length * 3;
        byte[] bytes = new byte[size];
        int index;
        if (table == null) {
            // With no table, the starting value becomes position - value, and position advances
            // once.
            value = position++ + -value;
            index = 0;
        } else {
            index = 0;
        }
        // Each pass stores the current value as a byte, stops once size bytes are written, and
        // otherwise subtracts the next table byte. For example, value 100 followed by table byte 3
        // gives 97.
        while (true) {
            int next = index + 1;
            bytes[index] = (byte) value;
            if (next == size) {
                // The String(byte[], int hibyte) constructor with hibyte 0 maps each byte b to the
                // char b & 0xff.
                return new String(bytes, 0);
            }
            byte delta = table[position];
            position++;
            value += -delta;
            index = next;
        }
    }

    // Builds a string from a running value shifted by each table byte and a fixed step.
    private static void decodeShifted(byte first, int count, byte base, Object[] output) {
        // The output holds 4*count + 7 bytes, and last is the final index. For example, count 2
        // gives 15 bytes and last 14.
        int length = count * 4;
        byte[] table = signatureTable;
        int value = 106 - base * 3;
        int position = 32 - first * 2;
        byte[] bytes = new byte[length + 7];
        int last = length + 6;
        int index = -1;
        build: {
            int delta;
            // With no table, the first delta is last and nothing is written before the loop.
            // Otherwise the starting value is written first, then the first table byte is read.
            if (table == null) {
                delta = last;
            } else {
                index++;
                bytes[index] = (byte) value;
                if (index == last) {
                    break build;
                }
                delta = table[position];
            }
            while (true) {
                // Each following byte is the previous value minus the table byte minus 10. For
                // example, 100 with delta 5 yields 85.
                value = value + -delta - 10;
                position++;
                index++;
                bytes[index] = (byte) value;
                if (index == last) {
                    break;
                }
                delta = table[position];
            }
        }
        output[0] = new String(bytes, 0);
    }

    // Builds a string from a running sum of table bytes.
    private static void decodeSummed(byte block, short start, short offset, Object[] output) {
        // The output length is 17 - 16*block, so block 0 gives 17 bytes and block -1 gives 33.
        // position starts at offset + 4 and is incremented before each table read.
        int value = 99 - start;
        byte[] table = typeTable;
        int position = offset + 4;
        int span = block * 16;
        byte[] bytes = new byte[17 - span];
        int last = 16 - span;
        int index;
        if (table == null) {
            value = last + position + 6;
            index = 0;
        } else {
            index = 0;
        }
        while (true) {
            position++;
            bytes[index] = (byte) value;
            if (index == last) {
                output[0] = new String(bytes, 0);
                return;
            }
            index++;
            // Each next byte is the previous value plus the table byte plus 6. For example, 99
            // plus table byte 2 gives 107.
            value = value + table[position] + 6;
        }
    }

    /**
     * Rethrows any Throwable, checked ones included, without wrapping, because the cast to T is
     * erased. The declared RuntimeException return lets callers write throw rethrow(x).
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable throwable) throws T {
        throw (T) throwable;
    }

    /**
     * Editor that hashes keys with hashPreferenceKey and hands values through encrypt or
     * putEncrypted to the wrapped editor. clear, commit and apply pass straight through.
     */
    class SecureEditor implements Editor {
        private static final byte[] nameTable = {};
        private static final int nameKey;
        private static int transformCounter;
        private static int transformState;
        private static final byte[] typeTable;
        private static final int typeKey;
        private static final byte[] signatureTable;
        private static final int signatureKey;
        private static int flowCounter;
        private static int flowState;
        private static int charKey;

        private final Editor mDelegate;

        static {
            // Starting values for the editor's own counters and keys. charKey is passed as the
            // second int argument to the per-char mix helper.
            nameKey = 150;
            transformCounter = 0;
            transformState = 1;
            typeTable = new byte[]{};
            typeKey = 3;
            signatureTable = new byte[]{};
            signatureKey = 107;
            flowCounter = 0;
            flowState = 1;
            charKey = -1215772663;
        }

        // Shifts and mixes each char through reflectively resolved helpers, then optionally rotates and reverses.
        private static void transformChars(int length, int delta, boolean reverse, int rotation, char[] source, Object[] output) {
            // cursor carries the loop index, the current source char and the rotation shift. The
            // reflectively invoked advance helper receives it as both of its arguments.
            IntTriple cursor = new IntTriple();
            char[] result = new char[length];
            cursor.index = 0;
            Throwable failure;
            decode:
            while (true) {
                if (cursor.index >= length) {
                    // Once every char is processed, a positive rotation moves the first rotation
                    // chars to the end: with length 5 and rotation 2, ABCDE becomes CDEAB.
                    // rotation must not exceed length, or System.arraycopy throws.
                    if (rotation > 0) {
                        cursor.shift = rotation;
                        char[] copy = new char[length];
                        System.arraycopy(result, 0, copy, 0, length);
                        System.arraycopy(copy, 0, result, length - cursor.shift, cursor.shift);
                        System.arraycopy(copy, cursor.shift, result, 0, length - cursor.shift);
                    }
                    if (reverse) {
                        int step = transformCounter + 69;
                        transformState = step % 128;
                        char[] reversed = new char[length];
                        cursor.index = 0;
                        // This loop never increments cursor.index itself. It ends only when the
                        // advance helper moves the index forward.
                        while (cursor.index < length) {
                            reversed[cursor.index] = result[length - cursor.index - 1];
                            try {
                                Object[] args = {cursor, cursor};
                                // Helpers are looked up by integer id in a cache first. On a miss,
                                // they are resolved from arguments computed by platform calls, a
                                // fixed int, and a name from decodeMethodName.
                                Object advance = MethodLookup.cached(-490233314);
                                if (advance == null) {
                                    long packed = ExpandableListView.getPackedPositionForChild(0, 0);
                                    int first = (packed < 0L ? -1 : packed == 0L ? 0 : 1) + 509;
                                    int second = 3 - ExpandableListView.getPackedPositionType(0L);
                                    char lookupKey = (char) (22441 - View.resolveSize(0, 0));
                                    byte one = (byte) 1;
                                    byte zero = (byte) (one - 1);
                                    advance = MethodLookup.resolve(first, second, lookupKey, 1554761600, false,
                                            decodeMethodName(one, zero, (byte) zero),
                                            new Class[]{Object.class, Object.class});
                                }
                                ((Method) advance).invoke(null, args);
                            } catch (Throwable t) {
                                failure = t;
                                // Any failure in lookup or invocation leaves the loop. The cause
                                // is unwrapped below, so the helper's own exception reaches the
                                // caller rather than the reflective wrapper.
                                break decode;
                            }
                        }
                        result = reversed;
                    }
                    output[0] = new String(result);
                    return;
                }
                int step = transformCounter + 53;
                transformState = step % 128;
                cursor.current = source[cursor.index];
                // Each char is first offset by delta, then replaced by whatever the mix helper
                // returns for that shifted value and charKey.
                result[cursor.index] = (char) (delta + cursor.current);
                int position = cursor.index;
                char shifted = result[position];
                int mixKey = SecureEditor.charKey;
                char mixed;
                try {
                    Object[] args = new Object[2];
                    args[1] = mixKey;
                    args[0] = (int) shifted;
                    Object mix = MethodLookup.cached(590080652);
                    if (mix == null) {
                        int first = 448 - (ViewConfiguration.getEdgeSlop() >> 16);
                        int second = TextUtils.getOffsetBefore("", 0) + 6;
                        char lookupKey = (char) (59491 - View.getDefaultSize(0, 0));
                        byte zero = (byte) 0;
                        byte zeroCopy = (byte) zero;
                        mix = MethodLookup.resolve(first, second, lookupKey, -1656254702, false,
                                decodeMethodName(zero, zeroCopy, (byte) zeroCopy),
                                new Class[]{int.class, int.class});
                    }
                    mixed = (Character) ((Method) mix).invoke(null, args);
                } catch (Throwable t) {
                    failure = t;
                    break;
                }
                result[position] = mixed;
                try {
                    Object[] args = {cursor, cursor};
                    Object advance = MethodLookup.cached(-490233314);
                    if (advance == null) {
                        int first = TextUtils.lastIndexOf("", '0') + 509;
                        int second = (ViewConfiguration.getJumpTapTimeout() >> 16) + 3;
                        char lookupKey = (char) (Color.blue(0) + 22441);
                        byte one = (byte) 1;
                        byte zero = (byte) (one - 1);
                        advance = MethodLookup.resolve(first, second, lookupKey, 1554761600, false,
                                decodeMethodName(one, zero, (byte) zero),
                                new Class[]{Object.class, Object.class});
                    }
                    ((Method) advance).invoke(null, args);
                    // The main loop restarts only after a successful advance. A failure falls
                    // through to the break and then to the rethrow.
                    continue;
                } catch (Throwable t) {
                    failure = t;
                }
                break;
            }
            // Method.invoke wraps a helper's exception in InvocationTargetException, so a non-null
            // cause is preferred over the wrapper.
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw rethrow(cause);
            }
            throw rethrow(failure);
        }

        SecureEditor(Editor delegate) {
            mDelegate = delegate;
        }

        @Override
        public Editor putString(String key, String value) {
            return putEncrypted(key, value);
        }

        @Override
        public Editor putStringSet(String key, Set<String> values) {
            // A null set is stored as null under the hashed key instead of being encrypted.
            if (values == null) {
                mDelegate.putStringSet(hashPreferenceKey(key), null);
                return this;
            }

            // Each element is encrypted on its own. If any element fails with a
            // GeneralSecurityException, the whole put aborts as a SecurityException before the
            // wrapped editor is touched.
            Set<String> encryptedSet = new HashSet<>(values.size());
            for (String value : values) {
                try {
                    // Elements whose encrypted strings are equal collapse into one set entry.
                    encryptedSet.add(encrypt(value));
                } catch (GeneralSecurityException e) {
                    throw new SecurityException("Encryption failed", e);
                }
            }
            mDelegate.putStringSet(hashPreferenceKey(key), encryptedSet);
            return this;
        }

        @Override
        public Editor putInt(String key, int value) {
            // Numbers and booleans are stored as their String.valueOf text, so each typed value
            // follows the same path as putString.
            return putEncrypted(key, String.valueOf(value));
        }

        @Override
        public Editor putLong(String key, long value) {
            return putEncrypted(key, String.valueOf(value));
        }

        @Override
        public Editor putFloat(String key, float value) {
            return putEncrypted(key, String.valueOf(value));
        }

        @Override
        public Editor putBoolean(String key, boolean value) {
            return putEncrypted(key, String.valueOf(value));
        }

        @Override
        public Editor remove(String key) {
            // The key must be hashed exactly as in the put methods, or the stored entry would not
            // match.
            mDelegate.remove(hashPreferenceKey(key));
            return this;
        }

        @Override
        public Editor clear() {
            // clear takes no key, so it is passed to the wrapped editor unchanged.
            mDelegate.clear();
            return this;
        }

        @Override
        public boolean commit() {
            // Writes reach the backing preferences only through commit or apply on the wrapped
            // editor; commit returns that editor's success flag.
            return mDelegate.commit();
        }

        @Override
        public void apply() {
            mDelegate.apply();
        }
    }
}
