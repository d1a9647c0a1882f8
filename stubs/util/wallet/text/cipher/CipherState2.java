// Stand-in for the wallet SDK's string-decoding state util.wallet.text.cipher.CipherState2 (absent from the tree; no
// registry serves it): a plain class with the public static fields ActivationCompleteTask uses. It decodes nothing.
package util.wallet.text.cipher;

public class CipherState2 {
    public static final Object lock = new Object();
    public static int index;
    public static char tmp;
}
