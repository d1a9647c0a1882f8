/*
 * Binds the layout_text_pay_from layout, whose root is a single TextView, and exposes that one
 * view both as the root and as the payFrom field. The one-argument inflate delegates to the
 * three-argument inflate, which inflates without attaching, adds the view to the parent itself
 * when asked, and passes the view to bind. bind wraps a non-null view; for a null view it builds a
 * message through decodeString and throws it as a NullPointerException. The static fields slotA,
 * slotB, stateA and stateB are shared by every instance and rewritten as the methods run, each
 * kept in 0..127 by the modulo.
 */
package com.veldarex.shared.databinding;

import android.os.SystemClock;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.veldarex.shared.R;

import java.lang.reflect.Method;

import app.reflect.IntTriple;
import reflect.MethodLookup;

public final class LayoutTextPayFromBinding implements ViewBinding {
    /**
     * unpackName reads this array as successive deltas, and decodeString reads index 3 to derive
     * the length arguments it passes to unpackName.
     */
    private static final byte[] encodedData = {};
    private static final int seed = 40;
    private static int stateA = 0;
    private static int stateB = 1;
    private static int slotA = 0;
    private static int slotB = 1;
    /**
     * Passed as the second integer argument of the per-character helper in decodeString.
     */
    private static int keyValue = -1215772626;
    /**
     * rootView and payFrom always refer to the same TextView, because bind passes its one view for
     * both.
     */
    private final TextView rootView;
    public final TextView payFrom;

    @Override
    public final View getRoot() {
        // The result comes from getRootText; the arithmetic around that call only rewrites slotA.
        int counter = slotB + 75;
        slotA = counter % 128;
        if (counter % 2 != 0) {
            getRootText();
            throw null;
        }
        TextView root = getRootText();
        int next = slotB + 87;
        slotA = next % 128;
        if (next % 2 != 0) {
            int trap = 34 / 0;
        }
        return root;
    }

    /**
     * Private, so bind is the only place instances are created.
     */
    private LayoutTextPayFromBinding(TextView rootView, TextView payFrom) {
        this.rootView = rootView;
        this.payFrom = payFrom;
    }

    /**
     * Both branches return the same rootView field. slotB is written twice, first from slotA + 5
     * and then from slotA + 95, so with slotA at 0 it ends at 95.
     */
    public final TextView getRootText() {
        int counter = slotA;
        int next = counter + 5;
        slotB = next % 128;
        TextView rootView;
        if (next % 2 == 0) {
            rootView = this.rootView;
            int trap = 20 / 0;
        } else {
            rootView = this.rootView;
        }
        counter += 95;
        slotB = counter % 128;
        return rootView;
    }

    public static LayoutTextPayFromBinding inflate(LayoutInflater inflater) {
        int counter = slotA + 17;
        slotB = counter % 128;
        // A null parent with false inflates a standalone view that gets no layout params from a
        // parent.
        LayoutTextPayFromBinding inflate = inflate(inflater, (ViewGroup) null, false);
        int next = slotB + 37;
        slotA = next % 128;
        if (next % 2 != 0) {
            int trap = 66 / 0;
        }
        return inflate;
    }

