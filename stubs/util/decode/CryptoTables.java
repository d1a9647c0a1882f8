// Stand-in for the wallet SDK's string-decoding state CryptoTables (absent from the tree; no registry serves it): a plain class
// with the public static fields its callers use; its helper serves only decoding and throws. Like the obfuscator runtime stand-in it decodes nothing.
package util.decode;

public class CryptoTables {
    public static Object lock = new Object();
    public static int keyIndex;
    public static int position;

    public static char[] transform(long key, char[] input, int offset) {
        throw new IllegalStateException("protected member table is not part of this build");
    }
}
