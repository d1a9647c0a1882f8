// Stand-in for the wallet SDK's string-decoding state util.sdk.support.strings.CipherState2 (absent from the tree; no registry serves it): a plain
// class with the public static members ReplenishProgressTask uses. It decodes nothing.
package util.sdk.support.strings;

public class CipherState2 {
    public static final Object LOCK = new Object();
    public static int index;
    public static char value;
}