    public static LayoutTextPayFromBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        LayoutInflater layoutInflater = inflater;
        // The inflater is never told to attach. With true it would return the parent instead of
        // the inflated view, so the view is added by hand and bind still receives the layout root.
        View inflate = layoutInflater.inflate(R.layout.layout_text_pay_from, parent, false);
        if (attachToParent) {
            int counter = slotA + 107;
            slotB = counter % 128;
            // When attachToParent is true, parent must be non-null, or addView is called on null.
            parent.addView(inflate);
            int next = slotA + 75;
            slotB = next % 128;
            if (next % 2 == 0) {
                int quotient = 3 / 3;
            }
        }
        return bind(inflate);
    }

    public static LayoutTextPayFromBinding bind(View rootView) {
        int counter = slotB + 19;
        slotA = counter % 128;
        if (counter % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
        // The cast requires the layout root itself to be a TextView. The same object then fills
        // both fields.
        if (rootView != null) {
            TextView textView = (TextView) rootView;
            LayoutTextPayFromBinding binding = new LayoutTextPayFromBinding(textView, textView);
            int next = slotB + 107;
            slotA = next % 128;
            if (next % 2 != 0) {
                ((Object) null).hashCode();
                throw null;
            }
            return binding;
        }
        // Only a null view reaches this path, and the exception message is produced by
        // decodeString from the values computed here.
        int offset = 112 - TextUtils.indexOf("", "", 0);
        char[] encoded = {};
        int length = (android.os.Process.myTid() >> 22) + 8;
        long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
        // rotation is 3 minus the sign of the elapsed CPU time: 2 when that time is positive, 3
        // when zero and 4 when negative.
        int rotation = 3 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1);
        Object[] result = new Object[1];
        decodeString(offset, encoded, length, rotation, false, result);
        // Interning returns the canonical String instance for equal text.
        String intern = ((String) result[0]).intern();
        throw new NullPointerException(intern);
    }

    // Decodes the given characters through reflectively resolved helpers and stores the text in result[0].
    private static void decodeString(int offset, char[] input, int length, int rotation, boolean reverse, Object[] result) {
        // Every Throwable, checked or not, is passed to rethrow and leaves unchanged, so the
        // method needs no throws clause.
        try {
            // The holder carries the loop index and the current value between this loop and the
            // reflectively invoked helpers.
            IntTriple state = new IntTriple();
            char[] output = new char[length];
            state.index = 0;
            // The loop body never increments state.index. The loop ends only if the helper invoked
            // with the state holder advances that index.
            while (state.index < length) {
                int counter = stateA + 115;
                stateB = counter % 128;
                state.value = input[state.index];
                // Each input char is shifted by offset first, and the sum is what goes to the
                // keyed helper.
                output[state.index] = (char) (offset + state.value);
                int index = state.index;
                char current = output[index];
                int key = LayoutTextPayFromBinding.keyValue;
                char decoded;
                try {
                    Object[] args = new Object[2];
                    args[1] = key;
                    args[0] = (int) current;
                    // The Method is fetched from MethodLookup's cache by an integer id and
                    // resolved only when the cache returns null.
                    Object method = MethodLookup.cached(590080652);
                    if (method == null) {
                        float scrollFriction = ViewConfiguration.getScrollFriction();
                        int first = 449 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1);
                        int second = View.getDefaultSize(0, 0) + 6;
                        char third = (char) (TextUtils.indexOf("", '0', 0, 0) + 59492);
                        byte base = encodedData[3];
                        byte copy = (byte) base;
                        method = MethodLookup.resolve(first, second, third, -1656254702, false,
                                unpackName((byte) (base - 1), copy, (byte) (copy - 1)), new Class[]{int.class, int.class});
                    }
                    // The method is invoked with a null receiver, so it has to be static. Its
                    // boxed Character result replaces the shifted char.
                    decoded = (Character) ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    // Reflection wraps a target's exception in InvocationTargetException, so the
                    // cause is thrown when one exists and the helper's own exception reaches the
                    // caller.
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                output[index] = decoded;
                try {
                    // The same holder is passed as both arguments. This call is the only step that
                    // can move state.index forward.
                    Object[] args = {state, state};
                    Object method = MethodLookup.cached(-490233314);
                    if (method == null) {
                        long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                        int first = 509 - (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1);
                        int second = 3 - TextUtils.getCapsMode("", 0, 0);
                        long uptimeMillis = SystemClock.uptimeMillis();
                        char third = (char) ((uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) + 22440);
                        byte base = (byte) (encodedData[3] - 1);
                        byte copy = (byte) base;
                        method = MethodLookup.resolve(first, second, third, 1554761600, false, unpackName(base, copy, (byte) copy),
                                new Class[]{Object.class, Object.class});
                    }
                    ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                int next = stateA + 63;
                stateB = next % 128;
            }
            // Rotates left by rotation places. With length 8 and rotation 3, output[0..4] takes
            // temp[3..7] and output[5..7] takes temp[0..2]. rotation must not exceed length.
            if (rotation > 0) {
                int counter = stateB + 33;
                stateA = counter % 128;
                state.shift = rotation;
                char[] temp = new char[length];
                System.arraycopy(output, 0, temp, 0, length);
                System.arraycopy(temp, 0, output, length - state.shift, state.shift);
                System.arraycopy(temp, state.shift, output, 0, length - state.shift);
            }
            // Builds a reversed copy, with reversed[i] = output[length - i - 1]. Here too the
            // index moves only through the helper call.
            if (reverse) {
                int counter = stateA + 43;
                stateB = counter % 128;
                char[] reversed;
                if (counter % 2 == 0) {
                    reversed = new char[length];
                    state.index = 1;
                } else {
                    reversed = new char[length];
                    state.index = 0;
                }
                while (state.index < length) {
                    int inner = stateB + 79;
                    stateA = inner % 128;
                    reversed[state.index] = output[length - state.index - 1];
                    try {
                        Object[] args = {state, state};
                        Object method = MethodLookup.cached(-490233314);
                        if (method == null) {
                            int first = Gravity.getAbsoluteGravity(0, 0) + 508;
                            int second = 3 - (android.os.Process.myPid() >> 22);
                            char third = (char) (22441 - (ViewConfiguration.getPressedStateDuration() >> 16));
                            byte base = (byte) (encodedData[3] - 1);
                            byte copy = (byte) base;
                            method = MethodLookup.resolve(first, second, third, 1554761600, false, unpackName(base, copy, (byte) copy),
                                    new Class[]{Object.class, Object.class});
                        }
                        ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                }
                output = reversed;
            }
            // The caller reads the text from result[0].
            result[0] = new String(output);
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    // Builds a name from the running sums of encodedData.
    private static String unpackName(byte len, short offset, int polyPlus) {
        byte[] data = encodedData;
        // The start value is offset + 98, and size = 2 * len + 1, so len 2 gives a 5-byte name.
        // position = 4 - 3 * polyPlus selects the first delta.
        int value = offset + 98;
        int size = len * 2 + 1;
        int position = 4 - polyPlus * 3;
        byte[] buffer = new byte[size];
        int written;
        // With no data the start moves on by one and the old position is added to value. Otherwise
        // writing simply begins at zero.
        if (data == null) {
            int previous = position;
            position++;
            value += previous;
            written = 0;
        } else {
            written = 0;
        }
        // Each step stores the low byte of value and then adds the next data byte, so size bytes
        // consume size - 1 deltas.
        while (true) {
            int nextWritten = written + 1;
            buffer[written] = (byte) value;
            if (nextWritten == size) {
                // This String constructor uses 0 as the high byte, so each char is the unsigned
                // value of its byte.
                return new String(buffer, 0);
            }
            byte delta = data[position];
            position++;
            value += delta;
            written = nextWritten;
        }
    }

    /**
     * The unchecked cast to T lets any Throwable, checked ones included, be thrown as it is
     * without a throws clause. The RuntimeException return type only lets callers write throw
     * rethrow(x).
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable x) throws T {
        throw (T) x;
    }
}
