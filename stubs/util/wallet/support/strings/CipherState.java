// Stand-in for the wallet SDK's string-decoding state holder CipherState (absent from the tree; no registry serves it):
// a plain class with the public static fields its caller (util.apdu.PaymentHandler) uses. It decodes nothing.
package util.wallet.support.strings;

public class CipherState {
    public static Object lock = new Object();
    public static int position;
}
