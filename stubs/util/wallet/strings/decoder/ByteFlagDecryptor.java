// Stand-in for the wallet SDK's string-decoding state util.wallet.strings.decoder.ByteFlagDecryptor (absent from the tree; no registry serves it): a plain
// class with the public static members ProgressNotifier uses. It decodes nothing.
package util.wallet.strings.decoder;

public class ByteFlagDecryptor {
    public static final Object LOCK = new Object();
    public static int index;
}
