/*
 * Connects the views of the fragment_pay_corporate layout to typed fields so callers can reach
 * them without their own id lookups. The inflate overloads inflate the layout, optionally add it
 * to a parent and hand the root to bind. bind finds each child by id in a fixed order, wraps
 * included layouts in their own binding classes and passes everything to the private constructor.
 * When a lookup returns null, bind throws a NullPointerException whose message joins text built by
 * decodeString with the missing id's resource name. decodeString and decodeName turn encoded data
 * into text and into method names for reflective calls through MethodLookup, while static counters
 * shared by all calls advance modulo 128 and their parity selects branches.
 */
package com.veldarex.billsandpayments.databinding;

import android.media.AudioTrack;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.veldarex.billsandpayments.R;
import com.veldarex.shared.databinding.ComponentContinueButtonNoMarginsBinding;
import com.veldarex.shared.databinding.LayoutAccountSelectionNewBinding;
import com.veldarex.shared.databinding.LayoutItemDetailSelectionBinding;
import com.veldarex.shared.databinding.LayoutTextPayFromBinding;
import com.veldarex.shared.databinding.LayoutTextPayToBinding;

import java.lang.reflect.Method;

import app.reflect.IntTriple;
import reflect.MethodLookup;

/**
 * Holds the root ConstraintLayout and one public final field per bound child, all set once in the
 * constructor.
 */
public final class FragmentPayCorporateBinding implements ViewBinding {
    /**
     * Advanced modulo 128 inside decodeString; the parity of decodeState plus 85 decides whether
     * the reverse loop starts at index 0 or 1.
     */
    private static int decodeCounter = 0;
    private static int decodeState = 1;

    /**
     * Bytes that decodeName walks to build method names; decodeString reads the element at index 3
     * to derive the byte keys it passes to decodeName.
     */
    private static final byte[] nameBytes = {};
    private static final int nameSeed = 191;

    /**
     * Paired counters for the binding methods: each step adds a constant to one, stores the sum
     * modulo 128 in the other and may branch on its parity, so the branch taken depends on every
     * earlier call in the process.
     */
    private static int bindCounter = 0;
    private static int bindState = 1;
    /**
     * Passed as the second int argument, after the character code, to the per-character method
     * looked up under cache key 590080652.
     */
    private static int charKey = -1215772616;

    /**
     * The view handed to bind, cast to ConstraintLayout; getRoot and getRootLayout both return it.
     */
    private final ConstraintLayout rootView;

    /**
     * Binding of the included layout with id component_continue, made by that layout's own bind
     * method; payFrom, payTo, payToCard and selectAccountLayout are built the same way from their
     * ids.
     */
    public final ComponentContinueButtonNoMarginsBinding componentContinue;

    public final Group group;

    public final LayoutTextPayFromBinding payFrom;

    public final LayoutTextPayToBinding payTo;

    public final LayoutItemDetailSelectionBinding payToCard;

    /**
     * psid and psidIl are found directly under the ids psid and psid_il and stored as the widget
     * types themselves.
     */
    public final TextInputEditText psid;

    public final TextInputLayout psidIl;

    public final LayoutAccountSelectionNewBinding selectAccountLayout;

    @Override
    public View getRoot() {
        // Starting from bindState 1, the sum is 6, so bindCounter becomes 6 and i3 is 0, which
        // skips the branch below and returns the root layout.
        int i2 = bindState + 5;
        bindCounter = i2 % 128;
        int i3 = i2 % 2;
        ConstraintLayout rootView = getRootLayout();
        if (i3 != 0) {
            int i4 = 54 / 0;
        }
        return rootView;
    }

    /**
     * Private, so instances come only from bind, which has already checked every argument for
     * null.
     */
    private FragmentPayCorporateBinding(ConstraintLayout constraintLayout, ComponentContinueButtonNoMarginsBinding componentContinueButtonNoMarginsBinding, Group group, LayoutTextPayFromBinding layoutTextPayFromBinding, LayoutTextPayToBinding layoutTextPayToBinding, LayoutItemDetailSelectionBinding layoutItemDetailSelectionBinding, TextInputEditText textInputEditText, TextInputLayout textInputLayout, LayoutAccountSelectionNewBinding layoutAccountSelectionNewBinding) {
        rootView = constraintLayout;
        componentContinue = componentContinueButtonNoMarginsBinding;
        this.group = group;
        payFrom = layoutTextPayFromBinding;
        payTo = layoutTextPayToBinding;
        payToCard = layoutItemDetailSelectionBinding;
        psid = textInputEditText;
        psidIl = textInputLayout;
        selectAccountLayout = layoutAccountSelectionNewBinding;
    }

