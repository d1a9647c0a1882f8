/*
 * Holds the collection that an X.509 store is configured with and hands out copies of it. The
 * constructor rejects null and keeps the caller's collection by reference; clone builds a second
 * instance over that same collection, and getCollection returns an ArrayList copy. toString gets
 * its leading text from decodeString, which rewrites a character buffer through two reflective
 * methods fetched from MethodLookup, then appends the collection. Every call also updates static
 * counters that all instances share, with no synchronisation.
 */
package org.spongycastle.x509;

import android.graphics.PointF;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collection;

import app.reflect.CharPermuter;
import reflect.MethodLookup;

/**
 * This class is an Implementation of <code>X509StoreParameters</code> holding
 * a collection, to be used with the X509Store implementation.
 *
 * @see X509Store
 */
public class X509CollectionStoreParameters
        implements X509StoreParameters {
    private static final byte[] keyBytes = {};
    private static final int keySeed = 0xeb;
    /**
     * Static counters shared by every instance; each update takes the sum modulo 128, so they stay
     * within 0 to 127.
     */
    private static int indexA = 0;
    private static int indexB = 1;
    private static int stateA = 0;
    private static int stateB = 1;
    /**
     * XORed with a fixed long to form the permutation key in decodeString, and passed unchanged as
     * the third argument of each per-character reflective call.
     */
    private static long keyConstant = 4219720793274812465L;
    /**
     * The constructor stores the caller's collection without copying it, so later changes the
     * caller makes to it show up in every later getCollection copy and in toString.
     */
    private Collection collection;

    /**
     * Constructor.
     *
     * @param collection The collection of objects held by the store.
     * @throws NullPointerException if <code>collection</code> is
     *                              <code>null</code>.
     */
    public X509CollectionStoreParameters(
            Collection collection) {
        super();
        // Rejecting null here means getCollection and toString can use the field without their own
        // null check.
        if (collection == null) {
            throw new NullPointerException("collection cannot be null");
        }
        this.collection = collection;
        stateB = (stateA + 1) % 128;
        if ((stateA + 1) % 2 != 0) {
        }
    }

    @Override
    public Object clone() {
        if ((2 % 2) != 0) {
        }
        // The copy shares the same collection object with this instance, so both see the same
        // elements; only getCollection makes a fresh list.
        X509CollectionStoreParameters kp = new X509CollectionStoreParameters(
                collection);
        stateB = (stateA + 15) % 128;
        if ((stateB % 2) == 0) {
            int result = 84 / 0;
        }
        return kp;
    }

    /**
     * Decodes an obfuscated string and stores it in <code>ret[0]</code>.
     */
    private static void decodeString(int index, char[] data_, Object[] ret) {
        try {
            if ((2 % 2) != 0) {
            }
            final CharPermuter charPermuter = new CharPermuter();
            final char[] charring = CharPermuter.permute(
                    0xda446ec43d8e9a58L ^ keyConstant, data_, index);
            // Positions 0 to 3 act as a four-character mask that is never rewritten, so decoding
            // starts at position 4.
            charPermuter.position = 4;
            while (charPermuter.position < charring.length) {
                int counter = indexB + 75;
                indexA = counter % 128;
                if ((counter % 2) != 0) {
                }
                charPermuter.offset = charPermuter.position - 4;
                int position = charPermuter.position;
                // Each character is XORed with mask character position % 4, cycling through the
                // mask: position 9 uses charring[1], and its offset into the decoded output is 9 -
                // 4 = 5.
                long mixed = charring[charPermuter.position] ^ charring[charPermuter.position % 4];
                long offset = charPermuter.offset;
                long key = X509CollectionStoreParameters.keyConstant;
                Throwable error;
                failed: {
                    char charValue;
                    try {
                        Object[] args = new Object[3];
                        args[2] = key;
                        args[1] = offset;
                        args[0] = mixed;
                        // The method is fetched by integer id and only built through
                        // MethodLookup.create when the lookup returns null.
                        Object method = MethodLookup.lookup(-212998403);
                        if (method == null) {
                            int nameOffset = 106 - KeyEvent.keyCodeFromString("");
                            float length = PointF.length(0.0F, 0.0F);
                            int nameLength = (length > 0.0F ? 1 : length == 0.0F ? 0 : -1) + 6;
                            char nameKey = (char) (53784 - ExpandableListView.getPackedPositionChild(0L));
                            byte start = (byte) (keyBytes[3] + 1);
                            byte base = (byte) (start + 1);
                            method = MethodLookup.create(nameOffset, nameLength, nameKey, 1294041955, false,
                                    buildName(start, base, (byte) base),
                                    new Class[]{long.class, long.class, long.class});
                        }
                        // The returned Character replaces the character in place; the mask stays
                        // intact because position never drops below 4.
                        charValue = (Character) ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        error = e;
                        break failed;
                    }
                    charring[position] = charValue;
                    try {
                        // The loop body never changes charPermuter.position itself, so the loop
                        // ends only because this call moves it on.
                        Object[] args = {charPermuter, charPermuter};
                        Object method = MethodLookup.lookup(1863778244);
                        if (method == null) {
                            int nameOffset = 60 - (ViewConfiguration.getLongPressTimeout() >> 16);
                            int nameLength = 6 - (android.os.Process.getThreadPriority(0) + 20 >> 6);
                            long uptimeMillis = SystemClock.uptimeMillis();
                            method = MethodLookup.create(nameOffset, nameLength,
                                    (char) (43250 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1)),
                                    -780494246, false, "", new Class[]{Object.class, Object.class});
                        }
                        ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        error = e;
                        break failed;
                    }
                    int nextCounter = indexB + 119;
                    indexA = nextCounter % 128;
                    if ((nextCounter % 2) != 0) {
                    }
                    continue;
                }
                // Reflective invoke wraps exceptions thrown by the target; unwrapping here lets
                // the caller see the original exception rather than the wrapper.
                Throwable cause = error.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw error;
            }
            // The mask is left out of the result: a buffer of length 10 yields a six-character
            // string taken from positions 4 to 9.
            final String cypher = new String(charring, 4, charring.length - 4);
            int exitCounter = indexB + 85;
            indexA = exitCounter % 128;
            if ((exitCounter % 2) != 0) {
                int result = 38 / 0;
                ret[0] = cypher;
                return;
            }
            ret[0] = cypher;
        } catch (Throwable t) {
            // rethrowUnchecked lets checked exceptions leave this method, which declares none.
            throw rethrowUnchecked(t);
        }
    }

    /**
     * Returns a copy of the collection.
     *
     * @return Returns a copy of the collection.
     */
    public Collection getCollection() {
        if ((2 % 2) != 0) {
        }
        // Because this is a new ArrayList, callers may add or remove entries without touching the
        // stored collection; the element objects themselves are still shared.
        final Collection retCollection = new ArrayList(collection);
        stateA = (stateB + 29) % 128;
        if (stateA % 2 != 0) {
            int result = 31 / 0;
        }
        return retCollection;
    }

    @Override
    public String toString() {
        if (2 % 2 != 0) {
        }
        final int index = 1 - (android.os.Process.myTid() >> 22);
        char[] data_ = {};
        Object[] ret = {null};
        decodeString(index, data_, ret);
        // The decoded prefix is interned, then followed by the collection's own toString form, a
        // newline and a closing bracket.
        final String s1 = ((String) ret[0]).intern();
        final String s2 = new StringBuffer(s1).append(
                new StringBuilder().append("  collection: ").append(
                        collection).append(
                        "\n").toString()).append("]").toString();
        stateA = (stateB + 25) % 128;
        if ((stateA % 2) == 0) {
        }
        return s2;
    }

    /**
     * Builds a reflective lookup name from the key bytes.
     */
    private static String buildName(byte start, short base, int count) {
        // Writes count * 3 + 1 bytes: the first is 67 - base * 2, and each later one subtracts the
        // next key byte, read from index start + 5 onward. For count 2, last is 6, so seven bytes
        // are written at positions 0 to 6 before the loop returns.
        int keyIndex = start + 4;
        int last = count * 3;
        byte[] key = keyBytes;
        int value = 67 - base * 2;
        byte[] out = new byte[last + 1];
        int pos;
        if (key == null) {
            pos = 0;
            value += -last;
        } else {
            pos = 0;
        }
        while (true) {
            out[pos] = (byte) value;
            if (pos == last) {
                // The String(byte[], int) constructor uses 0 as the high byte, so each byte
                // becomes one character in the range 0 to 255.
                return new String(out, 0);
            }
            pos++;
            keyIndex++;
            value += -key[keyIndex];
        }
    }

    /**
     * The cast to T is erased at run time, so the throwable is thrown unchanged. The
     * RuntimeException return type only lets callers write throw rethrowUnchecked(t); the method
     * never returns.
     */
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
