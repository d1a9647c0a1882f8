/*
 * Binds the views of the item_payment_type layout to typed final fields, so callers reach each
 * child without their own lookups. The inflate overloads run LayoutInflater and pass the resulting
 * view to bind. bind looks up seven child ids in a fixed order and builds the binding only when
 * all of them are found; otherwise it throws a NullPointerException whose message ends with the
 * resource name of the first missing id. Every public method also advances the shared static
 * counters callCounter and callParity, and their parity picks branches inside later calls. The
 * message text comes from decryptString, which resolves helper methods through MethodLookup,
 * caches them by id and invokes them reflectively.
 */
package com.veldarex.shared.databinding;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.PointF;
import android.media.AudioTrack;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.ExpandableListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.veldarex.shared.R;
import com.veldarex.shared.customviews.CardView20r;

import java.lang.reflect.Method;

import reflect.MethodLookup;
import app.reflect.PositionHolder;

/**
 * Holds one reference per child view, fixed at construction, so a binding stays tied to the single
 * view tree it was built from.
 */
public final class ItemPaymentTypeBinding implements ViewBinding {
    /**
     * Sixteen-bit source that decryptString reads, walking backwards, when byteTable is null.
     */
    private static short[] shortTable;
    /**
     * Read by decodeLiteral as a sequence of increments, but only when that method is asked for
     * more than one byte.
     */
    private static final byte[] decodeTable;
    private static final int decodeTableSize;
    /**
     * decryptCounter and decryptParity are stepped only inside decryptString; each assignment
     * reduces a sum modulo 128, so after their first update they stay in 0..127.
     */
    private static int decryptCounter;
    private static int decryptParity;
    /**
     * Stepped by getRoot, both inflate overloads and bind. Each sum is reduced modulo 128, and the
     * parity of these sums decides which branch a method takes, so the path through one call
     * depends on every earlier call in the process.
     */
    private static int callCounter;
    private static int callParity;
    /**
     * offsetKey, lengthKey and seedKey are passed unchanged to the reflective helpers, or XORed
     * with the same 64-bit constant before being used as offsets and lengths in decryptString.
     */
    private static int offsetKey;
    private static int lengthKey;
    private static int seedKey;
    /**
     * When non-null, this is the byte source decryptString prefers over shortTable for both the
     * length and the characters.
     */
    private static byte[] byteTable;

    static {
        // Both tables start as empty arrays, so they are non-null and every loop over them runs
        // zero times.
        decodeTable = new byte[]{};
        decodeTableSize = 62;
        decryptCounter = 0;
        decryptParity = 1;
        callCounter = 0;
        callParity = 1;
        offsetKey = 347439641;
        lengthKey = -1355977466;
        seedKey = 207420785;
        byteTable = new byte[]{};
    }

    /**
     * Returned by getRoot; it is the same view that was passed to bind, cast to ConstraintLayout.
     */
    private final ConstraintLayout rootView;

    @NonNull
    public final AppCompatImageView arrow;

    @NonNull
    public final CardView20r card;

    @NonNull
    public final Guideline guidelineEnd;

    @NonNull
    public final Guideline guidelineStart;

    @NonNull
    public final View selectItem;

    @NonNull
    public final AppCompatTextView selectionName;

    @NonNull
    public final AppCompatTextView selectionValue;

