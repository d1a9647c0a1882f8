/*
 * Binds the child views of the fragment_p2m_request_detail layout to final fields, so callers
 * reach them without repeated id lookups. inflate(LayoutInflater) forwards to the three-argument
 * inflate, which inflates against the optional parent, attaches only on request and hands the root
 * to bind. bind looks up each child by id in a fixed order and calls the private constructor only
 * when every lookup succeeds. Otherwise it builds a message from decryptString's output plus the
 * missing id's resource name and throws NullPointerException. decryptString and buildString reach
 * helper methods through MethodLookup by reflection, and most methods update the static counters
 * stateA and stateB that they share.
 */
package app.com.brd.databinding;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.com.brd.R;

import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;
import com.veldarex.shared.customviews.CardView20r;

import java.lang.reflect.Method;

import app.reflect.CounterHolder;
import reflect.MethodLookup;

public final class FragmentP2mRequestDetailBinding implements ViewBinding {
    /**
     * Byte table read by buildString, which adds its entries one by one to build a name, and by
     * decryptString at index 3 to derive the byte arguments it hands to buildString.
     */
    private static final byte[] encodedTable = new byte[0];
    private static final int keyLength = 84;
    // Counters changed on each call; only their parity is ever read.
    private static int stateA = 1;
    /**
     * Only read, as the base from which decryptString sets cursorB on each pair and on each round.
     */
    private static int cursorA = 0;
    /**
     * XORed with a long constant and narrowed to char, so only the low 16 bits of the XOR become
     * the key term added in the first half of each round of decryptString.
     */
    private static char keyCharC = 0x2d2d;
    /**
     * Passed as the fourth int argument to the reflective method in the first half of each round.
     */
    private static char keyCharD = 0x2f45;
    /**
     * Passed as the fourth int argument in the second half of each round, where keyCharA takes the
     * place of keyCharC.
     */
    private static char keyCharB = 0xf270;
    /**
     * Key term for the second half of each round, narrowed the same way as keyCharC.
     */
    private static char keyCharA = 0x5133;
    /**
     * Written by decryptString as (cursorA + 73) % 128 per pair and (cursorA + 89) % 128 per
     * round; with cursorA at 0 those are 73 and 89.
     */
    private static int cursorB = 1;
    private static int stateB = 0;
    /**
     * The view given to bind, cast to ConstraintLayout; getRoot and getRootLayout both return it.
     */
    private final ConstraintLayout rootView;

    /**
     * Each public field holds the descendant found by its id, and ids such as R.id.end_guideline
     * and R.id.icon_calendar map to the camelCase fields endGuideline and iconCalendar. None is
     * null once a binding exists, because bind constructs one only after every lookup succeeds.
     */
    public final MaterialTextView amount;

    public final Barrier barrier;

    public final ShapeableImageView cvAmountCardShadow;

    /**
     * Typed as CardView20r, so the view with id cvChequeDetail must be that class or a subclass,
     * or the cast in bind throws ClassCastException.
     */
    public final CardView20r cvChequeDetail;

    public final Guideline cvStartLine;

    public final Guideline endGuideline;

    public final MaterialTextView expiryDate;

    /**
     * A ConstraintLayout Group, whose visibility setting applies to every view it references in
     * the layout.
     */
    public final Group groupReason;

    public final ShapeableImageView iconCalendar;

    public final ShapeableImageView iconCheck;

    public final ShapeableImageView iconCheque;

    public final ShapeableImageView iconChequebook;

    public final ShapeableImageView iconExpiry;

    public final ShapeableImageView iconTransaction;

    public final MaterialTextView labelChequeNumber;

    public final MaterialTextView labelChequeStatus;

    public final MaterialTextView labelDate;

    public final MaterialTextView labelExpiry;

    public final MaterialTextView labelTransaction;

    public final Guideline startGuideline;

    public final MaterialTextView textAccountNumber;

    public final MaterialTextView textChequeNumber;

    public final MaterialTextView textChequeStatus;

    public final MaterialTextView textDate;

    public final MaterialTextView textName;

    public final MaterialTextView transactionDate;

    public final MaterialTextView tvAmount;

    public final MaterialTextView tvAmountValue;

    public final ShapeableImageView viewBackground;

