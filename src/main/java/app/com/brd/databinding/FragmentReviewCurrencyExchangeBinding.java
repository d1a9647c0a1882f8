/*
 * Creates and holds the view binding for the fragment_review_currency_exchange layout. inflate
 * builds the view tree, adds it to the given parent when asked, and passes it to bind. bind finds
 * the continue component and the review payment layout by id, wraps each in its own binding class
 * and keeps them with the root ConstraintLayout. When either child is absent, bind throws a
 * NullPointerException whose message is a string from decodeString followed by the absent view's
 * resource name. The binding methods move the shared static counters branchState and branchStep
 * forward modulo 128, and decodeString moves decodeState and decodeStep the same way.
 */
package app.com.brd.databinding;

import android.graphics.PointF;
import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.com.brd.R;

import com.veldarex.shared.databinding.LayoutReviewPaymentBinding;

import java.lang.reflect.Method;

import runtime.MethodLookup;
import app.reflect.PairHolder;

public final class FragmentReviewCurrencyExchangeBinding implements ViewBinding {
    private static int decodeState;
    private static int decodeStep = 1;
    /**
     * XORed with a fixed constant in decodeString to give the mask applied to every long the first
     * decoding pass produces, so changing it changes every decoded string.
     */
    private static long cipherKey = 3020015838851674347L;
    private static int branchState = 1;
    private static int branchStep;
    public final ComponentProceedToPayCurrencyExchangeBinding componentContinue;
    public final LayoutReviewPaymentBinding reviewPaymentLayoutreviewPaymentLayout;

    private final ConstraintLayout rootView;

    @Override
    public final View getRoot() {
        // Each counter update adds a fixed step and reduces modulo 128, keeping the value in
        // 0..127; for example, branchState 1 gives branchStep (1 + 103) % 128 = 104.
        int next = branchState + 103;
        branchStep = next % 128;
        // getRootLayout moves the same counters again, so one getRoot call updates them three
        // times.
        ConstraintLayout root = getRootLayout();
        int after = branchStep + 57;
        branchState = after % 128;
        if (after % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return root;
    }

    /**
     * Private, so instances come only from bind, which calls this after both child views have been
     * found.
     */
    private FragmentReviewCurrencyExchangeBinding(ConstraintLayout constraintLayout, ComponentProceedToPayCurrencyExchangeBinding componentProceedToPayCurrencyExchangeBinding, LayoutReviewPaymentBinding layoutReviewPaymentBinding) {
        this.rootView = constraintLayout;
        this.componentContinue = componentProceedToPayCurrencyExchangeBinding;
        this.reviewPaymentLayoutreviewPaymentLayout = layoutReviewPaymentBinding;
    }

    public final ConstraintLayout getRootLayout() {
        int next = branchState + 75;
        branchStep = next % 128;
        if (next % 2 != 0) {
            throw null;
        }
        return this.rootView;
    }

    /**
     * Delegates with no parent and no attachment, so the root is inflated without layout params
     * from a parent.
     */
    public static FragmentReviewCurrencyExchangeBinding inflate(LayoutInflater layoutInflater) {
        int next = branchStep + 89;
        branchState = next % 128;
        FragmentReviewCurrencyExchangeBinding inflate = inflate(layoutInflater, null, false);
        int after = branchState + 49;
        branchStep = after % 128;
        return inflate;
    }

    public static FragmentReviewCurrencyExchangeBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        int next = branchStep + 75;
        branchState = next % 128;
        // The layout is always inflated with attachToRoot false; when attachToParent is true the
        // view is added with addView instead, which needs a non-null viewGroup.
        View inflate = layoutInflater.inflate(R.layout.fragment_review_currency_exchange, viewGroup, false);
        if (attachToParent) {
            int after = branchStep + 85;
            branchState = after % 128;
            if (after % 2 == 0) {
                viewGroup.addView(inflate);
                throw null;
            }
            viewGroup.addView(inflate);
        }
        // bind runs on the inflated view whether or not it was attached, so the binding's root is
        // that view, not the parent.
        return bind(inflate);
    }

