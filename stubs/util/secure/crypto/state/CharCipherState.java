// Stand-in for the wallet SDK's string-decoding state CharCipherState (absent from the tree; no registry serves it): a plain
// class with the public static fields its callers use. Like the obfuscator runtime stand-in it decodes nothing.
package util.secure.crypto.state;

public class CharCipherState {
    public static final Object lock = new Object();
    public static int index;
    public static char current;
    public static int shift;
}
