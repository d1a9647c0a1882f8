/*
 * Binds a list-item layout made of a card and four text views and exposes those views as public
 * fields. The inflate overloads create the layout, attach it to a parent when asked, and pass it
 * to bind. bind looks up each child by id and builds the holder, or throws a NullPointerException
 * naming the first id it could not find. The static counters are shared by every instance and call
 * and are rewritten as the methods run. decode builds the message prefix through methods resolved
 * by reflection.
 */
package com.veldarex.billsandpayments.databinding;

import android.graphics.Color;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.veldarex.billsandpayments.R;
import com.veldarex.shared.customviews.CardView20r;

import java.lang.reflect.Method;

import reflect.MethodLookup;
import app.reflect.PairHolder;

public final class ItemFeeAndVoucherListBinding implements ViewBinding {
    /**
     * Static counters shared across all calls; every write stores a value modulo 128, so after a
     * write each stays in 0..127.
     */
    private static int decodeCounter;
    private static int decodeState = 1;
    /**
     * XOR mask that decode combines with a second constant; each long the helper returns is XORed
     * with the result.
     */
    private static long decodeKey = 8287422849441319292L;
    private static int flowCounter;
    private static int flowSeed = 1;
    /**
     * Root view of the inflated layout; it and the view fields are set once in the constructor and
     * never reassigned.
     */
    private final ConstraintLayout rootView;
    public final CardView20r card;
    public final TextView tvAccountNo;
    public final TextView tvCircle;
    public final TextView tvDetails;
    public final TextView tvTitle;

    /**
     * Private constructor; bind is the only caller, and it passes views it has already checked for
     * null.
     */
    private ItemFeeAndVoucherListBinding(ConstraintLayout rootView,
        CardView20r card, TextView tvAccountNo, TextView tvCircle,
        TextView tvDetails, TextView tvTitle) {
        this.rootView = rootView;
        this.card = card;
        this.tvAccountNo = tvAccountNo;
        this.tvCircle = tvCircle;
        this.tvDetails = tvDetails;
        this.tvTitle = tvTitle;
    }

    /**
     * Returns the stored root; the counter updates around it do not change which view is returned.
     */
    public ConstraintLayout getRootLayout() {
        int i = (2 % 2);
        int i2 = flowSeed;
        int i3 = i2 + 75;
        flowCounter = i3 % 128;
        ConstraintLayout rootView = this.rootView;
        int i5 = i2 + 67;
        flowCounter = i5 % 128;
        return rootView;
    }

    /**
     * Implements the ViewBinding contract by fetching the root through getRootLayout.
     */
    @Override
    public View getRoot() {
        int i = (2 % 2);
        int i2 = flowSeed + 43;
        flowCounter = i2 % 128;
        if (!(i2 % 2 != 0)) {
            ConstraintLayout rootLayout = getRootLayout();
            int i3 = flowSeed + 63;
            flowCounter = i3 % 128;
            if (i3 % 2 != 0) {
                throw null;
            }
            return rootLayout;
        }
        getRootLayout();
        throw null;
    }

    /**
     * Passes a null parent; the attach flag comes from counter parity, e.g. flowCounter 0 gives
     * 59, odd, so false is passed.
     */
    public static ItemFeeAndVoucherListBinding inflate(LayoutInflater layoutInflater) {
        int i = (2 % 2);
        int i2 = flowCounter + 59;
        flowSeed = i2 % 128;
        return inflate(layoutInflater, null, i2 % 2 == 0);
    }

