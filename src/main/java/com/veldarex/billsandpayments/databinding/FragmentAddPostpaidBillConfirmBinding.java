/*
 * Binds the postpaid bill confirm layout: inflate builds the view tree and passes it to bind,
 * which finds the review and continue-button includes by id and wraps each in its own binding
 * before creating the instance. If either include is absent, bind builds an error text through
 * decodeString and throws a NullPointerException ending in the missing id's resource name.
 * decodeString works on pairs of chars over sixteen rounds, calling methods resolved through
 * MethodLookup with names from decodeName, and routes every failure through rethrow. The four
 * static char fields are inputs read on every round.
 */
package com.veldarex.billsandpayments.databinding;

import android.media.AudioTrack;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.veldarex.billsandpayments.R;
import com.veldarex.shared.databinding.ComponentContinueButtonBinding;
import com.veldarex.shared.databinding.ComponentReviewLayoutBinding;

import java.lang.reflect.Method;

import app.reflect.CounterHolder;
import app.reflect.MethodLookup;

/**
 * Layout bindings for fragment_add_postpaid_bill_confirm.
 */
public final class FragmentAddPostpaidBillConfirmBinding implements ViewBinding {
    /**
     * Source bytes for decodeName; a call with count 0 returns before reading any of them.
     */
    private static final byte[] NAME_DATA = {};
    /**
     * These masks and keys are non-final statics, read afresh on each round of decodeString.
     */
    private static char secondRoundMask = '\u205d';
    private static char secondRoundKey = '\udbc9';
    private static char firstRoundMask = '\u8b7a';
    private static char firstRoundKey = '\u8505';

    private final ConstraintLayout rootView;

    /**
     * Public so callers can reach the included review layout's own views.
     */
    public final ComponentReviewLayoutBinding includeComponentReview;

    public final ComponentContinueButtonBinding includeContinue;

