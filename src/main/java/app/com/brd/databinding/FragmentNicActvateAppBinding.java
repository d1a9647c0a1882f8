/*
 * A view binding for the fragment_nic_actvate_app layout: it holds the root ConstraintLayout, the
 * bound continue-button component, and the NIC text field with its surrounding input layout. The
 * inflate overloads inflate the layout and pass the view to bind. bind looks up each child by id
 * and builds the binding only when all three are found. If one is missing, bind reports its
 * resource name in a NullPointerException, with a message prefix produced by decode. Static
 * counters are shared by all instances and are rewritten, modulo 128, as the methods run.
 */
package app.com.brd.databinding;

import android.graphics.Color;
import android.text.TextUtils;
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

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.veldarex.shared.databinding.ComponentContinueButtonBinding;

import java.lang.reflect.Method;

import reflect.MethodLookup;
import app.reflect.PairHolder;

public final class FragmentNicActvateAppBinding implements ViewBinding {
    /**
     * decodeState and decodeCounter are only used inside decode, while branchState and
     * branchCounter are read and written by the view methods; all are static, so every instance
     * and thread updates the same values.
     */
    private static int decodeState;
    private static int decodeCounter = 1;
    /**
     * decode combines this value with a second constant to form the XOR mask it applies to each
     * per-character value.
     */
    private static long xorKey = 4213256262681370949L;
    private static int branchCounter = 1;
    private static int branchState;
    private final ConstraintLayout rootView;
    public final ComponentContinueButtonBinding componentContinue;
    public final TextInputEditText nic;
    public final TextInputLayout nicIl;

    @Override
    public final View getRoot() {
        int next = branchCounter + 95;
        branchState = next % 128;
        int parity = next % 2;
        // getRoot delegates to getRootLayout, so both return the same stored root view.
        ConstraintLayout root = getRootLayout();
        if (parity != 0) {
            int crash = 56 / 0;
        }
        return root;
    }

    /**
     * Private, so instances come only from bind, which passes non-null views it has already found.
     */
    private FragmentNicActvateAppBinding(ConstraintLayout rootView, ComponentContinueButtonBinding componentContinue,
            TextInputEditText nic, TextInputLayout nicIl) {
        this.rootView = rootView;
        this.componentContinue = componentContinue;
        this.nic = nic;
        this.nicIl = nicIl;
    }

    public final ConstraintLayout getRootLayout() {
        int next = branchState + 5;
        int counter = branchCounter = next % 128;
        ConstraintLayout rootView = this.rootView;
        int after = counter + 71;
        branchState = after % 128;
        if (after % 2 != 0) {
            int crash = 87 / 0;
        }
        return rootView;
    }

    public static FragmentNicActvateAppBinding inflate(LayoutInflater inflater) {
        int next = branchCounter + 89;
        branchState = next % 128;
        // Passing a null parent with attachToParent false means the view is not added to any
        // container, and layout parameters from the XML root are not resolved against a parent.
        FragmentNicActvateAppBinding binding = inflate(inflater, null, false);
        int after = branchCounter + 95;
        branchState = after % 128;
        return binding;
    }

