// Stand-in for the wallet SDK's string-decoding state holder DecodeState2 (absent from the tree; no registry serves it):
// a plain class with the public static fields its callers use. Like the obfuscator runtime stand-in it decodes nothing.
package util.secure.text.decode;

public class DecodeState2 {
    public static Object lock = new Object();
    public static int key;
    public static int index;
}
