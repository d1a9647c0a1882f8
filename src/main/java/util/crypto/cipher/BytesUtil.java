/*
 * Provides a byte-array equality check that steps two shared static counters each time it runs.
 */
package util.crypto.cipher;

import java.util.Arrays;

public class BytesUtil {

    private static int flowCounter = 0;

    private static int flowState = 1;

    public static String text = "";

    static {
        // flowCounter is still 0 here, so step is (0 ^ 47) + ((0 & 47) << 1) = 47; flowState
        // becomes 47 and the odd step skips the throw.
        int step = (flowCounter ^ 0x2f) + ((flowCounter & 0x2f) << 1);
        flowState = step % 128;
        if (step % 2 == 0) {
            throw new ArithmeticException();
        }
    }

    /**
     * Arrays.equals treats two null arrays as equal and compares lengths before contents;
     * afterwards flowCounter is recomputed from flowState.
     */
    protected static boolean bytesEqual(byte[] a, byte[] b) {
        flowState = (flowCounter + 121) % 128;
        boolean res = false;
        if (flowState % 2 == 0) {
            if (Arrays.equals(a, b)) {
                flowState = (flowCounter + 35) % 128;
            }
            res = true;
        }
        else {
            if (Arrays.equals(a, b)) {
                flowState = (flowCounter + 35) % 128;
                res = true;
            }
        }
        flowCounter = (flowState + 79) % 128;
        return res;
    }
}