    /**
     * The parity of flowCounter + 25 picks the attach flag given to LayoutInflater; with
     * flowCounter 0 the sum 25 is odd, so the view is inflated unattached.
     */
    public static ItemFeeAndVoucherListBinding inflate(LayoutInflater layoutInflater,
        ViewGroup parent, boolean attachToParent) {
        View inflate;
        int i = (2 % 2);
        int i2 = flowCounter + 25;
        flowSeed = i2 % 128;
        if (i2 % 2 == 0) {
            inflate = layoutInflater.inflate(R.layout.item_fee_and_voucher_list, parent, true);
            // When the caller does not want attachment, the new view is bound and returned without
            // touching parent.
            if (!attachToParent) {
                return bind(inflate);
            }
        } else {
            inflate = layoutInflater.inflate(R.layout.item_fee_and_voucher_list, parent, false);
            if (!attachToParent) {
                return bind(inflate);
            }
        }
        int i3 = flowCounter + 99;
        flowSeed = i3 % 128;
        if (i3 % 2 == 0) {
            parent.addView(inflate);
            ((Object) null).hashCode();
            throw null;
        }
        // With attachToParent true, parent must be non-null, since addView is called on it before
        // binding.
        parent.addView(inflate);
        return bind(inflate);
    }

    /**
     * Looks up the children in a fixed order: card, tvAccountNo, tvCircle, tvDetails, tvTitle; i4
     * always holds the id last tried, so a failure reports the first missing view.
     */
    public static ItemFeeAndVoucherListBinding bind(View rootView) {
        int i = (2 % 2);
        int i4 = R.id.card;
        CardView20r cardView20r = (CardView20r) ViewBindings.findChildViewById(rootView, i4);
        if (cardView20r != null) {
            int i2 = flowCounter + 87;
            flowSeed = i2 % 128;
            i4 = R.id.tvAccountNo;
            TextView textView = (TextView) ViewBindings.findChildViewById(rootView, i4);
            if (textView != null) {
                i4 = R.id.tvCircle;
                TextView textView2 = (TextView) ViewBindings.findChildViewById(rootView, i4);
                if (textView2 != null) {
                    int i5 = flowCounter + 61;
                    flowSeed = i5 % 128;
                    int i6 = i5 % 2;
                    i4 = R.id.tvDetails;
                    TextView textView3 = (TextView) ViewBindings.findChildViewById(rootView, i4);
                    if (i6 == 0) {
                        int i7 = 65 / 0;
                        if (textView3 != null) {
                            i4 = R.id.tvTitle;
                            TextView textView4 = (TextView) ViewBindings.findChildViewById(rootView, i4);
                            if (textView4 != null) {
                                return new ItemFeeAndVoucherListBinding((ConstraintLayout) rootView, cardView20r, textView, textView2, textView3, textView4);
                            }
                        }
                    } else if (textView3 != null) {
                        i4 = R.id.tvTitle;
                        TextView textView4 = (TextView) ViewBindings.findChildViewById(rootView, i4);
                        if (textView4 != null) {
                            return new ItemFeeAndVoucherListBinding((ConstraintLayout) rootView, cardView20r, textView, textView2, textView3, textView4);
                        }
                    }
                }
            }
        }
        // getResourceName turns the failing id into its full "package:type/entry" form for the
        // exception message.
        String resourceName = rootView.getResources().getResourceName(i4);
        long elapsedRealtime = SystemClock.elapsedRealtime();
        // Adds the sign of elapsedRealtime (-1, 0 or 1) to 59332; since boot time is normally
        // positive, the seed is usually 59333.
        int seed = (elapsedRealtime < 0L ? -1 : (elapsedRealtime == 0L ? 0 : 1)) + 59332;
        Object[] objArr = new Object[1];
        decode(seed, new char[0], objArr);
        // Interns the decoded prefix, then appends the missing view's resource name.
        String message = ((String) objArr[0]).intern().concat(resourceName);
        throw new NullPointerException(message);
    }

