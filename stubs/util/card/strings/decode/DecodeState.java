// Stand-in for the wallet SDK's string-decoding state util.card.strings.decode.DecodeState (absent from the tree; no registry serves it): a plain
// class with the public static members RetryActivationTask uses. It decodes nothing.
package util.card.strings.decode;

public class DecodeState {
    public static final Object LOCK = new Object();
    public static int index;
    public static int first;
    public static int second;
    public static int firstRow;
    public static int firstColumn;
    public static int secondRow;
    public static int secondColumn;
}
