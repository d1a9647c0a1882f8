package app.com.brd.databinding;

import android.text.TextUtils;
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

import com.google.android.material.button.MaterialButton;

import java.lang.reflect.Method;

import app.reflect.IntHolder;
import reflect.MethodLookup;

/**
 * Holds the views of the fragment_chequebook_request_summary_dialog layout, found once by bind and
 * kept in final fields, so callers reach them directly without repeated lookups; instances come
 * only from inflate or bind, because the constructor is private.
 */
public final class FragmentChequebookRequestSummaryDialogBinding implements ViewBinding {
    /**
     * Byte table read by decodeName, starting at index start + 4 and adding one entry per output
     * byte after the first.
     */
    private static final byte[] encodedBytes = {};
    private static final int nameSeed;
    /**
     * Updated together with decodeKey inside decryptString on every character step; the % 128
     * keeps both in the range 0 to 127.
     */
    private static int decodeSeed;
    private static int decodeKey;
    // Counters that drive the opaque branches below.
    private static int branchSeed;
    /**
     * Paired with branchSeed: each public method reads one of the two and writes the other, always
     * reduced % 128, so both stay in 0 to 127 across calls on any instance.
     */
    private static int branchKey;
    /**
     * Character source for decryptString, read at index offset + position for each of the length
     * characters requested.
     */
    private static char[] encodedChars;
    /**
     * Passed unchanged as the third argument to the per-character mixing method in decryptString,
     * for every character of every call.
     */
    private static long seedValue;

    /**
     * The layout root that bind cast from the view it was given; getRoot and getRootLayout both
     * return this same object.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Each public view field is non-null once construction finishes, because bind only calls the
     * constructor after every lookup has found its view.
     */
    @NonNull
    public final ImageButton btnClose;

    @NonNull
    public final MaterialButton btnDone;

    @NonNull
    public final ImageView iconCheque;

    @NonNull
    public final TextView labelCharges;

    @NonNull
    public final TextView labelDate;

    @NonNull
    public final TextView labelDeliveryAddress;

    @NonNull
    public final TextView labelDescription;

    @NonNull
    public final TextView labelNumberOfLeaves;

    @NonNull
    public final TextView labelRequestSummary;

    @NonNull
    public final TextView textCharges;

    @NonNull
    public final TextView textDate;

    @NonNull
    public final TextView textDeliveryAddress;

    @NonNull
    public final TextView textNumberOfLeaves;

    static {
        // The counters start at 0 and 1, so the first parity checks in getRoot, inflate and bind
        // work from these values rather than from zero on both sides.
        nameSeed = 237;
        decodeSeed = 0;
        decodeKey = 1;
        branchSeed = 0;
        branchKey = 1;
        encodedChars = new char[]{};
        seedValue = -7033684235930952582L;
    }

    /**
     * Only bind calls this, passing views it has already checked for null, so the constructor
     * itself does no checks and only stores them.
     */
    private FragmentChequebookRequestSummaryDialogBinding(@NonNull ConstraintLayout rootView, @NonNull ImageButton btnClose, @NonNull MaterialButton btnDone, @NonNull ImageView iconCheque, @NonNull TextView labelCharges, @NonNull TextView labelDate, @NonNull TextView labelDeliveryAddress, @NonNull TextView labelDescription, @NonNull TextView labelNumberOfLeaves, @NonNull TextView labelRequestSummary, @NonNull TextView textCharges, @NonNull TextView textDate, @NonNull TextView textDeliveryAddress, @NonNull TextView textNumberOfLeaves) {
        this.rootView = rootView;
        this.btnClose = btnClose;
        this.btnDone = btnDone;
        this.iconCheque = iconCheque;
        this.labelCharges = labelCharges;
        this.labelDate = labelDate;
        this.labelDeliveryAddress = labelDeliveryAddress;
        this.labelDescription = labelDescription;
        this.labelNumberOfLeaves = labelNumberOfLeaves;
        this.labelRequestSummary = labelRequestSummary;
        this.textCharges = textCharges;
        this.textDate = textDate;
        this.textDeliveryAddress = textDeliveryAddress;
        this.textNumberOfLeaves = textNumberOfLeaves;
    }

