/*
 * Binds the views of the fragment_select_account layout. The three-argument inflate inflates the
 * layout, optionally adds it to the parent, then passes it to bind. bind finds the continue-button
 * and account-selection children by id, wraps each in its own binding and builds an instance whose
 * rootView and clRoot are the same ConstraintLayout. If either child is missing, bind joins a
 * string built by getZ with the missing resource's name and throws a NullPointerException. The
 * binding methods update the shared static counters modulo 128 and branch on their parity, so the
 * path a call takes depends on the calls made before it.
 */
package app.com.brd.databinding;

import android.os.SystemClock;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.ExpandableListView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.com.brd.R;

import com.veldarex.shared.databinding.LayoutAccountSelectionNewBinding;

import java.lang.reflect.Method;

import app.reflect.MethodLookup;
import app.reflect.PairHolder;

public final class FragmentSelectAccountBinding implements ViewBinding {
    // Counters driving the opaque branch conditions of the string decoder.
    private static int decodeState;
    private static int decodeStep = 1;
    // Counters driving the opaque branch conditions of the binding methods.
    private static int flowState = 1;
    private static int flowStep;
    /**
     * getZ combines this key with each value returned by the reflective "q" helper. The two parity
     * branches combine it in different ways.
     */
    private static long decodeKey = 7838534924757992047L;
    /**
     * Returned by getRoot and getRootLayout; when built by bind it is the same object as clRoot.
     */
    private final ConstraintLayout rootView;
    public final ConstraintLayout clRoot;
    public final ComponentContinueButtonNoMarginsBinding componentContinue;
    public final LayoutAccountSelectionNewBinding selectAccountLayout;

    @Override
    public final View getRoot() {
        // The step is taken from flowStep and the result is stored in flowState. For example, with
        // flowStep 0 the step is 101, flowState becomes 101 and the odd parity skips the first
        // branch.
        int step = flowStep + 101;
        flowState = step % 128;
        if (step % 2 == 0) {
            getRootLayout();
            throw null;
        }
        // getRoot adds nothing of its own to the result; it returns whatever getRootLayout
        // returns.
        ConstraintLayout root = getRootLayout();
        int nextStep = flowState + 115;
        flowStep = nextStep % 128;
        if (nextStep % 2 != 0) {
            int quotient = 71 / 0;
        }
        return root;
    }

    /**
     * Private, so instances come only from bind, which passes the inflated layout as both rootView
     * and clRoot.
     */
    private FragmentSelectAccountBinding(ConstraintLayout rootView, ConstraintLayout clRoot,
            ComponentContinueButtonNoMarginsBinding componentContinue,
            LayoutAccountSelectionNewBinding selectAccountLayout) {
        this.rootView = rootView;
        this.clRoot = clRoot;
        this.componentContinue = componentContinue;
        this.selectAccountLayout = selectAccountLayout;
    }

    public final ConstraintLayout getRootLayout() {
        // flowState is read once into a local. Both later updates to flowStep start from that
        // snapshot.
        int state = flowState;
        int step = state + 81;
        flowStep = step % 128;
        ConstraintLayout rootView;
        if (step % 2 != 0) {
            rootView = this.rootView;
            int quotient = 28 / 0;
        } else {
            rootView = this.rootView;
        }
        // This starts from the original flowState, not from step, so the earlier write to flowStep
        // is overwritten. With flowState 0, flowStep becomes 81 and then 17.
        state += 17;
        flowStep = state % 128;
        if (state % 2 != 0) {
            int quotient = 41 / 0;
        }
        return rootView;
    }

    public static FragmentSelectAccountBinding inflate(LayoutInflater inflater) {
        int step = flowStep + 33;
        flowState = step % 128;
        // The null parent must be paired with false, because attachToParent true would call
        // addView on the parent.
        FragmentSelectAccountBinding binding = inflate(inflater, null, false);
        int nextStep = flowStep + 81;
        flowState = nextStep % 128;
        return binding;
    }

