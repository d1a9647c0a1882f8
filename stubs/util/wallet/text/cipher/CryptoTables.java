// Stand-in for the wallet SDK's string-decoding state util.wallet.text.cipher.CryptoTables (absent from the tree; no registry serves
// it): the public static fields PaymentCallbacks uses; its buffer preparation serves only decoding and throws. It decodes nothing.
package util.wallet.text.cipher;

public class CryptoTables {
    public static final Object lock = new Object();
    public static int position;
    public static int offset;

    public static char[] prepare(long seed, char[] encoded, int length) {
        throw new IllegalStateException("protected member table is not part of this build");
    }
}
