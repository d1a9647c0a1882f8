// Stand-in for the wallet SDK's string-decoding state util.sdk.support.strings.CryptoTables (absent from the tree; no registry serves it):
// the public static members AuthStateSuccessTask use; its buffer preparation serves only decoding and, like the obfuscator runtime
// stand-in, throws.
package util.sdk.support.strings;

public class CryptoTables {
    public static final Object LOCK = new Object();
    public static int index;
    public static int temp;

    public static char[] transform(long key, char[] input, int seed) {
        throw new IllegalStateException("protected member table is not part of this build");
    }
}
