// Stand-in for the wallet SDK's string-decoding state holder DecodeState (absent from the tree; no registry serves it):
// a plain class with the public static fields its callers use. Like the obfuscator runtime stand-in it decodes nothing.
package util.h.xz.d;

public class DecodeState {
    public static Object lock = new Object();
    public static int index;
    public static char first;
    public static char second;
    public static int firstRow;
    public static int firstColumn;
    public static int secondRow;
    public static int secondColumn;
    public static int firstCol;
    public static int secondCol;
}
