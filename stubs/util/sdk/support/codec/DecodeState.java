// Stand-in for the wallet SDK's string-decoding state DecodeState (absent from the tree; no registry serves it): a
// plain class with the public static fields its callers use. Like the obfuscator runtime stand-in it decodes nothing.
package util.sdk.support.codec;

public class DecodeState {
    public static final Object LOCK = new Object();
    public static int index;
    public static char first;
    public static char second;
    public static int quotient1;
    public static int rem1;
    public static int quotient2;
    public static int rem2;
}
