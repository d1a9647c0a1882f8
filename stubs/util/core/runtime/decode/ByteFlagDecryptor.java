// Stand-in for the wallet SDK's string-decoding state util.core.runtime.decode.ByteFlagDecryptor (absent from the tree; no registry serves it): a plain
// class with the public static members CpsActivationTask uses. It decodes nothing.
package util.core.runtime.decode;

public class ByteFlagDecryptor {
    public static final Object lock = new Object();
    public static int index;
}
