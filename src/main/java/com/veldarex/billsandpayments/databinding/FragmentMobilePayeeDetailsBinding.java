/*
 * Creates and binds the payee-details fragment layout. inflate builds the view tree from the
 * layout resource, and bind finds two child views by id and wraps each in its own component
 * binding. The result holds the root ConstraintLayout plus both child bindings. Most methods also
 * update the shared static counters recentSlot and nextSlot, keeping each in 0 to 127 with modulo
 * 128. When a required child is missing, bind gets a message prefix from decodeChars, which runs
 * 16 reflective rounds per char pair, and throws NullPointerException with the missing resource's
 * name appended.
 */
package com.veldarex.billsandpayments.databinding;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.PointF;
import android.media.AudioTrack;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.veldarex.billsandpayments.R;
import com.veldarex.shared.databinding.ComponentContinueButtonNoMarginsBinding;
import com.veldarex.shared.databinding.ComponentPayeeDetailsBinding;

import java.lang.reflect.Method;

import app.reflect.CounterHolder;
import runtime.MethodLookup;

// View binding for fragment_mobile_payee_details.xml.
public final class FragmentMobilePayeeDetailsBinding implements ViewBinding {
    /**
     * Source of the values that buildKey subtracts from its running byte.
     */
    private static final byte[] encodedBytes = {};
    private static final int encodedLength = 58;
    /**
     * counterA and counterB are written only inside decodeChars, each as a sum modulo 128, so they
     * stay in 0 to 127.
     */
    private static int counterA = 0;
    private static int counterB = 1;
    /**
     * Shared by getRoot, inflate and bind; every write stores a sum modulo 128, so an earlier
     * write can be overwritten before anything reads it.
     */
    private static int recentSlot = 0;
    private static int nextSlot = 1;
    /**
     * keyA and keyB feed the first half-round in decodeChars and keyC and keyD the second; keyA
     * and keyC are XORed with a long constant and narrowed to char first.
     */
    private static char keyC = 29241;
    private static char keyD = 558;
    private static char keyA = 37690;
    private static char keyB = 38547;

    /**
     * Top of the inflated layout, returned by getRoot.
     */
    private final ConstraintLayout rootView;

    public final ComponentContinueButtonNoMarginsBinding componentContinue;

    public final ComponentPayeeDetailsBinding payeeDetails;

    private FragmentMobilePayeeDetailsBinding(ConstraintLayout rootView,
                                              ComponentContinueButtonNoMarginsBinding componentContinue,
                                              ComponentPayeeDetailsBinding payeeDetails) {
        this.rootView = rootView;
        this.componentContinue = componentContinue;
        this.payeeDetails = payeeDetails;
    }

    @Override
    public final ConstraintLayout getRoot() {
        // Reads recentSlot once into a local, so both sums below use the same value. With
        // recentSlot 0, nextSlot becomes 73 and then 13, and 13 is odd, so the root is returned.
        int recentSlot = FragmentMobilePayeeDetailsBinding.recentSlot;
        int i2 = recentSlot + 73;
        nextSlot = i2 % 128;
        ConstraintLayout rootView = this.rootView;
        int i4 = recentSlot + 13;
        nextSlot = i4 % 128;
        if (i4 % 2 == 0) {
            throw null;
        }
        return rootView;
    }

    public static FragmentMobilePayeeDetailsBinding inflate(LayoutInflater inflater) {
        int i2 = nextSlot + 39;
        recentSlot = i2 % 128;
        // Passes a null parent and attachToParent false, so the new view is left unattached.
        FragmentMobilePayeeDetailsBinding binding = inflate(inflater, null, false);
        int i4 = recentSlot + 9;
        nextSlot = i4 % 128;
        if (i4 % 2 == 0) {
            throw null;
        }
        return binding;
    }

    public static FragmentMobilePayeeDetailsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Always inflates without attaching and adds the view by hand afterwards, so the binding
        // is built the same way in both cases; with attachToParent true, parent must be non-null
        // because addView is called on it.
        View inflate = inflater.inflate(R.layout.fragment_mobile_payee_details, parent, false);
        if (attachToParent) {
            int i4 = recentSlot + 117;
            nextSlot = i4 % 128;
            parent.addView(inflate);
        }
        FragmentMobilePayeeDetailsBinding bind = bind(inflate);
        int i6 = recentSlot + 119;
        nextSlot = i6 % 128;
        if (i6 % 2 == 0) {
            throw null;
        }
        return bind;
    }

    public static FragmentMobilePayeeDetailsBinding bind(View rootView) {
        // i6 holds whichever id is being looked up, so the error path below reports
        // component_continue if the first lookup fails and payee_details if the second does.
        int i6 = R.id.component_continue;
        View findChildViewById = ViewBindings.findChildViewById(rootView, i6);
        if (findChildViewById != null) {
            int i7 = recentSlot + 117;
            nextSlot = i7 % 128;
            ComponentContinueButtonNoMarginsBinding bind = ComponentContinueButtonNoMarginsBinding.bind(findChildViewById);
            i6 = R.id.payee_details;
            View findChildViewById2 = ViewBindings.findChildViewById(rootView, i6);
            if (findChildViewById2 != null) {
                ComponentPayeeDetailsBinding bind2 = ComponentPayeeDetailsBinding.bind(findChildViewById2);
                // The root passed to bind must be a ConstraintLayout or this cast throws
                // ClassCastException.
                ConstraintLayout constraintLayout = (ConstraintLayout) rootView;
                FragmentMobilePayeeDetailsBinding fragmentMobilePayeeDetailsBinding = new FragmentMobilePayeeDetailsBinding(constraintLayout, bind, bind2);
                int i9 = nextSlot + 111;
                recentSlot = i9 % 128;
                return fragmentMobilePayeeDetailsBinding;
            }
        }
        // Resource name of the id that was not found, appended to the decoded prefix.
        String resourceName = rootView.getResources().getResourceName(i6);
        float minVolume = AudioTrack.getMinVolume();
        // Length is 31 plus the sign of the minimum volume (-1, 0 or 1); with a minimum volume of
        // 0.0 it is 31.
        int length = (minVolume > 0.0f ? 1 : (minVolume == 0.0f ? 0 : -1)) + 31;
        char[] cArr = new char[0];
        Object[] objArr2 = new Object[1];
        decodeChars(length, cArr, objArr2);
        // The decoded text comes back through objArr2[0] and is interned before the resource name
        // is joined to it.
        throw new NullPointerException(((String) objArr2[0]).intern().concat(resourceName));
    }

    // Decodes cArr two chars at a time over 16 rounds; the round function is resolved reflectively.
    private static void decodeChars(int i, char[] cArr, Object[] objArr) {
        // Every throwable inside is rethrown unchecked through sneakyThrow.
        try {
            CounterHolder counterHolder = new CounterHolder();
            char[] cArr2 = new char[cArr.length];
            // index is never incremented in this method; progress to the next pair depends on the
            // call made with counterHolder after each pair's 16 rounds.
            counterHolder.index = 0;
            char[] cArr3 = new char[2];
            while (counterHolder.index < cArr.length) {
                cArr3[0] = cArr[counterHolder.index];
                // Reads index + 1, so cArr must have even length.
                cArr3[1] = cArr[counterHolder.index + 1];
                // Running sum added to each half before mixing, lowered by 40503 per round; after
                // round one it is 17721.
                int i6 = 58224;
                int i7 = 0;
                while (true) {
                    if (i7 < 16) {
                        int i5 = counterB + 75;
                        counterA = i5 % 128;
                        char c3 = cArr3[1];
                        char c4 = cArr3[0];
                        // Since + binds tighter than ^, this is (c4 + i6) XOR ((c4 << 4) +
                        // narrowed key).
                        int i9 = c4 + i6 ^ (c4 << 4) + (char) (int) (keyA ^ 0x6ca76092893fc2dL);
                        int i10 = c4 >>> 5;
                        char c5 = keyB;
                        char c2;
                        try {
                            Object[] objArr2 = new Object[4];
                            objArr2[3] = (int) c5;
                            objArr2[2] = i10;
                            objArr2[1] = i9;
                            objArr2[0] = (int) c3;
                            // The resolved method is cached; lookupMethod runs only on a miss,
                            // with arguments built from platform calls and buildKey(1, 0, 0).
                            Object lookupCached = MethodLookup.lookupCached(-1840227751);
                            if (lookupCached == null) {
                                int tapTimeout = 392 - (ViewConfiguration.getTapTimeout() >> 16);
                                int lastIndex = 9 - TextUtils.lastIndexOf("", '0');
                                char c6 = (char) (ImageFormat.getBitsPerPixel(0) + 52784);
                                byte b = (byte) 1;
                                byte b2 = (byte) (b - 1);
                                lookupCached = MethodLookup.lookupMethod(tapTimeout, lastIndex, c6, 742145991, false, buildKey(b, b2, (byte) b2),
                                        new Class[]{int.class, int.class, int.class, int.class});
                            }
                            // The returned Character becomes the new second half and feeds the
                            // second half-round.
                            c2 = (Character) ((Method) lookupCached).invoke(null, objArr2);
                        } catch (Throwable th) {
                            // Unwraps InvocationTargetException so the round function's own
                            // exception propagates instead of the reflective wrapper.
                            Throwable cause = th.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw th;
                        }
                        cArr3[1] = c2;
                        char c7 = cArr3[0];
                        int i11 = c2 + i6 ^ (c2 << 4) + (char) (int) (keyC ^ 0x6ca76092893fc2dL);
                        int i12 = c2 >>> 5;
                        char c8 = keyD;
                        char c9;
                        try {
                            Object[] objArr3 = new Object[4];
                            objArr3[3] = (int) c8;
                            objArr3[2] = i12;
                            objArr3[1] = i11;
                            objArr3[0] = (int) c7;
                            Object lookupCached2 = MethodLookup.lookupCached(-1840227751);
                            if (lookupCached2 == null) {
                                int rgb = -16776824 - Color.rgb(0, 0, 0);
                                float length = PointF.length(0.0f, 0.0f);
                                int sign = 10 - (length > 0.0f ? 1 : (length == 0.0f ? 0 : -1));
                                char c10 = (char) (MotionEvent.axisFromString("") + 52784);
                                byte b3 = (byte) 1;
                                byte b4 = (byte) (b3 - 1);
                                lookupCached2 = MethodLookup.lookupMethod(rgb, sign, c10, 742145991, false, buildKey(b3, b4, (byte) b4),
                                        new Class[]{int.class, int.class, int.class, int.class});
                            }
                            c9 = (Character) ((Method) lookupCached2).invoke(null, objArr3);
                        } catch (Throwable th) {
                            Throwable cause = th.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw th;
                        }
                        // The new first half comes from the new second half, so the two halves
                        // alternate within each round.
                        cArr3[0] = c9;
                        i6 -= 40503;
                        i7++;
                    } else {
                        // After 16 rounds the pair is written to the same positions in the output
                        // it had in the input.
                        cArr2[counterHolder.index] = cArr3[0];
                        cArr2[counterHolder.index + 1] = cArr3[1];
                        try {
                            // Both arguments are the same holder, so the call can read and change
                            // its index.
                            Object[] objArr4 = {counterHolder, counterHolder};
                            Object lookupCached3 = MethodLookup.lookupCached(874239138);
                            if (lookupCached3 == null) {
                                int jumpTapTimeout = 408 - (ViewConfiguration.getJumpTapTimeout() >> 16);
                                int scrollDelay = (ViewConfiguration.getScrollDefaultDelay() >> 16) + 6;
                                char c = (char) (ImageFormat.getBitsPerPixel(0) + 1);
                                byte b5 = (byte) 0;
                                byte b6 = (byte) b5;
                                lookupCached3 = MethodLookup.lookupMethod(jumpTapTimeout, scrollDelay, c, -1971867332, false, buildKey(b5, b6, (byte) b6),
                                        new Class[]{Object.class, Object.class});
                            }
                            ((Method) lookupCached3).invoke(null, objArr4);
                            // Leaves the round loop so the outer loop checks index for the next
                            // pair.
                            break;
                        } catch (Throwable th) {
                            Throwable cause = th.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw th;
                        }
                    }
                }
            }
            // Only the first i chars of the output form the result.
            String result = new String(cArr2, 0, i);
            int i13 = counterA + 47;
            counterB = i13 % 128;
            if (i13 % 2 == 0) {
                throw null;
            }
            // The result is returned through the caller's one-element array.
            objArr[0] = result;
        } catch (Throwable th5) {
            // sneakyThrow itself throws, so this throw only marks the path as ending.
            throw sneakyThrow(th5);
        }
    }

    // Builds the name string passed to the reflective method lookup.
    private static String buildKey(byte b, byte b2, byte b3) {
        // i starts at 3 - 2*b2 and is incremented before use, so encodedBytes is first read at
        // index 4 - 2*b2.
        int i = 3 - (b2 * 2);
        int i2 = b3 * 2;
        int i3 = 121 - b * 3;
        byte[] bArr = encodedBytes;
        // Output has b3*2 + 1 bytes; with b3 = 0, as in all three calls here, the loop returns
        // after writing one byte and never reads encodedBytes.
        byte[] bArr2 = new byte[i2 + 1];
        int i4 = -1;
        if (bArr == null) {
            i3 = -i3 + i;
            i4 = -1;
        }
        while (true) {
            i++;
            i4++;
            // Each output byte is the running value, starting at 121 - 3*b and lowered by
            // successive encodedBytes entries.
            bArr2[i4] = (byte) i3;
            if (i4 == i2) {
                // The hibyte constructor takes each byte as a char's low eight bits with a zero
                // high byte.
                return new String(bArr2, 0);
            }
            i3 += -bArr[i];
        }
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Generic casts are erased, so this cast never fails and the original throwable propagates
        // without being declared.
        throw (T) thrown;
    }
}
