// Stand-in for the wallet SDK's string-decoding state CryptoTables (absent from the tree; no registry serves it): the
// public static fields its callers use; its buffer preparation serves only decoding and, like the obfuscator runtime
// stand-in, throws.
package util.core.crypto.state;

public class CryptoTables {
    public static Object lock = new Object();
    public static int index;
    public static int offset;

    public static char[] expand(long seed, char[] encoded, int length) {
        throw new IllegalStateException("protected member table is not part of this build");
    }
}
