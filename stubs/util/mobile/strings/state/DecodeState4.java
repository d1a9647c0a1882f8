// Stand-in for the wallet SDK's string-decoding state util.mobile.strings.state.DecodeState4 (absent from the tree; no registry serves it): a plain
// class with the public static members ReadyCompleteTask uses. It decodes nothing.
package util.mobile.strings.state;

public class DecodeState4 {
    public static final Object LOCK = new Object();
    public static int length;
    public static int index;
}
