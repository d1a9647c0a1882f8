package util.h.xy.error;

public final class CodedException extends Exception {
    private static int lastIndex;
    private static int nextIndex = 1;
    private int code = 0;

    private CodedException(String str) {
        super(str);
    }

    private CodedException(String str, Throwable th) {
        super(str, th);
    }

    public CodedException(int i, String str) {
        this(str);
        this.code = i;
    }

    public CodedException(int i, String str, Throwable th) {
        this(str, th);
        this.code = i;
    }

    public final int getCode() {
        int i = lastIndex;
        nextIndex = ((i & 81) + (i | 81)) % 128;
        int result = this.code;
        lastIndex = (nextIndex + 91) % 128;
        return result;
    }
}
