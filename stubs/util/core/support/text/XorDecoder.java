// Stand-in for the wallet SDK's string-decoding state util.core.support.text.XorDecoder (absent from the tree; no registry serves it): a plain
// class with the public static members ServerMessageDispatcher uses. It decodes nothing.
package util.core.support.text;

public class XorDecoder {
    public static final Object lock = new Object();
    public static int index;
}
