/*
 * Binds the fragment_review_payments layout to typed fields: inflate expands the layout and hands
 * its root to bind, which looks up the two included child layouts by id, wraps each in its own
 * binding and stores them with the ConstraintLayout root. When a required child is missing, bind
 * builds a message from a prefix produced by decode plus the missing view's resource name, and
 * throws it as a NullPointerException. decode runs each pair of characters through sixteen rounds
 * of two reflectively resolved functions keyed by the four static char keys, and methodName
 * supplies a name argument for those lookups. Static counters, kept in 0..127, are advanced on
 * most calls and steer parity branches.
 */
package com.veldarex.billsandpayments.databinding;

import android.os.SystemClock;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.ExpandableListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.veldarex.billsandpayments.R;
import com.veldarex.shared.databinding.ComponentProceedToPayDirectBinding;
import com.veldarex.shared.databinding.LayoutReviewPaymentBinding;

import java.lang.reflect.Method;

import app.reflect.CounterHolder;
import runtime.MethodLookup;

/**
 * Instances come only from bind, since the constructor is private; the public fields are the
 * nested bindings for the two included layouts.
 */
public final class FragmentReviewPaymentsBinding implements ViewBinding {
    private static final byte[] nameBytes = {};
    private static final int seed = 244;
    // Counters that drive the opaque branch checks
    private static int decodeCounter = 0;
    /**
     * Each counter is paired with a mirror: a method reads one and writes the other, so values
     * pass back and forth between calls. Both stay within 0..127 because every write is a
     * non-negative sum taken modulo 128.
     */
    private static int decodeCounterMirror = 1;
    private static int callCounter = 0;
    private static int callCounterMirror = 1;
    /**
     * The keys are chars, so each holds 0..65535; they are assigned during static initialization,
     * which completes before any static method such as decode can run.
     */
    private static char secondRoundKey;
    private static char secondMixKey;
    private static char firstRoundKey;
    private static char firstMixKey;
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ComponentProceedToPayDirectBinding componentContinue;

    @NonNull
    public final LayoutReviewPaymentBinding reviewPaymentLayout;

    private FragmentReviewPaymentsBinding(@NonNull ConstraintLayout rootView, @NonNull ComponentProceedToPayDirectBinding componentContinue, @NonNull LayoutReviewPaymentBinding reviewPaymentLayout) {
        this.rootView = rootView;
        this.componentContinue = componentContinue;
        this.reviewPaymentLayout = reviewPaymentLayout;
    }

    static {
        initKeys();
    }

    private static void initKeys() {
        secondRoundKey = 41965;
        secondMixKey = 33892;
        firstRoundKey = 54667;
        firstMixKey = 29844;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public final ConstraintLayout getRoot() {
        // The returned root is the field on either branch. With the initial mirror value 1, next
        // is 122 and the later sum 98.
        int counter = callCounterMirror;
        int next = counter + 121;
        callCounter = next % 128;
        ConstraintLayout rootView;
        if (next % 2 != 0) {
            rootView = this.rootView;
            int trap = 46 / 0;
        } else {
            rootView = this.rootView;
        }
        counter += 97;
        callCounter = counter % 128;
        if (counter % 2 != 0) {
            int trap = 36 / 0;
        }
        return rootView;
    }

    @NonNull
    public static FragmentReviewPaymentsBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // Delegates with no parent and attachToParent false, so the returned root stands alone for
        // the caller to add; with the initial mirror 1, callCounter first becomes 76.
        int next = callCounterMirror + 75;
        callCounter = next % 128;
        FragmentReviewPaymentsBinding inflate = inflate(layoutInflater, null, false);
        int exit = callCounter + 25;
        callCounterMirror = exit % 128;
        return inflate;
    }

