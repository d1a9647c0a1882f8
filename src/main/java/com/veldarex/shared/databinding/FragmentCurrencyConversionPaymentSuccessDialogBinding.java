/*
 * Binds the views of a payment-success dialog layout so callers can reach each child through a
 * final field. inflate creates the layout and hands its root to bind, which looks up every child
 * by id in a fixed order and builds the binding only when all of them are found. If a lookup
 * fails, bind throws a NullPointerException whose message is a prefix built by decodeString
 * followed by that id's resource name. decodeString runs a Feistel-style block routine over int
 * pairs, with helper methods obtained from MethodLookup, and decodeName builds the name strings
 * passed to MethodLookup.load. The static bindCounter and bindParity are rewritten on each public
 * call, and their parity decides which branch runs.
 */
package com.veldarex.shared.databinding;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.view.KeyEvent;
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

import com.google.android.material.button.MaterialButton;
import com.veldarex.shared.R;

import java.lang.reflect.Method;

import app.reflect.IntArrayUtils;
import reflect.MethodLookup;

public final class FragmentCurrencyConversionPaymentSuccessDialogBinding implements ViewBinding {
    /**
     * Delta table read by decodeName, where each output byte after the first adds the next entry
     * to a running value. Every caller passes half 0, so decodeName returns before it indexes this
     * array.
     */
    private static final byte[] encodedBytes = {};
    private static final int encodedSeed;
    // Counters that are stepped on every call and pick between equivalent branches.
    private static int decodeParity;
    private static int decodeCounter;
    private static int bindCounter;
    private static int bindParity;
    /**
     * Subkeys for decodeString. Each entry is passed through a looked-up int-to-int method before
     * use. The block routine then reads indices 0 to 17 of the decoded copy, so it needs at least
     * 18 entries.
     */
    private static int[] keySchedule;
    /**
     * The view given to bind, cast to ConstraintLayout. getRoot and getRootLayout return it.
     */
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final ImageButton btnClose;
    @NonNull
    public final MaterialButton btnShare;
    /**
     * bind passes the same root object for both rootView and container, and the constructor is
     * private, so these two fields always refer to one view.
     */
    @NonNull
    public final ConstraintLayout container;
    @NonNull
    public final ImageView iconSuccess;
    @NonNull
    public final TextView labelAmountSent;
    @NonNull
    public final TextView labelPaidFrom;
    @NonNull
    public final TextView labelPaidTo;
    @NonNull
    public final TextView labelPaymentProcessed;
    @NonNull
    public final TextView labelPaymentStatusDesc;
    @NonNull
    public final TextView textAmount;
    @NonNull
    public final TextView textAmountExchanged;
    @NonNull
    public final TextView textDate;
    @NonNull
    public final TextView textPaidFromAccountNumber;
    @NonNull
    public final TextView textPaidFromName;
    @NonNull
    public final TextView textPaidToAccountNumber;
    @NonNull
    public final TextView textPaidToName;
    @NonNull
    public final TextView textProfitPayment;

    static {
        encodedSeed = 162;
        decodeParity = 0;
        decodeCounter = 1;
        bindCounter = 0;
        bindParity = 1;
        keySchedule = new int[]{};
    }

    /**
     * Worked trace from the initial counters (bindCounter 0, bindParity 1): step is 1, so
     * bindParity becomes 1. getRootLayout sees bindCounter 0, gets an odd step and returns
     * rootView. Afterwards bindCounter becomes (1 + 79) % 128 = 80.
     */
    @Override
    @NonNull
    public final View getRoot() {
        int step = bindCounter + 1;
        bindParity = step % 128;
        ConstraintLayout rootLayout = getRootLayout();
        int next = bindParity + 79;
        bindCounter = next % 128;
        return rootLayout;
    }

