/*
 * Builds byte records laid out as name, then an encoded length, then value. A length of 127 or
 * less is a single byte. Longer lengths take a prefix from 0x81 to 0x84 followed by one to four
 * bytes from ArrayWiper.lengthBytes. combineBlocks joins one record for each pair whose value is
 * non-empty, and releaseAll clears an array of TlvEncoder objects. decodeString produces the
 * argument-error messages and works on the shared CipherState fields while holding its lock.
 */
package util.device;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.ViewConfiguration;

import util.secure.bytes.ArrayWiper;
import util.secure.bytes.TlvEncoder;
import util.core.crypto.state.CipherState;

public final class ByteBlocks {

    /**
     * Picks the smallest form that fits the length. For example, a 300-byte array fails the 255
     * test and passes the 65535 test, so the prefix is 0x82, the count is 2, and the result is
     * three bytes: the prefix followed by two length bytes.
     */
    public static byte[] encodeLength(byte[] data) {
        int length = data.length;
        byte prefix;
        byte[] lenBytes;
        int count;
        if (length <= 127) {
            prefix = (byte) length; lenBytes = null; count = 0;
        } else if (length <= 255) {
            prefix = (byte) 0x81; count = 1; lenBytes = ArrayWiper.lengthBytes(length, count);
        } else if (length <= 65535) {
            prefix = (byte) 0x82; count = 2; lenBytes = ArrayWiper.lengthBytes(length, count);
        } else if (length <= 16777215) {
            prefix = (byte) 0x83; count = 3; lenBytes = ArrayWiper.lengthBytes(length, count);
        } else {
            prefix = (byte) 0x84; count = 4; lenBytes = ArrayWiper.lengthBytes(length, count);
        }
        // In the short form the prefix is the length itself, so no length bytes need copying.
        if (count == 0) {
            lenBytes = new byte[]{ prefix };
            return lenBytes;
        }
        byte[] block = new byte[count + 1];
        block[0] = prefix;
        System.arraycopy(lenBytes, 0, block, 1, count);
        return block;
    }

    /**
     * Yields an empty array when value is null or empty, so an absent field adds no bytes at all.
     * The name is passed to ArrayWiper.mix without any check.
     */
    public static byte[] buildBlock(byte[] name, byte[] value) {
        byte[] result = {};
        if (value != null && value.length > 0) {
            byte[] lenBytes = encodeLength(value);
            result = ArrayWiper.mix(name, lenBytes, value);
        }
        return result;
    }

    /**
     * Pairs names[i] with values[i] by position. Entries whose value is null or empty are skipped.
     * If no value is non-empty, including when both arrays have length zero, the result stays null
     * rather than becoming an empty array.
     */
    public static byte[] combineBlocks(byte[][] names, byte[][] values) {
        if (names == null || values == null) {
            throw new IllegalArgumentException(decodeString(15 + (ViewConfiguration.getFadingEdgeLength() >> 16), "", 29 + (ViewConfiguration.getMaximumFlingVelocity() >> 16), true, 157 - Color.red(0)).intern());
        }
        if (names.length != values.length) {
            throw new IllegalArgumentException(decodeString(24 + (ViewConfiguration.getScrollBarFadeDuration() >> 16), "", 49 - Color.red(0), true, 158 + TextUtils.indexOf("", '0')).intern());
        }

        int count = names.length;
        byte[] result = null;
        int i = 0;
        while (i < count) {
            if (values[i] != null && values[i].length > 0) {
                byte[] encoded = buildBlock(names[i], values[i]);
                // Because result starts as null, the first call hands ArrayWiper.concat a null as
                // the first part.
                result = ArrayWiper.concat(new byte[][]{ result, encoded });
            }
            ++i;
        }
        return result;
    }

    /**
     * A null or empty array does nothing. Otherwise clear is called on every element, in index
     * order.
     */
    public static void releaseAll(TlvEncoder[] values) {
        if (values != null && values.length > 0) {
            int i = 0;
            int total = values.length;
            while (i < total) {
                values[i].clear();
                ++i;
            }
        }
    }

    // Decodes an obfuscated literal: shift each char, rotate the buffer, optionally reverse it
    private static String decodeString(int n, String s, int n2, boolean wiped, int val) {
        String res;
        char[] decChars = s == null ? null : s.toCharArray();
        synchronized (CipherState.lock) {
            char[] res_char = new char[n2];
            CipherState.index = 0;
            while (CipherState.index < n2) {
                CipherState.current = decChars[CipherState.index];
                res_char[CipherState.index] = (char) (CipherState.current + val);
                res_char[CipherState.index] -= mask;
                CipherState.index++;
            }
            if (n > 0) {
                CipherState.shift = n;
                char[] temp = new char[n2];
                System.arraycopy(res_char, 0, temp, 0, n2);
                System.arraycopy(temp, 0, res_char, n2 - CipherState.shift, CipherState.shift);
                System.arraycopy(temp, CipherState.shift, res_char, 0, n2 - CipherState.shift);
            }
            if (wiped) {
                char[] reversed = new char[n2];
                CipherState.index = 0;
                while (CipherState.index < n2) {
                    reversed[CipherState.index] = res_char[n2 - CipherState.index - 1];
                    CipherState.index++;
                }
                res_char = reversed;
            }
            res = new String(res_char);
        }
        return res;
    }

    // ---- Encoded constants ----
    private static int mask = 63;
}
