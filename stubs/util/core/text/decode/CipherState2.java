// Stand-in for the wallet SDK's string-decoding state holder CipherState2 (util.core.text.decode; absent from the tree,
// no registry serves it): a plain class with the public static fields its caller (util.crypto.CryptoHelper) uses. It
// decodes nothing.
package util.core.text.decode;

public class CipherState2 {
    public static final Object lock = new Object();
    public static int index;
    public static char current;
}
