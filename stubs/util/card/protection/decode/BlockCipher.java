// Stand-in for the wallet SDK's string-decoding state util.card.protection.decode.BlockCipher (absent from the tree; no registry serves it): a plain
// class with the public static members EnrollmentTask$1 uses. It decodes nothing.
package util.card.protection.decode;

public class BlockCipher {
    public static final Object lock = new Object();
    public static int index;
    public static int left;
    public static int right;

    public static void reverse(int[] keys) {
        throw new IllegalStateException("protected member table is not part of this build");
    }

    public static int feistel(int value) {
        throw new IllegalStateException("protected member table is not part of this build");
    }
}
