/*
 * Wraps the view tree of the transaction-details layout so that a screen can reach each named
 * child view through a final field. The two inflate methods inflate the layout and pass the
 * resulting view to bind. bind looks up every child by resource id in a fixed order and builds the
 * binding only when all of them are found. Otherwise it builds a message from decode plus the
 * missing view's resource name and throws NullPointerException. decode resolves helper methods at
 * run time through MethodLookup and maps one of three input arrays through a character table.
 * Several methods read and rewrite the static counters modulo 128, so those counters are shared
 * mutable state with no locking.
 */
package com.veldarex.payanyone.databinding;

import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.ScrollView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.veldarex.payanyone.R;
import com.veldarex.shared.customviews.CardView28r;

import java.lang.reflect.Method;

import app.reflect.IntPair;
import reflect.MethodLookup;

public final class PaFragmentTransactionDetailsBinding
implements ViewBinding {
    /**
     * Returned by getRoot and getRootView; when the binding comes from bind, this is the same
     * object as clRoot.
     */
    private final ScrollView rootView;
    public final AppCompatTextView accountNo;
    public final AppCompatTextView amount;
    public final CardView28r bottomCard;
    /**
     * Not looked up by id: bind casts the inflated view itself to ScrollView, so the layout's root
     * must be a ScrollView or bind fails with ClassCastException.
     */
    public final ScrollView clRoot;
    public final AppCompatTextView company;
    public final MaterialCardView dateCard;
    public final AppCompatTextView fromAccountNo;
    public final AppCompatImageView iconTransactionMini;
    public final AppCompatImageView imageButton;
    public final AppCompatTextView lblAmount;
    public final AppCompatTextView lblTransactionId;
    public final AppCompatTextView monthDay;
    public final AppCompatTextView monthName;
    public final AppCompatTextView name;
    public final AppCompatTextView payee;
    public final ConstraintLayout primaryLayout;
    public final MaterialButton status;
    public final CardView28r topCard;
    public final AppCompatTextView transactionId;
    public final AppCompatTextView year;
    /**
     * Source of the per-step differences in decodeName, which reads entries from index 4 - start *
     * 4 upward, one for each of its length * 4 steps.
     */
    private static final byte[] nameBytes = {};
    private static final int nameSeed;
    // Control-flow counters; their values only feed each other.
    private static int decodeCounter;
    private static int decodeToggle;
    private static int flowCounter;
    private static int flowToggle;
    /**
     * decode maps every entry of this table through a resolved helper into a new array before
     * indexing it, so the static array itself is never rewritten.
     */
    private static char[] charTable;
    /**
     * Passed as the sole argument to a second resolved helper in decode, whose int result becomes
     * the key subtracted from every output character.
     */
    private static int charOffset;
    /**
     * decode checks useByteInput first and takes the byte branch when it is true; only when it is
     * false does this flag choose between the char branch and the int branch.
     */
    private static boolean useCharInput;
    private static boolean useByteInput;

    static {
        // Runs once at class load; the counters start at 0 and 1, and every later update keeps
        // them in the range 0 to 127.
        nameSeed = 189;
        decodeCounter = 0;
        decodeToggle = 1;
        flowCounter = 0;
        flowToggle = 1;
        charTable = new char[]{};
        charOffset = 2083946333;
        useCharInput = true;
        useByteInput = true;
    }

    /**
     * Only stores the references; bind calls this only after checking that every looked-up view is
     * non-null.
     */
    private PaFragmentTransactionDetailsBinding(ScrollView rootView, AppCompatTextView accountNo, AppCompatTextView amount, CardView28r bottomCard, ScrollView clRoot, AppCompatTextView company, MaterialCardView dateCard, AppCompatTextView fromAccountNo, AppCompatImageView iconTransactionMini, AppCompatImageView imageButton, AppCompatTextView lblAmount, AppCompatTextView lblTransactionId, AppCompatTextView monthDay, AppCompatTextView monthName, AppCompatTextView name, AppCompatTextView payee, ConstraintLayout primaryLayout, MaterialButton status, CardView28r topCard, AppCompatTextView transactionId, AppCompatTextView year) {
        this.rootView = rootView;
        this.accountNo = accountNo;
        this.amount = amount;
        this.bottomCard = bottomCard;
        this.clRoot = clRoot;
        this.company = company;
        this.dateCard = dateCard;
        this.fromAccountNo = fromAccountNo;
        this.iconTransactionMini = iconTransactionMini;
        this.imageButton = imageButton;
        this.lblAmount = lblAmount;
        this.lblTransactionId = lblTransactionId;
        this.monthDay = monthDay;
        this.monthName = monthName;
        this.name = name;
        this.payee = payee;
        this.primaryLayout = primaryLayout;
        this.status = status;
        this.topCard = topCard;
        this.transactionId = transactionId;
        this.year = year;
    }

    /**
     * Delegates to getRootView; the counter arithmetic around the call does not affect which view
     * is returned.
     */
    @Override
    public final View getRoot() {
        int step = flowToggle + 31;
        flowCounter = step % 128;
        ScrollView scrollView = this.getRootView();
        int nextStep = flowCounter + 69;
        flowToggle = nextStep % 128;
        return scrollView;
    }

    public final ScrollView getRootView() {
        int counter = flowCounter;
        int step = counter + 27;
        flowToggle = step % 128;
        ScrollView scrollView = this.rootView;
        // Uses the counter value read before the write above, so this second write to flowToggle
        // simply replaces the first.
        int nextStep = counter + 3;
        flowToggle = nextStep % 128;
        return scrollView;
    }

    // Builds a string from one of the inputs into result[0]; helper methods are resolved through MethodLookup.
    private static void decode(byte[] byteInput, int[] intInput, int offset, char[] charInput, Object[] result) {
        // Every Throwable, including the checked exceptions from reflection, ends in rethrow at
        // the bottom, so the method needs no throws clause.
        try {
            // Holds the loop count and index. The char and byte loops pass it to a resolved helper
            // and never increment index themselves, so they rely on that call to advance it.
            IntPair state = new IntPair();
            char[] table = PaFragmentTransactionDetailsBinding.charTable;
            Throwable error;
            // Each success path returns from inside this block, and each failure breaks out with
            // error set, so the code after the block runs only on failure.
            decoding: {
                // When charTable is null, mapping is skipped and table stays null; the lookups
                // below would then throw, and the outer catch rethrows that exception.
                if (table != null) {
                    int tableStep = decodeToggle + 107;
                    decodeCounter = tableStep % 128;
                    int length = table.length;
                    char[] mapped = new char[length];
                    for (int position = 0; position < length; position++) {
                        char original = table[position];
                        char charValue;
                        try {
                            Object[] args = {(int) original};
                            // The cached lookup by number is tried first; load is called only when
                            // find returns null, with arguments computed from framework calls at
                            // run time.
                            Object method = MethodLookup.find(884647761);
                            if (method == null) {
                                method = MethodLookup.load(48 - (ViewConfiguration.getScrollBarFadeDuration() >> 16),
                                        TextUtils.indexOf("", '0', 0, 0) + 7, (char) KeyEvent.getDeadChar(0, 0),
                                        -1965636913, false, "", new Class[]{int.class});
                            }
                            // Invoked with a null receiver, so the resolved method must be static;
                            // its boxed result must be a Character or the cast throws.
                            charValue = (Character) ((Method) method).invoke(null, args);
                        } catch (Throwable caught) {
                            // Leaves the mapping half done and jumps to the unwrapping code at the
                            // end, which throws instead of returning.
                            error = caught;
                            break decoding;
                        }
                        mapped[position] = charValue;
                    }
                    table = mapped;
                }
                int seed = charOffset;
                int key;
                try {
                    Object[] args = {seed};
                    Object method = MethodLookup.find(-527748713);
                    if (method == null) {
                        int first = 535 - Gravity.getAbsoluteGravity(0, 0);
                        long packedPosition = ExpandableListView.getPackedPositionForGroup(0);
                        int second = (packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1) + 3;
                        char third = (char) View.MeasureSpec.getMode(0);
                        byte zero = (byte) 0;
                        byte zeroCopy = (byte) zero;
                        method = MethodLookup.load(first, second, third, 1592218633, false, decodeName(zero, zeroCopy, (byte) zeroCopy),
                                new Class[]{int.class});
                    }
                    // The helper's return is unboxed as Integer; any other type throws
                    // ClassCastException, which is caught and rethrown.
                    key = (Integer) ((Method) method).invoke(null, args);
                } catch (Throwable caught) {
                    error = caught;
                    break decoding;
                }
                if (!useByteInput) {
                    if (!useCharInput) {
                        // Int branch: the input is read back to front, so with count 3, output[0]
                        // comes from intInput[2] and output[2] from intInput[0].
                        state.count = intInput.length;
                        char[] output = new char[state.count];
                        state.index = 0;
                        while (state.index < state.count) {
                            // For each position, the input value minus offset picks a table entry,
                            // and the key is subtracted from that entry. For example, an input of
                            // 130 with offset 127 reads table[3], and if that entry is 100 and the
                            // key is 2, the output is 98. The char cast keeps only the low 16
                            // bits, so a negative difference wraps around.
                            output[state.index] = (char) (table[intInput[state.count - 1
                                    - state.index] - offset] - key);
                            // Unlike the other two branches, this loop advances the index itself
                            // and calls no helper.
                            state.index++;
                            int loopStep = decodeToggle + 9;
                            decodeCounter = loopStep % 128;
                        }
                        result[0] = new String(output);
                        return;
                    }
                    // Char branch: uses the same back-to-front formula as the int branch, with
                    // offset subtracted from each character's code.
                    state.count = charInput.length;
                    char[] output = new char[state.count];
                    state.index = 0;
                    int charStep = decodeToggle + 75;
                    decodeCounter = charStep % 128;
                    if (charStep % 2 != 0) {
                        int unusedQuotient = 4 / 3;
                    }
                    while (state.index < state.count) {
                        output[state.index] = (char) (table[charInput[state.count - 1
                                - state.index] - offset] - key);
                        try {
                            // The same state object is passed as both arguments, and this call is
                            // the only thing that moves state.index forward in this loop.
                            Object[] args = {state, state};
                            Object method = MethodLookup.find(-986271398);
                            if (method == null) {
                                int first = 296 - View.MeasureSpec.getSize(0);
                                int second = 6 - (ViewConfiguration.getScrollBarSize() >> 8);
                                char third = (char) View.MeasureSpec.getMode(0);
                                byte zero = (byte) 0;
                                byte zeroCopy = (byte) zero;
                                method = MethodLookup.load(first, second, third, 2069550276, false, decodeName(zero, zeroCopy, (byte) (zeroCopy + 1)),
                                        new Class[]{Object.class, Object.class});
                            }
                            ((Method) method).invoke(null, args);
                        } catch (Throwable caught) {
                            error = caught;
                            break decoding;
                        }
                    }
                    result[0] = new String(output);
                    return;
                }
                // Byte branch: offset is added rather than subtracted because bytes are signed.
                // With offset 127, byte -127 maps to table index 0 and byte 127 to index 254.
                int byteStep = decodeCounter + 93;
                decodeToggle = byteStep % 128;
                state.count = byteInput.length;
                char[] output = new char[state.count];
                state.index = 0;
                while (true) {
                    // The end check comes before the first write, so an empty byte input returns a
                    // zero-length string without calling the helper.
                    if (state.index >= state.count) {
                        result[0] = new String(output);
                        return;
                    }
                    output[state.index] = (char) (table[byteInput[state.count - 1
                            - state.index] + offset] - key);
                    try {
                        Object[] args = {state, state};
                        Object method = MethodLookup.find(-986271398);
                        if (method == null) {
                            int first = 296 - View.getDefaultSize(0, 0);
                            int second = (ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 6;
                            char third = (char) KeyEvent.getDeadChar(0, 0);
                            byte zero = (byte) 0;
                            byte zeroCopy = (byte) zero;
                            method = MethodLookup.load(first, second, third, 2069550276, false, decodeName(zero, zeroCopy, (byte) (zeroCopy + 1)),
                                    new Class[]{Object.class, Object.class});
                        }
                        ((Method) method).invoke(null, args);
                    } catch (Throwable caught) {
                        error = caught;
                        // This plain break leaves the while loop, not the labelled block, but
                        // control still falls through to the same throwing code after it.
                        break;
                    }
                }
            }
            // Method.invoke wraps a helper's exception in InvocationTargetException; unwrapping
            // the cause lets callers see the helper's own throwable, and anything without a cause
            // is thrown as is.
            Throwable cause = error.getCause();
            if (cause != null) {
                throw cause;
            }
            throw error;
        } catch (Throwable undeclared) {
            // rethrow never returns; its RuntimeException return type only lets this line be
            // written as a throw statement.
            throw rethrow(undeclared);
        }
    }

    /**
     * Passes no parent, so the inflater builds no layout params for the root and the view is not
     * attached to anything.
     */
    public static PaFragmentTransactionDetailsBinding inflate(LayoutInflater inflater) {
        int step = flowToggle + 27;
        flowCounter = step % 128;
        PaFragmentTransactionDetailsBinding binding = PaFragmentTransactionDetailsBinding.inflate(inflater, null, false);
        int nextStep = flowToggle + 81;
        flowCounter = nextStep % 128;
        return binding;
    }

    public static PaFragmentTransactionDetailsBinding inflate(LayoutInflater inflater, ViewGroup group, boolean attachToParent) {
        int step = flowCounter + 107;
        flowToggle = step % 128;
        // Always inflates with attach set to false and adds the view itself when asked, so group
        // must be non-null whenever attachToParent is true or addView throws.
        View view = inflater.inflate(R.layout.pa_fragment_transaction_details, group, false);
        if (attachToParent) {
            int attachStep = flowToggle + 123;
            flowCounter = attachStep % 128;
            group.addView(view);
        }
        // Binds whether or not the view was attached; on a missing child, the NullPointerException
        // from bind escapes this method.
        return PaFragmentTransactionDetailsBinding.bind(view);
    }

    /**
     * Looks up the children in a fixed order and stops at the first one that is missing. Each step
     * first stores the resource id in id, so after the nested checks fall through, id still holds
     * the id of the view that was not found.
     */
    public static PaFragmentTransactionDetailsBinding bind(View view) {
        int id = R.id.accountNo;
        AppCompatTextView accountNo = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
        if (accountNo != null) {
            id = R.id.amount;
            AppCompatTextView amount = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
            if (amount != null) {
                int amountStep = flowCounter + 83;
                flowToggle = amountStep % 128;
                id = R.id.bottomCard;
                CardView28r bottomCard = (CardView28r) ViewBindings.findChildViewById(view, id);
                if (bottomCard != null) {
                    // The root view is cast rather than looked up, and it is later stored both as
                    // rootView and as clRoot.
                    ScrollView clRoot = (ScrollView) view;
                    id = R.id.company;
                    AppCompatTextView company = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
                    if (company != null) {
                        int companyStep = flowToggle + 41;
                        flowCounter = companyStep % 128;
                        id = R.id.date_card;
                        MaterialCardView dateCard = (MaterialCardView) ViewBindings.findChildViewById(view, id);
                        if (dateCard != null) {
                            id = R.id.fromAccountNo;
                            AppCompatTextView fromAccountNo = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
                            if (fromAccountNo != null) {
                                id = R.id.icon_transaction_mini;
                                AppCompatImageView iconTransactionMini = (AppCompatImageView) ViewBindings.findChildViewById(view, id);
                                if (iconTransactionMini != null) {
                                    id = R.id.imageButton;
                                    AppCompatImageView imageButton = (AppCompatImageView) ViewBindings.findChildViewById(view, id);
                                    if (imageButton != null) {
                                        int imageStep = flowToggle + 3;
                                        flowCounter = imageStep % 128;
                                        if (imageStep % 2 != 0) {
                                            AppCompatTextView lblAmount = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.lbl_amount);
                                            throw null;
                                        }
                                        id = R.id.lbl_amount;
                                        AppCompatTextView lblAmount = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
                                        if (lblAmount != null) {
                                            id = R.id.lbl_transaction_id;
                                            AppCompatTextView lblTransactionId = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
                                            if (lblTransactionId != null) {
                                                id = R.id.month_day;
                                                AppCompatTextView monthDay = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
                                                if (monthDay != null) {
                                                    int monthStep = flowCounter + 121;
                                                    flowToggle = monthStep % 128;
                                                    id = R.id.month_name;
                                                    AppCompatTextView monthName = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
                                                    if (monthName != null) {
                                                        id = R.id.name;
                                                        AppCompatTextView name = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
                                                        if (name != null) {
                                                            id = R.id.payee;
                                                            AppCompatTextView payee = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
                                                            if (payee != null) {
                                                                id = R.id.primary_layout;
                                                                ConstraintLayout primaryLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, id);
                                                                if (primaryLayout != null) {
                                                                    id = R.id.status;
                                                                    MaterialButton status = (MaterialButton) ViewBindings.findChildViewById(view, id);
                                                                    if (status != null) {
                                                                        int statusStep = flowCounter + 73;
                                                                        flowToggle = statusStep % 128;
                                                                        if (statusStep % 2 == 0) {
                                                                            CardView28r topCard = (CardView28r) ViewBindings.findChildViewById(view, R.id.top_card);
                                                                            throw null;
                                                                        }
                                                                        id = R.id.top_card;
                                                                        CardView28r topCard = (CardView28r) ViewBindings.findChildViewById(view, id);
                                                                        if (topCard != null) {
                                                                            id = R.id.transactionId;
                                                                            AppCompatTextView transactionId = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
                                                                            if (transactionId != null) {
                                                                                id = R.id.year;
                                                                                AppCompatTextView year = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
                                                                                if (year != null) {
                                                                                    // clRoot is passed twice, filling both the private
                                                                                    // rootView field and the public clRoot field with
                                                                                    // the same ScrollView.
                                                                                    return new PaFragmentTransactionDetailsBinding(clRoot, accountNo, amount, bottomCard, clRoot, company, dateCard, fromAccountNo, iconTransactionMini, imageButton, lblAmount, lblTransactionId, monthDay, monthName, name, payee, primaryLayout, status, topCard, transactionId, year);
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
                    }
                }
            }
        }
        // Reached only when a lookup returned null; getResourceName throws
        // Resources.NotFoundException if the id has no resource entry.
        String resourceName = view.getResources().getResourceName(id);
        byte[] encoded = {};
        int offset = (ViewConfiguration.getDoubleTapTimeout() >> 16) + 127;
        Object[] decoded = new Object[1];
        // Null int and char inputs are passed, so this call relies on useByteInput being true to
        // steer decode into the byte branch.
        PaFragmentTransactionDetailsBinding.decode(encoded, null, offset, null, decoded);
        // The decoded prefix is interned and joined to the resource name, giving a message that
        // names the missing view.
        String message = ((String) decoded[0]).intern().concat(resourceName);
        // NullPointerException is unchecked, so bind declares no exception even though a missing
        // view always ends here.
        throw new NullPointerException(message);
    }

    /**
     * Builds a byte string of length * 4 + 1 bytes. The first byte is the starting value, and each
     * later byte is the previous value minus the next table entry. For example, length 1 with
     * start 0 writes five bytes and reads nameBytes[4] through nameBytes[7]. Callers pass bytes,
     * which Java widens to short for start and base.
     */
    private static String decodeName(byte length, short start, short base) {
        byte[] table = nameBytes;
        int lastIndex = length * 4;
        // The starting value is base * 4 + 112, so base 1 starts at 116 and base 0 at 112.
        int value = base * 4 + 112;
        // position is incremented before each read, so the first entry read is at index 4 - start
        // * 4.
        int position = 3 - start * 4;
        byte[] output = new byte[lastIndex + 1];
        int index = -1;
        // With a null table, the starting value is replaced by lastIndex minus it. Only length 0
        // then returns without reading the table, since it stops after writing one byte.
        if (table == null) {
            value = -value + lastIndex;
            index = -1;
        }
        while (true) {
            index++;
            output[index] = (byte) value;
            position++;
            if (index == lastIndex) {
                // String(byte[], int) with a high byte of 0 turns each byte into the char with the
                // same low eight bits, so negative bytes become chars 128 to 255.
                return new String(output, 0);
            }
            value = -table[position] + value;
        }
    }

    // Throws a checked throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased at run time, so the original throwable, checked or not, leaves
        // the method unchanged and unwrapped.
        throw (T) thrown;
    }
}
