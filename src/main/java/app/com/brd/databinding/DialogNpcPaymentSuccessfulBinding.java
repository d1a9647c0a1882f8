/*
 * Binds the views of the payment-success dialog layout to typed fields, either by inflating the
 * layout or by wrapping an already inflated root. inflate always ends in bind, which looks up each
 * child by id in a fixed order and builds the binding only when all nine are found. When a child
 * is missing, bind builds an error prefix through decrypt and throws it with that view's resource
 * name. decrypt maps its character table and grid width through reflectively looked-up methods,
 * substitutes input characters in pairs over that grid, and XORs every character with a constant
 * mask; decodeName supplies the lookup names from a shared byte table.
 */
package app.com.brd.databinding;

import android.graphics.Color;
import android.graphics.PointF;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.com.brd.R;

import java.lang.reflect.Method;

import reflect.MethodLookup;
import app.reflect.ParsedFields;

public final class DialogNpcPaymentSuccessfulBinding implements ViewBinding {
    /**
     * Read by decodeName, which walks it from an offset, subtracting each byte from a running
     * value.
     */
    private static final byte[] lookupNameBytes = {};
    /**
     * Each character is passed through a reflective method before use, so the raw entries are
     * never indexed directly; the mapped array forms a grid with the mapped encodedWidth as its
     * row length.
     */
    private static char[] encodedTable = new char[]{};
    /**
     * Mapped by the same reflective method as the table, and the mapped value becomes the grid
     * width used for row and column arithmetic.
     */
    private static char encodedWidth = '\u0cf3';

    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView accountNameTitle;

    @NonNull
    public final TextView accountNumber;

    @NonNull
    public final ImageButton btnClose;

    @NonNull
    public final ImageView ivTick;

    @NonNull
    public final TextView tvAmountSentLabel;

    @NonNull
    public final TextView tvAmountValue;

    @NonNull
    public final TextView tvMessage;

    @NonNull
    public final TextView tvPaidFrom;

    @NonNull
    public final TextView tvProcessed;

