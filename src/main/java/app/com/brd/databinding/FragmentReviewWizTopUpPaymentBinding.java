/*
 * Binds the review top-up payment fragment layout. The inflate methods inflate the layout without
 * attaching it, add it to the parent when asked, and pass the view to bind. bind finds three child
 * views by id and wraps each one in its own nested binding. When a child is missing, bind throws a
 * NullPointerException whose message joins decoded text with the missing id's resource name.
 * Static counters are rewritten mod 128 on most calls, and their parity picks some branches;
 * decodeString, decodeAsciiString and rethrow are reached only from the failure path.
 */
package app.com.brd.databinding;

import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.com.brd.R;

import java.lang.reflect.Method;

import reflect.MethodLookup;
import app.reflect.CharPermuter;

public final class FragmentReviewWizTopUpPaymentBinding implements ViewBinding {
    private static final int keyLength = 43;
    /**
     * XORed with a constant to seed CharPermuter.transform, and passed whole as the third argument
     * to the first reflective helper in decodeString.
     */
    private static long keyMask = 7377208408703358319L;
    /**
     * Byte table that decodeAsciiString walks, adding one entry to a running value for each output
     * byte after the first.
     */
    private static final byte[] payloadBytes = new byte[0];
    /**
     * sequenceHead and sequenceTail are touched only inside decodeString, which rewrites
     * sequenceTail mod 128 on each pass.
     */
    private static int sequenceHead = 0;
    private static int sequenceTail = 1;
    /**
     * Shared by all instances and all binding methods. Each update is a non-negative sum taken mod
     * 128, so the values stay in 0..127, and several methods branch on a sum's parity.
     */
    private static int stateCounter = 0;
    private static int stateIndex = 1;
    @NonNull
    public final ComponentProceedToPayButtonBinding componentProceedToPay;
    @NonNull
    public final ComponentPayFromReviewPaymentBinding includePayFrom;
    @NonNull
    public final RPayToBinding includePayTo;
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Private, so instances come only from bind, which passes children it has already found.
     */
    private FragmentReviewWizTopUpPaymentBinding(@NonNull ConstraintLayout rootView2, @NonNull ComponentProceedToPayButtonBinding componentProceedToPay2, @NonNull ComponentPayFromReviewPaymentBinding includePayFrom2, @NonNull RPayToBinding includePayTo2) {
        this.rootView = rootView2;
        this.componentProceedToPay = componentProceedToPay2;
        this.includePayFrom = includePayFrom2;
        this.includePayTo = includePayTo2;
    }

    /**
     * Returns the root stored by bind. With stateIndex at its start value 1, the sums are 56 and
     * then 46, so stateCounter ends at 46; because 46 is even, the guarded branch is skipped.
     */
    @NonNull
    public final ConstraintLayout getRootLayout() {
        int i1 = stateIndex;
        int i2 = i1 + 55;
        stateCounter = i2 % 128;
        ConstraintLayout rootView = this.rootView;
        int i4 = i1 + 45;
        stateCounter = i4 % 128;
        if (i4 % 2 != 0) {
            int i5 = 90 / 0;
        }
        return rootView;
    }

    /**
     * Meets the ViewBinding contract by handing back the ConstraintLayout from getRootLayout as a
     * plain View.
     */
    @Override
    @NonNull
    public final View getRoot() {
        int i1 = stateIndex + 93;
        stateCounter = i1 % 128;
        if (i1 % 2 != 0) {
            getRootLayout();
            throw null;
        }
        ConstraintLayout rootLayout = getRootLayout();
        int i2 = stateIndex + 25;
        stateCounter = i2 % 128;
        if (i2 % 2 != 0) {
            throw null;
        }
        return rootLayout;
    }

    /**
     * Delegates to the three-argument form with a null parent. The attach flag is the parity of
     * stateIndex + 9, so with stateIndex at 1 the sum is 10 and the flag is false. Afterwards
     * stateIndex is rebuilt from stateCounter.
     */
    @NonNull
    public static FragmentReviewWizTopUpPaymentBinding inflate(@NonNull LayoutInflater inflater) {
        int i1 = stateIndex + 9;
        stateCounter = i1 % 128;
        FragmentReviewWizTopUpPaymentBinding inflate = inflate(inflater, (ViewGroup) null, i1 % 2 != 0);
        int i2 = stateCounter + 77;
        stateIndex = i2 % 128;
        return inflate;
    }

