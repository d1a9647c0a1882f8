// Stand-in for the wallet SDK's string-decoding state util.sdk.support.decode.DeltaDecodeState (absent from the tree; no registry serves it): a plain
// class with the public static members EnrollmentTask uses. It decodes nothing.
package util.sdk.support.decode;

public class DeltaDecodeState {
    public static final Object lock = new Object();
    public static int position;
    public static char current;
    public static int previous;
    public static int counter;
}
