// Stand-in for the wallet SDK's string-decoding state DecodeState (absent from the tree; no registry serves it): a plain class
// with the public static fields its callers use. Like the obfuscator runtime stand-in it decodes nothing.
package util.wallet.strings.decoder;

public class DecodeState {
    public static Object LOCK = new Object();
    public static int index;
    public static int charA;
    public static int charB;
    public static int rowA;
    public static int colA;
    public static int rowB;
    public static int colB;
}
