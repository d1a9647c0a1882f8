// Stand-in for the wallet SDK's string-decoding state DecodeState (absent from the tree; no registry serves it): a plain class
// with the public static fields its caller (util.card.CardDetails2) uses. Like the obfuscator runtime stand-in it decodes nothing.
package util.core.text.decode;

public class DecodeState {
    public static Object LOCK = new Object();
    public static int index;
    public static int first;
    public static int second;
    public static int firstRow;
    public static int firstCol;
    public static int secondRow;
    public static int secondCol;
}
