// Stand-in for the wallet SDK's string-decoding state util.sdk.support.strings.CharDecoder (absent from the tree; no registry serves it): a plain
// class with the public static members ReplenishInternalErrorTask uses. It decodes nothing.
package util.sdk.support.strings;

public class CharDecoder {
    public static final Object LOCK = new Object();
    public static int index;
}
