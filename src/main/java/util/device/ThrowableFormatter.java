/*
 * Turns a Throwable into text. describeCauses walks the cause chain and puts a decoded separator
 * before each message. stackTraceOf captures printStackTrace output as a string. decodeString
 * decodes char pairs using the four key chars under CryptUtil.lock. The three log methods have
 * empty bodies.
 */
package util.device;

import android.graphics.drawable.Drawable;
import android.view.ViewConfiguration;

import java.io.PrintWriter;
import java.io.StringWriter;

import util.core.crypto.state.CryptUtil;

public final class ThrowableFormatter {

    public static String describeCauses(Throwable t) {
        StringBuffer sb = new StringBuffer("");
        int i = 0;
        // The cap of 50 ends the walk even when a chain loops back on itself. A null message is
        // appended by StringBuffer as the text "null".
        while ((t != null) && (i < 50)) {
            float friction = ViewConfiguration.getScrollFriction();
            sb.append(decodeString("", (friction > 0.0F ? 1 : friction == 0.0F ? 0 : -1) + 1).intern());
            sb.append(t.getMessage());
            t = t.getCause();
            ++i;
        }
        return sb.toString();
    }

    /**
     * A null throwable gives an empty string. An exception while printing gives a decoded fallback
     * text instead.
     */
    public static String stackTraceOf(Throwable t) {
        if (t != null) {
            try {
                StringWriter sw = new StringWriter();
                t.printStackTrace(new PrintWriter(sw));
                return sw.toString();
            } catch (Exception e) {
                return decodeString("", 25 - Drawable.resolveOpacity(0, 0)).intern();
            }
        }
        return "";
    }

    // Decodes an obfuscated literal with a 16-round block cipher over char pairs
    private static String decodeString(String s, int n) {
        String res;
        char[] decChars = s == null ? null : s.toCharArray();
        synchronized (CryptUtil.lock) {
            char[] res_char = new char[decChars.length];
            CryptUtil.index = 0;
            while (CryptUtil.index < decChars.length) {
                char ch0 = decChars[CryptUtil.index];
                char ch1 = decChars[CryptUtil.index + 1];
                int sum = 58224;
                for (int i = 0; i < 16; i++) {
                    ch1 = (char) (ch1 - (((ch0 << 4) + D2) ^ (ch0 + sum) ^ ((ch0 >>> 5) + A2)));
                    ch0 = (char) (ch0 - (((ch1 << 4) + B2) ^ (ch1 + sum) ^ ((ch1 >>> 5) + C2)));
                    sum -= 40503;
                }
                res_char[CryptUtil.index] = ch0;
                res_char[CryptUtil.index + 1] = ch1;
                CryptUtil.index += 2;
            }
            res = new String(res_char, 0, n);
        }
        return res;
    }

    public static void logDebug(String tag, String message) {
        // silent
    }

    public static void logInfo(String tag, String message) {
        // silent
    }

    public static void logWarning(String tag, String message) {
        // silent
    }

    // ---- Cipher keys ----
    private static char A2 = '\u2301';
    /**
     * A2 through D2 are the four key chars added into every round of decodeString.
     */
    private static char B2 = '\ueb82';
    private static char C2 = '\u63b0';
    private static char D2 = '\u45dc';
}
