/*
 * Binds the identity-verification layout, made of a close ImageView, an included continue-button
 * layout bound through ComponentContinueButtonBinding, and an IdentityWebView under a root
 * ConstraintLayout. inflate always inflates unattached, adds the view to a parent only when asked,
 * and passes it to bind, which checks the children in order and returns a binding only when all
 * are present. A missing child produces a NullPointerException whose message is a prefix rebuilt
 * by decryptInto through reflectively loaded helpers, followed by that id's resource name. The
 * static counters tempState and stateCounter are rewritten on calls and select branches.
 */
package app.com.brd.databinding;

import android.os.SystemClock;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.com.brd.R;

import com.veldarex.shared.databinding.ComponentContinueButtonBinding;
import com.veldarex.shared.ocr.IdentityWebView;

import java.lang.reflect.Method;

import reflect.MethodLookup;
import app.reflect.PairHolder;

public final class ActivityIdentityVerificationBinding implements ViewBinding {
    public final ImageView btnClose;
    public final ComponentContinueButtonBinding componentContinue;
    public final IdentityWebView webView;
    private final ConstraintLayout rootView;
    private static int stateCounter = 1;
    /**
     * XORed with a fixed constant into one mask, which is applied to every character's helper
     * result.
     */
    private static long encodedKey = -2698445907737810089L;
    private static int lastState;
    private static int tempState;
    private static int nextState = 1;

