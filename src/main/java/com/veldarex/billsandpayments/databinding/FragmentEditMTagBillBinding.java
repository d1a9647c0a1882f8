/*
 * Gives typed access to the views of the fragment_edit_m_tag_bill layout. The inflate overloads
 * inflate the layout and pass it to bind, which looks up each required child by id in a fixed
 * order. If every child is present, bind returns an instance holding them. If one is absent, bind
 * builds a message from decodeString's output and that view's resource name and throws
 * NullPointerException. Every method also advances shared static counters kept modulo 128.
 */
package com.veldarex.billsandpayments.databinding;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.text.AndroidCharacter;
import android.text.TextUtils;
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
 * The constructor is private and only bind calls it, after every lookup has returned non-null, so
 * each public view field of an instance is non-null.
 */
public final class FragmentEditMTagBillBinding implements ViewBinding {
    /**
     * decodeSeed and decodeState change only inside decodeString, and branchSeed and branchState
     * only in the other methods. Each update stores a sum modulo 128. The values start at 0 or 1
     * and the added constants are below 128, so they stay in 0..127.
     */
    private static int decodeSeed;
    private static int decodeState = 1;
    private static int branchState;
    /**
     * Read only in decodeString, where it is combined by XOR with a fixed constant to unmask each
     * decoded value.
     */
    private static long decodeKey = -1931814344997304674L;
    private static int branchSeed = 1;
    /**
     * The inflated view itself, returned by getRoot and getRootLayout; the other fields are its
     * descendants found by id.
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
        // Example: with branchSeed at 1, i2 is 28 and branchState becomes 28. The counters never
        // change which object is returned; the result is always rootView through getRootLayout.
        int i2 = branchSeed + 27;
        branchState = i2 % 128;
        ConstraintLayout rootLayout = getRootLayout();
        int i4 = branchState + 15;
        branchSeed = i4 % 128;
        if (i4 % 2 == 0) {
            int i5 = 84 / 0;
        }
        return rootLayout;
    }

    private FragmentEditMTagBillBinding(ConstraintLayout constraintLayout, MaterialButton materialButton, MaterialButton materialButton2, CardView30r cardView30r, EditText editText, ConstraintLayout constraintLayout2, AppCompatTextView appCompatTextView) {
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
        // Every throwable, checked ones included, leaves through the outer catch and sneakyThrow,
        // so the method needs no throws clause.
        try {
            // One PairHolder carries the key and the current index into the reflective helpers.
            // Each call gets this same object twice, so all helpers read and write one shared
            // state.
            PairHolder state = new PairHolder();
            state.key = key;
            int length = encoded.length;
            long[] decoded = new long[length];
            state.index = 0;
            while (true) {
                Throwable error;
                // The work runs in two passes. The else branch turns each input char into a masked
                // long. Once the index reaches the length, this branch narrows each stored long
                // back to a char.
                if (state.index >= encoded.length) {
                    char[] chars = new char[length];
                    // Resetting the index lets the second pass walk the same positions again from
                    // 0.
                    state.index = 0;
                    int i1 = decodeSeed + 61;
                    decodeState = i1 % 128;
                    while (true) {
                        if (state.index >= encoded.length) {
                            String s = new String(chars);
                            int i3 = decodeSeed + 53;
                            decodeState = i3 % 128;
                            if (i3 % 2 == 0) {
                                ((Object) null).hashCode();
                                throw null;
                            }
                            result[0] = s;
                            return;
                        }
                        int i3 = decodeState + 9;
                        decodeSeed = i3 % 128;
                        // The cast to char keeps only the low 16 bits of each unmasked long.
                        chars[state.index] = (char) (int) decoded[state.index];
                        try {
                            Object[] args = {state, state};
                            // The helper is fetched from a cache by id and loaded on first use
                            // when the cache returns null. It is then invoked statically with a
                            // null receiver. The loop ends only once state.index reaches the
                            // length, and only these calls receive state, so they must move the
                            // index forward.
                            Object method = MethodLookup.cachedMethod(2115236661);
                            if (method == null) {
                                method = MethodLookup.loadMethod(View.resolveSize(0, 0) + 30,
                                        TextUtils.indexOf("", "", 0, 0) + 6,
                                        (char) (ViewConfiguration.getMaximumFlingVelocity() >> 16), -1065380181, false,
                                        "", new Class[]{Object.class, Object.class});
                            }
                            ((Method) method).invoke(null, args);
                        } catch (Throwable e1) {
                            // A failure ends both loops; the error is unwrapped and rethrown after
                            // the outer loop body.
                            error = e1;
                            break;
                        }
                    }
                } else {
                    int i1 = state.index;
                    char c = encoded[state.index];
                    long longValue;
                    try {
                        Object[] args = new Object[3];
                        args[2] = state;
                        args[1] = state;
                        args[0] = (int) c;
                        Object method = MethodLookup.cachedMethod(-80743950);
                        if (method == null) {
                            method = MethodLookup.loadMethod((ViewConfiguration.getJumpTapTimeout() >> 16) + 36,
                                    6 - Color.red(0), (char) (ExpandableListView.getPackedPositionType(0L) + 36910),
                                    1162056812, false, "", new Class[]{int.class, Object.class, Object.class});
                        }
                        // Method.invoke returns the helper's long boxed, hence the cast to Long. A
                        // failure inside the helper arrives wrapped, hence the cause is rethrown
                        // when it is present.
                        longValue = (Long) ((Method) method).invoke(null, args);
                    } catch (Throwable e1) {
                        Throwable cause = e1.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e1;
                    }
                    // decodeKey and the constant are fixed, so every position is unmasked with the
                    // same 64-bit value.
                    decoded[i1] = longValue ^ (decodeKey ^ 0x2513b1a0286094e7L);
                    try {
                        Object[] args = {state, state};
                        Object method = MethodLookup.cachedMethod(2115236661);
                        if (method == null) {
                            method = MethodLookup.loadMethod(78 - AndroidCharacter.getMirror('0'),
                                    (ViewConfiguration.getTouchSlop() >> 8) + 6,
                                    (char) (ImageFormat.getBitsPerPixel(0) + 1), -1065380181, false, "",
                                    new Class[]{Object.class, Object.class});
                        }
                        ((Method) method).invoke(null, args);
                        continue;
                    } catch (Throwable e1) {
                        error = e1;
                    }
                }
                // Reflection wraps the helper's own exception, so its cause is rethrown when
                // present and callers see the original type.
                Throwable cause = error.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw error;
            }
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }

    /**
     * Returns the root passed to the constructor; the counter arithmetic before it does not affect
     * which object comes back.
     */
    public final ConstraintLayout getRootLayout() {
        int i2 = branchSeed + 93;
        branchState = i2 % 128;
        int i3 = i2 % 2;
        ConstraintLayout constraintLayout = this.rootView;
        if (i3 != 0) {
            int i4 = 36 / 0;
        }
        return constraintLayout;
    }

