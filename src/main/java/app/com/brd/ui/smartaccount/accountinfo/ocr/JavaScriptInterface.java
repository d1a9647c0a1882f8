/*
 * Bridge object that IdentityWebView exposes to page JavaScript; each receiveMessage call passes
 * the page's string unchanged to the consumer given at construction. The decodeString helper turns
 * a char buffer into a String in two passes, resolving its per-char methods through MethodLookup.
 * Calls from page scripts arrive on a WebView background thread rather than the UI thread, so the
 * consumer must handle any thread switching itself.
 */
package app.com.brd.ui.smartaccount.accountinfo.ocr;

import android.text.TextUtils;
import android.util.TypedValue;
import android.view.ViewConfiguration;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import java.lang.reflect.Method;

import reflect.MethodLookup;
import app.reflect.PairHolder;

public class JavaScriptInterface {
    private final WebView webView;
    private final Consumer<String> consumer;
    private static int pendingCounter = 0;
    private static int activeCounter = 1;
    private static int seedValue;
    private static int stepIndex = 1;
    private static long keyMask = -2201725557206236941L;

    public JavaScriptInterface(WebView webView, Consumer<String> consumer) {
        this.webView = webView;
        this.consumer = consumer;
    }

    @JavascriptInterface
    public void receiveMessage(String s) {
        stepIndex = (seedValue + 3) % 128;
        Object decodedValue;
        if ((seedValue + 3) % 2 == 0) {
            Object[] result = new Object[1];
            decodeString(35024 % TextUtils.indexOf("", '!'), new char[]{}, result);
            decodedValue = result[0];
        } else {
            Object[] result = new Object[1];
            decodeString(TextUtils.indexOf("", '0') + 35024, new char[]{}, result);
            decodedValue = result[0];
        }
        String decoded = (String) decodedValue;
        // The message is forwarded as received, with no check or decoding.
        this.consumer.accept(s);
        stepIndex = (seedValue + 75) % 128;
        if ((seedValue + 75) % 2 == 0) {
            Object obj = null;
            obj.hashCode();
        }
    }

    // Decodes an obfuscated string and stores it in result[0].
    private static void decodeString(int delta, char[] buffer, Object[] result) {
        // Pass one turns each buffer char, via a looked-up method that receives it with state,
        // into a long XORed with keyMask ^ 0x2513b1a0286094e7L; pass two narrows each long to a
        // char.
        try {
            PairHolder state = new PairHolder();
            state.delta = delta;
            int length = buffer.length;
            long[] decodedValues = new long[length];
            state.index = 0;
            int step = activeCounter + 77;
            pendingCounter = step % 128;
            Throwable failure;
            while (true) {
                if (state.index < buffer.length) {
                    int position = state.index;
                    char current = buffer[state.index];
                    long longValue;
                    try {
                        Object[] args = new Object[3];
                        args[2] = state;
                        args[1] = state;
                        args[0] = (int) current;
                        Object method = MethodLookup.getCached(-80743950);
                        if (method == null) {
                            int offset = 35 - TextUtils.lastIndexOf("", '0');
                            int count = 5 - TextUtils.lastIndexOf("", '0');
                            float complexToFloat = TypedValue.complexToFloat(0);
                            method = MethodLookup.lookupOrCreate(offset, count,
                                    (char) ((complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1) + 36910),
                                    1162056812, false, "", new Class[]{int.class, Object.class, Object.class});
                        }
                        longValue = (Long) ((Method) method).invoke(null, args);
                    } catch (Throwable t) {
                        failure = t;
                        break;
                    }
                    // Stored at position, the index read before the call, since the method invoked
                    // next receives state twice.
                    decodedValues[position] = longValue ^ (keyMask ^ 0x2513b1a0286094e7L);
                    try {
                        Object[] args = {state, state};
                        Object method = MethodLookup.getCached(2115236661);
                        if (method == null) {
                            method = MethodLookup.lookupOrCreate(TextUtils.getTrimmedLength("") + 30,
                                    android.os.Process.getGidForName("") + 7,
                                    (char) (-1 - TextUtils.lastIndexOf("", '0', 0)), -1065380181, false, "",
                                    new Class[]{Object.class, Object.class});
                        }
                        ((Method) method).invoke(null, args);
                    } catch (Throwable t) {
                        failure = t;
                        break;
                    }
                    int nextStep = activeCounter + 89;
                    pendingCounter = nextStep % 128;
                    continue;
                }
                char[] chars = new char[length];
                state.index = 0;
                while (true) {
                    if (state.index >= buffer.length) {
                        result[0] = new String(chars);
                        return;
                    }
                    // The cast keeps only the low 16 bits of each long.
                    chars[state.index] = (char) (int) decodedValues[state.index];
                    try {
                        Object[] args = {state, state};
                        Object method = MethodLookup.getCached(2115236661);
                        if (method == null) {
                            int offset = 30 - (ViewConfiguration.getLongPressTimeout() >> 16);
                            int count = 6 - (ViewConfiguration.getPressedStateDuration() >> 16);
                            float complexToFloat = TypedValue.complexToFloat(0);
                            method = MethodLookup.lookupOrCreate(offset, count,
                                    (char) (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1), -1065380181,
                                    false, "", new Class[]{Object.class, Object.class});
                        }
                        ((Method) method).invoke(null, args);
                    } catch (Throwable t) {
                        failure = t;
                        break;
                    }
                }
                break;
            }
            // Unwraps the InvocationTargetException from Method.invoke so the underlying exception
            // reaches the caller.
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
