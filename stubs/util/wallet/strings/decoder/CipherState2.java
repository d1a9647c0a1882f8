// Stand-in for the wallet SDK's string-decoding state util.wallet.strings.decoder.CipherState2 (absent from the tree; no registry serves it): a plain
// class with the public static members ProgressNotifierAlt uses. It decodes nothing.
package util.wallet.strings.decoder;

public class CipherState2 {
    public static final Object LOCK = new Object();
    public static int index;
    public static char current;
}
