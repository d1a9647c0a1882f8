/*
 * Builds a typed view holder for the credit card payment success dialog layout. The inflate
 * overloads inflate the layout and pass the root to bind, which finds each child by id and builds
 * the holder only when every lookup succeeds. If a child is missing, bind throws a
 * NullPointerException whose message ends with that view's resource name, with a prefix produced
 * by decodeString. Most methods also update the static counters, each derived from another counter
 * and reduced modulo 128, so the values depend on earlier calls.
 */
package app.com.brd.databinding;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.text.AndroidCharacter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.com.brd.R;

import reflect.MethodLookup;
import app.reflect.PairHolder;

import com.google.android.material.button.MaterialButton;

import java.lang.reflect.Method;

/**
 * Instances are made only by bind, so every public field refers to a view inside the one layout
 * tree held by rootView.
 */
public final class FragmentCreditCardSuccessDialogBinding implements ViewBinding {
    @NonNull
    public final ImageButton btnClose;

    @NonNull
    public final MaterialButton btnDone;

    /**
     * Not a child lookup: bind stores the root view itself here, so container and rootView are the
     * same object.
     */
    @NonNull
    public final ConstraintLayout container;

    @NonNull
    public final ImageView iconSuccess;

    @NonNull
    public final TextView labelAmountSent;

    @NonNull
    public final TextView labelPaidTo;

    @NonNull
    public final TextView labelPaymentProcessed;

    @NonNull
    public final TextView labelPaymentStatusDesc;

    @NonNull
    public final TextView textAmount;

    @NonNull
    public final TextView textPaidFromName;

    @NonNull
    public final TextView textPaidToAccountNumber;

    @NonNull
    public final TextView textSubmittedOn;

    @NonNull
    public final TextView textTrackingNumber;

    /**
     * Returned by both getRoot and getRootLayout; the constructor is its only writer.
     */
    @NonNull
    private final ConstraintLayout rootView;

    private FragmentCreditCardSuccessDialogBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageButton btnClose, @NonNull MaterialButton btnDone,
            @NonNull ConstraintLayout container, @NonNull ImageView iconSuccess,
            @NonNull TextView labelAmountSent, @NonNull TextView labelPaidTo,
            @NonNull TextView labelPaymentProcessed, @NonNull TextView labelPaymentStatusDesc,
            @NonNull TextView textAmount, @NonNull TextView textPaidFromName,
            @NonNull TextView textPaidToAccountNumber, @NonNull TextView textSubmittedOn,
            @NonNull TextView textTrackingNumber) {
        this.rootView = rootView;
        this.btnClose = btnClose;
        this.btnDone = btnDone;
        this.container = container;
        this.iconSuccess = iconSuccess;
        this.labelAmountSent = labelAmountSent;
        this.labelPaidTo = labelPaidTo;
        this.labelPaymentProcessed = labelPaymentProcessed;
        this.labelPaymentStatusDesc = labelPaymentStatusDesc;
        this.textAmount = textAmount;
        this.textPaidFromName = textPaidFromName;
        this.textPaidToAccountNumber = textPaidToAccountNumber;
        this.textSubmittedOn = textSubmittedOn;
        this.textTrackingNumber = textTrackingNumber;
    }

    /**
     * Gets the root by delegating to getRootLayout, while writing altCounterD from altCounterC
     * plus a constant modulo 128. For example, altCounterC of 0 gives 109 and then 77.
     */
    @Override
    @NonNull
    public final View getRoot() {
        int counter = altCounterC + 109;
        altCounterD = counter % 128;
        if (counter % 2 == 0) {
            getRootLayout();
            ((Object) null).hashCode();
            throw null;
        }
        ConstraintLayout root = getRootLayout();
        int counter2 = altCounterC + 77;
        altCounterD = counter2 % 128;
        return root;
    }

    /**
     * Returns the rootView field and writes altCounterC from the value of altCounterD read on
     * entry. For example, altCounterD of 1 yields 106 and then 102.
     */
    @NonNull
    public final ConstraintLayout getRootLayout() {
        int previous = altCounterD;
        int counter = previous + 105;
        altCounterC = counter % 128;
        ConstraintLayout root = this.rootView;
        int counter2 = previous + 101;
        altCounterC = counter2 % 128;
        if (counter2 % 2 != 0) {
            int crash = 67 / 0;
        }
        return root;
    }

    /**
     * Delegates to the three-argument overload with a null parent, so the inflated root gets no
     * layout params from a container.
     */
    @NonNull
    public static FragmentCreditCardSuccessDialogBinding inflate(@NonNull LayoutInflater inflater) {
        int counter = altCounterC + 113;
        altCounterD = counter % 128;
        FragmentCreditCardSuccessDialogBinding binding = inflate(inflater, null, counter % 2 == 0);
        int counter2 = altCounterC + 27;
        altCounterD = counter2 % 128;
        if (counter2 % 2 == 0) {
            throw null;
        }
        return binding;
    }

    /**
     * Precondition: parent must be non-null when attachToParent is true, because it is then
     * dereferenced to add the root.
     */
    @NonNull
    public static FragmentCreditCardSuccessDialogBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        int counter = altCounterC + 55;
        altCounterD = counter % 128;
        // Passing false keeps the inflater from attaching, while a non-null parent still supplies
        // layout params. Attaching is done explicitly just below, so it happens once and before
        // binding.
        final View root = inflater.inflate(R.layout.fragment_credit_card_success_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
            int counter2 = altCounterD + 85;
            altCounterC = counter2 % 128;
        }
        // Binding runs after the optional attach, so the binding refers to the same views that
        // were added to the parent.
        FragmentCreditCardSuccessDialogBinding binding = bind(root);
        int counter3 = altCounterC + 85;
        altCounterD = counter3 % 128;
        if (counter3 % 2 == 0) {
            throw null;
        }
        return binding;
    }

    /**
     * Looks up each child in a fixed order and nests each next lookup inside the previous null
     * check, so the first missing view stops the search. The root must be a ConstraintLayout,
     * because it is cast to one and stored as both container and rootView.
     */
    @NonNull
    public static FragmentCreditCardSuccessDialogBinding bind(@NonNull View rootView) {
        // id always holds the id of the lookup being tried, so after an early exit it names the
        // first view that was not found.
        int id = R.id.btn_close;
        ImageButton btnClose = ViewBindings.findChildViewById(rootView, R.id.btn_close);
        if (btnClose != null) {
            int counter = altCounterD + 19;
            altCounterC = counter % 128;
            int parity = counter % 2;
            id = R.id.btn_done;
            if (parity != 0) {
                ViewBindings.findChildViewById(rootView, R.id.btn_done);
                ((Object) null).hashCode();
                throw null;
            }
            MaterialButton btnDone = ViewBindings.findChildViewById(rootView, R.id.btn_done);
            if (btnDone != null) {
                // The root itself is used as the container, so no id is tried for it and it can
                // never be the cause of the missing-view error.
                final ConstraintLayout container1 = (ConstraintLayout) rootView;

                id = R.id.icon_success;
                ImageView iconSuccess = ViewBindings.findChildViewById(rootView, R.id.icon_success);
                if (iconSuccess != null) {
                    id = R.id.label_amount_sent;
                    TextView labelAmountSent = ViewBindings.findChildViewById(rootView, R.id.label_amount_sent);
                    if (labelAmountSent != null) {
                        id = R.id.label_paid_to;
                        TextView labelPaidTo = ViewBindings.findChildViewById(rootView, R.id.label_paid_to);
                        if (labelPaidTo != null) {
                            id = R.id.label_payment_processed;
                            TextView labelPaymentProcessed = ViewBindings.findChildViewById(rootView, R.id.label_payment_processed);
                            if (labelPaymentProcessed != null) {
                                id = R.id.label_payment_status_desc;
                                TextView labelPaymentStatusDesc = ViewBindings.findChildViewById(rootView, R.id.label_payment_status_desc);
                                if (labelPaymentStatusDesc != null) {
                                    int counter2 = altCounterC + 101;
                                    altCounterD = counter2 % 128;
                                    int parity2 = counter2 % 2;
                                    id = R.id.text_amount;
                                    if (parity2 == 0) {
                                        ViewBindings.findChildViewById(rootView, R.id.text_amount);
                                        ((Object) null).hashCode();
                                        throw null;
                                    }
                                    TextView textAmount = ViewBindings.findChildViewById(rootView, R.id.text_amount);
                                    if (textAmount != null) {
                                        id = R.id.text_paid_from_name;
                                        TextView textPaidFromName = ViewBindings.findChildViewById(rootView, R.id.text_paid_from_name);
                                        if (textPaidFromName != null) {
                                            int counter3 = altCounterC + 7;
                                            altCounterD = counter3 % 128;
                                            id = R.id.text_paid_to_account_number;
                                            TextView textPaidToAccountNumber = ViewBindings.findChildViewById(rootView, R.id.text_paid_to_account_number);
                                            if (textPaidToAccountNumber != null) {
                                                int counter4 = altCounterD + 115;
                                                altCounterC = counter4 % 128;
                                                id = R.id.text_submitted_on;
                                                TextView textSubmittedOn = ViewBindings.findChildViewById(rootView, R.id.text_submitted_on);
                                                if (counter4 % 2 != 0) {
                                                    int crash = 52 / 0;
                                                }
                                                if (textSubmittedOn != null) {
                                                    id = R.id.text_tracking_number;
                                                    TextView textTrackingNumber = ViewBindings.findChildViewById(rootView, R.id.text_tracking_number);
                                                    if (textTrackingNumber != null) {
                                                        // Reached only when all lookups are non-null. The
                                                        // root is passed twice, as rootView and as
                                                        // container.
                                                        return new FragmentCreditCardSuccessDialogBinding((ConstraintLayout) rootView,
                                                                btnClose, btnDone, container1, iconSuccess, labelAmountSent,
                                                                labelPaidTo, labelPaymentProcessed, labelPaymentStatusDesc,
                                                                textAmount, textPaidFromName, textPaidToAccountNumber,
                                                                textSubmittedOn, textTrackingNumber);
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
        // getResourceName returns the full package:type/entry form of the first missing id, which
        // becomes the tail of the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        float scrollFriction = ViewConfiguration.getScrollFriction();
        // The seed depends only on the sign of the scroll friction: positive gives 32633, zero
        // gives 32634 and negative gives 32635.
        int seed = 32634 - (scrollFriction > 0.0f ? 1 : (scrollFriction == 0.0f ? 0 : -1));
        char[] encoded = new char[]{};
        Object[] result = new Object[1];
        // decodeString returns its text through result[0] instead of a return value, so the array
        // must have at least one slot.
        FragmentCreditCardSuccessDialogBinding.decodeString(seed, encoded, result);
        String string = ((String) result[0]).intern();
        // The message is the decoded prefix followed by the resource name. Callers see a
        // NullPointerException, not a null field.
        throw new NullPointerException(string.concat(missingId));
    }

    // Decodes an obfuscated string with helpers resolved through reflection.
    private static void decodeString(int seed, char[] encoded, Object[] result) {
        // Works in two passes over the same PairHolder. The first pass turns each input char into
        // a long through a reflectively invoked method and then applies an XOR mask. The second
        // pass narrows each long to a char and builds the string. Neither loop changes
        // pairHolder.index directly; the index advances only through the reflected call that
        // receives pairHolder.
        try {
            PairHolder pairHolder = new PairHolder();
            pairHolder.seed = seed;
            int length = encoded.length;
            long[] values = new long[length];
            pairHolder.index = 0;
            Throwable failure;
            while (true) {
                // The first pass is finished once the index reaches the input length. The index is
                // then reset to 0 so the second pass starts again from the first slot.
                if (pairHolder.index >= encoded.length) {
                    char[] chars = new char[length];
                    pairHolder.index = 0;
                    int counter = altCounterB + 113;
                    while (true) {
                        altCounterA = counter % 128;
                        // When every slot has been narrowed, the string is published in result[0]
                        // and the method returns normally; this is its only normal exit.
                        if (pairHolder.index >= encoded.length) {
                            result[0] = new String(chars);
                            return;
                        }
                        // The cast keeps only the low 16 bits of each long, so any higher bits
                        // left by the mask are dropped.
                        chars[pairHolder.index] = (char) (int) values[pairHolder.index];
                        try {
                            Object[] args = {pairHolder, pairHolder};
                            // Method objects are looked up by a numeric key first and resolved
                            // only on a cache miss, so repeated calls skip resolve.
                            Object method = MethodLookup.findCached(2115236661);
                            if (method == null) {
                                method = MethodLookup.resolve((ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 30,
                                        6 - Color.argb(0, 0, 0, 0), (char) (48 - AndroidCharacter.getMirror('0')),
                                        -1065380181, false, "", new Class[]{Object.class, Object.class});
                            }
                            ((Method) method).invoke(null, args);
                        } catch (Throwable throwable) {
                            failure = throwable;
                            break;
                        }
                        counter = altCounterB + 67;
                    }
                    break;
                }
                int counter = altCounterB + 23;
                altCounterA = counter % 128;
                // The position is captured before the reflected calls, so the value is stored in
                // the slot it was read from even though the later call moves the index.
                int position = pairHolder.index;
                char c = encoded[pairHolder.index];
                long value;
                try {
                    Object[] args = new Object[3];
                    args[2] = pairHolder;
                    args[1] = pairHolder;
                    args[0] = (int) c;
                    Object method = MethodLookup.findCached(-80743950);
                    if (method == null) {
                        method = MethodLookup.resolve(36 - (ViewConfiguration.getFadingEdgeLength() >> 16),
                                (android.os.Process.myPid() >> 22) + 6, (char) (36910 - View.resolveSize(0, 0)),
                                1162056812, false, "", new Class[]{int.class, Object.class, Object.class});
                    }
                    // The invoked method is static, since the receiver is null. Its boxed Long
                    // result is unboxed here, and a ClassCastException or NullPointerException
                    // would be caught below like any other failure.
                    value = (Long) ((Method) method).invoke(null, args);
                } catch (Throwable throwable) {
                    failure = throwable;
                    break;
                }
                // The mask combines the static xorKey with a fixed constant, so every character in
                // a call uses the same mask.
                values[position] = value ^ (xorKey ^ 0x2513b1a0286094e7L);
                try {
                    Object[] args = {pairHolder, pairHolder};
                    Object method = MethodLookup.findCached(2115236661);
                    if (method == null) {
                        method = MethodLookup.resolve(Color.blue(0) + 30, View.resolveSizeAndState(0, 0, 0) + 6,
                                (char) (-1 - ImageFormat.getBitsPerPixel(0)), -1065380181, false, "",
                                new Class[]{Object.class, Object.class});
                    }
                    ((Method) method).invoke(null, args);
                    // Starts the next first-pass iteration only if advancing the index succeeded;
                    // any failure falls through to the break below.
                    continue;
                } catch (Throwable throwable) {
                    failure = throwable;
                }
                break;
            }
            // A failure thrown inside an invoked method arrives wrapped in
            // InvocationTargetException, so its cause is rethrown when present, letting callers
            // see the original exception.
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable throwable) {
            // Every throwable, checked or not, leaves through rethrowUnchecked, so decodeString
            // needs no throws clause.
            throw rethrowUnchecked(throwable);
        }
    }

    // Throws any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        // The cast to T is erased at run time, so it never fails and the original throwable
        // propagates unchanged. The RuntimeException return type only lets callers write throw,
        // because this method never returns.
        throw (T) thrown;
    }

    // Counters driving the obfuscated control flow.
    private static int altCounterA = 1;

    /**
     * Only read, by decodeString, as the base for the values written to altCounterA; no shown code
     * assigns it.
     */
    private static int altCounterB;

    /**
     * Written by getRootLayout, inflate and bind, each time from altCounterD plus a constant.
     * Because both counters start non-negative, the modulo keeps them in 0 to 127.
     */
    private static int altCounterC;

    /**
     * Starts at 1 and is written from altCounterC plus a constant modulo 128 by getRoot, both
     * inflate overloads and bind.
     */
    private static int altCounterD = 1;

    /**
     * Not reassigned in the shown code. decodeString XORs it with a fixed constant to form the
     * per-character mask.
     */
    private static long xorKey = -5190783683988899625L;

}
