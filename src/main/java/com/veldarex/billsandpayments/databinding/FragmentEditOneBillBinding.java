/*
 * Binds the views of the fragment_edit_one_bill layout, whose ids match those of the MTag binding.
 * inflate creates the view tree, optionally adds it to a parent, and hands it to bind. bind
 * resolves the same six children in the same order and either returns an instance or throws
 * NullPointerException naming the first missing id. decodeString produces the message prefix for
 * that exception. The static counters here, like elsewhere, are updated modulo 128 and choose
 * between branches by parity.
 */
package com.veldarex.billsandpayments.databinding;

import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ExpandableListView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.veldarex.billsandpayments.R;
import com.veldarex.shared.customviews.CardView30r;

import java.lang.reflect.Method;

import reflect.MethodLookup;
import app.reflect.PairHolder;

/**
 * Only bind calls the private constructor, and only once all six lookups have succeeded, so a live
 * instance never holds a null view field.
 */
public final class FragmentEditOneBillBinding implements ViewBinding {
    /**
     * The decode counters are touched only by decodeString, and the branch counters by every other
     * method. Every update is taken modulo 128, so starting from 0 or 1 they remain in 0..127.
     */
    private static int decodeSeed;
    private static int decodeState = 1;
    /**
     * Fixed mask source, XORed in decodeString with a constant before each value is unmasked.
     */
    private static long decodeKey = -7341990722325639301L;
    private static int branchState = 1;
    private static int branchSeed;
    /**
     * Returned by getRoot and getRootLayout; the descendants below are resolved from it by bind.
     */
    private final ConstraintLayout rootView;
    public final MaterialButton btnCancel;
    public final MaterialButton btnDone;
    public final CardView30r editCard;
    public final EditText editName;
    public final ConstraintLayout editView;
    public final AppCompatTextView lblChangeName;

