/*
 * Builds one Retrofit client on first demand, with a Gson converter, whose base URL is text that
 * decodeString recovers at run time. decodeString turns the shared keyWords array into round keys
 * through methods reached by reflection via MethodLookup. It then runs each pair of ints in its
 * encoded input through 16 rounds, writes four chars per pair into a buffer, and keeps the first
 * length chars of that buffer as the result. decodeBytes builds the name strings passed to
 * MethodLookup.load when a lookup returns null, and rethrow lets decodeString pass any failure on
 * unchecked. The static initializer must run initKeyWords before its own decodeString call, since
 * both key passes read keyWords.
 */
package com.drateria.sdk.analytics;

import android.graphics.Color;
import android.telephony.cdma.CdmaCellLocation;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.lang.reflect.Method;

import app.reflect.IntArrayUtils;
import protection.MethodLookup;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class ApiClient {
    /**
     * Null until the first getClient call builds it, then returned by every later call.
     */
    private static Retrofit retrofit = null;
    /**
     * Set once in the static initializer from decodeString's result; getClient does not read it
     * and decodes its own base URL.
     */
    public static final String BASE_URL;
    /**
     * The tempIndex counters are stepped modulo 128 and stay in 0..127; none of them feeds a
     * decoded string or the returned client.
     */
    private static int tempIndexA;

    /**
     * Only its low three bits are used, in decodeString, where 217 & 7 gives 1.
     */
    private static final int xorMask;

    private static int tempIndexB;
    private static int tempIndexC;
    private static int tempIndexD;
    /**
     * nextIndexA and nextIndexB step each other inside decodeString; the parity of nextIndexA + 35
     * decides whether the first key pass starts at index 1 or 0.
     */
    private static int nextIndexA;
    private static int nextIndexB;
    /**
     * Source keys for both passes in decodeString; initKeyWords must assign this array before the
     * first decode.
     */
    private static int[] keyWords;
    /**
     * Read by decodeBytes as a run of differences between neighbouring output bytes.
     */
    private static final byte[] encryptedData = {};

    static {
        xorMask = 217;
        nextIndexA = 0;
        nextIndexB = 1;
        tempIndexA = 0;
        tempIndexB = 1;
        tempIndexC = 0;
        tempIndexD = 1;
        // Must come before the decodeString call below, which reads keyWords.
        initKeyWords();
        // getDefaultSize with a zero measure spec (UNSPECIFIED) returns the given size 0, so
        // length is 35.
        int length = View.getDefaultSize(0, 0) + 35;
        int[] encoded = {};
        Object[] result = new Object[1];
        decodeString(length, encoded, result);
        // decodeString either stores its string in result[0] or throws, so the slot is never left
        // empty here.
        BASE_URL = ((String) result[0]).intern();
        int counter = tempIndexC + 15;
        tempIndexD = counter % 128;
    }

    public static Retrofit getClient() {
        int counter = tempIndexB + 59;
        tempIndexA = counter % 128;
        // Builds only on the first call, so the URL is decoded once per built client.
        if (ApiClient.retrofit == null) {
            Retrofit.Builder builder = new Retrofit.Builder();
            // The fling velocity is far below 65536, so the shift gives 0 and length is 35, as in
            // the static initializer.
            int length = (ViewConfiguration.getMinimumFlingVelocity() >> 16) + 35;
            int[] encoded = {};
            Object[] result = new Object[1];
            decodeString(length, encoded, result);
            // The decoded text must parse as an HTTP(S) URL whose path ends in a slash; otherwise
            // Retrofit throws IllegalArgumentException here.
            ApiClient.retrofit = builder.baseUrl(((String) result[0]).intern())
                    .addConverterFactory(GsonConverterFactory.create()).build();
        }
        Retrofit retrofit = ApiClient.retrofit;
        int nextCounter = tempIndexA + 39;
        tempIndexB = nextCounter % 128;
        return retrofit;
    }

    static void initKeyWords() {
        // Both key passes in decodeString read whatever array this leaves.
        keyWords = new int[]{};
    }

    // Builds a string from the byte table, used as a lookup name for the resolved methods.
    private static String decodeBytes(short base, short offset, int count) {
        // The read position starts at 3 - 2 * offset and advances one step per output byte.
        int position = 3 - offset * 2;
        byte[] data = encryptedData;
        int value = base + 100;
        // Output length is 1 - 3 * count, so count 0 gives one byte and count -1 gives four.
        int size = 1 - count * 3;
        byte[] bytes = new byte[size];
        int index;
        if (data == null) {
            index = 0;
            value = position + -size;
        } else {
            index = 0;
        }
        while (true) {
            // The first byte is base + 100; each later one is the previous value minus the table
            // entry at the advanced position.
            bytes[index] = (byte) value;
            index++;
            position++;
            if (index == size) {
                // The hibyte constructor with 0 maps each byte to a char from 0 to 255 with no
                // charset decoding.
                return new String(bytes, 0);
            }
            value += -data[position];
        }
    }

    // Decrypts the encoded blocks with a 16-round Feistel cipher and stores a string of the given length in result[0].
    private static void decodeString(int length, int[] encoded, Object[] result) {
        try {
            IntArrayUtils state = new IntArrayUtils();
            char[] block = new char[4];
            // Each int of encoded contributes two chars, so the buffer is twice its length.
            char[] output = new char[encoded.length * 2];
            int[] keys = ApiClient.keyWords;
            Throwable error;
            decoding: {
                // First pass: each key is replaced by the int the reflected method returns; a
                // failure leaves through break decoding and is rethrown after its cause is
                // unwrapped.
                if (keys != null) {
                    int counter = nextIndexA + 35;
                    nextIndexB = counter % 128;
                    int keyCount;
                    int[] transformed;
                    int index;
                    // The parity of the stepped counter picks the start index; starting at 1
                    // leaves transformed[0] at 0.
                    if (counter % 2 == 0) {
                        keyCount = keys.length;
                        transformed = new int[keyCount];
                        index = 1;
                    } else {
                        keyCount = keys.length;
                        transformed = new int[keyCount];
                        index = 0;
                    }
                    for (; index < keyCount; index++) {
                        int key = keys[index];
                        int value;
                        try {
                            Object[] args = {key};
                            // A null lookup is treated as not yet resolved, and load is then
                            // called with computed arguments and a name from decodeBytes.
                            Object method = MethodLookup.lookup(-642622809);
                            if (method == null) {
                                // lastIndexOf finds nothing in the empty string and returns -1, so
                                // id is 511; complexToFraction of 0 is 0, making nameLength 3;
                                // getPackedPositionChild(0L) is -1, so seed is 37198.
                                int id = 510 - TextUtils.lastIndexOf("", '0', 0);
                                float fraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                                int nameLength = (fraction > 0.0F ? 1 : fraction == 0.0F ? 0 : -1) + 3;
                                char seed = (char) (ExpandableListView.getPackedPositionChild(0L) + 37199);
                                byte base = (byte) 0;
                                byte offset = (byte) base;
                                method = MethodLookup.load(id, nameLength, seed, 1742618425, false,
                                        decodeBytes(base, offset, (byte) offset), new Class[]{int.class});
                            }
                            value = (Integer) ((Method) method).invoke(null, args);
                        } catch (Throwable e) {
                            error = e;
                            break decoding;
                        }
                        transformed[index] = value;
                    }
                    // Only the length of this array is used below.
                    keys = transformed;
                }
                int keyCount = keys.length;
                int[] roundKeys = new int[keyCount];
                // Second pass repeats the transformation over keyWords, but a failure here is
                // rethrown at once, as its cause when it has one.
                int[] sourceKeys = ApiClient.keyWords;
                if (sourceKeys != null) {
                    int counter = nextIndexB + 61;
                    nextIndexA = counter % 128;
                    int sourceCount;
                    int[] transformed;
                    if (counter % 2 != 0) {
                        sourceCount = sourceKeys.length;
                        transformed = new int[sourceCount];
                    } else {
                        sourceCount = sourceKeys.length;
                        transformed = new int[sourceCount];
                    }
                    for (int index = 0; index < sourceCount; index++) {
                        int key = sourceKeys[index];
                        int value;
                        try {
                            Object[] args = {key};
                            Object method = MethodLookup.lookup(-642622809);
                            if (method == null) {
                                // The scroll delay shifted by 16 is 0, and the other terms mirror
                                // the first pass, so load receives the same id 511, nameLength 3
                                // and seed 37198.
                                int id = 511 - (ViewConfiguration.getScrollDefaultDelay() >> 16);
                                float fraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                                int nameLength = 3 - (fraction > 0.0F ? 1 : fraction == 0.0F ? 0 : -1);
                                char seed = (char) (37197 - ExpandableListView.getPackedPositionChild(0L));
                                byte base = (byte) 0;
                                byte offset = (byte) base;
                                method = MethodLookup.load(id, nameLength, seed, 1742618425, false,
                                        decodeBytes(base, offset, (byte) offset), new Class[]{int.class});
                            }
                            value = (Integer) ((Method) method).invoke(null, args);
                        } catch (Throwable e) {
                            Throwable cause = e.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw e;
                        }
                        transformed[index] = value;
                    }
                    sourceKeys = transformed;
                }
                // Copies keyCount entries from the second pass; both arrays have the length of
                // keyWords.
                System.arraycopy(sourceKeys, 0, roundKeys, 0, keyCount);
                state.index = 0;
                // Each iteration reads encoded[index] and encoded[index + 1], so encoded must have
                // an even length; the loop body never changes state.index, so the reflected call
                // at the end of each block must advance it or the same block is read again.
                blocks: while (true) {
                    if (state.index < encoded.length) {
                        // Splits the two ints into four 16-bit halves and recombines them into
                        // left and right.
                        block[0] = (char) (encoded[state.index] >> 16);
                        block[1] = (char) encoded[state.index];
                        block[2] = (char) (encoded[state.index + 1] >> 16);
                        block[3] = (char) encoded[state.index + 1];
                        state.left = (block[0] << 16) + block[1];
                        state.right = (block[2] << 16) + block[3];
                        IntArrayUtils.permute(roundKeys);
                        for (int round = 0; round < 16; round++) {
                            // In each round, left is keyed with roundKeys[round] and mixed, and
                            // the reflected function's result becomes the new right while the old
                            // right moves to left; rounds use keys 0 to 15.
                            state.left ^= roundKeys[round];
                            int mixed = IntArrayUtils.mix(state.left);
                            int value;
                            try {
                                Object[] args = new Object[4];
                                args[3] = state;
                                args[2] = state;
                                args[1] = mixed;
                                args[0] = state;
                                Object method = MethodLookup.lookup(1115630962);
                                if (method == null) {
                                    int id = 534 - TextUtils.lastIndexOf("", '0', 0);
                                    int nameLength = TextUtils.indexOf("", "", 0, 0) + 3;
                                    char seed = (char) Color.red(0);
                                    // 217 & 7 is 1, so base is 1 and offset is 0.
                                    byte base = (byte) (xorMask & 7);
                                    byte offset = (byte) (base - 1);
                                    method = MethodLookup.load(id, nameLength, seed, -65845012, false,
                                            decodeBytes(base, offset, (byte) offset),
                                            new Class[]{Object.class, int.class, Object.class, Object.class});
                                }
                                value = (Integer) ((Method) method).invoke(null, args);
                            } catch (Throwable e) {
                                error = e;
                                break blocks;
                            }
                            state.left = state.right;
                            state.right = value;
                        }
                        // Undoes the swap from the last round, then applies keys 16 and 17, so
                        // roundKeys needs at least 18 entries.
                        int swap = state.left;
                        state.left = state.right;
                        state.right = swap;
                        state.right ^= roundKeys[16];
                        state.left ^= roundKeys[17];
                        int finalLeft = state.left;
                        int finalRight = state.right;
                        block[0] = (char) (state.left >>> 16);
                        block[1] = (char) state.left;
                        block[2] = (char) (state.right >>> 16);
                        block[3] = (char) state.right;
                        IntArrayUtils.permute(roundKeys);
                        // The block at index i writes chars 2i to 2i + 3, matching the two ints it
                        // read.
                        output[state.index * 2] = block[0];
                        output[state.index * 2 + 1] = block[1];
                        output[state.index * 2 + 2] = block[2];
                        output[state.index * 2 + 3] = block[3];
                        try {
                            Object[] args = {state, state};
                            Object method = MethodLookup.lookup(-286704317);
                            if (method == null) {
                                // Zero quarter-seconds converts to 0 degrees, so id is 24; packed
                                // position 0 is a group, type 0, so nameLength is 6; the zoom
                                // timeout is positive, giving seed 10249.
                                double degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                                int id = (degrees > 0.0 ? 1
                                        : degrees == 0.0 ? 0 : -1) + 24;
                                int nameLength = ExpandableListView.getPackedPositionType(0L) + 6;
                                long timeout = ViewConfiguration.getZoomControlsTimeout();
                                method = MethodLookup.load(id, nameLength,
                                        (char) (10250
                                        - (timeout < 0L ? -1 : timeout == 0L ? 0 : 1)),
                                        1350916317, false, "", new Class[]{Object.class, Object.class});
                            }
                            ((Method) method).invoke(null, args);
                            continue;
                        } catch (Throwable e) {
                            error = e;
                            break;
                        }
                    }
                    // Reached once state.index passes the end of encoded; the first length chars
                    // of the buffer become the result.
                    result[0] = new String(output, 0, length);
                    return;
                }
            }
            // Shared failure path for the first key pass, the round function and the per-block
            // call; a wrapper such as InvocationTargetException from Method.invoke is replaced by
            // its cause.
            Throwable cause = error.getCause();
            if (cause != null) {
                throw cause;
            }
            throw error;
        } catch (Throwable thrown) {
            // Everything thrown, checked or not, leaves through rethrow unchanged.
            throw rethrow(thrown);
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The unchecked cast lets T be inferred as RuntimeException at the call site, so checked
        // throwables pass without a throws clause; the return type only lets callers write throw
        // rethrow(...), since this method never returns.
        throw (T) thrown;
    }
}