    /**
     * Private, so only bind can create an instance, and bind does so only after every lookup has
     * returned a non-null view.
     */
    private ItemPaymentTypeBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatImageView arrow,
                                   @NonNull CardView20r card, @NonNull Guideline guidelineEnd,
                                   @NonNull Guideline guidelineStart, @NonNull View selectItem,
                                   @NonNull AppCompatTextView selectionName, @NonNull AppCompatTextView selectionValue) {
        this.rootView = rootView;
        this.arrow = arrow;
        this.card = card;
        this.guidelineEnd = guidelineEnd;
        this.guidelineStart = guidelineStart;
        this.selectItem = selectItem;
        this.selectionName = selectionName;
        this.selectionValue = selectionValue;
    }

    @Override
    @NonNull
    public final ConstraintLayout getRoot() {
        // Starting from callCounter 0, next is 121 (odd), so the else branch returns rootView.
        // state then becomes 121 + 89 = 210, and callCounter is set to 210 % 128 = 82, an even
        // value.
        int outer = callCounter + 93;
        callParity = outer % 128;
        int next = callCounter + 121;
        int state = next % 128;
        callParity = state;
        ConstraintLayout root;
        if (next % 2 == 0) {
            root = this.rootView;
            int trap = 76 / 0;
        } else {
            root = this.rootView;
        }
        state += 89;
        callCounter = state % 128;
        if (state % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
        int after = callCounter + 45;
        callParity = after % 128;
        return root;
    }

    @NonNull
    public static ItemPaymentTypeBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with no parent and no attaching, so the caller must add the returned root to a
        // hierarchy itself.
        int next = callCounter + 67;
        callParity = next % 128;
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemPaymentTypeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The attach flag handed to LayoutInflater is taken from the parity of next, not from
        // attachToParent. For example, callParity 0 gives next 71, which is odd, so true is
        // passed. attachToParent only decides whether bind runs at once or parent.addView runs
        // first.
        int next = callParity + 71;
        callCounter = next % 128;
        View root;
        if (next % 2 != 0) {
            root = inflater.inflate(R.layout.item_payment_type, parent, true);
            if (!attachToParent) {
                return bind(root);
            }
        } else {
            root = inflater.inflate(R.layout.item_payment_type, parent, false);
            if (!attachToParent) {
                return bind(root);
            }
        }
        // Reached only when attachToParent is true, so parent must be non-null in that case.
        parent.addView(root);
        int after = callCounter + 85;
        callParity = after % 128;
        return bind(root);
    }

    @NonNull
    public static ItemPaymentTypeBinding bind(@NonNull View rootView) {
        // Looks up the children in the order arrow, card, guideline_end, guideline_start,
        // select_item, selection_name, selection_value. The first null result abandons the rest,
        // so at most one missing view is reported per call.
        int next = callCounter + 121;
        callParity = next % 128;
        if (next % 2 == 0) {
            AppCompatImageView arrow = ViewBindings.findChildViewById(rootView, R.id.arrow);
            throw null;
        }
        // id is reassigned before each lookup, so when control leaves the labeled block it still
        // holds the id that was not found.
        int id = R.id.arrow;
        AppCompatImageView arrow = ViewBindings.findChildViewById(rootView, id);
        // Every null check that fails falls out of this block, either by a nested if failing or by
        // break, and lands on the error path below.
        missingView: {
            if (arrow != null) {
                id = R.id.card;
                CardView20r card = ViewBindings.findChildViewById(rootView, id);
                if (card != null) {
                    int cardStep = callParity + 29;
                    callCounter = cardStep % 128;
                    if (cardStep % 2 != 0) {
                        Guideline guidelineEnd = ViewBindings.findChildViewById(rootView, R.id.guideline_end);
                        ((Object) null).hashCode();
                        throw null;
                    }
                    id = R.id.guideline_end;
                    Guideline guidelineEnd = ViewBindings.findChildViewById(rootView, id);
                    if (guidelineEnd != null) {
                        id = R.id.guideline_start;
                        Guideline guidelineStart = ViewBindings.findChildViewById(rootView, id);
                        if (guidelineStart != null) {
                            id = R.id.select_item;
                            View selectItem = ViewBindings.findChildViewById(rootView, id);
                            if (selectItem != null) {
                                int nameStep = callCounter + 1;
                                callParity = nameStep % 128;
                                AppCompatTextView selectionName;
                                if (nameStep % 2 == 0) {
                                    id = R.id.selection_name;
                                    selectionName = ViewBindings.findChildViewById(rootView, id);
                                    int trap = 61 / 0;
                                    if (selectionName == null) {
                                        break missingView;
                                    }
                                } else {
                                    id = R.id.selection_name;
                                    selectionName = ViewBindings.findChildViewById(rootView, id);
                                    if (selectionName == null) {
                                        break missingView;
                                    }
                                }
                                id = R.id.selection_value;
                                AppCompatTextView selectionValue = ViewBindings.findChildViewById(rootView, id);
                                if (selectionValue != null) {
                                    // rootView is cast to ConstraintLayout here, so a root of any
                                    // other type fails with ClassCastException even when all seven
                                    // children exist.
                                    ItemPaymentTypeBinding binding = new ItemPaymentTypeBinding(
                                            (ConstraintLayout) rootView, arrow, card, guidelineEnd,
                                            guidelineStart, selectItem, selectionName, selectionValue);
                                    int doneStep = callCounter + 83;
                                    callParity = doneStep % 128;
                                    if (doneStep % 2 == 0) {
                                        throw null;
                                    }
                                    return binding;
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName returns the fully qualified name, in the form package:type/entry, of the
        // id that failed. This makes the exception say exactly which child is absent.
        String missingId = rootView.getResources().getResourceName(id);
        // These arguments fold to run-time constants through well-defined platform results. Thread
        // priority lies in -20..19, so adding 20 and shifting right by 6 gives 0. Color.blue(0) is
        // 0. An indexOf on an empty string returns -1, so shift is 0. AudioTrack.getMaxVolume is
        // 1.0, so mask is 0.
        int encodedLength = -54 - (android.os.Process.getThreadPriority(0) + 20 >> 6);
        int offset = Color.blue(0) + 1147605206;
        short shift = (short) (-1 - TextUtils.indexOf("", '0', 0, 0));
        float maxVolume = AudioTrack.getMaxVolume();
        byte mask = (byte) (1 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1));
        int seed = 1552838666 - ImageFormat.getBitsPerPixel(0);
        Object[] result = new Object[1];
        // Passes a one-element array as an out-parameter, and decryptString stores the produced
        // String in slot 0.
        decryptString(encodedLength, offset, shift, mask, seed, result);
        // The produced text is interned and then extended with the resource name, so the message
        // ends with the missing view's name.
        String message = ((String) result[0]).intern().concat(missingId);
        throw new NullPointerException(message);
    }

    // Decodes an obfuscated string and stores it in result[0].
    private static void decryptString(int encodedLength, int offset, short shift, byte mask, int seed,
            Object[] result) {
        // Wraps the whole body so that every Throwable, including checked reflection exceptions,
        // leaves through rethrow without a throws clause.
        try {
            // Carries position, current, previous and index. It is shared between this loop and
            // the reflective helper, which receives it as its first argument.
            PositionHolder state = new PositionHolder();
            StringBuilder builder = new StringBuilder();
            int key = lengthKey;
            Throwable error;
            // Any failure in a reflective call stores the Throwable in error and breaks out,
            // skipping straight to the unwrapping code after the block.
            failed: {
                int length;
                try {
                    Object[] args = new Object[2];
                    args[1] = key;
                    args[0] = encodedLength;
                    // Tries the cache first. Only on a miss is the method resolved from arguments
                    // built from platform calls, which here give first 184, second 6 and kind 0.
                    // It is then invoked as a static method with a null receiver.
                    Object method = MethodLookup.cached(-1536757839);
                    if (method == null) {
                        float pointLength = PointF.length(0.0F, 0.0F);
                        int first = 184 - (pointLength > 0.0F ? 1 : pointLength == 0.0F ? 0 : -1);
                        int second = (ViewConfiguration.getFadingEdgeLength() >> 16) + 6;
                        char kind = (char) (KeyEvent.getMaxKeyCode() >> 16);
                        byte zero = (byte) 0;
                        byte same = (byte) zero;
                        method = MethodLookup.resolve(first, second, kind, 436898351, false,
                                decodeLiteral(zero, same, (byte) same), new Class[]{int.class, int.class});
                    }
                    // The helper's int result is the string length, and the special value -1
                    // switches to the table-driven path below.
                    length = (Integer) ((Method) method).invoke(null, args);
                } catch (Throwable thrown) {
                    error = thrown;
                    break failed;
                }
                int useTable;
                if (length == -1) {
                    int next = decryptCounter + 37;
                    decryptParity = next % 128;
                    useTable = 1;
                } else {
                    useTable = 0;
                }
                if (useTable != 0) {
                    // Each table byte is passed through another cached reflective helper, and the
                    // results fill a fresh array, so byteTable itself is not modified.
                    byte[] table = byteTable;
                    if (table != null) {
                        int tableLength = table.length;
                        byte[] decoded = new byte[tableLength];
                        for (int position = 0; position < tableLength; position++) {
                            byte value = table[position];
                            byte converted;
                            try {
                                Object[] args = {(int) value};
                                Object method = MethodLookup.cached(1027704143);
                                if (method == null) {
                                    int first = (ViewConfiguration.getKeyRepeatDelay() >> 16) + 344;
                                    long cpuTime = android.os.Process.getElapsedCpuTime();
                                    method = MethodLookup.resolve(first,
                                            (cpuTime < 0L ? -1 : cpuTime == 0L ? 0 : 1) + 5,
                                            (char) (ViewConfiguration.getLongPressTimeout() >> 16), -2094145327, false,
                                            "", new Class[]{int.class});
                                }
                                converted = (Byte) ((Method) method).invoke(null, args);
                            } catch (Throwable thrown) {
                                error = thrown;
                                break failed;
                            }
                            decoded[position] = converted;
                        }
                        table = decoded;
                    }
                    // After the conversion loop, table holds the converted copy, so the shortTable
                    // branch runs only when byteTable is null.
                    if (table != null) {
                        byte[] source = byteTable;
                        int indexKey = offsetKey;
                        int index;
                        try {
                            Object[] args = new Object[2];
                            args[1] = indexKey;
                            args[0] = offset;
                            Object method = MethodLookup.cached(-1536757839);
                            if (method == null) {
                                float fraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                                int first = 184 - (fraction > 0.0F ? 1 : fraction == 0.0F ? 0 : -1);
                                // With packed position 0, getPackedPositionChild returns -1, so
                                // second is 6, the same value the first lookup of this id
                                // computes.
                                int second = 5 - ExpandableListView.getPackedPositionChild(0L);
                                char kind = (char) (ViewConfiguration.getScrollBarFadeDuration() >> 16);
                                byte zero = (byte) 0;
                                byte same = (byte) zero;
                                method = MethodLookup.resolve(first, second, kind, 436898351, false,
                                        decodeLiteral(zero, same, (byte) same), new Class[]{int.class, int.class});
                            }
                            index = (Integer) ((Method) method).invoke(null, args);
                        } catch (Throwable thrown) {
                            error = thrown;
                            break failed;
                        }
                        // The length is rebuilt from one table entry plus the unmasked lengthKey
                        // and truncated to a byte, so it can be negative. A value of 0 or less
                        // yields an empty string.
                        length = (byte) ((byte) (int) (source[index] ^ 0x2b0eaabdaf2d6d33L)
                                + (int) (lengthKey ^ 0x2b0eaabdaf2d6d33L));
                    } else {
                        length = (short) ((short) (int) (shortTable[offset
                                + (int) (offsetKey ^ 0x2b0eaabdaf2d6d33L)]
                                ^ 0x2b0eaabdaf2d6d33L)
                                + (int) (lengthKey ^ 0x2b0eaabdaf2d6d33L));
                    }
                }
                if (length > 0) {
                    // The starting read position depends on offset, length and offsetKey. The
                    // table path then starts one entry further on, because the characters are read
                    // backwards.
                    int start = offset + length - 2 + (int) (offsetKey ^ 0x2b0eaabdaf2d6d33L);
                    int extra;
                    if (useTable != 0) {
                        extra = 1;
                    } else {
                        int next = decryptParity + 77;
                        decryptCounter = next % 128;
                        extra = 0;
                    }
                    state.position = start + extra;
                    int firstKey = seedKey;
                    Object firstResult;
                    try {
                        Object[] args = new Object[4];
                        args[3] = builder;
                        args[2] = firstKey;
                        args[1] = seed;
                        args[0] = state;
                        // The helper receives the state, seed, seedKey and builder. Its return
                        // value is cast back to StringBuilder, and state.current is appended as
                        // the first character.
                        Object method = MethodLookup.cached(1851659315);
                        if (method == null) {
                            int first = 142 - (ViewConfiguration.getTapTimeout() >> 16);
                            int second = (byte) KeyEvent.getModifierMetaStateMask() + 7;
                            char kind = (char) (28755 - TextUtils.indexOf("", "", 0));
                            byte zero = (byte) 0;
                            byte one = (byte) (zero + 1);
                            method = MethodLookup.resolve(first, second, kind, -802000467, false,
                                    decodeLiteral(zero, one, (byte) (one - 1)),
                                    new Class[]{Object.class, int.class, int.class, Object.class});
                        }
                        firstResult = ((Method) method).invoke(null, args);
                    } catch (Throwable thrown) {
                        error = thrown;
                        break failed;
                    }
                    ((StringBuilder) firstResult).append(state.current);
                    state.previous = state.current;
                    byte[] table = byteTable;
                    if (table != null) {
                        int tableLength = table.length;
                        byte[] decoded = new byte[tableLength];
                        for (int position = 0; position < tableLength; position++) {
                            decoded[position] = (byte) (int) (table[position] ^ 0x2b0eaabdaf2d6d33L);
                        }
                        table = decoded;
                    }
                    // The byte-or-short decision is fixed once here and holds for the whole loop.
                    int hasTable = table != null ? 1 : 0;
                    state.index = 1;
                    // Produces length minus 1 more characters, each equal to the previous
                    // character plus ((entry + shift) ^ mask), with entries read while position
                    // moves down. For example, previous 65, entry 3, shift 0 and mask 0 give 68.
                    // The cast to char wraps the sum modulo 65536.
                    while (state.index < length) {
                        if (hasTable != 0) {
                            byte value = (byte) (int) (byteTable[state.position--] ^ 0x2b0eaabdaf2d6d33L);
                            state.current = (char) (state.previous + ((byte) (value + shift) ^ mask));
                        } else {
                            short value = (short) (int) (shortTable[state.position--] ^ 0x2b0eaabdaf2d6d33L);
                            state.current = (char) (state.previous + ((short) (value + shift) ^ mask));
                        }
                        builder.append(state.current);
                        state.previous = state.current;
                        state.index++;
                    }
                }
                // When length is 0 or less, the loop never runs and the stored result is the empty
                // string.
                result[0] = builder.toString();
                return;
            }
            // Method.invoke wraps exceptions from the called method in InvocationTargetException,
            // so the cause is thrown instead when there is one.
            Throwable cause = error.getCause();
            if (cause != null) {
                throw cause;
            }
            throw error;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    // Builds a short name used for the reflective method lookup.
    private static String decodeLiteral(int base, byte step, int count) {
        // With base 0 and step 0 or 1, the first byte is 108 or 110. Every shown call passes count
        // 0, so last is 0 and the loop returns a one-byte string before it reads decodeTable.
        int index = 4 - base * 3;
        int last = count * 3;
        int value = step * 2 + 108;
        byte[] table = decodeTable;
        byte[] bytes = new byte[last + 1];
        int position = -1;
        // Runs only when decodeTable is null; it shifts the starting value and the read index by
        // one step.
        if (table == null) {
            value = index + value;
            index++;
        }
        while (true) {
            position++;
            bytes[position] = (byte) value;
            if (position == last) {
                // This String constructor takes a high byte of 0, so each char equals its byte
                // masked to 0..255.
                return new String(bytes, 0);
            }
            // Each later byte is the running sum of decodeTable entries, read from index upward,
            // so the table holds differences, not characters.
            value += table[index];
            index++;
        }
    }

    // Throws any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The unchecked cast to T is erased at run time, so any Throwable is thrown unchanged. The
        // RuntimeException return type lets callers write throw rethrow(x), which satisfies flow
        // analysis.
        throw (T) thrown;
    }
}
