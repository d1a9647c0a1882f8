/*
 * Binds the component_continue_button layout, whose root view is itself the single MaterialButton.
 * The one-argument inflate passes a null parent and no attach to the three-argument form. That
 * form inflates the layout and hands the root view to bind, which casts it and stores the same
 * button as both rootView and btnContinue; getRoot returns it through getRoot_2. Every public
 * method also advances the shared static counters frameCounter and frameIndex modulo 128, and
 * their parity picks which branch runs. When bind receives null, requireNonNullFromPointer builds
 * a message through methods fetched by MethodLookup, and bind throws it as a NullPointerException.
 */
package com.veldarex.shared.databinding;

import android.graphics.Color;
import android.graphics.PointF;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.ExpandableListView;

import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.veldarex.shared.R;

import java.lang.reflect.Method;

import reflect.MethodLookup;
import app.reflect.PositionHolder;

public final class ComponentContinueButtonBinding implements ViewBinding {
    private static short[] decodeShorts;
    private static final byte[] decodeBytes = {};
    private static final int decodeKey;
    /**
     * nextState and recentState are the mod-128 counter pair stepped inside
     * requireNonNullFromPointer, while frameCounter and frameIndex are the pair stepped by the
     * binding methods.
     */
    private static int nextState;
    private static int recentState;
    private static int frameCounter;
    private static int frameIndex;
    private static int offsetKey;
    private static int xorKey;
    private static int shiftValue;
    private static byte[] encodedBytes;

    static {
        decodeKey = 229;
        nextState = 0;
        recentState = 1;
        frameCounter = 0;
        frameIndex = 1;
        // offsetKey, xorKey and shiftValue feed the message decoder: some are passed as arguments
        // to looked-up methods, and some are XORed with 0x2B0EAABDAF2D6D33L and truncated to int
        // before use.
        offsetKey = 1705952214;
        xorKey = -1355977354;
        shiftValue = -1175902686;
        encodedBytes = new byte[]{};
    }

    /**
     * rootView and btnContinue end up holding the same button, because bind passes the one cast
     * view for both constructor arguments.
     */
    private final MaterialButton rootView;

    public final MaterialButton btnContinue;

    private ComponentContinueButtonBinding(MaterialButton rootView, MaterialButton btnContinue) {
        this.rootView = rootView;
        this.btnContinue = btnContinue;
    }

    @Override
    public final View getRoot() {
        // frameIndex becomes (frameCounter + 99) % 128; with frameCounter at 0 that is 99, which
        // is odd, so the call falls through to the plain return.
        int state = frameCounter + 99;
        frameIndex = state % 128;
        if (state % 2 == 0) {
            getRoot_2();
            ((Object) null).hashCode();
            throw null;
        }
        return getRoot_2();
    }

    /**
     * The button returned is rootView in both branches; only the counters differ. With
     * frameCounter 0, frameIndex becomes 21, then next is 21 + 55 = 76, so frameCounter becomes
     * 76.
     */
    public final MaterialButton getRoot_2() {
        int state = frameCounter + 21;
        int next = state % 128;
        frameIndex = next;
        MaterialButton materialButton;
        if (state % 2 == 0) {
            materialButton = this.rootView;
            int trap = 92 / 0;
        } else {
            materialButton = this.rootView;
        }
        next += 55;
        frameCounter = next % 128;
        if (next % 2 != 0) {
            int trap = 7 / 0;
        }
        return materialButton;
    }

    /**
     * The layout is inflated with no parent and without attaching, so the caller receives a
     * detached root view.
     */
    public static ComponentContinueButtonBinding inflate(LayoutInflater layoutInflater) {
        int state = frameCounter + 93;
        frameIndex = state % 128;
        ComponentContinueButtonBinding componentContinueButtonBinding = ComponentContinueButtonBinding.inflate(layoutInflater, null, false);
        int next = frameCounter + 61;
        frameIndex = next % 128;
        return componentContinueButtonBinding;
    }

