// Stand-in for the wallet SDK's string-decoding state util.wallet.strings.decoder.DecodeState (absent from the tree; no registry serves it): a plain
// class with the public static members ProvisionWorkTask uses. It decodes nothing.
package util.wallet.strings.decoder;

public class DecodeState {
    public static final Object LOCK = new Object();
    public static int index;
    public static int charA;
    public static int charB;
    public static int rowA;
    public static int colA;
    public static int rowB;
    public static int colB;
}
