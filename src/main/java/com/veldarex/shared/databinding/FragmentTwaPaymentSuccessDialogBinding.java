/*
 * Binds the views of the payment success dialog layout to typed fields. The inflate overloads
 * inflate R.layout.fragment_twa_payment_success_dialog and pass the root to bind, which looks up
 * each child by id, in a fixed order, into a private constructor. If a lookup returns null, bind
 * throws a NullPointerException whose message is a prefix produced by decodeString followed by the
 * resource name of the missing id. decodeString gets its per-round and cursor helpers through
 * MethodLookup, naming them with decodeName. The static counters are shared by every instance and
 * call, and are stepped modulo 128 as calls pass through.
 */
package com.veldarex.shared.databinding;

import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.veldarex.shared.R;

import java.lang.reflect.Method;

import app.reflect.CounterHolder;
import reflect.MethodLookup;

/**
 * Implementing ViewBinding lets generic code reach the inflated root through getRoot.
 */
public final class FragmentTwaPaymentSuccessDialogBinding implements ViewBinding {
    /**
     * Source bytes for decodeName; with the arguments used here decodeName never indexes into it.
     */
    private static final byte[] NAME_BYTES = {};
    private static final int NAME_SEED;
    /**
     * decodeCounter and decodeIndex are stepped only inside decodeString, each new value taken
     * modulo 128 so it stays in 0..127.
     */
    private static int decodeCounter;
    private static int decodeIndex;
    /**
     * flowIndex and flowCounter are stepped by the binding methods, always as (other counter +
     * constant) % 128, so both stay in 0..127; their parity chooses between branches.
     */
    private static int flowIndex;
    private static int flowCounter;
    /**
     * These four chars are key material for decodeString: the First pair feeds the half-step that
     * rewrites the second char of a pair, the Second pair the half-step that rewrites the first
     * char.
     */
    private static char mixKeySecond;
    private static char roundKeySecond;
    private static char mixKeyFirst;
    private static char roundKeyFirst;
    public final ImageButton btnClose;
    public final MaterialButton btnShare;
    public final ConstraintLayout container;
    public final ImageView iconSuccess;
    public final TextView labelAmountSent;
    public final TextView labelPaidFrom;
    public final TextView labelPaidTo;
    public final TextView labelPaymentProcessed;
    public final TextView labelPaymentStatusDesc;
    /**
     * Holds the same ConstraintLayout object as container, because bind passes the root in both
     * constructor slots.
     */
    private final ConstraintLayout rootView;
    public final TextView textAmount;
    public final TextView textDate;
    public final TextView textPaidFromAccountNumber;
    public final TextView textPaidFromName;
    public final TextView textPaidToAccountNumber;
    public final TextView textPaidToName;
    public final TextView textProfitPayment;

    static {
        // Sets the starting values of the shared counters and key chars before any method of the
        // class runs.
        NAME_SEED = 64;
        decodeCounter = 0;
        decodeIndex = 1;
        flowIndex = 0;
        flowCounter = 1;
        mixKeySecond = '\ua93e';
        roundKeySecond = '\u6414';
        mixKeyFirst = '\u5e10';
        roundKeyFirst = '\uaff0';
    }

    @Override
    public final View getRoot() {
        // Counter update first; its parity selects the branch below.
        int i1 = flowCounter + 59;
        flowIndex = i1 % 128;
        if (i1 % 2 != 0) {
            getRootLayout();
            ((Object) null).hashCode();
            throw null;
        }
        // The value returned is whatever getRootLayout returns, so both accessors expose the same
        // root.
        ConstraintLayout rootLayout = getRootLayout();
        int i2 = flowIndex + 109;
        flowCounter = i2 % 128;
        return rootLayout;
    }

