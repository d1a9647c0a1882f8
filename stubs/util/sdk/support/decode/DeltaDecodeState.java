// Stand-in for the wallet SDK's string-decoding state DeltaDecodeState (absent from the tree; no registry serves it): a plain class
// with the public static fields its caller (util.cardlist.EnrollmentTask) uses. Like the obfuscator runtime stand-in it decodes nothing.
package util.sdk.support.decode;

public class DeltaDecodeState {
    public static Object lock = new Object();
    public static int position;
    public static char current;
    public static char previous;
    public static int counter;
}
