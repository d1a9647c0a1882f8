// Stand-in for the wallet SDK's string-decoding state holder DecodeState (util.core.shared.strings; absent from the tree,
// no registry serves it): a plain class with the public static fields its caller (util.apdu.PaymentStateDispatcher)
// uses. It decodes nothing.
package util.core.shared.strings;

public class DecodeState {
    public static Object lock = new Object();
    public static int length;
    public static int index;
}
