/*
 * Binds the views of the success_voucher_dialog layout to typed fields so dialog code can reach
 * the amount, voucher and button views without its own lookups. inflate builds the view tree and
 * hands its root to bind, which finds each child by id in a fixed order. If any child is absent,
 * bind stops at the first gap and throws a NullPointerException whose message is a runtime-decoded
 * prefix followed by the missing id's resource name. decodeString produces that prefix by mapping
 * a key table through helpers resolved by reflection and undoing a pairwise table substitution.
 * buildName supplies the helper names, and rethrow surfaces whatever the helpers throw.
 */
package app.com.brd.databinding;

import android.graphics.PointF;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.Gravity;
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

import com.google.android.material.button.MaterialButton;

import java.lang.reflect.Method;

import reflect.MethodLookup;
import app.reflect.ParsedFields;

@SuppressWarnings("ALL")
public final class SuccessVoucherDialogBinding implements ViewBinding {
    /**
     * Kept private and exposed through getRoot; it is the same View passed to bind, cast to
     * ConstraintLayout.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView amountLbl;

    @NonNull
    public final TextView amountTxt;

    @NonNull
    public final MaterialButton btnPay;

    @NonNull
    public final ConstraintLayout clBottom;

    @NonNull
    public final ConstraintLayout clPayTo;

    @NonNull
    public final MaterialButton copy;

    @NonNull
    public final ImageView imgLogo;

    @NonNull
    public final ImageView logoSuccess;

    @NonNull
    public final MaterialButton share;

    @NonNull
    public final ConstraintLayout topContainer;

    @NonNull
    public final ConstraintLayout voucherBackground;

    @NonNull
    public final TextView voucherGenerated;

    @NonNull
    public final TextView voucherMsg;

    @NonNull
    public final TextView voucherNo;

    @NonNull
    public final TextView voucherTxt;

    /**
     * Private so the only way to obtain a binding is bind, which has already checked every
     * argument for null.
     */
    private SuccessVoucherDialogBinding(@NonNull ConstraintLayout rootView, @NonNull TextView amountLbl,
            @NonNull TextView amountTxt, @NonNull MaterialButton btnPay, @NonNull ConstraintLayout clBottom,
            @NonNull ConstraintLayout clPayTo, @NonNull MaterialButton copy, @NonNull ImageView imgLogo,
            @NonNull ImageView logoSuccess, @NonNull MaterialButton share, @NonNull ConstraintLayout topContainer,
            @NonNull ConstraintLayout voucherBackground, @NonNull TextView voucherGenerated, @NonNull TextView voucherMsg,
            @NonNull TextView voucherNo, @NonNull TextView voucherTxt) {
        this.rootView = rootView;
        this.amountLbl = amountLbl;
        this.amountTxt = amountTxt;
        this.btnPay = btnPay;
        this.clBottom = clBottom;
        this.clPayTo = clPayTo;
        this.copy = copy;
        this.imgLogo = imgLogo;
        this.logoSuccess = logoSuccess;
        this.share = share;
        this.topContainer = topContainer;
        this.voucherBackground = voucherBackground;
        this.voucherGenerated = voucherGenerated;
        this.voucherMsg = voucherMsg;
        this.voucherNo = voucherNo;
        this.voucherTxt = voucherTxt;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        // Returns the layout's root, which callers hand to a dialog or add to a parent.
        return rootView;
    }

    @NonNull
    public static SuccessVoucherDialogBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root's layout params are not resolved against any
        // container and nothing is attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SuccessVoucherDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Always inflates with attach set to false and adds the root by hand afterwards. That way
        // the returned View is the layout root itself rather than the parent, which bind needs. A
        // caller passing true must also pass a non-null parent, since addView is called on it.
        View root = inflater.inflate(R.layout.success_voucher_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // Delegates all child lookups to bind, so both inflate overloads and direct bind callers
        // get the same checks.
        return bind(root);
    }

