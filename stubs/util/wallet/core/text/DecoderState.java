// Stand-in for the wallet SDK's string-decoding state holder DecoderState (util.wallet.core.text; absent from the tree,
// no registry serves it): a plain class with the public static fields its caller (util.buffer.TlvRecord) uses. It
// decodes nothing.
package util.wallet.core.text;

public class DecoderState {
    public static final Object LOCK = new Object();
    public static int index;
}
