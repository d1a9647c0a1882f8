/*
 * Checked exception for cryptographic failures, carrying a message and, optionally, the underlying
 * cause.
 */
package util.h.xy.cp;

public final class CryptoException extends Exception {
    private static final long serialVersionUID = 1932410284941818677L;

    public CryptoException(String string) {
        super(string);
    }

    public CryptoException(String string, Throwable t) {
        super(string, t);
    }
}
