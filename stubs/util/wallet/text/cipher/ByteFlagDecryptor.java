// Stand-in for the wallet SDK's string-decoding state util.wallet.text.cipher.ByteFlagDecryptor (absent from the tree; no registry
// serves it): a plain class with the public static fields PaymentCallbacks uses. It decodes nothing.
package util.wallet.text.cipher;

public class ByteFlagDecryptor {
    public static final Object lock = new Object();
    public static int position;
}
