/*
 * Binds the views of layout component_pay_from_review_payment to typed fields. inflate turns the
 * layout into a view tree, bind finds seven children by id and wraps them together with the
 * ConstraintLayout root, and getRoot and getRootView return that root. When a child is missing,
 * bind builds a message by running decodeString over an int array, appends the resource name of
 * the missing id and throws NullPointerException. decodeString maps cipherKey through reflectively
 * resolved methods into round keys, then runs a 16-round Feistel loop over pairs of ints, with
 * decodeName building string arguments for those lookups. The public methods update the static
 * counters flowCount and flowStep, each reduced % 128.
 */
package com.veldarex.shared.databinding;

import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.ExpandableListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.veldarex.shared.R;
import com.veldarex.shared.customviews.CardView28r;

import java.lang.reflect.Method;

import guard.CipherState;
import guard.MethodLookup;

public final class ComponentPayFromReviewPaymentBinding implements ViewBinding {
    /**
     * Source table for decodeName: each byte after the first is subtracted from a running value to
     * produce the next output byte.
     */
    private static final byte[] NAME_BYTES = {};
    /**
     * Cast to byte and passed to decodeName by every MethodLookup.resolve call in decodeString; it
     * is assigned once in the static block.
     */
    private static final int nameSeed;
    /**
     * decodeCount and decodeStep are advanced only inside decodeString, each reduced % 128.
     */
    private static int decodeCount;
    private static int decodeStep;
    /**
     * flowCount and flowStep are shared by all the public methods, which add a constant and keep
     * the sum % 128, so both stay in 0..127.
     */
    private static int flowCount;
    private static int flowStep;
    /**
     * Key words for decodeString, which maps each one through a resolved method before use; the
     * null checks there allow it to be absent.
     */
    private static int[] cipherKey;
    /**
     * Each public view field is set once by the private constructor from a lookup in bind that was
     * checked to be non-null.
     */
    @NonNull
    public final AppCompatTextView accountNumber;
    @NonNull
    public final AppCompatTextView accountTitle;
    @NonNull
    public final CardView28r card;
    @NonNull
    public final AppCompatImageView imageButton;
    @NonNull
    public final AppCompatImageView imageView2;
    @NonNull
    public final AppCompatTextView lblAccountNumber;
    @NonNull
    public final AppCompatTextView payingFrom;
    /**
     * The layout's top-level view, cast from the view passed to bind, and returned by getRoot and
     * getRootView.
     */
    @NonNull
    private final ConstraintLayout rootView;

    static {
        nameSeed = 0;
        decodeCount = 0;
        decodeStep = 1;
        flowCount = 0;
        flowStep = 1;
        cipherKey = new int[]{};
    }

