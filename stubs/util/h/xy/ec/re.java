// Stand-in for the wallet SDK's obfuscated copy of a crypto library (util.h.xy.e*; absent from the tree): the invalid
// cipher text error that SecureCipher catches from its GCM cipher (ma), which raises it for the served bcprov's.
package util.h.xy.ec;

public class re extends Exception {
    public re(String message) {
        super(message);
    }
}
