/*
 * Binds a layout whose root view is a single MaterialButton, exposing that one instance both as
 * the root and as btnContinue. Both inflate overloads inflate the layout unattached, optionally
 * add it to a parent, then hand it to bind, which casts the root. When bind receives null, it
 * builds its exception message through decryptString. decryptString runs a sixteen-round mixing
 * loop over character pairs, calling functions that MethodLookup resolves reflectively and caches
 * by integer key, with decodeString producing the name argument for each lookup. The static key
 * and counter fields are shared by every call to decryptString.
 */
package app.com.brd.databinding;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import app.com.brd.R;

import com.google.android.material.button.MaterialButton;

import java.lang.reflect.Method;

import reflect.DecodeState3;
import reflect.MethodLookup;

/**
 * A view binding that wraps the black "Continue" button component.
 */
public final class ComponentContinueBlackBinding implements ViewBinding {
    /**
     * The same button instance as btnContinue, because the layout's root is the button itself.
     */
    private final MaterialButton rootView;

    public final MaterialButton btnContinue;

    private ComponentContinueBlackBinding(MaterialButton rootView, MaterialButton btnContinue) {
        this.rootView = rootView;
        this.btnContinue = btnContinue;
    }

    @Override
    public MaterialButton getRoot() {
        return rootView;
    }

    /**
     * Passes a null parent and false, so the button is created with no parent and is not attached.
     */
    public static ComponentContinueBlackBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ComponentContinueBlackBinding inflate(
            LayoutInflater inflater,
            ViewGroup parent,
            boolean attachToParent) {
        // Inflating with attach set to false makes inflate return the inflated button rather than
        // the parent, which bind needs; the view is then attached by hand below.
        View root = inflater.inflate(R.layout.component_continue_black, parent, false);
        // When attachToParent is true, parent must be non-null.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ComponentContinueBlackBinding bind(View rootView) {
        if (rootView != null) {
            // The root must be a MaterialButton; any other view type fails this cast with a
            // ClassCastException.
            MaterialButton button = (MaterialButton) rootView;
            return new ComponentContinueBlackBinding(button, button);
        }
        Object[] out = new Object[1];
        // The first argument is the number of decoded characters kept in the message, shifted by
        // the platform scroll bar size.
        decryptString(8 - (ViewConfiguration.getScrollBarSize() >> 8), new char[]{}, out);
        String message = ((String) out[0]).intern();
        throw new NullPointerException(message);
    }

    /**
     * The unchecked cast to T lets a checked throwable escape without a throws clause, and the
     * RuntimeException return type lets callers write throw rethrow(...) so the compiler treats
     * that path as ending.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable th) throws T {
        throw (T) th;
    }

    /**
     * Builds bytes by starting from seed * 3 + 118 and subtracting each successive source byte,
     * reading source from offset 4 - start * 3. With count 0 the array holds one byte and last is
     * 0, so the loop stores one value and returns without reading source.
     */
    private static String decodeString(short seed, short count, byte start) {
        int doubled = count * 2;
        int value = seed * 3 + 118;
        byte[] source = encodedBytes;
        int position = 4 - start * 3;
        byte[] decoded = new byte[1 - doubled];
        int last = 0 - doubled;
        int index;
        // Taken only when source is null; it recomputes value from last and position and advances
        // position by one.
        if (source == null) {
            int next = position;
            next++;
            value = last + -position;
            position = next;
            index = 0;
        } else {
            index = 0;
        }
        while (true) {
            decoded[index] = (byte) value;
            if (index == last) {
                // This String constructor gives each char a high byte of 0 and takes its low byte
                // from the array.
                return new String(decoded, 0);
            }
            index++;
            byte delta = source[position];
            position++;
            value += -delta;
        }
    }

    private static final byte[] encodedBytes = {};
    /**
     * Only its low bits are used, through keyShift & 5, to form the name seed for one lookup.
     */
    private static final int keyShift = 115;
    /**
     * Both counters persist between calls and are rewritten on each pair and each round.
     */
    private static int opIndexA = 0;
    private static int opIndexB = 1;
    /**
     * These char keys are XORed with a long constant and truncated to char before being used as
     * round keys.
     */
    private static char charKeyA = '\u2cae';
    private static char charKeyB = '\u6366';
    private static char charKeyC = '\u0ecb';
    private static char charKeyD = '\u7b28';

