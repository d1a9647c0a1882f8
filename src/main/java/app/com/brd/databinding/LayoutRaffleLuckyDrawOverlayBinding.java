/*
 * Binds the eight views of the raffle lucky-draw overlay layout to typed fields so callers can
 * reach them without repeated lookups. The one-argument inflate delegates to the three-argument
 * one, which inflates the layout, optionally adds it to the parent and hands the root to bind.
 * bind looks children up by id in a fixed order and builds the binding only when all are found;
 * otherwise it appends the missing id's resource name to a text built by decode and throws a
 * NullPointerException. decode and methodName resolve helper methods through MethodLookup by
 * reflection, and most methods also advance the shared static counters flowState/flowStep or
 * decodeState/decodeStep.
 */
package app.com.brd.databinding;

import android.os.SystemClock;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.com.brd.R;

import java.lang.reflect.Method;

import reflect.CipherState;
import reflect.MethodLookup;

public final class LayoutRaffleLuckyDrawOverlayBinding implements ViewBinding {
    /**
     * Byte table that methodName reads as successive additions to a running value, starting from
     * the position it computes.
     */
    private static final byte[] NAME_TABLE = {};
    private static final int NAME_SEED;
    /**
     * Counter pair advanced by decode: each update adds a constant to one counter and stores the
     * sum modulo 128 in the other, so both stay within 0..127.
     */
    private static int decodeState;
    private static int decodeStep;
    /**
     * Counter pair advanced by getRoot, getRootLayout, inflate and bind in the same
     * add-then-modulo-128 pattern, e.g. flowStep 0 in the one-argument inflate gives flowState (0
     * + 77) % 128 = 77.
     */
    private static int flowState;
    private static int flowStep;
    /**
     * Substitution grid used by decode; each char is first mapped through a reflectively resolved
     * helper, and the mapped copy is indexed as row * width + column.
     */
    private static char[] cipherTable;
    /**
     * Not used as a width directly: decode passes it through the same helper as the table chars
     * and uses the result as the grid's row length.
     */
    private static char encodedWidth;
    @NonNull
    public final ConstraintLayout clInnerContent;
    @NonNull
    public final View innerCircle;
    @NonNull
    public final ImageView ivArrowImage;
    @NonNull
    public final TextView showHideBalance;
    /**
     * The view passed to bind, cast to ConstraintLayout; getRootLayout returns it and getRoot
     * returns it through getRootLayout.
     */
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final TextView tvBalanceShow;
    @NonNull
    public final View vDashboardCircleGradient;
    @NonNull
    public final View vInnerCircleGradient;
    static {
        NAME_SEED = 121;
        decodeState = 0;
        decodeStep = 1;
        flowState = 0;
        flowStep = 1;
        cipherTable = new char[]{};
        encodedWidth = '\u0cf3';
    }

    @NonNull
    @Override
    public final View getRoot() {
        // Satisfies ViewBinding by returning the same root that getRootLayout gives, after
        // advancing the shared counters.
        int next = flowState + 51;
        flowStep = next % 128;
        if (next % 2 == 0) {
            getRootLayout();
            throw null;
        }
        return getRootLayout();
    }

    @NonNull
    public final ConstraintLayout getRootLayout() {
        int next = flowStep + 103;
        flowState = next % 128;
        if (next % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return this.rootView;
    }

    /**
     * Private, so bind is the only way to get an instance, and it calls this only after every
     * lookup returned non-null, which keeps all fields non-null.
     */
    private LayoutRaffleLuckyDrawOverlayBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout clInnerContent, @NonNull View innerCircle, @NonNull ImageView ivArrowImage, @NonNull TextView showHideBalance, @NonNull TextView tvBalanceShow, @NonNull View vDashboardCircleGradient, @NonNull View vInnerCircleGradient) {
        this.rootView = rootView;
        this.clInnerContent = clInnerContent;
        this.innerCircle = innerCircle;
        this.ivArrowImage = ivArrowImage;
        this.showHideBalance = showHideBalance;
        this.tvBalanceShow = tvBalanceShow;
        this.vDashboardCircleGradient = vDashboardCircleGradient;
        this.vInnerCircleGradient = vInnerCircleGradient;
    }