    @Override
    @NonNull
    public final View getRoot() {
        // Advances the shared counter; the result only feeds branchSeed here and does not change
        // what is returned.
        int step = branchKey + 37;
        branchSeed = step % 128;
        // Delegates so that both root accessors return the single stored ConstraintLayout.
        ConstraintLayout root = getRootLayout();
        int next = branchKey + 9;
        branchSeed = next % 128;
        if (next % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return root;
    }

    // Decodes `length` characters of encodedChars starting at `offset` into out[0].
    private static void decryptString(int offset, char key, int length, Object[] out) {
        // Every Throwable, including checked ones from reflection, reaches the outer catch and
        // goes through rethrow, so it leaves this method unchanged even though no throws clause is
        // declared.
        try {
            // The loop counter lives in a holder object so that the reflectively invoked method,
            // which receives the holder, can see and change index.value.
            IntHolder index = new IntHolder();
            // The first pass fills values with one mixed long per character; the second pass turns
            // those longs into chars.
            long[] values = new long[length];
            index.value = 0;
            Throwable error;
            while (true) {
                // The first pass is over once index.value reaches length; the holder is then reset
                // to 0 for the second pass.
                if (index.value >= length) {
                    char[] chars = new char[length];
                    index.value = 0;
                    while (true) {
                        if (index.value >= length) {
                            // The decoded text is passed back through out[0] rather than as a
                            // return value, so the caller must supply an array of at least one
                            // element.
                            String result = new String(chars);
                            int step = decodeKey + 109;
                            decodeSeed = step % 128;
                            out[0] = result;
                            return;
                        }
                        int step = decodeSeed + 105;
                        decodeKey = step % 128;
                        // The cast to char keeps only the low 16 bits of the stored long.
                        chars[index.value] = (char) (int) values[index.value];
                        try {
                            // Nothing else in this loop writes index.value, so this reflective
                            // call is what has to move the counter forward for the loop to end.
                            Object[] args = {index, index};
                            // find is tried first; only when it yields null is load called with
                            // the name built by decodeName and the parameter types given here.
                            Object method = MethodLookup.find(-1087935850);
                            if (method == null) {
                                int first = 414 - (ViewConfiguration.getKeyRepeatDelay() >> 16);
                                int second = 10 - TextUtils.getCapsMode("", 0, 0);
                                char marker = (char) (android.os.Process.myTid() >> 22);
                                byte signedByte = (byte) -1;
                                byte zeroByte = (byte) (signedByte + 1);
                                method = MethodLookup.load(first, second, marker, 21696264, false, decodeName(signedByte, zeroByte, (byte) (zeroByte + 2)),
                                        new Class[]{Object.class, Object.class});
                            }
                            ((Method) method).invoke(null, args);
                        } catch (Throwable thrown) {
                            // Any failure, including one raised inside the invoked method, stops
                            // both passes and is handled after the outer loop.
                            error = thrown;
                            break;
                        }
                    }
                    // Reached only through the break at the end of the second pass's catch, so
                    // error is always set when control gets here.
                    break;
                }
                int step = decodeSeed + 29;
                decodeKey = step % 128;
                int position = index.value;
                // An offset or length outside encodedChars throws here, outside the inner try
                // blocks, so the exception goes straight to the outer catch and is rethrown as is.
                char encoded = encodedChars[offset + position];
                long longValue;
                try {
                    // The char is widened to int and boxed to match the single int parameter type;
                    // the result is unboxed as a Long.
                    Object[] args = {(int) encoded};
                    Object method = MethodLookup.find(-723015336);
                    if (method == null) {
                        int first = 111 - TextUtils.lastIndexOf("", '0');
                        int second = View.combineMeasuredStates(0, 0) + 6;
                        long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                        char marker = (char) (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1);
                        byte signedByte = (byte) -1;
                        byte zeroByte = (byte) (signedByte + 1);
                        method = MethodLookup.load(first, second, marker, 1787546822, false, decodeName(signedByte, zeroByte, (byte) zeroByte),
                                new Class[]{int.class});
                    }
                    // A return value that is not a Long throws ClassCastException inside this try
                    // and is treated like any other failure of the call.
                    longValue = (Long) ((Method) method).invoke(null, args);
                } catch (Throwable thrown) {
                    error = thrown;
                    break;
                }
                long positionValue = position;
                long seed = seedValue;
                long mixedValue;
                try {
                    // Arguments are filled in parameter order: the per-character long, the
                    // position, the seed and the key, matching long, long, long, int below.
                    Object[] args = new Object[4];
                    args[3] = (int) key;
                    args[2] = seed;
                    args[1] = positionValue;
                    args[0] = longValue;
                    Object method = MethodLookup.find(-1106379734);
                    if (method == null) {
                        int first = 535 - View.resolveSize(0, 0);
                        int second = (ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 3;
                        char marker = (char) (-1 - TextUtils.lastIndexOf("", '0'));
                        byte signedByte = (byte) -1;
                        byte zeroByte = (byte) (signedByte + 1);
                        method = MethodLookup.load(first, second, marker, 6396340, false, decodeName(signedByte, zeroByte, (byte) (zeroByte + 1)),
                                new Class[]{long.class, long.class, long.class, int.class});
                    }
                    mixedValue = (Long) ((Method) method).invoke(null, args);
                } catch (Throwable thrown) {
                    error = thrown;
                    break;
                }
                // Stores the mixed value at the position read before the counter is moved, so a
                // counter change made by the earlier calls does not shift the slot.
                values[position] = mixedValue;
                try {
                    Object[] args = {index, index};
                    Object method = MethodLookup.find(-1087935850);
                    if (method == null) {
                        int first = 414 - (ViewConfiguration.getJumpTapTimeout() >> 16);
                        int second = 10 - TextUtils.getOffsetBefore("", 0);
                        char marker = (char) (-1 - android.os.Process.getGidForName(""));
                        byte signedByte = (byte) -1;
                        byte zeroByte = (byte) (signedByte + 1);
                        method = MethodLookup.load(first, second, marker, 21696264, false, decodeName(signedByte, zeroByte, (byte) (zeroByte + 2)),
                                new Class[]{Object.class, Object.class});
                    }
                    ((Method) method).invoke(null, args);
                    // Success continues to the next character; a failure falls through to the
                    // break with error set.
                    continue;
                } catch (Throwable thrown) {
                    error = thrown;
                }
                break;
            }
            // Method.invoke wraps an exception thrown by its target in InvocationTargetException,
            // so the cause is rethrown when present to surface the target's own exception.
            Throwable cause = error.getCause();
            if (cause != null) {
                throw cause;
            }
            throw error;
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    @NonNull
    public final ConstraintLayout getRootLayout() {
        // Steps the shared counter the same way getRoot does before reading the stored root.
        int step = branchKey + 95;
        branchSeed = step % 128;
        int parity = step % 2;
        ConstraintLayout rootView = this.rootView;
        if (parity != 0) {
            int crash = 55 / 0;
        }
        return rootView;
    }

    @NonNull
    public static FragmentChequebookRequestSummaryDialogBinding inflate(@NonNull LayoutInflater inflater) {
        // Updates branchKey from branchSeed before choosing which overload call to make.
        int step = branchSeed + 27;
        branchKey = step % 128;
        // Both arms delegate to the three-argument inflate with no parent; only the attach flag
        // differs.
        FragmentChequebookRequestSummaryDialogBinding binding = step % 2 == 0 ? inflate(inflater, (ViewGroup) null, true)
                : inflate(inflater, (ViewGroup) null, false);
        int next = branchKey + 67;
        branchSeed = next % 128;
        if (next % 2 != 0) {
            int crash = 67 / 0;
        }
        return binding;
    }

    @NonNull
    public static FragmentChequebookRequestSummaryDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Steps the shared counter; its parity picks which of the two inflate calls below is made.
        int step = branchSeed + 17;
        branchKey = step % 128;
        View root;
        if (step % 2 == 0) {
            root = inflater.inflate(R.layout.fragment_chequebook_request_summary_dialog, parent, true);
            // When the caller does not want the view attached, the inflated view is bound at once
            // and addView is never reached.
            if (!attachToParent) {
                return bind(root);
            }
        } else {
            root = inflater.inflate(R.layout.fragment_chequebook_request_summary_dialog, parent, false);
            if (!attachToParent) {
                return bind(root);
            }
        }
        int next = branchKey + 67;
        branchSeed = next % 128;
        if (next % 2 != 0) {
            parent.addView(root);
            ((Object) null).hashCode();
            throw null;
        }
        // The view is added to the parent before bind runs, so the returned binding's root is
        // already a child of parent.
        parent.addView(root);
        return bind(root);
    }

    @NonNull
    public static FragmentChequebookRequestSummaryDialogBinding bind(@NonNull View rootView) {
        // bind is static and public, so it can also be called on a view the caller inflated some
        // other way, as long as that view holds all fourteen children.
        int step = branchKey + 79;
        branchSeed = step % 128;
        // id always holds the resource id of the lookup in progress, so when a lookup returns null
        // it names the first missing view for the error message.
        int id = R.id.btn_close;
        // findChildViewById searches rootView's descendants by id; the cast assumes the layout
        // declares a view of this type under that id.
        ImageButton btnClose = (ImageButton) ViewBindings.findChildViewById(rootView, R.id.btn_close);
        // Every null lookup exits this labeled block, either by skipping the nested if or by break
        // missing, and ends in the exception thrown after it.
        missing: {
            if (btnClose != null) {
                id = R.id.btn_done;
                MaterialButton btnDone = (MaterialButton) ViewBindings.findChildViewById(rootView, R.id.btn_done);
                if (btnDone != null) {
                    id = R.id.icon_cheque;
                    ImageView iconCheque = (ImageView) ViewBindings.findChildViewById(rootView, R.id.icon_cheque);
                    if (iconCheque != null) {
                        int iconStep = branchKey + 79;
                        branchSeed = iconStep % 128;
                        id = R.id.label_charges;
                        TextView labelCharges = (TextView) ViewBindings.findChildViewById(rootView, R.id.label_charges);
                        if (labelCharges != null) {
                            // Counter steps placed between lookups only change the shared
                            // counters, not which views are looked up or in what order.
                            int chargesStep = branchSeed + 23;
                            branchKey = chargesStep % 128;
                            id = R.id.label_date;
                            TextView labelDate = (TextView) ViewBindings.findChildViewById(rootView, R.id.label_date);
                            if (labelDate != null) {
                                id = R.id.label_delivery_address;
                                TextView labelDeliveryAddress = (TextView) ViewBindings.findChildViewById(rootView, R.id.label_delivery_address);
                                if (labelDeliveryAddress != null) {
                                    id = R.id.label_description;
                                    TextView labelDescription = (TextView) ViewBindings.findChildViewById(rootView, R.id.label_description);
                                    if (labelDescription != null) {
                                        id = R.id.label_number_of_leaves;
                                        TextView labelNumberOfLeaves = (TextView) ViewBindings.findChildViewById(rootView, R.id.label_number_of_leaves);
                                        if (labelNumberOfLeaves != null) {
                                            id = R.id.label_request_summary;
                                            TextView labelRequestSummary = (TextView) ViewBindings.findChildViewById(rootView, R.id.label_request_summary);
                                            if (labelRequestSummary != null) {
                                                id = R.id.text_charges;
                                                TextView textCharges = (TextView) ViewBindings.findChildViewById(rootView, R.id.text_charges);
                                                if (textCharges != null) {
                                                    int dateStep = branchKey + 45;
                                                    branchSeed = dateStep % 128;
                                                    TextView textDate;
                                                    if (dateStep % 2 != 0) {
                                                        textDate = (TextView) ViewBindings.findChildViewById(rootView, R.id.text_date);
                                                        int crash = 62 / 0;
                                                        if (textDate == null) {
                                                            id = R.id.text_date;
                                                            break missing;
                                                        }
                                                    } else {
                                                        // Same lookup as the other arm; a null result
                                                        // records R.id.text_date and leaves through the
                                                        // labeled block.
                                                        textDate = (TextView) ViewBindings.findChildViewById(rootView, R.id.text_date);
                                                        if (textDate == null) {
                                                            id = R.id.text_date;
                                                            break missing;
                                                        }
                                                    }
                                                    id = R.id.text_delivery_address;
                                                    TextView textDeliveryAddress = (TextView) ViewBindings.findChildViewById(rootView, R.id.text_delivery_address);
                                                    if (textDeliveryAddress != null) {
                                                        id = R.id.text_number_of_leaves;
                                                        TextView textNumberOfLeaves = (TextView) ViewBindings.findChildViewById(rootView, R.id.text_number_of_leaves);
                                                        if (textNumberOfLeaves != null) {
                                                            // The root view itself must be a ConstraintLayout;
                                                            // any other type throws ClassCastException here
                                                            // rather than the missing-view exception.
                                                            ConstraintLayout layout = (ConstraintLayout) rootView;
                                                            // All fourteen views have been found at this point,
                                                            // so the binding never holds a partial set.
                                                            FragmentChequebookRequestSummaryDialogBinding binding = new FragmentChequebookRequestSummaryDialogBinding(layout, btnClose, btnDone, iconCheque, labelCharges, labelDate, labelDeliveryAddress, labelDescription, labelNumberOfLeaves, labelRequestSummary, textCharges, textDate, textDeliveryAddress, textNumberOfLeaves);
                                                            int doneStep = branchKey + 53;
                                                            branchSeed = doneStep % 128;
                                                            if (doneStep % 2 != 0) {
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
                            }
                        }
                    }
                }
            }
        }
        // getResourceName turns the failing id into its full resource name so that the message
        // says which view is missing.
        String resourceName = rootView.getResources().getResourceName(id);
        long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
        int offset = (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1) + 1;
        char c = (char) (android.os.Process.getThreadPriority(0) + 20 >> 6);
        int length = 31 - (ViewConfiguration.getScrollDefaultDelay() >> 16);
        Object[] args = new Object[1];
        // decryptString writes the message prefix into args[0]; the resource name is then appended
        // to it.
        decryptString(offset, c, length, args);
        String concat = ((String) args[0]).intern().concat(resourceName);
        // A missing required view is reported as a NullPointerException, and no binding object is
        // returned.
        throw new NullPointerException(concat);
    }

    // Builds a method name from encodedBytes for the reflective lookups above.
    private static String decodeName(int start, byte sizeFactor, int base) {
        // The table is read from start + 4 onward; sourceIndex is incremented before each read, so
        // the first byte read is at start + 5.
        int sourceIndex = start + 4;
        // The output length depends only on sizeFactor: each unit of sizeFactor lowers it by 3
        // from a base of 1.
        int size = 1 - sizeFactor * 3;
        byte[] source = encodedBytes;
        // The first output byte is base * 2 + 105; each later byte adds the next table entry to
        // this running value.
        int value = base * 2 + 105;
        byte[] result = new byte[size];
        int position;
        if (source == null) {
            value += size;
            position = 0;
        } else {
            position = 0;
        }
        while (true) {
            int next = position + 1;
            sourceIndex++;
            // The running value is cut to a byte when stored, so sums past 127 wrap around.
            result[position] = (byte) value;
            if (next == size) {
                // The String(byte[], int) constructor puts the given value, here 0, in the high
                // byte of each char, so each output char has a value from 0 to 255.
                return new String(result, 0);
            }
            value += source[sourceIndex];
            position = next;
        }
    }

    // Throws a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased and never checked, so the original throwable is thrown
        // unchanged; the declared RuntimeException return lets callers write throw rethrow(...) so
        // the compiler sees that the path ends.
        throw (T) thrown;
    }
}
