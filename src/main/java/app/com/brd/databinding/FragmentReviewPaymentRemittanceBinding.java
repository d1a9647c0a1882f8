/*
 * Binds the remittance review-payment layout in the same way: inflate builds
 * R.layout.fragment_review_payment_remittance, bind wraps the component_continue and
 * review_payment_layout children in their own bindings, and getRoot returns the stored root.
 * Static counters slotA and slotB are advanced modulo 128 on each call, and some paths branch on
 * their parity. A missing child leads to a NullPointerException whose message prefix comes from
 * decodeMessage, which passes each char through a reflectively resolved method and a long XOR
 * mask.
 */
package app.com.brd.databinding;

import android.graphics.PointF;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.ExpandableListView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.com.brd.R;

import com.veldarex.shared.databinding.LayoutReviewPaymentBinding;

import java.lang.reflect.Method;

import reflect.MethodLookup;
import app.reflect.PairHolder;

public final class FragmentReviewPaymentRemittanceBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    /**
     * Bound with ComponentProceedToPayOfttBinding, where the direct-pay binding above uses
     * ComponentProceedToPayDirectBinding for the same child id.
     */
    public final ComponentProceedToPayOfttBinding componentContinue;

    public final LayoutReviewPaymentBinding reviewPaymentLayout;

    private FragmentReviewPaymentRemittanceBinding(ConstraintLayout rootView,
            ComponentProceedToPayOfttBinding componentContinue,
            LayoutReviewPaymentBinding reviewPaymentLayout) {
        this.rootView = rootView;
        this.componentContinue = componentContinue;
        this.reviewPaymentLayout = reviewPaymentLayout;
    }

    @Override
    public final View getRoot() {
        // With the starting counters, slotB 1 gives slotA 50. getRootLayout then still reads slotB
        // 1, gets 24 (even) and returns the root, and after becomes 24 + 35 = 59.
        int next = slotB + 49;
        slotA = next % 128;
        ConstraintLayout root = getRootLayout();
        int after = slotA + 35;
        slotB = after % 128;
        return root;
    }

    /**
     * Returns the field only when slotB + 23 is even; an odd sum reaches the division by zero,
     * which throws ArithmeticException.
     */
    public final ConstraintLayout getRootLayout() {
        int next = slotB + 23;
        slotA = next % 128;
        int parity = next % 2;
        ConstraintLayout root = this.rootView;
        if (parity != 0) {
            int crash = 21 / 0;
        }
        return root;
    }

    /**
     * Delegates with a null parent and no attaching.
     */
    public static FragmentReviewPaymentRemittanceBinding inflate(LayoutInflater inflater) {
        int next = slotA + 19;
        slotB = next % 128;
        FragmentReviewPaymentRemittanceBinding inflate = inflate(inflater, null, false);
        int after = slotA + 13;
        slotB = after % 128;
        return inflate;
    }

    public static FragmentReviewPaymentRemittanceBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        int next = slotB + 105;
        slotA = next % 128;
        View inflate;
        // With slotB at its starting 1, next is 106, which is even, so the else branch inflates
        // with attachToRoot false and attaches through addView.
        if (next % 2 != 0) {
            inflate = inflater.inflate(R.layout.fragment_review_payment_remittance, parent, true);
            if (attachToParent) {
                parent.addView(inflate);
            }
        } else {
            inflate = inflater.inflate(R.layout.fragment_review_payment_remittance, parent, false);
            if (attachToParent) {
                parent.addView(inflate);
            }
        }
        // Whichever branch ran, the inflated view is handed to bind, which needs both children
        // present.
        FragmentReviewPaymentRemittanceBinding bind = bind(inflate);
        int after = slotB + 25;
        slotA = after % 128;
        if (after % 2 != 0) {
            int crash = 57 / 0;
        }
        return bind;
    }

    public static FragmentReviewPaymentRemittanceBinding bind(View rootView) {
        int next = slotB + 59;
        slotA = next % 128;
        int id;
        // As in the direct-pay binding, id tracks the lookup in progress, so the error path names
        // the child that was missing.
        missingId: {
            id = R.id.component_continue;
            View componentContinue = ViewBindings.findChildViewById(rootView, id);
            if (componentContinue != null) {
                ComponentProceedToPayOfttBinding binding_componentContinue = ComponentProceedToPayOfttBinding.bind(componentContinue);
                id = R.id.review_payment_layout;
                View reviewPaymentLayout = ViewBindings.findChildViewById(rootView, id);
                if (reviewPaymentLayout != null) {
                    LayoutReviewPaymentBinding binding_reviewPaymentLayout = LayoutReviewPaymentBinding.bind(reviewPaymentLayout);
                    // Root is cast to ConstraintLayout; a different root type throws
                    // ClassCastException here.
                    FragmentReviewPaymentRemittanceBinding fragmentReviewPaymentRemittanceBinding = new FragmentReviewPaymentRemittanceBinding((ConstraintLayout) rootView, binding_componentContinue, binding_reviewPaymentLayout);
                    int after = slotA + 83;
                    slotB = after % 128;
                    return fragmentReviewPaymentRemittanceBinding;
                }
            }
            break missingId;
        }
        String missingId = rootView.getResources().getResourceName(id);
        int seed = View.combineMeasuredStates(0, 0) + 46337;
        char[] encoded = {};
        Object[] decoded = new Object[1];
        decodeMessage(seed, encoded, decoded);
        // The decoded prefix is interned and the resource name of the missing id is appended.
        String message = ((String) decoded[0]).intern().concat(missingId);
        throw new NullPointerException(message);
    }

    private static int decodeResultCounter;
    private static int decodeSeedCounter = 1;
    /**
     * Combined with a second constant at the XOR below; only the combined mask reaches each value.
     */
    private static long decodeMask = 3615453632228281406L;
    // Counters driving the opaque branch conditions.
    private static int slotA;
    private static int slotB = 1;

    // Decodes each char through a reflectively resolved method, masks it, then copies the result out.
    private static void decodeMessage(int seed, char[] encoded, Object[] result) {
        try {
            // PairHolder carries seed and index to the reflective methods. Neither loop increments
            // index itself, so each pass relies on the advance call to move it.
            PairHolder pairHolder = new PairHolder();
            pairHolder.seed = seed;
            int length = encoded.length;
            long[] values = new long[length];
            pairHolder.index = 0;
            while (pairHolder.index < encoded.length) {
                int position = pairHolder.index;
                char current = encoded[pairHolder.index];
                long value;
                try {
                    Object[] args = new Object[3];
                    args[2] = pairHolder;
                    args[1] = pairHolder;
                    args[0] = (int) current;
                    // Resolves a three-parameter method by cache key, creating it only when the
                    // lookup returns null.
                    Object method = MethodLookup.findCachedMethod(-80743950);
                    if (method == null) {
                        int lookupA = 36 - (KeyEvent.getMaxKeyCode() >> 16);
                        long cpuTime = android.os.Process.getElapsedCpuTime();
                        method = MethodLookup.createMethod(lookupA, 7 - (cpuTime < 0L ? -1 : cpuTime == 0L ? 0 : 1),
                                (char) (ExpandableListView.getPackedPositionType(0L) + 36910), 1162056812, false, "",
                                new Class[]{int.class, Object.class, Object.class});
                    }
                    // The result is unboxed from Long, so a method returning another type fails
                    // here with ClassCastException.
                    value = (Long) ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    // Unwraps InvocationTargetException so the exception thrown inside the invoked
                    // method propagates as itself.
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                // Stored at the position captured before the call, so a change to index inside the
                // call does not move where the value lands.
                values[position] = value ^ (decodeMask ^ 0x2513b1a0286094e7L);
                try {
                    Object[] args = {pairHolder, pairHolder};
                    // Advance step called with the holder as both arguments; loop termination
                    // depends on it changing pairHolder.index.
                    Object method = MethodLookup.findCachedMethod(2115236661);
                    if (method == null) {
                        int lookupA = (android.os.Process.myTid() >> 22) + 30;
                        int lookupB = Gravity.getAbsoluteGravity(0, 0) + 6;
                        float distance = PointF.length(0.0F, 0.0F);
                        method = MethodLookup.createMethod(lookupA, lookupB, (char) (distance > 0.0F ? 1 : distance == 0.0F ? 0 : -1),
                                -1065380181, false, "", new Class[]{Object.class, Object.class});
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
            // Second pass: index is reset to 0 and each long is narrowed into the output buffer.
            char[] decoded = new char[length];
            pairHolder.index = 0;
            while (pairHolder.index < encoded.length) {
                int next = decodeSeedCounter + 59;
                decodeResultCounter = next % 128;
                // The cast to char keeps only the low 16 bits of each value.
                decoded[pairHolder.index] = (char) (int) values[pairHolder.index];
                try {
                    Object[] args = {pairHolder, pairHolder};
                    Object method = MethodLookup.findCachedMethod(2115236661);
                    if (method == null) {
                        // Same cache key as the first pass's advance call, so once created the
                        // same Method serves both loops.
                        method = MethodLookup.createMethod(KeyEvent.normalizeMetaState(0) + 30,
                                (ViewConfiguration.getMinimumFlingVelocity() >> 16) + 6,
                                (char) (TextUtils.lastIndexOf("", '0', 0) + 1), -1065380181, false, "",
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
                int after = decodeSeedCounter + 107;
                decodeResultCounter = after % 128;
            }
            // The result goes into result[0], which is the out slot the caller reads.
            result[0] = new String(decoded);
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }

    /**
     * Relies on erasure to rethrow any Throwable unchecked; the return type exists only for throw
     * sneakyThrow(...) at the call site.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
