/*
 * Binds a debug details layout to typed fields: the inflate overloads inflate
 * layout_screen_details_debug, optionally add it to a parent, and hand the root to bind. bind
 * looks up each child view by id in a fixed order and builds the binding only when every lookup
 * succeeds; otherwise it throws a NullPointerException naming the first missing id. That message's
 * prefix comes from decryptString, which calls helper methods found by reflection through
 * MethodLookup and uses decodeText to build names for those lookups. The static counters are
 * rewritten by most methods and are shared by every instance.
 */
package com.veldarex.shared.databinding;

import android.graphics.Color;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.veldarex.shared.R;

import java.lang.reflect.Method;

import app.reflect.CharIntHolder;
import reflect.MethodLookup;

/**
 * Holds the inflated root and one final reference per child view, so callers reach views as fields
 * instead of repeating lookups; the private constructor means instances come only from bind.
 */
public final class LayoutScreenDetailsDebugBinding implements ViewBinding {
    /**
     * keyChar, keyLong and keyInt are read only in decryptString, where each is XORed with the
     * same 64-bit constant and folded into every output character.
     */
    private static char keyChar = '\uec13';
    /**
     * Read only by decodeText, which walks this array from a caller-chosen offset and subtracts
     * each element from a running byte value.
     */
    private static final byte[] scrambledBytes = {};
    /**
     * Used only in decryptString, masked with 7 to derive byte arguments for a decodeText call.
     */
    private static final int keyMask = 145;
    /**
     * counterA and counterB are rewritten only in decryptString, each as the other's value plus a
     * constant modulo 128; they start at 0 and 1 and every sum is non-negative, so both stay
     * within 0..127.
     */
    private static int counterA = 0;
    private static int counterB = 1;
    /**
     * stateA and stateB follow the same pattern in the binding methods; each assignment is a sum
     * modulo 128 of non-negative values, so both stay within 0..127, and both are static, so every
     * binding instance and caller shares them.
     */
    private static int stateA = 0;
    private static int stateB = 1;
    private static long keyLong = 4970463725918451325L;
    private static int keyInt = -1873447299;
    /**
     * The layout root passed to bind, returned unchanged by getRoot and getRootLayout.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final MaterialButton btnShake;

    /**
     * The seven lbl fields and eight tv fields are each filled by bind from the child with the
     * matching R.id, so renaming an id in the layout requires the same change here.
     */
    @NonNull
    public final AppCompatTextView lblActivity;

    @NonNull
    public final AppCompatTextView lblClass;

    @NonNull
    public final AppCompatTextView lblDailyLimit;

    @NonNull
    public final AppCompatTextView lblDeviceInfo;

    @NonNull
    public final AppCompatTextView lblPackage;

    @NonNull
    public final AppCompatTextView lblUsername;

    @NonNull
    public final AppCompatTextView lblVersion;

    @NonNull
    public final AppCompatTextView tvActivityName;

    @NonNull
    public final AppCompatTextView tvClassName;

    @NonNull
    public final AppCompatTextView tvDailyLimit;

    @NonNull
    public final AppCompatTextView tvDebugOnly;

    @NonNull
    public final AppCompatTextView tvDeviceInfo;

    @NonNull
    public final AppCompatTextView tvPackageName;

    @NonNull
    public final AppCompatTextView tvUsername;

    @NonNull
    public final AppCompatTextView tvVersion;

    /**
     * Called only from bind after every lookup has returned non-null, so each field holds a live
     * child of rootView.
     */
    private LayoutScreenDetailsDebugBinding(@NonNull ConstraintLayout rootView,
            @NonNull MaterialButton btnShake, @NonNull AppCompatTextView lblActivity,
            @NonNull AppCompatTextView lblClass, @NonNull AppCompatTextView lblDailyLimit,
            @NonNull AppCompatTextView lblDeviceInfo, @NonNull AppCompatTextView lblPackage,
            @NonNull AppCompatTextView lblUsername, @NonNull AppCompatTextView lblVersion,
            @NonNull AppCompatTextView tvActivityName, @NonNull AppCompatTextView tvClassName,
            @NonNull AppCompatTextView tvDailyLimit, @NonNull AppCompatTextView tvDebugOnly,
            @NonNull AppCompatTextView tvDeviceInfo, @NonNull AppCompatTextView tvPackageName,
            @NonNull AppCompatTextView tvUsername, @NonNull AppCompatTextView tvVersion) {
        this.rootView = rootView;
        this.btnShake = btnShake;
        this.lblActivity = lblActivity;
        this.lblClass = lblClass;
        this.lblDailyLimit = lblDailyLimit;
        this.lblDeviceInfo = lblDeviceInfo;
        this.lblPackage = lblPackage;
        this.lblUsername = lblUsername;
        this.lblVersion = lblVersion;
        this.tvActivityName = tvActivityName;
        this.tvClassName = tvClassName;
        this.tvDailyLimit = tvDailyLimit;
        this.tvDebugOnly = tvDebugOnly;
        this.tvDeviceInfo = tvDeviceInfo;
        this.tvPackageName = tvPackageName;
        this.tvUsername = tvUsername;
        this.tvVersion = tvVersion;
    }

