// Stand-in for the wallet SDK's string-decoding state CharDecoder (absent from the tree; no registry serves it): a plain
// class with the public static fields its callers use. Like the obfuscator runtime stand-in it decodes nothing.
package util.sdk.support.codec;

public class CharDecoder {
    public static final Object LOCK = new Object();
    public static int index;
}
