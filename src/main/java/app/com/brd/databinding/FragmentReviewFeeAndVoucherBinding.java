/*
 * Holds typed references to the views of the fee-and-voucher review layout and builds them from an
 * inflated view tree. The one-argument inflate delegates to the three-argument inflate. That
 * method inflates the layout without attaching it, adds it to the parent if asked, and hands the
 * tree to bind. bind finds two included child layouts by id, wraps each in its own binding and
 * returns a new instance. If either child is absent, bind throws a NullPointerException whose
 * message ends with the missing view's resource name. The static counters are class-wide, so every
 * call on any instance advances the same values.
 */
package app.com.brd.databinding;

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

import support.MethodLookup;
import app.reflect.PairHolder;

public final class FragmentReviewFeeAndVoucherBinding implements ViewBinding {
    /**
     * cycleCounter and cycleMarker are read and written only by decodeLookupString, while
     * frameIndex and frameCount are stepped by the accessors, inflate and bind.
     */
    private static int cycleCounter = 0;

    private static int cycleMarker = 1;

    private static int frameIndex = 0;

    private static int frameCount = 1;

    /**
     * Never used directly: decodeLookupString XORs it with a fixed constant first, and that
     * combination is the mask applied to each helper result.
     */
    private static long xorKey = 2576514317633107449L;

    /**
     * The tree root handed to bind, returned by getRootLayout and, typed as View, by getRoot.
     */
    private final ConstraintLayout rootView;

    /**
     * Binding of the component_continue include, created by that layout's own bind from the child
     * view found under the root.
     */
    public final ComponentProceedToPayButtonBinding componentContinue;

    public final LayoutReviewPaymentBinding reviewPaymentLayout;

    /**
     * Private, so instances come only from bind, after both child bindings have been resolved.
     */
    private FragmentReviewFeeAndVoucherBinding(ConstraintLayout rootView,
                                               ComponentProceedToPayButtonBinding componentContinue,
                                               LayoutReviewPaymentBinding reviewPaymentLayout) {
        this.rootView = rootView;
        this.componentContinue = componentContinue;
        this.reviewPaymentLayout = reviewPaymentLayout;
    }

    @Override
    public final View getRoot() {
        int i2 = frameIndex + 111;
        // Each counter step stores the sum modulo 128; starting from non-negative values this
        // keeps the fields within 0..127.
        frameCount = i2 % 128;
        if (i2 % 2 == 0) {
            getRootLayout();
            throw null;
        }
        return getRootLayout();
    }

    public final ConstraintLayout getRootLayout() {
        int i2 = frameIndex + 109;
        int i3 = i2 % 128;
        frameCount = i3;
        if (i2 % 2 == 0) {
            throw null;
        }
        ConstraintLayout constraintLayout = this.rootView;
        i3 += 113;
        frameIndex = i3 % 128;
        if (i3 % 2 != 0) {
            throw null;
        }
        return constraintLayout;
    }

    public static FragmentReviewFeeAndVoucherBinding inflate(LayoutInflater inflater) {
        int i2 = frameIndex + 101;
        frameCount = i2 % 128;
        // Passes no parent and false, so the view is inflated detached and the caller must add it
        // to a hierarchy.
        FragmentReviewFeeAndVoucherBinding inflate = inflate(inflater, null, false);
        int i4 = frameCount + 59;
        frameIndex = i4 % 128;
        if (i4 % 2 != 0) {
            throw null;
        }
        return inflate;
    }

    public static FragmentReviewFeeAndVoucherBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        int i2 = frameCount + 87;
        frameIndex = i2 % 128;
        // The inflater is always told not to attach; parent still supplies layout params, and the
        // view is added at most once, by the branch below.
        View inflate = inflater.inflate(R.layout.fragment_review_fee_and_voucher, parent, false);
        if (attachToParent) {
            parent.addView(inflate);
            int i4 = frameIndex + 101;
            frameCount = i4 % 128;
        }
        // Binding happens after any addView, so the returned binding refers to the same view now
        // attached under parent.
        return bind(inflate);
    }

    /**
     * Decodes an encoded string through reflectively resolved helpers and stores it in output[0].
     */
    private static void decodeLookupString(int gap, char[] key, Object[] output) {
        try {
            PairHolder pairHolder = new PairHolder();
            // The holder is the only state passed to the reflective helpers; seed carries gap,
            // index tracks the current element.
            pairHolder.seed = gap;
            int length = key.length;
            // The first pass fills longEncoded from key; the second pass narrows those values into
            // charEncoded, which becomes the output string.
            long[] longEncoded = new long[length];
            pairHolder.index = 0;
            int i1 = cycleMarker + 117;
            cycleCounter = i1 % 128;
            Throwable e;
            while (true) {
                // No statement here increments pairHolder.index, so this loop ends only once the
                // helper invoked after each element has moved index up to key.length.
                if (pairHolder.index >= key.length) {
                    char[] charEncoded = new char[length];
                    pairHolder.index = 0;
                    while (true) {
                        if (pairHolder.index >= key.length) {
                            String s = new String(charEncoded);
                            int i3 = cycleCounter + 3;
                            cycleMarker = i3 % 128;
                            if (i3 % 2 == 0) {
                                ((Object) null).hashCode();
                                throw null;
                            }
                            output[0] = s;
                            return;
                        }
                        // The cast to int then char keeps only the low 16 bits of each long
                        // produced by the first pass.
                        charEncoded[pairHolder.index] = (char) (int) longEncoded[pairHolder.index];
                        try {
                            Object[] args = {pairHolder, pairHolder};
                            // Uses the same cache id and signature as the step helper of the first
                            // pass, so both passes advance the index through the same method.
                            Object decoder3 = MethodLookup.getCachedMethod(2115236661);
                            if (decoder3 == null) {
                                decoder3 = MethodLookup.loadMethod((ViewConfiguration.getTapTimeout() >> 16) + 30,
                                        6 - (ViewConfiguration.getJumpTapTimeout() >> 16),
                                        (char) (ViewConfiguration.getScrollDefaultDelay() >> 16), -1065380181, false,
                                        "", new Class[]{Object.class, Object.class});
                            }
                            ((Method) decoder3).invoke(null, args);
                        } catch (Throwable e1) {
                            e = e1;
                            break;
                        }
                    }
                    break;
                }
                int i3 = cycleMarker + 9;
                cycleCounter = i3 % 128;
                int iArg2 = pairHolder.index;
                char c = key[pairHolder.index];
                long longValue;
                try {
                    Object[] args = new Object[3];
                    args[2] = pairHolder;
                    args[1] = pairHolder;
                    args[0] = (int) c;
                    // The cache is consulted first; loadMethod runs only when it returns null,
                    // with arguments computed from platform getters and fixed constants.
                    Object decoder1 = MethodLookup.getCachedMethod(-80743950);
                    if (decoder1 == null) {
                        int codePoint1 = 35 - ExpandableListView.getPackedPositionChild(0L);
                        long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                        decoder1 = MethodLookup.loadMethod(codePoint1,
                                7 - (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1),
                                (char) (Gravity.getAbsoluteGravity(0, 0) + 36910), 1162056812, false, "",
                                new Class[]{int.class, Object.class, Object.class});
                    }
                    // The helper gets the current char boxed as Integer plus the holder twice, and
                    // its boxed Long result is unboxed here.
                    longValue = (Long) ((Method) decoder1).invoke(null, args);
                } catch (Throwable e1) {
                    e = e1;
                    break;
                }
                // Stored at iArg2, the index captured before the call, so a helper that moves
                // pairHolder.index cannot shift where the value lands.
                longEncoded[iArg2] = longValue ^ (xorKey ^ 0x2513b1a0286094e7L);
                try {
                    Object[] args = {pairHolder, pairHolder};
                    Object decoder2 = MethodLookup.getCachedMethod(2115236661);
                    if (decoder2 == null) {
                        int codePoint2 = 30 - (ViewConfiguration.getPressedStateDuration() >> 16);
                        int codePoint3 = (ViewConfiguration.getKeyRepeatTimeout() >> 16) + 6;
                        decoder2 = MethodLookup.loadMethod(codePoint2, codePoint3,
                                (char) KeyEvent.keyCodeFromString(""), -1065380181, false, "",
                                new Class[]{Object.class, Object.class});
                    }
                    ((Method) decoder2).invoke(null, args);
                    continue;
                } catch (Throwable e1) {
                    e = e1;
                }
                break;
            }
            // Method.invoke wraps exceptions thrown by the target in InvocationTargetException;
            // rethrowing the cause surfaces the original error, with e itself as the fallback.
            Throwable cause = e.getCause();
            if (cause != null) {
                throw cause;
            }
            throw e;
        } catch (Throwable th) {
            // Routes any Throwable, checked or not, out of a method that declares none.
            throw sneakyThrow(th);
        }
    }

    public static FragmentReviewFeeAndVoucherBinding bind(View rootView) {
        int i2 = frameCount + 17;
        frameIndex = i2 % 128;
        // i4 starts as component_continue's id and becomes review_payment_layout's id only after
        // that second lookup fails, so the error names the first missing view. Example: continue
        // found, payment layout null, break missingView jumps to the reassignment.
        int i4 = R.id.component_continue;
        View findChildViewById = ViewBindings.findChildViewById(rootView, R.id.component_continue);
        if (findChildViewById != null) {
            int i5 = frameIndex + 57;
            frameCount = i5 % 128;
            missingView: {
                ComponentProceedToPayButtonBinding bindComponentContinue;
                View findChildViewById2;
                if (i5 % 2 == 0) {
                    bindComponentContinue = ComponentProceedToPayButtonBinding.bind(findChildViewById);
                    findChildViewById2 = ViewBindings.findChildViewById(rootView, R.id.review_payment_layout);
                    int i6 = 50 / 0;
                    if (findChildViewById2 == null) {
                        break missingView;
                    }
                } else {
                    bindComponentContinue = ComponentProceedToPayButtonBinding.bind(findChildViewById);
                    findChildViewById2 = ViewBindings.findChildViewById(rootView, R.id.review_payment_layout);
                    if (findChildViewById2 == null) {
                        break missingView;
                    }
                }
                LayoutReviewPaymentBinding bind = LayoutReviewPaymentBinding.bind(findChildViewById2);
                // The root must itself be a ConstraintLayout; any other view type raises
                // ClassCastException here.
                return new FragmentReviewFeeAndVoucherBinding((ConstraintLayout) rootView, bindComponentContinue, bind);
            }
            i4 = R.id.review_payment_layout;
        }
        // getResourceName gives the package:type/entry form of the missing id, or throws
        // Resources.NotFoundException for an unknown id.
        String strConcat = rootView.getResources().getResourceName(i4);
        char[] key = new char[0];
        Object[] output = new Object[1];
        decodeLookupString((ViewConfiguration.getKeyRepeatDelay() >> 16) + 32251, key, output);
        // The decoded prefix is interned and the resource name appended to make the exception
        // message.
        String strUseOutput = ((String) output[0]).intern().concat(strConcat);
        throw new NullPointerException(strUseOutput);
    }

    /**
     * Rethrows any throwable without declaring it.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased, so the throw needs no throws clause. The declared
        // RuntimeException return lets callers write throw sneakyThrow(th) so the compiler sees
        // the path end.
        throw (T) thrown;
    }
}
