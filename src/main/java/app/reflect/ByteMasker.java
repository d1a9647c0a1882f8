/*
 * XORs value into each byte of data whose index bit is set in mask.
 */
package app.reflect;

public class ByteMasker {
    public static void xorMask(byte[] data, byte value, long mask) {
        for (int i = 0; i < data.length; ++i) {
            if ((mask & (1L << i)) != 0L) {
                data[i] ^= value;
            }
        }
    }
}
