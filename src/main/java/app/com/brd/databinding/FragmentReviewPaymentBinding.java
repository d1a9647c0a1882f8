/*
 * Binds the review-payment fragment layout. inflate builds the view tree from
 * R.layout.fragment_review_payment, optionally adds it to a parent, and hands it to bind, which
 * finds two child views and wraps each in its own nested binding. Public methods also advance the
 * shared static counters slotA and slotB modulo 128, and several branch on their parity. When a
 * required child is missing, bind builds an error prefix through decodeMessage, a 16-round
 * pairwise transform whose round function is a method resolved by reflection, and throws a
 * NullPointerException naming the missing resource.
 */
package app.com.brd.databinding;

import android.graphics.PointF;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.com.brd.R;

import com.veldarex.shared.databinding.ComponentProceedToPayDirectBinding;
import com.veldarex.shared.databinding.LayoutReviewPaymentBinding;

import java.lang.reflect.Method;

import app.reflect.CounterHolder;
import reflect.MethodLookup;

public final class FragmentReviewPaymentBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    /**
     * Nested binding for the component_continue child, created by bind before the layout child is
     * looked up.
     */
    public final ComponentProceedToPayDirectBinding componentContinue;

    public final LayoutReviewPaymentBinding reviewPaymentLayout;

    /**
     * Private, so instances come only from bind, and only after both children have been found.
     */
    private FragmentReviewPaymentBinding(ConstraintLayout rootView,
            ComponentProceedToPayDirectBinding componentContinue,
            LayoutReviewPaymentBinding reviewPaymentLayout) {
        this.rootView = rootView;
        this.componentContinue = componentContinue;
        this.reviewPaymentLayout = reviewPaymentLayout;
    }

    @Override
    public final View getRoot() {
        // With the starting counters (slotA 0, slotB 1), a first call gets 63, which is odd, so
        // the throwing branch is skipped and the root is fetched once.
        int next = slotA + 63;
        slotB = next % 128;
        if (next % 2 == 0) {
            getRootLayout();
            throw null;
        }
        ConstraintLayout root = getRootLayout();
        // By here getRootLayout has set slotB to 69, so after is 82, which is even, and the root
        // is returned.
        int after = slotB + 13;
        slotA = after % 128;
        if (after % 2 != 0) {
            throw null;
        }
        return root;
    }

    /**
     * Delegates with a null parent and attachToParent false, so the new view is not added to any
     * parent.
     */
    public static FragmentReviewPaymentBinding inflate(LayoutInflater inflater) {
        int next = slotA + 41;
        slotB = next % 128;
        FragmentReviewPaymentBinding binding = inflate(inflater, null, false);
        int after = slotB + 87;
        slotA = after % 128;
        return binding;
    }

    public static FragmentReviewPaymentBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // Always inflates with attachToRoot false, so the returned view is the layout's own root.
        // Attaching is done by addView below, which means parent may be null only when
        // attachToParent is false.
        View root = inflater.inflate(R.layout.fragment_review_payment, parent, false);
        if (attachToParent) {
            int next = slotA + 27;
            slotB = next % 128;
            if (next % 2 == 0) {
                parent.addView(root);
                throw null;
            }
            parent.addView(root);
        }
        FragmentReviewPaymentBinding binding = bind(root);
        int after = slotB + 39;
        slotA = after % 128;
        return binding;
    }

    /**
     * id is reassigned before each lookup, so when the labelled block is left early it holds the
     * id that was not found.
     */
    public static FragmentReviewPaymentBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.component_continue;
            View componentContinue = ViewBindings.findChildViewById(rootView, id);
            if (componentContinue != null) {
                // When bind is reached from inflate without attaching, slotA is still 0 on the
                // first call, so next is 107, which is odd, and the normal path runs.
                int next = slotA + 107;
                slotB = next % 128;
                if (next % 2 == 0) {
                    ComponentProceedToPayDirectBinding.bind(componentContinue);
                    ViewBindings.findChildViewById(rootView, R.id.review_payment_layout);
                    ((Object) null).hashCode();
                    throw null;
                }
                ComponentProceedToPayDirectBinding binding_componentContinue = ComponentProceedToPayDirectBinding.bind(componentContinue);
                id = R.id.review_payment_layout;
                View reviewPaymentLayout = ViewBindings.findChildViewById(rootView, id);
                if (reviewPaymentLayout != null) {
                    LayoutReviewPaymentBinding binding_reviewPaymentLayout = LayoutReviewPaymentBinding.bind(reviewPaymentLayout);
                    // The root is cast to ConstraintLayout, so a layout whose root is another view
                    // type fails here with ClassCastException.
                    FragmentReviewPaymentBinding binding = new FragmentReviewPaymentBinding((ConstraintLayout) rootView,
                            binding_componentContinue, binding_reviewPaymentLayout);
                    int after = slotA + 67;
                    slotB = after % 128;
                    if (after % 2 == 0) {
                        throw null;
                    }
                    return binding;
                }
            }
            // Reached when either lookup returned null; control falls through to the error path
            // below.
            break missingId;
        }
        // getResourceName yields the package:type/entry form of the id that failed, which becomes
        // the message suffix.
        String missingId = rootView.getResources().getResourceName(id);
        int messageLength = TextUtils.indexOf("", '0', 0) + 32;
        char[] encoded = {};
        Object[] decoded = new Object[1];
        // decoded is a one-element out parameter; decodeMessage stores its string in decoded[0].
        decodeMessage(messageLength, encoded, decoded);
        String message = ((String) decoded[0]).intern().concat(missingId);
        throw new NullPointerException(message);
    }
    /**
     * With slotA 0, i2 is 69 and i3 is (69 + 89) % 128 = 30. That is even, so the field is
     * returned. An odd i3 reaches the throw instead.
     */
    public final ConstraintLayout getRootLayout() {
        int i = slotA;
        int i2 = (i + 69) % 128;
        slotB = i2;
        ConstraintLayout constraintLayout = this.rootView;
        int i3 = (i2 + 89) % 128;
        slotA = i3;
        if (i3 % 2 == 0) {
            return constraintLayout;
        }
        throw null;
    }

    /**
     * Source table for decodeName; each output byte after the first subtracts one entry from the
     * running value.
     */
    private static final byte[] nameBytes = {};
    private static final int nameSeed;
    private static int decodeResultCounter;
    private static int decodeSeedCounter;
    // Counters driving the opaque branch conditions.
    private static int slotA;
    /**
     * Each update sets one counter to the other plus a constant, modulo 128. Because they start at
     * 0 and 1, both stay within 0..127.
     */
    private static int slotB;
    /**
     * Four 16-bit key parts set in the static block. A and B feed the half-round that replaces
     * block[1]; C and D feed the half-round that replaces block[0].
     */
    private static char keyPartC;
    private static char keyPartD;
    private static char keyPartA;
    private static char keyPartB;

    // Decrypts the encoded chars two at a time over 16 rounds; each half-round runs through a
    // reflectively resolved method.
    private static void decodeMessage(int length, char[] encoded, Object[] result) {
        try {
            // counter.index is shared with the reflective method called after each pair. Nothing
            // in this loop increments it, so progress depends on that call moving it forward.
            CounterHolder counter = new CounterHolder();
            char[] decoded = new char[encoded.length];
            counter.index = 0;
            char[] block = new char[2];
            // Reads index and index + 1, so encoded is consumed in pairs of chars.
            while (counter.index < encoded.length) {
                int next = decodeSeedCounter + 63;
                decodeResultCounter = next % 128;
                block[0] = encoded[counter.index];
                block[1] = encoded[counter.index + 1];
                // sum starts at a fixed value and drops by a fixed step each round; both
                // half-rounds mix it in.
                int sum = 58224;
                int round = 0;
                while (true) {
                    Throwable failure;
                    cipherRound: {
                        if (round < 16) {
                            int step = decodeSeedCounter + 125;
                            decodeResultCounter = step % 128;
                            char right = block[1];
                            char left = block[0];
                            // Java gives + higher precedence than ^, so this is (left + sum) ^
                            // ((left << 4) + k). Here k is keyPartA XORed with the long constant
                            // and cut to 16 bits by the char cast.
                            int mixFromLeft = left + sum ^ (left << 4) + (char) (int) (keyPartA ^ 0x6ca76092893fc2dL);
                            int shiftFromLeft = left >>> 5;
                            char keyB = keyPartB;
                            char newRight;
                            try {
                                Object[] args = new Object[4];
                                args[3] = (int) keyB;
                                args[2] = shiftFromLeft;
                                args[1] = mixFromLeft;
                                args[0] = (int) right;
                                // A cached Method is reused under this key. Only when the lookup
                                // returns null is one created, from platform-derived numbers and a
                                // name from decodeName, with four int parameters.
                                Object method = MethodLookup.findCachedMethod(-1840227751);
                                if (method == null) {
                                    int lookupA = 392 - (ViewConfiguration.getMinimumFlingVelocity() >> 16);
                                    int lookupB = TextUtils.indexOf("", '0') + 11;
                                    float fraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                                    char lookupC = (char) (52783
                                            - (fraction > 0.0F ? 1 : fraction == 0.0F ? 0 : -1));
                                    byte first = (byte) -1;
                                    byte second = (byte) (first + 1);
                                    method = MethodLookup.createMethod(lookupA, lookupB, lookupC, 742145991, false,
                                            decodeName(first, second, (byte) (second + 1)),
                                            new Class[]{int.class, int.class, int.class, int.class});
                                }
                                // Invoked with a null receiver, so the method is static. A
                                // non-Character result fails the cast, and that failure is caught
                                // below like any other.
                                newRight = (Character) ((Method) method).invoke(null, args);
                            } catch (Throwable e) {
                                // Records the failure and leaves the labelled block, so all three
                                // reflective calls share one rethrow path.
                                failure = e;
                                break cipherRound;
                            }
                            // The right half is replaced before the second half-round, which mixes
                            // the new right value into the left.
                            block[1] = newRight;
                            char previousLeft = block[0];
                            int mixFromRight = newRight + sum
                                    ^ (newRight << 4) + (char) (int) (keyPartC ^ 0x6ca76092893fc2dL);
                            int shiftFromRight = newRight >>> 5;
                            char keyD = keyPartD;
                            char newLeft;
                            try {
                                Object[] args = new Object[4];
                                args[3] = (int) keyD;
                                args[2] = shiftFromRight;
                                args[1] = mixFromRight;
                                args[0] = (int) previousLeft;
                                Object method = MethodLookup.findCachedMethod(-1840227751);
                                if (method == null) {
                                    float value = TypedValue.complexToFloat(0);
                                    int lookupA = 392 - (value > 0.0F ? 1 : value == 0.0F ? 0 : -1);
                                    int lookupB = 10 - (ViewConfiguration.getJumpTapTimeout() >> 16);
                                    char lookupC = (char) (52783 - View.MeasureSpec.getMode(0));
                                    byte first = (byte) -1;
                                    byte second = (byte) (first + 1);
                                    method = MethodLookup.createMethod(lookupA, lookupB, lookupC, 742145991, false,
                                            decodeName(first, second, (byte) (second + 1)),
                                            new Class[]{int.class, int.class, int.class, int.class});
                                }
                                newLeft = (Character) ((Method) method).invoke(null, args);
                            } catch (Throwable e) {
                                failure = e;
                                break cipherRound;
                            }
                            block[0] = newLeft;
                            // After 16 rounds the loop condition fails, and control drops to
                            // writing the finished pair out.
                            sum -= 40503;
                            round++;
                            continue;
                        }
                        // The finished pair goes back into the same two positions it was read
                        // from.
                        decoded[counter.index] = block[0];
                        decoded[counter.index + 1] = block[1];
                        try {
                            Object[] args = {counter, counter};
                            Object method = MethodLookup.findCachedMethod(874239138);
                            if (method == null) {
                                int lookupA = (ViewConfiguration.getEdgeSlop() >> 16) + 408;
                                int lookupB = 5 - TextUtils.indexOf("", '0');
                                float distance = PointF.length(0.0F, 0.0F);
                                char lookupC = (char) (distance > 0.0F ? 1 : distance == 0.0F ? 0 : -1);
                                byte first = (byte) -1;
                                byte second = (byte) (first + 1);
                                method = MethodLookup.createMethod(lookupA, lookupB, lookupC, -1971867332, false,
                                        decodeName(first, second, (byte) second),
                                        new Class[]{Object.class, Object.class});
                            }
                            ((Method) method).invoke(null, args);
                            // Leaves the inner while(true) so the outer loop re-tests
                            // counter.index after the reflective advance.
                            break;
                        } catch (Throwable e) {
                            failure = e;
                        }
                    }
                    // Method.invoke wraps exceptions thrown by the invoked method in
                    // InvocationTargetException. The cause is rethrown when present, so callers
                    // see the original exception.
                    Throwable cause = failure.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw failure;
                }
            }
            // Keeps only the first length chars of the transformed buffer.
            result[0] = new String(decoded, 0, length);
        } catch (Throwable undeclared) {
            // sneakyThrow lets checked Throwables leave a method that declares none.
            throw sneakyThrow(undeclared);
        }
    }

    // Builds a name from the byte table by running subtraction.
    private static String decodeName(int start, int count, short base) {
        // out has length 1 - 2 * count and the loop stops at index -2 * count. With count 0 that
        // is one byte, returned before the table is read.
        int doubled = count * 2;
        int value = 121 - base * 3;
        byte[] source = nameBytes;
        int position = start + 4;
        byte[] out = new byte[1 - doubled];
        int last = 0 - doubled;
        int index = -1;
        if (source == null) {
            index = -1;
            value = -position + value;
        }
        while (true) {
            index++;
            position++;
            out[index] = (byte) value;
            if (index == last) {
                // The hibyte constructor with 0 maps each byte to the char (b & 0xff), so negative
                // bytes become chars 128 to 255.
                return new String(out, 0);
            }
            // position is incremented before each read, so the first table entry used is at start
            // + 5.
            value = -source[position] + value;
        }
    }

    /**
     * Because of erasure the cast to T is unchecked and the Throwable is rethrown unchanged. The
     * RuntimeException return type lets callers write throw sneakyThrow(...).
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    static {
        nameSeed = 131;
        decodeResultCounter = 0;
        decodeSeedCounter = 1;
        slotA = 0;
        slotB = 1;
        keyPartC = '\u32e7';
        keyPartD = '\u54ac';
        keyPartA = '\ub465';
        keyPartB = '\u2eb4';
    }
}
