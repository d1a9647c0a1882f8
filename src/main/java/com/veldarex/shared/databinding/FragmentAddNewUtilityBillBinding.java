/*
 * Holds typed references to the views of the add-new-utility-bill fragment layout, built by
 * inflating that layout or by binding an already inflated root. bind looks up each required child
 * by id in a fixed order and wraps two included layouts in their own bindings. The first missing
 * child stops the lookups and raises a NullPointerException that names its id. The message prefix
 * comes from decodeString, which turns a char array into text through helpers resolved at run time
 * via MethodLookup, with one PairHolder shared for key and cursor.
 */
package com.veldarex.shared.databinding;

import android.graphics.PointF;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;
import com.veldarex.shared.R;

import java.lang.reflect.Method;

import reflect.MethodLookup;
import app.reflect.PairHolder;

/**
 * Every public field is final and set once by the private constructor, and only bind calls that
 * constructor, so an instance never changes after it is built.
 */
public final class FragmentAddNewUtilityBillBinding implements ViewBinding {
    /**
     * XORed with a fixed constant and then with each code from the first helper, so the two act as
     * one mask over every decoded char.
     */
    private static long decodeKey = -5626392038114128672L;

    private final ConstraintLayout rootView;

    public final AppCompatImageView btnScan;

    /**
     * Binding of the included selection layout, built by LayoutItemSelectionBinding.bind on the
     * child found under R.id.component.
     */
    public final LayoutItemSelectionBinding component;

    /**
     * Binding of the included continue-button layout, built from the child found under
     * R.id.component_continue.
     */
    public final ComponentContinueButtonNoMarginsBinding componentContinue;

    public final TextInputEditText consumerNumber;

    public final TextInputLayout consumerNumberIl;

    public final Group group;

    public final Group groupInCaseOfScan;

    public final TextInputEditText nickName;

    public final TextInputLayout nickNameIl;

    public final MaterialTextView tvScanBarcode;

    /**
     * Private, so instances only come from bind, which has already checked every view argument for
     * null.
     */
    private FragmentAddNewUtilityBillBinding(
            ConstraintLayout rootView, AppCompatImageView btnScan,
            LayoutItemSelectionBinding component,
            ComponentContinueButtonNoMarginsBinding componentContinue,
            TextInputEditText consumerNumber, TextInputLayout consumerNumberIl, Group group,
            Group groupInCaseOfScan, TextInputEditText nickName,
            TextInputLayout nickNameIl, MaterialTextView tvScanBarcode
    ) {
        this.rootView = rootView;
        this.btnScan = btnScan;
        this.component = component;
        this.componentContinue = componentContinue;
        this.consumerNumber = consumerNumber;
        this.consumerNumberIl = consumerNumberIl;
        this.group = group;
        this.groupInCaseOfScan = groupInCaseOfScan;
        this.nickName = nickName;
        this.nickNameIl = nickNameIl;
        this.tvScanBarcode = tvScanBarcode;
    }

    /**
     * @return The root view of this binding.
     */
    @Override
    public final View getRoot() {
        // Returns the same ConstraintLayout as getRootLayout, widened to View for the ViewBinding
        // contract.
        return getRootLayout();
    }

    /**
     * @return The root layout view of this binding.
     */
    public final ConstraintLayout getRootLayout() {
        return rootView;
    }

