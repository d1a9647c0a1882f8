/*
 * Binds the views of the fragment_m_tag_confirm_details layout to typed fields. inflate inflates
 * the layout without attaching it, adds it to a parent if asked, and hands the root to bind. bind
 * finds four child views by id and wraps two of them in their own nested bindings. If any child is
 * missing, bind builds a message from a string made by decodeString plus the missing id's resource
 * name, then throws NullPointerException. decodeString makes that string in two passes through
 * methods fetched reflectively from MethodLookup, using a shared PairHolder as its cursor.
 */
package com.veldarex.billsandpayments.databinding;

import android.graphics.Color;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.ExpandableListView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.veldarex.billsandpayments.R;
import com.veldarex.shared.databinding.ComponentConfirmDetailsBinding;
import com.veldarex.shared.databinding.ComponentContinueButtonNoMarginsBinding;

import java.lang.reflect.Method;

import runtime.MethodLookup;
import app.reflect.PairHolder;

public final class FragmentMTagConfirmDetailsBinding implements ViewBinding {

    // State for the opaque branch predicates used while decoding strings.
    private static int decodeState;

    /**
     * Paired with decodeState: decodeString adds a constant to one, stores the sum mod 128 in the
     * other, and branches on the sum's parity.
     */
    private static int decodeCounter = 1;

    // State for the opaque branch predicates used by the binding methods.
    private static int flowCounter = 1;

    /**
     * Mixed into each value from the per-character decode call before it becomes a char. Changing
     * it changes every decoded string.
     */
    private static long decodeKey = -586176056066655247L;

    private static int flowState;

    /**
     * The layout root that bind received, returned by getRoot and getRootLayout.
     */
    private final ConstraintLayout rootView2;

    /**
     * A nested binding over the component_continue child, so its inner views are reached through
     * this field, not looked up again.
     */
    public final ComponentContinueButtonNoMarginsBinding componentContinue;

    /**
     * A nested binding over the payee_details child.
     */
    public final ComponentConfirmDetailsBinding payeeDetails;

    /**
     * The text field found under id psid. bind guarantees it is non-null whenever an instance
     * exists.
     */
    public final TextInputEditText psid;

    /**
     * The TextInputLayout found under id psid_il, the container that wraps the psid field in the
     * layout.
     */
    public final TextInputLayout psidIl;

    /**
     * Returns the stored root. It steps the flow counters first and again after reading the field.
     */
    public final ConstraintLayout getRootLayout() {
        int i2 = flowState + 67;
        flowCounter = i2 % 128;
        if (i2 % 2 == 0) {
            throw null;
        }
        ConstraintLayout constraintLayout = this.rootView2;
        int i3 = flowState + 43;
        flowCounter = i3 % 128;
        return constraintLayout;
    }

    /**
     * Private so that instances only come from bind, which checks every view argument for null
     * before calling this.
     */
    private FragmentMTagConfirmDetailsBinding(ConstraintLayout rootView, ComponentContinueButtonNoMarginsBinding componentContinue, ComponentConfirmDetailsBinding payeeDetails, TextInputEditText psid, TextInputLayout psidIl) {
        this.rootView2 = rootView;
        this.componentContinue = componentContinue;
        this.payeeDetails = payeeDetails;
        this.psid = psid;
        this.psidIl = psidIl;
    }

    @Override
    public final View getRoot() {
        int i2 = flowState + 73;
        flowCounter = i2 % 128;
        ConstraintLayout root2 = getRootLayout();
        int i4 = flowState + 59;
        flowCounter = i4 % 128;
        return root2;
    }