    @NonNull
    public static LayoutRaffleLuckyDrawOverlayBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // Delegates with no parent and attachToParent false, so the inflated root is neither
        // attached nor given layout params from a parent.
        int next = flowStep + 77;
        flowState = next % 128;
        LayoutRaffleLuckyDrawOverlayBinding inflate = inflate(layoutInflater, null, false);
        int after = flowStep + 13;
        flowState = after % 128;
        return inflate;
    }

    @NonNull
    public static LayoutRaffleLuckyDrawOverlayBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // The inflater is always told not to attach; attaching is done by hand below, so viewGroup
        // must be non-null whenever attachToParent is true or addView throws.
        View inflate = layoutInflater.inflate(R.layout.layout_raffle_lucky_draw_overlay, viewGroup, false);
        if (attachToParent) {
            int next = flowStep + 45;
            flowState = next % 128;
            viewGroup.addView(inflate);
        }
        // bind runs after the optional addView, so when a child is missing the exception is raised
        // with the root already in the parent.
        LayoutRaffleLuckyDrawOverlayBinding bind = bind(inflate);
        int next = flowState + 7;
        flowStep = next % 128;
        return bind;
    }

    @NonNull
    public static LayoutRaffleLuckyDrawOverlayBinding bind(@NonNull View view) {
        int next = flowStep + 39;
        flowState = next % 128;
        int parity = next % 2;
        // missingId always holds the id being looked up, so when a lookup fails the error path
        // names that id; it starts at clInnerContent because that is the first lookup.
        int missingId = R.id.clInnerContent;
        if (parity != 0) {
            ConstraintLayout innerContent = (ConstraintLayout) ViewBindings.findChildViewById(view, R.id.clInnerContent);
            ((Object) null).hashCode();
            throw null;
        }
        ConstraintLayout innerContent = (ConstraintLayout) ViewBindings.findChildViewById(view, R.id.clInnerContent);
        // Each failed lookup falls out of this labelled block, or breaks out of it, with missingId
        // naming the absent view; only full success returns from inside.
        missing: {
            if (innerContent != null) {
                // Set before each lookup so a null result leaves the right id for the error
                // message.
                missingId = R.id.inner_circle;
                View innerCircle = ViewBindings.findChildViewById(view, R.id.inner_circle);
                if (innerCircle != null) {
                    missingId = R.id.ivArrowImage;
                    ImageView arrowImage = (ImageView) ViewBindings.findChildViewById(view, R.id.ivArrowImage);
                    if (arrowImage != null) {
                        int checkStep = flowState + 25;
                        flowStep = checkStep % 128;
                        if (checkStep % 2 == 0) {
                            TextView showHideBalance = (TextView) ViewBindings.findChildViewById(view, R.id.show_hide_balance);
                            ((Object) null).hashCode();
                            throw null;
                        }
                        // Unlike the other lookups, missingId is not set beforehand here; the else
                        // branch further down sets it to show_hide_balance when this lookup
                        // returns null.
                        TextView showHideBalance = (TextView) ViewBindings.findChildViewById(view, R.id.show_hide_balance);
                        if (showHideBalance != null) {
                            int balanceStep = flowStep + 41;
                            flowState = balanceStep % 128;
                            missingId = R.id.tvBalanceShow;
                            TextView balanceShow = (TextView) ViewBindings.findChildViewById(view, R.id.tvBalanceShow);
                            if (balanceShow != null) {
                                int gradientStep = flowStep + 83;
                                flowState = gradientStep % 128;
                                View dashboardGradient;
                                if (gradientStep % 2 != 0) {
                                    dashboardGradient = ViewBindings.findChildViewById(view, R.id.vDashboardCircleGradient);
                                    int unused = 78 / 0;
                                    if (dashboardGradient == null) {
                                        missingId = R.id.vDashboardCircleGradient;
                                        break missing;
                                    }
                                } else {
                                    // Two branches on the counter's parity both look up
                                    // vDashboardCircleGradient and break with its id when it is
                                    // absent.
                                    dashboardGradient = ViewBindings.findChildViewById(view, R.id.vDashboardCircleGradient);
                                    if (dashboardGradient == null) {
                                        missingId = R.id.vDashboardCircleGradient;
                                        break missing;
                                    }
                                }
                                View innerGradient = ViewBindings.findChildViewById(view, R.id.vInnerCircleGradient);
                                if (innerGradient != null) {
                                    // The root must itself be a ConstraintLayout; a different root
                                    // type fails this cast with ClassCastException even when all
                                    // eight children exist.
                                    ConstraintLayout root = (ConstraintLayout) view;
                                    LayoutRaffleLuckyDrawOverlayBinding binding = new LayoutRaffleLuckyDrawOverlayBinding(root,
                                            innerContent, innerCircle, arrowImage, showHideBalance, balanceShow, dashboardGradient, innerGradient);
                                    int bindStep = flowStep + 17;
                                    flowState = bindStep % 128;
                                    return binding;
                                }
                                missingId = R.id.vInnerCircleGradient;
                            }
                        } else {
                            missingId = R.id.show_hide_balance;
                        }
                    }
                }
            }
        }
        // getResourceName gives the full "package:type/entry" name of the missing id, which
        // becomes the tail of the exception message.
        String resourceName = view.getResources().getResourceName(missingId);
        char[] encoded = {};
        // The sign of elapsedRealtime, which is positive on a running device, adds 1 to 30, so
        // length is 31.
        long elapsedRealtime = SystemClock.elapsedRealtime();
        int length = (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) + 30;
        // getPackedPositionGroup(0L) returns 0, since only the upper 32 bits hold the group, so
        // shift is 37.
        byte shift = (byte) (37 - ExpandableListView.getPackedPositionGroup(0L));
        Object[] result = new Object[1];
        decode(encoded, length, shift, result);
        // decode leaves its text in result[0]; it is interned and the resource name appended,
        // giving a message of the form text + "package:id/entry".
        String message = ((String) result[0]).intern().concat(resourceName);
        throw new NullPointerException(message);
    }

    // Decodes an obfuscated string into result[0]: pairwise substitution over the cipher table, then an XOR.
    private static void decode(char[] input, int length, byte shift, Object[] result) {
        // Every Throwable from the body ends in the outer catch and leaves through rethrow, so
        // checked exceptions propagate unchanged without a throws clause.
        try {
            CipherState state = new CipherState();
            char[] table = LayoutRaffleLuckyDrawOverlayBinding.cipherTable;
            Throwable failure;
            // A failed reflective call stores its Throwable in failure and breaks out of this
            // block to the unwrapping code at its end; normal completion returns from inside.
            failed: {
                // The table is mapped char by char into a new array, and the local table is
                // replaced by that copy, so cipherTable itself is never modified.
                if (table != null) {
                    int step = decodeState + 89;
                    decodeStep = step % 128;
                    int tableLength;
                    char[] decodedTable;
                    if (step % 2 == 0) {
                        tableLength = table.length;
                        decodedTable = new char[tableLength];
                    } else {
                        tableLength = table.length;
                        decodedTable = new char[tableLength];
                    }
                    for (int index = 0; index < tableLength; index++) {
                        char c = table[index];
                        char decoded;
                        try {
                            Object[] args = {(int) c};
                            // MethodLookup.cached returns a previously resolved method or null; on
                            // a miss, resolve is called with arguments computed from platform
                            // values.
                            Object method = MethodLookup.cached(1367257159);
                            if (method == null) {
                                long realtime = SystemClock.elapsedRealtime();
                                // With elapsedRealtime positive, position is 321 - 1 = 320;
                                // complexToFloat(0) is 0.0, so count is 6; with a jump-tap timeout
                                // under 65536 ms the shift gives 0, so key is 3213.
                                int position = 321 - (realtime < 0L ? -1 : realtime == 0L ? 0 : 1);
                                float complexToFloat = TypedValue.complexToFloat(0);
                                int count = (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1) + 6;
                                char key = (char) ((ViewConfiguration.getJumpTapTimeout() >> 16) + 3213);
                                byte low = (byte) 0;
                                byte high = (byte) (low + 1);
                                method = MethodLookup.resolve(position, count, key, -283978279, false, methodName(low, high, (byte) (high - 1)),
                                        new Class[]{int.class});
                            }
                            decoded = (Character) ((Method) method).invoke(null, args);
                        } catch (Throwable error) {
                            failure = error;
                            break failed;
                        }
                        decodedTable[index] = decoded;
                    }
                    table = decodedTable;
                }
                char c = encodedWidth;
                char width;
                try {
                    Object[] args = {(int) c};
                    Object method = MethodLookup.cached(1367257159);
                    if (method == null) {
                        long uptimeMillis = SystemClock.uptimeMillis();
                        // With uptimeMillis positive, position is 319 + 1 = 320, and with a
                        // positive zoom timeout key is 3214 - 1 = 3213, matching the table loop's
                        // arguments under the same cache key 1367257159.
                        int position = (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) + 319;
                        int count = TextUtils.indexOf("", '0', 0, 0) + 7;
                        long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                        char key = (char) (3214 - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1));
                        byte low = (byte) 0;
                        byte high = (byte) (low + 1);
                        method = MethodLookup.resolve(position, count, key, -283978279, false, methodName(low, high, (byte) (high - 1)),
                                new Class[]{int.class});
                    }
                    width = (Character) ((Method) method).invoke(null, args);
                } catch (Throwable error) {
                    failure = error;
                    break failed;
                }
                // Pairs are decoded two chars at a time; for odd length the last char has no
                // partner, e.g. length 31 gives pairEnd 30 and output[30] = input[30] - shift.
                char[] output = new char[length];
                int pairEnd;
                if (length % 2 != 0) {
                    pairEnd = length - 1;
                    output[pairEnd] = (char) (input[pairEnd] - shift);
                } else {
                    pairEnd = length;
                }
                if (pairEnd > 1) {
                    state.index = 0;
                    while (state.index < pairEnd) {
                        state.first = input[state.index];
                        state.second = input[state.index + 1];
                        // A pair of equal chars is not looked up in the grid; both are only
                        // reduced by shift.
                        if (state.first == state.second) {
                            int step = decodeState + 15;
                            decodeStep = step % 128;
                            output[state.index] = (char) (state.first - shift);
                            output[state.index + 1] = (char) (state.second - shift);
                        } else {
                            int column;
                            try {
                                Object[] args = new Object[13];
                                args[12] = state;
                                args[11] = (int) width;
                                args[10] = state;
                                args[9] = state;
                                args[8] = (int) width;
                                args[7] = state;
                                args[6] = state;
                                args[5] = (int) width;
                                args[4] = state;
                                args[3] = state;
                                args[2] = (int) width;
                                args[1] = state;
                                args[0] = state;
                                Object method = MethodLookup.cached(-171403031);
                                if (method == null) {
                                    int position = (byte) KeyEvent.getModifierMetaStateMask() + 113;
                                    int count = View.getDefaultSize(0, 0) + 6;
                                    char key = (char) KeyEvent.keyCodeFromString("");
                                    byte low = (byte) 0;
                                    byte high = (byte) (low + 3);
                                    method = MethodLookup.resolve(position, count, key, 1269103991, false,
                                            methodName(low, high, (byte) (high - 3)),
                                            new Class[]{Object.class, Object.class, int.class, Object.class,
                                            Object.class, int.class, Object.class, Object.class, int.class,
                                            Object.class, Object.class, int.class, Object.class});
                                }
                                // The helper receives state several times together with width; the
                                // branches below then compare the returned column with
                                // state.secondColumn and read the row and column fields of state.
                                column = (Integer) ((Method) method).invoke(null, args);
                            } catch (Throwable error) {
                                failure = error;
                                break failed;
                            }
                            // Same-column case: the first index comes from a second helper and the
                            // second is computed directly, e.g. width 5, secondRow 2, secondColumn
                            // 3 gives index 13.
                            if (column == state.secondColumn) {
                                int firstIndex;
                                try {
                                    Object[] args = new Object[11];
                                    args[10] = state;
                                    args[9] = (int) width;
                                    args[8] = state;
                                    args[7] = (int) width;
                                    args[6] = (int) width;
                                    args[5] = state;
                                    args[4] = state;
                                    args[3] = (int) width;
                                    args[2] = (int) width;
                                    args[1] = state;
                                    args[0] = state;
                                    Object method = MethodLookup.cached(-269196218);
                                    if (method == null) {
                                        int position = KeyEvent.normalizeMetaState(0) + 302;
                                        int count = 6 - KeyEvent.normalizeMetaState(0);
                                        char key = (char) ((ViewConfiguration.getDoubleTapTimeout() >> 16) + 17106);
                                        byte low = (byte) 0;
                                        byte high = (byte) low;
                                        method = MethodLookup.resolve(position, count, key, 1368916440, false,
                                                methodName(low, high, (byte) high),
                                                new Class[]{Object.class, Object.class, int.class, int.class,
                                                Object.class, Object.class, int.class, int.class, Object.class,
                                                int.class, Object.class});
                                    }
                                    firstIndex = (Integer) ((Method) method).invoke(null, args);
                                } catch (Throwable error) {
                                    failure = error;
                                    break failed;
                                }
                                int secondIndex = state.secondRow * width + state.secondColumn;
                                output[state.index] = table[firstIndex];
                                output[state.index + 1] = table[secondIndex];
                            } else if (state.firstRow == state.secondRow) {
                                // Same-row case: both columns move one place left, wrapping
                                // around; adding width before subtracting 1 keeps the value
                                // non-negative, e.g. column 0 with width 5 becomes 4.
                                state.firstColumn = (state.firstColumn + width - 1) % width;
                                state.secondColumn = (state.secondColumn + width - 1) % width;
                                int firstIndex = state.firstRow * width + state.firstColumn;
                                int secondIndex = state.secondRow * width + state.secondColumn;
                                output[state.index] = table[firstIndex];
                                output[state.index + 1] = table[secondIndex];
                            } else {
                                // Otherwise the columns are swapped between the rows, e.g. width
                                // 5, first at row 1 column 4 and second at row 3 column 0 gives
                                // indices 1*5+0 = 5 and 3*5+4 = 19.
                                int firstIndex = state.firstRow * width + state.secondColumn;
                                int secondIndex = state.secondRow * width + state.firstColumn;
                                output[state.index] = table[firstIndex];
                                output[state.index + 1] = table[secondIndex];
                            }
                        }
                        state.index += 2;
                    }
                }
                // After the pair step every char, the unpaired last one included, is XORed with
                // 0x359a; XOR with the same value undoes itself.
                for (int index = 0; index < length; index++) {
                    int step = decodeStep + 71;
                    decodeState = step % 128;
                    output[index] ^= 0x359a;
                }
                result[0] = new String(output);
                return;
            }
            // Method.invoke wraps a helper's exception in InvocationTargetException, so its cause,
            // when present, is thrown in place of the wrapper.
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    // Builds a reflective method name from NAME_TABLE.
    private static String methodName(short lengthKey, byte valueKey, short startKey) {
        // The output has 1 - 3 * lengthKey bytes; the first is 120 - valueKey, and each later byte
        // adds the next table entry, read from position 3 - 4 * startKey + 1 onward.
        int scaled = lengthKey * 3;
        int position = 3 - startKey * 4;
        byte[] table = NAME_TABLE;
        int value = 120 - valueKey;
        byte[] out = new byte[1 - scaled];
        int last = 0 - scaled;
        int written;
        if (table == null) {
            // When there is no table, the start position is also added to the first byte's value.
            value += position;
            written = 0;
        } else {
            written = 0;
        }
        while (true) {
            position++;
            out[written] = (byte) value;
            // With lengthKey 0, last is 0, so exactly one byte is written and the table is never
            // read.
            if (written == last) {
                // This String constructor uses each byte as the low 8 bits of a char with a zero
                // high byte.
                return new String(out, 0);
            }
            byte next = table[position];
            written++;
            value = next + value;
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