    @Override
    @NonNull
    public View getRoot() {
        // getRoot satisfies ViewBinding with a View return type and delegates to getRootLayout,
        // which returns the same object typed as ConstraintLayout.
        int i1 = stateB + 41;
        stateA = i1 % 128;
        ConstraintLayout root = getRootLayout();
        int i3 = stateB + 63;
        stateA = i3 % 128;
        if (i3 % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return root;
    }

    @NonNull
    public ConstraintLayout getRootLayout() {
        int i1 = stateB + 83;
        stateA = i1 % 128;
        if (i1 % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return rootView;
    }

    @NonNull
    public static LayoutScreenDetailsDebugBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes a null parent and false, so the view comes back detached and the caller must
        // attach it, for example as an activity's content view.
        int i1 = stateB + 35;
        stateA = i1 % 128;
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutScreenDetailsDebugBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        int i1 = stateA + 83;
        stateB = i1 % 128;
        // Always inflates with attach set to false and adds the view afterwards, so bind receives
        // the layout's own root rather than the parent that an attaching inflate would return;
        // when attachToParent is true the parent must be non-null because it is dereferenced.
        View root = inflater.inflate(R.layout.layout_screen_details_debug, parent, false);
        if (attachToParent) {
            int i2 = stateB + 117;
            stateA = i2 % 128;
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutScreenDetailsDebugBinding bind(@NonNull View rootView) {
        // id records the last id tried, and each empty if branch falls out of the nesting to the
        // error path below, so id always names the first missing view; for example, if lblClass is
        // absent, id is R.id.lblClass and no later lookup runs.
        int id;
        id = R.id.btnShake;
        // ViewBindings.findChildViewById searches rootView's descendants, in this order: btnShake,
        // the lbl views, then the tv views.
        MaterialButton btnShake = ViewBindings.findChildViewById(rootView, id);
        if (btnShake == null) {
        } else {
            int i1 = stateB + 69;
            stateA = i1 % 128;
            id = R.id.lblActivity;
            AppCompatTextView lblActivity = ViewBindings.findChildViewById(rootView, id);
            if (lblActivity == null) {
            } else {
                int i3 = stateA + 37;
                stateB = i3 % 128;
                id = R.id.lblClass;
                AppCompatTextView lblClass = ViewBindings.findChildViewById(rootView, id);
                if (lblClass == null) {
                } else {
                    int i5 = stateB + 5;
                    stateA = i5 % 128;
                    id = R.id.lblDailyLimit;
                    AppCompatTextView lblDailyLimit = ViewBindings.findChildViewById(rootView, id);
                    if (lblDailyLimit == null) {
                    } else {
                        id = R.id.lblDeviceInfo;
                        AppCompatTextView lblDeviceInfo = ViewBindings.findChildViewById(rootView, id);
                        if (lblDeviceInfo == null) {
                        } else {
                            id = R.id.lblPackage;
                            AppCompatTextView lblPackage = ViewBindings.findChildViewById(rootView, id);
                            if (lblPackage == null) {
                            } else {
                                id = R.id.lblUsername;
                                AppCompatTextView lblUsername = ViewBindings.findChildViewById(rootView, id);
                                if (lblUsername == null) {
                                } else {
                                    id = R.id.lblVersion;
                                    AppCompatTextView lblVersion = ViewBindings.findChildViewById(rootView, id);
                                    if (lblVersion == null) {
                                    } else {
                                        int i7 = stateA + 73;
                                        stateB = i7 % 128;
                                        if (i7 % 2 == 0) {
                                            AppCompatTextView tvActivityName = ViewBindings.findChildViewById(rootView, R.id.tvActivityName);
                                            ((Object) null).hashCode();
                                            throw null;
                                        }
                                        id = R.id.tvActivityName;
                                        AppCompatTextView tvActivityName = ViewBindings.findChildViewById(rootView, id);
                                        if (tvActivityName == null) {
                                        } else {
                                            id = R.id.tvClassName;
                                            AppCompatTextView tvClassName = ViewBindings.findChildViewById(rootView, id);
                                            if (tvClassName == null) {
                                            } else {
                                                int i8 = stateB + 111;
                                                stateA = i8 % 128;
                                                if (i8 % 2 != 0) {
                                                    AppCompatTextView tvDailyLimit = ViewBindings.findChildViewById(rootView, R.id.tvDailyLimit);
                                                    ((Object) null).hashCode();
                                                    throw null;
                                                }
                                                id = R.id.tvDailyLimit;
                                                AppCompatTextView tvDailyLimit = ViewBindings.findChildViewById(rootView, id);
                                                if (tvDailyLimit == null) {
                                                } else {
                                                    int i9 = stateB + 123;
                                                    stateA = i9 % 128;
                                                    if (i9 % 2 != 0) {
                                                        AppCompatTextView tvDebugOnly = ViewBindings.findChildViewById(rootView, R.id.tvDebugOnly);
                                                        ((Object) null).hashCode();
                                                        throw null;
                                                    }
                                                    id = R.id.tvDebugOnly;
                                                    AppCompatTextView tvDebugOnly = ViewBindings.findChildViewById(rootView, id);
                                                    if (tvDebugOnly == null) {
                                                    } else {
                                                        int i10 = stateA + 85;
                                                        stateB = i10 % 128;
                                                        id = R.id.tvDeviceInfo;
                                                        AppCompatTextView tvDeviceInfo = ViewBindings.findChildViewById(rootView, id);
                                                        if (tvDeviceInfo == null) {
                                                        } else {
                                                            id = R.id.tvPackageName;
                                                            AppCompatTextView tvPackageName = ViewBindings.findChildViewById(rootView, id);
                                                            if (tvPackageName == null) {
                                                            } else {
                                                                id = R.id.tvUsername;
                                                                AppCompatTextView tvUsername = ViewBindings.findChildViewById(rootView, id);
                                                                if (tvUsername == null) {
                                                                } else {
                                                                    id = R.id.tvVersion;
                                                                    AppCompatTextView tvVersion = ViewBindings.findChildViewById(rootView, id);
                                                                    if (tvVersion == null) {
                                                                    } else {
                                                                        // The cast requires the layout root to be a
                                                                        // ConstraintLayout; any other root type makes bind
                                                                        // throw ClassCastException here even when every
                                                                        // child exists.
                                                                        LayoutScreenDetailsDebugBinding binding = new LayoutScreenDetailsDebugBinding((ConstraintLayout) rootView, btnShake, lblActivity, lblClass, lblDailyLimit, lblDeviceInfo, lblPackage, lblUsername, lblVersion, tvActivityName, tvClassName, tvDailyLimit, tvDebugOnly, tvDeviceInfo, tvPackageName, tvUsername, tvVersion);
                                                                        int i12 = stateA + 101;
                                                                        stateB = i12 % 128;
                                                                        if (i12 % 2 == 0) {
                                                                            throw null;
                                                                        }
                                                                        return binding;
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
        }
        // getResourceName turns the failing id into its full resource name in Android's
        // package:type/entry form, which becomes the end of the exception message.
        String s = rootView.getResources().getResourceName(id);
        char[] ca4 = {};
        char[] ca3 = {};
        char c = (char) ((ViewConfiguration.getLongPressTimeout() >> 16) + 31328);
        long ms = SystemClock.currentThreadTimeMillis();
        int i3 = -599301630;
        int duration = i3 - (ms < -1L ? -1 : (ms == -1L ? 0 : 1));
        char[] ca2 = {};
        Object[] obj1 = new Object[1];
        // decryptString returns its text through the one-element array, because the method itself
        // is void.
        decryptString(ca4, ca3, c, duration, ca2, obj1);
        // The message is the interned prefix followed by the resource name, and it is reported as
        // a NullPointerException, so a missing view surfaces as a null-style failure at bind time
        // rather than later at use.
        throw new NullPointerException(((String) obj1[0]).intern().concat(s));
    }

    // Builds a name from scrambledBytes for the reflective lookups.
    private static String decodeText(int i, byte b, int i2) {
        // Produces b * 4 + 1 bytes: the first is i * 4 + 66, and each later one is the previous
        // value minus the next element of the array.
        byte[] bArr = scrambledBytes;
        // Output size example: b = 1 gives i3 = 4 and a 5-byte buffer.
        int i3 = (b * 4);
        // Starting value example: i = 2 gives 2 * 4 + 66 = 74 as the first byte.
        int length = (i * 4) + 66;
        // i4 is incremented before each read, so the first array element read is at index i2 + 5.
        int i4 = i2 + 4;
        byte[] bArr2 = new byte[i3 + 1];
        int i5 = -1;
        if (bArr == null) {
            length = i3 + -i4;
            i5 = -1;
        }
        while (true) {
            i5++;
            i4++;
            // The byte cast keeps only the low 8 bits of the running value, so repeated
            // subtraction wraps instead of growing.
            bArr2[i5] = (byte) length;
            // The loop returns right after writing index i3, so i3 + 1 bytes are written but only
            // i3 array elements are read.
            if (i5 == i3) {
                // The String(byte[], int) constructor with high byte 0 maps each byte to the char
                // of its unsigned value, so each output char lies in 0..255.
                return new String(bArr2, 0);
            }
            length += -bArr[i4];
        }
    }

    // Decodes an obfuscated string and stores it in obj1[0].
    private static void decryptString(char[] ca4, char[] ca3, char c, int i, char[] ca2, Object[] obj1) {
        // Every throwable in the body, including the checked ones reflection can raise, is caught
        // by the outer handler and passed to rethrow, so the method needs no throws clause.
        try {
            CharIntHolder holder = new CharIntHolder();
            // ca4 and ca2 are copied into working arrays, and the loop mutates only the copies, so
            // the caller's arrays keep their values.
            int i2 = ca4.length;
            char[] chars = new char[i2];
            int i3 = ca2.length;
            char[] chars2 = new char[i3];
            System.arraycopy(ca4, 0, chars, 0, i2);
            System.arraycopy(ca2, 0, chars2, 0, i3);
            // Seeds the working state before the loop: the first entry of the ca4 copy is XORed
            // with c and the third entry of the ca2 copy is offset by i.
            chars[0] = (char) (chars[0] ^ c);
            chars2[2] = (char) (chars2[2] + i);
            int i5 = ca3.length;
            char[] chars3 = new char[i5];
            // holder.index is both the loop counter and the position in ca3 and the output, and it
            // is passed to the reflected methods on every step.
            holder.index = 0;
            while (holder.index < i5) {
                int i7 = counterA + 71;
                counterB = i7 % 128;
                int intValue2;
                int intValue3;
                try {
                    Object[] objArr5 = {holder};
                    // Each helper is first looked up by a numeric key; only when that returns null
                    // is it resolved from computed arguments, a name from decodeText and its
                    // parameter types, and the result is then invoked statically with a null
                    // receiver.
                    Object firstIndexMethod = MethodLookup.getCached(-616750766);
                    if (firstIndexMethod == null) {
                        long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                        int i8 = 363 - (elapsedCpuTime < 0L ? -1 : (elapsedCpuTime == 0L ? 0 : 1));
                        int i9 = Color.red(0) + 6;
                        int mode = View.MeasureSpec.getMode(0) + 48927;
                        byte b = (byte) 0;
                        Class[] clsArr = new Class[1];
                        clsArr[0] = Object.class;
                        firstIndexMethod = MethodLookup.resolve(i8, i9, (char) mode, 1699824844, false, decodeText(14, b, (byte) (b - 1)), clsArr);
                    }
                    // The first helper's Integer result picks the slot of the ca2 copy used by
                    // both calls that follow.
                    intValue2 = ((Integer) ((Method) firstIndexMethod).invoke(null, objArr5)).intValue();
                    Object[] objArr6 = {holder};
                    Object secondIndexMethod = MethodLookup.getCached(-2127209001);
                    if (secondIndexMethod == null) {
                        int scrollBarFadeDuration = (ViewConfiguration.getScrollBarFadeDuration() >> 16) + 60;
                        int pid = 6 - (android.os.Process.myPid() >> 22);
                        long threadTime = SystemClock.currentThreadTimeMillis();
                        int currentThreadTimeMillis = (threadTime < -1L ? -1 : (threadTime == -1L ? 0 : 1)) + 43248;
                        Class[] clsArr2 = new Class[1];
                        clsArr2[0] = Object.class;
                        secondIndexMethod = MethodLookup.resolve(scrollBarFadeDuration, pid, (char) currentThreadTimeMillis, 1062811721, false, "", clsArr2);
                    }
                    // The second helper's result picks the slot of both working arrays that is
                    // rewritten at the end of this step.
                    intValue3 = ((Integer) ((Method) secondIndexMethod).invoke(null, objArr6)).intValue();
                } catch (Throwable e) {
                    // Method.invoke wraps a helper's exception in InvocationTargetException;
                    // rethrowing the cause surfaces the helper's own exception, and the wrapper
                    // itself is rethrown only when it has no cause.
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                // index % 4 cycles over the first four entries of the ca4 copy, so index 6 uses
                // entry 2; the product with 32718 is computed in int.
                int i10 = chars[holder.index % 4] * 32718;
                char c2 = chars2[intValue2];
                try {
                    // The update helper receives holder, that product and the selected ca2 entry,
                    // and its return value is discarded.
                    Object[] objArr7 = {holder, Integer.valueOf(i10), Integer.valueOf(c2)};
                    Object updateMethod = MethodLookup.getCached(1900689338);
                    if (updateMethod == null) {
                        int alpha = 374 - Color.alpha(0);
                        int capsMode = TextUtils.getCapsMode("", 0, 0) + 6;
                        int red = Color.red(0) + 58976;
                        byte b2 = (byte) 0;
                        byte b3 = b2;
                        Class[] clsArr3 = new Class[3];
                        clsArr3[0] = Object.class;
                        clsArr3[1] = Integer.TYPE;
                        clsArr3[2] = Integer.TYPE;
                        updateMethod = MethodLookup.resolve(alpha, capsMode, (char) red, -819572188, false, decodeText(b2, b3, (byte) (b3 - 1)), clsArr3);
                    }
                    ((Method) updateMethod).invoke(null, objArr7);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                // The mix helper takes the entry at the second index times 32718 together with the
                // same ca2 entry as before and returns a Character.
                int i11 = chars[intValue3] * 32718;
                char c3 = chars2[intValue2];
                char charValue;
                try {
                    Object[] objArr = {Integer.valueOf(i11), Integer.valueOf(c3)};
                    Object mixMethod = MethodLookup.getCached(622277679);
                    if (mixMethod == null) {
                        long threadTime = SystemClock.currentThreadTimeMillis();
                        int i12 = (threadTime < -1L ? -1 : (threadTime == -1L ? 0 : 1)) + 447;
                        float complexToFloat = TypedValue.complexToFloat(0);
                        int i14 = 6 - (complexToFloat > 0.0F ? 1 : (complexToFloat == 0.0F ? 0 : -1));
                        int normalizeMetaState = KeyEvent.normalizeMetaState(0) + 59491;
                        byte b4 = (byte) (keyMask & 7);
                        byte b6 = (byte) (b4 - 1);
                        Class[] clsArr4 = new Class[2];
                        clsArr4[0] = Integer.TYPE;
                        clsArr4[1] = Integer.TYPE;
                        mixMethod = MethodLookup.resolve(i12, i14, (char) normalizeMetaState, -1686416975, false, decodeText(b4, b6, (byte) (b6 - 1)), clsArr4);
                    }
                    charValue = ((Character) ((Method) mixMethod).invoke(null, objArr)).charValue();
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                // Both working arrays are written back at the second index before the output
                // character is computed, so the XOR below uses the new holder.value and later
                // steps see the updated state.
                chars2[intValue3] = charValue;
                chars[intValue3] = holder.value;
                // Each output char is the ca3 char XOR the updated working entry XOR the three key
                // terms; the long term widens the whole expression, and the cast keeps only its
                // low 16 bits.
                chars3[holder.index] = (char) (int) (ca3[holder.index] ^ chars[intValue3]
                        ^ (keyLong ^ 0x44faa26c9055767dL)
                        ^ (int) (keyInt ^ 0x44faa26c9055767dL)
                        ^ (char) (int) (keyChar ^ 0x44faa26c9055767dL));
                holder.index++;
            }
            // The output string has exactly as many characters as ca3.
            String str = new String(chars3);
            int i16 = counterB + 111;
            counterA = i16 % 128;
            if (i16 % 2 != 0) {
                ((Object) null).hashCode();
                throw null;
            }
            // The decoded text is stored in obj1[0], where bind reads it.
            obj1[0] = str;
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // T is inferred as an unchecked type at the call site and the cast is erased, so the
        // original throwable is thrown unchanged; the RuntimeException return type lets callers
        // write throw rethrow(x) so the compiler treats that path as ending.
        throw (T) thrown;
    }
}
