// Stand-in for the wallet SDK's character-decoding state holder CharDecoder (util.core.text.decode; absent from the
// tree, no registry serves it): a plain class with the public static fields its caller (util.crypto.CryptoHelper)
// uses. It decodes nothing.
package util.core.text.decode;

public class CharDecoder {
    public static final Object lock = new Object();
    public static int index;
}
