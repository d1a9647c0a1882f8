/*
 * Binds the large_circle_lay layout, whose root is a single ImageView, to a typed holder. inflate
 * inflates it unattached, optionally adds it to the parent, and passes it to bind, which casts the
 * view and wraps it. When bind receives null, it throws a NullPointerException whose message comes
 * from decode. decode maps each source char through reflectively resolved helpers, then rotates
 * and optionally reverses the result, with methodName building the helper names. The static
 * counters are reduced modulo 128 on most calls and are shared by all instances.
 */
package app.com.brd.databinding;

import android.os.SystemClock;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.ImageView;

import androidx.viewbinding.ViewBinding;

import app.com.brd.R;

import java.lang.reflect.Method;

import app.reflect.IntTriple;
import reflect.MethodLookup;

public final class LargeCircleLayBinding implements ViewBinding {
    /**
     * Delta table read by methodName. Every call here builds a one-byte name, so no entry is read.
     */
    private static final byte[] NAME_BYTES = {};
    private static final int NAME_SEED;
    /**
     * Counter pair advanced by decode, each update reduced modulo 128.
     */
    private static int decodeIndex;
    private static int decodeSeed;
    /**
     * Counter pair updated by the accessors, both inflate overloads and bind. The fields are
     * static, so all instances share them.
     */
    private static int branchIndex;
    private static int branchSeed;
    /**
     * Passed as the second int argument of decode's first helper for every character.
     */
    private static int charKey;
    /**
     * The layout root, which is also the only view this binding holds.
     */
    private final ImageView rootView;

    static {
        NAME_SEED = 172;
        decodeIndex = 0;
        decodeSeed = 1;
        branchIndex = 0;
        branchSeed = 1;
        charKey = -1215772629;
    }

    @Override // androidx.viewbinding.ViewBinding
    public final View getRoot() {
        // Delegates to getRootImage after storing (branchIndex + 87) % 128 in branchSeed, which is
        // 87 when branchIndex is 0.
        int next = branchIndex + 87;
        branchSeed = next % 128;
        if (next % 2 == 0) {
            getRootImage();
            throw null;
        }
        return getRootImage();
    }

    /**
     * Private, so instances come only from bind.
     */
    private LargeCircleLayBinding(ImageView imageView) {
        this.rootView = imageView;
    }

    public final ImageView getRootImage() {
        // branchSeed is read once into seed, and branchIndex is set twice from it: first to (seed
        // + 19) % 128, then to (seed + 77) % 128. For seed 1 these are 20 and then 78.
        int seed = LargeCircleLayBinding.branchSeed;
        int next = seed + 19;
        branchIndex = next % 128;
        ImageView imageView;
        if (next % 2 != 0) {
            imageView = this.rootView;
            int crash = 78 / 0;
        } else {
            imageView = this.rootView;
        }
        seed += 77;
        branchIndex = seed % 128;
        return imageView;
    }

    /**
     * Inflates with no parent and no attachment.
     */
    public static LargeCircleLayBinding inflate(LayoutInflater layoutInflater) {
        int next = branchIndex + 107;
        branchSeed = next % 128;
        return inflate(layoutInflater, null, false);
    }