    /**
     * Decodes {@code encoded} with {@code key} through reflectively resolved helpers
     * and stores the resulting string in {@code out[0]}.
     */
    private static void decodeString(int key, char[] encoded, Object[] out) {
        try {
            // state carries the key and the cursor. The loop bodies never change state.index
            // themselves, so each loop ends only because the helpers that receive state advance
            // it.
            PairHolder state = new PairHolder();
            state.key = key;
            int length = encoded.length;
            // The first pass stores one long per input char, so codes and the output array share
            // encoded's length.
            long[] codes = new long[length];
            state.index = 0;
            while (state.index < encoded.length) {
                // position is captured before the helpers run, so the code lands at the index its
                // char was read from even after state.index moves.
                int position = state.index;
                char symbol = encoded[state.index];
                long code;
                try {
                    Object[] args = {(int) symbol, state, state};
                    // The cached method is tried first; on null it is resolved from computed
                    // arguments with an (int, Object, Object) signature.
                    Object method = MethodLookup.lookup(-80743950);
                    if (method == null) {
                        float pointLength = PointF.length(0.0F, 0.0F);
                        long cpuTime = android.os.Process.getElapsedCpuTime();
                        float minVolume = AudioTrack.getMinVolume();
                        method = MethodLookup.resolve((pointLength > 0.0F ? 1 : pointLength == 0.0F ? 0 : -1) + 36,
                                (cpuTime < 0L ? -1 : cpuTime == 0L ? 0 : 1) + 5,
                                (char) (36910 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1)), 1162056812, false,
                                "", new Class[]{int.class, Object.class, Object.class});
                    }
                    // Reflection wraps helper failures in InvocationTargetException; the catch
                    // unwraps to the cause so the helper's own error propagates.
                    code = (Long) ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                // The helper's code is XORed with the mask; only its low 16 bits survive into the
                // char in the second pass.
                codes[position] = code ^ (decodeKey ^ 0x2513b1a0286094e7L);
                try {
                    Object[] args = {state, state};
                    // This helper id is also used in the second pass, here with an (Object,
                    // Object) signature, and it is the step that moves the cursor on.
                    Object method = MethodLookup.lookup(2115236661);
                    if (method == null) {
                        method = MethodLookup.resolve(30 - (android.os.Process.myPid() >> 22),
                                (ViewConfiguration.getDoubleTapTimeout() >> 16) + 6,
                                (char) TextUtils.getCapsMode("", 0, 0), -1065380181, false, "",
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
            // The second pass narrows each long to a char by keeping its low 16 bits, so 0x10041
            // becomes 0x0041, the letter A.
            char[] decoded = new char[length];
            // The cursor is reset to zero so the same helper can drive the second pass from the
            // start.
            state.index = 0;
            while (state.index < encoded.length) {
                decoded[state.index] = (char) (int) codes[state.index];
                try {
                    Object[] args = {state, state};
                    Object method = MethodLookup.lookup(2115236661);
                    if (method == null) {
                        int first = (ViewConfiguration.getKeyRepeatDelay() >> 16) + 30;
                        int second = 6 - (ViewConfiguration.getKeyRepeatDelay() >> 16);
                        long elapsedRealtime = SystemClock.elapsedRealtime();
                        method = MethodLookup.resolve(first, second,
                                (char) (1 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1)),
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
            // The method returns void, so the result goes into out[0] and callers pass a one-slot
            // array.
            out[0] = new String(decoded);
        } catch (Throwable thrown) {
            // rethrow throws thrown itself; its declared return type only lets this line stand as
            // the exit of the catch.
            throw rethrow(thrown);
        }
    }

    public static FragmentAddNewUtilityBillBinding inflate(LayoutInflater inflater) {
        // No parent is given, so the root gets no parent LayoutParams and is not attached
        // anywhere.
        return inflate(inflater, null, false);
    }

    public static FragmentAddNewUtilityBillBinding inflate(
            LayoutInflater inflater, ViewGroup parent, boolean attachToParent
    ) {
        // Inflation never attaches, so the returned root is always the inflated view rather than
        // parent. When attachToParent is true, parent must be non-null for the addView below.
        View view = inflater.inflate(R.layout.fragment_add_new_utility_bill, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    public static FragmentAddNewUtilityBillBinding bind(View view) {
        // Each lookup records its id so the failure message can name the missing view.
        int id;
        // Any break leaves this block and skips construction, with id still holding the lookup
        // that failed, so the code below can name that id.
        missingId:
        {
            id = R.id.btnScan;
            AppCompatImageView btnScan = ViewBindings.findChildViewById(view, id);
            if (btnScan == null) {
                break missingId;
            }

            id = R.id.component;
            View component = ViewBindings.findChildViewById(view, id);
            if (component == null) {
                break missingId;
            }
            // The included layout is bound right after its root is found, so any exception from
            // that bind happens before later ids are checked.
            LayoutItemSelectionBinding binding_component = LayoutItemSelectionBinding.bind(component);

            id = R.id.component_continue;
            View componentContinue = ViewBindings.findChildViewById(view, id);
            if (componentContinue == null) {
                break missingId;
            }
            // Bound in the same way as the selection layout, right after its root view is found.
            ComponentContinueButtonNoMarginsBinding binding_componentContinue = ComponentContinueButtonNoMarginsBinding.bind(
                    componentContinue);

            id = R.id.consumer_number;
            TextInputEditText consumerNumber = ViewBindings.findChildViewById(view, id);
            if (consumerNumber == null) {
                break missingId;
            }

            id = R.id.consumer_number_il;
            TextInputLayout consumerNumberIl = ViewBindings.findChildViewById(view, id);
            if (consumerNumberIl == null) {
                break missingId;
            }

            id = R.id.group;
            Group group = ViewBindings.findChildViewById(view, id);
            if (group == null) {
                break missingId;
            }

            id = R.id.groupInCaseOfScan;
            Group groupInCaseOfScan = ViewBindings.findChildViewById(view, id);
            if (groupInCaseOfScan == null) {
                break missingId;
            }

            id = R.id.nick_name;
            TextInputEditText nickName = ViewBindings.findChildViewById(view, id);
            if (nickName == null) {
                break missingId;
            }

            id = R.id.nick_name_il;
            TextInputLayout nickNameIl = ViewBindings.findChildViewById(view, id);
            if (nickNameIl == null) {
                break missingId;
            }

            id = R.id.tvScan_barcode;
            MaterialTextView tvScanBarcode = ViewBindings.findChildViewById(view, id);
            if (tvScanBarcode == null) {
                break missingId;
            }

            // view must be the layout's root ConstraintLayout; any other view type makes this cast
            // throw ClassCastException.
            ConstraintLayout rootView = (ConstraintLayout) view;

            return new FragmentAddNewUtilityBillBinding(rootView, btnScan, binding_component, binding_componentContinue,
                    consumerNumber, consumerNumberIl, group, groupInCaseOfScan, nickName, nickNameIl, tvScanBarcode
            );
        }
        // getResourceName yields the package:type/entry form of the id whose lookup failed.
        String missingId = view.getResources().getResourceName(id);
        Object[] message = new Object[1];
        // The decoded message prefix is written into message[0] and joined with the resource name
        // below.
        decodeString(55201 - TextUtils.getCapsMode("", 0, 0), new char[]{}, message);
        // intern returns the canonical copy of the prefix before the resource name is appended to
        // it.
        throw new NullPointerException(((String) message[0]).intern().concat(missingId));
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
