// Stand-in for the wallet SDK's string-decoding state ByteFlagDecryptor (absent from the tree; no registry serves it): a plain class
// with the public static fields its caller (util.cardlist.EnrollmentTask) uses. Like the obfuscator runtime stand-in it decodes nothing.
package util.sdk.support.decode;

public class ByteFlagDecryptor {
    public static Object lock = new Object();
    public static int index;
}
