// Stand-in for the wallet SDK's string-decoding state BlockCipher (absent from the tree; no registry serves it): a plain class
// with the public static fields its caller (util.card.enrollment.EnrollmentTask$1) uses; its helpers serve only decoding and throw. Like the obfuscator runtime stand-in it decodes nothing.
package util.card.protection.decode;

public class BlockCipher {
    public static Object lock = new Object();
    public static int index;
    public static int left;
    public static int right;

    public static void reverse(int[] key) {
        throw new IllegalStateException("protected member table is not part of this build");
    }

    public static int feistel(int half) {
        throw new IllegalStateException("protected member table is not part of this build");
    }
}
