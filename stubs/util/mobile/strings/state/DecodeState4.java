// Stand-in for the wallet SDK's string-decoding state DecodeState4 (absent from the tree; no registry serves it): a plain class
// with the public static fields its callers use. Like the obfuscator runtime stand-in it decodes nothing.
package util.mobile.strings.state;

public class DecodeState4 {
    public static Object LOCK = new Object();
    public static int length;
    public static int index;
}
