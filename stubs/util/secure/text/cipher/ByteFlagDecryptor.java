// Stand-in for the wallet SDK's string-decoding state ByteFlagDecryptor (absent from the tree; no registry serves it): a plain class
// with the public static fields its callers use. Like the obfuscator runtime stand-in it decodes nothing.
package util.secure.text.cipher;

public class ByteFlagDecryptor {
    public static Object LOCK = new Object();
    public static int index;
}