    // Decodes an obfuscated string through reflectively resolved helper methods; the result goes to out[0].
    private static void decodeString(int key, char[] encoded, Object[] out) {
        try {
            PairHolder state = new PairHolder();
            // The int key is handed to the reflective helpers through the holder, not as an
            // argument.
            state.key = key;
            int length = encoded.length;
            long[] values = new long[length];
            state.index = 0;
            Throwable failure;
            decode: while (true) {
                // The first pass ends once the cursor has passed the last input char. The second
                // pass then reuses the same holder from index 0.
                if (state.index >= encoded.length) {
                    char[] chars = new char[length];
                    state.index = 0;
                    while (state.index < encoded.length) {
                        int i1 = decodeCounter + 9;
                        decodeState = i1 % 128;
                        if (i1 % 2 != 0) {
                            chars[state.index] = (char) (int) values[state.index];
                            try {
                                Object[] args = {state, state};
                                // MethodLookup keeps resolved methods by id. resolveMethod runs
                                // only on a cache miss, so later calls skip the lookup.
                                Object method = MethodLookup.cachedMethod(2115236661);
                                if (method == null) {
                                    long elapsedRealtime = SystemClock.elapsedRealtime();
                                    method = MethodLookup.resolveMethod((elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) + 29, ExpandableListView.getPackedPositionChild(0L) + 7, (char) Color.green(0), -1065380181, false, "", new Class[]{Object.class, Object.class});
                                }
                                ((Method) method).invoke(null, args);
                            } catch (Throwable th) {
                                failure = th;
                                break decode;
                            }
                            int i4 = 71 / 0;
                        } else {
                            chars[state.index] = (char) (int) values[state.index];
                            try {
                                Object[] args = {state, state};
                                Object method = MethodLookup.cachedMethod(2115236661);
                                if (method == null) {
                                    int i4 = Color.green(0) + 30;
                                    float complexToFloat = TypedValue.complexToFloat(0);
                                    method = MethodLookup.resolveMethod(i4, (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1) + 6, (char) View.combineMeasuredStates(0, 0), -1065380181, false, "", new Class[]{Object.class, Object.class});
                                }
                                ((Method) method).invoke(null, args);
                            } catch (Throwable th) {
                                failure = th;
                                break decode;
                            }
                        }
                        int i2 = decodeState + 81;
                        decodeCounter = i2 % 128;
                    }
                    // The result is returned through the caller's array, not as a return value.
                    out[0] = new String(chars);
                    return;
                }
                int i1 = decodeCounter + 7;
                decodeState = i1 % 128;
                if (i1 % 2 != 0) {
                    int position = state.index;
                    char c = encoded[state.index];
                    long longValue;
                    try {
                        Object[] args = new Object[3];
                        args[2] = state;
                        args[1] = state;
                        args[0] = (int) c;
                        Object method = MethodLookup.cachedMethod(-80743950);
                        if (method == null) {
                            int i3 = 35 - TextUtils.lastIndexOf("", '0');
                            float complexToFloat = TypedValue.complexToFloat(0);
                            method = MethodLookup.resolveMethod(i3, 6 - (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1), (char) (TextUtils.indexOf("", "") + 36910), 1162056812, false, "", new Class[]{int.class, Object.class, Object.class});
                        }
                        // The helper's result is unboxed from Long. A different return type would
                        // fail here with ClassCastException, which the catch turns into a failure.
                        longValue = (Long) ((Method) method).invoke(null, args);
                    } catch (Throwable th) {
                        failure = th;
                        break;
                    }
                    // In Java, subtraction binds tighter than XOR, so this is longValue ^
                    // (decodeKey - constant), not (longValue ^ decodeKey) - constant.
                    values[position] = longValue ^ decodeKey - 2671674305391138023L;
                    try {
                        Object[] args = {state, state};
                        Object method = MethodLookup.cachedMethod(2115236661);
                        if (method == null) {
                            method = MethodLookup.resolveMethod(30 - ExpandableListView.getPackedPositionType(0L), (ViewConfiguration.getMinimumFlingVelocity() >> 16) + 6, (char) (android.os.Process.myPid() >> 22), -1065380181, false, "", new Class[]{Object.class, Object.class});
                        }
                        ((Method) method).invoke(null, args);
                        // The character is done only after the advance call succeeds. Then the
                        // outer loop checks the bounds again.
                        continue;
                    } catch (Throwable th) {
                        failure = th;
                    }
                } else {
                    int position = state.index;
                    char c = encoded[state.index];
                    long longValue;
                    try {
                        Object[] args = new Object[3];
                        args[2] = state;
                        args[1] = state;
                        args[0] = (int) c;
                        Object method = MethodLookup.cachedMethod(-80743950);
                        if (method == null) {
                            method = MethodLookup.resolveMethod(36 - (ViewConfiguration.getFadingEdgeLength() >> 16), (ViewConfiguration.getPressedStateDuration() >> 16) + 6, (char) (TextUtils.indexOf("", "", 0, 0) + 36910), 1162056812, false, "", new Class[]{int.class, Object.class, Object.class});
                        }
                        longValue = (Long) ((Method) method).invoke(null, args);
                    } catch (Throwable th) {
                        failure = th;
                        break;
                    }
                    // This branch derives its mask with XOR instead of subtraction. The parity of
                    // decodeCounter + 7 picks the branch for each character.
                    values[position] = longValue ^ (decodeKey ^ 0x2513b1a0286094e7L);
                    try {
                        Object[] args = {state, state};
                        Object method = MethodLookup.cachedMethod(2115236661);
                        if (method == null) {
                            int i3 = (ViewConfiguration.getWindowTouchSlop() >> 8) + 30;
                            float maxVolume = AudioTrack.getMaxVolume();
                            method = MethodLookup.resolveMethod(i3, (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) + 5, (char) (ViewConfiguration.getMaximumFlingVelocity() >> 16), -1065380181, false, "", new Class[]{Object.class, Object.class});
                        }
                        ((Method) method).invoke(null, args);
                        continue;
                    } catch (Throwable th) {
                        failure = th;
                    }
                }
                break;
            }
            // Method.invoke wraps exceptions from the target in InvocationTargetException. The
            // cause is rethrown first so callers see the helper's own exception.
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable thrown) {
            // Checked and unchecked throwables alike leave here unwrapped. The method therefore
            // declares no throws clause.
            throw sneakyThrow(thrown);
        }
    }