    // Decodes the obfuscated characters with the given key and stores the result in result[0].
    private static void getZ(int key, char[] encoded, Object[] result) {
        // Runs in two passes over holder.index. The first pass fills values[] with one long per
        // encoded char from the reflective "q" method, mixed with decodeKey. The second pass
        // narrows each long to a char and builds the string. Neither pass changes holder.index
        // itself, so every advance comes from the reflective "s" call that receives the holder.
        try {
            // holder carries the caller's key and the running index into both reflective helpers;
            // it is their only shared state.
            PairHolder holder = new PairHolder();
            holder.key = key;
            int length = encoded.length;
            // values and decoded are both sized to the input, so an empty array skips both passes
            // and yields an empty string.
            long[] values = new long[length];
            holder.index = 0;
            while (true) {
                Throwable error;
                // The labelled block lets failures from either pass leave with error set and reach
                // the shared cause-unwrapping after the block.
                decodeLoop: {
                    if (holder.index >= encoded.length) {
                        char[] decoded = new char[length];
                        holder.index = 0;
                        while (true) {
                            if (holder.index >= encoded.length) {
                                String s = new String(decoded);
                                int step = decodeStep + 35;
                                decodeState = step % 128;
                                if (step % 2 != 0) {
                                    throw null;
                                }
                                result[0] = s;
                                return;
                            }
                            int step = decodeState + 85;
                            decodeStep = step % 128;
                            if (step % 2 == 0) {
                                decoded[holder.index] = (char) (int) values[holder.index];
                                try {
                                    Object[] args = {holder, holder};
                                    // cachedMethod is tried first; only when it yields null is the
                                    // method resolved from the computed arguments. The other call
                                    // sites build their arguments in other ways.
                                    Object method = MethodLookup.cachedMethod(2115236661);
                                    ((Method) (method == null
                                            ? MethodLookup.resolveMethod(30 - KeyEvent.getDeadChar(0, 0),
                                            6 - (ViewConfiguration.getLongPressTimeout() >> 16),
                                            (char) (-1 - TextUtils.lastIndexOf("", '0', 0, 0)), -1065380181, false, "s",
                                            new Class[]{Object.class, Object.class}) : method)).invoke(null, args);
                                } catch (Throwable thrown) {
                                    error = thrown;
                                    break;
                                }
                                ((Object) null).hashCode();
                                throw null;
                            }
                            // The (int) then (char) casts keep only the low 16 bits of the long.
                            // For example, 0x10041 becomes 65601 and then the char 0x0041.
                            decoded[holder.index] = (char) (int) values[holder.index];
                            try {
                                Object[] args = {holder, holder};
                                Object method = MethodLookup.cachedMethod(2115236661);
                                if (method == null) {
                                    method = MethodLookup.resolveMethod(TextUtils.lastIndexOf("", '0', 0) + 31,
                                            6 - (ViewConfiguration.getScrollDefaultDelay() >> 16),
                                            (char) View.getDefaultSize(0, 0), -1065380181, false, "s",
                                            new Class[]{Object.class, Object.class});
                                }
                                ((Method) method).invoke(null, args);
                            } catch (Throwable thrown) {
                                // Breaking here leaves the inner loop and falls out of the
                                // labelled block, so control reaches the unwrapping with error
                                // set.
                                error = thrown;
                                break;
                            }
                        }
                    } else {
                        int step = decodeStep + 91;
                        decodeState = step % 128;
                        if (step % 2 == 0) {
                            int position = holder.index;
                            char c = encoded[holder.index];
                            long longValue;
                            try {
                                Object[] args = new Object[3];
                                args[2] = holder;
                                args[1] = holder;
                                args[0] = (int) c;
                                Object method = MethodLookup.cachedMethod(-80743950);
                                if (method == null) {
                                    method = MethodLookup.resolveMethod((ViewConfiguration.getJumpTapTimeout() >> 16) + 36,
                                            6 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24),
                                            (char) (36910 - (ViewConfiguration.getEdgeSlop() >> 16)), 1162056812, false,
                                            "q", new Class[]{int.class, Object.class, Object.class});
                                }
                                // The boxed Long returned by the helper is unboxed; that value
                                // depends on the char and on the holder's key.
                                longValue = (Long) ((Method) method).invoke(null, args);
                            } catch (Throwable thrown) {
                                // Method.invoke wraps exceptions thrown by the target in
                                // InvocationTargetException. Rethrowing the cause surfaces the
                                // helper's own exception.
                                Throwable cause = thrown.getCause();
                                if (cause != null) {
                                    throw cause;
                                }
                                throw thrown;
                            }
                            // This parity path stores longValue XOR a value derived from
                            // decodeKey.
                            values[position] = longValue ^ (decodeKey ^ 0x2513b1a0286094e7L);
                            try {
                                Object[] args = {holder, holder};
                                Object method = MethodLookup.cachedMethod(2115236661);
                                if (method == null) {
                                    long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                                    method = MethodLookup.resolveMethod(29
                                            - (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1),
                                            TextUtils.lastIndexOf("", '0', 0, 0) + 7, (char) View.getDefaultSize(0, 0),
                                            -1065380181, false, "s", new Class[]{Object.class, Object.class});
                                }
                                ((Method) method).invoke(null, args);
                                // continue restarts the outer loop, which re-checks holder.index
                                // against the length before reading the next char.
                                continue;
                            } catch (Throwable thrown) {
                                Throwable cause = thrown.getCause();
                                if (cause != null) {
                                    throw cause;
                                }
                                throw thrown;
                            }
                        }
                        int position = holder.index;
                        char c = encoded[holder.index];
                        long longValue;
                        try {
                            Object[] args = new Object[3];
                            args[2] = holder;
                            args[1] = holder;
                            args[0] = (int) c;
                            Object method = MethodLookup.cachedMethod(-80743950);
                            if (method == null) {
                                method = MethodLookup.resolveMethod(36 - ExpandableListView.getPackedPositionGroup(0L),
                                        KeyEvent.normalizeMetaState(0) + 6,
                                        (char) (36909 - MotionEvent.axisFromString("")), 1162056812, false, "q",
                                        new Class[]{int.class, Object.class, Object.class});
                            }
                            longValue = (Long) ((Method) method).invoke(null, args);
                        } catch (Throwable thrown) {
                            error = thrown;
                            break decodeLoop;
                        }
                        // Subtraction binds tighter than |, so this is longValue OR (decodeKey
                        // minus the constant), not (longValue OR decodeKey) minus it.
                        values[position] = longValue | decodeKey - 2671674305391138023L;
                        try {
                            Object[] args = {holder, holder};
                            Object method = MethodLookup.cachedMethod(2115236661);
                            if (method == null) {
                                float complexToFloat = TypedValue.complexToFloat(0);
                                // Each ternary maps a value to -1, 0 or 1 by its sign before it is
                                // added into the lookup arguments.
                                int firstLookupArg = 30 - (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1);
                                int secondLookupArg = TextUtils.indexOf("", '0') + 7;
                                long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                                method = MethodLookup.resolveMethod(firstLookupArg, secondLookupArg,
                                        (char) (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1),
                                        -1065380181, false, "s", new Class[]{Object.class, Object.class});
                            }
                            ((Method) method).invoke(null, args);
                            continue;
                        } catch (Throwable thrown) {
                            error = thrown;
                        }
                    }
                }
                // An error with a cause is replaced by that cause; otherwise the error itself is
                // thrown.
                Throwable cause = error.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw error;
            }
        } catch (Throwable failure) {
            // rethrow lets any Throwable, checked ones included, leave getZ without a throws
            // clause.
            throw rethrow(failure);
        }
    }

    public static FragmentSelectAccountBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        int step = flowState + 39;
        flowStep = step % 128;
        // Inflating with attachToRoot false always returns the layout's own root view rather than
        // the parent. Attaching is then done by hand below.
        View view = inflater.inflate(R.layout.fragment_select_account, parent, false);
        // With attachToParent true, parent must be non-null, since addView is called on it.
        if (attachToParent) {
            int attachStep = flowStep + 13;
            flowState = attachStep % 128;
            if (attachStep % 2 == 0) {
                parent.addView(view);
                throw null;
            }
            parent.addView(view);
        }
        // bind runs whether or not the view was attached, so a missing child fails after the view
        // may already be in the parent.
        FragmentSelectAccountBinding binding = bind(view);
        int nextStep = flowState + 61;
        flowStep = nextStep % 128;
        if (nextStep % 2 != 0) {
            throw null;
        }
        return binding;
    }

    public static FragmentSelectAccountBinding bind(View view) {
        // This reads flowState, whereas the single-argument inflate advances flowState from
        // flowStep; the counters alternate between the methods.
        int step = flowState + 35;
        flowStep = step % 128;
        int parity = step % 2;
        // Starts as the continue-button id and is changed only when that child is found but the
        // account-selection child is not. It then names the failing id in the exception.
        int missingId = R.id.component_continue;
        if (parity != 0) {
            ConstraintLayout layout = (ConstraintLayout) view;
            ViewBindings.findChildViewById(view, R.id.component_continue);
            ((Object) null).hashCode();
            throw null;
        }
        // The cast requires the inflated root to be a ConstraintLayout; any other root type throws
        // ClassCastException.
        ConstraintLayout layout = (ConstraintLayout) view;
        // Looks up the child by id among the view's children. A null result sends control to the
        // exception path below.
        View continueView = ViewBindings.findChildViewById(view, R.id.component_continue);
        if (continueView != null) {
            ComponentContinueButtonNoMarginsBinding binding = ComponentContinueButtonNoMarginsBinding.bind(continueView);
            View selectAccountView = ViewBindings.findChildViewById(view, R.id.select_account_layout);
            if (selectAccountView != null) {
                LayoutAccountSelectionNewBinding selectAccountBinding = LayoutAccountSelectionNewBinding.bind(selectAccountView);
                // layout is passed twice, which is why getRoot and clRoot refer to the same view.
                FragmentSelectAccountBinding fragmentBinding = new FragmentSelectAccountBinding(layout, layout, binding,
                        selectAccountBinding);
                int nextStep = flowState + 67;
                flowStep = nextStep % 128;
                if (nextStep % 2 != 0) {
                    throw null;
                }
                return fragmentBinding;
            }
            // Reached only when the continue button was found, so the message names the
            // account-selection id instead.
            missingId = R.id.select_account_layout;
        }
        // Resolves the integer id to its resource name so the message says which view was missing.
        String resourceName = view.getResources().getResourceName(missingId);
        long uptimeMillis = SystemClock.uptimeMillis();
        // The sign of uptimeMillis adds -1, 0 or 1 to 1558 to form the key passed to getZ.
        int key = (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) + 1558;
        char[] encoded = {'\u16c5', '\u10f6', '\u1ad5', '\u04be', '\u0ebd', '\u0895', '\u3265', '\u3c09', '\u2642', '\u2022',
                '\u2a1f', '\u5400', '\u5ff5', '\u59d1', '\u43af', '\u4db5', '\u77d8', '\u7179', '\u7b7f', '\u6558',
                '\u6f33', '\u694b', '\u9305', '\u9af0', '\u84d4', '\u8edf', '\u88fe', '\ub2ac', '\ubc48', '\ua629',
                '\ua01a'};
        // A one-slot array serves as getZ's out-parameter; getZ writes the decoded string into
        // result[0].
        Object[] result = new Object[1];
        getZ(key, encoded, result);
        // The decoded text comes first and the missing resource name is appended after it.
        String message = ((String) result[0]).intern().concat(resourceName);
        throw new NullPointerException(message);
    }

    /**
     * The cast to T is unchecked and erased, so the Throwable is thrown unchanged. The declared
     * return type lets callers write "throw rethrow(...)" so the compiler accepts that the call
     * never returns normally.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
