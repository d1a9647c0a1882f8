// Stand-in for the wallet SDK's string-decoding state util.wallet.text.cipher.CharCipherState (absent from the tree; no registry serves it): a plain
// class with the public static members SelectIdvTask and PaymentCallbacks use. It decodes nothing.
package util.wallet.text.cipher;

public class CharCipherState {
    public static final Object lock = new Object();
    public static int index;
    public static int value;
    public static int shift;
    public static int position;
    public static char current;
}
