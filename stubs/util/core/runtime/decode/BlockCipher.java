// Stand-in for the wallet SDK's string-decoding state util.core.runtime.decode.BlockCipher (absent from the tree; no registry serves it): a plain
// class with the public static members CardEnrollSuccessTask uses. It decodes nothing.
package util.core.runtime.decode;

public class BlockCipher {
    public static final Object lock = new Object();
    public static int index;
    public static int left;
    public static int right;

    public static void round(int[] keys) {
        throw new IllegalStateException("protected member table is not part of this build");
    }

    public static int mix(int value) {
        throw new IllegalStateException("protected member table is not part of this build");
    }
}
