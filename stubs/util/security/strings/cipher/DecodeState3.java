// Stand-in for the wallet SDK's string-decoding state holder DecodeState3 (absent from the tree; no registry serves it):
// a plain class with the public static fields its callers use. Like the obfuscator runtime stand-in it decodes nothing.
package util.security.strings.cipher;

public class DecodeState3 {
    public static Object lock = new Object();
    public static int index;
    public static int count;
    public static char current;
    public static char previous;
}