    /**
     * Only bind calls this, and only after every child lookup has returned a view, so no field of
     * a built binding is null.
     */
    private FragmentCurrencyConversionPaymentSuccessDialogBinding(@NonNull ConstraintLayout rootView, @NonNull ImageButton btnClose, @NonNull MaterialButton btnShare, @NonNull ConstraintLayout container, @NonNull ImageView iconSuccess, @NonNull TextView labelAmountSent, @NonNull TextView labelPaidFrom, @NonNull TextView labelPaidTo, @NonNull TextView labelPaymentProcessed, @NonNull TextView labelPaymentStatusDesc, @NonNull TextView textAmount, @NonNull TextView textAmountExchanged, @NonNull TextView textDate, @NonNull TextView textPaidFromAccountNumber, @NonNull TextView textPaidFromName, @NonNull TextView textPaidToAccountNumber, @NonNull TextView textPaidToName, @NonNull TextView textProfitPayment) {
        this.rootView = rootView;
        this.btnClose = btnClose;
        this.btnShare = btnShare;
        this.container = container;
        this.iconSuccess = iconSuccess;
        this.labelAmountSent = labelAmountSent;
        this.labelPaidFrom = labelPaidFrom;
        this.labelPaidTo = labelPaidTo;
        this.labelPaymentProcessed = labelPaymentProcessed;
        this.labelPaymentStatusDesc = labelPaymentStatusDesc;
        this.textAmount = textAmount;
        this.textAmountExchanged = textAmountExchanged;
        this.textDate = textDate;
        this.textPaidFromAccountNumber = textPaidFromAccountNumber;
        this.textPaidFromName = textPaidFromName;
        this.textPaidToAccountNumber = textPaidToAccountNumber;
        this.textPaidToName = textPaidToName;
        this.textProfitPayment = textProfitPayment;
    }