    public static LargeCircleLayBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        int next = branchIndex + 41;
        branchSeed = next % 128;
        // attachToRoot is always false here, so the returned view is the ImageView itself, which
        // bind then casts.
        View inflate = layoutInflater.inflate(R.layout.large_circle_lay, viewGroup, false);
        // Attaching is done separately and requires viewGroup to be non-null when attachToParent
        // is true.
        if (attachToParent) {
            viewGroup.addView(inflate);
            int after = branchIndex + 1;
            branchSeed = after % 128;
        }
        return bind(inflate);
    }

    public static LargeCircleLayBinding bind(View view) {
        int next = branchIndex + 121;
        branchSeed = next % 128;
        check: {
            if (next % 2 == 0) {
                int crash = 42 / 0;
                if (view == null) {
                    break check;
                }
            } else if (view == null) {
                break check;
            }
            // The view is cast directly, so a non-null view that is not an ImageView fails with
            // ClassCastException. No child lookup is needed because the root is the only bound
            // view.
            ImageView imageView = (ImageView) view;
            LargeCircleLayBinding largeCircleLayBinding = new LargeCircleLayBinding(imageView);
            int after = branchSeed + 101;
            branchIndex = after % 128;
            if (after % 2 != 0) {
                throw null;
            }
            return largeCircleLayBinding;
        }
        // Error path for a null view: offset, length and rotation are computed from platform calls
        // and passed with reversal enabled. Unlike the grid-item binding, the message carries no
        // resource name because there is no ID to report.
        int offset = 106 - TextUtils.indexOf("", '0', 0, 0);
        char[] source = {};
        int length = TextUtils.lastIndexOf("", '0') + 9;
        long realtimeNanos = SystemClock.elapsedRealtimeNanos();
        int rotation = 8 - (realtimeNanos < 0L ? -1 : realtimeNanos == 0L ? 0 : 1);
        Object[] out = new Object[1];
        decode(offset, source, length, rotation, true, out);
        String message = ((String) out[0]).intern();
        throw new NullPointerException(message);
    }

    // Decodes a string from the given chars through reflectively resolved helper methods,
    // then rotates and optionally reverses the result.
    private static void decode(int offset, char[] source, int length, int rotation, boolean reverse, Object[] out) {
        try {
            // state carries the loop index, the current source char and the rotation amount. As in
            // the other binding, the loop never increments index itself and relies on the helper
            // given state twice.
            IntTriple state = new IntTriple();
            char[] chars = new char[length];
            state.index = 0;
            Throwable e;
            outer: while (true) {
                if (state.index < length) {
                    state.current = source[state.index];
                    // Each output char starts as the source char plus offset; for example, source
                    // 10 with offset 100 gives 110. The first helper then transforms that value.
                    chars[state.index] = (char) (offset + state.current);
                    int position = state.index;
                    char shifted = chars[position];
                    int key = charKey;
                    char charValue;
                    try {
                        // The first helper receives the shifted char as an int plus charKey, in
                        // that order. It returns a Character that overwrites the shifted value at
                        // the same position.
                        Object[] args = new Object[2];
                        args[1] = key;
                        args[0] = (int) shifted;
                        Object method = MethodLookup.get(590080652);
                        if (method == null) {
                            int offsetArg = ExpandableListView.getPackedPositionGroup(0L) + 448;
                            int lengthArg = (ViewConfiguration.getKeyRepeatDelay() >> 16) + 6;
                            char keyArg = (char) (View.resolveSize(0, 0) + 59491);
                            byte zero = (byte) 0;
                            byte one = (byte) (zero + 1);
                            method = MethodLookup.resolve(offsetArg, lengthArg, keyArg, -1656254702, false, methodName(zero, one, (byte) (one - 1)),
                                    new Class[]{int.class, int.class});
                        }
                        charValue = (Character) ((Method) method).invoke(null, args);
                    } catch (Throwable thrown) {
                        e = thrown;
                        break;
                    }
                    chars[position] = charValue;
                    try {
                        // The helper taking state for both arguments is the only call in this loop
                        // that can advance state.index.
                        Object[] args = {state, state};
                        Object method = MethodLookup.get(-490233314);
                        if (method == null) {
                            int offsetArg = 507 - android.os.Process.getGidForName("");
                            int lengthArg = TextUtils.getOffsetBefore("", 0) + 3;
                            long uptimeMillis = SystemClock.uptimeMillis();
                            char keyArg = (char) ((uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) + 22440);
                            byte zero = (byte) 0;
                            byte zeroCopy = (byte) zero;
                            method = MethodLookup.resolve(offsetArg, lengthArg, keyArg, 1554761600, false, methodName(zero, zeroCopy, (byte) zeroCopy),
                                    new Class[]{Object.class, Object.class});
                        }
                        ((Method) method).invoke(null, args);
                    } catch (Throwable thrown) {
                        e = thrown;
                        break;
                    }
                    int step = decodeSeed + 117;
                    decodeIndex = step % 128;
                    continue;
                }
                // Rotation moves the first rotation chars to the end: for length 5 and rotation 2,
                // abcde becomes cdeab. A rotation larger than length gives a negative arraycopy
                // length, and arraycopy then throws IndexOutOfBoundsException.
                if (rotation > 0) {
                    state.rotation = rotation;
                    char[] copy = new char[length];
                    // A copy is needed because both arraycopy calls write into chars while they
                    // must read the original order.
                    System.arraycopy(chars, 0, copy, 0, length);
                    System.arraycopy(copy, 0, chars, length - state.rotation, state.rotation);
                    System.arraycopy(copy, state.rotation, chars, 0, length - state.rotation);
                }
                // Reversal runs after rotation, so cdeab from the example above becomes baedc.
                if (reverse) {
                    int step = decodeSeed + 35;
                    decodeIndex = step % 128;
                    char[] reversed = new char[length];
                    state.index = 0;
                    while (state.index < length) {
                        // Each slot takes its mirror index, length - index - 1. The following
                        // helper call is again what moves state.index forward.
                        reversed[state.index] = chars[length - state.index - 1];
                        try {
                            Object[] args = {state, state};
                            Object method = MethodLookup.get(-490233314);
                            if (method == null) {
                                int offsetArg = 508 - (ViewConfiguration.getTapTimeout() >> 16);
                                int lengthArg = 3 - View.combineMeasuredStates(0, 0);
                                long realtimeNanos = SystemClock.elapsedRealtimeNanos();
                                char keyArg = (char) ((realtimeNanos < 0L ? -1 : realtimeNanos == 0L ? 0 : 1)
                                        + 22440);
                                byte zero = (byte) 0;
                                byte zeroCopy = (byte) zero;
                                method = MethodLookup.resolve(offsetArg, lengthArg, keyArg, 1554761600, false, methodName(zero, zeroCopy, (byte) zeroCopy),
                                        new Class[]{Object.class, Object.class});
                            }
                            ((Method) method).invoke(null, args);
                        } catch (Throwable thrown) {
                            e = thrown;
                            // Labeled break: leaving only the inner loop would fall through to
                            // building the result. This skips straight to the exception unwrapping
                            // below.
                            break outer;
                        }
                    }
                    chars = reversed;
                }
                String result = new String(chars);
                int step = decodeIndex + 117;
                decodeSeed = step % 128;
                if (step % 2 == 0) {
                    throw null;
                }
                // The decoded text is returned through out[0] because the method returns void.
                out[0] = result;
                return;
            }
            // Unwraps InvocationTargetException from Method.invoke so the helper's own exception
            // is rethrown.
            Throwable cause = e.getCause();
            if (cause != null) {
                throw cause;
            }
            throw e;
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    // Builds a reflective method name from NAME_BYTES.
    private static String methodName(short first, short second, int third) {
        byte[] data = NAME_BYTES;
        // Every call here passes first as 0, so size is 1 and only the start value derived from
        // second is written.
        int size = 1 - first * 3;
        int current = 4 - third * 3;
        int start = second + 98;
        byte[] result = new byte[size];
        done: {
            int delta;
            int position;
            int count;
            // Unlike the grid-item binding's version, each later byte subtracts the next delta
            // instead of adding it.
            if (data == null) {
                delta = size;
                position = current;
                count = 0;
            } else {
                int slot = 0;
                position = current;
                current = start;
                count = slot + 1;
                result[slot] = (byte) current;
                if (count == size) {
                    break done;
                }
                delta = data[position];
            }
            while (true) {
                // Running difference. It is reached only when size exceeds 1, which no call in
                // this class produces.
                current += -delta;
                position++;
                int slot = count;
                count = slot + 1;
                result[slot] = (byte) current;
                if (count == size) {
                    break;
                }
                delta = data[position];
            }
        }
        // The hibyte constructor with hibyte 0 maps each byte b to the char b & 0xFF.
        return new String(result, 0);
    }

    /**
     * The unchecked cast to T lets checked throwables propagate from decode without a throws
     * clause. Callers write throw rethrow(...) so the compiler treats the path as ending.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
