// Stand-in for the wallet SDK's string-decoding state util.core.support.text.KeyedDecoder (absent from the tree; no
// registry serves it): the public static members ProvisionRequestBuilder's decodeString uses. It decodes nothing: the
// hidden table is not part of this build.
package util.core.support.text;

public class KeyedDecoder {
    public static final Object lock = new Object();
    public static int index;
    public static int offset;

    public static char[] unscramble(long key, char[] chars, int shift) {
        throw new IllegalStateException("protected member table is not part of this build");
    }
}