    /**
     * Private, so bind is the only way to build an instance; no null checks here because bind has
     * already rejected every missing view.
     */
    private FragmentTwaPaymentSuccessDialogBinding(ConstraintLayout constraintLayout, ImageButton imageButton, MaterialButton materialButton, ConstraintLayout constraintLayout2, ImageView imageView, TextView textView, TextView textView2, TextView textView3, TextView textView4, TextView textView5, TextView textView6, TextView textView7, TextView textView8, TextView textView9, TextView textView10, TextView textView11, TextView textView12) {
        this.rootView = constraintLayout;
        this.btnClose = imageButton;
        this.btnShare = materialButton;
        this.container = constraintLayout2;
        this.iconSuccess = imageView;
        this.labelAmountSent = textView;
        this.labelPaidFrom = textView2;
        this.labelPaidTo = textView3;
        this.labelPaymentProcessed = textView4;
        this.labelPaymentStatusDesc = textView5;
        this.textAmount = textView6;
        this.textDate = textView7;
        this.textPaidFromAccountNumber = textView8;
        this.textPaidFromName = textView9;
        this.textPaidToAccountNumber = textView10;
        this.textPaidToName = textView11;
        this.textProfitPayment = textView12;
    }

    // Decodes the given char pairs in 16 rounds each, using helper methods resolved by reflection.
    private static void decodeString(int i, char[] cs, Object[] os) {
        // Everything runs inside one try so any throwable, checked or not, leaves through rethrow
        // without a throws clause.
        try {
            // counter.position is the shared read and write cursor into cs and cs1; this method
            // never increments it itself.
            CounterHolder counter = new CounterHolder();
            // Output buffer of the same length; each pass reads and writes index position and
            // position + 1, so cs is expected to hold whole pairs.
            char[] cs1 = new char[cs.length];
            counter.position = 0;
            char[] cs2 = new char[2];
            int i2 = decodeCounter + 61;
            decodeIndex = i2 % 128;
            while (counter.position < cs.length) {
                int i4 = decodeIndex + 81;
                decodeCounter = i4 % 128;
                int i5 = i4 % 2;
                // Round constant: it starts at 58224 and falls by 40503 per round, for example
                // 17721 after the first round and -589824 after all 16.
                int i6 = 58224;
                // Parity of the freshly stepped counter picks whether both working chars come from
                // cs[position] or from position and position + 1.
                if (i5 != 0) {
                    cs2[0] = cs[counter.position];
                    cs2[1] = cs[counter.position];
                } else {
                    cs2[0] = cs[counter.position];
                    cs2[1] = cs[counter.position + 1];
                }
                int i7 = 0;
                while (true) {
                    Throwable e;
                    l2: {
                        if (i7 < 16) {
                            char c = cs2[1];
                            char c1 = cs2[0];
                            // Java evaluates + before ^, so this is (c1 + i6) ^ ((c1 << 4) + k),
                            // where k is the low 16 bits of mixKeyFirst XOR the long constant
                            // after the char cast.
                            int i8 = c1 + i6 ^ (c1 << 4) + (char) (int) (mixKeyFirst ^ 0x6ca76092893fc2dL);
                            int i9 = c1 >>> 5;
                            char roundKey = FragmentTwaPaymentSuccessDialogBinding.roundKeyFirst;
                            char charValue;
                            try {
                                Object[] os1 = new Object[4];
                                os1[3] = (int) roundKey;
                                os1[2] = i9;
                                os1[1] = i8;
                                os1[0] = (int) c;
                                // Both half-steps use lookup key -1840227751 and the method name
                                // decodeName(1, 0, 0), so they reach the same four-int helper;
                                // load runs only when find returns null.
                                Object o1 = MethodLookup.find(-1840227751);
                                if (o1 == null) {
                                    int i10 = 392 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24);
                                    int i11 = 10 - (android.os.Process.getThreadPriority(0) + 20 >> 6);
                                    char c2 = (char) ((ViewConfiguration.getScrollBarSize() >> 8) + 52783);
                                    byte b = (byte) 1;
                                    byte b1 = (byte) (b - 1);
                                    o1 = MethodLookup.load(i10, i11, c2, 742145991, false, decodeName(b, b1, (byte) b1),
                                            new Class[]{int.class, int.class, int.class, int.class});
                                }
                                // Static invocation with a null receiver; the boxed Character
                                // result is unboxed to become the new second char of the pair.
                                charValue = (Character) ((Method) o1).invoke(null, os1);
                            } catch (Throwable e1) {
                                e = e1;
                                break l2;
                            }
                            // The updated second char feeds the mirror half-step, which rewrites
                            // the first char using mixKeySecond and roundKeySecond.
                            cs2[1] = charValue;
                            char c2 = cs2[0];
                            int i10 = charValue + i6
                                    ^ (charValue << 4) + (char) (int) (mixKeySecond ^ 0x6ca76092893fc2dL);
                            int i11 = charValue >>> 5;
                            char c3 = roundKeySecond;
                            char charValue1;
                            try {
                                Object[] os1 = new Object[4];
                                os1[3] = (int) c3;
                                os1[2] = i11;
                                os1[1] = i10;
                                os1[0] = (int) c2;
                                Object o1 = MethodLookup.find(-1840227751);
                                if (o1 == null) {
                                    int i12 = KeyEvent.keyCodeFromString("") + 392;
                                    int i13 = (ViewConfiguration.getLongPressTimeout() >> 16) + 10;
                                    char c4 = (char) ((ViewConfiguration.getKeyRepeatTimeout() >> 16) + 52783);
                                    byte b = (byte) 1;
                                    byte b1 = (byte) (b - 1);
                                    o1 = MethodLookup.load(i12, i13, c4, 742145991, false, decodeName(b, b1, (byte) b1),
                                            new Class[]{int.class, int.class, int.class, int.class});
                                }
                                charValue1 = (Character) ((Method) o1).invoke(null, os1);
                            } catch (Throwable e1) {
                                e = e1;
                                break l2;
                            }
                            cs2[0] = charValue1;
                            // Constant update and round count move together, so each of the 16
                            // rounds uses a different i6.
                            i6 -= 40503;
                            i7++;
                            continue;
                        }
                        // After the 16th round the pair is written to the output at the same
                        // position it was read from.
                        cs1[counter.position] = cs2[0];
                        cs1[counter.position + 1] = cs2[1];
                        try {
                            // The cursor is passed in both argument slots to a two-Object helper;
                            // counter.position changes nowhere else in this method, so the outer
                            // loop advances only through this call.
                            Object[] os1 = {counter, counter};
                            Object o1 = MethodLookup.find(874239138);
                            if (o1 == null) {
                                int i8 = (ViewConfiguration.getMaximumFlingVelocity() >> 16) + 408;
                                int i9 = 6 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24);
                                char c = (char) KeyEvent.keyCodeFromString("");
                                byte b = (byte) 0;
                                byte b1 = (byte) b;
                                o1 = MethodLookup.load(i8, i9, c, -1971867332, false, decodeName(b, b1, (byte) b1),
                                        new Class[]{Object.class, Object.class});
                            }
                            ((Method) o1).invoke(null, os1);
                        } catch (Throwable e1) {
                            e = e1;
                            break l2;
                        }
                        // Plain break exits the inner while(true) so the outer loop takes the next
                        // pair; the counter step does not affect control flow here.
                        int i8 = decodeCounter + 1;
                        decodeIndex = i8 % 128;
                        break;
                    }
                    // Method.invoke wraps a helper's own exception in InvocationTargetException,
                    // so the cause is rethrown when present to surface the helper's original
                    // throwable.
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
            }
            // Only the first i decoded chars form the string; the String constructor throws if i
            // exceeds cs1.length.
            String s = new String(cs1, 0, i);
            int i4 = decodeCounter + 115;
            decodeIndex = i4 % 128;
            // Result goes back through the caller's one-element array rather than a return value.
            os[0] = s;
        } catch (Throwable thrown) {
            // rethrow never returns; the throw only satisfies the compiler.
            throw rethrow(thrown);
        }
    }

    public final ConstraintLayout getRootLayout() {
        // Both counter updates read the flowCounter value captured here, so flowIndex ends as
        // (that value + 77) % 128.
        int i1 = flowCounter;
        int i2 = i1 + 85;
        flowIndex = i2 % 128;
        // Returns the stored root; no view lookup happens after binding.
        ConstraintLayout constraintLayout = this.rootView;
        int i4 = i1 + 77;
        flowIndex = i4 % 128;
        if (i4 % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return constraintLayout;
    }

    /**
     * Convenience overload with no parent and no attach.
     */
    public static FragmentTwaPaymentSuccessDialogBinding inflate(LayoutInflater layoutInflater) {
        int i1 = flowCounter + 107;
        flowIndex = i1 % 128;
        // Passing a null parent with false means the layout root is inflated without parent layout
        // params and is not added anywhere.
        FragmentTwaPaymentSuccessDialogBinding inflate = inflate(layoutInflater, null, false);
        int i3 = flowCounter + 55;
        flowIndex = i3 % 128;
        if (i3 % 2 != 0) {
            int i4 = 59 / 0;
        }
        return inflate;
    }

    public static FragmentTwaPaymentSuccessDialogBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        // Inflation always uses attachToRoot false so the returned view is the layout root itself,
        // which bind expects; attaching, if any, is done by hand below.
        View inflate = layoutInflater.inflate(R.layout.fragment_twa_payment_success_dialog, viewGroup, false);
        // When z is true the parent is used with addView, so it must be non-null in that case.
        if (z) {
            int i3 = flowIndex + 77;
            flowCounter = i3 % 128;
            viewGroup.addView(inflate);
        }
        FragmentTwaPaymentSuccessDialogBinding bind = bind(inflate);
        int i7 = flowCounter + 51;
        flowIndex = i7 % 128;
        return bind;
    }

    public static FragmentTwaPaymentSuccessDialogBinding bind(View view) {
        // i always holds the id of the lookup in progress, so when a lookup fails it still names
        // the missing view for the error message after the nested checks.
        int i = R.id.btn_close;
        ImageButton imageButton = (ImageButton) ViewBindings.findChildViewById(view, i);
        if (imageButton != null) {
            int i2 = flowCounter + 7;
            flowIndex = i2 % 128;
            i = R.id.btn_share;
            MaterialButton materialButton = (MaterialButton) ViewBindings.findChildViewById(view, i);
            if (materialButton != null) {
                // The passed view must be the layout's root ConstraintLayout; any other type fails
                // this cast with ClassCastException.
                ConstraintLayout constraintLayout = (ConstraintLayout) view;
                i = R.id.icon_success;
                ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, i);
                if (imageView != null) {
                    i = R.id.label_amount_sent;
                    TextView textView = (TextView) ViewBindings.findChildViewById(view, i);
                    if (textView != null) {
                        i = R.id.label_paid_from;
                        TextView textView2 = (TextView) ViewBindings.findChildViewById(view, i);
                        if (textView2 != null) {
                            int i5 = flowCounter + 119;
                            flowIndex = i5 % 128;
                            if (i5 % 2 != 0) {
                                TextView textView3 = (TextView) ViewBindings.findChildViewById(view, R.id.label_paid_to);
                                throw null;
                            }
                            i = R.id.label_paid_to;
                            TextView textView3 = (TextView) ViewBindings.findChildViewById(view, i);
                            if (textView3 != null) {
                                i = R.id.label_payment_processed;
                                TextView textView4 = (TextView) ViewBindings.findChildViewById(view, i);
                                if (textView4 != null) {
                                    int i7 = flowCounter + 61;
                                    flowIndex = i7 % 128;
                                    i = R.id.label_payment_status_desc;
                                    TextView textView5 = (TextView) ViewBindings.findChildViewById(view, i);
                                    if (textView5 != null) {
                                        i = R.id.text_amount;
                                        TextView textView6 = (TextView) ViewBindings.findChildViewById(view, i);
                                        if (textView6 != null) {
                                            i = R.id.text_date;
                                            TextView textView7 = (TextView) ViewBindings.findChildViewById(view, i);
                                            if (textView7 != null) {
                                                i = R.id.text_paid_from_account_number;
                                                TextView textView8 = (TextView) ViewBindings.findChildViewById(view, i);
                                                if (textView8 != null) {
                                                    i = R.id.text_paid_from_name;
                                                    TextView textView9 = (TextView) ViewBindings.findChildViewById(view, i);
                                                    if (textView9 != null) {
                                                        int i10 = flowCounter + 19;
                                                        flowIndex = i10 % 128;
                                                        if (i10 % 2 != 0) {
                                                            TextView textView10 = (TextView) ViewBindings.findChildViewById(view, R.id.text_paid_to_account_number);
                                                            throw null;
                                                        }
                                                        i = R.id.text_paid_to_account_number;
                                                        TextView textView10 = (TextView) ViewBindings.findChildViewById(view, i);
                                                        if (textView10 != null) {
                                                            i = R.id.text_paid_to_name;
                                                            TextView textView11 = (TextView) ViewBindings.findChildViewById(view, i);
                                                            if (textView11 != null) {
                                                                i = R.id.text_profit_payment;
                                                                TextView textView12 = (TextView) ViewBindings.findChildViewById(view, i);
                                                                if (textView12 != null) {
                                                                    // Reached only when all twelve child lookups found a
                                                                    // view; the root is passed as both rootView and
                                                                    // container.
                                                                    return new FragmentTwaPaymentSuccessDialogBinding(constraintLayout, imageButton, materialButton, constraintLayout, imageView, textView, textView2, textView3, textView4, textView5, textView6, textView7, textView8, textView9, textView10, textView11, textView12);
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Turns the failing id into its full resource name, which becomes the tail of the
        // exception message.
        String resourceName = view.getResources().getResourceName(i);
        int length = 30 - TextUtils.indexOf("", '0', 0, 0);
        char[] encoded = {};
        Object[] result = new Object[1];
        // the message prefix is decoded at runtime
        decodeString(length, encoded, result);
        // The prefix is interned, then the missing view's resource name is appended to it.
        String message = ((String) result[0]).intern().concat(resourceName);
        throw new NullPointerException(message);
    }

    // Builds the name of a reflectively resolved helper method from NAME_BYTES.
    private static String decodeName(int i, byte b, short s) {
        // i1 is the read index into bs, starting at 4 - 4*b; the output holds 1 - 2*s bytes and i4
        // = -2*s is its last index, so s = 0 gives one byte.
        byte[] bs = NAME_BYTES;
        int i1 = 4 - b * 4;
        int i2 = s * 2;
        // First output byte is 121 - 3*i; decodeString's calls pass i = 1 and i = 0, giving 118
        // and 121.
        int i3 = 121 - i * 3;
        byte[] bs1 = new byte[1 - i2];
        int i4 = 0 - i2;
        int i5;
        // NAME_BYTES is a non-null static array, so the else branch sets the start index.
        if (bs == null) {
            int i6 = i1;
            i5 = 0;
            i1++;
            i3 = i4 + -i6;
        } else {
            i5 = 0;
        }
        while (true) {
            // Each pass writes the running value and stops once the last index is filled;
            // otherwise the next source byte is subtracted. With s = 0 it returns on the first
            // pass without reading bs.
            bs1[i5] = (byte) i3;
            if (i5 == i4) {
                // The hibyte constructor with 0 maps each byte to the char with the same unsigned
                // low eight bits.
                return new String(bs1, 0);
            }
            i5++;
            byte b1 = bs[i1];
            i1++;
            i3 += -b1;
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so any Throwable, checked or not, is thrown as
        // is; the RuntimeException return type lets callers write throw rethrow(x).
        throw (T) thrown;
    }
}
