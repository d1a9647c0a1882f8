// Stand-in for the wallet SDK's string-decoding state util.sdk.support.strings.DecodeState (absent from the tree; no registry serves it): a plain
// class with the public static members ReplenishAuthNeededTask uses. It decodes nothing.
package util.sdk.support.strings;

public class DecodeState {
    public static final Object LOCK = new Object();
    public static int index;
    public static int first;
    public static int second;
    public static int row1;
    public static int col1;
    public static int row2;
    public static int col2;
}
