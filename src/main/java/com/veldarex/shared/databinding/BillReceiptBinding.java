/*
 * Binds the views of the bill_receipt layout to typed fields so callers can fill in a payment
 * receipt without repeated lookups. inflate builds the hierarchy from R.layout.bill_receipt, adds
 * it to a parent if asked, then passes the root to bind. bind looks up each child by id in a fixed
 * order and stops at the first one not found. A missing id ends in a NullPointerException whose
 * message is a string built by decodeString, with help from mixBytes, MethodLookup and reflective
 * calls, followed by the resource name of that id. Static counters (cursorA, cursorB, stateIndexA,
 * stateIndexB) are written by inflate, bind, getRoot, getRootScrollView and decodeString, with no
 * locking.
 */
package com.veldarex.shared.databinding;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.media.AudioTrack;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.veldarex.shared.R;

import java.lang.reflect.Method;

import app.reflect.IntPair;
import reflect.MethodLookup;

/**
 * Holds one final reference per bound view plus the nested ComponentUblContactBinding; the
 * constructor is private and the shown code creates instances only in bind.
 */
public final class BillReceiptBinding implements ViewBinding {
    /**
     * Root of the inflated layout. bind casts the passed view to ScrollView, so the layout's root
     * must be a ScrollView.
     */
    @NonNull
    private final ScrollView rootView;

    @NonNull
    public final TextView amountInText;

    @NonNull
    public final ConstraintLayout clTop;

    @NonNull
    public final ConstraintLayout detailsCard;

    @NonNull
    public final Guideline glEnd;

    @NonNull
    public final Guideline glStart;

    @NonNull
    public final AppCompatImageView ivCircleLeft;

    @NonNull
    public final AppCompatImageView ivCircleRight;

    @NonNull
    public final ShapeableImageView ivLogo;

    @NonNull
    public final LinearLayoutCompat layoutCustom;

    @NonNull
    public final View lineBank;

    @NonNull
    public final View lineBills;

    @NonNull
    public final View lineFrom;

    @NonNull
    public final View lineTransactions;

    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final TextView tvAmount;

    @NonNull
    public final TextView tvAmountDebited;

    @NonNull
    public final TextView tvBank;

    @NonNull
    public final TextView tvBankValue;

    @NonNull
    public final TextView tvBills;

    @NonNull
    public final TextView tvFrom;

    @NonNull
    public final TextView tvPayFromAccountNumber;

    @NonNull
    public final TextView tvPayFromName;

    @NonNull
    public final TextView tvStatus;

    @NonNull
    public final TextView tvStatusValue;

    @NonNull
    public final TextView tvTime;

    @NonNull
    public final TextView tvTransactionDetails;

    @NonNull
    public final TextView tvTransactionId;

    @NonNull
    public final TextView tvTransactionIdValue;

    /**
     * Binding for a nested layout, created by ComponentUblContactBinding.bind on the view found
     * under R.id.ubl_contact_layout.
     */
    @NonNull
    public final ComponentUblContactBinding ublContactLayout;

