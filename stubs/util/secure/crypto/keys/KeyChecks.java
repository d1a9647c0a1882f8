// Stand-in for the wallet SDK's key check (absent from the tree; no registry serves it): SecureCipher checks each
// derived key before use. Its rule is given nowhere; this one refuses a missing or empty key (a guess).
package util.secure.crypto.keys;

public final class KeyChecks {
    public static void check(byte[] key) {
        if (key == null || key.length == 0) {
            throw new IllegalArgumentException("empty key");
        }
    }
}
