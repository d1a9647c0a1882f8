/*
 * Binds the single-date-picker fragment layout. `inflate` builds the view tree, and `bind` finds
 * two child views by id, wraps each in its own binding and stores them with the root
 * `ConstraintLayout`. Every public method first updates the static counters `branchSeed` and
 * `branchState` modulo 128, and their parity chooses the path taken. If a child view is missing,
 * `bind` gets a message prefix from `decode`, appends the missing resource name and throws
 * `NullPointerException`. `decode` takes the input two ints at a time through a 16-round block
 * transform, using a key schedule that reflective methods from `MethodCache` derive from
 * `cipherKeys`.
 */
package com.veldarex.shared.databinding;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.telephony.cdma.CdmaCellLocation;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.ExpandableListView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.veldarex.shared.R;

import java.lang.reflect.Method;

import runtime.BlockState;
import runtime.MethodCache;

public final class FragmentSingleDatePickerBinding implements ViewBinding {
    /**
     * Byte deltas that `buildName` adds one by one to a running value, starting at index
     * offsetSeed * 2 + 4.
     */
    private static final byte[] nameData = {};
    /**
     * Masked with 5 to give the name start byte in `decode`: 75 & 5 = 1, so nameStart is 1 and
     * nameLength is 0.
     */
    private static final int nameSeed;
    // Control-flow counters
    private static int decodeState;
    private static int decodeSeed;
    private static int branchState;
    private static int branchSeed;
    /**
     * Source of both key arrays in `decode`; a reflected int-to-int method maps each entry before
     * use.
     */
    private static int[] cipherKeys;

    /**
     * The inflated root, returned by both `getRoot` and `getRootLayout`.
     */
    private final ConstraintLayout rootView;

    /**
     * Binding for the continue-button child, set once by the constructor.
     */
    public final ComponentContinueButtonBinding componentContinue;

    /**
     * Binding for the start-date child, set once by the constructor.
     */
    public final DatePickerStartDateViewBinding startDateView;

    static {
        // With these starting values, the first call's parity is fixed: for example `getRoot`
        // computes 1 + 109 = 110, which is even.
        nameSeed = 75;
        decodeState = 0;
        decodeSeed = 1;
        branchState = 0;
        branchSeed = 1;
        cipherKeys = new int[]{};
    }

    @Override
    public final View getRoot() {
        // The sum is kept below 128 in `branchState`, and its parity decides whether `root` is
        // returned; from a seed of 1 the step is 110, with parity 0.
        int step = branchSeed + 109;
        branchState = step % 128;
        int parity = step % 2;
        // Delegates to `getRootLayout`, which updates the counters again before returning the same
        // field.
        ConstraintLayout root = getRootLayout();
        if (parity != 0) {
            int crash = 5 / 0;
        }
        return root;
    }

    /**
     * Private, so instances come only from `bind`, which passes both child bindings only after
     * both lookups succeed.
     */
    private FragmentSingleDatePickerBinding(ConstraintLayout rootView,
                                            ComponentContinueButtonBinding componentContinue,
                                            DatePickerStartDateViewBinding startDateView) {
        this.rootView = rootView;
        this.componentContinue = componentContinue;
        this.startDateView = startDateView;
    }

    public final ConstraintLayout getRootLayout() {
        // From a seed of 1 this gives 48, which is even, so `rootView` is returned.
        int step = branchSeed + 47;
        branchState = step % 128;
        if (step % 2 != 0) {
            throw null;
        }
        return rootView;
    }

    public static FragmentSingleDatePickerBinding inflate(LayoutInflater inflater) {
        int step = branchSeed + 45;
        branchState = step % 128;
        // Uses no parent and no attach; the three-argument overload then skips `addView`.
        FragmentSingleDatePickerBinding binding = inflate(inflater, null, false);
        // Advances `branchSeed` from the `branchState` value that the nested calls left behind.
        int next = branchState + 65;
        branchSeed = next % 128;
        if (next % 2 == 0) {
            throw null;
        }
        return binding;
    }