    private BillReceiptBinding(@NonNull ScrollView rootView, @NonNull TextView amountInText,
            @NonNull ConstraintLayout clTop, @NonNull ConstraintLayout detailsCard,
            @NonNull Guideline glEnd, @NonNull Guideline glStart,
            @NonNull AppCompatImageView ivCircleLeft, @NonNull AppCompatImageView ivCircleRight,
            @NonNull ShapeableImageView ivLogo, @NonNull LinearLayoutCompat layoutCustom,
            @NonNull View lineBank, @NonNull View lineBills, @NonNull View lineFrom,
            @NonNull View lineTransactions, @NonNull ConstraintLayout rootLayout,
            @NonNull TextView tvAmount, @NonNull TextView tvAmountDebited, @NonNull TextView tvBank,
            @NonNull TextView tvBankValue, @NonNull TextView tvBills, @NonNull TextView tvFrom,
            @NonNull TextView tvPayFromAccountNumber, @NonNull TextView tvPayFromName,
            @NonNull TextView tvStatus, @NonNull TextView tvStatusValue, @NonNull TextView tvTime,
            @NonNull TextView tvTransactionDetails, @NonNull TextView tvTransactionId,
            @NonNull TextView tvTransactionIdValue,
            @NonNull ComponentUblContactBinding ublContactLayout) {
        this.rootView = rootView;
        this.amountInText = amountInText;
        this.clTop = clTop;
        this.detailsCard = detailsCard;
        this.glEnd = glEnd;
        this.glStart = glStart;
        this.ivCircleLeft = ivCircleLeft;
        this.ivCircleRight = ivCircleRight;
        this.ivLogo = ivLogo;
        this.layoutCustom = layoutCustom;
        this.lineBank = lineBank;
        this.lineBills = lineBills;
        this.lineFrom = lineFrom;
        this.lineTransactions = lineTransactions;
        this.rootLayout = rootLayout;
        this.tvAmount = tvAmount;
        this.tvAmountDebited = tvAmountDebited;
        this.tvBank = tvBank;
        this.tvBankValue = tvBankValue;
        this.tvBills = tvBills;
        this.tvFrom = tvFrom;
        this.tvPayFromAccountNumber = tvPayFromAccountNumber;
        this.tvPayFromName = tvPayFromName;
        this.tvStatus = tvStatus;
        this.tvStatusValue = tvStatusValue;
        this.tvTime = tvTime;
        this.tvTransactionDetails = tvTransactionDetails;
        this.tvTransactionId = tvTransactionId;
        this.tvTransactionIdValue = tvTransactionIdValue;
        this.ublContactLayout = ublContactLayout;
    }

    @NonNull
    public static BillReceiptBinding inflate(@NonNull LayoutInflater inflater) {
        // Updates the shared counter cursorB from cursorA; the value is not used to build the
        // returned binding.
        int i = cursorA + 75;
        cursorB = i % 128;
        // With a null parent, LayoutInflater cannot apply layout params from a parent to the root
        // view.
        BillReceiptBinding binding = inflate(inflater, null, false);
        int i2 = cursorA + 83;
        cursorB = i2 % 128;
        return binding;
    }

