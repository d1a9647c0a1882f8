// Stand-in for the wallet SDK's string-decoding state util.core.support.text.ShiftDecoder (absent from the tree; no registry serves it): a plain
// class with the public static members ServerMessageNotifier uses. It decodes nothing.
package util.core.support.text;

public class ShiftDecoder {
    public static final Object lock = new Object();
    public static int index;
}
