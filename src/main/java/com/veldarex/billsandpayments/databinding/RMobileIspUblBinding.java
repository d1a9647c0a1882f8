/*
 * Binds the views of one inflated layout into typed fields, so callers reach its root
 * ConstraintLayout and its text, image and card children without repeated lookups. Callers either
 * inflate the layout through one of the two inflate methods, which both end in bind, or pass an
 * already inflated view straight to bind. bind looks up each child by id in a fixed order and
 * stops at the first one it cannot find. It then throws an error built from a prefix that
 * decodeString produces and the failing id's resource name. Most methods also advance static
 * counters that every instance shares, and decodeString and decodeLiteral build text at run time
 * from static tables and keys.
 */
package com.veldarex.billsandpayments.databinding;

import android.graphics.Color;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.veldarex.billsandpayments.R;
import com.veldarex.shared.customviews.CardView20r;

import java.lang.reflect.Method;

import app.reflect.IntPair;
import app.reflect.MethodLookup;

/**
 * Holds the root layout and the six child views found by bind; because the constructor is private,
 * bind is the only way shown to create an instance.
 */
public final class RMobileIspUblBinding implements ViewBinding {
    private static final byte[] decodeTable = {};
    private static final int decodeSeed = 83;
    /**
     * Like the three counters below, this is stepped by a constant and reduced modulo 128, so
     * after any update it lies in 0..127; for example counterA 0 plus 45 sets counterB to 45.
     */
    private static int sequenceIndexA = 0;
    private static int sequenceIndexB = 1;
    private static int counterA = 0;
    private static int counterB = 1;
    private static char[] encodedChars = {};
    /**
     * Passed through a looked-up method inside decodeString, whose result is subtracted from every
     * output character.
     */
    private static int decodeKey = 2083946462;
    /**
     * Together with useByteKeys, this chooses the decodeString branch: byte keys are tried first,
     * then char keys, and int keys only when both flags are false.
     */
    private static boolean useCharKeys = true;
    private static boolean useByteKeys = true;
    public final TextView accountNumber;
    public final TextView bankName;
    public final ImageView billImageView;
    public final CardView20r card;
    public final ImageView imageView2;
    public final TextView nameOfPerson;
    /**
     * The layout's root view, returned by both getRoot and getRootLayout.
     */
    private final ConstraintLayout rootView;

    @Override
    public final View getRoot() {
        // Advances the shared counters; the root that is returned does not depend on them.
        int i2 = counterA + 45;
        counterB = i2 % 128;
        // Delegates to getRootLayout, so both accessors hand back the same root instance.
        ConstraintLayout rootLayout = getRootLayout();
        int i4 = counterA + 33;
        counterB = i4 % 128;
        if (i4 % 2 == 0) {
            throw null;
        }
        return rootLayout;
    }

    /**
     * Arguments arrive in the order bind finds them, with the root first.
     */
    private RMobileIspUblBinding(ConstraintLayout constraintLayout, TextView textView, TextView textView2, ImageView imageView, CardView20r cardView20r, ImageView imageView2, TextView textView3) {
        this.rootView = constraintLayout;
        this.accountNumber = textView;
        this.bankName = textView2;
        this.billImageView = imageView;
        this.card = cardView20r;
        this.imageView2 = imageView2;
        this.nameOfPerson = textView3;
    }

    public final ConstraintLayout getRootLayout() {
        int i2 = counterA + 111;
        counterB = i2 % 128;
        ConstraintLayout constraintLayout = this.rootView;
        int i4 = counterB + 89;
        counterA = i4 % 128;
        if (i4 % 2 != 0) {
            int i5 = 42 / 0;
        }
        return constraintLayout;
    }

    public static RMobileIspUblBinding inflate(LayoutInflater layoutInflater) {
        // Passes a null parent and false to the three-argument overload, so the new view is
        // neither attached nor given layout parameters from a parent.
        int i2 = counterB + 31;
        counterA = i2 % 128;
        RMobileIspUblBinding inflate = inflate(layoutInflater, null, false);
        int i4 = counterA + 113;
        counterB = i4 % 128;
        if (i4 % 2 == 0) {
            int i5 = 32 / 0;
        }
        return inflate;
    }

