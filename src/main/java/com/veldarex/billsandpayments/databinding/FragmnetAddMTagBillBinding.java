/*
 * Holds typed references to the views of one fragment layout: a ConstraintLayout root, a continue
 * button, pay-from and pay-to sections, a pay-to card, a text input with its layout, an account
 * selection section and a Group. Callers get an instance from inflate, which inflates the layout
 * resource and hands the root to bind, or call bind directly on a root that is already inflated.
 * bind looks up each child id in a fixed order and wraps included layouts in their own binding
 * classes. If a lookup finds nothing, bind stops there and throws a NullPointerException whose
 * message ends with that id's resource name. Static counters shared by every method and instance
 * are updated along the way, and decode builds the message prefix by calling reflectively resolved
 * helpers once per character.
 */
package com.veldarex.billsandpayments.databinding;

import android.graphics.ImageFormat;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.ExpandableListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.veldarex.billsandpayments.R;
import com.veldarex.shared.databinding.ComponentContinueButtonNoMarginsBinding;
import com.veldarex.shared.databinding.ComponentPayToCardBinding;
import com.veldarex.shared.databinding.LayoutAccountSelectionNewBinding;
import com.veldarex.shared.databinding.LayoutTextPayFromBinding;
import com.veldarex.shared.databinding.LayoutTextPayToBinding;

import java.lang.reflect.Method;

import reflect.MethodLookup;
import app.reflect.PairHolder;

public final class FragmnetAddMTagBillBinding implements ViewBinding {
    // Control-flow counters used by the string decoder.
    private static int decodeIndex;
    /**
     * Each counter update takes a non-negative sum modulo 128, so these fields stay in 0..127.
     * Being static, they are shared by all instances and threads.
     */
    private static int decodeParity = 1;

    // Control-flow counters used by the binding methods.
    private static int flowIndex;
    private static int flowParity = 1;

    // Mask applied to each decoded character value.
    private static long decodeMask = -6952359856425108395L;

    /**
     * The layout root returned by both getRoot and getRootLayout. It is the view passed to bind,
     * cast to ConstraintLayout.
     */
    private final ConstraintLayout rootView;

    /**
     * Every public field is set once, by the private constructor. bind only calls that constructor
     * after every lookup has returned a non-null view, which is what the NonNull annotations rely
     * on.
     */
    @NonNull
    public final ComponentContinueButtonNoMarginsBinding componentContinue;

    @NonNull
    public final Group group;

    @NonNull
    public final LayoutTextPayFromBinding payFrom;

    @NonNull
    public final LayoutTextPayToBinding payTo;

    @NonNull
    public final ComponentPayToCardBinding payToCard;

    @NonNull
    public final TextInputEditText psid;

    @NonNull
    public final TextInputLayout psidIl;

    @NonNull
    public final LayoutAccountSelectionNewBinding selectAccountLayout;

    @Override
    @NonNull
    public final View getRoot() {
        // Delegates to getRootLayout. The counter updates around the call do not affect the
        // returned view.
        int next = flowParity + 41;
        flowIndex = next % 128;
        ConstraintLayout root = getRootLayout();
        int after = flowParity + 49;
        flowIndex = after % 128;
        return root;
    }

