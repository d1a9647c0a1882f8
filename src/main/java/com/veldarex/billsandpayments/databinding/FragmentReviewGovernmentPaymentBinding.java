/*
 * Binds the review-government-payment fragment layout. inflate turns the layout resource into a
 * view tree, bind finds two child views by id and wraps each in its own binding, and getRoot
 * returns the root ConstraintLayout. The public methods also advance the shared static counters
 * stateIndex and stateSlot modulo 128, and some of them throw depending on whether the new value
 * is even or odd. When bind cannot find a child, it builds a NullPointerException message from the
 * resource name and from a string that decryptChars rebuilds through methods resolved at run time
 * by MethodLookup.
 */
package com.veldarex.billsandpayments.databinding;

import android.graphics.PointF;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.veldarex.billsandpayments.R;
import com.veldarex.shared.databinding.ComponentProceedToPayButtonBinding;
import com.veldarex.shared.databinding.LayoutReviewPaymentBinding;

import java.lang.reflect.Method;

import app.reflect.CharIntHolder;
import reflect.MethodLookup;

/**
 * Holds the root view and the two nested bindings. Instances come only from bind, through the
 * private constructor.
 */
public final class FragmentReviewGovernmentPaymentBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Binding for the proceed-to-pay button child, found by R.id.component_continue.
     */
    @NonNull
    public final ComponentProceedToPayButtonBinding componentContinue;

    /**
     * Binding for the payment review child, found by R.id.review_payment_layout.
     */
    @NonNull
    public final LayoutReviewPaymentBinding reviewPaymentLayout;

    private FragmentReviewGovernmentPaymentBinding(@NonNull ConstraintLayout rootView,
            @NonNull ComponentProceedToPayButtonBinding componentContinue,
            @NonNull LayoutReviewPaymentBinding reviewPaymentLayout) {
        this.rootView = rootView;
        this.componentContinue = componentContinue;
        this.reviewPaymentLayout = reviewPaymentLayout;
    }

    /**
     * Returns the stored root after stepping the counters twice. Traced from the initial state
     * (stateIndex 0): step is 67, which is odd, so stateSlot becomes 67. Adding 95 gives 162, so
     * stateIndex becomes 34. Because 162 is even, the second check also passes and rootView is
     * returned.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        int step = stateIndex + 67;
        int next = step % 128;
        stateSlot = next;
        if (step % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
        ConstraintLayout rootView = this.rootView;
        next += 95;
        stateIndex = next % 128;
        if (next % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return rootView;
    }

    /**
     * Passes a null parent and takes the attach flag from the parity of the step. Traced from
     * fresh counters: the step is 122, so the flag is false. The nested inflate sets stateIndex to
     * 84, and bind leaves stateSlot at 47. The final check then sees 124, which is even, so the
     * binding is returned.
     */
    @NonNull
    public static FragmentReviewGovernmentPaymentBinding inflate(@NonNull LayoutInflater inflater) {
        int step = stateSlot + 121;
        stateIndex = step % 128;
        FragmentReviewGovernmentPaymentBinding binding = inflate(inflater, null, step % 2 != 0);
        int nextStep = stateSlot + 77;
        stateIndex = nextStep % 128;
        if (nextStep % 2 != 0) {
            throw null;
        }
        return binding;
    }

    /**
     * Precondition: parent must be non-null when attachToParent is true, because it is
     * dereferenced for addView.
     */
    @NonNull
    public static FragmentReviewGovernmentPaymentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        int step = stateSlot + 83;
        stateIndex = step % 128;
        // Inflating with attachToRoot false still lets a non-null parent supply layout params. The
        // view is then added by hand only when the caller asks for it.
        View root = inflater.inflate(R.layout.fragment_review_government_payment, parent, false);
        if (attachToParent) {
            parent.addView(root);
            int nextStep = stateIndex + 15;
            stateSlot = nextStep % 128;
        }
        return bind(root);
    }

    /**
     * Looks up both children under the root and cast the root to ConstraintLayout. Either lookup
     * failing falls through to the error path below the labeled block.
     */
    @NonNull
    public static FragmentReviewGovernmentPaymentBinding bind(@NonNull View rootView) {
        int step = stateIndex + 29;
        stateSlot = step % 128;
        int id;
        // Breaking out of this block leaves id holding the resource id of the child that was not
        // found, so the error message names that child.
        missingId: {
            id = R.id.component_continue;
            View componentContinue = ViewBindings.findChildViewById(rootView, id);
            if (step % 2 == 0) {
                // Throws ArithmeticException on an even step.
                int trap = 78 / 0;
            }
            if (componentContinue == null) {
                break missingId;
            }
            // Reached only on an odd step with the first child present. It moves stateSlot from
            // stateIndex plus 91, so 84 becomes 47.
            int nextStep = stateIndex + 91;
            stateSlot = nextStep % 128;
            ComponentProceedToPayButtonBinding binding_componentContinue = ComponentProceedToPayButtonBinding.bind(componentContinue);

            id = R.id.review_payment_layout;
            View reviewPaymentLayout = ViewBindings.findChildViewById(rootView, id);
            if (reviewPaymentLayout == null) {
                break missingId;
            }
            LayoutReviewPaymentBinding binding_reviewPaymentLayout = LayoutReviewPaymentBinding.bind(reviewPaymentLayout);

            return new FragmentReviewGovernmentPaymentBinding((ConstraintLayout) rootView, binding_componentContinue,
                    binding_reviewPaymentLayout);
        }
        // Resolves the missing id to its full resource name, which is appended to the decoded
        // prefix in the thrown message.
        String missingId = rootView.getResources().getResourceName(id);
        char[] key = {};
        char[] cipherText = {};
        char xorKey = (char) (42353 - (ViewConfiguration.getFadingEdgeLength() >> 16));
        int offset = 883274539 - (ViewConfiguration.getTapTimeout() >> 16);
        char[] seedTable = {};
        // decryptChars returns its string through this one-slot array rather than as a return
        // value.
        Object[] out = new Object[1];
        decryptChars(key, cipherText, xorKey, offset, seedTable, out);
        throw new NullPointerException(((String) out[0]).intern().concat(missingId));
    }

    /**
     * Byte source read by decodeString, which takes its added deltas from this array.
     */
    private static final byte[] keyBytes = {};
    private static final int byteBase = 66;

    // Obfuscation state counters.
    private static int frameCursor = 0;
    /**
     * frameStep and frameCursor are advanced only inside decryptChars.
     */
    private static int frameStep = 1;
    /**
     * stateIndex and stateSlot are shared by every public method, so the outcome of each call
     * depends on the calls made before it.
     */
    private static int stateIndex = 0;
    private static int stateSlot = 1;

    /**
     * These three values are each XORed with the same 64-bit constant inside decryptChars and
     * folded into every output char.
     */
    private static long keyMask = 4970463725918451325L;
    private static int maskValue = -1593965958;
    private static char charKey = '\u767d';

    // Decodes an obfuscated char sequence and stores the resulting string in out[0].
    private static void decryptChars(char[] key, char[] cipherText, char xorKey, int offset,
            char[] seedTable, Object[] out) {
        // Works on copies of key and seedTable, so the caller's arrays are never altered.
        // Preconditions: key must have at least four entries because of the index modulo 4, and
        // seedTable at least three because index 2 is written.
        try {
            CharIntHolder cursor = new CharIntHolder();
            int keyLength = key.length;
            char[] seedCopy0 = new char[keyLength];
            int seedLength = seedTable.length;
            char[] seedCopy = new char[seedLength];
            System.arraycopy(key, 0, seedCopy0, 0, keyLength);
            System.arraycopy(seedTable, 0, seedCopy, 0, seedLength);
            seedCopy0[0] ^= xorKey;
            seedCopy[2] += (char) offset;
            int textLength = cipherText.length;
            char[] result = new char[textLength];
            cursor.index = 0;
            // For each position, two resolved methods pick indices from the cursor, a third
            // updates the cursor, and a fourth computes a replacement seed char. The output char
            // is the input char XORed with the refreshed key entry and the three masks.
            while (cursor.index < textLength) {
                // Uses the same pattern on every pass, for example frameStep 1 gives frameCursor
                // 6. After the loop, frameStep becomes frameCursor plus 97 modulo 128, which gives
                // 103.
                frameCursor = (frameStep + 5) % 128;

                int firstIndex;
                try {
                    Object[] args = { cursor };
                    // A cache hit skips resolveMethod. On a miss, the method is resolved from
                    // arguments computed here and passed to resolveMethod.
                    Object method = MethodLookup.lookupCached(-616750766);
                    if (method == null) {
                        int base = (ViewConfiguration.getMinimumFlingVelocity() >> 16) + 362;
                        int span = 6 - TextUtils.getCapsMode("", 0, 0);
                        long nanos = SystemClock.elapsedRealtimeNanos();
                        char seed = (char) ((nanos < 0L ? -1 : nanos == 0L ? 0 : 1) + 48926);
                        byte zero = (byte) 0;
                        method = MethodLookup.resolveMethod(base, span, seed, 1699824844, false,
                                decodeString(zero, (byte) keyBytes[3], zero), new Class[] { Object.class });
                    }
                    firstIndex = (Integer) ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    // Reflective calls wrap the target's exception, so the cause is rethrown when
                    // present, letting the real failure escape instead of the wrapper.
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }

                int secondIndex;
                try {
                    Object[] args = { cursor };
                    Object method = MethodLookup.lookupCached(-2127209001);
                    if (method == null) {
                        long threadMillis = SystemClock.currentThreadTimeMillis();
                        int base = (threadMillis < -1L ? -1 : threadMillis == -1L ? 0 : 1) + 59;
                        int span = 6 - TextUtils.indexOf("", "", 0, 0);
                        float pointLength = PointF.length(0.0F, 0.0F);
                        method = MethodLookup.resolveMethod(base, span,
                                (char) (43249 - (pointLength > 0.0F ? 1 : pointLength == 0.0F ? 0 : -1)), 1062811721,
                                false, "", new Class[] { Object.class });
                    }
                    secondIndex = (Integer) ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }

                int keyTerm = seedCopy0[cursor.index % 4] * 32718;
                char seedChar = seedCopy[firstIndex];
                try {
                    Object[] args = new Object[3];
                    args[2] = (int) seedChar;
                    args[1] = keyTerm;
                    args[0] = cursor;
                    Object method = MethodLookup.lookupCached(1900689338);
                    if (method == null) {
                        int base = 373 - MotionEvent.axisFromString("");
                        float fraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                        int span = 6 - (fraction > 0.0F ? 1 : fraction == 0.0F ? 0 : -1);
                        char seed = (char) ((ViewConfiguration.getEdgeSlop() >> 16) + 58976);
                        byte zero = (byte) 0;
                        byte zeroCopy = (byte) zero;
                        method = MethodLookup.resolveMethod(base, span, seed, -819572188, false,
                                decodeString(zero, zeroCopy, (byte) zeroCopy),
                                new Class[] { Object.class, int.class, int.class });
                    }
                    ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }

                int mixTerm = seedCopy0[secondIndex] * 32718;
                char mixChar = seedCopy[firstIndex];
                char updated;
                try {
                    Object[] args = new Object[2];
                    args[1] = (int) mixChar;
                    args[0] = mixTerm;
                    Object method = MethodLookup.lookupCached(622277679);
                    if (method == null) {
                        int base = Gravity.getAbsoluteGravity(0, 0) + 448;
                        int span = 6 - (ViewConfiguration.getDoubleTapTimeout() >> 16);
                        char seed = (char) ((byte) KeyEvent.getModifierMetaStateMask() + 59492);
                        byte zero = (byte) 0;
                        byte one = (byte) (zero + 1);
                        method = MethodLookup.resolveMethod(base, span, seed, -1686416975, false,
                                decodeString(zero, one, (byte) (one - 1)), new Class[] { int.class, int.class });
                    }
                    updated = (Character) ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }

                seedCopy[secondIndex] = updated;
                // Stores whatever the third resolved call left in cursor.value, since this loop
                // never assigns that field itself.
                seedCopy0[secondIndex] = cursor.value;
                // The whole XOR is computed as a long and then narrowed, so only its low 16 bits
                // reach the result.
                result[cursor.index] = (char) (int) (cipherText[cursor.index] ^ seedCopy0[secondIndex]
                        ^ (keyMask ^ 0x44faa26c9055767dL)
                        ^ (int) (maskValue ^ 0x44faa26c9055767dL)
                        ^ (char) (int) (charKey ^ 0x44faa26c9055767dL));
                cursor.index++;
            }

            String decoded = new String(result);

            int frame = frameCursor + 97;
            frameStep = frame % 128;
            out[0] = decoded;
        } catch (Throwable undeclared) {
            // rethrow lets a checked Throwable leave this method without a throws clause.
            throw rethrow(undeclared);
        }
    }

    // Builds a short string from keyBytes, starting at the given position.
    private static String decodeString(byte offset, short shift, int count) {
        // Every call in this class passes offset 0. That makes data one byte long and last 0, so
        // the loop stores shift*4+66 once and returns a one-char string without reading keyBytes.
        int value = shift * 4 + 66;
        byte[] encodedBytes = keyBytes;
        int row = offset * 4;
        int pos = 3 - count * 2;
        // For a nonzero offset, the length is 1 minus offset*4, and bytes after the first are
        // running sums of keyBytes entries starting at index 4 minus count*2.
        byte[] data = new byte[1 - row];
        int last = 0 - row;
        int idx;
        if (encodedBytes == null) {
            idx = 0;
            value = pos + last;
        } else {
            idx = 0;
        }
        while (true) {
            data[idx] = (byte) value;
            int nextIdx = idx + 1;
            if (idx == last) {
                // The two-argument String constructor widens each byte to a char whose high byte
                // is zero.
                return new String(data, 0);
            }
            pos++;
            byte delta = encodedBytes[pos];
            idx = nextIdx;
            value += delta;
        }
    }

    // Throws a checked throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // Because of erasure the cast is unchecked, and T is inferred as RuntimeException at call
        // sites. The return type lets callers write throw rethrow(x), which satisfies flow
        // analysis.
        throw (T) thrown;
    }
}
