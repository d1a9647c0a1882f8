// Stand-in for the wallet SDK's string-decoding state BlockCipher (absent from the tree; no registry serves it): a plain class
// with the public static fields its callers use; its helpers serve only decoding and throw. Like the obfuscator runtime stand-in it decodes nothing.
package util.security.crypto.cipher;

public class BlockCipher {
    public static Object lock = new Object();
    public static int index;
    public static int left;
    public static int right;

    public static void transformKeys(int[] keys) {
        throw new IllegalStateException("protected member table is not part of this build");
    }

    public static int roundFunction(int half) {
        throw new IllegalStateException("protected member table is not part of this build");
    }
}