    @Override // androidx.viewbinding.ViewBinding
    public final View getRoot() {
        // Example: branchSeed starts at 0, so i2 is 75 and branchState becomes 75.
        int i2 = branchSeed + 75;
        branchState = i2 % 128;
        ConstraintLayout rootLayout = getRootLayout();
        int i4 = branchState + 45;
        branchSeed = i4 % 128;
        if (i4 % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return rootLayout;
    }

    private FragmentEditOneBillBinding(ConstraintLayout constraintLayout, MaterialButton materialButton, MaterialButton materialButton2, CardView30r cardView30r, EditText editText, ConstraintLayout constraintLayout2, AppCompatTextView appCompatTextView) {
        this.rootView = constraintLayout;
        this.btnCancel = materialButton;
        this.btnDone = materialButton2;
        this.editCard = cardView30r;
        this.editName = editText;
        this.editView = constraintLayout2;
        this.lblChangeName = appCompatTextView;
    }

    // Decodes the given characters with the key and stores the resulting string in result[0].
    private static void decodeString(int key, char[] encoded, Object[] result) {
        // The outer catch passes every throwable to sneakyThrow, so checked exceptions escape
        // without a throws clause.
        try {
            // The shared PairHolder holds the key and the position, and it is passed as both
            // object arguments to every helper call.
            PairHolder state = new PairHolder();
            state.key = key;
            int length = encoded.length;
            long[] decoded = new long[length];
            state.index = 0;
            Throwable error;
            // Both failure paths leave this labeled loop with error set. break decode is needed
            // because the failure sits inside the inner while loop.
            decode: while (true) {
                if (state.index >= encoded.length) {
                    char[] chars = new char[length];
                    state.index = 0;
                    int i1 = decodeSeed + 95;
                    decodeState = i1 % 128;
                    // Second pass: runs only after every input char has been turned into a long,
                    // and narrows each long to its low 16 bits.
                    while (state.index < encoded.length) {
                        chars[state.index] = (char) (int) decoded[state.index];
                        try {
                            Object[] args = {state, state};
                            // Looked up by id, and loaded on first use when the cache has no
                            // entry. Only this helper receives state here, and the while condition
                            // tests state.index, so the helper must advance it.
                            Object method = MethodLookup.cachedMethod(2115236661);
                            if (method == null) {
                                method = MethodLookup.loadMethod(30 - (ViewConfiguration.getJumpTapTimeout() >> 16),
                                        6 - TextUtils.indexOf("", "", 0, 0),
                                        (char) (-1 - TextUtils.lastIndexOf("", '0', 0, 0)), -1065380181, false, "",
                                        new Class[]{Object.class, Object.class});
                            }
                            ((Method) method).invoke(null, args);
                        } catch (Throwable e1) {
                            error = e1;
                            break decode;
                        }
                        int i3 = decodeState + 55;
                        decodeSeed = i3 % 128;
                    }
                    // Reached only when the inner loop finishes without a helper failure.
                    result[0] = new String(chars);
                    return;
                }
                int i1 = decodeState + 27;
                decodeSeed = i1 % 128;
                int i3 = state.index;
                char c = encoded[state.index];
                long longValue;
                try {
                    Object[] args = new Object[3];
                    args[2] = state;
                    args[1] = state;
                    args[0] = (int) c;
                    // First pass: the helper gets the char code together with the shared state and
                    // returns a long, boxed by reflection.
                    Object method = MethodLookup.cachedMethod(-80743950);
                    if (method == null) {
                        method = MethodLookup.loadMethod(36 - TextUtils.indexOf("", "", 0),
                                KeyEvent.normalizeMetaState(0) + 6,
                                (char) ((android.os.Process.getThreadPriority(0) + 20 >> 6) + 36910), 1162056812, false,
                                "", new Class[]{int.class, Object.class, Object.class});
                    }
                    longValue = (Long) ((Method) method).invoke(null, args);
                } catch (Throwable e1) {
                    error = e1;
                    break;
                }
                // decodeKey and the constant are fixed, so every position is unmasked with the
                // same value.
                decoded[i3] = longValue ^ (decodeKey ^ 0x2513b1a0286094e7L);
                try {
                    Object[] args = {state, state};
                    Object method = MethodLookup.cachedMethod(2115236661);
                    if (method == null) {
                        method = MethodLookup.loadMethod(29 - TextUtils.indexOf("", '0', 0, 0),
                                5 - TextUtils.indexOf("", '0'), (char) (ViewConfiguration.getKeyRepeatTimeout() >> 16),
                                -1065380181, false, "", new Class[]{Object.class, Object.class});
                    }
                    ((Method) method).invoke(null, args);
                    // Success goes back to the top for the next char; only a caught failure
                    // reaches the break below.
                    continue;
                } catch (Throwable e1) {
                    error = e1;
                }
                break;
            }
            // Reflection wraps helper exceptions, so the cause is rethrown when there is one,
            // keeping its original type.
            Throwable cause = error.getCause();
            if (cause != null) {
                throw cause;
            }
            throw error;
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }

    public final ConstraintLayout getRootLayout() {
        // Example: branchState starts at 1, so i2 is 118 and branchSeed becomes 118.
        int i2 = branchState + 117;
        branchSeed = i2 % 128;
        if (i2 % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return rootView;
    }

    /**
     * Delegates with a null parent and no attaching, so the returned root has no parent.
     */
    public static FragmentEditOneBillBinding inflate(LayoutInflater layoutInflater) {
        int i2 = branchSeed + 9;
        branchState = i2 % 128;
        FragmentEditOneBillBinding inflate = inflate(layoutInflater, null, false);
        int i4 = branchState + 11;
        branchSeed = i4 % 128;
        if (i4 % 2 != 0) {
            int i5 = 40 / 0;
        }
        return inflate;
    }

    public static FragmentEditOneBillBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        // Inflated with attachToRoot false, so a parent only provides layout parameters. When z is
        // true, addView attaches the view, and viewGroup must then be non-null.
        View inflate = layoutInflater.inflate(R.layout.fragment_edit_one_bill, viewGroup, false);
        if (z) {
            int i2 = branchState + 79;
            branchSeed = i2 % 128;
            viewGroup.addView(inflate);
        }
        // bind throws before anything is returned if the inflated tree lacks a required id.
        FragmentEditOneBillBinding bind = bind(inflate);
        int i7 = branchSeed + 77;
        branchState = i7 % 128;
        if (i7 % 2 == 0) {
            int i8 = 68 / 0;
        }
        return bind;
    }

    public static FragmentEditOneBillBinding bind(View view) {
        int i2 = branchState + 59;
        branchSeed = i2 % 128;
        if (i2 % 2 != 0) {
            MaterialButton materialButton = (MaterialButton) ViewBindings.findChildViewById(view, R.id.btn_cancel);
            throw null;
        }
        // id tracks the lookup in progress, so after any null it still identifies the missing
        // view.
        int id = R.id.btn_cancel;
        MaterialButton materialButton = (MaterialButton) ViewBindings.findChildViewById(view, id);
        // Each child is checked in turn, and the first null falls through all enclosing blocks to
        // the error code after them.
        if (materialButton != null) {
            id = R.id.btn_done;
            MaterialButton materialButton2 = (MaterialButton) ViewBindings.findChildViewById(view, id);
            if (materialButton2 != null) {
                int i5 = branchState + 123;
                branchSeed = i5 % 128;
                if (i5 % 2 != 0) {
                    CardView30r cardView30r = (CardView30r) ViewBindings.findChildViewById(view, R.id.edit_card);
                    throw null;
                }
                id = R.id.edit_card;
                CardView30r cardView30r = (CardView30r) ViewBindings.findChildViewById(view, id);
                if (cardView30r != null) {
                    id = R.id.editName;
                    EditText editText = (EditText) ViewBindings.findChildViewById(view, id);
                    if (editText != null) {
                        int i9 = branchState + 29;
                        branchSeed = i9 % 128;
                        if (i9 % 2 != 0) {
                            ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(view,
                                    R.id.editView);
                            throw null;
                        }
                        id = R.id.editView;
                        ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, id);
                        if (constraintLayout != null) {
                            int i10 = branchState + 79;
                            branchSeed = i10 % 128;
                            id = R.id.lblChangeName;
                            AppCompatTextView appCompatTextView = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
                            if (appCompatTextView != null) {
                                // The cast is unchecked, so the given view must be a
                                // ConstraintLayout or a ClassCastException is raised.
                                ConstraintLayout rootLayout = (ConstraintLayout) view;
                                return new FragmentEditOneBillBinding(rootLayout, materialButton, materialButton2, cardView30r, editText, constraintLayout, appCompatTextView);
                            }
                        }
                    }
                }
            }
        }
        // A required view is missing: report it with its resource name.
        String resourceName = view.getResources().getResourceName(id);
        // The key is 60353 minus the sign of the packed position. A packed value of 0 gives 60353,
        // a negative one 60354 and a positive one 60352.
        long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
        int key = 60353 - (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1);
        char[] encoded = {};
        Object[] objArr = new Object[1];
        decodeString(key, encoded, objArr);
        // The decoded prefix is interned and joined to the resource name, which has the form
        // package:type/entry, and the missing view surfaces here as a NullPointerException.
        String message = ((String) objArr[0]).intern().concat(resourceName);
        throw new NullPointerException(message);
    }

    /**
     * The cast to T is erased and T is inferred as RuntimeException, so the throwable passes
     * through unchanged. The return type only allows callers to write throw sneakyThrow(...).
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
