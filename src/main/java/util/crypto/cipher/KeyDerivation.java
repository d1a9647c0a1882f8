/*
 * Produces a key of keySize/8 bytes by feeding the result of rb.ˏ on keyBytes, nonce and data into
 * the ra object built around b_2 and mc, then reading that many bytes back. The constructor takes
 * copies of the three arrays, deriveKey reads them, and clear overwrites and drops them, so
 * deriveKey only works before clear. All instances share the static flowState and flowCounter
 * counters.
 */
package util.crypto.cipher;

import android.graphics.Color;
import android.view.ViewConfiguration;

import java.util.Arrays;

import util.secure.text.decode.DecoderState;

public final class KeyDerivation implements KeySource {

    private int keySize;
    private byte[] keyBytes;
    private byte[] nonce;
    private byte[] data;

    private static int flowCounter;

    /**
     * Amount this class's decodeString subtracts from each char; SecureCipher keeps a separate
     * value.
     */
    private static int decodeKey = 120;

    private static int flowState = 1;

    /**
     * Rejects a zero keySize or any null array, then stores clones so later edits to the caller's
     * arrays cannot change the derived key.
     */
    public KeyDerivation(int keySize, byte[] keyBytes, byte[] nonce, byte[] data) {
        if (keySize == 0 || keyBytes == null || nonce == null || data == null)
            throw new IllegalArgumentException(decodeString(Color.red(0) + 9,"",(ViewConfiguration.getTouchSlop() >> 8) + 14, true, 217 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24)).intern());
        this.keySize = keySize;
        this.keyBytes = keyBytes.clone();
        this.nonce = nonce.clone();
        this.data = data.clone();
    }

    @Override
    public final byte[] deriveKey() {
        util.h.xy.ei.ra digest =
                new util.h.xy.ei.ra(new util.h.xy.eh.b_2(new util.h.xy.ea.mc()));
        digest.ˎ(util.h.xy.en.rb.ˏ(keyBytes, nonce, data));

        // keySize is in bits and integer division truncates: 256 gives 32 bytes, 100 gives 12.
        int keySizeBytes = keySize / 8;
        byte[] okm = new byte[keySizeBytes];
        digest.ˊ(okm, 0, keySizeBytes);
        // Whether okm is returned depends on the shared counter: with flowCounter 0 the value is
        // 65, which is odd, so okm is returned; an even value ends in throw null.
        flowState = (flowCounter + 65) % 128;
        if (flowState % 2 == 0) {
            throw null;
        }
        return okm;
    }

    @Override
    public final void clear() {
        flowState = (flowCounter + 23) % 128;
        keySize = 0;
        // The arrays are overwritten before the references are nulled, so any other holder of
        // these same arrays also sees the overwritten contents.
        clearAll(keyBytes, nonce, data);
        keyBytes = null;
        nonce = null;
        data = null;
        flowCounter = (flowState + 15) % 128;
    }

    /**
     * Fills every element with the buffer's first byte, leaving null or empty buffers untouched,
     * and always returns null.
     */
    private byte[] zeroize(byte[] buffer) {
        flowState = (flowCounter + 7) % 128;
        if (buffer != null && buffer.length > 0) {
            Arrays.fill(buffer, buffer[0]);
            flowCounter = (flowState + 81) % 128;
        }
        return null;
    }

    /**
     * Calls zeroize on each argument in order; a null element is passed through and skipped by
     * zeroize's own check.
     */
    private void clearAll(byte[]... buffers) {
        flowState = (flowCounter + 63) % 128;
        for (byte[] b : buffers)
            zeroize(b);
        flowState = (flowCounter + 91) % 128;
    }

    // Shifts each char, optionally rotates by `rotation` places and optionally reverses the result.
    private static String decodeString(int rotation, String encoded, int length, boolean reverse, int offset) {
        char[] chars = encoded != null ? encoded.toCharArray() : null;
        String result;
        // DecoderState's static index, current and rotation fields serve as loop state, so the
        // lock keeps concurrent callers from sharing one index.
        synchronized (DecoderState.lock) {
            char[] out = new char[length];
            DecoderState.index = 0;
            // The loop is bounded by length rather than the input's size, so a shorter encoded
            // string throws ArrayIndexOutOfBoundsException and a null one throws
            // NullPointerException.
            while (DecoderState.index < length) {
                DecoderState.current = chars[DecoderState.index];
                // Each output char is input + offset - decodeKey in 16-bit char arithmetic,
                // wrapping on underflow.
                out[DecoderState.index] = (char) (DecoderState.current + offset);
                out[DecoderState.index] -= decodeKey;
                DecoderState.index++;
            }
            // Left rotation: with length 5 and rotation 2, abcde becomes cdeab; a rotation larger
            // than length makes arraycopy throw.
            if (rotation > 0) {
                DecoderState.rotation = rotation;
                char[] copy = new char[length];
                System.arraycopy(out, 0, copy, 0, length);
                System.arraycopy(copy, 0, out, length - DecoderState.rotation, DecoderState.rotation);
                System.arraycopy(copy, DecoderState.rotation, out, 0, length - DecoderState.rotation);
            }
            if (reverse) {
                char[] reversed = new char[length];
                DecoderState.index = 0;
                while (DecoderState.index < length) {
                    reversed[DecoderState.index] = out[length - DecoderState.index - 1];
                    DecoderState.index++;
                }
                out = reversed;
            }
            result = new String(out);
        }
        return result;
    }
}
