/*
 * Supplies a WebView chrome client that returns a small blank bitmap as the default video poster,
 * and grants a page's permission request for a resource only when that resource equals a string
 * built at run time by decodeString. decodeString copies its inputs, then loops once per mask
 * character. On each pass it calls four helper methods found through MethodLookup, which step a
 * shared CharIntHolder and produce the next key character. buildLiteral produces string arguments
 * for those lookups from encodedTable. The static counter fields are rewritten on each call and
 * choose between branches, and sneakyThrow lets any throwable escape decodeString without being
 * wrapped.
 */
package com.veldarex.shared.ocr;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewConfiguration;
import android.webkit.PermissionRequest;
import android.webkit.WebChromeClient;

import java.lang.reflect.Method;

import app.reflect.CharIntHolder;
import helpers.MethodLookup;

public class WebChromeClientCustomPoster extends WebChromeClient {

    /**
     * Byte deltas read by buildLiteral, starting at position tableOffset*4+4.
     */
    private static final byte[] encodedTable = {};
    private static final int tableSeed;
    private static int stateIndex;
    private static int stateNext;
    private static int counterB;
    private static int counterA;
    /**
     * These three key fields only ever appear XORed with one fixed long mask in decodeString, so
     * that combined value is what reaches each output character.
     */
    private static long keyLong;
    private static int keyInt;
    private static char keyChar;

    static {
        tableSeed = 180;
        stateIndex = 0;
        stateNext = 1;
        counterB = 0;
        counterA = 1;
        keyLong = -1710439519128165812L;
        keyInt = -1873447299;
        keyChar = '\u767d';
    }

    @Override
    public Bitmap getDefaultVideoPoster() {
        // Both counters stay in 0..127 through the modulo. From the initial counterA of 1,
        // counterB becomes 26 and counterA becomes (26+121)%128 = 19, which is odd, so the poster
        // is returned.
        counterB = (counterA + 25) % 128;
        // A new 10x10 ARGB_8888 bitmap is created on every call, with its pixels starting fully
        // transparent.
        Bitmap poster = Bitmap.createBitmap(10, 10, Bitmap.Config.ARGB_8888);
        counterA = (counterB + 121) % 128;
        if (counterA % 2 == 0) {
            throw null;
        }
        return poster;
    }

    @Override
    public void onPermissionRequest(PermissionRequest request) {
        // Only the first matching resource is granted, on its own, and the method then returns. If
        // nothing matches, neither grant nor deny is called on the request.
        for (String str : request.getResources()) {
            counterA = (counterB + 67) % 128;
            char[] encoded = new char[0];
            char[] mask = new char[0];
            char firstChar = (char) TextUtils.getCapsMode("", 0, 0);
            int offset;
            // The counter's parity selects how the offset passed as secondIndex is computed.
            if (counterA % 2 == 0) {
                offset = -2027516200 % View.resolveSizeAndState(1, 1, 0);
            } else {
                offset = -2027516200 + View.resolveSizeAndState(0, 0, 0);
            }
            char[] keys = new char[0];
            Object[] result = new Object[1];
            decodeString(encoded, mask, firstChar, offset, keys, result);

            // equals compares content, so intern does not change which resource matches.
            if (str.equals(((String) result[0]).intern())) {
                request.grant(new String[]{str});
                return;
            }
        }
        counterB = (counterA + 81) % 128;
    }