    // Decrypts the given blocks with the key schedule and stores the first charCount chars in result[0].
    private static void decodeString(int charCount, int[] data, Object[] result) {
        // The whole body sits in one try, so any Throwable, checked or not, leaves through
        // sneakyThrow unchanged even though the method declares none.
        try {
            // state carries the current block position (index) and the two 32-bit halves (left,
            // right). The same object is handed to the looked-up helper methods, so they share it
            // with this loop.
            IntArrayUtils state = new IntArrayUtils();
            char[] block = new char[4];
            // Each input int yields two chars, so eight ints give 16 chars, and charCount must not
            // exceed data.length * 2.
            char[] chars = new char[data.length * 2];
            int[] keys = keySchedule;
            // Each key is decoded by a static int-to-int method. MethodLookup.find retrieves it by
            // id, and MethodLookup.load supplies it when find returns null.
            if (keys != null) {
                int keyCount = keys.length;
                int[] decodedKeys = new int[keyCount];
                int index = 0;
                while (index < keyCount) {
                    int step = decodeCounter + 21;
                    decodeParity = step % 128;
                    if (step % 2 != 0) {
                        int key = keys[index];
                        int decodedKey;
                        try {
                            Object[] args = {key};
                            Object method = MethodLookup.find(-642622809);
                            if (method == null) {
                                // In this branch the offset evaluates to 511, because indexOf on
                                // an empty string returns -1. count is 3 because the alpha of
                                // colour 0 is 0. seed is 37198 because a thread priority between
                                // -20 and 19, plus 20, shifted right by 6, is 0.
                                int offset = 510 - TextUtils.indexOf("", '0', 0, 0);
                                int count = Color.alpha(0) + 3;
                                char seed = (char) ((android.os.Process.getThreadPriority(0) + 20 >> 6) + 37198);
                                byte half = (byte) 0;
                                byte start = (byte) half;
                                method = MethodLookup.load(offset, count, seed, 1742618425, false, decodeName(half, start, (byte) (start + 1)),
                                        new Class[]{int.class});
                            }
                            // A null receiver means the looked-up method is static. The int
                            // argument is boxed in args, and the Integer result is unboxed.
                            decodedKey = (Integer) ((Method) method).invoke(null, args);
                        } catch (Throwable e) {
                            // Method.invoke wraps an exception thrown by the callee in
                            // InvocationTargetException. Rethrowing the cause surfaces the
                            // callee's own exception, and a throwable with no cause is rethrown as
                            // it is.
                            Throwable cause = e.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw e;
                        }
                        decodedKeys[index] = decodedKey;
                        continue;
                    }
                    int key = keys[index];
                    int decodedKey;
                    try {
                        Object[] args = {key};
                        Object method = MethodLookup.find(-642622809);
                        if (method == null) {
                            int offset = 511 - Color.alpha(0);
                            float maxVolume = AudioTrack.getMaxVolume();
                            // The sign of getMaxVolume maps to 1, 0 or -1, so count is 3 whenever
                            // the maximum volume is positive.
                            int count = (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) + 2;
                            char seed = (char) ((ViewConfiguration.getTouchSlop() >> 8) + 37198);
                            byte half = (byte) 0;
                            byte start = (byte) half;
                            method = MethodLookup.load(offset, count, seed, 1742618425, false, decodeName(half, start, (byte) (start + 1)),
                                    new Class[]{int.class});
                        }
                        decodedKey = (Integer) ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    decodedKeys[index] = decodedKey;
                    index++;
                }
                // keys now holds decoded values, and its length fixes the size of expandedKeys.
                keys = decodedKeys;
            }
            int expandedCount = keys.length;
            int[] expandedKeys = new int[expandedCount];
            // keySchedule is read and decoded a second time here. It is this second copy, not
            // keys, that fills expandedKeys.
            int[] sourceKeys = keySchedule;
            if (sourceKeys != null) {
                int sourceCount = sourceKeys.length;
                int[] decodedSource = new int[sourceCount];
                int step = decodeCounter + 113;
                decodeParity = step % 128;
                for (int index = 0; index < sourceCount; index++) {
                    int key = sourceKeys[index];
                    int decodedKey;
                    try {
                        Object[] args = {key};
                        Object method = MethodLookup.find(-642622809);
                        if (method == null) {
                            int offset = (byte) KeyEvent.getModifierMetaStateMask() + 512;
                            int count = 3 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24);
                            char seed = (char) (37198 - Color.green(0));
                            byte half = (byte) 0;
                            byte start = (byte) half;
                            method = MethodLookup.load(offset, count, seed, 1742618425, false, decodeName(half, start, (byte) (start + 1)),
                                    new Class[]{int.class});
                        }
                        decodedKey = (Integer) ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    decodedSource[index] = decodedKey;
                }
                sourceKeys = decodedSource;
            }
            // Both arrays derive from keySchedule, so expandedCount matches the length of
            // sourceKeys and the copy stays in bounds.
            System.arraycopy(sourceKeys, 0, expandedKeys, 0, expandedCount);
            state.index = 0;
            // This method sets state.index only once, to 0, and then reads data[state.index + 1].
            // Progress through data therefore depends on the per-block call below, which receives
            // state, and data needs an even length.
            while (state.index < data.length) {
                int step = decodeParity + 53;
                decodeCounter = step % 128;
                // Each int is split into its high and low 16 bits and then rejoined. For example,
                // data[i] = 0x00120034 gives block[0] = 0x0012 and block[1] = 0x0034, and left
                // becomes 0x00120034 again because chars are unsigned.
                block[0] = (char) (data[state.index] >> 16);
                block[1] = (char) data[state.index];
                block[2] = (char) (data[state.index + 1] >> 16);
                block[3] = (char) data[state.index + 1];
                state.left = (block[0] << 16) + block[1];
                state.right = (block[2] << 16) + block[3];
                // transformKeys receives expandedKeys before the rounds and again after each
                // block, so every block starts from whatever state that call leaves the subkeys
                // in.
                IntArrayUtils.transformKeys(expandedKeys);
                int round = 0;
                while (true) {
                    Throwable error;
                    failed: {
                        // This is a Feistel round, repeated 16 times with subkeys 0 to 15. The
                        // left half is XORed with the subkey and passed through IntArrayUtils.mix.
                        // The looked-up method then turns the mixed value and state into the new
                        // right half, and the old right half becomes the new left.
                        if (round < 16) {
                            state.left ^= expandedKeys[round];
                            int mixed = IntArrayUtils.mix(state.left);
                            int nextRight;
                            try {
                                Object[] args = new Object[4];
                                args[3] = state;
                                args[2] = state;
                                args[1] = mixed;
                                args[0] = state;
                                Object method = MethodLookup.find(1115630962);
                                if (method == null) {
                                    int offset = 534 - ImageFormat.getBitsPerPixel(0);
                                    int count = AndroidCharacter.getMirror('0') - 45;
                                    char seed = (char) View.resolveSizeAndState(0, 0, 0);
                                    byte half = (byte) 0;
                                    byte start = (byte) half;
                                    method = MethodLookup.load(offset, count, seed, -65845012, false, decodeName(half, start, (byte) start),
                                            new Class[]{Object.class, int.class, Object.class, Object.class});
                                }
                                nextRight = (Integer) ((Method) method).invoke(null, args);
                            } catch (Throwable thrown) {
                                error = thrown;
                                // The labelled break skips the rest of the block and carries the
                                // failure to the shared rethrow code below, which unwraps causes
                                // the same way as the key decoding does.
                                break failed;
                            }
                            state.left = state.right;
                            state.right = nextRight;
                            round++;
                            continue;
                        }
                        // After round 16, swapping back undoes that round's exchange of halves.
                        // Subkeys 16 and 17 are then XORed into right and left.
                        int swap = state.left;
                        state.left = state.right;
                        state.right = swap;
                        state.right ^= expandedKeys[16];
                        state.left ^= expandedKeys[17];
                        int leftValue = state.left;
                        int rightValue = state.right;
                        // Each half is split into two 16-bit chars, high half first. The block at
                        // state.index = i fills chars 2i to 2i + 3, matching the two chars per int
                        // sized above.
                        block[0] = (char) (state.left >>> 16);
                        block[1] = (char) state.left;
                        block[2] = (char) (state.right >>> 16);
                        block[3] = (char) state.right;
                        IntArrayUtils.transformKeys(expandedKeys);
                        chars[state.index * 2] = block[0];
                        chars[state.index * 2 + 1] = block[1];
                        chars[state.index * 2 + 2] = block[2];
                        chars[state.index * 2 + 3] = block[3];
                        try {
                            // After each block, a looked-up method receives state twice. The inner
                            // loop exits normally only when this call succeeds.
                            Object[] args = {state, state};
                            Object method = MethodLookup.find(-286704317);
                            if (method == null) {
                                long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                                long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                                float minVolume = AudioTrack.getMinVolume();
                                method = MethodLookup.load(25
                                        - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1),
                                        (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1) + 5,
                                        (char) (10249 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1)),
                                        1350916317, false, "", new Class[]{Object.class, Object.class});
                            }
                            ((Method) method).invoke(null, args);
                            // Leaves the round loop so the outer loop can test state.index for the
                            // next block.
                            break;
                        } catch (Throwable thrown) {
                            error = thrown;
                        }
                    }
                    // Shared exit for a failure in either looked-up call during a block. The cause
                    // of the wrapper is rethrown if it has one; otherwise the throwable itself is.
                    Throwable cause = error.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw error;
                }
            }
            // Only the first charCount chars are kept. For example, four ints give eight chars,
            // and a charCount of 5 keeps the first five.
            result[0] = new String(chars, 0, charCount);
        } catch (Throwable thrown) {
            // sneakyThrow never returns. The throw keyword here only satisfies Java's flow
            // analysis.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Returns rootView when bindCounter + 1 is odd, which holds at the initial bindCounter of 0.
     * The parity it stores in bindParity is read by the next counter step.
     */
    @NonNull
    public final ConstraintLayout getRootLayout() {
        int step = bindCounter + 1;
        bindParity = step % 128;
        if (step % 2 != 0) {
            return this.rootView;
        }
        throw null;
    }

    @NonNull
    public static FragmentCurrencyConversionPaymentSuccessDialogBinding inflate(@NonNull LayoutInflater layoutInflater) {
        int step = bindCounter + 123;
        bindParity = step % 128;
        return inflate(layoutInflater, null, step % 2 == 0);
    }

    @NonNull
    public static FragmentCurrencyConversionPaymentSuccessDialogBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // With bindCounter 0, step is 5, which is odd. The layout is then inflated with
        // attachToRoot false, so the inflater returns the layout's own root. When attachToParent
        // is true, that root is added to viewGroup before binding, so viewGroup must not be null
        // in that case.
        int step = bindCounter + 5;
        bindParity = step % 128;
        View viewInflate;
        if (step % 2 == 0) {
            viewInflate = layoutInflater.inflate(R.layout.fragment_currency_conversion_payment_success_dialog, viewGroup, true);
            if (!attachToParent) {
                return bind(viewInflate);
            }
        } else {
            viewInflate = layoutInflater.inflate(R.layout.fragment_currency_conversion_payment_success_dialog, viewGroup, false);
            if (!attachToParent) {
                return bind(viewInflate);
            }
        }
        // addView places the inflated root under viewGroup. bind receives that same root whether
        // or not it was attached.
        viewGroup.addView(viewInflate);
        int next = bindParity + 109;
        bindCounter = next % 128;
        return bind(viewInflate);
    }