    public static ComponentContinueButtonBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean bl) {
        // The branch depends on the parity of frameIndex + 73; with frameIndex at its initial 1,
        // state is 74, so the even branch runs and frameCounter becomes 74.
        int state = frameIndex + 73;
        frameCounter = state % 128;
        View view;
        if (state % 2 != 0) {
            view = layoutInflater.inflate(R.layout.component_continue_button, viewGroup, true);
            if (bl) {
                viewGroup.addView(view);
            }
        } else {
            // This path inflates without attaching and adds the view only when bl is true, so
            // viewGroup must be non-null whenever bl is true.
            view = layoutInflater.inflate(R.layout.component_continue_button, viewGroup, false);
            if (!!bl) {
                viewGroup.addView(view);
            }
        }
        // bind both casts the root and sets the fields, so inflate and bind yield the same kind of
        // object.
        ComponentContinueButtonBinding componentContinueButtonBinding = ComponentContinueButtonBinding.bind(view);
        int next = frameCounter + 101;
        frameIndex = next % 128;
        if (next % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return componentContinueButtonBinding;
    }

    /**
     * A non-null view that is not a MaterialButton fails the cast with ClassCastException; only
     * null reaches the message-building path.
     */
    public static ComponentContinueButtonBinding bind(View view) {
        int state = frameCounter + 51;
        frameIndex = state % 128;
        if (view != null) {
            MaterialButton materialButton = (MaterialButton) view;
            ComponentContinueButtonBinding componentContinueButtonBinding = new ComponentContinueButtonBinding(materialButton, materialButton);
            int next = frameCounter + 111;
            frameIndex = next % 128;
            return componentContinueButtonBinding;
        }
        // These values are the decoder inputs: lengthSeed goes to the length lookup, start is the
        // base position, addend and mask adjust each decoded character, and seed goes to the
        // helper that appends the first character.
        int lengthSeed = -70 - TextUtils.indexOf("", "", 0, 0);
        int start = Color.blue(0) + 897339675;
        float distance = PointF.length(0.0F, 0.0F);
        short addend = (short) ((distance > 0.0F ? 1 : distance == 0.0F ? 0 : -1) + 25);
        byte mask = (byte) TextUtils.getCapsMode("", 0, 0);
        int seed = -381962911 - (ViewConfiguration.getKeyRepeatTimeout() >> 16);
        Object[] out = new Object[1];
        ComponentContinueButtonBinding.requireNonNullFromPointer(lengthSeed, start, addend, mask, seed, out);
        // The decoded text is interned before it becomes the exception message.
        String message = ((String) out[0]).intern();
        throw new NullPointerException(message);
    }

    // Decodes the message for a missing view into out[0], using helper methods looked up at runtime.
    private static void requireNonNullFromPointer(int lengthSeed, int start, short addend, byte mask, int seed, Object[] out) {
        // Every Throwable raised here, including an unwrapped cause, reaches the outer catch and
        // is rethrown unchecked through requireNonNull.
        try {
            PositionHolder positionHolder = new PositionHolder();
            StringBuilder stringBuilder = new StringBuilder();
            int key = xorKey;
            Throwable failure;
            // Each reflective call that fails breaks out of this labelled block with failure set,
            // so one unwrap-and-rethrow path at the end handles all of them.
            invocation: {
                int length;
                try {
                    Object[] args = new Object[2];
                    args[1] = key;
                    args[0] = lengthSeed;
                    // The method is fetched from the cache by its id and looked up with an (int,
                    // int) signature only on a miss; the same id is reused at the second lookup
                    // below.
                    Object method = MethodLookup.getCached(-1536757839);
                    if (method == null) {
                        int first = 184 - (KeyEvent.getMaxKeyCode() >> 16);
                        int second = 6 - View.getDefaultSize(0, 0);
                        char marker = (char) Color.green(0);
                        byte zero = (byte) 0;
                        byte zeroCopy = (byte) zero;
                        method = MethodLookup.lookup(first, second, marker, 436898351, false,
                                ComponentContinueButtonBinding.decodeString(zero, zeroCopy, (byte) (zeroCopy + 1)),
                                new Class[]{int.class, int.class});
                    }
                    length = (Integer) ((Method) method).invoke(null, args);
                } catch (Throwable throwable) {
                    failure = throwable;
                    break invocation;
                }
                int missing;
                // A returned length of -1 sets missing to 1; length is then recomputed from
                // encodedBytes or decodeShorts, and missing is also added into the starting
                // position.
                if (length == -1) {
                    missing = 1;
                } else {
                    missing = 0;
                }
                if (missing != 0) {
                    int state = recentState + 83;
                    nextState = state % 128;
                    if (state % 2 != 0) {
                        ((Object) null).hashCode();
                        throw null;
                    }
                    // encodedBytes is converted one byte at a time by a looked-up single-int
                    // method, and any failure aborts through the labelled block.
                    byte[] bytes = encodedBytes;
                    if (bytes != null) {
                        int count = bytes.length;
                        byte[] converted = new byte[count];
                        for (int j = 0; j < count; j++) {
                            byte value = bytes[j];
                            byte convertedValue;
                            try {
                                Object[] args = {(int) value};
                                Object method = MethodLookup.getCached(1027704143);
                                if (method == null) {
                                    method = MethodLookup.lookup((android.os.Process.myPid() >> 22) + 344,
                                            View.getDefaultSize(0, 0) + 6, (char) TextUtils.getCapsMode("", 0, 0),
                                            -2094145327, false, "", new Class[]{int.class});
                                }
                                convertedValue = (Byte) ((Method) method).invoke(null, args);
                            } catch (Throwable throwable) {
                                failure = throwable;
                                break invocation;
                            }
                            converted[j] = convertedValue;
                        }
                        bytes = converted;
                    }
                    // When converted bytes exist, a looked-up method turns start and offsetKey
                    // into an index into encodedBytes; otherwise decodeShorts is read at start
                    // plus the derived offset.
                    if (bytes != null) {
                        byte[] source = encodedBytes;
                        int offset = offsetKey;
                        int index;
                        try {
                            Object[] args = new Object[2];
                            args[1] = offset;
                            args[0] = start;
                            Object method = MethodLookup.getCached(-1536757839);
                            if (method == null) {
                                int first = 183 - ExpandableListView.getPackedPositionChild(0L);
                                int second = 6 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24);
                                char marker = (char) (ViewConfiguration.getEdgeSlop() >> 16);
                                byte zero = (byte) 0;
                                byte zeroCopy = (byte) zero;
                                method = MethodLookup.lookup(first, second, marker, 436898351, false,
                                        ComponentContinueButtonBinding.decodeString(zero, zeroCopy, (byte) (zeroCopy + 1)),
                                        new Class[]{int.class, int.class});
                            }
                            index = (Integer) ((Method) method).invoke(null, args);
                        } catch (Throwable throwable) {
                            failure = throwable;
                            break invocation;
                        }
                        length = (byte) ((byte) (int) (source[index] ^ 0x2B0EAABDAF2D6D33L)
                                + (int) (xorKey ^ 0x2B0EAABDAF2D6D33L));
                    } else {
                        length = (short) ((short) (int) (decodeShorts[start
                                + (int) (offsetKey ^ 0x2B0EAABDAF2D6D33L)] ^ 0x2B0EAABDAF2D6D33L)
                                + (int) (xorKey ^ 0x2B0EAABDAF2D6D33L));
                    }
                }
                // When length is zero or negative nothing is appended, and out[0] receives the
                // empty builder's text, an empty string.
                if (length > 0) {
                    positionHolder.position = start + length - 2 + (int) (offsetKey ^ 0x2B0EAABDAF2D6D33L)
                            + missing;
                    int shift = shiftValue;
                    Object appended;
                    try {
                        Object[] args = new Object[4];
                        args[3] = stringBuilder;
                        args[2] = shift;
                        args[1] = seed;
                        args[0] = positionHolder;
                        Object method = MethodLookup.getCached(1851659315);
                        if (method == null) {
                            int first = 142 - Color.alpha(0);
                            int second = (ViewConfiguration.getEdgeSlop() >> 16) + 6;
                            char marker = (char) (ExpandableListView.getPackedPositionGroup(0L) + 28755);
                            byte zero = (byte) 0;
                            byte zeroCopy = (byte) zero;
                            method = MethodLookup.lookup(first, second, marker, -802000467, false,
                                    ComponentContinueButtonBinding.decodeString(zero, zeroCopy, (byte) zeroCopy),
                                    new Class[]{Object.class, int.class, int.class, Object.class});
                        }
                        // The helper receives the holder, seed, shiftValue and the builder, and
                        // returns the builder to which the holder's current character is appended
                        // as the first output character.
                        appended = ((Method) method).invoke(null, args);
                    } catch (Throwable throwable) {
                        failure = throwable;
                        break invocation;
                    }
                    ((StringBuilder) appended).append(positionHolder.current);
                    // previous carries the last character forward, because each later character is
                    // built by adding an adjusted value to it.
                    positionHolder.previous = positionHolder.current;
                    byte[] bytes = encodedBytes;
                    if (bytes != null) {
                        int count = bytes.length;
                        byte[] converted = new byte[count];
                        int index = 0;
                        while (index < count) {
                            int state = recentState + 65;
                            nextState = state % 128;
                            if (state % 2 != 0) {
                                converted[index] = (byte) (int) (bytes[index] % 3102604924969381171L);
                                index >>= 1;
                                continue;
                            }
                            converted[index] = (byte) (int) (bytes[index] ^ 0x2B0EAABDAF2D6D33L);
                            index++;
                        }
                        bytes = converted;
                    }
                    int useBytes = bytes != null ? 1 : 0;
                    // count starts at 1 because one character is already appended, so the loop
                    // adds length - 1 more. For length 3, count runs through 1 and 2, giving 3
                    // characters in all.
                    positionHolder.count = 1;
                    while (positionHolder.count < length) {
                        if (useBytes != 0) {
                            int state = recentState + 79;
                            nextState = state % 128;
                            int next;
                            if (state % 2 != 0) {
                                byte[] source = encodedBytes;
                                int position = positionHolder.position;
                                positionHolder.position = position >>> 1;
                                byte value = (byte) (int) (source[position] * 3102604924969381171L);
                                next = positionHolder.previous / ((byte) (value << addend) ^ mask);
                            } else {
                                // The position is post-decremented, so the source is read
                                // backwards from the computed starting position.
                                byte value = (byte) (int) (encodedBytes[positionHolder.position--]
                                        ^ 0x2B0EAABDAF2D6D33L);
                                next = positionHolder.previous + ((byte) (value + addend) ^ mask);
                            }
                            positionHolder.current = (char) next;
                        } else {
                            // Without byte data, the same previous-plus-adjusted-value step reads
                            // from decodeShorts.
                            short value = (short) (int) (decodeShorts[positionHolder.position--] ^ 0x2B0EAABDAF2D6D33L);
                            positionHolder.current = (char) (positionHolder.previous + ((short) (value + addend) ^ mask));
                        }
                        stringBuilder.append(positionHolder.current);
                        positionHolder.previous = positionHolder.current;
                        positionHolder.count++;
                    }
                }
                String decoded = stringBuilder.toString();
                // recentState is advanced from nextState before the result is stored, keeping the
                // counter pair in step across calls.
                int state = nextState + 3;
                recentState = state % 128;
                out[0] = decoded;
                return;
            }
            // Method.invoke wraps a callee's exception in InvocationTargetException, so the cause
            // is rethrown when present, so callers see the underlying exception.
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable throwable) {
            throw ComponentContinueButtonBinding.requireNonNull(throwable);
        }
    }

    // Builds a short name from decodeBytes, starting at the given offsets.
    private static String decodeString(int count, short offset, byte base) {
        // The result holds count * 2 + 1 bytes; the first byte is 110 - 2 * base, and each later
        // byte subtracts the next source byte from the running value.
        int value = 110 - base * 2;
        int index = 3 - offset * 4;
        int last = count * 2;
        byte[] source = decodeBytes;
        byte[] result = new byte[last + 1];
        int position;
        if (source == null) {
            position = 0;
            value = -index + value;
        } else {
            position = 0;
        }
        while (true) {
            result[position] = (byte) value;
            // With count 0 the last position is 0, so the method returns a one-byte string without
            // reading source.
            if (position == last) {
                // The deprecated String(byte[], int) constructor uses 0 as each char's high byte,
                // so each output char equals its byte's value.
                return new String(result, 0);
            }
            index++;
            position++;
            value = -source[index] + value;
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException requireNonNull(Throwable throwable) throws T {
        // The declared return type lets callers write throw requireNonNull(t) so the compiler
        // treats that path as ending; the cast to T is erased, so the throwable propagates
        // unchanged.
        throw (T) throwable;
    }
}
