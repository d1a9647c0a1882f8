// Stand-in for the wallet SDK's string-decoding state util.card.strings.decode.CipherState2 (absent from the tree; no registry serves it): a plain
// class with the public static members CompletionTask uses. It decodes nothing.
package util.card.strings.decode;

public class CipherState2 {
    public static final Object LOCK = new Object();
    public static int index;
    public static char next;
}