    @NonNull
    public static BillReceiptBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        int i = cursorA + 35;
        cursorB = i % 128;
        // attachToRoot is always false here, even when attachToParent is true. The parent only
        // supplies layout params, and the view is added explicitly below.
        View root = inflater.inflate(R.layout.bill_receipt, parent, false);
        // When attachToParent is true, parent must be non-null because addView is called on it.
        if (attachToParent) {
            int i2 = cursorA + 67;
            cursorB = i2 % 128;
            if (i2 % 2 == 0) {
                parent.addView(root);
                ((Object) null).hashCode();
                throw null;
            }
            parent.addView(root);
        }
        // bind runs after any addView, so the binding refers to the same view instance that now
        // sits in the parent.
        BillReceiptBinding binding = bind(root);
        int i3 = cursorB + 93;
        cursorA = i3 % 128;
        if (i3 % 2 != 0) {
            int i4 = 37 / 0;
        }
        return binding;
    }

    @NonNull
    public static BillReceiptBinding bind(@NonNull View rootView) {
        int step = cursorB + 51;
        cursorA = step % 128;
        // Each lookup stores its id here before searching. When a view is missing, the break
        // leaves id holding exactly the id that failed, and the code after the block uses it for
        // the message.
        int id;
        // Any break out of this labelled block skips the constructor call and falls through to the
        // exception below. Only a full run of lookups reaches the return.
        missingId: {
            id = R.id.amountInText;
            // findChildViewById searches the descendants of rootView. The order of lookups decides
            // which missing id is reported: if both clTop and tvTime are absent, the message names
            // clTop, because the search stops at the first failure.
            TextView amountInText = ViewBindings.findChildViewById(rootView, id);
            if (amountInText == null) {
                break missingId;
            }

            id = R.id.clTop;
            ConstraintLayout clTop = ViewBindings.findChildViewById(rootView, id);
            if (clTop == null) {
                break missingId;
            }

            id = R.id.details_card;
            ConstraintLayout detailsCard = ViewBindings.findChildViewById(rootView, id);
            if (detailsCard == null) {
                break missingId;
            }

            id = R.id.glEnd;
            Guideline glEnd = ViewBindings.findChildViewById(rootView, id);
            if (glEnd == null) {
                break missingId;
            }

            id = R.id.glStart;
            Guideline glStart = ViewBindings.findChildViewById(rootView, id);
            if (glStart == null) {
                break missingId;
            }

            id = R.id.ivCircleLeft;
            AppCompatImageView ivCircleLeft = ViewBindings.findChildViewById(rootView, id);
            if (ivCircleLeft == null) {
                break missingId;
            }

            id = R.id.ivCircleRight;
            AppCompatImageView ivCircleRight = ViewBindings.findChildViewById(rootView, id);
            if (ivCircleRight == null) {
                break missingId;
            }
            step = cursorB + 19;
            cursorA = step % 128;

            id = R.id.ivLogo;
            ShapeableImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
            if (ivLogo == null) {
                break missingId;
            }

            id = R.id.layout_custom;
            LinearLayoutCompat layoutCustom = ViewBindings.findChildViewById(rootView, id);
            if (layoutCustom == null) {
                break missingId;
            }

            id = R.id.lineBank;
            View lineBank = ViewBindings.findChildViewById(rootView, id);
            if (lineBank == null) {
                break missingId;
            }

            id = R.id.lineBills;
            View lineBills = ViewBindings.findChildViewById(rootView, id);
            if (lineBills == null) {
                break missingId;
            }

            id = R.id.lineFrom;
            View lineFrom = ViewBindings.findChildViewById(rootView, id);
            if (lineFrom == null) {
                break missingId;
            }

            id = R.id.lineTransactions;
            View lineTransactions = ViewBindings.findChildViewById(rootView, id);
            if (lineTransactions == null) {
                break missingId;
            }

            id = R.id.rootLayout;
            ConstraintLayout rootLayout = ViewBindings.findChildViewById(rootView, id);
            if (rootLayout == null) {
                break missingId;
            }
            step = cursorA + 49;
            cursorB = step % 128;
            if (step % 2 == 0) {
                TextView tvAmount = ViewBindings.findChildViewById(rootView, R.id.tvAmount);
                ((Object) null).hashCode();
                throw null;
            }

            id = R.id.tvAmount;
            TextView tvAmount = ViewBindings.findChildViewById(rootView, id);
            if (tvAmount == null) {
                break missingId;
            }

            id = R.id.tvAmountDebited;
            TextView tvAmountDebited = ViewBindings.findChildViewById(rootView, id);
            if (tvAmountDebited == null) {
                break missingId;
            }
            step = cursorA + 41;
            cursorB = step % 128;

            id = R.id.tvBank;
            TextView tvBank = ViewBindings.findChildViewById(rootView, id);
            if (tvBank == null) {
                break missingId;
            }

            id = R.id.tvBankValue;
            TextView tvBankValue = ViewBindings.findChildViewById(rootView, id);
            if (tvBankValue == null) {
                break missingId;
            }

            id = R.id.tvBills;
            TextView tvBills = ViewBindings.findChildViewById(rootView, id);
            if (tvBills == null) {
                break missingId;
            }
            step = cursorB + 33;
            cursorA = step % 128;

            id = R.id.tvFrom;
            TextView tvFrom = ViewBindings.findChildViewById(rootView, id);
            if (tvFrom == null) {
                break missingId;
            }

            id = R.id.tvPayFromAccountNumber;
            TextView tvPayFromAccountNumber = ViewBindings.findChildViewById(rootView, id);
            if (tvPayFromAccountNumber == null) {
                break missingId;
            }

            id = R.id.tvPayFromName;
            TextView tvPayFromName = ViewBindings.findChildViewById(rootView, id);
            if (tvPayFromName == null) {
                break missingId;
            }
            step = cursorB + 125;
            cursorA = step % 128;
            if (step % 2 != 0) {
                TextView tvStatus = ViewBindings.findChildViewById(rootView, R.id.tvStatus);
                throw null;
            }

            id = R.id.tvStatus;
            TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
            if (tvStatus == null) {
                break missingId;
            }

            id = R.id.tvStatusValue;
            TextView tvStatusValue = ViewBindings.findChildViewById(rootView, id);
            if (tvStatusValue == null) {
                break missingId;
            }

            id = R.id.tvTime;
            TextView tvTime = ViewBindings.findChildViewById(rootView, id);
            if (tvTime == null) {
                break missingId;
            }
            step = cursorB + 51;
            cursorA = step % 128;

            id = R.id.tvTransactionDetails;
            TextView tvTransactionDetails = ViewBindings.findChildViewById(rootView, id);
            if (step % 2 != 0) {
                int unused = 45 / 0;
            }
            if (tvTransactionDetails == null) {
                break missingId;
            }

            id = R.id.tvTransactionId;
            TextView tvTransactionId = ViewBindings.findChildViewById(rootView, id);
            if (tvTransactionId == null) {
                break missingId;
            }
            step = cursorB + 9;
            cursorA = step % 128;

            id = R.id.tvTransactionIdValue;
            TextView tvTransactionIdValue = ViewBindings.findChildViewById(rootView, id);
            if (tvTransactionIdValue == null) {
                break missingId;
            }

            // Looked up as a plain View because only its own children are typed, by the nested
            // binding created below.
            id = R.id.ubl_contact_layout;
            View ublContactLayout = ViewBindings.findChildViewById(rootView, id);
            if (ublContactLayout == null) {
                break missingId;
            }
            // If the nested bind fails, its exception propagates from here and no
            // BillReceiptBinding is created.
            ComponentUblContactBinding binding2 = ComponentUblContactBinding.bind(ublContactLayout);

            // The cast requires the root passed to bind to be a ScrollView; any other type throws
            // ClassCastException here, after all child lookups have succeeded.
            return new BillReceiptBinding((ScrollView) rootView, amountInText, clTop, detailsCard,
                    glEnd, glStart, ivCircleLeft, ivCircleRight, ivLogo, layoutCustom, lineBank,
                    lineBills, lineFrom, lineTransactions, rootLayout, tvAmount, tvAmountDebited,
                    tvBank, tvBankValue, tvBills, tvFrom, tvPayFromAccountNumber, tvPayFromName,
                    tvStatus, tvStatusValue, tvTime, tvTransactionDetails, tvTransactionId,
                    tvTransactionIdValue, binding2);
        }
        // getResourceName returns the full package:type/entry name of the failed id. It throws
        // Resources.NotFoundException if the id has no name.
        String missingId = rootView.getResources().getResourceName(id);
        byte[] encoded = {};
        // getKeyRepeatDelay() >> 16 is 0 for any delay below 65536 ms, so in that case offset is
        // 127.
        int offset = 127 - (ViewConfiguration.getKeyRepeatDelay() >> 16);
        // decodeString returns nothing; it writes its output into element 0 of this one-slot
        // array.
        Object[] decoded = new Object[1];
        decodeString(encoded, null, offset, null, decoded);
        // The decoded prefix is interned, then the resource name is appended to form the exception
        // message.
        throw new NullPointerException(((String) decoded[0]).intern().concat(missingId));
    }

    private static final int seedConstant = 17;
    /**
     * stateIndexA and stateIndexB are read and written only inside decodeString. cursorA and
     * cursorB are shared by inflate, bind, getRoot and getRootScrollView.
     */
    private static int stateIndexA = 0;
    private static int stateIndexB = 1;
    private static int cursorA = 0;
    private static int cursorB = 1;
    /**
     * decodeString maps this table char by char into a fresh copy on each call, then indexes that
     * copy.
     */
    private static char[] charTable = {};
    /**
     * Passed reflectively to a method resolved through MethodLookup. The int it returns is
     * subtracted from every table entry that decodeString reads.
     */
    private static int keySalt = 2083946292;
    /**
     * decodeString checks useReverseA first. While it is true, the byteArr branch runs and
     * useReverseB is never consulted.
     */
    private static boolean useReverseB = true;
    private static boolean useReverseA = true;
    /**
     * Read by mixBytes at increasing offsets to build the names passed to
     * MethodLookup.resolveMethod.
     */
    private static final byte[] encodedBytes = {};

    // Builds a string from one of the encoded inputs and stores it in outArr[0].
    private static void decodeString(byte[] byteArr, int[] intArr, int delta, char[] charValues, Object[] outArr) {
        // Every Throwable from the steps below, checked or not, is rethrown unchanged through
        // sneakyThrow. Callers therefore see the original exception type even though there is no
        // throws clause.
        try {
            IntPair intPair = new IntPair();
            // When charTable is non-null, each char is passed through a reflectively resolved
            // int-to-Character method into a new array. The static table is left as it is, so this
            // mapping runs again on every call.
            char[] table = charTable;
            if (table != null) {
                int length = table.length;
                char[] mapped = new char[length];
                for (int i = 0; i < length; i++) {
                    char value;
                    try {
                        Object[] args = {(int) table[i]};
                        // The cached method is tried first. Only when getCachedMethod yields null
                        // is resolveMethod called, with arguments derived from platform values.
                        Object method = MethodLookup.getCachedMethod(884647761);
                        if (method == null) {
                            float minVolume = AudioTrack.getMinVolume();
                            // first is 48 minus the sign (-1, 0 or 1) of
                            // AudioTrack.getMinVolume().
                            int first = 48 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1);
                            int second = 6 - (ViewConfiguration.getTouchSlop() >> 8);
                            long keyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                            method = MethodLookup.resolveMethod(first, second,
                                    (char) ((keyTimeout < 0L ? -1 : keyTimeout == 0L ? 0 : 1) - 1),
                                    -1965636913, false, "", new Class[]{int.class});
                        }
                        // The method is invoked with a null receiver, so it must be static. Its
                        // result is unboxed from Character, so a null return would throw
                        // NullPointerException.
                        value = (Character) ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        // Reflection wraps failures of the target in InvocationTargetException.
                        // Rethrowing the cause surfaces the exception the target itself raised,
                        // and other failures are rethrown as they are.
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    mapped[i] = value;
                }
                table = mapped;
            }
            int intValue;
            try {
                Object[] args = {keySalt};
                Object method = MethodLookup.getCachedMethod(-527748713);
                if (method == null) {
                    int first = Color.green(0) + 535;
                    int second = ExpandableListView.getPackedPositionChild(0L) + 4;
                    float scrollFriction = ViewConfiguration.getScrollFriction();
                    char third = (char) (1 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1));
                    byte b = (byte) -1;
                    byte b1 = (byte) (b + 1);
                    method = MethodLookup.resolveMethod(first, second, third, 1592218633, false,
                            mixBytes(b, b1, (byte) b1), new Class[]{int.class});
                }
                // The same intValue is subtracted from every table entry read below, so each
                // output char is shifted by the same amount.
                intValue = (Integer) ((Method) method).invoke(null, args);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            char[] result;
            // The input is chosen by flags: byteArr when useReverseA is set, charValues when
            // useReverseB is set, otherwise intArr. The arrays not chosen are never read, so
            // callers may pass null for them, as bind does.
            if (useReverseA) {
                intPair.length = byteArr.length;
                result = new char[intPair.length];
                intPair.index = 0;
                // The reflectively invoked method advances intPair.index.
                while (intPair.index < intPair.length) {
                    // Input is read back to front, and delta is added before indexing the table.
                    // With length 3, index 0 reads byteArr[2], so the result holds the input in
                    // reverse order.
                    result[intPair.index] = (char) (table[byteArr[(intPair.length - 1) - intPair.index] + delta] - intValue);
                    try {
                        // Both arguments are the same IntPair, so the called method reads and
                        // writes the one shared length and index. Nothing else in this loop
                        // changes index.
                        Object[] args = {intPair, intPair};
                        Object method = MethodLookup.getCachedMethod(-986271398);
                        if (method == null) {
                            int first = TextUtils.indexOf("", "", 0, 0) + 296;
                            long packedPosition = ExpandableListView.getPackedPositionForChild(0, 0);
                            int second = (packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1) + 7;
                            char third = (char) (ViewConfiguration.getLongPressTimeout() >> 16);
                            byte b = (byte) -1;
                            byte b1 = (byte) (b + 1);
                            method = MethodLookup.resolveMethod(first, second, third, 2069550276, false,
                                    mixBytes(b, b1, (byte) (b1 + 1)), new Class[]{Object.class, Object.class});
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
                outArr[0] = new String(result);
                return;
            }
            if (useReverseB) {
                int i3 = stateIndexB + 77;
                stateIndexA = i3 % 128;
                if (i3 % 2 != 0) {
                    intPair.length = charValues.length;
                    result = new char[intPair.length];
                    intPair.index = 1;
                } else {
                    intPair.length = charValues.length;
                    result = new char[intPair.length];
                    intPair.index = 0;
                }
                while (intPair.index < intPair.length) {
                    // Unlike the byteArr branch, delta is subtracted here before the table lookup.
                    result[intPair.index] = (char) (table[charValues[(intPair.length - 1) - intPair.index] - delta] - intValue);
                    try {
                        Object[] args = {intPair, intPair};
                        Object method = MethodLookup.getCachedMethod(-986271398);
                        if (method == null) {
                            int first = 295 - ImageFormat.getBitsPerPixel(0);
                            int second = (ViewConfiguration.getMaximumFlingVelocity() >> 16) + 6;
                            char third = (char) View.resolveSize(0, 0);
                            byte b = (byte) -1;
                            byte b1 = (byte) (b + 1);
                            method = MethodLookup.resolveMethod(first, second, third, 2069550276, false,
                                    mixBytes(b, b1, (byte) (b1 + 1)), new Class[]{Object.class, Object.class});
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
                String str = new String(result);
                int i4 = stateIndexB + 97;
                stateIndexA = i4 % 128;
                if (i4 % 2 != 0) {
                    throw null;
                }
                outArr[0] = str;
                return;
            }
            // Used when neither flag is set. This loop sets index itself from next instead of
            // relying on a reflective call.
            intPair.length = intArr.length;
            result = new char[intPair.length];
            intPair.index = 0;
            while (intPair.index < intPair.length) {
                int i5 = stateIndexB + 79;
                stateIndexA = i5 % 128;
                int next;
                if (i5 % 2 != 0) {
                    result[intPair.index] = (char) (table[intArr[intPair.length * intPair.index] << delta] - intValue);
                    next = intPair.index % 1;
                } else {
                    // With length 4 and index 1, this reads intArr[2], subtracts delta, looks up
                    // the table and subtracts intValue.
                    result[intPair.index] = (char) (table[intArr[(intPair.length - 1) - intPair.index] - delta] - intValue);
                    next = intPair.index + 1;
                }
                intPair.index = next;
            }
            outArr[0] = new String(result);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Returns the same ScrollView as getRootScrollView, widened to View to meet the ViewBinding
     * contract.
     */
    @Override
    @NonNull
    public final View getRoot() {
        int i = cursorA + 23;
        cursorB = i % 128;
        if (i % 2 == 0) {
            getRootScrollView();
            throw null;
        }
        ScrollView rootScrollView = getRootScrollView();
        int i2 = cursorA + 115;
        cursorB = i2 % 128;
        if (i2 % 2 == 0) {
            int i3 = 34 / 0;
        }
        return rootScrollView;
    }

    @NonNull
    public final ScrollView getRootScrollView() {
        // cursorB is read once into i, and both writes to cursorA are derived from that same
        // value, so the second write replaces the first.
        int i = cursorB;
        int i2 = i + 121;
        cursorA = i2 % 128;
        ScrollView rootView = this.rootView;
        int i3 = i + 117;
        cursorA = i3 % 128;
        if (i3 % 2 != 0) {
            throw null;
        }
        return rootView;
    }

    // Builds a short lookup key from encodedBytes.
    private static String mixBytes(byte size, short delta, short index) {
        // length is twice delta and the output holds length + 1 bytes. When delta is 0, the loop
        // returns right after storing the starting accumulator, and encodedBytes is not read.
        short dynDelta = delta;
        int length = dynDelta * 2;
        byte[] result = new byte[length + 1];
        int pos = 0;
        // The accumulator starts at index * 4 + 112. Each later step subtracts the next byte of
        // encodedBytes, reading from position size + 5 onward because offset is incremented before
        // each read.
        int accumulator = index * 4 + 112;
        int offset = size + 4;
        if (encodedBytes == null) {
            accumulator = -offset + accumulator;
        }
        while (true) {
            // Each output byte is the low 8 bits of the running accumulator.
            result[pos] = (byte) accumulator;
            if (pos == length) {
                // The String(byte[], int hibyte) constructor with hibyte 0 turns each byte into
                // the char with value 0 to 255, without any charset decoding.
                return new String(result, 0);
            }
            offset += 1;
            accumulator = -encodedBytes[offset] + accumulator;
            pos++;
        }
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so any Throwable leaves here unchanged. The
        // RuntimeException return type only lets callers write throw sneakyThrow(...) so the
        // compiler sees the path end.
        throw (T) thrown;
    }
}
