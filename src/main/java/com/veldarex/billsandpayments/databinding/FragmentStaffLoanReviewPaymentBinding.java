/*
 * Binds the staff-loan review-payment layout to typed fields. inflate builds the view tree from
 * R.layout.fragment_staff_loan_review_payment and hands the root to bind. bind finds the continue
 * button component and the review-payment layout by id and wraps each in its own binding, then
 * stores them with the root ConstraintLayout. The static counters stateA, stateB, rollingIndex and
 * rollingSeed are shared by every call and instance; they are stepped modulo 128, and their parity
 * picks between branches. When a required child is absent, bind builds a message with decodeString
 * and throws NullPointerException naming the missing resource.
 */
package com.veldarex.billsandpayments.databinding;

import android.media.AudioTrack;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.veldarex.billsandpayments.R;
import com.veldarex.shared.databinding.ComponentProceedToPayButtonBinding;
import com.veldarex.shared.databinding.LayoutReviewPaymentBinding;

import java.lang.reflect.Method;

import reflect.MethodLookup;
import app.reflect.PairHolder;

/**
 * Callers get the root through getRoot from ViewBinding. The constructor is private, so instances
 * come only from bind, after both child lookups have succeeded.
 */
public final class FragmentStaffLoanReviewPaymentBinding implements ViewBinding {
    /**
     * rollingIndex and rollingSeed are written only inside decodeString, each as the other plus a
     * constant modulo 128, so both stay in 0..127.
     */
    private static int rollingIndex;
    private static int rollingSeed = 1;
    /**
     * stateA and stateB feed each other and are reduced modulo 128 by most methods; for example
     * getRoot, starting from stateA of 1, sets stateB to (1 + 101) % 128 = 102.
     */
    private static int stateA = 1;
    /**
     * At each use in decodeString, mask is combined with a second constant: once by subtraction
     * followed by AND, once by XOR. Neither value is explained here.
     */
    private static long mask = 5529141775680447115L;
    private static int stateB;
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Binding for the child view found under R.id.component_continue.
     */
    @NonNull
    public final ComponentProceedToPayButtonBinding componentContinue;

    /**
     * Binding for the child view found under R.id.review_payment_layout.
     */
    @NonNull
    public final LayoutReviewPaymentBinding reviewPaymentLayout;

    @Override
    @NonNull
    public final View getRoot() {
        int next = stateA + 101;
        stateB = next % 128;
        // Delegates to getRootView, so both accessors hand back the same ConstraintLayout held in
        // rootView.
        ConstraintLayout root = getRootView();
        int after = stateB + 103;
        stateA = after % 128;
        return root;
    }

    /**
     * Stores the views as given; bind checks each lookup for null first, so none of these fields
     * is null.
     */
    private FragmentStaffLoanReviewPaymentBinding(@NonNull ConstraintLayout rootView, @NonNull ComponentProceedToPayButtonBinding componentContinue, @NonNull LayoutReviewPaymentBinding reviewPaymentLayout) {
        this.rootView = rootView;
        this.componentContinue = componentContinue;
        this.reviewPaymentLayout = reviewPaymentLayout;
    }

    @NonNull
    public final ConstraintLayout getRootView() {
        int state = stateB;
        int next = state + 3;
        stateA = next % 128;
        ConstraintLayout root = this.rootView;
        int after = state + 107;
        stateA = after % 128;
        if (after % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return root;
    }

    @NonNull
    public static FragmentStaffLoanReviewPaymentBinding inflate(@NonNull LayoutInflater inflater) {
        int next = stateB + 43;
        stateA = next % 128;
        FragmentStaffLoanReviewPaymentBinding binding = inflate(inflater, null, false);
        int after = stateB + 81;
        stateA = after % 128;
        return binding;
    }

    @NonNull
    public static FragmentStaffLoanReviewPaymentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attachToRoot false even when attaching is requested. Inflating with
        // attachToRoot true would return the parent, so this way bind always gets the inflated
        // root; the addView below does any attaching.
        View view = inflater.inflate(R.layout.fragment_staff_loan_review_payment, parent, false);
        if (attachToParent) {
            int next = stateA + 59;
            stateB = next % 128;
            // When attachToParent is true and parent is null, this call throws
            // NullPointerException.
            parent.addView(view);
        }

        FragmentStaffLoanReviewPaymentBinding binding = bind(view);
        int after = stateB + 99;
        stateA = after % 128;
        return binding;
    }