    /** Decodes an obfuscated string into {@code out[0]}. */
    private static void decodeString(int key, char[] chars, Object[] out) {
        // Runs two passes over chars with a PairHolder as shared state: the first turns each char
        // into a long through a reflectively invoked helper and masks it, the second narrows each
        // masked long to a char; the text goes to out[0] instead of being returned.
        try {
            // state carries the key and the current index; neither loop increments state.index
            // itself, so each loop ends only because the helper invoked with (state, state) moves
            // it forward.
            PairHolder state = new PairHolder();
            state.key = key;
            int length = chars.length;
            long[] decoded = new long[length];
            state.index = 0;
            Throwable error;
            while (true) {
                if (state.index >= chars.length) {
                    char[] result = new char[length];
                    state.index = 0;
                    int next = decodeStep + 27;
                    decodeState = next % 128;
                    while (true) {
                        if (state.index >= chars.length) {
                            out[0] = new String(result);
                            return;
                        }
                        result[state.index] = (char) (int) decoded[state.index];
                        try {
                            Object[] args = {state, state};
                            // Helpers are fetched from MethodLookup's cache by id, and only on a
                            // miss resolved with arguments computed from platform calls; every
                            // reflective call here follows this pattern.
                            Object method = MethodLookup.getCached(2115236661);
                            if (method == null) {
                                method = MethodLookup.resolve(30 - (ViewConfiguration.getEdgeSlop() >> 16),
                                        54 - AndroidCharacter.getMirror('0'), (char) (android.os.Process.myTid() >> 22),
                                        -1065380181, false, "", new Class[]{Object.class, Object.class});
                            }
                            ((Method) method).invoke(null, args);
                        } catch (Throwable e1) {
                            // Any helper failure ends both loops; the code after them throws the
                            // failure's cause when it has one, so the caller sees the helper's own
                            // exception and not the reflection wrapper.
                            error = e1;
                            break;
                        }
                    }
                    break;
                }
                int next = decodeState + 31;
                decodeStep = next % 128;
                int index = state.index;
                char c = chars[state.index];
                long longValue;
                try {
                    Object[] args = new Object[3];
                    args[2] = state;
                    args[1] = state;
                    args[0] = (int) c;
                    Object method = MethodLookup.getCached(-80743950);
                    if (method == null) {
                        int offsetArg = 36 - (ViewConfiguration.getScrollDefaultDelay() >> 16);
                        long elapsedRealtime = SystemClock.elapsedRealtime();
                        method = MethodLookup.resolve(offsetArg, 7 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1),
                                (char) (36910 - KeyEvent.getDeadChar(0, 0)), 1162056812, false, "",
                                new Class[]{int.class, Object.class, Object.class});
                    }
                    longValue = (Long) ((Method) method).invoke(null, args);
                } catch (Throwable e1) {
                    error = e1;
                    break;
                }
                // XOR is its own inverse, so applying the same mask twice restores the helper's
                // value.
                decoded[index] = longValue ^ (cipherKey ^ 0x2513b1a0286094e7L);
                try {
                    Object[] args = {state, state};
                    Object method = MethodLookup.getCached(2115236661);
                    if (method == null) {
                        int offsetArg = 30 - View.resolveSize(0, 0);
                        int lengthArg = 6 - (ViewConfiguration.getScrollBarSize() >> 8);
                        float magnitude = PointF.length(0.0F, 0.0F);
                        method = MethodLookup.resolve(offsetArg, lengthArg, (char) (magnitude > 0.0F ? 1 : magnitude == 0.0F ? 0 : -1),
                                -1065380181, false, "", new Class[]{Object.class, Object.class});
                    }
                    ((Method) method).invoke(null, args);
                    continue;
                } catch (Throwable e1) {
                    error = e1;
                }
                break;
            }
            Throwable cause = error.getCause();
            if (cause != null) {
                throw cause;
            }
            throw error;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    public static FragmentReviewCurrencyExchangeBinding bind(View view) {
        // missingId starts as the continue component's id and becomes the payment layout's id only
        // when the first lookup succeeds and the second fails, so the message names the first
        // absent child.
        int missingId = R.id.component_continue;
        View continueView = ViewBindings.findChildViewById(view, R.id.component_continue);
        if (continueView != null) {
            int next = branchState + 105;
            branchStep = next % 128;
            ComponentProceedToPayCurrencyExchangeBinding continueBinding = ComponentProceedToPayCurrencyExchangeBinding.bind(continueView);
            View paymentView = ViewBindings.findChildViewById(view, R.id.review_payment_layoutreview_payment_layout);
            if (paymentView != null) {
                LayoutReviewPaymentBinding paymentBinding = LayoutReviewPaymentBinding.bind(paymentView);
                // The cast needs the layout's root element to be a ConstraintLayout; any other
                // root type throws ClassCastException here.
                return new FragmentReviewCurrencyExchangeBinding((ConstraintLayout) view, continueBinding, paymentBinding);
            }
            int after = branchState + 123;
            branchStep = after % 128;
            missingId = R.id.review_payment_layoutreview_payment_layout;
        }
        // Both failure paths meet here: the decoded text is interned and the full resource name of
        // the absent id is appended to form the exception message.
        String resourceName = view.getResources().getResourceName(missingId);
        int key = View.MeasureSpec.makeMeasureSpec(0, 0) + 7039;
        char[] encoded = {};
        Object[] result = new Object[1];
        decodeString(key, encoded, result);
        String message = ((String) result[0]).intern().concat(resourceName);
        throw new NullPointerException(message);
    }

    /** Throws any throwable without declaring it. */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // T is erased, so the cast is not checked at runtime and the original throwable propagates
        // unchanged, even if it is checked; the RuntimeException return type lets callers write
        // throw rethrow(...) so the compiler sees the path end.
        throw (T) thrown;
    }
}
