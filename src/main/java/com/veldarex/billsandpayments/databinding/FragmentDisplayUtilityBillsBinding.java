/*
 * Binds the utility-bills fragment layout. inflate builds fragment_display_utility_bills without
 * attaching and optionally adds it to a parent; bind then resolves six children by id in a fixed
 * order and wraps them with the ConstraintLayout root, which is stored twice, as rootView and
 * clRoot. Public methods step the shared static counters stateIndex and stateFlag modulo 128 and
 * branch on parity, so behaviour depends on earlier calls across all instances. A missing child
 * makes bind throw a NullPointerException whose text comes from wrapP, a two-pass decoder that
 * calls helper methods found reflectively through MethodLookup.
 */
package com.veldarex.billsandpayments.databinding;

import android.os.SystemClock;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.veldarex.billsandpayments.R;
import com.veldarex.shared.databinding.ComponentMultiReviewButtonBinding;

import java.lang.reflect.Method;

import reflect.MethodLookup;
import app.reflect.PairHolder;

public final class FragmentDisplayUtilityBillsBinding implements ViewBinding {

    /**
     * Touched only by wrapP: each step stores stateSlotB plus a constant, modulo 128, in
     * stateSlotA.
     */
    private static int stateSlotA;

    private static int stateSlotB = 1;

    /**
     * stateIndex and stateFlag are shared by all instances: each method adds a constant to one and
     * stores the sum modulo 128 in the other, with no synchronization.
     */
    private static int stateIndex;

    private static int stateFlag = 1;

    /**
     * XORed with a fixed constant, and the result is then XORed into each long returned during
     * wrapP's first pass.
     */
    private static long keyMask = -869093725225592344L;

    private final ConstraintLayout rootView;

    public final MaterialButton addBill;

    public final LinearLayout addBillLayout;

    /**
     * Holds the same ConstraintLayout object as rootView, because bind passes the root view for
     * both.
     */
    public final ConstraintLayout clRoot;

    public final ComponentMultiReviewButtonBinding multiReviewLayout;

    public final MaterialCardView multipleBills;

    public final RecyclerView recyclerView;

    public final SwitchCompat switchMultipleBills;

    @Override
    public final View getRoot() {
        // From the initial values, stateIndex 0 plus 17 is 17, which is odd, so the root is
        // fetched. Then 0 plus 107 is 107, also odd, so the root is returned.
        int i2 = stateIndex + 17;
        stateFlag = i2 % 128;
        if (i2 % 2 == 0) {
            getRootLayout();
            throw null;
        }
        ConstraintLayout rootLayout = getRootLayout();
        int i4 = stateIndex + 107;
        stateFlag = i4 % 128;
        if (i4 % 2 == 0) {
            int i5 = 43 / 0;
        }
        return rootLayout;
    }

    private FragmentDisplayUtilityBillsBinding(ConstraintLayout constraintLayout, MaterialButton materialButton, LinearLayout linearLayout, ConstraintLayout constraintLayout2, ComponentMultiReviewButtonBinding componentMultiReviewButtonBinding, MaterialCardView materialCardView, RecyclerView recyclerView, SwitchCompat switchCompat) {
        this.rootView = constraintLayout;
        this.addBill = materialButton;
        this.addBillLayout = linearLayout;
        this.clRoot = constraintLayout2;
        this.multiReviewLayout = componentMultiReviewButtonBinding;
        this.multipleBills = materialCardView;
        this.recyclerView = recyclerView;
        this.switchMultipleBills = switchCompat;
    }

