/*
 * Checked exception SecureCipher raises for a missing key source or failure.
 */
package util.crypto.cipher;

public final class CipherException extends Exception {

    private static final long serialVersionUID = 940610965429121097L;
    private final int code = -1;

    public CipherException(String message) {
        super(message);
    }
}