    @NonNull
    public static SuccessVoucherDialogBinding bind(@NonNull View rootView) {
        // viewId is reassigned before every lookup, so when a lookup returns null it still holds
        // the id that failed. The code after the nested checks relies on that to name the missing
        // view.
        int viewId = R.id.amount_lbl;
        // findChildViewById searches the descendants of rootView. The nesting means lookups run in
        // this order and the first missing view short-circuits every later one.
        TextView amountLbl = ViewBindings.findChildViewById(rootView, viewId);
        if (amountLbl != null) {
            viewId = R.id.amountTxt;
            TextView amountTxt = ViewBindings.findChildViewById(rootView, viewId);
            if (amountTxt != null) {
                MaterialButton btnPay;
                viewId = R.id.btnPay;
                btnPay = ViewBindings.findChildViewById(rootView, viewId);
                if (btnPay != null) {
                    ConstraintLayout clBottom;
                    viewId = R.id.clBottom;
                    clBottom = ViewBindings.findChildViewById(rootView, viewId);
                    if (clBottom != null) {
                        ConstraintLayout clPayTo;
                        MaterialButton copy;
                        viewId = R.id.clPayTo;
                        clPayTo = ViewBindings.findChildViewById(rootView, viewId);
                        if (clPayTo != null) {
                            viewId = R.id.copy;
                            copy = ViewBindings.findChildViewById(rootView, viewId);
                            if (copy != null) {
                                ImageView imgLogo;
                                viewId = R.id.img_logo;
                                imgLogo = ViewBindings.findChildViewById(rootView, viewId);
                                if (imgLogo != null) {
                                    ImageView logoSuccess;
                                    viewId = R.id.logo_success;
                                    logoSuccess = ViewBindings.findChildViewById(rootView, viewId);
                                    if (logoSuccess != null) {
                                        MaterialButton share;
                                        viewId = R.id.share;
                                        share = ViewBindings.findChildViewById(rootView, viewId);
                                        if (share != null) {
                                            ConstraintLayout topContainer;
                                            viewId = R.id.top_container;
                                            topContainer = ViewBindings.findChildViewById(rootView, viewId);
                                            if (topContainer != null) {
                                                ConstraintLayout voucherBackground;
                                                viewId = R.id.voucher_background;
                                                voucherBackground = ViewBindings.findChildViewById(rootView, viewId);
                                                if (voucherBackground != null) {
                                                    TextView voucherGenerated;
                                                    viewId = R.id.voucher_generated;
                                                    voucherGenerated = ViewBindings.findChildViewById(rootView, viewId);
                                                    if (voucherGenerated != null) {
                                                        TextView voucherMsg;
                                                        viewId = R.id.voucher_msg;
                                                        voucherMsg = ViewBindings.findChildViewById(rootView, viewId);
                                                        if (voucherMsg != null) {
                                                            TextView voucherNo;
                                                            viewId = R.id.voucher_no;
                                                            voucherNo = ViewBindings.findChildViewById(rootView, viewId);
                                                            if (voucherNo != null) {
                                                                TextView voucherTxt;
                                                                viewId = R.id.voucher_txt;
                                                                voucherTxt = ViewBindings.findChildViewById(rootView, viewId);
                                                                if (voucherTxt != null) {
                                                                    // Casting here requires the layout's root element to
                                                                    // be a ConstraintLayout; any other root type fails
                                                                    // with ClassCastException rather than the null-view
                                                                    // message below.
                                                                    return new SuccessVoucherDialogBinding(
                                                                            (ConstraintLayout) rootView, amountLbl,
                                                                            amountTxt, btnPay, clBottom, clPayTo, copy,
                                                                            imgLogo, logoSuccess, share, topContainer,
                                                                            voucherBackground, voucherGenerated,
                                                                            voucherMsg, voucherNo, voucherTxt);
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when some lookup returned null. getResourceName gives the
        // package:type/entry form, so a missing copy button yields something like
        // app.com.brd:id/copy.
        String resName = rootView.getResources().getResourceName(viewId);
        // The message prefix is decoded at runtime
        char[] encoded = {};
        // combineMeasuredStates(0, 0) is 0, so the length passed to decodeString is 31.
        int encodedLength = View.combineMeasuredStates(0, 0) + 31;
        float zeroLength = PointF.length(0.0F, 0.0F);
        // The length of the zero vector is 0, which selects the middle branch, so offset becomes
        // 111.
        byte offset = (byte) ((zeroLength > 0.0F ? 1 : zeroLength == 0.0F ? 0 : -1) + 111);
        // A one-slot array serves as the out parameter, because decodeString returns void and
        // places its String in slot 0.
        Object[] decoded = new Object[1];
        decodeString(encoded, encodedLength, offset, decoded);
        String reason = (String) decoded[0];
        // The exception message is the decoded prefix with the resource name appended directly
        // after it.
        throw new NullPointerException(reason.intern().concat(resName));
    }

    // Decodes a string with a digraph substitution over the key table; helper methods are resolved reflectively
    private static void decodeString(char[] input, int length, byte offset, Object[] out) {
        try {
            // One mutable state object is shared by the pair loop and the reflective helpers.
            // After a helper call the loop reads firstRow, secondRow, firstColumn and
            // secondColumn, so those fields must be filled by the helper.
            ParsedFields state = new ParsedFields();
            char[] table = keyChars;
            Throwable failure;
            // Every helper failure inside this labelled block stores the Throwable and breaks out,
            // skipping the result, and reaches the unwrap-and-throw code after the block.
            decode: {
                // When keyChars is non-null, each of its chars is passed through the helper into a
                // fresh array. The static array itself is left unchanged, and the new array
                // becomes the lookup table.
                if (table != null) {
                    int tableLength = table.length;
                    char[] decodedTable = new char[tableLength];
                    for (int i = 0; i < tableLength; i++) {
                        char c = table[i];
                        char decodedChar;
                        try {
                            Object[] args = {(int) c};
                            // findMethod is asked first by numeric id. Only when it returns null
                            // is lookupMethod called, with a name built by buildName and a single
                            // int parameter type.
                            Object method = MethodLookup.findMethod(1367257159);
                            if (method == null) {
                                int nameStart = 319 - TextUtils.lastIndexOf("", '0', 0);
                                int nameLength = Gravity.getAbsoluteGravity(0, 0) + 6;
                                char nameKey = (char) (3213 - (ViewConfiguration.getScrollBarFadeDuration() >> 16));
                                byte seed = encodedData[3];
                                byte start = (byte) (seed - 1);
                                method = MethodLookup.lookupMethod(nameStart, nameLength, nameKey, -283978279, false,
                                        buildName(start, (byte) (start + 2), (byte) -seed), new Class[]{int.class});
                            }
                            // Invoked with a null receiver, so the helper is static. Its boxed
                            // Character result is unboxed into the table entry.
                            decodedChar = (Character) ((Method) method).invoke(null, args);
                        } catch (Throwable e) {
                            failure = e;
                            break decode;
                        }
                        decodedTable[i] = decodedChar;
                    }
                    table = decodedTable;
                }
                char keyWidth;
                try {
                    // keyChar goes through the same single-int helper. The result is used as the
                    // table's row width: an index is row * keyWidth + column.
                    Object[] args = {(int) keyChar};
                    Object method = MethodLookup.findMethod(1367257159);
                    if (method == null) {
                        int nameStart = 320 - KeyEvent.normalizeMetaState(0);
                        int nameLength = 6 - ExpandableListView.getPackedPositionGroup(0L);
                        char nameKey = (char) (TextUtils.indexOf("", "", 0) + 3213);
                        byte seed = encodedData[3];
                        byte start = (byte) (seed - 1);
                        method = MethodLookup.lookupMethod(nameStart, nameLength, nameKey, -283978279, false,
                                buildName(start, (byte) (start + 2), (byte) -seed), new Class[]{int.class});
                    }
                    keyWidth = (Character) ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    failure = e;
                    break decode;
                }
                char[] result = new char[length];
                int pairsEnd;
                // With an odd length the last char has no partner and is decoded on its own by
                // subtracting offset. For length 31, pairsEnd is 30 and index 30 is handled here;
                // indices 0 to 29 form 15 pairs.
                if (length % 2 != 0) {
                    pairsEnd = length - 1;
                    result[pairsEnd] = (char) (input[pairsEnd] - offset);
                } else {
                    pairsEnd = length;
                }
                // A length below 2 skips the pair loop entirely, leaving only the odd-char step
                // and the XOR pass.
                if (pairsEnd > 1) {
                    state.position = 0;
                    while (state.position < pairsEnd) {
                        state.firstChar = input[state.position];
                        state.secondChar = input[state.position + 1];
                        // Two identical chars bypass the table and each is shifted down by offset
                        // alone.
                        if (state.firstChar == state.secondChar) {
                            result[state.position] = (char) (state.firstChar - offset);
                            result[state.position + 1] = (char) (state.secondChar - offset);
                        } else {
                            int pairColumn;
                            try {
                                // Argument positions mirror the 13 parameter types given to
                                // lookupMethod below: state in the Object slots and keyWidth in
                                // slots 2, 5, 8 and 11.
                                Object[] args = new Object[13];
                                args[12] = state;
                                args[11] = (int) keyWidth;
                                args[10] = state;
                                args[9] = state;
                                args[8] = (int) keyWidth;
                                args[7] = state;
                                args[6] = state;
                                args[5] = (int) keyWidth;
                                args[4] = state;
                                args[3] = state;
                                args[2] = (int) keyWidth;
                                args[1] = state;
                                args[0] = state;
                                Object method = MethodLookup.findMethod(-171403031);
                                if (method == null) {
                                    long elapsedRealtime = SystemClock.elapsedRealtime();
                                    int nameStart = (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) + 111;
                                    int nameLength = (ViewConfiguration.getFadingEdgeLength() >> 16) + 6;
                                    char nameKey = (char) (TextUtils.lastIndexOf("", '0', 0, 0) + 1);
                                    byte seed = encodedData[3];
                                    byte start = (byte) (seed - 1);
                                    method = MethodLookup.lookupMethod(nameStart, nameLength, nameKey, 1269103991, false,
                                            buildName(start, (byte) start, (byte) -seed),
                                            new Class[]{Object.class, Object.class, int.class, Object.class,
                                            Object.class, int.class, Object.class, Object.class, int.class,
                                            Object.class, Object.class, int.class, Object.class});
                                }
                                // The returned column is compared with state.secondColumn to
                                // choose between the same-column, same-row and rectangle cases.
                                pairColumn = (Integer) ((Method) method).invoke(null, args);
                            } catch (Throwable e) {
                                failure = e;
                                break decode;
                            }
                            if (pairColumn == state.secondColumn) {
                                // Both characters share a column
                                int firstIndex;
                                // The first index in the same-column case comes from another
                                // helper, while the second index is computed locally from the
                                // state fields.
                                try {
                                    Object[] args = new Object[11];
                                    args[10] = state;
                                    args[9] = (int) keyWidth;
                                    args[8] = state;
                                    args[7] = (int) keyWidth;
                                    args[6] = (int) keyWidth;
                                    args[5] = state;
                                    args[4] = state;
                                    args[3] = (int) keyWidth;
                                    args[2] = (int) keyWidth;
                                    args[1] = state;
                                    args[0] = state;
                                    Object method = MethodLookup.findMethod(-269196218);
                                    if (method == null) {
                                        int nameStart = View.resolveSizeAndState(0, 0, 0) + 302;
                                        int nameLength = 6 - View.MeasureSpec.getMode(0);
                                        float scrollFriction = ViewConfiguration.getScrollFriction();
                                        char nameKey = (char) (17107
                                                - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1));
                                        byte seed = encodedData[3];
                                        byte start = (byte) (seed - 1);
                                        method = MethodLookup.lookupMethod(nameStart, nameLength, nameKey, 1368916440,
                                                false, buildName(start, (byte) (start + 3), (byte) -seed),
                                                new Class[]{Object.class, Object.class, int.class, int.class,
                                                Object.class, Object.class, int.class, int.class, Object.class,
                                                int.class, Object.class});
                                    }
                                    firstIndex = (Integer) ((Method) method).invoke(null, args);
                                } catch (Throwable e) {
                                    // Unlike the other helper calls, this one throws directly
                                    // instead of breaking out of the block. The cause is unwrapped
                                    // first, so the error from inside the helper propagates rather
                                    // than the reflection wrapper.
                                    Throwable cause = e.getCause();
                                    if (cause != null) {
                                        throw cause;
                                    }
                                    throw e;
                                }
                                // The second char keeps its own row and column, so only the first
                                // char's index comes from the helper.
                                int secondIndex = state.secondRow * keyWidth + state.secondColumn;
                                result[state.position] = table[firstIndex];
                                result[state.position + 1] = table[secondIndex];
                            } else if (state.firstRow == state.secondRow) {
                                // Both characters share a row: shift each column back by one
                                state.firstColumn = (state.firstColumn + keyWidth - 1) % keyWidth;
                                // Adding keyWidth before the modulo keeps the operand
                                // non-negative, so column 0 wraps to the last column. With
                                // keyWidth 5, (0 + 5 - 1) % 5 = 4.
                                state.secondColumn = (state.secondColumn + keyWidth - 1) % keyWidth;
                                int firstIndex = state.firstRow * keyWidth + state.firstColumn;
                                int secondIndex = state.secondRow * keyWidth + state.secondColumn;
                                result[state.position] = table[firstIndex];
                                result[state.position + 1] = table[secondIndex];
                            } else {
                                // Rectangle case: swap the columns
                                int firstIndex = state.firstRow * keyWidth + state.secondColumn;
                                // Each char keeps its row and takes the other's column. With
                                // keyWidth 5, first at row 1 column 3 and second at row 2 column
                                // 0, the indices are 1*5+0 = 5 and 2*5+3 = 13.
                                int secondIndex = state.secondRow * keyWidth + state.firstColumn;
                                result[state.position] = table[firstIndex];
                                result[state.position + 1] = table[secondIndex];
                            }
                        }
                        // Advances past both chars of the pair just written, so the loop ends
                        // exactly at pairsEnd.
                        state.position += 2;
                    }
                }
                // Runs after the table step and covers every position, including an odd trailing
                // char, so each result char is XORed with the same constant.
                for (int i = 0; i < length; i++) {
                    result[i] ^= 0x359a;
                }
                // Publishes the string through the out array and returns before the failure
                // handling below.
                out[0] = new String(result);
                return;
            }
            // Method.invoke wraps a helper's own exception, so the cause is thrown when present.
            // Otherwise the captured Throwable itself is thrown.
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable undeclared) {
            // Routes any Throwable, checked or not, through rethrow so this method needs no throws
            // clause.
            throw rethrow(undeclared);
        }
    }

    // Builds a member name from the bytes of encodedData
    private static String buildName(short count, byte base, byte startIndex) {
        // Produces 1 - 2*count bytes, so a result needs count of 0 or less. For count -2 that
        // gives 5 bytes and last = 4.
        int doubled = count * 2;
        byte[] data = encodedData;
        // The first byte is base + 117. Each later byte is the running value plus the next entry
        // of data.
        int value = base + 117;
        // index is incremented before each read, so the first byte taken from data is at
        // startIndex + 5.
        int index = startIndex + 4;
        byte[] bytes = new byte[1 - doubled];
        int last = 0 - doubled;
        int i = 0;
        // With no data array, the starting value is derived from index and last instead of base.
        if (data == null) {
            value = index + last;
        }
        while (true) {
            bytes[i] = (byte) value;
            index++;
            // Returns once position last has been written, so exactly last + 1 bytes are filled.
            if (i == last) {
                // The two-argument String constructor uses 0 as the high byte, so each char is the
                // byte value taken as 0 to 255.
                return new String(bytes, 0);
            }
            i++;
            value += data[index];
        }
    }

    /**
     * The unchecked cast to the inferred type T lets any Throwable be thrown without being
     * declared. The RuntimeException return type exists only so callers can write throw
     * rethrow(...).
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * Read by buildName for its byte stream and at index 3 as the seed for every helper-name
     * lookup.
     */
    private static final byte[] encodedData = {};
    /**
     * Source table whose chars are each mapped through the reflective helper before the pair
     * lookups use them.
     */
    private static char[] keyChars = new char[]{};
    /**
     * Mapped through the same helper to give the row width used in every table index calculation.
     */
    private static char keyChar = '\u0cf3';
    private static final int KEY_SEED = 0x2C;
}