    /**
     * Same as the three-argument form with no parent and no attaching.
     */
    public static FragmentEditMTagBillBinding inflate(LayoutInflater layoutInflater) {
        int i2 = branchSeed + 61;
        branchState = i2 % 128;
        FragmentEditMTagBillBinding inflate = inflate(layoutInflater, null, false);
        int i4 = branchState + 113;
        branchSeed = i4 % 128;
        return inflate;
    }

    public static FragmentEditMTagBillBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        int i2 = branchSeed + 75;
        branchState = i2 % 128;
        // attachToRoot is false, so the parent, when given, only supplies layout parameters.
        // Attaching is done by addView below, which needs a non-null viewGroup whenever z is true.
        View inflate = layoutInflater.inflate(R.layout.fragment_edit_m_tag_bill, viewGroup, false);
        if (z) {
            int i4 = branchSeed + 67;
            branchState = i4 % 128;
            if (i4 % 2 != 0) {
                viewGroup.addView(inflate);
                int i6 = 67 / 0;
            } else {
                viewGroup.addView(inflate);
            }
        }
        // bind checks the children, and throws if any of them is absent.
        return bind(inflate);
    }

    public static FragmentEditMTagBillBinding bind(View view) {
        int i2 = branchSeed + 33;
        branchState = i2 % 128;
        if (i2 % 2 != 0) {
            MaterialButton materialButton = (MaterialButton) ViewBindings.findChildViewById(view, R.id.btn_cancel);
            throw null;
        }
        // id always holds the id being looked up. When a lookup returns null, id still names the
        // missing view for the message below.
        int id = R.id.btn_cancel;
        MaterialButton materialButton = (MaterialButton) ViewBindings.findChildViewById(view, id);
        // Each nested check skips to the code after this block on its first null, and break
        // missing does the same from inside the EditText branches. So only a complete set of views
        // reaches the constructor.
        missing: {
            if (materialButton != null) {
                id = R.id.btn_done;
                MaterialButton materialButton2 = (MaterialButton) ViewBindings.findChildViewById(view, id);
                if (materialButton2 != null) {
                    int i5 = branchState + 79;
                    branchSeed = i5 % 128;
                    id = R.id.edit_card;
                    CardView30r cardView30r = (CardView30r) ViewBindings.findChildViewById(view, id);
                    if (cardView30r != null) {
                        int i7 = branchSeed + 51;
                        branchState = i7 % 128;
                        EditText editText;
                        if (i7 % 2 != 0) {
                            id = R.id.editName;
                            editText = (EditText) ViewBindings.findChildViewById(view, id);
                            int i8 = 75 / 0;
                            if (editText == null) {
                                break missing;
                            }
                        } else {
                            id = R.id.editName;
                            editText = (EditText) ViewBindings.findChildViewById(view, id);
                            if (editText == null) {
                                break missing;
                            }
                        }
                        id = R.id.editView;
                        ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, id);
                        if (constraintLayout != null) {
                            id = R.id.lblChangeName;
                            AppCompatTextView appCompatTextView = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
                            if (appCompatTextView != null) {
                                // The root is cast without a check, so bind expects the given view
                                // itself to be a ConstraintLayout; any other type raises
                                // ClassCastException.
                                ConstraintLayout rootLayout = (ConstraintLayout) view;
                                return new FragmentEditMTagBillBinding(rootLayout, materialButton, materialButton2, cardView30r, editText, constraintLayout, appCompatTextView);
                            }
                        }
                    }
                }
            }
        }
        // A required view is missing: report it with its resource name.
        String resourceName = view.getResources().getResourceName(id);
        // The key depends only on the sign of the scroll friction. Positive friction gives 35568 +
        // 1 = 35569, zero gives 35568 and negative gives 35567.
        float scrollFriction = ViewConfiguration.getScrollFriction();
        int key = (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) + 35568;
        char[] encoded = {};
        Object[] objArr = new Object[1];
        decodeString(key, encoded, objArr);
        // The decoded prefix is interned and joined with the resource name, which has the form
        // package:type/entry. Throwing here makes a layout without one of these ids fail at bind
        // time rather than on first use of a field.
        String message = ((String) objArr[0]).intern().concat(resourceName);
        throw new NullPointerException(message);
    }

    /**
     * T is inferred as RuntimeException at the call site, and the cast is erased, so any Throwable
     * is rethrown unchanged without a throws clause. The return type only lets callers write throw
     * sneakyThrow(...).
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