    /**
     * Only bind calls this, and only after all seven child lookups have succeeded, so no field is
     * ever null.
     */
    private ComponentPayFromReviewPaymentBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatTextView accountNumber, @NonNull AppCompatTextView accountTitle, @NonNull CardView28r card, @NonNull AppCompatImageView imageButton, @NonNull AppCompatImageView imageView2, @NonNull AppCompatTextView lblAccountNumber, @NonNull AppCompatTextView payingFrom) {
        this.rootView = rootView;
        this.accountNumber = accountNumber;
        this.accountTitle = accountTitle;
        this.card = card;
        this.imageButton = imageButton;
        this.imageView2 = imageView2;
        this.lblAccountNumber = lblAccountNumber;
        this.payingFrom = payingFrom;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public final View getRoot() {
        // Adds 121 to flowCount and stores the result % 128 in flowStep; the parity of the
        // unreduced sum picks the branch.
        int next = flowCount + 121;
        flowStep = next % 128;
        if (next % 2 == 0) {
            getRootView();
            throw null;
        }
        // Takes the root through getRootView, which updates the same counters again before this
        // method reads flowStep.
        ConstraintLayout constraintLayout = getRootView();
        int after = flowStep + 41;
        flowCount = after % 128;
        if (after % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return constraintLayout;
    }

    @NonNull
    public final ConstraintLayout getRootView() {
        // Starts from flowStep; the reduced value is kept in state so the second update can build
        // on it without re-reading flowCount.
        int next = flowStep + 93;
        int state = next % 128;
        flowCount = state;
        ConstraintLayout constraintLayout;
        if (next % 2 != 0) {
            constraintLayout = this.rootView;
            int trap = 71 / 0;
        } else {
            constraintLayout = this.rootView;
        }
        // Adds 33 to the value just stored in flowCount and writes the result % 128 to flowStep,
        // chaining both counters within one call.
        state += 33;
        flowStep = state % 128;
        return constraintLayout;
    }

    /**
     * Delegates with a null parent and attach false, so the inflated root gets no layout params
     * from a parent and is not added anywhere.
     */
    @NonNull
    public static ComponentPayFromReviewPaymentBinding inflate(@NonNull LayoutInflater layoutInflater) {
        int next = flowStep + 83;
        flowCount = next % 128;
        // The counter update before and after this call does not affect the binding it returns.
        ComponentPayFromReviewPaymentBinding inflate = inflate(layoutInflater, null, false);
        int after = flowStep + 109;
        flowCount = after % 128;
        return inflate;
    }

    @NonNull
    public static ComponentPayFromReviewPaymentBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        int next = flowStep + 101;
        flowCount = next % 128;
        View view;
        if (next % 2 != 0) {
            view = layoutInflater.inflate(R.layout.component_pay_from_review_payment, viewGroup, true);
            // With z false the binding is returned at once, and viewGroup is left unchanged.
            if (!z) {
                return bind(view);
            }
        } else {
            view = layoutInflater.inflate(R.layout.component_pay_from_review_payment, viewGroup, false);
            if (!z) {
                return bind(view);
            }
        }
        // Reached only when z is true; the view is added before bind runs, so the binding refers
        // to a view already placed in viewGroup.
        viewGroup.addView(view);
        int after = flowCount + 35;
        flowStep = after % 128;
        return bind(view);
    }

    @NonNull
    public static ComponentPayFromReviewPaymentBinding bind(@NonNull View view) {
        // id tracks the child being looked up, so when a lookup fails it still holds the id that
        // was missing for the error message.
        int id = R.id.account_number;
        // Lookups run in a fixed order and stop at the first null, so the message names only the
        // first missing child even if several are absent.
        AppCompatTextView accountNumber = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.account_number);
        if (accountNumber != null) {
            int step = flowStep + 27;
            flowCount = step % 128;
            id = R.id.account_title;
            AppCompatTextView accountTitle = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.account_title);
            if (accountTitle != null) {
                id = R.id.card;
                CardView28r card = (CardView28r) ViewBindings.findChildViewById(view, R.id.card);
                if (card != null) {
                    id = R.id.imageButton;
                    AppCompatImageView imageButton = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.imageButton);
                    if (imageButton != null) {
                        int step2 = flowCount + 87;
                        flowStep = step2 % 128;
                        id = R.id.imageView2;
                        AppCompatImageView imageView2 = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.imageView2);
                        if (imageView2 != null) {
                            id = R.id.lbl_account_number;
                            AppCompatTextView lblAccountNumber = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.lbl_account_number);
                            if (lblAccountNumber != null) {
                                int step3 = flowStep + 49;
                                flowCount = step3 % 128;
                                id = R.id.paying_from;
                                AppCompatTextView payingFrom = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.paying_from);
                                if (payingFrom != null) {
                                    // The cast assumes the layout's root is a ConstraintLayout;
                                    // any other root type fails here with ClassCastException.
                                    return new ComponentPayFromReviewPaymentBinding((ConstraintLayout) view, accountNumber, accountTitle, card, imageButton, imageView2, lblAccountNumber, payingFrom);
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; getResourceName gives the full
        // package:type/entry name of the id.
        String resourceName = view.getResources().getResourceName(id);
        int charCount = 30 - TextUtils.lastIndexOf("", '0');
        int[] encoded = {};
        // decodeString reports its string through this one-slot array instead of a return value.
        Object[] result = new Object[1];
        decodeString(charCount, encoded, result);
        // The decoded prefix is interned and the missing view's resource name is appended to form
        // the exception message.
        String message = ((String) result[0]).intern().concat(resourceName);
        throw new NullPointerException(message);
    }

    // Decodes the encoded words in data into a string of charCount chars, stored in out[0].
    private static void decodeString(int charCount, int[] data, Object[] out) {
        try {
            CipherState state = new CipherState();
            char[] block = new char[4];
            char[] chars = new char[data.length * 2];
            // The first pass maps cipherKey word by word through the resolved single-int method,
            // but only the length of its result is used afterward.
            int[] firstKey = cipherKey;
            if (firstKey != null) {
                int length = firstKey.length;
                int[] firstMapped = new int[length];
                for (int k = 0; k < length; k++) {
                    int word = firstKey[k];
                    int intValue;
                    try {
                        Object[] args = {word};
                        // When MethodLookup.cached returns null for this id, the method is
                        // resolved from computed arguments; the Method is then invoked with a null
                        // receiver, so it must be static.
                        Object method = MethodLookup.cached(-642622809);
                        if (method == null) {
                            int offset = 511 - (ViewConfiguration.getLongPressTimeout() >> 16);
                            int size = 3 - View.combineMeasuredStates(0, 0);
                            char seed = (char) (TextUtils.indexOf("", "") + 37198);
                            int seedValue = nameSeed;
                            byte b = (byte) seedValue;
                            method = MethodLookup.resolve(offset, size, seed, 1742618425, false, decodeName(b, (byte) (b + 1), (byte) seedValue),
                                    new Class[]{int.class});
                        }
                        intValue = (Integer) ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        // Reflective invoke wraps errors in InvocationTargetException, so the
                        // underlying cause is rethrown when present and the throwable itself
                        // otherwise.
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    firstMapped[k] = intValue;
                }
                // Only firstMapped.length is read below; it sets the size of roundKeys.
                firstKey = firstMapped;
            }
            int length = firstKey.length;
            int[] roundKeys = new int[length];
            int[] sourceKey = cipherKey;
            Throwable e;
            keyBlock: {
                // The second pass maps cipherKey again into mapped; a failing call leaves keyBlock
                // with its throwable stored in e.
                if (sourceKey != null) {
                    int sourceLength = sourceKey.length;
                    int[] mapped = new int[sourceLength];
                    int next = decodeStep + 33;
                    decodeCount = next % 128;
                    int k = 0;
                    while (k < sourceLength) {
                        int step = decodeCount + 23;
                        decodeStep = step % 128;
                        if (step % 2 == 0) {
                            int word = sourceKey[k];
                            int intValue;
                            try {
                                Object[] args = {word};
                                Object method = MethodLookup.cached(-642622809);
                                if (method == null) {
                                    int offset = View.MeasureSpec.getMode(0) + 511;
                                    int size = 3 - TextUtils.indexOf("", "");
                                    char seed = (char) (ExpandableListView.getPackedPositionType(0L) + 37198);
                                    int seedValue = nameSeed;
                                    byte b = (byte) seedValue;
                                    method = MethodLookup.resolve(offset, size, seed, 1742618425, false,
                                            decodeName(b, (byte) (b + 1), (byte) seedValue), new Class[]{int.class});
                                }
                                intValue = (Integer) ((Method) method).invoke(null, args);
                            } catch (Throwable thrown) {
                                e = thrown;
                                break keyBlock;
                            }
                            mapped[k] = intValue;
                            k %= 1;
                        } else {
                            int word = sourceKey[k];
                            int intValue;
                            try {
                                Object[] args = {word};
                                Object method = MethodLookup.cached(-642622809);
                                if (method == null) {
                                    int offset = 511 - View.MeasureSpec.getMode(0);
                                    int size = ExpandableListView.getPackedPositionGroup(0L) + 3;
                                    char seed = (char) ((android.os.Process.getThreadPriority(0) + 20 >> 6) + 37198);
                                    int seedValue = nameSeed;
                                    byte b = (byte) seedValue;
                                    method = MethodLookup.resolve(offset, size, seed, 1742618425, false,
                                            decodeName(b, (byte) (b + 1), (byte) seedValue), new Class[]{int.class});
                                }
                                intValue = (Integer) ((Method) method).invoke(null, args);
                            } catch (Throwable thrown) {
                                e = thrown;
                                break keyBlock;
                            }
                            mapped[k] = intValue;
                            k++;
                        }
                    }
                    sourceKey = mapped;
                }
                // Copies length words of the mapped key into roundKeys; the rounds below read
                // indices 0 to 17, so at least 18 words are needed.
                System.arraycopy(sourceKey, 0, roundKeys, 0, length);
                state.index = 0;
                blockLoop: while (true) {
                    // Each block reads two data words, state.index and state.index + 1, so the
                    // call at the end of each block must move state.index on for the loop to reach
                    // data.length.
                    if (state.index < data.length) {
                        block[0] = (char) (data[state.index] >> 16);
                        block[1] = (char) data[state.index];
                        block[2] = (char) (data[state.index + 1] >> 16);
                        block[3] = (char) data[state.index + 1];
                        state.left = (block[0] << 16) + block[1];
                        state.right = (block[2] << 16) + block[3];
                        // flipKey runs once before and once after each block's rounds, so
                        // roundKeys passes through it twice per block.
                        CipherState.flipKey(roundKeys);
                        for (int round = 0; round < 16; round++) {
                            // Each of the 16 rounds XORs left with its own round key, passes it
                            // through CipherState.feistel, and gives the result to a resolved
                            // four-argument method.
                            state.left ^= roundKeys[round];
                            int mixed = CipherState.feistel(state.left);
                            int intValue;
                            try {
                                Object[] args = new Object[4];
                                args[3] = state;
                                args[2] = state;
                                args[1] = mixed;
                                args[0] = state;
                                Object method = MethodLookup.cached(1115630962);
                                if (method == null) {
                                    int offset = 535 - (ViewConfiguration.getKeyRepeatDelay() >> 16);
                                    int size = TextUtils.indexOf("", "") + 3;
                                    char seed = (char) (ViewConfiguration.getLongPressTimeout() >> 16);
                                    byte first = (byte) nameSeed;
                                    byte second = (byte) first;
                                    method = MethodLookup.resolve(offset, size, seed, -65845012, false, decodeName(first, second, (byte) second),
                                            new Class[]{Object.class, int.class, Object.class, Object.class});
                                }
                                intValue = (Integer) ((Method) method).invoke(null, args);
                            } catch (Throwable thrown) {
                                e = thrown;
                                break blockLoop;
                            }
                            // The halves are then rotated: right moves into left and the method's
                            // result becomes the new right.
                            state.left = state.right;
                            state.right = intValue;
                        }
                        // The swap after the rounds reverses the last rotation; round keys 16 and
                        // 17 are then XORed into right and left.
                        int swap = state.left;
                        state.left = state.right;
                        state.right = swap;
                        state.right ^= roundKeys[16];
                        state.left ^= roundKeys[17];
                        int leftValue = state.left;
                        int rightValue = state.right;
                        // >>> takes the high halves without sign extension, and each char keeps
                        // only the low 16 bits of its value.
                        block[0] = (char) (state.left >>> 16);
                        block[1] = (char) state.left;
                        block[2] = (char) (state.right >>> 16);
                        block[3] = (char) state.right;
                        CipherState.flipKey(roundKeys);
                        // Four chars are written at state.index * 2 through state.index * 2 + 3;
                        // chars holds two per data word.
                        chars[state.index * 2] = block[0];
                        chars[state.index * 2 + 1] = block[1];
                        chars[state.index * 2 + 2] = block[2];
                        chars[state.index * 2 + 3] = block[3];
                        try {
                            // This two-argument call closes each block, and continue then checks
                            // state.index against data.length again.
                            Object[] args = {state, state};
                            Object method = MethodLookup.cached(-286704317);
                            if (method == null) {
                                int offset = 23 - TextUtils.lastIndexOf("", '0', 0, 0);
                                int size = 6 - TextUtils.getCapsMode("", 0, 0);
                                float complexToFloat = TypedValue.complexToFloat(0);
                                method = MethodLookup.resolve(offset, size,
                                        (char) ((complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1) + 10249),
                                        1350916317, false, "", new Class[]{Object.class, Object.class});
                            }
                            ((Method) method).invoke(null, args);
                            continue;
                        } catch (Throwable thrown) {
                            e = thrown;
                            break;
                        }
                    }
                    // Keeps only the first charCount chars, so charCount cannot exceed twice the
                    // number of data words.
                    out[0] = new String(chars, 0, charCount);
                    return;
                }
            }
            // Reached only from break keyBlock, that is when a key-mapping call failed; its cause
            // is rethrown when present.
            Throwable cause = e.getCause();
            if (cause != null) {
                throw cause;
            }
            throw e;
        } catch (Throwable thrown) {
            // Any throwable, checked ones included, leaves through sneakyThrow, so this method
            // declares no exceptions.
            throw sneakyThrow(thrown);
        }
    }

    // Builds a name string from NAME_BYTES starting at the given offsets.
    private static String decodeName(int index, int offset, short shift) {
        // The first table read is at 4 - 4 * shift, because position is incremented before each
        // read.
        int position = 3 - shift * 4;
        // The first output byte is 101 - offset, for example 100 when offset is 1; each later byte
        // is the previous value minus the next table byte.
        int value = 101 - offset;
        byte[] bytes = NAME_BYTES;
        int scaled = index * 4;
        // The output length is 1 - 4 * index, so index must be zero or negative; index 0 gives a
        // single byte and the loop returns after one pass.
        byte[] result = new byte[1 - scaled];
        int last = 0 - scaled;
        int k;
        if (bytes == null) {
            value = last + -position;
            k = 0;
        } else {
            k = 0;
        }
        while (true) {
            result[k] = (byte) value;
            position++;
            // last equals -4 * index, the final slot of result, so the loop stops once every slot
            // is filled.
            if (k == last) {
                return new String(result, 0);
            }
            k++;
            value += -bytes[position];
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The unchecked cast to T lets the compiler accept throwing a checked throwable
        // undeclared; the declared return type lets callers write throw sneakyThrow(...).
        throw (T) thrown;
    }
}
