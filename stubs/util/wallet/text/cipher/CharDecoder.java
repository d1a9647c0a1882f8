// Stand-in for the wallet SDK's string-decoding state util.wallet.text.cipher.CharDecoder (absent from the tree; no registry serves it): a plain
// class with the public static members RequestTask and PaymentCallbacks use. It decodes nothing.
package util.wallet.text.cipher;

public class CharDecoder {
    public static final Object lock = new Object();
    public static int index;
    public static int position;
}