    // Decodes an encoded string into output[0], stepping the key state through reflectively resolved helpers.
    private static void decodeString(char[] encodedChars, char[] mask, char firstChar, int secondIndex, char[] xorKeys, Object[] output) {
        try {
            // state.index drives the loop and is also read by the helpers; state.value is read
            // back after the helpers run.
            CharIntHolder state = new CharIntHolder();
            char[] encodedCopy;
            int length = encodedChars.length;
            encodedCopy = new char[length];
            char[] xorCopy;
            int length2 = xorKeys.length;
            xorCopy = new char[length2];
            // The work is done on copies, so the in-place updates below leave the caller's arrays
            // unchanged.
            System.arraycopy(encodedChars, 0, encodedCopy, 0, length);
            System.arraycopy(xorKeys, 0, xorCopy, 0, length2);
            // Requires encodedChars to be non-empty and xorKeys to hold at least three elements.
            encodedCopy[0] = (char) (encodedCopy[0] ^ firstChar);
            xorCopy[2] = (char) (xorCopy[2] + secondIndex);
            int length3 = mask.length;
            // The decoded string always has exactly as many characters as mask.
            char[] builder = new char[length3];
            state.index = 0;
            stateNext = (stateIndex + 123) % 128;
            if (stateNext % 2 == 0) {
                int half = 4 / 2;
            }
            while (state.index < length3) {
                stateNext = (stateIndex + 95) % 128;
                int readIndex;
                try {
                    Object[] params = {state};
                    // Each helper Method is cached under an int key, and MethodLookup.lookup runs
                    // only on a cache miss.
                    Object method = MethodLookup.getCached(-616750766);
                    if (method == null) {
                        method = MethodLookup.lookup(362 - TextUtils.indexOf("", "", 0), 6 + Color.red(0), (char) (48927 - View.MeasureSpec.getSize(0)), 1699824844, false, buildLiteral((byte) 0, (byte) 14, (byte) 0), new Class[]{Object.class});
                    }
                    // The first helper's result indexes xorCopy, and the second helper's result
                    // indexes encodedCopy.
                    readIndex = (Integer) ((Method) method).invoke(null, params);
                } catch (Throwable e) {
                    // Reflective calls wrap the helper's own exception, so its cause is rethrown
                    // when present and the original throwable otherwise.
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                int writeIndex;
                try {
                    Object[] params2 = {state};
                    Object method2 = MethodLookup.getCached(-2127209001);
                    if (method2 == null) {
                        int first = 60 - View.MeasureSpec.getSize(0);
                        long zoomTimeout = ViewConfiguration.getZoomControlsTimeout();
                        method2 = MethodLookup.lookup(first, (zoomTimeout < 0L ? -1 : zoomTimeout == 0L ? 0 : 1) + 5, (char) (43249 - (20 + android.os.Process.getThreadPriority(0) >> 6)), 1062811721, false, "", new Class[]{Object.class});
                    }
                    writeIndex = (Integer) ((Method) method2).invoke(null, params2);
                } catch (Throwable e2) {
                    Throwable cause2 = e2.getCause();
                    if (cause2 != null) {
                        throw cause2;
                    }
                    throw e2;
                }
                try {
                    // The third helper receives state plus two ints and returns nothing.
                    // state.value, which is read after this step, comes from state as these calls
                    // leave it.
                    Object[] params3 = {state, Integer.valueOf(encodedCopy[state.index % 4] * 32718), Integer.valueOf(xorCopy[readIndex])};
                    Object method3 = MethodLookup.getCached(1900689338);
                    if (method3 == null) {
                        method3 = MethodLookup.lookup(374 + TextUtils.getCapsMode("", 0, 0), 6 - (ViewConfiguration.getFadingEdgeLength() >> 16), (char) (58976 + TextUtils.getOffsetAfter("", 0)), -819572188, false, buildLiteral((byte) 0, (byte) 0, (byte) 0), new Class[]{Object.class, Integer.TYPE, Integer.TYPE});
                    }
                    ((Method) method3).invoke(null, params3);
                } catch (Throwable e3) {
                    Throwable cause3 = e3.getCause();
                    if (cause3 != null) {
                        throw cause3;
                    }
                    throw e3;
                }
                char nextChar;
                try {
                    Object[] params4 = {Integer.valueOf(encodedCopy[writeIndex] * 32718), Integer.valueOf(xorCopy[readIndex])};
                    Object method4 = MethodLookup.getCached(622277679);
                    if (method4 == null) {
                        method4 = MethodLookup.lookup(TextUtils.indexOf("", "", 0) + 448, 6 + Color.alpha(0), (char) (59491 - View.MeasureSpec.getMode(0)), -1686416975, false, buildLiteral((byte) 0, (byte) 1, (byte) 0), new Class[]{Integer.TYPE, Integer.TYPE});
                    }
                    nextChar = (Character) ((Method) method4).invoke(null, params4);
                } catch (Throwable e4) {
                    Throwable cause4 = e4.getCause();
                    if (cause4 != null) {
                        throw cause4;
                    }
                    throw e4;
                }
                // Both arrays are written back in place, so each pass depends on the keys changed
                // by earlier passes, and the passes must run in order.
                xorCopy[writeIndex] = nextChar;
                encodedCopy[writeIndex] = state.value;
                // Each output char is the mask char XOR the new encoded value XOR the masked key
                // fields, cast to char so only the low 16 bits are kept.
                builder[state.index] = (char) (int) (mask[state.index] ^ encodedCopy[writeIndex] ^ (keyLong ^ 0x44faa26c9055767dL) ^ (int) (keyInt ^ 0x44faa26c9055767dL) ^ (char) (int) (keyChar ^ 0x44faa26c9055767dL));
                state.index++;
            }
            output[0] = new String(builder);
        } catch (Throwable t) {
            // Writing throw before sneakyThrow satisfies the compiler, because that call never
            // returns normally.
            throw sneakyThrow(t);
        }
    }

    // Builds a short string from the encoded byte table, each byte derived from the previous by a table delta.
    private static String buildLiteral(byte tableOffset, byte seed, int count) {
        // For example, with tableOffset 0, seed 0 and count 0: value is 66, index is 4, out has
        // length 1 and last is 0. The first pass stores 66 and returns a one-char string with code
        // 66.
        int value = (seed * 4) + 66;
        byte[] table = encodedTable;
        int index = (tableOffset * 4) + 4;
        int doubled = count * 2;
        byte[] out = new byte[1 - doubled];
        int last = 0 - doubled;
        int pos;
        if (table == null) {
            int next = index;
            pos = 0;
            next++;
            value = index + -last;
            index = next;
        } else {
            pos = 0;
        }
        while (true) {
            out[pos] = (byte) value;
            // The loop stops right after writing position last, which for count 0 is on the first
            // pass.
            if (pos == last) {
                return new String(out, 0);
            }
            byte delta = table[index];
            pos++;
            index++;
            // Each following byte is the previous value minus the table delta at the current
            // index.
            value += -delta;
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast is unchecked and erased, so the throwable is rethrown as it is, and the
        // declared RuntimeException return type lets callers write throw sneakyThrow(t).
        throw (T) thrown;
    }

}
