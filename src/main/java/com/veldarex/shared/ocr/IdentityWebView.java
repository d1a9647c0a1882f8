/*
 * Sets up a WebView for an identity page. loadIdentityUrl turns off the user-gesture rule for
 * media and loads the URL. It then registers a JavaScriptInterface bridge under a name that decode
 * rebuilds from its key, data and table arrays, enables JavaScript and installs a
 * WebChromeClientCustomPoster. decode builds that name one character at a time, calling helper
 * methods fetched through MethodLookup and folding the static key fields into each output char.
 * The step and call counters are static, so every instance shares them; they change on each call
 * but never enter the decoded text.
 */
package com.veldarex.shared.ocr;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.webkit.WebView;

import java.lang.reflect.Method;
import java.util.function.Consumer;

import app.reflect.CharIntHolder;
import app.reflect.MethodLookup;

public class IdentityWebView extends WebView {
    /**
     * Source of the per-character deltas that buildName reads; with the count of 0 passed from
     * decode, buildName returns before indexing it.
     */
    private static final byte[] NAME_BYTES = {};
    private static final int NAME_SEED;
    /**
     * stepCounter and stepResult are updated modulo 128 at the head and tail of each decode
     * iteration, so both stay in 0..127; nothing reads them to build output.
     */
    private static int stepCounter;
    private static int stepResult;
    private static int callState;
    private static int callSeed;
    /**
     * keyLong, keyInt and keyChar are each XORed with the same 64-bit constant inside decode and
     * then narrowed, so only the low bits of each result reach the char written to out.
     */
    private static long keyLong;
    private static int keyInt;
    private static char keyChar;

    static {
        NAME_SEED = 47;
        stepCounter = 0;
        stepResult = 1;
        callState = 0;
        callSeed = 1;
        keyLong = 4970463725918451325L;
        keyInt = 867884429;
        keyChar = '\u767d';
    }

    /**
     * Chains to the three-argument constructor with null attributes and style 0.
     */
    public IdentityWebView(Context context) {
        this(context, null);

    }

