// Stand-in for the wallet SDK's string-decoding state CryptoTables (absent from the tree; no registry serves it): the
// public static fields its callers use; its key-block expansion serves only decoding and, like the obfuscator runtime
// stand-in, throws.
package util.secure.crypto.strings;

public class CryptoTables {
    public static Object lock = new Object();
    public static int index;
    public static int position;

    public static char[] expand(long seed, char[] encoded, int offset) {
        throw new IllegalStateException("protected member table is not part of this build");
    }
}
