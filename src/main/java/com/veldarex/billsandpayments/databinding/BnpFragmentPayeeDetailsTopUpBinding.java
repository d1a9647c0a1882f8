/*
 * Inflates and binds the top-up payee details layout: both inflate overloads reach bind, which
 * finds two child views by id, wraps each in its own child binding and builds the holder around
 * the root cast to ConstraintLayout. When either child is missing, bind builds a message with
 * decodeMessage, appends the resource name and throws NullPointerException. decodeMessage reads
 * chars from charTable and passes each through static methods fetched via MethodLookup and called
 * by reflection, and decodeString builds one of the arguments for that lookup. Every public method
 * also rewrites the static counters sequenceIndex and sequenceState, which all instances share,
 * keeping each below 128 by taking the remainder.
 */
package com.veldarex.billsandpayments.databinding;

import android.graphics.Color;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.ExpandableListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.veldarex.billsandpayments.R;
import com.veldarex.shared.databinding.ComponentContinueButtonNoMarginsBinding;
import com.veldarex.shared.databinding.ComponentPayeeDetailsBinding;

import java.lang.reflect.Method;

import app.reflect.IntHolder;
import runtime.MethodLookup;

/**
 * Holds the root view and the two child bindings; the constructor is private, so instances come
 * only from bind.
 */
