// Stand-in for the wallet SDK's string-decoding state util.core.runtime.decode.CipherState (absent from the tree; no registry serves it): a plain
// class with the public static members IssuerEligibilityTask uses. It decodes nothing.
package util.core.runtime.decode;

public class CipherState {
    public static final Object lock = new Object();
    public static int index;
}