    /**
     * Private, so bind is the only way to obtain an instance; it stores the references as given
     * and does no checks of its own.
     */
    private FragmentP2mRequestDetailBinding(ConstraintLayout rootView, MaterialTextView amount,
            Barrier barrier, ShapeableImageView cvAmountCardShadow,
            CardView20r cvChequeDetail, Guideline cvStartLine, Guideline endGuideline,
            MaterialTextView expiryDate, Group groupReason,
            ShapeableImageView iconCalendar, ShapeableImageView iconCheck,
            ShapeableImageView iconCheque, ShapeableImageView iconChequebook,
            ShapeableImageView iconExpiry, ShapeableImageView iconTransaction,
            MaterialTextView labelChequeNumber, MaterialTextView labelChequeStatus,
            MaterialTextView labelDate, MaterialTextView labelExpiry,
            MaterialTextView labelTransaction, Guideline startGuideline,
            MaterialTextView textAccountNumber, MaterialTextView textChequeNumber,
            MaterialTextView textChequeStatus, MaterialTextView textDate,
            MaterialTextView textName, MaterialTextView transactionDate,
            MaterialTextView tvAmount, MaterialTextView tvAmountValue,
            ShapeableImageView viewBackground) {
        this.rootView = rootView;
        this.amount = amount;
        this.barrier = barrier;
        this.cvAmountCardShadow = cvAmountCardShadow;
        this.cvChequeDetail = cvChequeDetail;
        this.cvStartLine = cvStartLine;
        this.endGuideline = endGuideline;
        this.expiryDate = expiryDate;
        this.groupReason = groupReason;
        this.iconCalendar = iconCalendar;
        this.iconCheck = iconCheck;
        this.iconCheque = iconCheque;
        this.iconChequebook = iconChequebook;
        this.iconExpiry = iconExpiry;
        this.iconTransaction = iconTransaction;
        this.labelChequeNumber = labelChequeNumber;
        this.labelChequeStatus = labelChequeStatus;
        this.labelDate = labelDate;
        this.labelExpiry = labelExpiry;
        this.labelTransaction = labelTransaction;
        this.startGuideline = startGuideline;
        this.textAccountNumber = textAccountNumber;
        this.textChequeNumber = textChequeNumber;
        this.textChequeStatus = textChequeStatus;
        this.textDate = textDate;
        this.textName = textName;
        this.transactionDate = transactionDate;
        this.tvAmount = tvAmount;
        this.tvAmountValue = tvAmountValue;
        this.viewBackground = viewBackground;
    }

    /**
     * Satisfies the ViewBinding contract by returning the same object as getRootLayout, typed as
     * View.
     */
    @Override
    public final View getRoot() {
        // Every update of stateA and stateB adds a positive constant to a value in 0..127 and
        // takes % 128, so both stay in 0..127. With stateB at 0 this sets stateA to 91.
        stateA = (stateB + 91) % 128;
        // Calling through getRootLayout also moves stateB: from stateA 91 it becomes (91 + 65) %
        // 128 = 28, and the next line then gives stateA (28 + 125) % 128 = 25.
        ConstraintLayout root = getRootLayout();
        stateA = (stateB + 125) % 128;
        if ((stateA % 2 == 0)) {
            int i3 = 90 / 0;
            return root;
        }
        return root;
    }

    /**
     * Typed accessor for the root. Both writes compute the same value, so stateB ends at (stateA +
     * 65) % 128 whatever its old value was.
     */
    public final ConstraintLayout getRootLayout() {
        stateB = (stateA + 65) % 128;
        ConstraintLayout constraintLayout = this.rootView;
        stateB = (stateA + 65) % 128;
        return constraintLayout;
    }

    /**
     * Shorthand for inflating with no parent and no attachment, so the root gets no layout params
     * from a container.
     */
    public static FragmentP2mRequestDetailBinding inflate(LayoutInflater inflater) {
        stateA = (stateB + 91) % 128;
        FragmentP2mRequestDetailBinding inflate = inflate(inflater, null, false);
        stateB = (stateA + 1) % 128;
        if ((stateB % 2 != 0)) {
            int i3 = 21 / 0;
            return inflate;
        }
        return inflate;
    }

