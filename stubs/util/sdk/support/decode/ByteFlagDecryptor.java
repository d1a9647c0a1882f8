// Stand-in for the wallet SDK's string-decoding state util.sdk.support.decode.ByteFlagDecryptor (absent from the tree; no registry serves it): a plain
// class with the public static members EnrollmentTask uses. It decodes nothing.
package util.sdk.support.decode;

public class ByteFlagDecryptor {
    public static final Object lock = new Object();
    public static int index;
}
