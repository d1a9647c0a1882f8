/*
 * Binds the inflated fragment_add_bill_confirm layout to typed fields. inflate turns the layout
 * into a view tree, bind finds the two included child views by id and wraps each in its own
 * binding, and getRoot and getRootView return the root ConstraintLayout. When a required child is
 * missing, bind builds an error message through decodeChars and throws a NullPointerException that
 * ends with the missing resource's name. decodeChars makes each character from an input array
 * through reflectively resolved helpers, then rotates the result and can reverse it. The static
 * counters are shared by every instance and advanced by the binding methods and decodeChars, so
 * the branch a call takes depends on the calls made before it.
 */
package com.veldarex.shared.databinding;

import android.graphics.Color;
import android.media.AudioTrack;
import android.text.AndroidCharacter;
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

import com.veldarex.shared.R;

import java.lang.reflect.Method;

import app.reflect.IntTriple;
import reflect.MethodLookup;

public final class FragmentAddBillConfirmBinding implements ViewBinding {
    /**
     * Source bytes for buildName; each byte it reads is added as a step to its running value.
     */
    private static final byte[] encodedData = {};
    private static final int encodedBase = 148;
    // Counters used only to steer the branches inside decodeChars.
    private static int decodeCounter = 0;
    private static int decodeState = 1;
    // Counters used only to steer the branches of the binding methods.
    private static int flowCounter = 0;
    private static int flowState = 1;
    /**
     * Passed as the second int argument to the per-character helper that decodeChars resolves by
     * reflection.
     */
    private static int decodeKey = -1215772536;
    /**
     * Root of the inflated layout; bind casts the view it is given to ConstraintLayout before
     * storing it here.
     */
    private final ConstraintLayout rootView;
    /**
     * Wraps the child found under include_component_review; bind throws before construction if
     * that child is absent, so the field is set from a found view.
     */
    public final ComponentReviewLayoutBinding includeComponentReview;
    public final ComponentContinueButtonBinding includeContinue;

    @Override // androidx.viewbinding.ViewBinding
    public final View getRoot() {
        // Each counter step adds a fixed amount modulo 128, and the parity of the sum picks the
        // branch; for example flowCounter 0 gives next 121, which is odd, so the plain return runs
        // and flowState becomes 121.
        int next = flowCounter + 121;
        flowState = next % 128;
        if (next % 2 == 0) {
            getRootView();
            Object obj = null;
            obj.hashCode();
            throw null;
        }
        return getRootView();
    }

    /**
     * Private, so instances come only from bind, after it has found both included children.
     */
    private FragmentAddBillConfirmBinding(ConstraintLayout constraintLayout, ComponentReviewLayoutBinding componentReviewLayoutBinding, ComponentContinueButtonBinding componentContinueButtonBinding) {
        this.rootView = constraintLayout;
        this.includeComponentReview = componentReviewLayoutBinding;
        this.includeContinue = componentContinueButtonBinding;
    }

    public final ConstraintLayout getRootView() {
        // Both parity checks below are computed from this one value read at entry, not from the
        // counter as updated in between.
        int state = flowState;
        int next = state + 123;
        flowCounter = next % 128;
        if (next % 2 != 0) {
            throw null;
        }
        ConstraintLayout constraintLayout = this.rootView;
        int next2 = state + 29;
        flowCounter = next2 % 128;
        if (next2 % 2 != 0) {
            int quotient = 31 / 0;
        }
        return constraintLayout;
    }

    /**
     * Delegates with a null parent and attachToParent false, so the new view is not added to any
     * parent.
     */
    public static FragmentAddBillConfirmBinding inflate(LayoutInflater layoutInflater) {
        int next = flowState + 83;
        flowCounter = next % 128;
        FragmentAddBillConfirmBinding inflate = inflate(layoutInflater, null, false);
        int next2 = flowState + 81;
        flowCounter = next2 % 128;
        return inflate;
    }

    public static FragmentAddBillConfirmBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        int next = flowCounter + 31;
        flowState = next % 128;
        // The inflater is always told not to attach, so it returns the layout root itself;
        // attaching is done by addView below, and viewGroup must be non-null whenever
        // attachToParent is true.
        View inflate = layoutInflater.inflate(R.layout.fragment_add_bill_confirm, viewGroup, false);
        if (attachToParent) {
            int next2 = flowState + 105;
            flowCounter = next2 % 128;
            if (next2 % 2 != 0) {
                viewGroup.addView(inflate);
                Object obj = null;
                obj.hashCode();
                throw null;
            }
            viewGroup.addView(inflate);
        }
        // bind runs after any addView, so a layout that lacks a child still fails with the view
        // already added to the parent.
        FragmentAddBillConfirmBinding bind = bind(inflate);
        int next3 = flowState + 77;
        flowCounter = next3 % 128;
        if (next3 % 2 != 0) {
            throw null;
        }
        return bind;
    }

    /**
     * The view must be a ConstraintLayout holding both included ids; a missing child ends in the
     * NullPointerException below, and a root of another type fails at the cast.
     */
    public static FragmentAddBillConfirmBinding bind(View view) {
        int next = flowState + 41;
        flowCounter = next % 128;
        if (next % 2 != 0) {
            ViewBindings.findChildViewById(view, R.id.include_component_review);
            throw null;
        }
        // missingId always holds the id being looked up, so the failure path reports whichever
        // child was not found.
        int missingId = R.id.include_component_review;
        View findChildViewById = ViewBindings.findChildViewById(view, missingId);
        if (findChildViewById != null) {
            int next2 = flowCounter + 57;
            flowState = next2 % 128;
            ComponentReviewLayoutBinding bind = ComponentReviewLayoutBinding.bind(findChildViewById);
            // Reassigned before the second lookup, so when only include_continue is absent the
            // message names that resource rather than the first one.
            missingId = R.id.include_continue;
            View findChildViewById2 = ViewBindings.findChildViewById(view, missingId);
            if (findChildViewById2 != null) {
                FragmentAddBillConfirmBinding fragmentAddBillConfirmBinding = new FragmentAddBillConfirmBinding((ConstraintLayout) view, bind, ComponentContinueButtonBinding.bind(findChildViewById2));
                int next3 = flowCounter + 103;
                flowState = next3 % 128;
                return fragmentAddBillConfirmBinding;
            }
        }
        // A required child view is missing: build the message and fail.
        String resourceName = view.getResources().getResourceName(missingId);
        // The arguments for decodeChars are built from platform calls added to fixed offsets;
        // reverse is false, so the result is only decoded and rotated.
        int base = TextUtils.getOffsetBefore("", 0) + 254;
        char[] encoded = {};
        long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
        int length = (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) + 30;
        int rotation = TextUtils.indexOf("", "") + 29;
        Object[] result = new Object[1];
        decodeChars(base, encoded, length, rotation, false, result);
        // The decoded text is interned and the resource name is concatenated after it, so the name
        // ends the message.
        String message = ((String) result[0]).intern().concat(resourceName);
        throw new NullPointerException(message);
    }

    // Decodes the given chars through reflectively resolved helpers, then rotates
    // and optionally reverses them; the resulting string is stored in result[0].
    private static void decodeChars(int base, char[] encoded, int length, int rotation, boolean reverse, Object[] result) {
        try {
            // Holds the loop index, the current input value and the rotation offset, and is itself
            // passed to the reflective helpers, which can change its fields, so the loop index
            // lives here rather than in a local.
            IntTriple state = new IntTriple();
            char[] chars = new char[length];
            state.index = 0;
            int next = decodeState + 45;
            decodeCounter = next % 128;
            Throwable failure;
            // Each pass makes one character: base plus the input value, replaced by the helper
            // result for that code and decodeKey, then the index helper is invoked before the next
            // pass.
            decode: while (true) {
                if (state.index >= length) {
                    // Rotates left by rotation, which must not exceed length or arraycopy throws;
                    // for length 5 and rotation 2, abcde becomes cdeab, since copy[0..1] goes to
                    // slots 3 and 4 and copy[2..4] goes to slots 0 to 2.
                    if (rotation > 0) {
                        state.offset = rotation;
                        char[] copy = new char[length];
                        System.arraycopy(chars, 0, copy, 0, length);
                        System.arraycopy(copy, 0, chars, length - state.offset, state.offset);
                        System.arraycopy(copy, state.offset, chars, 0, length - state.offset);
                    }
                    // Not taken for the call from bind, which passes false.
                    if (reverse) {
                        int next2 = decodeCounter + 65;
                        decodeState = next2 % 128;
                        char[] reversed = new char[length];
                        state.index = 0;
                        int next3 = decodeState + 35;
                        decodeCounter = next3 % 128;
                        while (state.index < length) {
                            int next4 = decodeState + 93;
                            decodeCounter = next4 % 128;
                            if (next4 % 2 != 0) {
                                reversed[state.index] = chars[length % state.index % 1];
                                try {
                                    Object[] args = {state, state};
                                    // The helper is cached under a fixed id and resolved only on a
                                    // cache miss, from arguments built from platform calls.
                                    Object method = MethodLookup.getCached(-490233314);
                                    if (method == null) {
                                        int offsetArg = (android.os.Process.myPid() >> 22) + 508;
                                        int countArg = 51 - AndroidCharacter.getMirror('0');
                                        char charArg = (char) ((ViewConfiguration.getMaximumFlingVelocity() >> 16) + 22441);
                                        byte first = (byte) 0;
                                        byte second = (byte) first;
                                        method = MethodLookup.resolve(offsetArg, countArg, charArg, 1554761600, false,
                                                buildName(first, second, (byte) second), new Class[]{Object.class, Object.class});
                                    }
                                    ((Method) method).invoke(null, args);
                                } catch (Throwable thrown) {
                                    failure = thrown;
                                    break decode;
                                }
                            } else {
                                // Fills from the far end; for length 4, slot 0 takes chars[3] and
                                // slot 3 takes chars[0].
                                reversed[state.index] = chars[length - state.index - 1];
                                try {
                                    Object[] args = {state, state};
                                    Object method = MethodLookup.getCached(-490233314);
                                    if (method == null) {
                                        int offsetArg = -16776708 - Color.rgb(0, 0, 0);
                                        float minVolume = AudioTrack.getMinVolume();
                                        int countArg = 3 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1);
                                        float complexToFloat = TypedValue.complexToFloat(0);
                                        char charArg = (char) ((complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1)
                                                + 22441);
                                        byte first = (byte) 0;
                                        byte second = (byte) first;
                                        method = MethodLookup.resolve(offsetArg, countArg, charArg, 1554761600, false,
                                                buildName(first, second, (byte) second), new Class[]{Object.class, Object.class});
                                    }
                                    ((Method) method).invoke(null, args);
                                } catch (Throwable thrown) {
                                    failure = thrown;
                                    break decode;
                                }
                            }
                        }
                        chars = reversed;
                    }
                    String decoded = new String(chars);
                    int next5 = decodeState + 89;
                    decodeCounter = next5 % 128;
                    result[0] = decoded;
                    return;
                }
                state.value = encoded[state.index];
                // Widens the input value and adds base; this value is only the input to the helper
                // call below, whose result replaces it.
                chars[state.index] = (char) (base + state.value);
                int index = state.index;
                char current = chars[index];
                int key = FragmentAddBillConfirmBinding.decodeKey;
                char charValue;
                try {
                    Object[] args = new Object[2];
                    args[1] = key;
                    args[0] = (int) current;
                    Object method = MethodLookup.getCached(590080652);
                    if (method == null) {
                        float complexToFloat = TypedValue.complexToFloat(0);
                        int offsetArg = 448 - (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1);
                        long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                        int countArg = (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1) + 6;
                        char charArg = (char) ((android.os.Process.getThreadPriority(0) + 20 >> 6) + 59491);
                        byte first = (byte) 0;
                        byte second = (byte) first;
                        method = MethodLookup.resolve(offsetArg, countArg, charArg, -1656254702, false, buildName(first, second, (byte) (second + 1)),
                                new Class[]{int.class, int.class});
                    }
                    // The helper takes the character code and decodeKey as two ints and returns a
                    // boxed Character, which is unboxed here.
                    charValue = (Character) ((Method) method).invoke(null, args);
                } catch (Throwable thrown) {
                    failure = thrown;
                    break;
                }
                // The helper result overwrites the slot, so chars ends up holding only decoded
                // characters.
                chars[index] = charValue;
                try {
                    Object[] args = {state, state};
                    Object method = MethodLookup.getCached(-490233314);
                    if (method == null) {
                        float minVolume = AudioTrack.getMinVolume();
                        int offsetArg = 508 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1);
                        int countArg = 3 - (ViewConfiguration.getMinimumFlingVelocity() >> 16);
                        char charArg = (char) ((ViewConfiguration.getScrollBarFadeDuration() >> 16) + 22441);
                        byte first = (byte) 0;
                        byte second = (byte) first;
                        method = MethodLookup.resolve(offsetArg, countArg, charArg, 1554761600, false, buildName(first, second, (byte) second),
                                new Class[]{Object.class, Object.class});
                    }
                    ((Method) method).invoke(null, args);
                    // The loop moves to the next character only when the helper call succeeds; any
                    // failure leaves the loop with failure set.
                    continue;
                } catch (Throwable thrown) {
                    failure = thrown;
                }
                break;
            }
            // Method.invoke wraps an exception thrown by the target in InvocationTargetException,
            // so the cause is rethrown to let the helper's own exception propagate.
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable undeclared) {
            // Lets checked throwables leave a method that declares none.
            throw rethrow(undeclared);
        }
    }

    // Builds a short string from encodedData, used as a lookup name for reflective calls.
    private static String buildName(byte b, short s, short s2) {
        // With s equal to 0, as at every call here, the output array holds one byte and last is 0,
        // so the loop returns after its first write without reading bArr; the result is the single
        // char with code s2 + 98.
        byte[] bArr = encodedData;
        int current = s2 + 98;
        int source = 4 - b * 2;
        int doubled = s * 2;
        byte[] bArr2 = new byte[1 - doubled];
        int last = 0 - doubled;
        int position;
        if (bArr == null) {
            int nextSource = source;
            nextSource++;
            position = 0;
            current = source + last;
            source = nextSource;
        } else {
            position = 0;
        }
        while (true) {
            bArr2[position] = (byte) current;
            int nextPosition = position + 1;
            if (position == last) {
                // The hibyte argument of 0 turns each byte into a char whose high byte is zero.
                return new String(bArr2, 0);
            }
            byte step = bArr[source];
            source++;
            position = nextPosition;
            current += step;
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased, so the original throwable is thrown unchanged; the
        // RuntimeException return type lets callers write throw rethrow(...) to end a path.
        throw (T) thrown;
    }
}
