// Stand-in for the wallet SDK's string-decoding state util.core.runtime.decode.DecodeState (absent from the tree; no registry serves it): a plain
// class with the public static members EligibilityCheckTask uses. It decodes nothing.
package util.core.runtime.decode;

public class DecodeState {
    public static final Object lock = new Object();
    public static int index;
    public static int charA;
    public static int charB;
    public static int row1;
    public static int col1;
    public static int row2;
    public static int col2;
}
