/*
 * A view binding for a layout whose root view is itself a MaterialButton. The inflate overloads
 * load R.layout.r_dialog_box_button_contact_picker with attachToRoot false, add the view to the
 * parent only on request, and hand it to bind, which stores that one button as both rootView and
 * btn. Every public method also steps the static flowCounter and flowState by a constant modulo
 * 128, so these values are shared by all instances and calls, and their parity picks between
 * branches. When bind gets a null view, decodeString builds the exception message: it maps
 * characters through methods that MethodLookup finds, then rotates and reverses them.
 */
package com.veldarex.shared.databinding;

import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.veldarex.shared.R;

import java.lang.reflect.Method;

import app.reflect.IntTriple;
import reflect.MethodLookup;

public final class RDialogBoxButtonContactPickerBinding implements ViewBinding {
    private static final byte[] NAME_BYTES = {};
    private static final int NAME_SEED;
    // Rolling counters that steer the opaque branches below.
    private static int decodeCounter;
    private static int decodeState;
    private static int flowCounter;
    private static int flowState;
    /**
     * Passed as the second int argument to the per-character conversion in decodeString, next to
     * each shifted character.
     */
    private static int charKey;
    /**
     * bind stores the same button here and in btn, because the layout's root is the button itself.
     */
    private final MaterialButton rootView;
    public final MaterialButton btn;

    static {
        NAME_SEED = 53;
        decodeCounter = 0;
        decodeState = 1;
        flowCounter = 0;
        flowState = 1;
        charKey = -1215772515;
    }

    @Override // androidx.viewbinding.ViewBinding
    public final View getRoot() {
        // Each step adds a constant and reduces modulo 128, so the state stays in 0..127. With
        // flowCounter 0, step is 29, which is odd, so the else branch runs, and flowState becomes
        // 29.
        int step = flowCounter + 29;
        flowState = step % 128;
        MaterialButton root;
        if (step % 2 == 0) {
            root = getRootButton();
            int trap = 59 / 0;
        } else {
            root = getRootButton();
        }
        // This writes back into flowCounter, so later calls see other residues. With flowState 29
        // the sum is 142, and flowCounter becomes 14.
        int next = flowState + 113;
        flowCounter = next % 128;
        if (next % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return root;
    }

    /**
     * Only bind creates instances, after its null check and cast.
     */
    private RDialogBoxButtonContactPickerBinding(MaterialButton rootView, MaterialButton btn) {
        this.rootView = rootView;
        this.btn = btn;
    }

    public final MaterialButton getRootButton() {
        // Reads flowState and writes flowCounter, so the branch taken here depends on whichever
        // method last set flowState.
        int step = flowState + 43;
        flowCounter = step % 128;
        if (step % 2 != 0) {
            throw null;
        }
        return rootView;
    }

    /**
     * Delegates with a null parent and attachToParent false, so the view comes back detached.
     */
    public static RDialogBoxButtonContactPickerBinding inflate(LayoutInflater layoutInflater) {
        int step = flowState + 49;
        flowCounter = step % 128;
        RDialogBoxButtonContactPickerBinding binding = inflate(layoutInflater, null, false);
        int next = flowCounter + 59;
        flowState = next % 128;
        return binding;
    }

    public static RDialogBoxButtonContactPickerBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        int step = flowCounter + 63;
        flowState = step % 128;
        // Passing false keeps the return value as the inflated root rather than the parent, so
        // bind can cast it. When attachToParent is true, viewGroup must be non-null for the
        // addView call below.
        View view = layoutInflater.inflate(R.layout.r_dialog_box_button_contact_picker, viewGroup, false);
        if (attachToParent) {
            int attachStep = flowCounter + 39;
            flowState = attachStep % 128;
            viewGroup.addView(view);
        }
        RDialogBoxButtonContactPickerBinding binding = bind(view);
        int next = flowCounter + 83;
        flowState = next % 128;
        return binding;
    }

    /**
     * The view is cast straight to MaterialButton, so a view of any other type throws
     * ClassCastException. A null view goes to the message-building path.
     */
    public static RDialogBoxButtonContactPickerBinding bind(View view) {
        int step = flowCounter + 71;
        flowState = step % 128;
        if (view != null) {
            MaterialButton button = (MaterialButton) view;
            // The same button fills both fields.
            RDialogBoxButtonContactPickerBinding binding = new RDialogBoxButtonContactPickerBinding(button, button);
            int next = flowCounter + 31;
            flowState = next % 128;
            if (next % 2 == 0) {
                int trap = 54 / 0;
            }
            return binding;
        }
        // These arguments come from platform calls. MeasureSpec.getMode(0) is 0, so offset is 289;
        // getAbsoluteGravity(0, 0) is 0, so rotation is 7.
        int offset = 289 - View.MeasureSpec.getMode(0);
        char[] encoded = {};
        int length = 7 - (byte) KeyEvent.getModifierMetaStateMask();
        int rotation = Gravity.getAbsoluteGravity(0, 0) + 7;
        Object[] result = new Object[1];
        decodeString(offset, encoded, length, rotation, true, result);
        // intern returns the pooled instance for equal contents. The message then goes into the
        // thrown NullPointerException.
        String message = ((String) result[0]).intern();
        throw new NullPointerException(message);
    }