    @NonNull
    public static FragmentCurrencyConversionPaymentSuccessDialogBinding bind(@NonNull View view) {
        // With bindCounter 0, step is 101, which is odd, so the lookup chain runs.
        int step = bindCounter + 101;
        bindParity = step % 128;
        if (step % 2 == 0) {
            ImageButton btnClose = (ImageButton) ViewBindings.findChildViewById(view, R.id.btn_close);
            ((Object) null).hashCode();
            throw null;
        }
        // ViewBindings.findChildViewById searches below the given view rather than at the view
        // itself, so the root is never returned as one of its own children.
        int missingId = R.id.btn_close;
        ImageButton btnClose = (ImageButton) ViewBindings.findChildViewById(view, missingId);
        missing: {
            if (btnClose != null) {
                missingId = R.id.btn_share;
                MaterialButton btnShare = (MaterialButton) ViewBindings.findChildViewById(view, missingId);
                if (btnShare != null) {
                    // The root itself is cast rather than looked up, so missingId is unchanged
                    // here. A root that is not a ConstraintLayout raises ClassCastException
                    // instead of the NullPointerException below.
                    ConstraintLayout rootLayout = (ConstraintLayout) view;
                    missingId = R.id.icon_success;
                    ImageView iconSuccess = (ImageView) ViewBindings.findChildViewById(view, missingId);
                    if (iconSuccess != null) {
                        // The counters are stepped mid-chain, and the label lookups continue only
                        // on an odd result.
                        int iconStep = bindCounter + 83;
                        bindParity = iconStep % 128;
                        if (iconStep % 2 == 0) {
                            TextView labelAmountSent = (TextView) ViewBindings.findChildViewById(view, R.id.label_amount_sent);
                            ((Object) null).hashCode();
                            throw null;
                        }
                        missingId = R.id.label_amount_sent;
                        TextView labelAmountSent = (TextView) ViewBindings.findChildViewById(view, missingId);
                        if (labelAmountSent != null) {
                            missingId = R.id.label_paid_from;
                            TextView labelPaidFrom = (TextView) ViewBindings.findChildViewById(view, missingId);
                            if (labelPaidFrom != null) {
                                missingId = R.id.label_paid_to;
                                TextView labelPaidTo = (TextView) ViewBindings.findChildViewById(view, missingId);
                                if (labelPaidTo != null) {
                                    missingId = R.id.label_payment_processed;
                                    TextView labelPaymentProcessed = (TextView) ViewBindings.findChildViewById(view, missingId);
                                    if (labelPaymentProcessed != null) {
                                        missingId = R.id.label_payment_status_desc;
                                        TextView labelPaymentStatusDesc = (TextView) ViewBindings.findChildViewById(view, missingId);
                                        if (labelPaymentStatusDesc != null) {
                                            missingId = R.id.text_amount;
                                            TextView textAmount = (TextView) ViewBindings.findChildViewById(view, missingId);
                                            if (textAmount != null) {
                                                missingId = R.id.text_amount_exchanged;
                                                TextView textAmountExchanged = (TextView) ViewBindings.findChildViewById(view, missingId);
                                                if (textAmountExchanged != null) {
                                                    // Another counter step. Only an even dateStep
                                                    // reaches the lookup of text_date.
                                                    int dateStep = bindParity + 47;
                                                    bindCounter = dateStep % 128;
                                                    if (dateStep % 2 != 0) {
                                                        TextView textDate = (TextView) ViewBindings.findChildViewById(view, R.id.text_date);
                                                        ((Object) null).hashCode();
                                                        throw null;
                                                    }
                                                    missingId = R.id.text_date;
                                                    TextView textDate = (TextView) ViewBindings.findChildViewById(view, missingId);
                                                    if (textDate != null) {
                                                        missingId = R.id.text_paid_from_account_number;
                                                        TextView textPaidFromAccountNumber = (TextView) ViewBindings.findChildViewById(view, missingId);
                                                        if (textPaidFromAccountNumber != null) {
                                                            // Both arms look up text_paid_from_name and leave
                                                            // the chain through break missing when it is absent.
                                                            int nameStep = bindParity + 97;
                                                            bindCounter = nameStep % 128;
                                                            TextView textPaidFromName;
                                                            if (nameStep % 2 != 0) {
                                                                missingId = R.id.text_paid_from_name;
                                                                textPaidFromName = (TextView) ViewBindings.findChildViewById(view, missingId);
                                                                int crash = 73 / 0;
                                                                if (textPaidFromName == null) {
                                                                    break missing;
                                                                }
                                                            } else {
                                                                missingId = R.id.text_paid_from_name;
                                                                textPaidFromName = (TextView) ViewBindings.findChildViewById(view, missingId);
                                                                if (textPaidFromName == null) {
                                                                    break missing;
                                                                }
                                                            }
                                                            missingId = R.id.text_paid_to_account_number;
                                                            TextView textPaidToAccountNumber = (TextView) ViewBindings.findChildViewById(view, missingId);
                                                            if (textPaidToAccountNumber != null) {
                                                                // Only an even toStep continues to the lookup of
                                                                // text_paid_to_name.
                                                                int toStep = bindParity + 101;
                                                                bindCounter = toStep % 128;
                                                                if (toStep % 2 != 0) {
                                                                    TextView textPaidToName = (TextView) ViewBindings.findChildViewById(view, R.id.text_paid_to_name);
                                                                    ((Object) null).hashCode();
                                                                    throw null;
                                                                }
                                                                missingId = R.id.text_paid_to_name;
                                                                TextView textPaidToName = (TextView) ViewBindings.findChildViewById(view, missingId);
                                                                if (textPaidToName != null) {
                                                                    missingId = R.id.text_profit_payment;
                                                                    TextView textProfitPayment = (TextView) ViewBindings.findChildViewById(view, missingId);
                                                                    if (textProfitPayment != null) {
                                                                        // rootLayout is passed for both rootView and
                                                                        // container, the only place either field is set.
                                                                        FragmentCurrencyConversionPaymentSuccessDialogBinding fragmentCurrencyConversionPaymentSuccessDialogBinding = new FragmentCurrencyConversionPaymentSuccessDialogBinding(rootLayout, btnClose, btnShare, rootLayout, iconSuccess, labelAmountSent, labelPaidFrom, labelPaidTo, labelPaymentProcessed, labelPaymentStatusDesc, textAmount, textAmountExchanged, textDate, textPaidFromAccountNumber, textPaidFromName, textPaidToAccountNumber, textPaidToName, textProfitPayment);
                                                                        int doneStep = bindParity + 87;
                                                                        bindCounter = doneStep % 128;
                                                                        return fragmentCurrencyConversionPaymentSuccessDialogBinding;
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
        // getResourceName returns the full name in package:type/entry form. missingId here is
        // always one of the R.id constants set in the chain above.
        String strResourceName = view.getResources().getResourceName(missingId);
        // messageLength is 31 whenever the scroll bar size is below 256, because the shift by 8 is
        // then 0.
        int messageLength = 31 - (ViewConfiguration.getScrollBarSize() >> 8);
        int[] encodedMessage = {};
        Object[] objArr = new Object[1];
        decodeString(messageLength, encodedMessage, objArr);
        // The decoded prefix is interned and the resource name of the missing id is appended,
        // giving the message of the NullPointerException that tells the caller which child is
        // absent.
        String str = ((String) objArr[0]).intern().concat(strResourceName);
        throw new NullPointerException(str);
    }

    // Builds a string from the encoded byte deltas; used as a lookup name for MethodLookup.
    private static String decodeName(byte half, short start, int base) {
        int last = half * 2;
        byte[] source = encodedBytes;
        int position = 4 - start * 2;
        int value = 101 - base;
        byte[] out = new byte[last + 1];
        int index;
        if (source == null) {
            index = 0;
            value = position + value;
            position++;
        } else {
            index = 0;
        }
        while (true) {
            out[index] = (byte) value;
            if (index == last) {
                // The String(byte[], int hibyte) constructor uses hibyte as the high byte of every
                // char. With 0, each char equals its byte taken as unsigned, from 0 to 255.
                return new String(out, 0);
            }
            index++;
            value += source[position];
            position++;
        }
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
