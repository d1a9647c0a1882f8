// Stand-in for the wallet SDK's string-decoding state util.wallet.text.cipher.CipherState2 (absent from the tree; no
// registry serves it): a plain class with the public static fields ActivationCompleteTask and PaymentCallbacks use. It decodes nothing.
package util.wallet.text.cipher;

public class CipherState2 {
    public static final Object lock = new Object();
    public static int index;
    public static char tmp;
    public static int position;
    public static char value;
}