    public ConstraintLayout getRootLayout() {
        int i2 = bindCounter;
        // With bindCounter 6 the sum is 59; bindState becomes 59 and, the sum being odd, rootView
        // is returned.
        int i3 = i2 + 53;
        bindState = i3 % 128;
        if (i3 % 2 != 0) {
            return rootView;
        }
        Object obj = null;
        obj.hashCode();
        throw null;
    }

    public static FragmentPayCorporateBinding inflate(LayoutInflater layoutInflater) {
        // The parity of bindState plus 59 becomes attachToParent while the parent is null; from
        // bindState 1 the sum is 60, even, so false is passed.
        int i2 = bindState + 59;
        bindCounter = i2 % 128;
        int i3 = i2 % 2;
        FragmentPayCorporateBinding binding = inflate(layoutInflater, (ViewGroup) null, i3 != 0);
        int i4 = bindState + 29;
        bindCounter = i4 % 128;
        return binding;
    }

    /**
     * attachToParent true needs a non-null viewGroup, because the root is then added to it with
     * addView.
     */
    public static FragmentPayCorporateBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        int i2 = bindCounter + 13;
        bindState = i2 % 128;
        // Inflates with attachToRoot false so the call returns the layout's own root rather than
        // the parent; when attaching, the root is added by hand below, and bind receives the same
        // root either way.
        View root = layoutInflater.inflate(R.layout.fragment_pay_corporate, viewGroup, false);
        if (attachToParent) {
            int i4 = bindState + 69;
            bindCounter = i4 % 128;
            viewGroup.addView(root);
        }
        // Returns the filled binding or throws if any required child is missing.
        FragmentPayCorporateBinding binding = bind(root);
        // From bindCounter 60 the sum is 147, odd, so bindState becomes 19 and the binding is
        // returned.
        int i6 = bindCounter + 87;
        bindState = i6 % 128;
        if (i6 % 2 == 0) {
            Object obj = null;
            obj.hashCode();
            throw null;
        }
        return binding;
    }

    // Decodes the encoded characters through looked-up methods and stores the text in result[0].
    private static void decodeString(int offset, char[] input, int length, int rotation, boolean reverse, Object[] result) {
        // Works in three passes over a char array of the given length: per-character conversion,
        // an optional left rotation by rotation places, and an optional reversal. Any Throwable,
        // including checked ones from reflection, leaves through rethrowUnchecked.
        try {
            IntTriple intTriple = new IntTriple();
            char[] chars = new char[length];
            // intTriple carries the loop index and the current char and is passed to the method
            // resolved under key -490233314; no other statement in this loop changes
            // intTriple.index.
            intTriple.index = 0;
            while (intTriple.index < length) {
                intTriple.current = input[intTriple.index];
                // Shifts the input char by offset before the reflective conversion; the cast keeps
                // only the low 16 bits, so offset 110 and input 65 give 175.
                chars[intTriple.index] = (char) (offset + intTriple.current);
                int index = intTriple.index;
                char c = chars[index];
                int key = charKey;
                char charValue;
                try {
                    Object[] args = new Object[2];
                    args[1] = key;
                    args[0] = (int) c;
                    // The method is taken from the cache first and resolved only when absent, with
                    // a name from decodeName and two int parameters.
                    Object method = MethodLookup.getCached(590080652);
                    if (method == null) {
                        int i1 = 448 - View.resolveSizeAndState(0, 0, 0);
                        float maxVolume = AudioTrack.getMaxVolume();
                        int i2 = 7 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1);
                        char c1 = (char) (59491 - (ViewConfiguration.getWindowTouchSlop() >> 8));
                        byte b = nameBytes[3];
                        byte b1 = (byte) (b - 1);
                        method = MethodLookup.resolve(i1, i2, c1, -1656254702, false, decodeName(b1, (byte) b1, (byte) b),
                                new Class[]{int.class, int.class});
                    }
                    // Invoking with a null receiver means the resolved method is static; its boxed
                    // Character result replaces the shifted char.
                    charValue = (Character) ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    // Method.invoke wraps exceptions from the target in InvocationTargetException;
                    // throwing its cause surfaces the target's own exception instead of the
                    // wrapper.
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                chars[index] = charValue;
                try {
                    Object[] args = {intTriple, intTriple};
                    Object method = MethodLookup.getCached(-490233314);
                    if (method == null) {
                        int i1 = TextUtils.getOffsetBefore("", 0) + 508;
                        int i2 = 3 - View.MeasureSpec.getSize(0);
                        char c1 = (char) (22441 - TextUtils.indexOf("", "", 0));
                        byte b = (byte) (nameBytes[3] - 1);
                        byte b1 = (byte) b;
                        method = MethodLookup.resolve(i1, i2, c1, 1554761600, false, decodeName(b, b1, (byte) b1),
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
                int i7 = decodeCounter + 3;
                decodeState = i7 % 128;
            }
            // Rotates left by rotation places through a copy: with length 5 and shift 2, "abcde"
            // becomes "cdeab". rotation must not exceed length or arraycopy throws
            // IndexOutOfBoundsException.
            if (rotation > 0) {
                int i9 = decodeCounter + 51;
                decodeState = i9 % 128;
                intTriple.shift = rotation;
                char[] copy = new char[length];
                System.arraycopy(chars, 0, copy, 0, length);
                System.arraycopy(copy, 0, chars, length - intTriple.shift, intTriple.shift);
                System.arraycopy(copy, intTriple.shift, chars, 0, length - intTriple.shift);
            }
            // Fills a new array by reading from the end, so reversed[i] is chars[length - 1 - i].
            if (reverse) {
                int i13 = decodeState + 85;
                decodeCounter = i13 % 128;
                char[] reversed;
                if (i13 % 2 != 0) {
                    reversed = new char[length];
                    intTriple.index = 1;
                } else {
                    reversed = new char[length];
                    intTriple.index = 0;
                }
                while (intTriple.index < length) {
                    reversed[intTriple.index] = chars[(length - intTriple.index) - 1];
                    try {
                        Object[] args = {intTriple, intTriple};
                        Object method = MethodLookup.getCached(-490233314);
                        if (method == null) {
                            int i1 = 508 - (ViewConfiguration.getMaximumFlingVelocity() >> 16);
                            int i2 = TextUtils.indexOf("", '0') + 4;
                            char c = (char) (Gravity.getAbsoluteGravity(0, 0) + 22441);
                            byte b = (byte) (nameBytes[3] - 1);
                            byte b1 = (byte) b;
                            method = MethodLookup.resolve(i1, i2, c, 1554761600, false, decodeName(b, b1, (byte) b1),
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
                    int i14 = decodeState + 11;
                    decodeCounter = i14 % 128;
                }
                chars = reversed;
            }
            // The caller reads the decoded text from result[0]; nothing is returned.
            result[0] = new String(chars);
        } catch (Throwable th) {
            throw rethrowUnchecked(th);
        }
    }

    public static FragmentPayCorporateBinding bind(View view) {
        // id is reassigned before each lookup, so when a lookup fails it still holds the id of the
        // missing view and the error message names that view.
        int id = R.id.component_continue;
        View componentContinueView = ViewBindings.findChildViewById(view, id);
        // Each child is required: a null at any step skips the remaining lookups and falls through
        // to the error path below.
        if (componentContinueView != null) {
            ComponentContinueButtonNoMarginsBinding componentContinueBinding = ComponentContinueButtonNoMarginsBinding.bind(componentContinueView);
            id = R.id.group;
            Group group = (Group) ViewBindings.findChildViewById(view, id);
            if (group != null) {
                // From bindCounter 0 the sum is 89, odd, so bindState becomes 89 and the pay_from
                // lookup goes on.
                int i8 = bindCounter + 89;
                bindState = i8 % 128;
                if (i8 % 2 == 0) {
                    ViewBindings.findChildViewById(view, R.id.pay_from);
                    throw null;
                }
                id = R.id.pay_from;
                View payFromView = ViewBindings.findChildViewById(view, id);
                if (payFromView != null) {
                    LayoutTextPayFromBinding payFromBinding = LayoutTextPayFromBinding.bind(payFromView);
                    id = R.id.pay_to;
                    View payToView = ViewBindings.findChildViewById(view, id);
                    if (payToView != null) {
                        int i10 = bindCounter + 65;
                        bindState = i10 % 128;
                        LayoutTextPayToBinding payToBinding = LayoutTextPayToBinding.bind(payToView);
                        id = R.id.pay_to_card;
                        View payToCardView = ViewBindings.findChildViewById(view, id);
                        if (payToCardView != null) {
                            LayoutItemDetailSelectionBinding payToCardBinding = LayoutItemDetailSelectionBinding.bind(payToCardView);
                            id = R.id.psid;
                            TextInputEditText textInputEditText = (TextInputEditText) ViewBindings.findChildViewById(view, id);
                            if (textInputEditText != null) {
                                int i13 = bindCounter + 57;
                                bindState = i13 % 128;
                                id = R.id.psid_il;
                                TextInputLayout textInputLayout = (TextInputLayout) ViewBindings.findChildViewById(view, id);
                                if (textInputLayout != null) {
                                    id = R.id.select_account_layout;
                                    View selectAccountView = ViewBindings.findChildViewById(view, id);
                                    if (selectAccountView != null) {
                                        LayoutAccountSelectionNewBinding selectAccountBinding = LayoutAccountSelectionNewBinding.bind(selectAccountView);
                                        // The root must be a ConstraintLayout, otherwise this cast
                                        // throws ClassCastException.
                                        return new FragmentPayCorporateBinding((ConstraintLayout) view, componentContinueBinding, group, payFromBinding, payToBinding, payToCardBinding, textInputEditText, textInputLayout, selectAccountBinding);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reports the view that could not be found by its resource name.
        String resourceName = view.getResources().getResourceName(id);
        // The message prefix comes back in result[0]; decodeString's numeric arguments combine
        // fixed values with ViewConfiguration results shifted right by 16.
        Object[] result = new Object[1];
        decodeString(110 - (ViewConfiguration.getPressedStateDuration() >> 16), new char[]{}, 31 - (ViewConfiguration.getEdgeSlop() >> 16), 31 - (ViewConfiguration.getMinimumFlingVelocity() >> 16), true, result);
        // intern returns the pooled copy of the prefix before the resource name is appended.
        throw new NullPointerException(((String) result[0]).intern().concat(resourceName));
    }

    // Builds a method name from nameBytes for the reflective lookups.
    private static String decodeName(byte lengthKey, int offsetKey, short base) {
        // Writes a running value into bytes: the first byte is base plus 98 and each later byte
        // subtracts the next source byte, read from position 4 - offsetKey * 4 onward. The array
        // has 1 - lengthKey * 4 entries, so lengthKey must be 0 or negative; lengthKey -1 gives 5
        // bytes and the loop stops at index 4.
        int value = base + 98;
        int length = lengthKey * 4;
        byte[] source = nameBytes;
        int position = 4 - offsetKey * 4;
        byte[] bytes = new byte[1 - length];
        int last = 0 - length;
        int index;
        // When source is null the start value becomes position minus value and position moves on
        // by one before the loop.
        if (source == null) {
            index = 0;
            int next = position;
            next++;
            value = position + -value;
            position = next;
        } else {
            index = 0;
        }
        while (true) {
            bytes[index] = (byte) value;
            if (index == last) {
                // The String(byte[], int hibyte) constructor with hibyte 0 maps each byte to the
                // char whose code equals its unsigned value.
                return new String(bytes, 0);
            }
            byte b = source[position];
            index++;
            position++;
            value += -b;
        }
    }

    /**
     * The cast to T is erased at runtime, so any Throwable, checked or not, is thrown unchanged
     * without being declared; the RuntimeException return type only lets callers write throw
     * rethrowUnchecked(th), and the method never returns normally.
     */
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable th) throws T {
        throw (T) th;
    }
}