    // Decodes an encoded string through reflectively resolved helper methods.
    private static void decode(int key, char[] encoded, Object[] out) {
        try {
            // The PairHolder carries the key and a running index. It is passed as both Object
            // arguments to each helper, and the loop bodies never change state.index themselves,
            // so the loops end only because a helper advances it.
            PairHolder state = new PairHolder();
            state.key = key;
            int length = encoded.length;
            // The first pass fills one long per input character, and the second pass narrows each
            // long to a char.
            long[] decoded = new long[length];
            state.index = 0;
            while (state.index < encoded.length) {
                int position = state.index;
                char c = encoded[state.index];
                Throwable error;
                failed: {
                    long value;
                    try {
                        Object[] args = new Object[3];
                        args[2] = state;
                        args[1] = state;
                        args[0] = (int) c;
                        // When the lookup by id yields null, the method is resolved here with an
                        // (int, Object, Object) signature and invoked statically with the
                        // character code and the state.
                        Object method = MethodLookup.cachedMethod(-80743950);
                        if (method == null) {
                            int lookupSize = TextUtils.indexOf("", "", 0) + 36;
                            long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                            method = MethodLookup.resolveMethod(lookupSize,
                                    (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1) + 6,
                                    (char) (36910 - View.MeasureSpec.makeMeasureSpec(0, 0)), 1162056812, false, "",
                                    new Class[]{int.class, Object.class, Object.class});
                        }
                        value = (Long) ((Method) method).invoke(null, args);
                    } catch (Throwable caught) {
                        error = caught;
                        break failed;
                    }
                    // Each helper result is XORed with decodeMask combined with a fixed constant.
                    // decodeMask is not reassigned anywhere in this class, so the same mask
                    // applies to every character.
                    decoded[position] = value ^ (decodeMask ^ 0x2513b1a0286094e7L);
                    // The second helper takes only the state and moves state.index on to the next
                    // character.
                    try {
                        Object[] args = {state, state};
                        Object method = MethodLookup.cachedMethod(2115236661);
                        if (method == null) {
                            method = MethodLookup.resolveMethod(ImageFormat.getBitsPerPixel(0) + 31,
                                    (ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 6,
                                    (char) (TextUtils.indexOf("", '0', 0, 0) + 1), -1065380181, false, "",
                                    new Class[]{Object.class, Object.class});
                        }
                        ((Method) method).invoke(null, args);
                    } catch (Throwable caught) {
                        error = caught;
                        break failed;
                    }
                    // The continue restarts the loop, so the rethrow code below runs only when the
                    // failed block is exited by break.
                    int step = decodeIndex + 87;
                    decodeParity = step % 128;
                    continue;
                }
                // Method.invoke wraps a helper's own exception in an InvocationTargetException.
                // Unwrapping the cause lets the caller see the original exception, and the
                // throwable is rethrown as-is when it has no cause.
                Throwable cause = error.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw error;
            }
            // The second pass resets the index and keeps the low 16 bits of each decoded long as a
            // char.
            char[] chars = new char[length];
            state.index = 0;
            int step = decodeIndex + 119;
            decodeParity = step % 128;
            if (step % 2 == 0) {
                int unused = 4 / 4;
            }
            while (state.index < encoded.length) {
                int loopStep = decodeParity + 77;
                decodeIndex = loopStep % 128;
                chars[state.index] = (char) (int) decoded[state.index];
                // This is the same advancing helper as in the first pass, here resolved with the
                // (Object, Object) signature.
                try {
                    Object[] args = {state, state};
                    Object method = MethodLookup.cachedMethod(2115236661);
                    if (method == null) {
                        method = MethodLookup.resolveMethod(30 - View.resolveSizeAndState(0, 0, 0),
                                (ViewConfiguration.getDoubleTapTimeout() >> 16) + 6,
                                (char) (-1 - ExpandableListView.getPackedPositionChild(0L)), -1065380181, false, "",
                                new Class[]{Object.class, Object.class});
                    }
                    ((Method) method).invoke(null, args);
                } catch (Throwable caught) {
                    Throwable cause = caught.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw caught;
                }
            }
            // decode returns void, so the result string is handed back through the first slot of
            // the out array.
            out[0] = new String(chars);
        } catch (Throwable undeclared) {
            // decode declares no checked exceptions, so sneakyThrow lets the rethrown Throwable
            // escape unchanged.
            throw sneakyThrow(undeclared);
        }
    }

    /**
     * The constructor is private, so bind is the only way an instance is created.
     */
    private FragmnetAddMTagBillBinding(@NonNull ConstraintLayout rootView, @NonNull ComponentContinueButtonNoMarginsBinding componentContinue, @NonNull Group group, @NonNull LayoutTextPayFromBinding payFrom, @NonNull LayoutTextPayToBinding payTo, @NonNull ComponentPayToCardBinding payToCard, @NonNull TextInputEditText psid, @NonNull TextInputLayout psidIl, @NonNull LayoutAccountSelectionNewBinding selectAccountLayout) {
        this.rootView = rootView;
        this.componentContinue = componentContinue;
        this.group = group;
        this.payFrom = payFrom;
        this.payTo = payTo;
        this.payToCard = payToCard;
        this.psid = psid;
        this.psidIl = psidIl;
        this.selectAccountLayout = selectAccountLayout;
    }

    @NonNull
    public final ConstraintLayout getRootLayout() {
        int current = flowIndex;
        int next = current + 75;
        flowParity = next % 128;
        if (next % 2 == 0) {
            throw null;
        }
        // The root is read straight from the field that the constructor assigned.
        ConstraintLayout rootView = this.rootView;
        current += 43;
        flowParity = current % 128;
        return rootView;
    }

    @NonNull
    public static FragmnetAddMTagBillBinding inflate(@NonNull LayoutInflater inflater) {
        // This overload delegates to the three-argument form with no parent.
        int next = flowIndex + 51;
        flowParity = next % 128;
        FragmnetAddMTagBillBinding binding = next % 2 == 0 ? inflate(inflater, null, true)
                : inflate(inflater, null, false);
        int after = flowParity + 83;
        flowIndex = after % 128;
        if (after % 2 != 0) {
            int trap = 27 / 0;
        }
        return binding;
    }

    @NonNull
    public static FragmnetAddMTagBillBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        int next = flowParity + 123;
        flowIndex = next % 128;
        // Inflates with attachToParent false, so a given parent only supplies layout parameters.
        // Adding the view is done explicitly below, which means parent must be non-null whenever
        // attachToParent is true.
        View root = inflater.inflate(R.layout.fragmnet_add_m_tag_bill, parent, false);
        if (attachToParent) {
            parent.addView(root);
            int after = flowIndex + 71;
            flowParity = after % 128;
        }
        // The inflated root is handed to bind, which checks every child and builds the binding.
        return bind(root);
    }