    // Decodes the given characters through reflectively resolved helpers and stores the text in objArr[0].
    private static void decode(int i, char[] cArr, Object[] objArr) {
        Throwable th;
        int i2 = (2 % 2);
        // PairHolder carries the key and the current index and is passed to the reflective
        // helpers.
        PairHolder pairHolder = new PairHolder();
        pairHolder.key = i;
        int length = cArr.length;
        long[] jArr = new long[length];
        pairHolder.index = 0;
        // Nothing in this method advances pairHolder.index, so this loop ends only if the second
        // reflective helper moves it forward.
        while (pairHolder.index < cArr.length) {
            int i3 = pairHolder.index;
            long longValue;
            try {
                Object[] objArr2 = {Integer.valueOf(cArr[pairHolder.index]), pairHolder, pairHolder};
                // Reuses a cached Method when one exists; otherwise findMethod resolves it, with
                // arguments built from platform calls on zero inputs.
                Object obj = MethodLookup.cachedMethod(-80743950);
                if (obj == null) {
                    int indexOf = TextUtils.indexOf("", '0');
                    int deadChar = 6 - KeyEvent.getDeadChar(0, 0);
                    float complexToFraction = TypedValue.complexToFraction(0, 0.0f, 0.0f);
                    obj = MethodLookup.findMethod(37 + indexOf, deadChar, (char) (36910 - (complexToFraction > 0.0f ? 1 : (complexToFraction == 0.0f ? 0 : -1))), 1162056812, false, "", new Class[]{Integer.TYPE, Object.class, Object.class});
                }
                // Invoking with a null receiver means the helper is static; it returns a boxed
                // Long that is unboxed here.
                longValue = ((Long) ((Method) obj).invoke(null, objArr2)).longValue();
            } catch (Throwable th2) {
                // Reflection wraps a helper's exception, so the cause is unwrapped when present to
                // rethrow the helper's own error.
                Throwable cause = th2.getCause();
                if (cause != null) {
                    th = cause;
                } else {
                    th = th2;
                }
                throw rethrow(th);
            }
            // The slot is taken from i3, captured before the call, so it is correct even though
            // the helper receives the holder and may change its index.
            jArr[i3] = longValue ^ (decodeKey ^ 0x2513b1a0286094e7L);
            try {
                Object[] objArr3 = {pairHolder, pairHolder};
                // This second helper takes only the holder; it is the step expected to advance
                // index between characters.
                Object obj2 = MethodLookup.cachedMethod(2115236661);
                if (obj2 == null) {
                    int longPressTimeout = 30 + (ViewConfiguration.getLongPressTimeout() >> 16);
                    int absoluteGravity = 6 - Gravity.getAbsoluteGravity(0, 0);
                    int resolveSize = View.resolveSize(0, 0);
                    obj2 = MethodLookup.findMethod(longPressTimeout, absoluteGravity, (char) resolveSize, -1065380181, false, "", new Class[]{Object.class, Object.class});
                }
                ((Method) obj2).invoke(null, objArr3);
            } catch (Throwable th3) {
                Throwable cause = th3.getCause();
                if (cause != null) {
                    th = cause;
                } else {
                    th = th3;
                }
                throw rethrow(th);
            }
            int i4 = decodeCounter + 79;
            decodeState = i4 % 128;
        }
        // Second pass: each long is narrowed to a char, keeping its low 16 bits.
        char[] cArr2 = new char[length];
        pairHolder.index = 0;
        int i6 = decodeState + 95;
        decodeCounter = i6 % 128;
        // Uses the same index-advancing helper as the first loop, so it terminates under the same
        // condition.
        while (pairHolder.index < cArr.length) {
            int i8 = decodeCounter + 105;
            decodeState = i8 % 128;
            cArr2[pairHolder.index] = (char) jArr[pairHolder.index];
            try {
                Object[] objArr4 = {pairHolder, pairHolder};
                Object obj3 = MethodLookup.cachedMethod(2115236661);
                if (obj3 == null) {
                    int offsetBefore = TextUtils.getOffsetBefore("", 0);
                    float complexToFloat = TypedValue.complexToFloat(0);
                    int offset = (complexToFloat > 0.0f ? 1 : (complexToFloat == 0.0f ? 0 : -1)) + 6;
                    int alpha = Color.alpha(0);
                    obj3 = MethodLookup.findMethod(30 - offsetBefore, offset, (char) alpha, -1065380181, false, "", new Class[]{Object.class, Object.class});
                }
                ((Method) obj3).invoke(null, objArr4);
            } catch (Throwable th4) {
                Throwable cause2 = th4.getCause();
                if (cause2 != null) {
                    th = cause2;
                } else {
                    th = th4;
                }
                throw rethrow(th);
            }
        }
        // The result has exactly as many characters as the input array.
        objArr[0] = new String(cArr2);
    }

    // Throws any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
