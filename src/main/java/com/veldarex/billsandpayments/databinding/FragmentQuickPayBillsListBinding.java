/*
 * Binds the quick-pay bills list layout: inflate turns the layout into views, optionally attaches
 * them to a parent and hands the root to bind, which finds the add-data component and the
 * RecyclerView by id and wraps them with the root ConstraintLayout. When a required child is
 * missing, bind builds a message with decode, appends the missing view's resource name and throws
 * it as a NullPointerException. decode rebuilds text one character at a time through methods
 * resolved by MethodLookup, then rotates and optionally reverses it. Every public method also
 * updates the shared static counters, so which branch runs depends on the order of earlier calls
 * across all instances.
 */
package com.veldarex.billsandpayments.databinding;

import android.graphics.PointF;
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.veldarex.billsandpayments.R;
import com.veldarex.shared.databinding.ComponentAddDataBinding;

import java.lang.reflect.Method;

import app.reflect.IntTriple;
import reflect.MethodLookup;

/**
 * Holds the bound views; instances come only from bind, since the constructor is private.
 */
public final class FragmentQuickPayBillsListBinding implements ViewBinding {
    /**
     * Source array read by bytesToString after its first output byte.
     */
    private static final byte[] EMPTY_BYTES = {};
    /**
     * Base for the byte arguments passed to bytesToString in decode: offsetBase - 4 gives 1, and
     * one less gives 0.
     */
    private static final int offsetBase;

    // Counters that drive the opaque branches of decode().
    private static int decodeCounter;
    private static int decodeParity;

    // Counters that drive the opaque branches of the binding methods.
    private static int flowCounter;
    private static int flowParity;

    /**
     * Passed as the second int argument to the per-character transform in decode.
     */
    private static int keyValue;

    @NonNull
    public final ComponentAddDataBinding compAdd;

    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final RecyclerView recyclerView;

    static {
        // Each counter update adds a constant and keeps the sum mod 128, so after the first call
        // the counters stay within 0..127.
        offsetBase = 5;
        decodeCounter = 0;
        decodeParity = 1;
        flowCounter = 0;
        flowParity = 1;
        keyValue = -1215772630;
    }

    @Override
    @NonNull
    public final View getRoot() {
        // From the initial state, next = 1 + 21 = 22, so flowCounter becomes 22 and the even
        // branch runs; then after = 22 + 49 = 71, flowParity becomes 71 and root is returned.
        int next = flowParity + 21;
        flowCounter = next % 128;
        ConstraintLayout root;
        if (next % 2 != 0) {
            root = getRootLayout();
            int trap = 58 / 0;
        } else {
            root = getRootLayout();
        }
        int after = flowCounter + 49;
        flowParity = after % 128;
        if (after % 2 == 0) {
            throw null;
        }
        return root;
    }

    /**
     * Stores the views as given, without checks; bind, the only caller, passes views it has
     * already found.
     */
    private FragmentQuickPayBillsListBinding(@NonNull ConstraintLayout rootView, @NonNull ComponentAddDataBinding compAdd, @NonNull RecyclerView recyclerView) {
        this.rootView = rootView;
        this.compAdd = compAdd;
        this.recyclerView = recyclerView;
    }

    @NonNull
    public final ConstraintLayout getRootLayout() {
        int next = flowCounter + 55;
        flowParity = next % 128;
        ConstraintLayout constraintLayout = this.rootView;
        int after = flowParity + 19;
        flowCounter = after % 128;
        if (after % 2 != 0) {
            int trap = 43 / 0;
            return constraintLayout;
        }
        return constraintLayout;
    }


    @NonNull
    public static FragmentQuickPayBillsListBinding inflate(@NonNull LayoutInflater inflater) {
        int next = flowParity + 89;
        flowCounter = next % 128;
        // Delegates with no parent and no attach, so the returned views are detached.
        return inflate(inflater, null, false);
    }


