/*
 * Checked exception carrying an int code next to its message and optional cause; only the public
 * constructors set the code, which getCode returns.
 */
package util.h.xy.error;

public final class CodedException extends Exception {
    private static int lastIndex;
    private static int nextIndex = 1;
    private int code = 0;

    private CodedException(String message) {
        super(message);
    }

    private CodedException(String message, Throwable cause) {
        super(message, cause);
    }

    public CodedException(int code, String message) {
        this(message);
        this.code = code;
    }

    public CodedException(int code, String message, Throwable cause) {
        this(message, cause);
        this.code = code;
    }

    public final int getCode() {
        int i = lastIndex;
        // (i & 81) + (i | 81) equals i + 81, so lastIndex 10 gives 91.
        nextIndex = ((i & 81) + (i | 81)) % 128;
        int result = this.code;
        lastIndex = (nextIndex + 91) % 128;
        return result;
    }
}