    // Decodes the given chars with the seed through reflectively resolved helpers and stores the result in out[0].
    private static void decode(int seed, char[] chars, Object[] out) {
        try {
            // One holder carries the seed and the running index and is passed to both helper
            // calls, so state set by one call is seen by the next.
            PairHolder state = new PairHolder();
            state.seed = seed;
            int length = chars.length;
            long[] values = new long[length];
            state.index = 0;
            // Nothing in this loop body increments state.index itself, so the loop only ends
            // through the second helper call's effect on the shared holder.
            while (state.index < chars.length) {
                int position = state.index;
                char c = chars[state.index];
                long longValue;
                try {
                    Object[] args = new Object[3];
                    args[2] = state;
                    args[1] = state;
                    args[0] = (int) c;
                    // Helpers are fetched from a cache by integer id; createMethod is called only
                    // on a cache miss, with the argument types the later invoke uses.
                    Object method = MethodLookup.findCachedMethod(-80743950);
                    if (method == null) {
                        method = MethodLookup.createMethod((ViewConfiguration.getScrollBarFadeDuration() >> 16) + 36,
                                6 - (android.os.Process.myPid() >> 22),
                                (char) (36910 - ExpandableListView.getPackedPositionType(0L)), 1162056812, false, "",
                                new Class[]{int.class, Object.class, Object.class});
                    }
                    longValue = (Long) ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    // Reflection wraps exceptions thrown by the target in
                    // InvocationTargetException; rethrowing the cause surfaces the helper's own
                    // exception instead of the wrapper.
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                // Each long returned by the helper is XORed with the mask and stored at the
                // position read before the helper calls ran.
                values[position] = longValue ^ (xorKey ^ 0x2513b1a0286094e7L);
                try {
                    Object[] args = {state, state};
                    Object method = MethodLookup.findCachedMethod(2115236661);
                    if (method == null) {
                        long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                        method = MethodLookup.createMethod((elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) + 29,
                                6 - Color.argb(0, 0, 0, 0), (char) (android.os.Process.myTid() >> 22), -1065380181,
                                false, "", new Class[]{Object.class, Object.class});
                    }
                    ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                int next = decodeCounter + 77;
                decodeState = next % 128;
            }
            char[] decoded = new char[length];
            state.index = 0;
            while (state.index < chars.length) {
                int next = decodeCounter + 105;
                decodeState = next % 128;
                // Each stored long is narrowed to a char, keeping only its low 16 bits.
                decoded[state.index] = (char) (int) values[state.index];
                try {
                    Object[] args = {state, state};
                    Object method = MethodLookup.findCachedMethod(2115236661);
                    if (method == null) {
                        method = MethodLookup.createMethod(30 - (ViewConfiguration.getScrollBarFadeDuration() >> 16),
                                5 - TextUtils.indexOf("", '0', 0, 0), (char) (KeyEvent.getMaxKeyCode() >> 16),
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
            String s = new String(decoded);
            int next = decodeCounter + 23;
            decodeState = next % 128;
            if (next % 2 != 0) {
                ((Object) null).hashCode();
                throw null;
            }
            out[0] = s;
        } catch (Throwable thrown) {
            // sneakyThrow lets checked throwables from reflection leave decode without a throws
            // clause.
            throw sneakyThrow(thrown);
        }
    }

    public static FragmentNicActvateAppBinding inflate(LayoutInflater inflater, ViewGroup group, boolean attachToParent) {
        int next = branchCounter + 69;
        branchState = next % 128;
        View view;
        if (next % 2 != 0) {
            // The layout is always inflated unattached and then added by hand, so the binding is
            // created the same way whether or not it is attached; group must be non-null when
            // attachToParent is true.
            view = inflater.inflate(R.layout.fragment_nic_actvate_app, group, false);
            if (attachToParent) {
                group.addView(view);
            }
        } else {
            view = inflater.inflate(R.layout.fragment_nic_actvate_app, group, false);
            if (attachToParent) {
                group.addView(view);
            }
        }
        // bind throws a NullPointerException if the inflated layout lacks any of the three
        // expected children.
        FragmentNicActvateAppBinding binding = bind(view);
        int after = branchState + 21;
        branchCounter = after % 128;
        if (after % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return binding;
    }

    public static FragmentNicActvateAppBinding bind(View view) {
        // Starts at the first id checked, so if the continue component is missing this id is the
        // one reported.
        int missingId = R.id.component_continue;
        View continueView = ViewBindings.findChildViewById(view, R.id.component_continue);
        if (continueView != null) {
            int next = branchState + 75;
            branchCounter = next % 128;
            if (next % 2 == 0) {
                ComponentContinueButtonBinding.bind(continueView);
                TextInputEditText text = (TextInputEditText) ViewBindings.findChildViewById(view, R.id.nic);
                ((Object) null).hashCode();
                throw null;
            }
            // The included component is bound through its own binding class before the remaining
            // children are looked up.
            ComponentContinueButtonBinding binding = ComponentContinueButtonBinding.bind(continueView);
            TextInputEditText text = (TextInputEditText) ViewBindings.findChildViewById(view, R.id.nic);
            if (text != null) {
                int after = branchState + 29;
                branchCounter = after % 128;
                TextInputLayout layout = (TextInputLayout) ViewBindings.findChildViewById(view, R.id.nic_il);
                if (layout != null) {
                    // The layout root is cast directly, so a root of another type would throw
                    // ClassCastException here.
                    ConstraintLayout root = (ConstraintLayout) view;
                    return new FragmentNicActvateAppBinding(root, binding, text, layout);
                }
                // Each failed lookup overwrites missingId with the id just tried, so the message
                // names the first missing child in check order: component_continue, nic, then
                // nic_il.
                missingId = R.id.nic_il;
            } else {
                missingId = R.id.nic;
            }
        }
        // getResourceName gives the full package:type/entry name of the missing id, which is
        // appended to the decoded prefix.
        String resourceName = view.getResources().getResourceName(missingId);
        int seed = 44617 - View.MeasureSpec.makeMeasureSpec(0, 0);
        char[] chars = {};
        Object[] out = new Object[1];
        decode(seed, chars, out);
        // The decoded text is interned before concatenation; out[0] holds the String that decode
        // stored.
        String message = ((String) out[0]).intern().concat(resourceName);
        throw new NullPointerException(message);
    }

    /**
     * The unchecked cast to T is erased at runtime, so any Throwable, checked or not, is thrown
     * unchanged; the declared RuntimeException return type only lets callers write throw
     * sneakyThrow(e).
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