    @NonNull
    public static FragmnetAddMTagBillBinding bind(@NonNull View rootView) {
        int next = flowIndex + 91;
        flowParity = next % 128;
        int id;
        missingId: {
            View componentContinue;
            if (next % 2 == 0) {
                // id always records the view currently being looked up, so the failure path after
                // the labelled block can report exactly which one was missing.
                id = R.id.component_continue;
                componentContinue = ViewBindings.findChildViewById(rootView, id);
                int trap = 78 / 0;
                if (componentContinue == null) {
                    break missingId;
                }
            } else {
                id = R.id.component_continue;
                componentContinue = ViewBindings.findChildViewById(rootView, id);
                if (componentContinue == null) {
                    break missingId;
                }
            }
            // Included layouts are wrapped with their own binding class's bind. Group,
            // TextInputEditText and TextInputLayout are kept as plain views.
            ComponentContinueButtonNoMarginsBinding bindingComponentContinue = ComponentContinueButtonNoMarginsBinding.bind(componentContinue);
            id = R.id.group;
            Group group = ViewBindings.findChildViewById(rootView, id);
            if (group != null) {
                // These counter updates do not change which views are looked up.
                int groupStep = flowParity + 37;
                flowIndex = groupStep % 128;
                id = R.id.pay_from;
                View payFrom = ViewBindings.findChildViewById(rootView, id);
                if (payFrom != null) {
                    LayoutTextPayFromBinding bindingPayFrom = LayoutTextPayFromBinding.bind(payFrom);
                    id = R.id.pay_to;
                    View payTo = ViewBindings.findChildViewById(rootView, id);
                    if (payTo != null) {
                        int payToStep = flowParity + 35;
                        flowIndex = payToStep % 128;
                        if (payToStep % 2 != 0) {
                            LayoutTextPayToBinding.bind(payTo);
                            ViewBindings.findChildViewById(rootView, R.id.pay_to_card);
                            throw null;
                        }
                        LayoutTextPayToBinding bindingPayTo = LayoutTextPayToBinding.bind(payTo);
                        id = R.id.pay_to_card;
                        View payToCard = ViewBindings.findChildViewById(rootView, id);
                        if (payToCard != null) {
                            ComponentPayToCardBinding bindingPayToCard = ComponentPayToCardBinding.bind(payToCard);
                            id = R.id.psid;
                            // findChildViewById is generic, so the result is assigned to the
                            // field's view type without a cast.
                            TextInputEditText psid = ViewBindings.findChildViewById(rootView, id);
                            if (psid != null) {
                                id = R.id.psid_il;
                                TextInputLayout psidIl = ViewBindings.findChildViewById(rootView, id);
                                if (psidIl != null) {
                                    id = R.id.select_account_layout;
                                    View selectAccountLayout = ViewBindings.findChildViewById(rootView, id);
                                    if (selectAccountLayout != null) {
                                        LayoutAccountSelectionNewBinding bindingSelectAccountLayout = LayoutAccountSelectionNewBinding.bind(selectAccountLayout);
                                        // Reached only when all eight lookups succeeded. The cast
                                        // needs a ConstraintLayout root, and any other root type
                                        // fails with a ClassCastException.
                                        return new FragmnetAddMTagBillBinding((ConstraintLayout) rootView, bindingComponentContinue, group, bindingPayFrom, bindingPayTo, bindingPayToCard, psid, psidIl, bindingSelectAccountLayout);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Control reaches here only after a break or a null lookup, with id still holding the
        // missing view's id. getResourceName returns the full package:type/entry form of that id.
        String missingId = rootView.getResources().getResourceName(id);
        // The key is passed to decode, which stores it in the shared state before the helpers run.
        int key = TextUtils.indexOf("", "", 0) + 12119;
        char[] encoded = {};
        Object[] out = new Object[1];
        decode(key, encoded, out);
        // The decoded prefix is interned and joined to the resource name to form the exception
        // message.
        String message = ((String) out[0]).intern().concat(missingId);
        throw new NullPointerException(message);
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T is erased, so this unchecked cast does nothing at run time and the original throwable
        // is thrown unchanged. Declaring a RuntimeException return type lets callers write throw
        // sneakyThrow(...), which tells the compiler that path ends there.
        throw (T) thrown;
    }
}