    public static FragmentMTagConfirmDetailsBinding inflate(LayoutInflater inflater) {
        int i2 = flowCounter + 107;
        flowState = i2 % 128;
        // Delegates with no parent view.
        FragmentMTagConfirmDetailsBinding inflate = inflate(inflater, null, i2 % 2 != 0);
        int i4 = flowCounter + 87;
        flowState = i4 % 128;
        return inflate;
    }

    public static FragmentMTagConfirmDetailsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        int i2 = flowCounter + 105;
        flowState = i2 % 128;
        View inflate;
        if (i2 % 2 != 0) {
            // Always inflated with attach false. With attach true, LayoutInflater returns the
            // parent, not the fragment's ConstraintLayout, and bind would look for the children
            // under the wrong root.
            inflate = inflater.inflate(R.layout.fragment_m_tag_confirm_details, parent, false);
            if (!attachToParent) {
                return bind(inflate);
            }
        } else {
            inflate = inflater.inflate(R.layout.fragment_m_tag_confirm_details, parent, false);
            if (!attachToParent) {
                return bind(inflate);
            }
        }
        int i3 = flowCounter + 85;
        flowState = i3 % 128;
        if (i3 % 2 != 0) {
            // Attaching by hand keeps the inflated view as the value passed to bind, while still
            // adding it to the caller's parent.
            parent.addView(inflate);
            int i4 = 31 / 0;
        } else {
            parent.addView(inflate);
        }
        return bind(inflate);
    }

    public static FragmentMTagConfirmDetailsBinding bind(View view) {
        String concat;
        // i2 always holds the id being looked up. When a lookup fails, the code falls through to
        // the error path, which names whichever id was last in i2.
        int i2 = R.id.component_continue;
        int i3 = flowCounter + 105;
        flowState = i3 % 128;
        if (i3 % 2 != 0) {
            ViewBindings.findChildViewById(view, i2);
            throw null;
        }
        View findChildViewById = ViewBindings.findChildViewById(view, i2);
        if (findChildViewById != null) {
            // The nested binding is built from the child view, so
            // ComponentContinueButtonNoMarginsBinding does its own checks for its inner views.
            ComponentContinueButtonNoMarginsBinding bind = ComponentContinueButtonNoMarginsBinding.bind(findChildViewById);
            i2 = R.id.payee_details;
            View findChildViewById2 = ViewBindings.findChildViewById(view, i2);
            if (findChildViewById2 != null) {
                int i4 = flowCounter + 105;
                flowState = i4 % 128;
                if (i4 % 2 != 0) {
                    ComponentConfirmDetailsBinding bind2 = ComponentConfirmDetailsBinding.bind(findChildViewById2);
                    i2 = R.id.psid;
                    TextInputEditText textInputEditText = (TextInputEditText) ViewBindings.findChildViewById(view, i2);
                    int i5 = 42 / 0;
                    if (textInputEditText != null) {
                        i2 = R.id.psid_il;
                        TextInputLayout textInputLayout = (TextInputLayout) ViewBindings.findChildViewById(view, i2);
                        if (textInputLayout != null) {
                            // The root is cast to ConstraintLayout. Any other root type throws
                            // ClassCastException here, not the NullPointerException below.
                            return new FragmentMTagConfirmDetailsBinding((ConstraintLayout) view, bind, bind2, textInputEditText, textInputLayout);
                        }
                    }
                } else {
                    ComponentConfirmDetailsBinding bind3 = ComponentConfirmDetailsBinding.bind(findChildViewById2);
                    i2 = R.id.psid;
                    TextInputEditText textInputEditText2 = (TextInputEditText) ViewBindings.findChildViewById(view, i2);
                    if (textInputEditText2 != null) {
                        i2 = R.id.psid_il;
                        TextInputLayout textInputLayout2 = (TextInputLayout) ViewBindings.findChildViewById(view, i2);
                        if (textInputLayout2 != null) {
                            return new FragmentMTagConfirmDetailsBinding((ConstraintLayout) view, bind, bind3, textInputEditText2, textInputLayout2);
                        }
                    }
                }
            }
        }
        // Only reached when a child view is missing. The resource name of the failing id goes into
        // the message. For example, a missing psid_il yields the package-qualified name of
        // R.id.psid_il.
        String resourceName = view.getResources().getResourceName(i2);
        char[] cArr = {};
        Object[] objArr = new Object[1];
        decodeString(2767 - TextUtils.indexOf("", "", 0, 0), cArr, objArr);
        concat = ((String) objArr[0]).intern().concat(resourceName);
        // Surfaces a layout that lacks one of the required ids as soon as binding happens, not
        // later when a field is used.
        throw new NullPointerException(concat);
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Through erasure the cast to T is unchecked, so the throwable passes through unchanged.
        // The RuntimeException return type lets callers write throw sneakyThrow(x), so the
        // compiler sees that path end.
        throw (T) thrown;
    }
}
