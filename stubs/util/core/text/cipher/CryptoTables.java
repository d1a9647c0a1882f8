// Stand-in for the wallet SDK's string-decoding state CryptoTables (absent from the tree; no registry serves it): a plain class
// with the public static fields its callers use; its helpers serve only decoding and throw. Like the obfuscator runtime stand-in it decodes nothing.
package util.core.text.cipher;

public class CryptoTables {
    public static Object sync = new Object();
    public static int index;
    public static int prev;

    public static char[] decrypt(long key, char[] input, int seed) {
        throw new IllegalStateException("protected member table is not part of this build");
    }
}