public final class BnpFragmentPayeeDetailsTopUpBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ComponentContinueButtonNoMarginsBinding componentContinue;

    @NonNull
    public final ComponentPayeeDetailsBinding componentPayeeDetails;

    /**
     * Passed as the third argument to the second reflectively called method, once for each char
     * that decodeMessage decodes.
     */
    private static long keyValue = 3814263908855706822L;
    /**
     * stateA is recomputed from stateB inside decodeMessage; no shown code writes stateB.
     */
    private static int stateA = 0;
    private static int stateB = 1;

    private static final byte[] encodedBytes = new byte[0];
    private static final int decodeSeed = 146;
    /**
     * Indexed by decodeMessage at offset plus position, so offset plus length must not exceed its
     * size.
     */
    private static char[] charTable = new char[0];
    /**
     * Shared by all instances and updated on every bind, inflate and root access.
     */
    private static int sequenceIndex = 0;
    private static int sequenceState = 1;

    /**
     * Only bind calls this, after both child lookups have succeeded.
     */
    private BnpFragmentPayeeDetailsTopUpBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull ComponentContinueButtonNoMarginsBinding componentContinue,
            @NonNull ComponentPayeeDetailsBinding componentPayeeDetails) {
        this.rootView = rootView;
        this.componentContinue = componentContinue;
        this.componentPayeeDetails = componentPayeeDetails;
    }

    @Override
    @NonNull
    public final View getRoot() {
        int i1 = sequenceState + 103;
        sequenceIndex = i1 % 128;
        // Delegates to getRootLayout, so the same counters are updated twice per call.
        ConstraintLayout rootLayout = getRootLayout();
        int i3 = sequenceIndex + 39;
        sequenceState = i3 % 128;
        return rootLayout;
    }

    @NonNull
    public final ConstraintLayout getRootLayout() {
        // Both branches select rootView, the view bind received and cast.
        int i1 = sequenceIndex + 113;
        int i2 = i1 % 128;
        sequenceState = i2;
        ConstraintLayout constraintLayout;
        if (i1 % 2 == 0) {
            constraintLayout = this.rootView;
            int i3 = 32 / 0;
        } else {
            constraintLayout = this.rootView;
        }
        i2 += 61;
        sequenceIndex = i2 % 128;
        return constraintLayout;
    }

    @NonNull
    public static BnpFragmentPayeeDetailsTopUpBinding inflate(
            @NonNull LayoutInflater inflater) {
        int i1 = sequenceIndex + 43;
        sequenceState = i1 % 128;
        // Passes a null parent and false, so the view comes back unattached and sized without any
        // parent's layout parameters.
        BnpFragmentPayeeDetailsTopUpBinding bnpFragmentPayeeDetailsTopUpBinding = inflate(inflater, null, false);
        int i3 = sequenceIndex + 41;
        sequenceState = i3 % 128;
        return bnpFragmentPayeeDetailsTopUpBinding;
    }

    @NonNull
    public static BnpFragmentPayeeDetailsTopUpBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        int i1 = sequenceState + 5;
        sequenceIndex = i1 % 128;
        View inflate;
        if (i1 % 2 != 0) {
            // Inflated with attachToRoot false and attached later by addView, because inflating
            // with true would return the parent, and bind would then cast and search the wrong
            // view.
            inflate = inflater.inflate(R.layout.bnp_fragment_payee_details_top_up, parent, false);
            if (attachToParent) {
                parent.addView(inflate);
            }
        } else {
            inflate = inflater.inflate(R.layout.bnp_fragment_payee_details_top_up, parent, false);
            if (attachToParent) {
                parent.addView(inflate);
            }
        }
        // bind receives the inflated layout root itself, whether or not it was added to the
        // parent.
        BnpFragmentPayeeDetailsTopUpBinding bind = bind(inflate);
        int i2 = sequenceState + 105;
        sequenceIndex = i2 % 128;
        return bind;
    }

    @NonNull
    public static BnpFragmentPayeeDetailsTopUpBinding bind(@NonNull View rootView) {
        int i1 = sequenceState + 103;
        sequenceIndex = i1 % 128;
        // Id of the child that is looked up; reported if it is missing
        int id = R.id.component_continue;
        // Searches the descendants of rootView and returns null when no view has this id.
        View continueView = ViewBindings.findChildViewById(rootView, id);
        if (continueView != null) {
            int i3 = sequenceIndex + 103;
            sequenceState = i3 % 128;
            if (i3 % 2 == 0) {
                ComponentContinueButtonNoMarginsBinding.bind(continueView);
                ViewBindings.findChildViewById(rootView, R.id.component_payee_details);
                ((Object) null).hashCode();
                throw null;
            }
            // The continue button child gets its own binding from the view just found.
            ComponentContinueButtonNoMarginsBinding bind = ComponentContinueButtonNoMarginsBinding.bind(continueView);
            // id is reassigned before the second lookup so that, if that lookup fails, the failure
            // path reports this id rather than the first.
            id = R.id.component_payee_details;
            View findChildViewById = ViewBindings.findChildViewById(rootView, id);
            if (findChildViewById != null) {
                ComponentPayeeDetailsBinding payeeDetails = ComponentPayeeDetailsBinding.bind(findChildViewById);
                // Casting requires the layout root to be a ConstraintLayout; any other view type
                // throws ClassCastException here.
                ConstraintLayout layout = (ConstraintLayout) rootView;
                BnpFragmentPayeeDetailsTopUpBinding bnpFragmentPayeeDetailsTopUpBinding =
                        new BnpFragmentPayeeDetailsTopUpBinding(layout, bind, payeeDetails);
                int i4 = sequenceState + 17;
                sequenceIndex = i4 % 128;
                return bnpFragmentPayeeDetailsTopUpBinding;
            }
        }
        // Reached when either lookup returns null; id then names the child that could not be
        // found.
        String resourceName = rootView.getResources().getResourceName(id);
        int offset = TextUtils.getTrimmedLength("");
        char key = (char) Color.blue(0);
        int length = (ViewConfiguration.getJumpTapTimeout() >> 16) + 31;
        Object[] result = new Object[1];
        // The prefix of the message is decoded from charTable into result[0].
        decodeMessage(offset, key, length, result);
        // The decoded prefix is interned, then the resource name is appended to form the exception
        // text.
        String str = ((String) result[0]).intern().concat(resourceName);
        throw new NullPointerException(str);
    }

    // Decodes `length` chars of charTable starting at `offset` into result[0]
    private static void decodeMessage(int offset, char key, int length, Object[] result) {
        try {
            // A single mutable holder serves as the loop index, so the reflective step call can
            // advance it in place.
            IntHolder index = new IntHolder();
            // Holds one long per output char until the second pass narrows them.
            long[] values = new long[length];
            index.value = 0;
            int i1 = stateB + 7;
            stateA = i1 % 128;
            try {
                // First pass: each char becomes a long through one method, is combined with
                // position, keyValue and key through a second, and the loop moves on only when the
                // third call changes index.value.
                while (index.value < length) {
                    int position = index.value;
                    char encoded = charTable[offset + position];

                    Object[] charArgs = {(int) encoded};
                    // The cached method is reused when present; otherwise it is resolved from the
                    // given numbers, a name from decodeString and a parameter signature of a
                    // single int.
                    Object method = MethodLookup.getCached(-723015336);
                    if (method == null) {
                        int i3 = TextUtils.getOffsetBefore("", 0) + 112;
                        int i4 = 6 - KeyEvent.keyCodeFromString("");
                        float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                        char c = (char) (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1);
                        byte b = (byte) 0;
                        byte b1 = b;
                        method = MethodLookup.resolve(i3, i4, c, 1787546822, false, decodeString(b, b1, b1),
                                new Class[]{int.class});
                    }
                    // Invoked with a null receiver, so the resolved method must be static; its
                    // boxed result is unboxed as Long.
                    long longValue = (Long) ((Method) method).invoke(null, charArgs);

                    Object[] mixArgs = new Object[4];
                    mixArgs[3] = (int) key;
                    mixArgs[2] = keyValue;
                    mixArgs[1] = (long) position;
                    mixArgs[0] = longValue;
                    // Resolved with a four-parameter signature matching the order of mixArgs:
                    // three longs, then an int.
                    Object method2 = MethodLookup.getCached(-1106379734);
                    if (method2 == null) {
                        int green = Color.green(0) + 535;
                        long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                        int i4 = 4 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1);
                        char c = (char) ExpandableListView.getPackedPositionType(0L);
                        byte b = (byte) 0;
                        byte b1 = b;
                        method2 = MethodLookup.resolve(green, i4, c, 6396340, false, decodeString(b, b1, (byte) (b1 + 1)),
                                new Class[]{long.class, long.class, long.class, int.class});
                    }
                    // Stored at the same position as the source char, so values lines up with the
                    // output.
                    values[position] = (Long) ((Method) method2).invoke(null, mixArgs);

                    Object[] stepArgs = {index, index};
                    // The step method receives the holder as both arguments and is the only call
                    // that changes index.value in this loop.
                    Object method3 = MethodLookup.getCached(-1087935850);
                    if (method3 == null) {
                        int i3 = 414 - View.combineMeasuredStates(0, 0);
                        int i4 = 10 - (ViewConfiguration.getKeyRepeatTimeout() >> 16);
                        char c = (char) ExpandableListView.getPackedPositionType(0L);
                        byte b = (byte) 0;
                        byte b1 = b;
                        method3 = MethodLookup.resolve(i3, i4, c, 21696264, false, decodeString(b, b1, (byte) (b1 + 2)),
                                new Class[]{Object.class, Object.class});
                    }
                    ((Method) method3).invoke(null, stepArgs);
                }

                // Second pass: each long is narrowed to a char, keeping only its low 16 bits.
                char[] cArr = new char[length];
                index.value = 0;
                while (index.value < length) {
                    int i5 = stateB + 33;
                    stateA = i5 % 128;
                    cArr[index.value] = (char) (int) values[index.value];

                    Object[] stepArgs = {index, index};
                    // Uses the same cache key and signature as the step method in the first pass.
                    Object method4 = MethodLookup.getCached(-1087935850);
                    if (method4 == null) {
                        int i7 = 414 - ExpandableListView.getPackedPositionType(0L);
                        long uptimeMillis = SystemClock.uptimeMillis();
                        int i8 = 11 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1);
                        char c = (char) (KeyEvent.getMaxKeyCode() >> 16);
                        byte b = (byte) 0;
                        byte b1 = b;
                        method4 = MethodLookup.resolve(i7, i8, c, 21696264, false, decodeString(b, b1, (byte) (b1 + 2)),
                                new Class[]{Object.class, Object.class});
                    }
                    ((Method) method4).invoke(null, stepArgs);
                }
                // The caller reads the decoded text from result[0], since the method returns
                // nothing.
                result[0] = new String(cArr);
            } catch (Throwable th) {
                // Unwrap reflective invocation failures
                Throwable cause = th.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw th;
            }
        } catch (Throwable thrown) {
            // Everything caught, checked exceptions included, leaves unchanged through rethrow.
            throw rethrow(thrown);
        }
    }

    private static String decodeString(short offset, int lengthSeed, int valueSeed) {
        // position starts at offset times 2 plus 4 and indexes encodedBytes for each delta.
        int current = offset * 2 + 4;
        byte[] source = encodedBytes;
        // The output length is 1 minus twice lengthSeed.
        int length = 1 - lengthSeed * 2;
        // The first output byte is valueSeed times 2 plus 105, cast to a byte.
        int start = valueSeed * 2 + 105;
        byte[] bArr = new byte[length];
        decode: {
            int position;
            int delta;
            int count;
            // With no source array, position and delta are set up directly and the loop fills the
            // output from index 0.
            if (source == null) {
                position = current;
                delta = length;
                count = 0;
            } else {
                position = current;
                current = start;
                count = 1;
                bArr[0] = (byte) current;
                // A length of one ends decoding after the first byte, before encodedBytes is read.
                if (count == length) {
                    break decode;
                }
                delta = source[position];
            }
            while (true) {
                // Each further byte is the previous value minus the delta just read, and position
                // then moves forward by one.
                current += -delta;
                position++;
                bArr[count++] = (byte) current;
                if (count == length) {
                    break;
                }
                delta = source[position];
            }
        }
        // The two-argument String constructor with high byte 0 maps each byte to a char from 0 to
        // 255.
        return new String(bArr, 0);
    }

    // Throws a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the original throwable propagates unchanged; the
        // RuntimeException return type lets callers write throw rethrow(thrown).
        throw (T) thrown;
    }
}