    @NonNull
    public static FragmentQuickPayBillsListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attachToRoot false so attachment is handled below; a non-null parent still
        // lets the inflater build matching layout params for the root.
        View inflate = inflater.inflate(R.layout.fragment_quick_pay_bills_list, parent, false);
        // parent must be non-null whenever attachToParent is true, because addView is called on
        // it.
        if (attachToParent) {
            int next = flowCounter + 21;
            flowParity = next % 128;
            if (next % 2 == 0) {
                parent.addView(inflate);
                ((Object) null).hashCode();
                throw null;
            }
            parent.addView(inflate);
        }
        // Binding happens after any attach, so the returned binding refers to views already in the
        // parent.
        FragmentQuickPayBillsListBinding bind = bind(inflate);
        int after = flowParity + 23;
        flowCounter = after % 128;
        if (after % 2 != 0) {
            int trap = 73 / 0;
            return bind;
        }
        return bind;
    }


    @NonNull
    public static FragmentQuickPayBillsListBinding bind(@NonNull View view) {
        ComponentAddDataBinding compAddBinding;
        int next = flowCounter + 43;
        flowParity = next % 128;
        // id is reassigned as the lookups proceed, so on failure it names the child not found:
        // compAdd if that view is missing, otherwise recyclerView.
        int id = R.id.compAdd;
        View compAddView = ViewBindings.findChildViewById(view, id);
        if (compAddView != null) {
            int found = flowCounter + 19;
            flowParity = found % 128;
            // The included component gets its own nested binding from its root view.
            compAddBinding = ComponentAddDataBinding.bind(compAddView);
            id = R.id.recyclerView;
            RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, id);
            if (recyclerView != null) {
                // The root is cast to ConstraintLayout; a root of another type raises
                // ClassCastException here.
                FragmentQuickPayBillsListBinding fragmentQuickPayBillsListBinding = new FragmentQuickPayBillsListBinding((ConstraintLayout) view, compAddBinding, recyclerView);
                int after = flowCounter + 41;
                flowParity = after % 128;
                if (after % 2 == 0) {
                    ((Object) null).hashCode();
                    throw null;
                }
                return fragmentQuickPayBillsListBinding;
            }
        }
        // Reached only when a child lookup returned null; the missing view's resource name becomes
        // the tail of the error message.
        String resourceName = view.getResources().getResourceName(id);
        int offset = 92 - ExpandableListView.getPackedPositionGroup(0L);
        char[] encoded = {};
        int length = 31 - ExpandableListView.getPackedPositionGroup(0L);
        long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
        // shift is 2 plus the sign of the zoom-controls timeout, so a positive timeout gives 3 and
        // a zero timeout gives 2.
        int shift = (zoomControlsTimeout < 0 ? -1 : (zoomControlsTimeout == 0 ? 0 : 1)) + 2;
        Object[] result = new Object[1];
        decode(offset, encoded, length, shift, false, result);
        // The decoded prefix is interned before the resource name is appended.
        String message = ((String) result[0]).intern().concat(resourceName);
        throw new NullPointerException(message);
    }


    // Decodes the encoded characters into result[0]; each character goes through a
    // reflectively resolved transform, then the text is rotated and optionally reversed.
    private static void decode(int offset, char[] encoded, int length, int shift, boolean reverse, Object[] result) {
        try {
            // state carries index, value and shift, and is passed to the reflectively invoked
            // methods, which can read and update it.
            IntTriple state = new IntTriple();
            char[] chars = new char[length];
            state.index = 0;
            Throwable failure;
            loop:
            while (true) {
                // Runs once every character has been transformed; shift and reverse are applied to
                // the whole array.
                if (state.index >= length) {
                    if (shift > 0) {
                        int next = decodeCounter + 101;
                        decodeParity = next % 128;
                        state.shift = shift;
                        char[] copy = new char[length];
                        System.arraycopy(chars, 0, copy, 0, length);
                        // Left rotation by state.shift: with length 5, shift 2 and chars abcde,
                        // the first two go to the end and the rest to the front, giving cdeab.
                        System.arraycopy(copy, 0, chars, length - state.shift, state.shift);
                        System.arraycopy(copy, state.shift, chars, 0, length - state.shift);
                    }
                    // bind passes false, so this reversal branch is skipped for its message.
                    if (reverse) {
                        int next = decodeParity + 23;
                        decodeCounter = next % 128;
                        char[] reversed;
                        if (next % 2 != 0) {
                            reversed = new char[length];
                            state.index = 1;
                        } else {
                            reversed = new char[length];
                            state.index = 0;
                        }
                        while (state.index < length) {
                            int step = decodeParity + 43;
                            decodeCounter = step % 128;
                            if (step % 2 != 0) {
                                reversed[state.index] = chars[(length >>> state.index) / 0];
                                try {
                                    Object[] args = {state, state};
                                    Object method = MethodLookup.cachedMethod(-490233314);
                                    if (method == null) {
                                        int methodOffset = TextUtils.indexOf("", "", 0, 0) + 508;
                                        int methodLength = View.resolveSizeAndState(0, 0, 0) + 3;
                                        float pointLength = PointF.length(0.0F, 0.0F);
                                        char methodKey = (char) (22441 - (pointLength > 0.0F ? 1 : pointLength == 0.0F ? 0 : -1));
                                        byte first = (byte) (offsetBase - 4);
                                        byte second = (byte) (first - 1);
                                        method = MethodLookup.resolveMethod(methodOffset, methodLength, methodKey, 1554761600, false, bytesToString(first, second, second), new Class[]{Object.class, Object.class});
                                    }
                                    ((Method) method).invoke(null, args);
                                } catch (Throwable t) {
                                    failure = t;
                                    break loop;
                                }
                            } else {
                                // Mirrors the array: with length 4, index 0 takes chars[3] and
                                // index 3 takes chars[0].
                                reversed[state.index] = chars[length - state.index - 1];
                                try {
                                    Object[] args = {state, state};
                                    Object method = MethodLookup.cachedMethod(-490233314);
                                    if (method == null) {
                                        long uptimeMillis = SystemClock.uptimeMillis();
                                        int methodOffset = (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) + 507;
                                        int methodLength = (ViewConfiguration.getMinimumFlingVelocity() >> 16) + 3;
                                        char methodKey = (char) (22441 - (ViewConfiguration.getDoubleTapTimeout() >> 16));
                                        byte first = (byte) (offsetBase - 4);
                                        byte second = (byte) (first - 1);
                                        method = MethodLookup.resolveMethod(methodOffset, methodLength, methodKey, 1554761600, false, bytesToString(first, second, second), new Class[]{Object.class, Object.class});
                                    }
                                    ((Method) method).invoke(null, args);
                                } catch (Throwable t) {
                                    failure = t;
                                    break loop;
                                }
                            }
                        }
                        int done = decodeParity + 123;
                        decodeCounter = done % 128;
                        // The reversed copy replaces chars before the String is built.
                        chars = reversed;
                    }
                    result[0] = new String(chars);
                    return;
                }
                int next = decodeParity + 65;
                decodeCounter = next % 128;
                // Each output character starts as offset plus the encoded value at the same index,
                // then is replaced by the transform result below.
                state.value = encoded[state.index];
                chars[state.index] = (char) (offset + state.value);
                int position = state.index;
                char c = chars[position];
                int key = keyValue;
                char charValue;
                try {
                    Object[] args = new Object[2];
                    args[1] = key;
                    args[0] = (int) c;
                    // A cached Method is used when the lookup returns one; otherwise it is
                    // resolved from computed arguments with int, int parameters.
                    Object method = MethodLookup.cachedMethod(590080652);
                    if (method == null) {
                        int methodOffset = 447 - (byte) KeyEvent.getModifierMetaStateMask();
                        int methodLength = (ViewConfiguration.getKeyRepeatDelay() >> 16) + 6;
                        long uptimeMillis = SystemClock.uptimeMillis();
                        char methodKey = (char) (59492 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1));
                        byte first = (byte) (offsetBase - 5);
                        byte second = first;
                        method = MethodLookup.resolveMethod(methodOffset, methodLength, methodKey, -1656254702, false, bytesToString(first, second, second), new Class[]{int.class, int.class});
                    }
                    // The invoked method must return a Character; any other result fails the cast
                    // and is caught as a failure.
                    charValue = (Character) ((Method) method).invoke(null, args);
                } catch (Throwable t) {
                    failure = t;
                    break;
                }
                chars[position] = charValue;
                try {
                    // Nothing in this loop increments state.index, so the loop only ends once this
                    // call, given state twice, has moved the index to length.
                    Object[] args = {state, state};
                    Object method = MethodLookup.cachedMethod(-490233314);
                    if (method == null) {
                        int methodOffset = (ViewConfiguration.getEdgeSlop() >> 16) + 508;
                        int methodLength = 3 - View.MeasureSpec.getSize(0);
                        float pointLength = PointF.length(0.0F, 0.0F);
                        char methodKey = (char) (22441 - (pointLength > 0.0F ? 1 : pointLength == 0.0F ? 0 : -1));
                        byte first = (byte) (offsetBase - 4);
                        byte second = (byte) (first - 1);
                        method = MethodLookup.resolveMethod(methodOffset, methodLength, methodKey, 1554761600, false, bytesToString(first, second, second), new Class[]{Object.class, Object.class});
                    }
                    ((Method) method).invoke(null, args);
                    continue;
                } catch (Throwable t) {
                    failure = t;
                }
                break;
            }
            // Unwrap reflective invocation failures.
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            // A failure without a cause, such as one raised by a lookup or a cast, propagates
            // unchanged.
            throw failure;
        } catch (Throwable thrown) {
            // Any throwable, checked or not, leaves decode with its original type.
            throw rethrow(thrown);
        }
    }


    /**
     * Writes 99 - b as the first byte, then adds successive source bytes to build each later byte.
     */
    private static String bytesToString(byte b, int i, short s) {
        int index = 4 - (i * 4);
        int current = 99 - b;
        byte[] source = EMPTY_BYTES;
        // Output length is 1 - 3 * s; with s equal to 0 one byte is written and returned before
        // source is read.
        byte[] out = new byte[1 - (s * 3)];
        int position = 0;
        if (source == null) {
            current += index;
            index++;
        }
        while (true) {
            int next = position + 1;
            out[position] = (byte) current;
            if (next == out.length) {
                // The String(byte[], int) constructor sets each char's high byte to 0 and its low
                // byte from out.
                return new String(out, 0);
            }
            current += source[index];
            index++;
            position = next;
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased, so the throwable escapes as-is without a throws declaration;
        // the RuntimeException return type lets callers write throw rethrow(x).
        throw (T) thrown;
    }
}
