// Stand-in for the wallet SDK's string-decoding state DecodeState3 (absent from the tree; no registry serves it): a plain class
// with the public static fields its caller (util.token.card.flow.CardLifecycle) uses. Like the obfuscator runtime stand-in it decodes nothing.
package util.token.core.decode;

public class DecodeState3 {
    public static Object lock = new Object();
    public static int index;
    public static char current;
    public static char previous;
    public static int step;
}
