// Stand-in for the wallet SDK's string-decoding state util.wallet.text.cipher.BlockCipher (absent from the tree; no registry serves it):
// a plain class with the public static fields PaymentCallbacks uses; its round helpers serve only decoding and throw. It decodes nothing.
package util.wallet.text.cipher;

public class BlockCipher {
    public static final Object lock = new Object();
    public static int position;
    public static int left;
    public static int right;

    public static void rotate(int[] key) {
        throw new IllegalStateException("protected member table is not part of this build");
    }

    public static int round(int half) {
        throw new IllegalStateException("protected member table is not part of this build");
    }
}