    /**
     * Delegates with defStyleAttr 0, so no default style attribute is applied.
     */
    public IdentityWebView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);

    }

    public IdentityWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Configures and loads the page, then attaches the message bridge; messageReceiver gets the
     * strings that page script passes to JavaScriptInterface.receiveMessage.
     */
    public void loadIdentityUrl(String url, Consumer<String> messageReceiver) {
        // Lets page media start playing without a user gesture.
        getSettings().setMediaPlaybackRequiresUserGesture(false);
        loadUrl(url);
        JavaScriptInterface appJsInterface = new JavaScriptInterface(this, messageReceiver);
        char[] key = {};
        char[] data = {};
        // keyMask is the sign of this fraction as -1, 0 or 1; cast to char, -1 becomes 0xFFFF, and
        // decode XORs it into the first key char.
        float fraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
        char keyMask = (char) (fraction > 0.0F ? 1 : fraction == 0.0F ? 0 : -1);
        // Only the low 16 bits of tableOffset matter, because decode adds it to a char; the fling
        // velocity shifted right by 16 contributes only when it is 65536 or more.
        int tableOffset = -1004057706 + (ViewConfiguration.getMaximumFlingVelocity() >> 16);
        char[] table = {};
        // One-element array used as an out-parameter, since decode returns void.
        Object[] result = new Object[1];
        // The interface name is decoded from the tables above
        decode(key, data, keyMask, tableOffset, table, result);
        // intern() swaps the decoded name for the canonical pooled String with the same contents.
        addJavascriptInterface(appJsInterface, ((String) result[0]).intern());
        getSettings().setJavaScriptEnabled(true);
        setWebChromeClient(new WebChromeClientCustomPoster());
        // callSeed is set to 1 and never written in this class, so state is 126 and callState
        // becomes 126; the even value skips the throwing branch.
        int state = callSeed + 125;
        callState = state % 128;
        if (state % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
    }

    /**
     * Fills result[0] with a string of data.length chars. key needs a char for each index % 4
     * reached and for index 0, and table needs at least three chars. The caller's arrays are left
     * unchanged because both are copied first.
     */
    private static void decode(char[] key, char[] data, char keyMask, int tableOffset, char[] table, Object[] result) {
        try {
            CharIntHolder holder = new CharIntHolder();
            int keyLength = key.length;
            char[] keyCopy = new char[keyLength];
            int tableLength = table.length;
            char[] tableCopy = new char[tableLength];
            System.arraycopy(key, 0, keyCopy, 0, keyLength);
            System.arraycopy(table, 0, tableCopy, 0, tableLength);
            // The key mask and table offset are applied to the copies, so repeated calls with the
            // same arrays start from the same state.
            keyCopy[0] ^= keyMask;
            tableCopy[2] += (char) tableOffset;
            int dataLength = data.length;
            char[] out = new char[dataLength];
            holder.index = 0;
            // holder carries the loop index, and each reflective helper receives holder itself as
            // an argument; holder.value, read below, is not written by this method.
            while (holder.index < dataLength) {
                int headStep = stepCounter + 27;
                stepResult = headStep % 128;
                int tableIndex;
                try {
                    Object[] args = {holder};
                    // Each helper is looked up in the MethodLookup cache by a fixed id. Only on a
                    // miss is it resolved from fixed numbers, a name from buildName and its
                    // parameter types. It is then invoked as a static method with a null receiver.
                    Object method = MethodLookup.getCached(-616750766);
                    if (method == null) {
                        int first = 362 - View.resolveSizeAndState(0, 0, 0);
                        float fraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                        int second = 6 - (fraction > 0.0F ? 1 : fraction == 0.0F ? 0 : -1);
                        float scrollFriction = ViewConfiguration.getScrollFriction();
                        char third = (char) ((scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) + 48926);
                        byte nameStart = (byte) 0;
                        byte nameCount = (byte) nameStart;
                        method = MethodLookup.resolve(first, second, third, 1699824844, false,
                                buildName(nameStart, nameCount, (byte) nameCount), new Class[]{Object.class});
                    }
                    tableIndex = (Integer) ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                int keyIndex;
                try {
                    Object[] args = {holder};
                    Object method = MethodLookup.getCached(-2127209001);
                    if (method == null) {
                        method = MethodLookup.resolve(59 - TextUtils.lastIndexOf("", '0'),
                                6 - (ViewConfiguration.getPressedStateDuration() >> 16),
                                (char) ((ViewConfiguration.getEdgeSlop() >> 16) + 43249), 1062811721, false, "",
                                new Class[]{Object.class});
                    }
                    keyIndex = (Integer) ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                // The key char at index % 4 is scaled by 32718 and passed as an int with the
                // current table char; the call's return value is discarded.
                int scaledKey = keyCopy[holder.index % 4] * 32718;
                char tableChar = tableCopy[tableIndex];
                try {
                    Object[] args = new Object[3];
                    args[2] = (int) tableChar;
                    args[1] = scaledKey;
                    args[0] = holder;
                    Object method = MethodLookup.getCached(1900689338);
                    if (method == null) {
                        int first = View.resolveSize(0, 0) + 374;
                        int second = (KeyEvent.getMaxKeyCode() >> 16) + 6;
                        char third = (char) ((ViewConfiguration.getScrollDefaultDelay() >> 16) + 58976);
                        byte nameStart = (byte) (NAME_SEED & 0x1e);
                        byte nameCount = (byte) 0;
                        method = MethodLookup.resolve(first, second, third, -819572188, false,
                                buildName(nameStart, nameCount, (byte) nameCount),
                                new Class[]{Object.class, int.class, int.class});
                    }
                    ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                // Same scaling, but for the key char at keyIndex; the fourth helper returns a
                // Character, which is unboxed into mixed.
                int scaledKeyAtIndex = keyCopy[keyIndex] * 32718;
                char nextTableChar = tableCopy[tableIndex];
                char mixed;
                try {
                    Object[] args = new Object[2];
                    args[1] = (int) nextTableChar;
                    args[0] = scaledKeyAtIndex;
                    Object method = MethodLookup.getCached(622277679);
                    if (method == null) {
                        int first = (ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 448;
                        int second = 5 - TextUtils.lastIndexOf("", '0', 0);
                        char third = (char) (-16717725 - Color.rgb(0, 0, 0));
                        byte nameStart = (byte) (NAME_SEED & 0x1d);
                        byte nameCount = (byte) 0;
                        method = MethodLookup.resolve(first, second, third, -1686416975, false,
                                buildName(nameStart, nameCount, (byte) nameCount),
                                new Class[]{int.class, int.class});
                    }
                    mixed = (Character) ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                // Writing mixed and holder.value back into the copies means later characters
                // depend on earlier steps, so the loop must run in index order from 0.
                tableCopy[keyIndex] = mixed;
                keyCopy[keyIndex] = holder.value;
                // Each output char is the data char XOR the updated key char XOR the three static
                // key fields after their constant mask; the char cast keeps only the low 16 bits.
                out[holder.index] = (char) (int) (data[holder.index] ^ keyCopy[keyIndex]
                        ^ (keyLong ^ 0x44faa26c9055767dL) ^ (int) (keyInt ^ 0x44faa26c9055767dL)
                        ^ (char) (int) (keyChar ^ 0x44faa26c9055767dL));
                holder.index++;
                int tailStep = stepResult + 43;
                stepCounter = tailStep % 128;
            }
            // An empty data array yields an empty string, provided key and table are long enough
            // for the setup steps above.
            result[0] = new String(out);
        } catch (Throwable undeclared) {
            // Any failure, checked or not, leaves decode through rethrow without a throws clause,
            // and result[0] stays unset.
            throw rethrow(undeclared);
        }
    }

    // Builds a member name from NAME_BYTES for the reflective lookups
    private static String buildName(short start, int count, byte offset) {
        // With count 0, last is 0, the array holds one byte and the loop returns on its first pass
        // without reading source. A larger count reads source from position 4 - offset*4 onward,
        // subtracting each byte from current.
        int last = count * 2;
        int position = 4 - offset * 4;
        int current = 122 - start * 4;
        byte[] source = NAME_BYTES;
        byte[] bytes = new byte[last + 1];
        int index = -1;
        if (source == null) {
            current = position++ + -last;
        }
        while (true) {
            index++;
            bytes[index] = (byte) current;
            if (index == last) {
                // new String(bytes, 0) uses 0 as the high byte, so each byte becomes a char in
                // 0..255.
                return new String(bytes, 0);
            }
            byte delta = source[position];
            position++;
            current += -delta;
        }
    }

    // Throws any throwable without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased at run time, so the original throwable propagates unchanged; the
        // RuntimeException return type lets callers write throw rethrow(...) to satisfy flow
        // analysis.
        throw (T) thrown;
    }
}
