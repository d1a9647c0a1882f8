// Stand-in for the wallet SDK's string-decoding state KeyedDecoder (absent from the tree; no registry serves it): a plain class
// with the public static fields its callers use; its helpers serve only decoding and throw. Like the obfuscator runtime stand-in it decodes nothing.
package util.core.support.text;

public class KeyedDecoder {
    public static Object lock = new Object();
    public static int index;
    public static int offset;

    public static char[] unscramble(long key, char[] input, int seed) {
        throw new IllegalStateException("protected member table is not part of this build");
    }
}
