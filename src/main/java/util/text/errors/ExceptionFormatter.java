package util.text.errors;

import android.text.TextUtils;
import android.view.ViewConfiguration;

import java.io.PrintWriter;
import java.io.StringWriter;

import util.cipher.CipherState2;

/**
 * Converts {@link Throwable}s to {@link String}s.
 */
public final class ExceptionFormatter {

    /** Key values mixed into every decoded character. */
    private static long xorLong;
    private static char xorChar = '\u0aca';
    private static int xorInt;

    /**
     * Transforms throwable's stack trace to string.
     *
     * @param t the throwable, may be null.
     * @return the stack trace, or an empty string for null.
     */
    public static String stackTraceToString(Throwable t) {
        if (t == null) {
            return "";
        }

        try {
            StringWriter sw = new StringWriter();
            t.printStackTrace(new PrintWriter(sw));
            return sw.toString();
        } catch (Exception e) { /* Fall back to the encoded text below. */ }
        int seed = TextUtils.lastIndexOf("", '0', 0) + 1305966547;
        long timeout = ViewConfiguration.getGlobalActionKeyTimeout();
        return decode(seed, "", (char) (1 - Long.signum(timeout)), "\0\0\0\0", "").intern();
    }

    /** Decodes an encoded string using the shared cipher state. */
    private static String decode(int seed, String input, char first, String state, String key) {
        char[] keyChars = key != null ? key.toCharArray() : null;
        char[] stateChars = state != null ? state.toCharArray() : null;
        char[] inputChars = input != null ? input.toCharArray() : null;
        String result;
        synchronized (CipherState2.lock) {
            char[] keyCopy = keyChars.clone();
            char[] stateCopy = stateChars.clone();
            keyCopy[0] = (char) (first ^ keyCopy[0]);
            stateCopy[2] += (char) seed;
            int length = inputChars.length;
            char[] out = new char[length];
            CipherState2.index = 0;
            while (CipherState2.index < length) {
                int next = (CipherState2.index + 2) % 4;
                int last = (CipherState2.index + 3) % 4;
                CipherState2.current = (char) ((keyCopy[CipherState2.index % 4] * 32718 + stateCopy[next]) % 65535);
                stateCopy[last] = (char) ((keyCopy[last] * 32718 + stateCopy[next]) / 65535);
                keyCopy[last] = CipherState2.current;
                int position = CipherState2.index;
                char encoded = inputChars[CipherState2.index];
                out[position] = (char) (keyCopy[last] ^ encoded ^ xorLong ^ xorInt ^ xorChar);
                CipherState2.index++;
            }
            result = new String(out);
        }
        return result;
    }
}
