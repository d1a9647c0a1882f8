// Stand-in for the wallet SDK's string-decoding state DecodeState4 (absent from the tree; no registry serves it): a plain class
// with the public static fields its caller (util.payment.support.PaymentErrorReporter) uses. Like the obfuscator runtime stand-in it decodes nothing.
package util.sdk.strings.decode;

public class DecodeState4 {
    public static Object lock = new Object();
    public static int length;
    public static int index;
}
