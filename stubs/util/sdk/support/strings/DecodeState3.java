// Stand-in for the wallet SDK's string-decoding state util.sdk.support.strings.DecodeState3 (absent from the tree; no registry serves it): a plain
// class with the public static members ReplenishCompleteTask uses. It decodes nothing.
package util.sdk.support.strings;

public class DecodeState3 {
    public static final Object LOCK = new Object();
    public static int index;
    public static char current;
    public static int previous;
    public static int count;
}
