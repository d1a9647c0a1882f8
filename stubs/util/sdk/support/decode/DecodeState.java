// Stand-in for the wallet SDK's string-decoding state DecodeState (absent from the tree; no registry serves it): a plain class
// with the public static fields its caller (util.cardlist.EnrollmentTask) uses. Like the obfuscator runtime stand-in it decodes nothing.
package util.sdk.support.decode;

public class DecodeState {
    public static Object lock = new Object();
    public static int index;
    public static char first;
    public static char second;
    public static int rowA;
    public static int colA;
    public static int rowB;
    public static int colB;
}