    /**
     * Precondition: parent must be non-null when attachToParent is true, since addView is then
     * called on it.
     */
    public static FragmentP2mRequestDetailBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        stateA = (stateB + 33) % 128;
        // Passing false here keeps the inflater from attaching. A non-null parent still lets the
        // inflater derive layout params for the root, and the attach happens below only when
        // asked.
        View inflate = inflater.inflate(R.layout.fragment_p2m_request_detail, parent, false);
        if (attachToParent) {
            // Attaching before bind means the parent holds the view even if bind then throws for a
            // missing child.
            parent.addView(inflate);
        }
        // bind does every id lookup; any missing child surfaces here as the NullPointerException
        // thrown by that method.
        FragmentP2mRequestDetailBinding bind = bind(inflate);
        stateB = (stateA + 37) % 128;
        if ((stateB % 2 != 0)) {
            Object obj = null;
            obj.hashCode();
            throw null;
        }
        return bind;
    }

    /**
     * Precondition: view must be the inflated root of this layout and a ConstraintLayout, because
     * the constructor call casts it. ViewBindings.findChildViewById searches the view's
     * descendants for each id.
     */
    public static FragmentP2mRequestDetailBinding bind(View view) {
        stateB = (stateA + 71) % 128;
        int i2 = stateB % 2;
        // missingId always names the id about to be looked up, so when a lookup returns null and
        // control falls out of the nesting, it names the first child that was absent.
        int missingId = R.id.amount;
        MaterialTextView amount = (MaterialTextView) ViewBindings.findChildViewById(view, R.id.amount);
        if ((i2 != 0)) {
            Object obj = null;
            obj.hashCode();
            throw null;
        }
        // Each lookup is nested inside the success of the one before, so the first null ends the
        // chain. For example, with amount and barrier found but cvAmountCardShadow absent,
        // missingId is R.id.cvAmountCardShadow when execution reaches the error path.
        if (amount != null) {
            missingId = R.id.barrier;
            Barrier barrier = (Barrier) ViewBindings.findChildViewById(view, R.id.barrier);
            if ((barrier != null)) {
                missingId = R.id.cvAmountCardShadow;
                ShapeableImageView cvAmountCardShadow = (ShapeableImageView) ViewBindings.findChildViewById(view, R.id.cvAmountCardShadow);
                if ((cvAmountCardShadow != null)) {
                    missingId = R.id.cvChequeDetail;
                    CardView20r cvChequeDetail = (CardView20r) ViewBindings.findChildViewById(view, R.id.cvChequeDetail);
                    if ((cvChequeDetail != null)) {
                        stateB = (stateA + 67) % 128;
                        missingId = R.id.cvStartLine;
                        Guideline cvStartLine = (Guideline) ViewBindings.findChildViewById(view, R.id.cvStartLine);
                        if ((cvStartLine != null)) {
                            stateA = (stateB + 1) % 128;
                            missingId = R.id.end_guideline;
                            Guideline endGuideline = (Guideline) ViewBindings.findChildViewById(view, R.id.end_guideline);
                            if ((endGuideline != null)) {
                                missingId = R.id.expiry_date;
                                MaterialTextView expiryDate = (MaterialTextView) ViewBindings.findChildViewById(view, R.id.expiry_date);
                                if ((expiryDate != null)) {
                                    missingId = R.id.groupReason;
                                    Group groupReason = (Group) ViewBindings.findChildViewById(view, R.id.groupReason);
                                    if ((groupReason != null)) {
                                        stateA = (stateB + 119) % 128;
                                        int i6 = stateA % 2;
                                        missingId = R.id.icon_calendar;
                                        if (((i6 != 0) ? (char) 14 : '2') != 14) {
                                            ShapeableImageView iconCalendar = (ShapeableImageView) ViewBindings.findChildViewById(view, R.id.icon_calendar);
                                            throw null;
                                        }
                                        ShapeableImageView iconCalendar = (ShapeableImageView) ViewBindings.findChildViewById(view, R.id.icon_calendar);
                                        if ((iconCalendar != null)) {
                                            missingId = R.id.icon_check;
                                            ShapeableImageView iconCheck = (ShapeableImageView) ViewBindings.findChildViewById(view, R.id.icon_check);
                                            if ((iconCheck != null)) {
                                                stateA = (stateB + 71) % 128;
                                                int i7 = stateA % 2;
                                                missingId = R.id.icon_cheque;
                                                if (i7 == 0) {
                                                    ShapeableImageView iconCheque = (ShapeableImageView) ViewBindings.findChildViewById(view, R.id.icon_cheque);
                                                    Object obj3 = null;
                                                    obj3.hashCode();
                                                    throw null;
                                                }
                                                ShapeableImageView iconCheque = (ShapeableImageView) ViewBindings.findChildViewById(view, R.id.icon_cheque);
                                                if ((iconCheque != null)) {
                                                    missingId = R.id.icon_chequebook;
                                                    ShapeableImageView iconChequebook = (ShapeableImageView) ViewBindings.findChildViewById(view, R.id.icon_chequebook);
                                                    if ((iconChequebook != null)) {
                                                        missingId = R.id.icon_expiry;
                                                        ShapeableImageView iconExpiry = (ShapeableImageView) ViewBindings.findChildViewById(view, R.id.icon_expiry);
                                                        if ((iconExpiry != null)) {
                                                            missingId = R.id.icon_transaction;
                                                            ShapeableImageView iconTransaction = (ShapeableImageView) ViewBindings.findChildViewById(view, R.id.icon_transaction);
                                                            if ((iconTransaction != null)) {
                                                                stateB = (stateA + 81) % 128;
                                                                missingId = R.id.label_cheque_number;
                                                                MaterialTextView labelChequeNumber = (MaterialTextView) ViewBindings.findChildViewById(view, R.id.label_cheque_number);
                                                                if ((labelChequeNumber != null)) {
                                                                    missingId = R.id.label_cheque_status;
                                                                    MaterialTextView labelChequeStatus = (MaterialTextView) ViewBindings.findChildViewById(view, R.id.label_cheque_status);
                                                                    if ((labelChequeStatus != null)) {
                                                                        missingId = R.id.label_date;
                                                                        MaterialTextView labelDate = (MaterialTextView) ViewBindings.findChildViewById(view, R.id.label_date);
                                                                        if ((labelDate != null)) {
                                                                            missingId = R.id.label_expiry;
                                                                            MaterialTextView labelExpiry = (MaterialTextView) ViewBindings.findChildViewById(view, R.id.label_expiry);
                                                                            if ((labelExpiry != null)) {
                                                                                missingId = R.id.label_transaction;
                                                                                MaterialTextView labelTransaction = (MaterialTextView) ViewBindings.findChildViewById(view, R.id.label_transaction);
                                                                                if ((labelTransaction != null)) {
                                                                                    missingId = R.id.start_guideline;
                                                                                    Guideline startGuideline = (Guideline) ViewBindings.findChildViewById(view, R.id.start_guideline);
                                                                                    if ((startGuideline != null)) {
                                                                                        missingId = R.id.text_account_number;
                                                                                        MaterialTextView textAccountNumber = (MaterialTextView) ViewBindings.findChildViewById(view, R.id.text_account_number);
                                                                                        if ((textAccountNumber != null)) {
                                                                                            stateA = (stateB + 123) % 128;
                                                                                            missingId = R.id.text_cheque_number;
                                                                                            MaterialTextView textChequeNumber = (MaterialTextView) ViewBindings.findChildViewById(view, R.id.text_cheque_number);
                                                                                            if ((textChequeNumber != null)) {
                                                                                                missingId = R.id.text_cheque_status;
                                                                                                MaterialTextView textChequeStatus = (MaterialTextView) ViewBindings.findChildViewById(view, R.id.text_cheque_status);
                                                                                                // Equivalent to textChequeStatus != null: the
                                                                                                // character '`' is picked only when the view exists.
                                                                                                if (((textChequeStatus != null ? '`' : (char) 15) == '`')) {
                                                                                                    missingId = R.id.text_date;
                                                                                                    MaterialTextView textDate = (MaterialTextView) ViewBindings.findChildViewById(view, R.id.text_date);
                                                                                                    if ((textDate != null)) {
                                                                                                        missingId = R.id.text_name;
                                                                                                        MaterialTextView textName = (MaterialTextView) ViewBindings.findChildViewById(view, R.id.text_name);
                                                                                                        if ((textName != null)) {
                                                                                                            missingId = R.id.transaction_date;
                                                                                                            MaterialTextView transactionDate = (MaterialTextView) ViewBindings.findChildViewById(view, R.id.transaction_date);
                                                                                                            if ((transactionDate != null)) {
                                                                                                                missingId = R.id.tvAmount;
                                                                                                                MaterialTextView tvAmount = (MaterialTextView) ViewBindings.findChildViewById(view, R.id.tvAmount);
                                                                                                                if ((tvAmount != null)) {
                                                                                                                    stateB = (stateA + 3) % 128;
                                                                                                                    if ((stateB % 2 != 0)) {
                                                                                                                        MaterialTextView tvAmountValue = (MaterialTextView) ViewBindings.findChildViewById(view, R.id.tvAmountValue);
                                                                                                                        throw null;
                                                                                                                    }
                                                                                                                    missingId = R.id.tvAmountValue;
                                                                                                                    MaterialTextView tvAmountValue = (MaterialTextView) ViewBindings.findChildViewById(view, R.id.tvAmountValue);
                                                                                                                    if ((tvAmountValue != null)) {
                                                                                                                        missingId = R.id.view_background;
                                                                                                                        ShapeableImageView viewBackground = (ShapeableImageView) ViewBindings.findChildViewById(view, R.id.view_background);
                                                                                                                        if ((viewBackground != null)) {
                                                                                                                            // Arguments go in the constructor's parameter order;
                                                                                                                            // swapping two of the same type would compile and
                                                                                                                            // silently bind the wrong views.
                                                                                                                            return new FragmentP2mRequestDetailBinding((ConstraintLayout) view, amount, barrier, cvAmountCardShadow, cvChequeDetail, cvStartLine, endGuideline, expiryDate, groupReason, iconCalendar, iconCheck, iconCheque, iconChequebook, iconExpiry, iconTransaction, labelChequeNumber, labelChequeStatus, labelDate, labelExpiry, labelTransaction, startGuideline, textAccountNumber, textChequeNumber, textChequeStatus, textDate, textName, transactionDate, tvAmount, tvAmountValue, viewBackground);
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
        // Reached only when some lookup returned null. getResourceName yields the full
        // package:type/entry name of that id for the message.
        String resourceName = view.getResources().getResourceName(missingId);
        // For any pressed-state duration from 0 to 65535 ms the shift yields 0, so length is 31.
        int length = (ViewConfiguration.getPressedStateDuration() >> 16) + 31;
        char[] encoded = {};
        Object[] decoded = new Object[1];
        // decryptString writes its String into decoded[0], the single slot of the output array.
        decryptString(length, encoded, decoded);
        // The decoded text becomes the message prefix, with the missing id's resource name
        // appended.
        String message = ((String) decoded[0]).intern().concat(resourceName);
        throw new NullPointerException(message);
    }

    // Decodes the chars two at a time in 16 rounds, through methods resolved by MethodLookup.
    private static void decryptString(int length, char[] input, Object[] output) {
        // Any Throwable from the loop, including the unwrapped causes of reflective calls, is
        // rethrown unchanged through rethrow.
        try {
            // counter.index is the position of the current pair. The loop body never increments
            // it, so progress depends on the reflective call at the end of each pair advancing it
            // through the CounterHolder passed in.
            CounterHolder counter = new CounterHolder();
            char[] result = new char[input.length];
            counter.index = 0;
            char[] pair = new char[2];
            // Each pass reads input[index] and input[index + 1], so the input is taken two chars
            // at a time and must have even length, or the second read goes out of bounds.
            while (counter.index < input.length) {
                cursorB = (cursorA + 73) % 128;
                pair[0] = input[counter.index];
                pair[1] = input[counter.index + 1];
                // The running sum is an int that drops by 40503 per round: 58224, then 17721, then
                // -22782 before the third round, and so on for 16 rounds.
                int sum = 58224;
                for (int round = 0; round < 16; round++) {
                    char right = pair[1];
                    char left = pair[0];
                    // Addition binds tighter than ^, so this is (left + sum) XOR ((left << 4) +
                    // key), where key is the low 16 bits of keyCharC XORed with the long constant.
                    int mixed = left + sum ^ (left << 4) + (char) (int) (keyCharC ^ 0x6ca76092893fc2dL);
                    int shifted = left >>> 5;
                    char key = keyCharD;
                    char first;
                    try {
                        Object[] args = new Object[4];
                        args[3] = (int) key;
                        args[2] = shifted;
                        args[1] = mixed;
                        args[0] = (int) right;
                        // A null from lookup sends the code to MethodLookup.resolve with an
                        // offset, count, marker and a name from buildString. The result is cast to
                        // Method and invoked statically with four int arguments.
                        Object method = MethodLookup.lookup(-1840227751);
                        if (method == null) {
                            int offset = 392 - (ViewConfiguration.getJumpTapTimeout() >> 16);
                            int count = 10 - View.MeasureSpec.getMode(0);
                            char marker = (char) (Color.alpha(0) + 52783);
                            byte base = encodedTable[3];
                            byte below = (byte) (base - 1);
                            method = MethodLookup.resolve(offset, count, marker, 742145991, false,
                                    buildString(below, (byte) below, (byte) base),
                                    new Class[]{int.class, int.class, int.class, int.class});
                        }
                        // A null receiver means a static method; its result is unboxed from
                        // Character into the new right half.
                        first = (Character) ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        // Method.invoke wraps exceptions from the target in
                        // InvocationTargetException, so the cause is thrown when present to expose
                        // the real failure. Other throwables pass through as caught.
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    // The right half takes the value computed from the left. The second half-round
                    // below then updates the left from this new value, so each round changes both
                    // chars.
                    pair[1] = first;
                    char other = pair[0];
                    // Same shape as the first half-round, but fed by the new right half and keyed
                    // by keyCharA and keyCharB.
                    int mixed2 = first + sum ^ (first << 4) + (char) (int) (keyCharA ^ 0x6ca76092893fc2dL);
                    int shifted2 = first >>> 5;
                    char key2 = keyCharB;
                    char second;
                    try {
                        Object[] args = new Object[4];
                        args[3] = (int) key2;
                        args[2] = shifted2;
                        args[1] = mixed2;
                        args[0] = (int) other;
                        Object method = MethodLookup.lookup(-1840227751);
                        if (method == null) {
                            int offset = (ViewConfiguration.getTouchSlop() >> 8) + 392;
                            float maxVolume = AudioTrack.getMaxVolume();
                            int count = (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) + 9;
                            char marker = (char) ((ViewConfiguration.getWindowTouchSlop() >> 8) + 52783);
                            byte base = encodedTable[3];
                            byte below = (byte) (base - 1);
                            method = MethodLookup.resolve(offset, count, marker, 742145991, false,
                                    buildString(below, (byte) below, (byte) base),
                                    new Class[]{int.class, int.class, int.class, int.class});
                        }
                        second = (Character) ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    // Storing the result in pair[0] completes the round, and the next round reads
                    // both halves afresh.
                    pair[0] = second;
                    // Decrementing after both halves means the two half-rounds of a round share
                    // one sum value.
                    sum -= 40503;
                    cursorB = (cursorA + 89) % 128;
                }
                // After 16 rounds the pair is written back at the positions it was read from, so
                // output order matches input order.
                result[counter.index] = pair[0];
                result[counter.index + 1] = pair[1];
                try {
                    // The same CounterHolder fills both argument slots; the reflective method
                    // invoked with it is what moves counter.index on to the next pair.
                    Object[] args = {counter, counter};
                    Object method = MethodLookup.lookup(874239138);
                    if (method == null) {
                        int offset = (ViewConfiguration.getKeyRepeatDelay() >> 16) + 408;
                        int count = 6 - TextUtils.getTrimmedLength("");
                        char marker = (char) Drawable.resolveOpacity(0, 0);
                        byte below = (byte) (encodedTable[3] - 1);
                        byte same = (byte) below;
                        method = MethodLookup.resolve(offset, count, marker, -1971867332, false,
                                buildString(below, same, (byte) same),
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
            // Only the first length chars become the String, so length must not exceed the input
            // length, or the String constructor throws IndexOutOfBoundsException.
            output[0] = new String(result, 0, length);
        } catch (Throwable thrown) {
            // rethrow never returns; the throw keyword only tells the compiler that this path
            // ends.
            throw rethrow(thrown);
        }
    }

    // Builds a name from the bytes of encodedTable.
    private static String buildString(short count, int offset, short seed) {
        // The first byte is 121 - seed * 3, and each later byte adds the next table entry to the
        // previous value, narrowed to a byte.
        int value = 121 - seed * 3;
        byte[] table = encodedTable;
        // Reading starts four bytes into the group selected by offset: offset 0 starts at
        // table[4], offset 1 at table[8].
        int position = offset * 4 + 4;
        // A count of n yields 2n + 1 bytes. For example, count 0 gives one byte, so seed 2 returns
        // a one-char string with code 115 without reading the table.
        int size = count * 2 + 1;
        byte[] bytes = new byte[size];
        int index;
        if (table == null) {
            int start = position;
            position++;
            value = start + size;
            index = 0;
        } else {
            index = 0;
        }
        // The loop ends right after writing the last byte, so the table is read size - 1 times.
        while (true) {
            int next = index + 1;
            bytes[index] = (byte) value;
            if (next == size) {
                // The hibyte constructor with 0 maps each byte to the char with its unsigned
                // value, 0..255.
                return new String(bytes, 0);
            }
            byte step = table[position];
            position++;
            // value is an int, but only its low 8 bits reach each stored byte, so sums past 127
            // wrap.
            value += step;
            index = next;
        }
    }

    // Throws any Throwable without it having to be declared.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so thrown is thrown unchanged and checked exceptions
        // escape without a throws clause. The RuntimeException return type lets callers write
        // throw rethrow(x).
        throw (T) thrown;
    }
}