    /**
     * Decodes character pairs through sixteen reflectively resolved cipher rounds and stores
     * the first {@code type} characters of the result in {@code out[0]}.
     */
    private static void decryptString(int type, char[] keys, Object[] out) {
        // Any throwable, including those unwrapped from reflection, leaves through rethrow without
        // being wrapped.
        try {
            DecodeState3 state = new DecodeState3();
            // Holds the output, one slot per input char, filled a pair at a time.
            char[] outData = new char[keys.length];
            state.index = 0;
            char[] keyBuf = new char[2];
            while (state.index < keys.length) {
                // The parity of counter chooses how the pair buffer is loaded and which round the
                // loop starts from.
                int counter = opIndexB + 39;
                opIndexA = counter % 128;
                // The round sum drops by 40503 each round, for example 58224, 17721, then -22782,
                // so later rounds mix in negative values.
                int rs = 58224;
                int round;
                if (counter % 2 != 0) {
                    keyBuf[0] = keys[state.index];
                    keyBuf[0] = keys[state.index];
                    round = 1;
                } else {
                    keyBuf[0] = keys[state.index];
                    keyBuf[1] = keys[state.index + 1];
                    round = 0;
                }
                while (true) {
                    if (round < 16) {
                        opIndexA = (opIndexB + 47) % 128;
                        char right = keyBuf[1];
                        char left = keyBuf[0];
                        // Because + binds tighter than ^, this is (left + rs) XOR ((left << 4) +
                        // key).
                        int mixA = left + rs ^ (left << 4) + (char) (int) (charKeyC ^ 0x6ca76092893fc2dL);
                        int mixInt = left >>> 5;
                        char method1Char = charKeyD;
                        char mcResult;
                        try {
                            Object[] params1 = new Object[4];
                            params1[3] = (int) method1Char;
                            params1[2] = mixInt;
                            params1[1] = mixA;
                            params1[0] = (int) right;
                            // Checks the cache first and resolves the method through load only on
                            // a miss, passing the four int parameter types.
                            Method method = (Method) MethodLookup.getCached(-1840227751);
                            if (method == null) {
                                byte nameSeed = (byte) 0;
                                byte nameCount = nameSeed;
                                method = (Method) MethodLookup.load(
                                        (ViewConfiguration.getTapTimeout() >> 16) + 392,
                                        View.MeasureSpec.makeMeasureSpec(0, 0) + 10,
                                        (char) (52783 - (ViewConfiguration.getKeyRepeatDelay() >> 16)),
                                        742145991,
                                        false,
                                        decodeString(nameSeed, nameCount, nameCount),
                                        new Class[]{int.class, int.class, int.class, int.class});
                            }
                            // The null receiver means a static method, and its boxed Character
                            // result is unboxed to char.
                            mcResult = (Character) method.invoke(null, params1);
                        } catch (Throwable th) {
                            // Throws the wrapped cause rather than the reflection wrapper, so
                            // callers see the original error.
                            Throwable cause = th.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw th;
                        }
                        // The new right half feeds the second half-round, which then replaces the
                        // left half.
                        keyBuf[1] = mcResult;
                        char c3 = keyBuf[0];
                        int mixB = mcResult + rs ^ (mcResult << 4) + (char) (int) (charKeyA ^ 0x6ca76092893fc2dL);
                        int mixInt2 = mcResult >>> 5;
                        char method2Char = charKeyB;
                        char mcResult2;
                        try {
                            Object[] params2 = new Object[4];
                            params2[3] = (int) method2Char;
                            params2[2] = mixInt2;
                            params2[1] = mixB;
                            params2[0] = (int) c3;
                            Method method = (Method) MethodLookup.getCached(-1840227751);
                            if (method == null) {
                                byte nameSeed = (byte) 0;
                                byte nameCount = nameSeed;
                                method = (Method) MethodLookup.load(
                                        (ViewConfiguration.getTouchSlop() >> 8) + 392,
                                        58 - AndroidCharacter.getMirror('0'),
                                        (char) (52783 - Drawable.resolveOpacity(0, 0)),
                                        742145991,
                                        false,
                                        decodeString(nameSeed, nameCount, nameCount),
                                        new Class[]{int.class, int.class, int.class, int.class});
                            }
                            mcResult2 = (Character) method.invoke(null, params2);
                        } catch (Throwable th2) {
                            Throwable cause2 = th2.getCause();
                            if (cause2 != null) {
                                throw cause2;
                            }
                            throw th2;
                        }
                        keyBuf[0] = mcResult2;
                        rs -= 40503;
                        round++;
                    } else {
                        // After sixteen rounds the mixed pair is written to the same positions it
                        // was read from.
                        outData[state.index] = keyBuf[0];
                        outData[state.index + 1] = keyBuf[1];
                        try {
                            Object[] params3 = {state, state};
                            Method method = (Method) MethodLookup.getCached(874239138);
                            if (method == null) {
                                byte nameSeed = (byte) (keyShift & 5);
                                byte nameCount = (byte) (nameSeed - 1);
                                method = (Method) MethodLookup.load(
                                        (android.os.Process.myPid() >> 22) + 408,
                                        6 - Color.red(0),
                                        (char) (-1 - TextUtils.lastIndexOf("", '0', 0)),
                                        -1971867332,
                                        false,
                                        decodeString(nameSeed, nameCount, nameCount),
                                        new Class[]{Object.class, Object.class});
                            }
                            // Advances the state to the next character pair.
                            method.invoke(null, params3);
                        } catch (Throwable th3) {
                            Throwable cause3 = th3.getCause();
                            if (cause3 != null) {
                                throw cause3;
                            }
                            throw th3;
                        }
                        // Sets the counter whose parity picks the branch for the next pair.
                        opIndexB = (opIndexA + 23) % 128;
                        break;
                    }
                }
            }
            // type must not exceed keys.length, because only the first type chars become the
            // result.
            out[0] = new String(outData, 0, type);
        } catch (Throwable th4) {
            throw rethrow(th4);
        }
    }
}
