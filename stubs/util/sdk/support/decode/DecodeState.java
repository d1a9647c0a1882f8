// Stand-in for the wallet SDK's string-decoding state util.sdk.support.decode.DecodeState (absent from the tree; no registry serves it): a plain
// class with the public static members EnrollmentTask uses. It decodes nothing.
package util.sdk.support.decode;

public class DecodeState {
    public static final Object lock = new Object();
    public static int index;
    public static int first;
    public static int second;
    public static int rowA;
    public static int colA;
    public static int rowB;
    public static int colB;
}