    // Decodes an obfuscated string through reflectively resolved helpers; the result is stored in out[0].
    private static void decodeString(int offset, char[] source, int length, int rotation, boolean reverse, Object[] out) {
        try {
            // The loops below never increment state.index themselves. The reflective call that
            // receives state twice must advance it, or a loop would not end.
            IntTriple state = new IntTriple();
            char[] chars = new char[length];
            state.index = 0;
            Throwable error;
            // Each pass maps one source character. Once state.index reaches length, the array is
            // rotated and reversed and written to out[0]. A failing reflective call leaves through
            // break with error set.
            decode: while (true) {
                if (state.index >= length) {
                    // This is a left rotation by shift positions: with length 5 and shift 2,
                    // "abcde" becomes "cdeab". The shift must not exceed length, or arraycopy
                    // throws.
                    if (rotation > 0) {
                        state.shift = rotation;
                        char[] copy = new char[length];
                        System.arraycopy(chars, 0, copy, 0, length);
                        System.arraycopy(copy, 0, chars, length - state.shift, state.shift);
                        System.arraycopy(copy, state.shift, chars, 0, length - state.shift);
                    }
                    if (reverse) {
                        char[] reversed = new char[length];
                        state.index = 0;
                        while (state.index < length) {
                            int loopStep = decodeCounter + 9;
                            decodeState = loopStep % 128;
                            reversed[state.index] = chars[length - state.index - 1];
                            try {
                                Object[] args = {state, state};
                                // getCached returns a Method already resolved for this key. On
                                // null, resolve builds it from numbers taken from platform calls
                                // and a name from buildName.
                                Object method = MethodLookup.getCached(-490233314);
                                if (method == null) {
                                    int first = (ViewConfiguration.getEdgeSlop() >> 16) + 508;
                                    int second = 3 - (ViewConfiguration.getMaximumFlingVelocity() >> 16);
                                    char third = (char) (22440 - TextUtils.lastIndexOf("", '0', 0));
                                    byte zero = (byte) 0;
                                    byte same = (byte) zero;
                                    method = MethodLookup.resolve(first, second, third, 1554761600, false, buildName(zero, same, (byte) same),
                                            new Class[]{Object.class, Object.class});
                                }
                                ((Method) method).invoke(null, args);
                            } catch (Throwable thrown) {
                                error = thrown;
                                break decode;
                            }
                        }
                        int exitStep = decodeCounter + 125;
                        decodeState = exitStep % 128;
                        chars = reversed;
                    }
                    out[0] = new String(chars);
                    return;
                }
                int step = decodeCounter + 91;
                decodeState = step % 128;
                state.current = source[state.index];
                // Offset is added before conversion: an offset of 289 and a source char of 10 give
                // 299.
                chars[state.index] = (char) (offset + state.current);
                int position = state.index;
                char shifted = chars[position];
                int key = RDialogBoxButtonContactPickerBinding.charKey;
                char converted;
                try {
                    Object[] args = new Object[2];
                    args[1] = key;
                    args[0] = (int) shifted;
                    Object method = MethodLookup.getCached(590080652);
                    if (method == null) {
                        int first = 448 - (ViewConfiguration.getKeyRepeatDelay() >> 16);
                        int second = 5 - MotionEvent.axisFromString("");
                        long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                        char third = (char) ((globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1)
                                + 59490);
                        byte zero = (byte) 0;
                        byte one = (byte) (zero + 1);
                        method = MethodLookup.resolve(first, second, third, -1656254702, false, buildName(zero, one, (byte) (one - 1)),
                                new Class[]{int.class, int.class});
                    }
                    // The helper's return value is cast to Character. Any other type throws
                    // ClassCastException, which the catch turns into error.
                    converted = (Character) ((Method) method).invoke(null, args);
                } catch (Throwable thrown) {
                    error = thrown;
                    break;
                }
                chars[position] = converted;
                try {
                    Object[] args = {state, state};
                    Object method = MethodLookup.getCached(-490233314);
                    if (method == null) {
                        long uptimeMillis = SystemClock.uptimeMillis();
                        int first = 509 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1);
                        long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                        int second = 4 - (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1);
                        char third = (char) (AndroidCharacter.getMirror('0') + 22393);
                        byte zero = (byte) 0;
                        byte same = (byte) zero;
                        method = MethodLookup.resolve(first, second, third, 1554761600, false, buildName(zero, same, (byte) same),
                                new Class[]{Object.class, Object.class});
                    }
                    ((Method) method).invoke(null, args);
                    // The loop continues only once the index-advancing call succeeds.
                    continue;
                } catch (Throwable thrown) {
                    error = thrown;
                }
                break;
            }
            // Method.invoke wraps the helper's exception, so the cause is rethrown when present,
            // and the wrapper itself otherwise.
            Throwable cause = error.getCause();
            if (cause != null) {
                throw cause;
            }
            throw error;
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    // Builds a member name from NAME_BYTES for the reflective lookups.
    private static String buildName(short first, short second, byte third) {
        // The result length is 1 - 2 * third. Each byte after the first is the previous byte minus
        // the next NAME_BYTES entry, starting at index first * 3 + 4. Every call shown passes
        // third 0, so the result is one byte, second + 98, and the loop returns before it reads
        // source. new String(bytes, 0) sets each char's high byte to zero.
        int limit = third * 2;
        byte[] source = NAME_BYTES;
        int index = first * 3 + 4;
        int value = second + 98;
        byte[] result = new byte[1 - limit];
        int last = 0 - limit;
        int position;
        if (source == null) {
            value = -value + last;
            index++;
            position = 0;
        } else {
            position = 0;
        }
        while (true) {
            result[position] = (byte) value;
            if (position == last) {
                return new String(result, 0);
            }
            byte delta = source[index];
            position++;
            value = -delta + value;
            index++;
        }
    }

    // Throws any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased, so the throwable leaves unchanged, checked or not. The return
        // type lets callers write throw rethrow(e).
        throw (T) thrown;
    }
}
