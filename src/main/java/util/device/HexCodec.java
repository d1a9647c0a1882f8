/*
 * Converts between byte arrays and uppercase hex text, two digits per byte. The static block sets
 * the seed first, and decodeString uses it to build the message for odd-length input.
 */
package util.device;

import android.text.TextUtils;

import util.core.crypto.state.CryptoTables;

public final class HexCodec {

    private static final char[] HEX_DIGITS;

    static {
        initSeed();
        HEX_DIGITS = new char[]{'0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'A', 'B', 'C', 'D', 'E', 'F'};
    }

    /**
     * Each two-char slice is parsed in base 16 and then cast to a byte. For example, "7F" gives
     * 127, and "FF" gives 255, which is stored as -1. A character that is not a hex digit makes
     * parseInt throw NumberFormatException.
     */
    public static byte[] hexToBytes(String hex) {
        if ((hex.length() % 2) != 0) {
            throw new IllegalArgumentException(decodeString("", 1 + TextUtils.indexOf("", "")).intern());
        }
        byte[] data = new byte[hex.length() / 2];
        int i = 0;
        while (i < data.length) {
            int hi = Integer.parseInt(hex.substring(2 * i, 2 * i + 2), 16);
            data[i] = (byte) hi;
            ++i;
        }
        return data;
    }

    public static String bytesToHex(byte[] bytes) {
        StringBuffer sb = new StringBuffer();
        int i = 0;
        while (i < bytes.length) {
            byte v = bytes[i];
            // Masking before the shift keeps the index in the range 0 to 15 for negative bytes, so
            // the byte -1 becomes "FF".
            char hi = HEX_DIGITS[(v & 0xF0) >> 4];
            char lo = HEX_DIGITS[v & 0x0F];
            sb.append(hi);
            sb.append(lo);
            ++i;
        }
        return sb.toString();
    }

    /**
     * Expands the input through CryptoTables. Each char from index 4 onward is then XORed with one
     * of the first four chars and with its offset times seed, cut to a char. Only the chars after
     * those four are returned. The index and offset fields are shared, so the work runs under
     * CryptoTables.lock.
     */
    private static String decodeString(String s, int n) {
        String res;
        char[] decChars = s == null ? null : s.toCharArray();
        synchronized (CryptoTables.lock) {
            char[] key = CryptoTables.expand(seed, decChars, n);
            // start reading encoded data after the 4-length header
            CryptoTables.index = 4;
            while (CryptoTables.index < key.length) {
                CryptoTables.offset = CryptoTables.index - 4;
                key[CryptoTables.index] = (char) (int) (key[CryptoTables.index] ^ key[CryptoTables.index % 4] ^ (CryptoTables.offset * seed));
                CryptoTables.index++;
            }
            res = new String(key, 4, key.length - 4);
        }
        return res;
    }

    static void initSeed() {
        seed = 7788388452852553161L;
    }

    // ---- Encoded tables ----
    private static long seed;
}
