// Stand-in for the wallet SDK's string-decoding state util.mobile.strings.state.ByteFlagDecryptor (absent from the tree; no registry serves it): a plain
// class with the public static members GetAccessTokenTask uses. It decodes nothing.
package util.mobile.strings.state;

public class ByteFlagDecryptor {
    public static final Object LOCK = new Object();
    public static int index;
}