    // Decodes the given characters through reflectively resolved helpers and stores the result in result[0].
    private static void wrapP(int key, char[] data, Object[] result) {
        // holder carries the key and the index shared by both passes and is handed to every
        // reflective helper. This method only resets holder.index to 0, so both loops depend on
        // the helpers that receive holder to move it forward.
        try {
            PairHolder holder = new PairHolder();
            holder.key = key;
            int length = data.length;
            // The first pass fills one long per input char; the second pass narrows each long to a
            // char in resultChars.
            long[] decryptedLongs = new long[length];
            holder.index = 0;
            Throwable error;
            while (true) {
                if (holder.index >= data.length) {
                    char[] resultChars = new char[length];
                    holder.index = 0;
                    int i1 = stateSlotB + 83;
                    stateSlotA = i1 % 128;
                    while (true) {
                        if (holder.index >= data.length) {
                            result[0] = new String(resultChars);
                            return;
                        }
                        int i3 = stateSlotB + 37;
                        stateSlotA = i3 % 128;
                        // The char cast keeps only the low 16 bits of each stored long.
                        resultChars[holder.index] = (char) (int) decryptedLongs[holder.index];
                        try {
                            Object[] args = {holder, holder};
                            Object method = MethodLookup.lookup(2115236661);
                            if (method == null) {
                                int i5 = 30 - (ViewConfiguration.getJumpTapTimeout() >> 16);
                                int i6 = 6 - (ViewConfiguration.getScrollBarFadeDuration() >> 16);
                                long elapsedRealtime = SystemClock.elapsedRealtime();
                                method = MethodLookup.findMethod(i5, i6,
                                        (char) (1 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1)),
                                        -1065380181, false, "", new Class[]{Object.class, Object.class});
                            }
                            ((Method) method).invoke(null, args);
                        } catch (Throwable th) {
                            // A failure in the second pass breaks out of both loops and falls
                            // through to the cause unwrapping after them.
                            error = th;
                            break;
                        }
                    }
                    break;
                }
                int i1 = stateSlotB + 19;
                stateSlotA = i1 % 128;
                int index = holder.index;
                char c = data[holder.index];
                long longValue;
                try {
                    Object[] args = new Object[3];
                    args[2] = holder;
                    args[1] = holder;
                    args[0] = (int) c;
                    // Each input char is passed as an int, with holder in both other slots. The
                    // helper must return a Long, which the cast then unboxes.
                    Object method = MethodLookup.lookup(-80743950);
                    if (method == null) {
                        method = MethodLookup.findMethod(KeyEvent.getDeadChar(0, 0) + 36,
                                View.resolveSizeAndState(0, 0, 0) + 6, (char) (MotionEvent.axisFromString("") + 36911),
                                1162056812, false, "", new Class[]{int.class, Object.class, Object.class});
                    }
                    longValue = (Long) ((Method) method).invoke(null, args);
                } catch (Throwable th) {
                    error = th;
                    break;
                }
                // Example: a helper result r is stored as r ^ (keyMask ^ 0x2513b1a0286094e7L),
                // using the same mask at every position.
                decryptedLongs[index] = longValue ^ (keyMask ^ 0x2513b1a0286094e7L);
                try {
                    Object[] args = {holder, holder};
                    Object method = MethodLookup.lookup(2115236661);
                    if (method == null) {
                        method = MethodLookup.findMethod(TextUtils.indexOf("", '0') + 31,
                                View.combineMeasuredStates(0, 0) + 6,
                                (char) (ViewConfiguration.getScrollDefaultDelay() >> 16), -1065380181, false, "",
                                new Class[]{Object.class, Object.class});
                    }
                    ((Method) method).invoke(null, args);
                    // Only a successful step reaches continue. A thrown error skips it, and the
                    // break below leaves with error set.
                    continue;
                } catch (Throwable th) {
                    error = th;
                }
                break;
            }
            // Unwraps an InvocationTargetException to the helper's own exception, or rethrows
            // error itself when it has no cause.
            Throwable cause = error.getCause();
            if (cause != null) {
                throw cause;
            }
            throw error;
        } catch (Throwable th) {
            throw rethrow(th);
        }
    }

    public final ConstraintLayout getRootLayout() {
        // The second update adds 67 to the stateIndex value read on entry, not to i3; from 0, that
        // leaves stateFlag at 67.
        int i2 = stateIndex;
        int i3 = i2 + 55;
        stateFlag = i3 % 128;
        if (i3 % 2 == 0) {
            throw null;
        }
        ConstraintLayout constraintLayout = this.rootView;
        i2 += 67;
        stateFlag = i2 % 128;
        return constraintLayout;
    }

    /**
     * From the initial state, stateIndex 0 plus 1 stores 1 in stateFlag, and the three-argument
     * overload then stores 126 in stateIndex.
     */
    public static FragmentDisplayUtilityBillsBinding inflate(LayoutInflater layoutInflater) {
        int i2 = stateIndex + 1;
        stateFlag = i2 % 128;
        FragmentDisplayUtilityBillsBinding inflate = inflate(layoutInflater, null, false);
        int i4 = stateFlag + 33;
        stateIndex = i4 % 128;
        return inflate;
    }

    public static FragmentDisplayUtilityBillsBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        int i2 = stateFlag + 125;
        stateIndex = i2 % 128;
        // Inflates without attaching on every call; the view is added to the parent by hand only
        // when z is true, which requires a non-null viewGroup.
        View inflate = layoutInflater.inflate(R.layout.fragment_display_utility_bills, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
            int i4 = stateFlag + 27;
            stateIndex = i4 % 128;
        }
        return bind(inflate);
    }

    public static FragmentDisplayUtilityBillsBinding bind(View view) {
        // Each id is stored in i before its lookup, so falling out of the nested ifs leaves i
        // naming the first missing view. After inflate, stateFlag 1 plus 91 is 92, which is even,
        // so the normal path runs. Then 92 plus 101 gives stateFlag 65, and 65 plus 53 gives 118,
        // also even, so recyclerView is looked up normally.
        int i4 = stateFlag + 91;
        stateIndex = i4 % 128;
        if (i4 % 2 != 0) {
            MaterialButton materialButton = (MaterialButton) ViewBindings.findChildViewById(view, R.id.add_bill);
            throw null;
        }
        int i = R.id.add_bill;
        MaterialButton materialButton = (MaterialButton) ViewBindings.findChildViewById(view, i);
        if (materialButton != null) {
            int i5 = stateIndex + 101;
            stateFlag = i5 % 128;
            i = R.id.add_bill_layout;
            LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(view, i);
            if (linearLayout != null) {
                // The root is cast to ConstraintLayout only after two children are found, and the
                // same object later fills both rootView and clRoot.
                ConstraintLayout constraintLayout = (ConstraintLayout) view;
                i = R.id.multi_review_layout;
                View findChildViewById = ViewBindings.findChildViewById(view, i);
                if (findChildViewById != null) {
                    // The multi-review child is wrapped by its own generated binding.
                    ComponentMultiReviewButtonBinding bind = ComponentMultiReviewButtonBinding.bind(findChildViewById);
                    i = R.id.multiple_bills;
                    MaterialCardView materialCardView = (MaterialCardView) ViewBindings.findChildViewById(view, i);
                    if (materialCardView != null) {
                        int i7 = stateFlag + 53;
                        stateIndex = i7 % 128;
                        if (i7 % 2 != 0) {
                            RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, R.id.recyclerView);
                            ((Object) null).hashCode();
                            throw null;
                        }
                        i = R.id.recyclerView;
                        RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, i);
                        if (recyclerView != null) {
                            i = R.id.switch_multiple_bills;
                            SwitchCompat switchCompat = (SwitchCompat) ViewBindings.findChildViewById(view, i);
                            if (switchCompat != null) {
                                // Reached only when all six lookups return non-null views.
                                return new FragmentDisplayUtilityBillsBinding(constraintLayout, materialButton, linearLayout, constraintLayout, bind, materialCardView, recyclerView, switchCompat);
                            }
                        }
                    }
                }
            }
        }
        // getResourceName turns the stored id into its full resource name, which is appended to
        // the text that wrapP decodes.
        String resourceName = view.getResources().getResourceName(i);
        // For any pid below 2^22 the shift yields 0, so the key passed to wrapP is 7817.
        int seed = 7817 - (android.os.Process.myPid() >> 22);
        char[] cArr = {};
        Object[] objArr = new Object[1];
        wrapP(seed, cArr, objArr);
        String message = ((String) objArr[0]).intern().concat(resourceName);
        throw new NullPointerException(message);
    }

    /**
     * T is inferred as an unchecked type at each call site, so checked throwables pass without a
     * declaration. The method never returns, so throw rethrow(th) exists only for the compiler.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable th) throws T {
        throw (T) th;
    }
}
