// Stand-in for the wallet SDK's string-decoding state CharCipherState (absent from the tree; no registry serves it): a plain class
// with the public static fields its caller (util.codec2.TokenDecoder) uses. Like the obfuscator runtime stand-in it decodes nothing.
package util.token.text.codec;

public class CharCipherState {
    public static Object lock = new Object();
    public static int index;
    public static char current;
    public static int shift;
}