    /**
     * Always inflates with attachToRoot false and attaches by hand only when z is true; a true z
     * therefore requires a non-null viewGroup.
     */
    public static RMobileIspUblBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        View inflate;
        int i2 = counterA + 79;
        counterB = i2 % 128;
        // Both branches do the same work, and the parity of i2 only decides which copy runs.
        if (i2 % 2 == 0) {
            inflate = layoutInflater.inflate(R.layout.r_mobile_isp_ubl, viewGroup, false);
            if (!z) {
                return bind(inflate);
            }
        } else {
            inflate = layoutInflater.inflate(R.layout.r_mobile_isp_ubl, viewGroup, false);
            if (!z) {
                return bind(inflate);
            }
        }
        // Reached only when z is true; the view is added to the parent before bind, so the binding
        // wraps an already attached view.
        viewGroup.addView(inflate);
        int i3 = counterA + 115;
        counterB = i3 % 128;
        return bind(inflate);
    }

    /**
     * The passed view must itself be a ConstraintLayout, because it is cast to one and stored as
     * the root.
     */
    public static RMobileIspUblBinding bind(View view) {
        // i2 is reassigned just before each lookup, so after a failed lookup it still holds the id
        // of the missing view for the error message.
        int i2 = R.id.account_number;
        TextView textView = (TextView) ViewBindings.findChildViewById(view, i2);
        // Leaving this block means the view with id i2 is missing.
        missingView: {
            if (textView != null) {
                int i3 = counterA + 25;
                counterB = i3 % 128;
                TextView textView2;
                if (i3 % 2 == 0) {
                    i2 = R.id.bank_name;
                    textView2 = (TextView) ViewBindings.findChildViewById(view, i2);
                    int i4 = 7 / 0;
                    if (textView2 == null) {
                        break missingView;
                    }
                } else {
                    i2 = R.id.bank_name;
                    textView2 = (TextView) ViewBindings.findChildViewById(view, i2);
                    if (textView2 == null) {
                        break missingView;
                    }
                }
                i2 = R.id.bill_image_view;
                ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, i2);
                if (imageView != null) {
                    int i5 = counterB + 65;
                    counterA = i5 % 128;
                    i2 = R.id.card;
                    CardView20r cardView20r = (CardView20r) ViewBindings.findChildViewById(view, i2);
                    if (cardView20r != null) {
                        i2 = R.id.imageView2;
                        ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(view, i2);
                        if (imageView2 != null) {
                            int i7 = counterA + 37;
                            counterB = i7 % 128;
                            i2 = R.id.name_of_person;
                            TextView textView3 = (TextView) ViewBindings.findChildViewById(view, i2);
                            if (textView3 != null) {
                                // Built only after all six lookups returned non-null views.
                                RMobileIspUblBinding rMobileIspUblBinding = new RMobileIspUblBinding((ConstraintLayout) view, textView, textView2, imageView, cardView20r, imageView2, textView3);
                                int i9 = counterB + 79;
                                counterA = i9 % 128;
                                if (i9 % 2 != 0) {
                                    throw null;
                                }
                                return rMobileIspUblBinding;
                            }
                        }
                    }
                }
            }
        }
        // i2 is the first id not found; for example, if bill_image_view is absent, account_number
        // and bank_name were both found and i2 is R.id.bill_image_view.
        String resourceName = view.getResources().getResourceName(i2);
        long elapsedRealtime = SystemClock.elapsedRealtime();
        Object[] objArr = new Object[1];
        // The third argument is 128 minus the sign of elapsedRealtime, which gives 127 when the
        // clock is positive and 128 when it is zero.
        decodeString(new byte[0], null, 128 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1), null, objArr);
        // The failure surfaces as a NullPointerException whose message is the decoded prefix
        // followed by the resource name.
        throw new NullPointerException(((String) objArr[0]).intern().concat(resourceName));
    }

    // Decodes a string from the encoded character table using byte, char or int keys; the result goes to objArr[0].
    private static void decodeString(byte[] bArr, int[] iArr, int i, char[] cArr, Object[] objArr) {
        try {
            IntPair intPair = new IntPair();
            // When encodedChars is non-null, each char is mapped through a looked-up method into
            // the fresh array cArr3, so the static table itself is not changed; cArr2 then points
            // at that mapped copy.
            char[] cArr2 = encodedChars;
            if (cArr2 != null) {
                int length = cArr2.length;
                char[] cArr3 = new char[length];
                for (int i3 = 0; i3 < length; i3++) {
                    char c = cArr2[i3];
                    try {
                        Object[] objArr2 = {Integer.valueOf(c)};
                        // The cached method is tried first, and loadMethod runs only when the
                        // cache returns null.
                        Method method = (Method) MethodLookup.findCached(884647761);
                        if (method == null) {
                            long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                            method = (Method) MethodLookup.loadMethod(48 - (ViewConfiguration.getScrollDefaultDelay() >> 16), 7 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1), (char) (ViewConfiguration.getPressedStateDuration() >> 16), -1965636913, false, "", new Class[]{Integer.TYPE});
                        }
                        cArr3[i3] = ((Character) method.invoke(null, objArr2)).charValue();
                    } catch (Throwable th) {
                        // Reflective calls wrap exceptions thrown inside the target, so the cause
                        // is rethrown when present and the caller sees the original exception.
                        Throwable cause = th.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw th;
                    }
                }
                int i4 = sequenceIndexB + 71;
                sequenceIndexA = i4 % 128;
                cArr2 = cArr3;
            }
            // The key starts as decodeKey and is replaced by the looked-up method's result before
            // any branch uses it.
            int i6 = decodeKey;
            try {
                Object[] objArr3 = {Integer.valueOf(i6)};
                Method method2 = (Method) MethodLookup.findCached(-527748713);
                if (method2 == null) {
                    byte b = (byte) 0;
                    byte b1 = b;
                    method2 = (Method) MethodLookup.loadMethod(535 + Gravity.getAbsoluteGravity(0, 0), 3 + Gravity.getAbsoluteGravity(0, 0), (char) KeyEvent.normalizeMetaState(0), 1592218633, false, decodeLiteral(b, b1, b1), new Class[]{Integer.TYPE});
                }
                i6 = ((Integer) method2.invoke(null, objArr3)).intValue();
            } catch (Throwable th2) {
                Throwable cause = th2.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw th2;
            }
            // Output slot k reads bArr from the end; with length 3, slot 0 uses bArr[2] and slot 2
            // uses bArr[0], offset by adding i, and the looked-up key is then subtracted.
            if (useByteKeys) {
                intPair.length = bArr.length;
                char[] cArr4 = new char[intPair.length];
                intPair.index = 0;
                int i7 = sequenceIndexB + 25;
                sequenceIndexA = i7 % 128;
                if (i7 % 2 != 0) {
                    int i8 = 5 / 3;
                }
                // Nothing in this loop body changes intPair.index directly; it relies on the
                // invoked method, which receives intPair, to advance it.
                while (intPair.index < intPair.length) {
                    int i9 = sequenceIndexA + 1;
                    sequenceIndexB = i9 % 128;
                    cArr4[intPair.index] = (char) (cArr2[bArr[intPair.length - 1 - intPair.index] + i] - i6);
                    try {
                        Object[] objArr4 = {intPair, intPair};
                        Method method3 = (Method) MethodLookup.findCached(-986271398);
                        if (method3 == null) {
                            byte b = (byte) 0;
                            byte b1 = (byte) (b + 1);
                            method3 = (Method) MethodLookup.loadMethod(296 - Color.red(0), 5 - MotionEvent.axisFromString(""), (char) TextUtils.getOffsetBefore("", 0), 2069550276, false, decodeLiteral(b, b1, (byte) (b1 - 1)), new Class[]{Object.class, Object.class});
                        }
                        method3.invoke(null, objArr4);
                    } catch (Throwable th3) {
                        Throwable cause = th3.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw th3;
                    }
                }
                objArr[0] = new String(cArr4);
                return;
            }
            // Same reverse order as the byte branch, but the offset i is subtracted from the char
            // key instead of added.
            if (useCharKeys) {
                intPair.length = cArr.length;
                char[] cArr5 = new char[intPair.length];
                intPair.index = 0;
                while (intPair.index < intPair.length) {
                    cArr5[intPair.index] = (char) (cArr2[cArr[intPair.length - 1 - intPair.index] - i] - i6);
                    try {
                        Object[] objArr5 = {intPair, intPair};
                        Method method4 = (Method) MethodLookup.findCached(-986271398);
                        if (method4 == null) {
                            long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                            byte b = (byte) 0;
                            byte b1 = (byte) (b + 1);
                            method4 = (Method) MethodLookup.loadMethod(295 - ExpandableListView.getPackedPositionChild(0L), TextUtils.indexOf("", '0') + 7, (char) ((currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1) - 1), 2069550276, false, decodeLiteral(b, b1, (byte) (b1 - 1)), new Class[]{Object.class, Object.class});
                        }
                        method4.invoke(null, objArr5);
                    } catch (Throwable th4) {
                        Throwable cause = th4.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw th4;
                    }
                }
                objArr[0] = new String(cArr5);
                return;
            }
            // Int-key branch, taken only when both flags are false; unlike the other two branches
            // it advances the index itself.
            intPair.length = iArr.length;
            char[] cArr6 = new char[intPair.length];
            intPair.index = 0;
            while (intPair.index < intPair.length) {
                int i12 = sequenceIndexB + 49;
                sequenceIndexA = i12 % 128;
                cArr6[intPair.index] = (char) (cArr2[iArr[intPair.length - 1 - intPair.index] - i] - i6);
                intPair.index++;
            }
            objArr[0] = new String(cArr6);
        } catch (Throwable th) {
            // Any throwable, checked or not, leaves through rethrow without being wrapped.
            throw rethrow(th);
        }
    }

    /**
     * Produces b*3+1 bytes as a running sum: the first byte is i2*4+112, and each later byte adds
     * the next decodeTable entry, read from offset 4 - i*4 onward; for example, b of 2 gives 7
     * bytes and reads 6 table entries.
     */
    private static String decodeLiteral(int i, int i2, byte b) {
        int i3 = b * 3;
        byte[] bArr = decodeTable;
        byte[] bArr2 = new byte[i3 + 1];
        int i4 = 4 - (i * 4);
        int i5 = (i2 * 4) + 112;
        int i6 = 0;
        if (bArr == null) {
            int i7 = i4;
            i4++;
            i5 += i7;
        }
        while (true) {
            bArr2[i6] = (byte) i5;
            if (i6 != i3) {
                i6++;
                i5 += bArr[i4];
                i4++;
            } else {
                // The hibyte constructor turns each byte into one char whose high byte is zero.
                return new String(bArr2, 0);
            }
        }
    }

    // Rethrows any throwable without having to declare it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased at run time, so the original throwable propagates unchanged. The
        // RuntimeException return type lets callers write throw rethrow(th), and the method never
        // returns normally.
        throw (T) thrown;
    }
}