    public static FragmentSingleDatePickerBinding inflate(LayoutInflater inflater,
                                                          ViewGroup parent,
                                                          boolean attachToParent) {
        // Always inflates without attaching, so layout params come from `parent` while attaching
        // stays a separate step; when attachToParent is true, `parent` must be non-null for
        // `addView`.
        View root = inflater.inflate(R.layout.fragment_single_date_picker, parent, false);
        if (attachToParent) {
            int step = branchState + 21;
            branchSeed = step % 128;
            parent.addView(root);
        }
        // All child lookup and validation happens in `bind`.
        FragmentSingleDatePickerBinding binding = bind(root);
        int next = branchSeed + 5;
        branchState = next % 128;
        if (next % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return binding;
    }

    /**
     * Requires `rootView` to be the inflated layout root; it looks up the children in order, so a
     * failure names the first missing id.
     */
    public static FragmentSingleDatePickerBinding bind(View rootView) {
        int step = branchState + 99;
        branchSeed = step % 128;
        // Parity of the updated counter chooses between the full lookup below and this one-lookup
        // path.
        if (step % 2 == 0) {
            ViewBindings.findChildViewById(rootView, R.id.component_continue);
            throw null;
        }
        // `id` always holds the id of the latest lookup, so the error path reports whichever child
        // was not found.
        int id = R.id.component_continue;
        View componentContinueView = ViewBindings.findChildViewById(rootView, id);
        if (componentContinueView != null) {
            int next = branchState + 3;
            branchSeed = next % 128;
            // The child binding is made before the second lookup; it is dropped if that lookup
            // fails.
            ComponentContinueButtonBinding componentContinue = ComponentContinueButtonBinding.bind(componentContinueView);
            id = R.id.start_date_view;
            View startDateView = ViewBindings.findChildViewById(rootView, id);
            if (startDateView != null) {
                DatePickerStartDateViewBinding viewBinding = DatePickerStartDateViewBinding.bind(startDateView);
                // The cast requires the layout root to be a `ConstraintLayout`; any other type
                // would throw `ClassCastException` here.
                ConstraintLayout layout = (ConstraintLayout) rootView;
                FragmentSingleDatePickerBinding binding = new FragmentSingleDatePickerBinding(layout, componentContinue,
                        viewBinding);
                // Updated after construction; its parity decides whether the new binding is
                // returned.
                int last = branchSeed + 95;
                branchState = last % 128;
                if (last % 2 != 0) {
                    ((Object) null).hashCode();
                    throw null;
                }
                return binding;
            }
        }
        // Both failed lookups fall through to here, and `getResourceName` turns the missing id
        // into its full resource name.
        String resourceName = rootView.getResources().getResourceName(id);
        // The shifted term is zero for any velocity below 65536, which gives a length of 31
        // decoded chars.
        int length = (ViewConfiguration.getMinimumFlingVelocity() >> 16) + 31;
        int[] encoded = {};
        Object[] result = new Object[1];
        // `decode` returns nothing and writes its `String` into result[0].
        decode(length, encoded, result);
        // The decoded prefix is interned and then joined with the resource name to form the
        // exception message.
        String message = ((String) result[0]).intern().concat(resourceName);
        throw new NullPointerException(message);
    }

    // Decodes an obfuscated string into result[0].
    private static void decode(int length, int[] data, Object[] result) {
        // The outer catch sends every `Throwable`, checked ones included, through `rethrow`, so
        // the method needs no throws clause.
        try {
            // Holds the read position `index` and the two 32-bit halves `left` and `right` of the
            // current block.
            BlockState state = new BlockState();
            char[] block = new char[4];
            // Each input int yields two 16-bit chars, so the output has twice as many slots as
            // `data`.
            char[] chars = new char[data.length * 2];
            int[] keys = cipherKeys;
            Throwable error;
            // A `break failed` leaves this block with `error` set, which sends control to the
            // cause unwrapping below instead of the normal return.
            failed: {
                if (keys != null) {
                    int step = decodeSeed + 85;
                    decodeState = step % 128;
                    int count = keys.length;
                    int[] resolved = new int[count];
                    int index = 0;
                    // Both branches resolve the same cached method id, -642622809, and pass
                    // keys[index] through it; they differ only in the arithmetic that feeds
                    // `resolve` on a cache miss.
                    while (index < count) {
                        int branch = decodeSeed + 7;
                        decodeState = branch % 128;
                        if (branch % 2 != 0) {
                            int key = keys[index];
                            int value;
                            try {
                                Object[] args = {key};
                                // The cache is tried first; `MethodCache.resolve` runs only when
                                // it returns null.
                                Object method = MethodCache.cached(-642622809);
                                if (method == null) {
                                    int offset = 511 - (ViewConfiguration.getJumpTapTimeout() >> 16);
                                    int size = ImageFormat.getBitsPerPixel(0) + 4;
                                    char code = (char) (37198 - Color.blue(0));
                                    // For nameSeed 75, nameStart is 1 and nameLength is 0, so
                                    // `buildName` returns a one-char name.
                                    byte nameStart = (byte) (nameSeed & 5);
                                    byte nameLength = (byte) (nameStart - 1);
                                    method = MethodCache.resolve(offset, size, code, 1742618425, false,
                                            buildName(nameStart, nameLength, (byte) nameLength), new Class[]{int.class});
                                }
                                // Static reflective call: the key is boxed on the way in and the
                                // `Integer` result unboxed on the way out.
                                value = (Integer) ((Method) method).invoke(null, args);
                            } catch (Throwable e1) {
                                error = e1;
                                break failed;
                            }
                            resolved[index] = value;
                            continue;
                        }
                        int key = keys[index];
                        int value;
                        try {
                            Object[] args = {key};
                            Object method = MethodCache.cached(-642622809);
                            if (method == null) {
                                int offset = Color.alpha(0) + 511;
                                int size = 3 - Color.blue(0);
                                char code = (char) (37198 - (ViewConfiguration.getScrollBarFadeDuration() >> 16));
                                byte nameStart = (byte) (nameSeed & 5);
                                byte nameLength = (byte) (nameStart - 1);
                                method = MethodCache.resolve(offset, size, code, 1742618425, false,
                                        buildName(nameStart, nameLength, (byte) nameLength), new Class[]{int.class});
                            }
                            value = (Integer) ((Method) method).invoke(null, args);
                        } catch (Throwable e1) {
                            error = e1;
                            break failed;
                        }
                        resolved[index] = value;
                        index++;
                    }
                    // From here on, `keys` holds the mapped values; only its length is used below.
                    keys = resolved;
                }
                int count = keys.length;
                int[] schedule = new int[count];
                // Reads `cipherKeys` again and maps it a second time; this second array, not
                // `keys`, fills the schedule.
                int[] roundKeys = cipherKeys;
                if (roundKeys != null) {
                    int step = decodeState + 37;
                    decodeSeed = step % 128;
                    int roundCount;
                    int[] converted;
                    if (step % 2 == 0) {
                        roundCount = roundKeys.length;
                        converted = new int[roundCount];
                    } else {
                        roundCount = roundKeys.length;
                        converted = new int[roundCount];
                    }
                    for (int index = 0; index < roundCount; index++) {
                        int key = roundKeys[index];
                        int value;
                        try {
                            Object[] args = {key};
                            Object method = MethodCache.cached(-642622809);
                            if (method == null) {
                                int offset = View.MeasureSpec.getMode(0) + 511;
                                int size = (ViewConfiguration.getJumpTapTimeout() >> 16) + 3;
                                char code = (char) (37197 - TextUtils.indexOf("", '0', 0));
                                byte nameStart = (byte) (nameSeed & 5);
                                byte nameLength = (byte) (nameStart - 1);
                                method = MethodCache.resolve(offset, size, code, 1742618425, false,
                                        buildName(nameStart, nameLength, (byte) nameLength), new Class[]{int.class});
                            }
                            value = (Integer) ((Method) method).invoke(null, args);
                        } catch (Throwable e1) {
                            // Unlike the first pass, a failure here is unwrapped and thrown at
                            // once rather than stored in `error`.
                            Throwable cause = e1.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw e1;
                        }
                        converted[index] = value;
                    }
                    roundKeys = converted;
                }
                // Needs `roundKeys` to have at least `count` entries; both arrays come from
                // `cipherKeys`, so their lengths match.
                System.arraycopy(roundKeys, 0, schedule, 0, count);
                state.index = 0;
                // Each pass turns two input ints into four output chars.
                blocks: while (true) {
                    if (state.index < data.length) {
                        // Reads data[state.index] and data[state.index + 1], so each block needs a
                        // second int after the current position.
                        block[0] = (char) (data[state.index] >> 16);
                        block[1] = (char) data[state.index];
                        block[2] = (char) (data[state.index + 1] >> 16);
                        block[3] = (char) data[state.index + 1];
                        // Rebuilds each half from its two 16-bit chars, giving `left` and `right`
                        // the full 32 bits of their input ints.
                        state.left = (block[0] << 16) + block[1];
                        state.right = (block[2] << 16) + block[3];
                        // The schedule is mixed before the rounds and again after the block, so
                        // each block sees a schedule changed by the blocks before it.
                        BlockState.mixKeys(schedule);
                        int round = 0;
                        // Each round XORs `left` with its round key, runs `roundFunction`, passes
                        // the result and `state` to a reflected method, then moves `right` to
                        // `left` and the method's return value to `right`.
                        while (round < 16) {
                            int branch = decodeSeed + 117;
                            decodeState = branch % 128;
                            if (branch % 2 != 0) {
                                state.left ^= schedule[round];
                                int mixed = BlockState.roundFunction(state.left);
                                int value;
                                try {
                                    Object[] args = new Object[4];
                                    args[3] = state;
                                    args[2] = state;
                                    args[1] = mixed;
                                    args[0] = state;
                                    // The round method takes (`state`, mixed, `state`, `state`)
                                    // and returns the new right half.
                                    Object method = MethodCache.cached(1115630962);
                                    if (method == null) {
                                        int offset = 535 - (ViewConfiguration.getKeyRepeatTimeout() >> 16);
                                        int size = 3 - Gravity.getAbsoluteGravity(0, 0);
                                        char code = (char) View.MeasureSpec.makeMeasureSpec(0, 0);
                                        // A start of 0 and a length of 0 make `buildName` return a
                                        // one-char name.
                                        byte nameStart = (byte) 0;
                                        byte nameLength = (byte) nameStart;
                                        method = MethodCache.resolve(offset, size, code, -65845012, false,
                                                buildName(nameStart, nameLength, (byte) nameLength),
                                                new Class[]{Object.class, int.class, Object.class, Object.class});
                                    }
                                    value = (Integer) ((Method) method).invoke(null, args);
                                } catch (Throwable e1) {
                                    error = e1;
                                    break blocks;
                                }
                                state.left = state.right;
                                state.right = value;
                                round += 110;
                                continue;
                            }
                            state.left ^= schedule[round];
                            int mixed = BlockState.roundFunction(state.left);
                            int value;
                            try {
                                Object[] args = new Object[4];
                                args[3] = state;
                                args[2] = state;
                                args[1] = mixed;
                                args[0] = state;
                                Object method = MethodCache.cached(1115630962);
                                if (method == null) {
                                    int offset = 535 - View.resolveSize(0, 0);
                                    int size = TextUtils.lastIndexOf("", '0', 0, 0) + 4;
                                    char code = (char) (ViewConfiguration.getLongPressTimeout() >> 16);
                                    byte nameStart = (byte) 0;
                                    byte nameLength = (byte) nameStart;
                                    method = MethodCache.resolve(offset, size, code, -65845012, false,
                                            buildName(nameStart, nameLength, (byte) nameLength),
                                            new Class[]{Object.class, int.class, Object.class, Object.class});
                                }
                                value = (Integer) ((Method) method).invoke(null, args);
                            } catch (Throwable e1) {
                                error = e1;
                                break blocks;
                            }
                            state.left = state.right;
                            state.right = value;
                            round++;
                        }
                        // Swapping back cancels the last round's exchange before the final XORs
                        // with schedule[16] and schedule[17], so the schedule needs at least 18
                        // entries.
                        int swap = state.left;
                        state.left = state.right;
                        state.right = swap;
                        state.right ^= schedule[16];
                        state.left ^= schedule[17];
                        int leftBlock = state.left;
                        int rightBlock = state.right;
                        // The unsigned shift keeps sign bits out of the high char.
                        block[0] = (char) (state.left >>> 16);
                        block[1] = (char) state.left;
                        block[2] = (char) (state.right >>> 16);
                        block[3] = (char) state.right;
                        BlockState.mixKeys(schedule);
                        // Writes the block at twice the read index, matching the two-chars-per-int
                        // sizing of `chars`.
                        chars[state.index * 2] = block[0];
                        chars[state.index * 2 + 1] = block[1];
                        chars[state.index * 2 + 2] = block[2];
                        chars[state.index * 2 + 3] = block[3];
                        try {
                            // The reflected method gets `state` twice before the loop re-checks
                            // state.index for the next block.
                            Object[] args = {state, state};
                            Object method = MethodCache.cached(-286704317);
                            if (method == null) {
                                int offset = 24 - KeyEvent.keyCodeFromString("");
                                int size = ExpandableListView.getPackedPositionType(0L) + 6;
                                // Only the sign of this value is used: it adds -1, 0 or 1 to 10249
                                // to form the code char.
                                double degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                                method = MethodCache.resolve(offset, size,
                                        (char) ((degrees > 0.0 ? 1
                                        : degrees == 0.0 ? 0 : -1) + 10249), 1350916317, false, "",
                                        new Class[]{Object.class, Object.class});
                            }
                            ((Method) method).invoke(null, args);
                            // On success the loop returns to the bounds check; if the call throws,
                            // `error` is set and control breaks out.
                            continue;
                        } catch (Throwable e1) {
                            error = e1;
                            break;
                        }
                    }
                    // Only the first `length` chars are kept; `bind` asks for 31.
                    result[0] = new String(chars, 0, length);
                    return;
                }
            }
            // `Method.invoke` wraps failures in `InvocationTargetException`, so the underlying
            // cause is thrown when there is one.
            Throwable cause = error.getCause();
            if (cause != null) {
                throw cause;
            }
            throw error;
        } catch (Throwable undeclared) {
            // Re-throws without wrapping, so the caller sees the original exception type.
            throw rethrow(undeclared);
        }
    }

    // Builds a reflection name from nameData.
    private static String buildName(byte start, short length, short offsetSeed) {
        // The first output byte is 101 - start: 100 when start is 1, and 101 when start is 0.
        int value = 101 - start;
        int offset = offsetSeed * 2 + 4;
        byte[] source = nameData;
        // The name has length * 4 + 1 bytes; with length 0 the loop writes one byte and returns
        // before reading `nameData`.
        int last = length * 4;
        byte[] out = new byte[last + 1];
        int pos;
        // When `nameData` is null, the start value becomes offset + last and reading begins one
        // index later.
        if (source == null) {
            int next = offset;
            next++;
            pos = 0;
            value = offset + last;
            offset = next;
        } else {
            pos = 0;
        }
        while (true) {
            // Each byte is the running sum of the start value and all deltas read so far,
            // truncated to a byte.
            out[pos] = (byte) value;
            int next = pos + 1;
            if (pos == last) {
                // The `String(byte[], int)` constructor with hibyte 0 turns each byte into a char
                // with a zero high byte.
                return new String(out, 0);
            }
            byte delta = source[offset];
            offset++;
            pos = next;
            value += delta;
        }
    }

    /**
     * The unchecked cast to `T` lets a checked `Throwable` leave without a throws clause. The
     * method never returns normally, and its `RuntimeException` return type lets callers write
     * `throw rethrow(e)`.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
