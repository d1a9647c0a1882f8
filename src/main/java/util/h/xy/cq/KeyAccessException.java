/*
 * Checked exception with only a message, declared by SecretStore key access and the CryptoProvider
 * getters.
 */
package util.h.xy.cq;

public final class KeyAccessException extends Exception {
    private static final long serialVersionUID = -804346034704381127L;

    public KeyAccessException(String string) {
        super(string);
    }
}