    /**
     * Builds a String from data and stores it in outValue[0], since the caller passes a one-slot
     * array to receive it. Each char is run through two methods fetched from MethodLookup, and ph
     * carries the seed and the current index into every invoked method.
     */
    private static void decodeString(int seed, char[] data, Object[] outValue) {
        try {
            PairHolder ph = new PairHolder();
            ph.seed = seed;
            int n = data.length;
            long[] codes = new long[n];
            ph.index = 0;
            // No line in the loop body assigns ph.index, so the loop moves forward only through
            // the invoked method with key 2115236661.
            while (ph.index < data.length) {
                int next = rollingIndex + 97;
                rollingSeed = next % 128;
                // The parity of the updated rollingSeed picks a branch. Both branches look up the
                // same two keys; they differ in the fallback arguments passed to create and in how
                // mask is applied to the returned value.
                if (next % 2 == 0) {
                    int position = ph.index;
                    char symbol = data[ph.index];
                    long value;
                    try {
                        Object[] args = new Object[3];
                        args[2] = ph;
                        args[1] = ph;
                        args[0] = (int) symbol;
                        // lookup is tried first. create runs only when lookup returns null, with
                        // arguments computed from platform getters that are not explained here.
                        Object method = MethodLookup.lookup(-80743950);
                        if (method == null) {
                            int first = (ViewConfiguration.getJumpTapTimeout() >> 16) + 36;
                            float minVolume = AudioTrack.getMinVolume();
                            method = MethodLookup.create(first, 6 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1),
                                    (char) (36910 - TextUtils.indexOf("", "", 0)), 1162056812, false, "",
                                    new Class[] { int.class, Object.class, Object.class });
                        }
                        // The method is invoked statically with the char code and ph twice. Its
                        // result is cast to Long and unboxed, so a non-Long result throws
                        // ClassCastException and a null result throws NullPointerException.
                        value = (Long) ((Method) method).invoke(null, args);
                    } catch (Throwable t) {
                        // Reflection wraps exceptions from the target in
                        // InvocationTargetException. Rethrowing the cause when one exists surfaces
                        // the target's own exception rather than the wrapper.
                        Throwable cause = t.getCause();
                        if (cause != null) {
                            throw cause;
                        } else {
                            throw t;
                        }
                    }
                    // Keeps only the bits of the returned value that are set in mask minus the
                    // constant.
                    codes[position] = value & (mask - 2671674305391138023L);
                    try {
                        Object[] args = new Object[] {
                                ph,
                                ph };
                        Object method = MethodLookup.lookup(2115236661);
                        if (method == null) {
                            long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                            int first = (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1) + 29;
                            int second = 6 - KeyEvent.normalizeMetaState(0);
                            float minVolume = AudioTrack.getMinVolume();
                            method = MethodLookup.create(first, second,
                                    (char) (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1), -1065380181, false, "",
                                    new Class[] { Object.class, Object.class });
                        }
                        ((Method) method).invoke(null, args);
                    } catch (Throwable t) {
                        Throwable cause = t.getCause();
                        if (cause != null) {
                            throw cause;
                        } else {
                            throw t;
                        }
                    }
                } else {
                    int position = ph.index;
                    char symbol = data[ph.index];
                    long value;
                    try {
                        Object[] args = new Object[3];
                        args[2] = ph;
                        args[1] = ph;
                        args[0] = (int) symbol;
                        Object method = MethodLookup.lookup(-80743950);
                        if (method == null) {
                            method = MethodLookup.create(KeyEvent.keyCodeFromString("") + 36,
                                    6 - (ViewConfiguration.getPressedStateDuration() >> 16),
                                    (char) ((ViewConfiguration.getJumpTapTimeout() >> 16) + 36910), 1162056812, false,
                                    "", new Class[] { int.class, Object.class, Object.class });
                        }
                        value = (Long) ((Method) method).invoke(null, args);
                    } catch (Throwable t) {
                        Throwable cause = t.getCause();
                        if (cause != null) {
                            throw cause;
                        } else {
                            throw t;
                        }
                    }
                    // This branch XORs the returned value with mask XOR the constant instead of
                    // masking it.
                    codes[position] = value ^ (mask ^ 0x2513b1a0286094e7L);
                    try {
                        Object[] args = new Object[] {
                                ph,
                                ph };
                        Object method = MethodLookup.lookup(2115236661);
                        if (method == null) {
                            method = MethodLookup.create(30 +
                                    (ViewConfiguration.getMaximumDrawingCacheSize() >> 24), 6 +
                                            TextUtils.getOffsetAfter("", 0), (char) (ViewConfiguration.getTouchSlop() >> 8),
                                    -1065380181, false, "", new Class[] { Object.class, Object.class });
                        }
                        ((Method) method).invoke(null, args);
                    } catch (Throwable t) {
                        Throwable cause = t.getCause();
                        if (cause != null) {
                            throw cause;
                        } else {
                            throw t;
                        }
                    }
                }
            }
            // The second pass narrows each stored long to a char, which keeps its low 16 bits, and
            // invokes the same index-advancing method for each element.
            char[] chars = new char[n];
            // Resetting to zero makes the second pass start again at the first element.
            ph.index = 0;
            int afterLoop = rollingSeed + 113;
            rollingIndex = afterLoop % 128;
            if (afterLoop % 2 != 0) {
                int unused = 5 / 2;
            }
            while (ph.index < data.length) {
                chars[ph.index] = (char) codes[ph.index];
                try {
                    Object[] args = new Object[] {
                            ph,
                            ph };
                    Object method = MethodLookup.lookup(2115236661);
                    if (method == null) {
                        method = MethodLookup.create(30 - TextUtils.getCapsMode("", 0, 0), 5 -
                                TextUtils.lastIndexOf("", '0'), (char) (KeyEvent.getMaxKeyCode() >> 16),
                                -1065380181, false, "", new Class[] { Object.class, Object.class });
                    }
                    ((Method) method).invoke(null, args);
                } catch (Throwable t) {
                    Throwable cause = t.getCause();
                    if (cause != null) {
                        throw cause;
                    } else {
                        throw t;
                    }
                }
            }
            String decoded = new String(chars);
            int last = rollingSeed + 97;
            rollingIndex = last % 128;
            if (last % 2 != 0) {
                throw null;
            }
            outValue[0] = decoded;
        } catch (Throwable t) {
            // Any throwable, checked or not, leaves through rethrow unchanged, so callers see the
            // original exception type.
            throw rethrow(t);
        }
    }

    @NonNull
    public static FragmentStaffLoanReviewPaymentBinding bind(@NonNull View view) {
        int next = stateB + 73;
        stateA = next % 128;
        // id always holds the id of the lookup in progress. If a lookup returns null, the labeled
        // block is left with id naming the missing view.
        int id;
        missing: {
            View componentContinueView;
            if (next % 2 == 0) {
                id = R.id.component_continue;
                componentContinueView = ViewBindings.findChildViewById(view, id);
                int trap = 81 / 0;
                if (componentContinueView == null) {
                    break missing;
                }
            } else {
                id = R.id.component_continue;
                componentContinueView = ViewBindings.findChildViewById(view, id);
                if (componentContinueView == null) {
                    break missing;
                }
            }
            // The continue component is bound only after its view has been found.
            ComponentProceedToPayButtonBinding componentContinueBinding = ComponentProceedToPayButtonBinding.bind(componentContinueView);
            id = R.id.review_payment_layout;
            View reviewPaymentView = ViewBindings.findChildViewById(view, id);
            if (reviewPaymentView != null) {
                LayoutReviewPaymentBinding reviewPaymentBinding = LayoutReviewPaymentBinding.bind(reviewPaymentView);
                // The root must be a ConstraintLayout; any other view type makes this cast throw
                // ClassCastException.
                ConstraintLayout root = (ConstraintLayout) view;
                FragmentStaffLoanReviewPaymentBinding binding = new FragmentStaffLoanReviewPaymentBinding(root,
                        componentContinueBinding, reviewPaymentBinding);
                int after = stateA + 87;
                stateB = after % 128;
                if (after % 2 != 0) {
                    throw null;
                }
                return binding;
            }
        }

        // Reached only when one of the two child lookups returned null. getResourceName turns the
        // saved id into its full resource name for the message.
        String resourceName = view.getResources().getResourceName(id);
        int seed = (ViewConfiguration.getScrollBarSize() >> 8) + 6577;
        char[] encoded = {};
        Object[] result = new Object[1];
        // decodeString writes its result into result[0]; the result is interned and then joined
        // with the resource name.
        decodeString(seed, encoded, result);
        String message = ((String) result[0]).intern().concat(resourceName);
        throw new NullPointerException(message);
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased at runtime, so checked exceptions are thrown as
        // they are. The declared RuntimeException return type lets call sites write throw
        // rethrow(t) as the final statement of a catch block.
        throw (T) thrown;
    }
}
