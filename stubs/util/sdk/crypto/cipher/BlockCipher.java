// Stand-in for the wallet SDK's string-decoding block cipher state BlockCipher (absent from the tree; no registry
// serves it): the public static fields its callers use; its key schedule and round function serve only decoding and,
// like the obfuscator runtime stand-in, throw.
package util.sdk.crypto.cipher;

public class BlockCipher {
    public static final Object LOCK = new Object();
    public static int offset;
    public static int left;
    public static int right;

    public static void reverseKeys(int[] keys) {
        throw new IllegalStateException("protected member table is not part of this build");
    }

    public static int mix(int half) {
        throw new IllegalStateException("protected member table is not part of this build");
    }
}
