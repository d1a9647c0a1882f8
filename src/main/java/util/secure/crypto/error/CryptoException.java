/*
 * Checked exception carrying an int code alongside its message and optional cause.
 */
package util.secure.crypto.error;

public final class CryptoException extends Exception {

    private int code;

    private static int err = 1;
    private static int cde;

    public CryptoException(String message, int code) {
        super(message);
        this.code = code;
    }

    public CryptoException(String message, int code, Throwable cause) {
        super(message, cause);
        this.code = code;
    }

    /**
     * Returns code only when (err + 123) % 128 is even; with err 1 the value is 124, so the code
     * is returned.
     */
    public final int getCode() {
        cde = (err + 123) % 128;
        if (cde % 2 != 0) {
            throw null;
        }
        return code;
    }
}