    /**
     * Private, so bind is the only way to create an instance, and every field is non-null once
     * built.
     */
    private DialogNpcPaymentSuccessfulBinding(@NonNull ConstraintLayout rootView,
            @NonNull TextView accountNameTitle, @NonNull TextView accountNumber,
            @NonNull ImageButton btnClose, @NonNull ImageView ivTick,
            @NonNull TextView tvAmountSentLabel, @NonNull TextView tvAmountValue,
            @NonNull TextView tvMessage, @NonNull TextView tvPaidFrom,
            @NonNull TextView tvProcessed) {
        this.rootView = rootView;
        this.accountNameTitle = accountNameTitle;
        this.accountNumber = accountNumber;
        this.btnClose = btnClose;
        this.ivTick = ivTick;
        this.tvAmountSentLabel = tvAmountSentLabel;
        this.tvAmountValue = tvAmountValue;
        this.tvMessage = tvMessage;
        this.tvPaidFrom = tvPaidFrom;
        this.tvProcessed = tvProcessed;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogNpcPaymentSuccessfulBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogNpcPaymentSuccessfulBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attachToParent false so the parent can still supply layout parameters;
        // attaching is done by hand below, which needs a non-null parent whenever attachToParent
        // is true.
        View root = inflater.inflate(R.layout.dialog_npc_payment_successful, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogNpcPaymentSuccessfulBinding bind(@NonNull View rootView) {
        // Holds the id of the most recent lookup, so after a break it names exactly the view that
        // was missing.
        int id;
        // Each failed lookup breaks out of this labeled block and skips the constructor call,
        // falling through to the error path below.
        missingId: {
            id = R.id.accountNameTitle;
            TextView accountNameTitle = ViewBindings.findChildViewById(rootView, id);
            if (accountNameTitle == null) {
                break missingId;
            }

            id = R.id.accountNumber;
            TextView accountNumber = ViewBindings.findChildViewById(rootView, id);
            if (accountNumber == null) {
                break missingId;
            }

            id = R.id.btnClose;
            ImageButton btnClose = ViewBindings.findChildViewById(rootView, id);
            if (btnClose == null) {
                break missingId;
            }

            id = R.id.ivTick;
            ImageView ivTick = ViewBindings.findChildViewById(rootView, id);
            if (ivTick == null) {
                break missingId;
            }

            id = R.id.tvAmountSentLabel;
            TextView tvAmountSentLabel = ViewBindings.findChildViewById(rootView, id);
            if (tvAmountSentLabel == null) {
                break missingId;
            }

            id = R.id.tvAmountValue;
            TextView tvAmountValue = ViewBindings.findChildViewById(rootView, id);
            if (tvAmountValue == null) {
                break missingId;
            }

            id = R.id.tvMessage;
            TextView tvMessage = ViewBindings.findChildViewById(rootView, id);
            if (tvMessage == null) {
                break missingId;
            }

            id = R.id.tvPaidFrom;
            TextView tvPaidFrom = ViewBindings.findChildViewById(rootView, id);
            if (tvPaidFrom == null) {
                break missingId;
            }

            id = R.id.tvProcessed;
            TextView tvProcessed = ViewBindings.findChildViewById(rootView, id);
            if (tvProcessed == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the given root is not a ConstraintLayout.
            return new DialogNpcPaymentSuccessfulBinding((ConstraintLayout) rootView,
                    accountNameTitle, accountNumber, btnClose, ivTick, tvAmountSentLabel,
                    tvAmountValue, tvMessage, tvPaidFrom, tvProcessed);
        }
        String missingId = rootView.getResources().getResourceName(id);
        float length = PointF.length(0.0F, 0.0F);
        // PointF.length(0, 0) is 0, so the sign term is 0 and the message length is 31.
        int messageLength = (length > 0.0F ? 1 : length == 0.0F ? 0 : -1) + 31;
        // The fling velocity is shifted right by 16 so only its high-order bits change the shift
        // added to 110.
        byte shift = (byte) ((ViewConfiguration.getMaximumFlingVelocity() >> 16) + 110);
        Object[] result = new Object[1];
        decrypt(new char[]{}, messageLength, shift, result);
        // The decoded prefix is interned and then has the missing view's resource name appended.
        throw new NullPointerException(((String) result[0]).intern().concat(missingId));
    }

    // Decodes an obfuscated string with a digraph substitution over the decoded character table
    // and stores the result in out[0].
    private static void decrypt(char[] input, int length, byte shift, Object[] out) {
        try {
            ParsedFields state = new ParsedFields();
            char[] table = encodedTable;
            // A null table is used as it is, with no mapping step.
            if (table != null) {
                char[] decodedTable = new char[table.length];
                for (int i = 0; i < table.length; i++) {
                    Object[] args = {(int) table[i]};
                    // Method objects are cached by a numeric key and resolved only on a cache
                    // miss, with the arguments built from platform values and a name from
                    // decodeName.
                    Object charMethod = MethodLookup.cached(1367257159);
                    if (charMethod == null) {
                        int first = 320 - (ViewConfiguration.getMaximumFlingVelocity() >> 16);
                        int second = ExpandableListView.getPackedPositionType(0L) + 6;
                        char third = (char) (3213 - (KeyEvent.getMaxKeyCode() >> 16));
                        charMethod = MethodLookup.resolve(first, second, third, -283978279, false,
                                decodeName((short) 0, (byte) 0, (byte) 2), new Class[]{int.class});
                    }
                    decodedTable[i] = (Character) ((Method) charMethod).invoke(null, args);
                }
                table = decodedTable;
            }

            Object[] widthArgs = {(int) encodedWidth};
            Object widthMethod = MethodLookup.cached(1367257159);
            if (widthMethod == null) {
                long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                int first = 321 - (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1);
                int second = Color.blue(0) + 6;
                char third = (char) (3213 - (ViewConfiguration.getMinimumFlingVelocity() >> 16));
                widthMethod = MethodLookup.resolve(first, second, third, -283978279, false,
                        decodeName((short) 0, (byte) 0, (byte) 2), new Class[]{int.class});
            }
            // This width is both the row length of the grid and the modulus for column wrapping
            // below.
            char width = (Character) ((Method) widthMethod).invoke(null, widthArgs);

            char[] output = new char[length];
            int pairedLength;
            // With an odd length, the last character has no partner, so it only has the shift
            // subtracted and pairing stops one short; for length 31 pairs cover indices 0 to 29
            // and index 30 is handled here.
            if (length % 2 != 0) {
                pairedLength = length - 1;
                output[pairedLength] = (char) (input[pairedLength] - shift);
            } else {
                pairedLength = length;
            }
            if (pairedLength > 1) {
                state.index = 0;
                while (state.index < pairedLength) {
                    state.first = input[state.index];
                    state.second = input[state.index + 1];
                    // Identical characters in a pair skip the grid lookup and are only shifted
                    // down.
                    if (state.first == state.second) {
                        output[state.index] = (char) (state.first - shift);
                        output[state.index + 1] = (char) (state.second - shift);
                    } else {
                        // The shared state object and the width are passed to a reflective call,
                        // and its result is compared with state.column2; the row and column fields
                        // of state are read afterwards.
                        Object[] locateArgs = {state, state, (int) width, state, state, (int) width,
                                state, state, (int) width, state, state, (int) width, state};
                        Object locateMethod = MethodLookup.cached(-171403031);
                        if (locateMethod == null) {
                            float complexToFloat = TypedValue.complexToFloat(0);
                            int first = 112 - (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1);
                            int second = (ViewConfiguration.getMinimumFlingVelocity() >> 16) + 6;
                            float complexToFloat1 = TypedValue.complexToFloat(0);
                            char third = (char) (complexToFloat1 > 0.0F ? 1 : complexToFloat1 == 0.0F ? 0 : -1);
                            locateMethod = MethodLookup.resolve(first, second, third, 1269103991, false,
                                    decodeName((short) 0, (byte) 0, (byte) 0),
                                    new Class[]{Object.class, Object.class, int.class, Object.class,
                                    Object.class, int.class, Object.class, Object.class, int.class,
                                    Object.class, Object.class, int.class, Object.class});
                        }
                        int located = (Integer) ((Method) locateMethod).invoke(null, locateArgs);
                        // When the located value matches the second column, a further reflective
                        // call gives the first output index, while the second comes straight from
                        // row2 and column2.
                        if (located == state.column2) {
                            Object[] shiftArgs = {state, state, (int) width, (int) width, state, state,
                                    (int) width, (int) width, state, (int) width, state};
                            Object shiftMethod = MethodLookup.cached(-269196218);
                            if (shiftMethod == null) {
                                int first = View.getDefaultSize(0, 0) + 302;
                                long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                                int second = (globalActionKeyTimeout < 0L ? -1
                                        : globalActionKeyTimeout == 0L ? 0 : 1) + 5;
                                char third = (char) (android.os.Process.getGidForName("") + 17107);
                                shiftMethod = MethodLookup.resolve(first, second, third, 1368916440, false,
                                        decodeName((short) 0, (byte) 0, (byte) 3),
                                        new Class[]{Object.class, Object.class, int.class, int.class,
                                        Object.class, Object.class, int.class, int.class, Object.class,
                                        int.class, Object.class});
                            }
                            int firstIndex = (Integer) ((Method) shiftMethod).invoke(null, shiftArgs);
                            int secondIndex = state.row2 * width + state.column2;
                            output[state.index] = table[firstIndex];
                            output[state.index + 1] = table[secondIndex];
                        } else if (state.row1 == state.row2) {
                            state.column1 = (state.column1 + width - 1) % width;
                            state.column2 = (state.column2 + width - 1) % width;
                            int firstIndex = state.row1 * width + state.column1;
                            int secondIndex = state.row2 * width + state.column2;
                            output[state.index] = table[firstIndex];
                            output[state.index + 1] = table[secondIndex];
                        } else {
                            int firstIndex = state.row1 * width + state.column2;
                            int secondIndex = state.row2 * width + state.column1;
                            output[state.index] = table[firstIndex];
                            output[state.index + 1] = table[secondIndex];
                        }
                    }
                    // Advances a full pair, so state.index stays even and index + 1 stays below
                    // pairedLength.
                    state.index += 2;
                }
            }
            // The mask is applied after substitution to every character, including the unpaired
            // last one.
            for (int i = 0; i < length; i++) {
                output[i] ^= 0x359a;
            }
            out[0] = new String(output);
        } catch (Throwable e) {
            // Reflective calls wrap the real failure; rethrow the underlying cause.
            Throwable cause = e.getCause();
            if (cause != null) {
                throw sneakyThrow(cause);
            }
            throw sneakyThrow(e);
        }
    }

    // Builds the name used to look up a reflective method from the lookup byte table.
    private static String decodeName(short offset, byte count, byte seed) {
        // The running value starts at seed plus 117 and the table is read from offset * 3 + 4;
        // count * 3 + 1 bytes are produced.
        int value = seed + 117;
        byte[] source = lookupNameBytes;
        int position = offset * 3 + 4;
        int last = count * 3;
        byte[] result = new byte[last + 1];
        int index;
        // With no table, the start value becomes last minus the start position and reading begins
        // one byte later.
        if (source == null) {
            int next = position;
            next++;
            index = 0;
            value = -position + last;
            position = next;
        } else {
            index = 0;
        }
        // Writes the current value, returns once index reaches last, and otherwise subtracts the
        // next table byte from the value; with count 0 it writes one byte and returns before
        // reading the table.
        while (true) {
            result[index] = (byte) value;
            int next = index + 1;
            if (index == last) {
                // The hibyte form of the String constructor with 0 turns each byte into a char
                // with that low byte.
                return new String(result, 0);
            }
            byte current = source[position];
            position++;
            index = next;
            value = -current + value;
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