    /**
     * Passing false to the inflater makes it return the inflated view rather than the parent. The
     * view is then added by hand only when attachToParent is true, which needs a non-null parent.
     */
    @NonNull
    public static FragmentReviewWizTopUpPaymentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        int i1 = stateIndex + 67;
        stateCounter = i1 % 128;
        View inflate;
        if (i1 % 2 != 0) {
            inflate = inflater.inflate(R.layout.fragment_review_wiz_top_up_payment, parent, false);
            if (attachToParent) {
                parent.addView(inflate);
            }
        } else {
            inflate = inflater.inflate(R.layout.fragment_review_wiz_top_up_payment, parent, false);
            if (attachToParent) {
                parent.addView(inflate);
            }
        }
        FragmentReviewWizTopUpPaymentBinding bind = bind(inflate);
        int i2 = stateCounter + 111;
        stateIndex = i2 % 128;
        return bind;
    }

    /**
     * Checks children in a fixed order (proceed-to-pay, pay-from, pay-to) and stops at the first
     * one not found. i3 always holds the id being checked, so the failure path reports that id.
     */
    @NonNull
    public static FragmentReviewWizTopUpPaymentBinding bind(@NonNull View view) {
        int i1 = stateIndex + 49;
        stateCounter = i1 % 128;
        int i3 = R.id.component_proceed_to_pay;
        View findChildViewById = ViewBindings.findChildViewById(view, R.id.component_proceed_to_pay);
        if (findChildViewById != null) {
            ComponentProceedToPayButtonBinding bind = ComponentProceedToPayButtonBinding.bind(findChildViewById);
            i3 = R.id.include_pay_from;
            View findChildViewById2 = ViewBindings.findChildViewById(view, R.id.include_pay_from);
            if (findChildViewById2 != null) {
                ComponentPayFromReviewPaymentBinding bind2 = ComponentPayFromReviewPaymentBinding.bind(findChildViewById2);
                i3 = R.id.include_pay_to;
                View findChildViewById3 = ViewBindings.findChildViewById(view, R.id.include_pay_to);
                if (findChildViewById3 != null) {
                    // The root must be a ConstraintLayout, or this cast throws ClassCastException.
                    return new FragmentReviewWizTopUpPaymentBinding((ConstraintLayout) view, bind, bind2, RPayToBinding.bind(findChildViewById3));
                }
            } else {
                // Reached when the pay-from child is missing; only the counters change before
                // control falls through to the error.
                int i4 = stateCounter + 19;
                stateIndex = i4 % 128;
            }
        }
        // Android resource names take the form package:type/entry, so the message identifies the
        // id that was not found.
        String resourceName = view.getResources().getResourceName(i3);
        // getTouchSlop returns a small pixel distance, so shifting it right by 8 gives 0 for any
        // value under 256, and i7 is 1.
        int i7 = 1 - (ViewConfiguration.getTouchSlop() >> 8);
        Object[] objArr = new Object[1];
        // decodeString returns its text through objArr[0].
        decodeString(i7, new char[0], objArr);
        throw new NullPointerException(((String) objArr[0]).intern().concat(resourceName));
    }

    // Decodes the given characters through reflectively resolved helpers and stores the result in objArr[0].
    private static void decodeString(int i, char[] cArr, Object[] objArr) {
        try {
            CharPermuter charPermuter = new CharPermuter();
            // transform gets the seed, the input chars and i. The first four chars of its output
            // serve as a key and are not part of the final text.
            char[] cArr2 = CharPermuter.transform(keyMask ^ 0xda446ec43d8e9a58L, cArr, i);
            // Decoding starts just after the four key chars.
            charPermuter.index = 4;
            int i2 = sequenceHead + 45;
            sequenceTail = i2 % 128;
            while (charPermuter.index < cArr2.length) {
                int i4 = sequenceHead + 107;
                sequenceTail = i4 % 128;
                charPermuter.offset = charPermuter.index - 4;
                int position = charPermuter.index;
                // Each char is XORed with one of the four key chars, chosen by index % 4; for
                // example, index 6 pairs with key char 2.
                long l = cArr2[charPermuter.index] ^ cArr2[charPermuter.index % 4];
                // offset is the position within the output text, which is index minus 4.
                long j = charPermuter.offset;
                long mask = keyMask;
                char charValue;
                try {
                    Object[] args = new Object[3];
                    args[2] = mask;
                    args[1] = j;
                    args[0] = l;
                    // A numeric id selects the helper. When the lookup yields null, createMethod
                    // builds one with a three-long signature, which is then invoked statically.
                    Object findMethod = MethodLookup.findMethod(-212998403);
                    if (findMethod == null) {
                        int i6 = (android.os.Process.myTid() >> 22) + 106;
                        int i7 = 5 - TextUtils.indexOf("", '0', 0);
                        char c = (char) (53785 - (ViewConfiguration.getKeyRepeatDelay() >> 16));
                        byte b = (byte) 0;
                        byte b1 = (byte) b;
                        findMethod = MethodLookup.createMethod(i6, i7, c, 1294041955, false, decodeAsciiString(b, b1, (byte) b1),
                                new Class[]{long.class, long.class, long.class});
                    }
                    charValue = (Character) ((Method) findMethod).invoke(null, args);
                } catch (Throwable th) {
                    // Method.invoke wraps exceptions thrown by the target in
                    // InvocationTargetException, so the cause is rethrown to surface the helper's
                    // own error.
                    Throwable cause = th.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw th;
                }
                cArr2[position] = charValue;
                try {
                    // Nothing else in the loop changes index, so the loop ends only when this
                    // helper moves it forward or a call throws.
                    Object[] args = {charPermuter, charPermuter};
                    Object findMethod2 = MethodLookup.findMethod(1863778244);
                    if (findMethod2 == null) {
                        int i6 = 60 - (ViewConfiguration.getDoubleTapTimeout() >> 16);
                        int i7 = 6 - KeyEvent.keyCodeFromString("");
                        long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                        findMethod2 = MethodLookup.createMethod(i6, i7,
                                (char) (43250
                                - (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1)),
                                -780494246, false, "", new Class[]{Object.class, Object.class});
                    }
                    ((Method) findMethod2).invoke(null, args);
                } catch (Throwable th) {
                    Throwable cause = th.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw th;
                }
            }
            // Drops the four key chars and keeps the rest as the result.
            objArr[0] = new String(cArr2, 4, cArr2.length - 4);
        } catch (Throwable th) {
            // rethrow lets checked throwables leave this method without a throws clause.
            throw rethrow(th);
        }
    }

    // Builds a string from the byte table, starting at offsets derived from the arguments.
    private static String decodeAsciiString(short s, int i, short s2) {
        // The output length is i*3+1. The first byte is i3, and each later byte adds the table
        // entry at i2 to the running value.
        int i2 = 4 - (s * 4);
        int i3 = 67 + (s2 * 4);
        int i4 = (i * 3) + 1;
        byte[] bArr = payloadBytes;
        byte[] bArr2 = new byte[i4];
        int i5 = 0;
        // Without a table, the start offset and the running value are shifted before the loop.
        if (bArr == null) {
            int i6 = i2 + 1;
            i3 += i2;
            i2 = i6;
        }
        while (true) {
            int i7 = i5 + 1;
            bArr2[i5] = (byte) i3;
            if (i7 == i4) {
                // The high-byte String constructor gives each char a zero high byte over the
                // byte's low 8 bits, so the values stay in 0..255.
                return new String(bArr2, 0);
            }
            i3 += bArr[i2];
            i2++;
            i5 = i7;
        }
    }

    // Throws any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // Erasure makes this cast unchecked, so no ClassCastException can occur here. The
        // RuntimeException return type lets callers write throw rethrow(e).
        throw (T) thrown;
    }
}
