/*
 * Converts between byte arrays and upper-case hex strings and offers small byte checks: region
 * comparison, hex XOR and single-bit tests. All methods are static and keep no state.
 */
package com.valdenix.hcesdk.apilog;

import java.util.Locale;

public class HexUtil {
    public HexUtil() {
    }

    /**
     * Length 0 gives true. A range past either array's end throws ArrayIndexOutOfBoundsException.
     */
    public static boolean regionEquals(byte[] data1, int start1, byte[] data2, int start2, int length) {
        int i = 0;

        for (i = 0; i < length; i++) {
            if (data1[start1 + i] != data2[start2 + i]) {
                return false;
            }
        }

        return true;
    }

    /**
     * Works digit by digit over field1's length, so field2 must be at least as long. For example,
     * 0F with ff gives F0, because case is ignored and the result is upper case.
     */
    public static String xorHex(String field1, String field2) {
        String hex = "0123456789ABCDEF";
        StringBuffer sb = new StringBuffer(field1.length());
        field1 = field1.toUpperCase(Locale.US);
        field2 = field2.toUpperCase(Locale.US);

        for (int i = 0; i < field1.length(); ++i) {
            int d1 = hex.indexOf(field1.charAt(i));
            int d2 = hex.indexOf(field2.charAt(i));
            sb.append(hex.charAt(d1 ^ d2));
        }

        return sb.toString();
    }

    /**
     * An odd-length string gets a leading zero, so ABC becomes bytes 0A and BC. Values above 127
     * wrap on the byte cast: BC (188) is stored as -68.
     */
    public static byte[] hexToBytes(String data) {
        int slen = data.length();
        if (slen % 2 > 0) {
            data = "0" + data;
        }

        slen = data.length();
        byte[] ret = new byte[slen / 2];

        for (int i = 0; i < ret.length; ++i) {
            int tmp = Integer.parseInt(data.substring(2 * i, 2 * i + 2), 16);
            if (tmp < 0) {
                tmp *= -1;
            }

            ret[i] = Integer.valueOf(tmp).byteValue();
        }

        return ret;
    }

    /**
     * Negative bytes are shifted into 0..255 and values below 16 are zero-padded: -1 gives FF, 5
     * gives 05.
     */
    public static String byteToHex(byte data) {
        int a = data;
        StringBuffer hexString = new StringBuffer(2);
        if (a < 0) {
            a += 256;
        }

        String hexString2 = Integer.toHexString(a);
        if (a < 16) {
            hexString.append("0");
        }

        hexString.append(hexString2);
        return hexString.toString().toUpperCase(Locale.US);
    }

    public static String bytesToHex(byte[] data2) {
        StringBuffer hexString = new StringBuffer(32);
        byte[] ret = data2;

        for (int i = 0; i < ret.length; ++i) {
            int a = ret[i];
            if (a < 0) {
                a += 256;
            }

            String hexString2 = Integer.toHexString(a);
            if (a < 16) {
                hexString.append("0");
            }

            hexString.append(hexString2);
        }

        return hexString.toString().toUpperCase(Locale.US);
    }

    /**
     * Bit 1 is the lowest (value 1) and bit 8 the highest (0x80). Numbers outside 1..8 return
     * false.
     */
    public static boolean testBit(byte field, int bitNumber) {
        if (bitNumber > 0 && bitNumber <= 8) {
            byte[] bits = new byte[]{1, 2, 4, 8, 16, 32, 64, (byte) 128};
            return (bits[bitNumber - 1] & field) != 0;
        } else {
            return false;
        }
    }
}
