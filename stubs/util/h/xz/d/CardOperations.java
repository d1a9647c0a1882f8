// Stand-in for the wallet SDK's string-decoding state holder CardOperations (absent from the tree; no registry serves it):
// a plain class with the public static fields its callers use. Like the obfuscator runtime stand-in it decodes nothing.
package util.h.xz.d;

public class CardOperations {
    public static Object lock = new Object();
    public static int index;
    public static char ch1;
    public static char ch2;
    public static int row1;
    public static int col1;
    public static int row2;
    public static int col2;
}
