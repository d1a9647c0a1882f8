// Stand-in for the wallet SDK's string-decoding state util.card.strings.decode.DecodeState4 (absent from the tree; no registry serves it): a plain
// class with the public static members ActivationCompletionTask uses. It decodes nothing.
package util.card.strings.decode;

public class DecodeState4 {
    public static final Object LOCK = new Object();
    public static int length;
    public static int index;
}