    @NonNull
    public static FragmentReviewPaymentsBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        int next = callCounterMirror + 21;
        callCounter = next % 128;
        View inflate;
        attach: {
            if (next % 2 != 0) {
                inflate = layoutInflater.inflate(R.layout.fragment_review_payments, viewGroup, true);
                if (!attachToParent) {
                    break attach;
                }
            } else {
                // Inflating with attachToRoot false returns the layout's own root, which bind
                // casts to ConstraintLayout; attaching is then done by addView only when the
                // caller asks.
                inflate = layoutInflater.inflate(R.layout.fragment_review_payments, viewGroup, false);
                if (!attachToParent) {
                    break attach;
                }
            }
            int branch = callCounter + 105;
            callCounterMirror = branch % 128;
            if (branch % 2 == 0) {
                viewGroup.addView(inflate);
                throw null;
            }
            // viewGroup is @Nullable, but this line runs only when attachToParent is true, so a
            // caller asking to attach must pass a parent.
            viewGroup.addView(inflate);
        }
        FragmentReviewPaymentsBinding bind = bind(inflate);
        int exit = callCounter + 41;
        callCounterMirror = exit % 128;
        return bind;
    }

    @NonNull
    public static FragmentReviewPaymentsBinding bind(@NonNull View view) {
        // Children are checked in declaration order and id is reassigned before each lookup, so
        // when a lookup returns null, id still names that view for the message below.
        int next = callCounter + 87;
        callCounterMirror = next % 128;
        int id = R.id.component_continue;
        // findChildViewById searches the descendants of view; a null result means the inflated
        // layout has no view with this id.
        View componentContinueView = ViewBindings.findChildViewById(view, id);
        if (componentContinueView != null) {
            int branch = callCounterMirror + 45;
            callCounter = branch % 128;
            if (branch % 2 != 0) {
                ComponentProceedToPayDirectBinding.bind(componentContinueView);
                ViewBindings.findChildViewById(view, R.id.review_payment_layout);
                ((Object) null).hashCode();
                throw null;
            }
            // The included layout's root is wrapped by its own generated binding, giving typed
            // access to its children through componentContinue.
            ComponentProceedToPayDirectBinding bind = ComponentProceedToPayDirectBinding.bind(componentContinueView);
            id = R.id.review_payment_layout;
            View reviewPaymentLayoutView = ViewBindings.findChildViewById(view, id);
            if (reviewPaymentLayoutView != null) {
                LayoutReviewPaymentBinding reviewPaymentLayoutBinding = LayoutReviewPaymentBinding.bind(reviewPaymentLayoutView);
                // The cast assumes the layout root is a ConstraintLayout; any other root type
                // would throw ClassCastException here.
                ConstraintLayout constraintLayout = (ConstraintLayout) view;
                FragmentReviewPaymentsBinding fragmentReviewPaymentsBinding = new FragmentReviewPaymentsBinding(constraintLayout, bind, reviewPaymentLayoutBinding);
                int exit = callCounter + 43;
                callCounterMirror = exit % 128;
                return fragmentReviewPaymentsBinding;
            }
        }
        // Reached only after a lookup returned null; getResourceName turns the numeric id into its
        // package:type/name form for the message.
        String resourceName = view.getResources().getResourceName(id);
        int messageLength = 30 - ExpandableListView.getPackedPositionChild(0L);
        char[] encoded = {};
        Object[] objArr = new Object[1];
        // decode returns its String through objArr[0], the out-parameter style used by both its
        // callers in this package.
        decode(messageLength, encoded, objArr);
        // intern returns the pooled instance of the prefix, and concat appends the resource name
        // to it.
        String str = ((String) objArr[0]).intern().concat(resourceName);
        throw new NullPointerException(str);
    }

    // Decodes the message prefix pairwise through reflectively resolved round functions
    private static void decode(int length, char[] encoded, Object[] result) {
        // Any Throwable from the loop, checked or not, reaches the outer catch and is passed on
        // unchanged through rethrow.
        try {
            // holder.position is the loop's only index, and the only call that receives holder is
            // the one made after each pair, so the loop's progress depends on that call.
            CounterHolder holder = new CounterHolder();
            char[] decoded = new char[encoded.length];
            holder.position = 0;
            char[] pair = new char[2];
            while (holder.position < encoded.length) {
                int next = decodeCounter + 27;
                decodeCounterMirror = next % 128;
                int round;
                if (next % 2 == 0) {
                    pair[0] = encoded[holder.position];
                    pair[1] = encoded[holder.position];
                    round = 1;
                } else {
                    pair[0] = encoded[holder.position];
                    pair[1] = encoded[holder.position + 1];
                    round = 0;
                }
                // sum starts at 58224 and drops by 40503 after each round: 17721 after one, -22782
                // after two and -589824 after sixteen; int arithmetic holds these without
                // overflow.
                int sum = 58224;
                while (true) {
                    Throwable error;
                    failure: {
                        // When round starts at 0 there are sixteen rounds per pair; each round
                        // first updates the high half from the low half, then the low half from
                        // the new high half.
                        if (round < 16) {
                            char high = pair[1];
                            char low = pair[0];
                            // Precedence groups this as (low + sum) XOR ((low << 4) + key), where
                            // key is firstRoundKey XORed with the long constant and cut to its low
                            // 16 bits by the two casts.
                            int mixed = low + sum ^ (low << 4) + (char) (int) (firstRoundKey ^ 0x6ca76092893fc2dL);
                            int shifted = low >>> 5;
                            char firstMix = firstMixKey;
                            char highValue;
                            try {
                                Object[] args = new Object[4];
                                args[3] = (int) firstMix;
                                args[2] = shifted;
                                args[1] = mixed;
                                args[0] = (int) high;
                                // Both half-rounds use the same lookup id; on a null result the
                                // method is loaded by MethodLookup.load with name parameters and a
                                // four-int signature.
                                Object method = MethodLookup.find(-1840227751);
                                if (method == null) {
                                    // For ordinary platform values the right-shifted
                                    // ViewConfiguration results are zero, so the offset is 392,
                                    // the length 10 and, since lastIndexOf on an empty string
                                    // gives -1, the key 52783.
                                    int nameOffset = 392 - (ViewConfiguration.getScrollDefaultDelay() >> 16);
                                    int nameLength = (ViewConfiguration.getJumpTapTimeout() >> 16) + 10;
                                    char nameKey = (char) (52782 - TextUtils.lastIndexOf("", '0'));
                                    byte first = (byte) -1;
                                    byte second = (byte) (first + 1);
                                    // methodName(-1, 0, 0) has last = 0, so it stores its starting
                                    // byte and returns a one-character string without reading
                                    // nameBytes.
                                    method = MethodLookup.load(nameOffset, nameLength, nameKey, 742145991, false, methodName(first, second, (byte) second),
                                            new Class[]{int.class, int.class, int.class, int.class});
                                }
                                // The resolved method is invoked with a null receiver, so it is
                                // static; its boxed Character result is unboxed into the new high
                                // half.
                                highValue = (Character) ((Method) method).invoke(null, args);
                            } catch (Throwable e) {
                                error = e;
                                // A failure leaves the labelled block for the unwrapping code
                                // below, abandoning the current pair.
                                break failure;
                            }
                            pair[1] = highValue;
                            char lowInput = pair[0];
                            // Same shape as the first half-round, fed with the updated high half
                            // and using secondRoundKey and secondMixKey instead.
                            int mixedHigh = highValue + sum
                                    ^ (highValue << 4) + (char) (int) (secondRoundKey ^ 0x6ca76092893fc2dL);
                            int shiftedHigh = highValue >>> 5;
                            char secondMix = secondMixKey;
                            char lowValue;
                            try {
                                Object[] args = new Object[4];
                                args[3] = (int) secondMix;
                                args[2] = shiftedHigh;
                                args[1] = mixedHigh;
                                args[0] = (int) lowInput;
                                Object method = MethodLookup.find(-1840227751);
                                if (method == null) {
                                    long elapsedRealtime = SystemClock.elapsedRealtime();
                                    // elapsedRealtime is positive once the device has booted, so
                                    // the sign term is 1 and the offset 392 again; getDeadChar(0,
                                    // 0) and the shifted edge slop are 0, giving length 10 and key
                                    // 52783, the same values as the first block.
                                    int nameOffset = (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) + 391;
                                    int nameLength = 10 - KeyEvent.getDeadChar(0, 0);
                                    char nameKey = (char) (52783 - (ViewConfiguration.getEdgeSlop() >> 16));
                                    byte first = (byte) -1;
                                    byte second = (byte) (first + 1);
                                    method = MethodLookup.load(nameOffset, nameLength, nameKey, 742145991, false, methodName(first, second, (byte) second),
                                            new Class[]{int.class, int.class, int.class, int.class});
                                }
                                lowValue = (Character) ((Method) method).invoke(null, args);
                            } catch (Throwable e) {
                                error = e;
                                break failure;
                            }
                            // Both halves change before sum does, so both calls in a round see the
                            // same sum.
                            pair[0] = lowValue;
                            sum -= 40503;
                            round++;
                            continue;
                        }
                        // The finished pair is stored at position and position + 1, so each
                        // iteration consumes two characters.
                        decoded[holder.position] = pair[0];
                        decoded[holder.position + 1] = pair[1];
                        try {
                            // holder is passed as both arguments to the second resolved method,
                            // whose signature takes two Objects.
                            Object[] args = {holder, holder};
                            Object method = MethodLookup.find(874239138);
                            if (method == null) {
                                int nameOffset = 408 - (KeyEvent.getMaxKeyCode() >> 16);
                                long packedPosition = ExpandableListView.getPackedPositionForChild(0, 0);
                                int nameLength = 5 - (packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1);
                                char nameKey = (char) (android.os.Process.myPid() >> 22);
                                byte first = (byte) -1;
                                // Here second is 1 and the third argument 0, so methodName(-1, 1,
                                // 0) also returns after one byte.
                                byte second = (byte) -first;
                                method = MethodLookup.load(nameOffset, nameLength, nameKey, -1971867332, false, methodName(first, second, (byte) (second - 1)),
                                        new Class[]{Object.class, Object.class});
                            }
                            ((Method) method).invoke(null, args);
                        } catch (Throwable e) {
                            error = e;
                            break failure;
                        }
                        int exit = decodeCounterMirror + 27;
                        decodeCounter = exit % 128;
                        break;
                    }
                    // Method.invoke wraps exceptions thrown by the target in
                    // InvocationTargetException, so the cause, when present, is rethrown to
                    // surface the original error.
                    Throwable cause = error.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw error;
                }
            }
            // Only the first length characters become the result; length must not exceed the
            // decoded array's size or the String constructor throws.
            result[0] = new String(decoded, 0, length);
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Writes a running byte value, subtracting the next nameBytes entry after each write, until
     * size * 4 + 1 bytes exist; new String(bytes, 0) maps each byte b to the char (b & 0xFF).
     */
    private static String methodName(int offset, short base, short size) {
        int last = size * 4;
        int value = base * 3 + 118;
        int index = offset + 4;
        byte[] source = nameBytes;
        byte[] bytes = new byte[last + 1];
        int position = -1;
        if (source == null) {
            value = index + -value;
        }
        while (true) {
            index++;
            position++;
            bytes[position] = (byte) value;
            // The check follows the write, so with size 0 the method returns before its first read
            // from source.
            if (position == last) {
                return new String(bytes, 0);
            }
            value += -source[index];
        }
    }

    /**
     * T is inferred as an unchecked type at the call site, so any Throwable escapes without a
     * throws clause; the RuntimeException return type lets callers write throw rethrow(...).
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