    @Override
    public final View getRoot() {
        // With tempState at 0, stateCounter becomes 81 and next is 108, which is even, so the root
        // is returned.
        int state = tempState + 81;
        stateCounter = state % 128;
        ConstraintLayout root = getRootView();
        int next = stateCounter + 27;
        tempState = next % 128;
        if (next % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return root;
    }

    /**
     * Private, so instances exist only after bind has found every child.
     */
    private ActivityIdentityVerificationBinding(
            ConstraintLayout rootView,
            ImageView btnClose,
            ComponentContinueButtonBinding componentContinue,
            IdentityWebView webView
    ) {
        this.rootView = rootView;
        this.btnClose = btnClose;
        this.componentContinue = componentContinue;
        this.webView = webView;
    }

    public final ConstraintLayout getRootView() {
        // Both updates derive from the same tempState read; from 0, after is 89, which is odd, so
        // the stored root is returned.
        int state = tempState;
        int next = state + 117;
        stateCounter = next % 128;
        ConstraintLayout rootView = this.rootView;
        int after = state + 89;
        stateCounter = after % 128;
        if (after % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return rootView;
    }

    public static ActivityIdentityVerificationBinding inflate(
            LayoutInflater inflater) {
        // The single-argument form always passes a null parent with attachToParent false.
        int state = tempState + 53;
        stateCounter = state % 128;
        ActivityIdentityVerificationBinding returnVar = inflate(inflater, null, false);
        int next = tempState + 81;
        stateCounter = next % 128;
        if (next % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return returnVar;
    }

    // Rebuilds a hidden string through reflectively loaded helper methods.
    private static void decryptInto(int seed, char[] input, Object[] out) {
        try {
            // The holder carries the seed and the running index, and it is passed to each helper.
            PairHolder holder = new PairHolder();
            holder.seed = seed;
            int length = input.length;
            long[] values = new long[length];
            holder.index = 0;
            // The loop advances only through the helper keyed 2115236661, which receives the
            // holder, since holder.index is never changed here.
            while (holder.index < input.length) {
                int next = lastState + 5;
                nextState = next % 128;
                int index = holder.index;
                char c = input[holder.index];
                long mixed;
                try {
                    Object[] args = new Object[3];
                    args[2] = holder;
                    args[1] = holder;
                    args[0] = (int) c;
                    Object method = MethodLookup.getCached(-80743950);
                    if (method == null) {
                        long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                        // The base argument is 35 plus the sign of elapsedRealtimeNanos, so it is
                        // 36 once the clock is positive.
                        method = MethodLookup.load((elapsedRealtimeNanos < 0L ? -1
                                        : elapsedRealtimeNanos == 0L ? 0 : 1) + 35,
                                MotionEvent.axisFromString("") + 7,
                                (char) (36910 - (android.os.Process.myPid() >> 22)), 1162056812, false, "",
                                new Class[]{int.class, Object.class, Object.class});
                    }
                    mixed = (Long) ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    // A failing reflective call wraps the helper's exception, so its cause is
                    // rethrown when one exists.
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                // The same mask is XORed into every character's value, so only the helper's
                // per-character result varies.
                values[index] = mixed ^ (encodedKey ^ 0x2513b1a0286094e7L);
                try {
                    Object[] args = {holder, holder};
                    Object method = MethodLookup.getCached(2115236661);
                    if (method == null) {
                        method = MethodLookup.load(30 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24),
                                6 - TextUtils.getTrimmedLength(""),
                                (char) (ViewConfiguration.getScrollDefaultDelay() >> 16), -1065380181, false, "",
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
            char[] destChars = new char[length];
            // The second pass restarts the shared index so each stored long is narrowed to a char
            // in order.
            holder.index = 0;
            int next = nextState + 13;
            lastState = next % 128;
            while (holder.index < input.length) {
                destChars[holder.index] = (char) (int) values[holder.index];
                try {
                    Object[] args = {holder, holder};
                    Object method = MethodLookup.getCached(2115236661);
                    if (method == null) {
                        int base = 30 - (ViewConfiguration.getTapTimeout() >> 16);
                        long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                        method = MethodLookup.load(base,
                                (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1) + 7,
                                (char) (ViewConfiguration.getEdgeSlop() >> 16), -1065380181, false, "",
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
            // The result goes out through out[0] because the method returns nothing.
            out[0] = new String(destChars);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public static ActivityIdentityVerificationBinding inflate(
            LayoutInflater inflater,
            ViewGroup parent,
            boolean attachToParent) {
        int state = stateCounter + 73;
        tempState = state % 128;
        // Inflating unattached ensures bind receives the layout's own root; attaching during
        // inflation would return the parent instead.
        View update = inflater.inflate(R.layout.activity_identity_verification, parent, false);
        if (attachToParent) {
            int next = tempState + 107;
            stateCounter = next % 128;
            if (next % 2 == 0) {
                parent.addView(update);
                throw null;
            }
            // Attaching is done manually, so parent must be non-null when attachToParent is true.
            parent.addView(update);
        }
        return bind(update);
    }

    public static ActivityIdentityVerificationBinding bind(View rootView) {
        // With tempState at 0, state is 103, which is odd, so the else branch performs the
        // btnClose lookup.
        int state = tempState + 103;
        stateCounter = state % 128;
        int parity = state % 2;
        // viewId tracks the id being checked, so the exception names the first missing child.
        int viewId = R.id.btnClose;
        // Any missing child breaks out of this labelled block to the shared error path below.
        missing: {
            ImageView btnClose;
            if (parity == 0) {
                btnClose = (ImageView) ViewBindings.findChildViewById(rootView, R.id.btnClose);
                int trap = 42 / 0;
                if (btnClose == null) {
                    break missing;
                }
            } else {
                btnClose = (ImageView) ViewBindings.findChildViewById(rootView, R.id.btnClose);
                if (btnClose == null) {
                    break missing;
                }
            }
            int next = stateCounter + 31;
            tempState = next % 128;
            if (next % 2 != 0) {
                ViewBindings.findChildViewById(rootView, R.id.componentContinue);
                throw null;
            }
            // The included layout is found as a plain View and then bound by its own binding
            // class, which checks the children of the include itself.
            View componentContinueView = ViewBindings.findChildViewById(rootView, R.id.componentContinue);
            if (componentContinueView != null) {
                ComponentContinueButtonBinding componentContinue =
                        ComponentContinueButtonBinding.bind(componentContinueView);
                viewId = R.id.webView;
                IdentityWebView webView = (IdentityWebView) ViewBindings.findChildViewById(rootView, R.id.webView);
                if (webView != null) {
                    // The root is cast, so a root that is not a ConstraintLayout throws
                    // ClassCastException.
                    ConstraintLayout layout = (ConstraintLayout) rootView;
                    return new ActivityIdentityVerificationBinding(layout, btnClose, componentContinue, webView);
                }
            } else {
                // Set here because viewId still holds the btnClose id when the included layout is
                // the missing view.
                viewId = R.id.componentContinue;
            }
        }
        String missingId = rootView.getResources().getResourceName(viewId);
        // indexOf on an empty string returns -1, so the seed is 4597.
        int seed = 4596 - TextUtils.indexOf("", '0');
        char[] encoded = {};
        Object[] decoded = new Object[1];
        decryptInto(seed, encoded, decoded);
        // The rebuilt prefix is interned and the missing id's resource name is appended.
        String message = ((String) decoded[0]).intern().concat(missingId);
        throw new NullPointerException(message);
    }

    /**
     * The unchecked cast lets checked exceptions escape undeclared, and the RuntimeException
     * return type allows call sites to write throw.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable exception) throws T {
        throw (T)exception;
    }
}