    private FragmentAddPostpaidBillConfirmBinding(ConstraintLayout rootView,
            ComponentReviewLayoutBinding includeComponentReview,
            ComponentContinueButtonBinding includeContinue) {
        this.rootView = rootView;
        this.includeComponentReview = includeComponentReview;
        this.includeContinue = includeContinue;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static FragmentAddPostpaidBillConfirmBinding inflate(LayoutInflater inflater) {
        // Uses no parent, so the root is never attached and gets no parent layout params.
        return inflate(inflater, null, false);
    }

    public static FragmentAddPostpaidBillConfirmBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // Inflates with attachToRoot false so the root is added at most once, by the branch below.
        View root = inflater.inflate(R.layout.fragment_add_postpaid_bill_confirm, parent, false);
        if (attachToParent) {
            // The parent must be non-null whenever attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentAddPostpaidBillConfirmBinding bind(View rootView) {
        int id;
        // Both lookups are nested, so any miss reaches the break with id still holding the id that
        // failed; for example, if only include_continue is absent, id ends as
        // R.id.include_continue and that name is reported.
        missingId: {
            id = R.id.include_component_review;
            View includeComponentReview = ViewBindings.findChildViewById(rootView, id);
            if (includeComponentReview != null) {
                ComponentReviewLayoutBinding binding_includeComponentReview = ComponentReviewLayoutBinding.bind(includeComponentReview);
                id = R.id.include_continue;
                View includeContinue = ViewBindings.findChildViewById(rootView, id);
                if (includeContinue != null) {
                    ComponentContinueButtonBinding binding_includeContinue = ComponentContinueButtonBinding.bind(includeContinue);
                    // The cast expects the layout root to be a ConstraintLayout; any other root
                    // type throws ClassCastException.
                    return new FragmentAddPostpaidBillConfirmBinding((ConstraintLayout) rootView, binding_includeComponentReview, binding_includeContinue);
                }
            }
            break missingId;
        }
        // getResourceName throws Resources.NotFoundException if id is not a known resource.
        String missingId = rootView.getResources().getResourceName(id);
        // For any thread id below 2^22 the shift yields 0, so the length is 31.
        int messageLength = 31 - (android.os.Process.myTid() >> 22);
        char[] encodedMessage = {};
        Object[] message = new Object[1];
        decodeString(messageLength, encodedMessage, message);
        // The decoded prefix is interned and the resource name is appended to it.
        throw new NullPointerException(((String) message[0]).intern().concat(missingId));
    }

    /**
     * Deciphers the encoded chars two at a time (16 rounds per pair, each round resolved
     * reflectively) and stores the first {@code length} chars as a string in {@code out[0]}.
     */
    private static void decodeString(int length, char[] encoded, Object[] out) {
        try {
            CounterHolder cursor = new CounterHolder();
            // Output has the same size as the input; only the first length chars become the
            // string.
            char[] decoded = new char[encoded.length];
            cursor.index = 0;
            char[] pair = new char[2];
            // Each pass reads encoded[i] and encoded[i + 1], so the input must hold an even number
            // of chars.
            while (cursor.index < encoded.length) {
                pair[0] = encoded[cursor.index];
                pair[1] = encoded[cursor.index + 1];
                // sum falls by 40503 each round, so after the first round it is 17721 and later
                // rounds go negative as plain int arithmetic.
                int sum = 58224;
                for (int round = 0; round < 16; round++) {
                    char right = pair[1];
                    char left = pair[0];
                    // Since + binds tighter than ^, this is (left + sum) XOR ((left << 4) + the
                    // low 16 bits of the masked constant).
                    int mixed = left + sum ^ (left << 4) + (char) (int) (firstRoundMask ^ 0x6ca76092893fc2dL);
                    int shifted = left >>> 5;
                    char key = firstRoundKey;
                    char newRight;
                    try {
                        Object[] args = {(int) right, mixed, shifted, (int) key};
                        // Both halves use the same cache key and ask for a method taking four
                        // ints.
                        Object method = MethodLookup.getCached(-1840227751);
                        if (method == null) {
                            int first = 392 - (ViewConfiguration.getMinimumFlingVelocity() >> 16);
                            float minVolume = AudioTrack.getMinVolume();
                            int second = (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) + 10;
                            char third = (char) (52783 - Gravity.getAbsoluteGravity(0, 0));
                            method = MethodLookup.resolve(first, second, third, 742145991, false,
                                    decodeName((byte) 0, (byte) 0, (byte) 0),
                                    new Class[]{int.class, int.class, int.class, int.class});
                        }
                        // The invoked method returns a Character, which is unboxed as the new
                        // right half.
                        newRight = (Character) ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        // Reflective calls wrap errors in InvocationTargetException; throwing the
                        // cause lets the original exception surface.
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    // The updated right half feeds the second half of the same round straight
                    // away.
                    pair[1] = newRight;
                    char oldLeft = pair[0];
                    int mixedRight = newRight + sum
                            ^ (newRight << 4) + (char) (int) (secondRoundMask ^ 0x6ca76092893fc2dL);
                    int shiftedRight = newRight >>> 5;
                    char secondKey = secondRoundKey;
                    char newLeft;
                    try {
                        Object[] args = {(int) oldLeft, mixedRight, shiftedRight, (int) secondKey};
                        Object method = MethodLookup.getCached(-1840227751);
                        if (method == null) {
                            int first = 392 - (ViewConfiguration.getScrollBarSize() >> 8);
                            int second = 10 - TextUtils.getOffsetAfter("", 0);
                            char third = (char) ((ViewConfiguration.getEdgeSlop() >> 16) + 52783);
                            method = MethodLookup.resolve(first, second, third, 742145991, false,
                                    decodeName((byte) 0, (byte) 0, (byte) 0),
                                    new Class[]{int.class, int.class, int.class, int.class});
                        }
                        newLeft = (Character) ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    pair[0] = newLeft;
                    sum -= 40503;
                }
                // After all sixteen rounds the pair is stored at the positions it was read from.
                decoded[cursor.index] = pair[0];
                decoded[cursor.index + 1] = pair[1];
                // Advances the cursor to the next pair.
                try {
                    // The loop ends only when the cursor reaches encoded.length, and nothing else
                    // in this method moves it.
                    Object[] args = {cursor, cursor};
                    Object method = MethodLookup.getCached(874239138);
                    if (method == null) {
                        int first = 408 - View.combineMeasuredStates(0, 0);
                        int second = KeyEvent.getDeadChar(0, 0) + 6;
                        char third = (char) TextUtils.getCapsMode("", 0, 0);
                        method = MethodLookup.resolve(first, second, third, -1971867332, false,
                                decodeName((byte) 0, (byte) 1, (byte) 0),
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
            // length must not exceed encoded.length, or the String constructor throws.
            out[0] = new String(decoded, 0, length);
        } catch (Throwable thrown) {
            // Rethrows without wrapping, so checked and unchecked throwables both pass through
            // unchanged.
            throw rethrow(thrown);
        }
    }

    /** Builds a name from {@link #NAME_DATA}, starting at the given offsets. */
    @SuppressWarnings("deprecation")
    private static String decodeName(short count, int base, int start) {
        byte[] data = NAME_DATA;
        // The result holds count * 3 + 1 bytes; with count 0 it holds a single byte equal to base
        // * 3 + 118, which is 118 for base 0 and 121 for base 1.
        int length = count * 3 + 1;
        int index = 3 - start * 3;
        int value = base * 3 + 118;
        byte[] result = new byte[length];
        int position = 0;
        if (data == null) {
            value += -index;
        }
        while (true) {
            int next = position + 1;
            result[position] = (byte) value;
            index++;
            if (next == length) {
                // The deprecated hibyte constructor with 0 maps each byte to a char whose high
                // byte is zero.
                return new String(result, 0);
            }
            // Each later byte is the previous one minus the next NAME_DATA entry, with the index
            // advanced first.
            value += -data[index];
            position = next;
        }
    }

    /** Throws any throwable without declaring it. */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // T is inferred as an unchecked type at the call site, and the declared return type lets
        // callers write throw rethrow(...) so the compiler treats the path as ending.
        throw (T) thrown;
    }
}
