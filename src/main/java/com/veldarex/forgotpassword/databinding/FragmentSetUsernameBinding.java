/*
 * Inflates the fragment_set_username layout and exposes its root ConstraintLayout and six child
 * views as typed final fields. Both inflate overloads end in bind, which looks each view up by id
 * and is the only caller of the private constructor. When a view is missing, bind builds a
 * NullPointerException message from a string produced by decode plus the missing view's resource
 * name. decode resolves helper methods by numeric id through MethodLookup and invokes them
 * reflectively, then builds the string character by character from the static keys and tables.
 * Every method also steps a few static counters modulo 128, which are shared across all instances
 * and threads.
 */
package com.veldarex.forgotpassword.databinding;

import android.graphics.Color;
import android.graphics.PointF;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.veldarex.forgotpassword.R;
import com.veldarex.shared.customviews.CardView28r;

import java.lang.reflect.Method;

import lookup.MethodLookup;
import app.reflect.PositionHolder;

public final class FragmentSetUsernameBinding implements ViewBinding {
    /**
     * Short table read by decode when encodedBytes is null; no value is assigned to it in this
     * class.
     */
    private static short[] shortTable;
    /**
     * Byte table read by decodeName when it needs more than one output byte.
     */
    private static final byte[] encodedData = {};
    private static final int nameSeed;
    /**
     * altCounterA and altCounterB are stepped only inside decode; their values never reach the
     * decoded string.
     */
    private static int altCounterA;
    private static int altCounterB;
    /**
     * frameCounter and boundaryCounter are stepped modulo 128 by the public methods, so after the
     * first update they stay in 0..127; bind also tests one of them.
     */
    private static int frameCounter;
    private static int boundaryCounter;
    /**
     * offsetSeed, secondKey and thirdKey are inputs to decode's index and count arithmetic and to
     * its reflective calls.
     */
    private static int offsetSeed;
    private static int secondKey;
    private static int thirdKey;
    /**
     * Byte table decode prefers over shortTable; it is non-null, so decode takes the byte
     * branches.
     */
    private static byte[] encodedBytes;

    private final ConstraintLayout rootView;

    public final CardView28r cardResetPassword;

    public final CardView28r cardResetUserName;

    public final AppCompatTextView resetpassword;

    public final ImageView shadowResetPassword;

    public final ImageView shadowResetUserName;

    public final AppCompatTextView tvrecoverusername;

    static {
        // All static state is set once here, before any method of the class runs.
        nameSeed = 62;
        altCounterA = 0;
        altCounterB = 1;
        frameCounter = 0;
        boundaryCounter = 1;
        offsetSeed = 1166755221;
        secondKey = -1355977466;
        thirdKey = 976025515;
        encodedBytes = new byte[]{};
    }

    @Override // androidx.viewbinding.ViewBinding
    public final View getRoot() {
        // The counter updates around the delegation don't affect the returned view.
        int i2 = boundaryCounter + 33;
        frameCounter = i2 % 128;
        // Delegates to getRootLayout, so both accessors return the same rootView instance.
        ConstraintLayout rootLayout = getRootLayout();
        int i4 = frameCounter + 69;
        boundaryCounter = i4 % 128;
        return rootLayout;
    }

    /**
     * Private, so every binding comes from bind, which has already checked each view for null.
     */
    private FragmentSetUsernameBinding(ConstraintLayout constraintLayout, CardView28r cardView28r, CardView28r cardView28r2, AppCompatTextView appCompatTextView, ImageView imageView, ImageView imageView2, AppCompatTextView appCompatTextView2) {
        this.rootView = constraintLayout;
        this.cardResetPassword = cardView28r;
        this.cardResetUserName = cardView28r2;
        this.resetpassword = appCompatTextView;
        this.shadowResetPassword = imageView;
        this.shadowResetUserName = imageView2;
        this.tvrecoverusername = appCompatTextView2;
    }

    /**
     * The returned layout is the root passed to bind, typed as ConstraintLayout rather than View.
     */
    public final ConstraintLayout getRootLayout() {
        int i2 = frameCounter;
        int i3 = i2 + 15;
        boundaryCounter = i3 % 128;
        ConstraintLayout constraintLayout = this.rootView;
        int i5 = i2 + 29;
        boundaryCounter = i5 % 128;
        return constraintLayout;
    }

    /**
     * Convenience overload: inflates with no parent and no attachment, so the caller must add
     * getRoot() to a hierarchy itself.
     */
    public static FragmentSetUsernameBinding inflate(LayoutInflater layoutInflater) {
        int i2 = frameCounter + 33;
        boundaryCounter = i2 % 128;
        // Passing null with false skips the addView branch of the three-argument overload.
        FragmentSetUsernameBinding inflate = inflate(layoutInflater, null, false);
        int i4 = boundaryCounter + 23;
        frameCounter = i4 % 128;
        return inflate;
    }

    /**
     * Precondition: when z is true, viewGroup must be non-null, otherwise addView is called on
     * null and throws NullPointerException.
     */
    public static FragmentSetUsernameBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        // The parent is passed only for layout parameters, with attachToRoot false; attaching
        // happens explicitly below, so bind always receives the inflated root itself.
        View inflate = layoutInflater.inflate(R.layout.fragment_set_username, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
            int i2 = boundaryCounter + 43;
            frameCounter = i2 % 128;
        }
        // bind throws if the inflated layout lacks any expected child id.
        FragmentSetUsernameBinding bind = bind(inflate);
        int i4 = frameCounter + 21;
        boundaryCounter = i4 % 128;
        return bind;
    }

    /**
     * Binds an already inflated view; its root must be a ConstraintLayout, or the cast in the
     * constructor call throws ClassCastException.
     */
    public static FragmentSetUsernameBinding bind(View view) {
        int i2 = frameCounter + 69;
        boundaryCounter = i2 % 128;
        // i5 always holds the id currently being looked up, so when a lookup returns null the
        // fall-through code knows which view was missing.
        int i5 = R.id.cardResetPassword;
        CardView28r cardView28r = (CardView28r) ViewBindings.findChildViewById(view, i5);
        // The lookups nest in layout order; the first null skips every later lookup and drops
        // straight to the error path.
        if (cardView28r != null) {
            i5 = R.id.cardResetUserName;
            CardView28r cardView28r2 = (CardView28r) ViewBindings.findChildViewById(view, i5);
            if (cardView28r2 != null) {
                int i6 = boundaryCounter + 91;
                frameCounter = i6 % 128;
                if (i6 % 2 != 0) {
                    AppCompatTextView appCompatTextView = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.resetpassword);
                    ((Object) null).hashCode();
                    throw null;
                }
                i5 = R.id.resetpassword;
                AppCompatTextView appCompatTextView2 = (AppCompatTextView) ViewBindings.findChildViewById(view, i5);
                if (appCompatTextView2 != null) {
                    int i8 = frameCounter + 69;
                    boundaryCounter = i8 % 128;
                    i5 = R.id.shadowResetPassword;
                    ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, i5);
                    if (imageView != null) {
                        i5 = R.id.shadowResetUserName;
                        ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(view, i5);
                        if (imageView2 != null) {
                            i5 = R.id.tvrecoverusername;
                            AppCompatTextView appCompatTextView3 = (AppCompatTextView) ViewBindings.findChildViewById(view, i5);
                            if (appCompatTextView3 != null) {
                                // Reached only when all six lookups succeeded.
                                return new FragmentSetUsernameBinding((ConstraintLayout) view, cardView28r, cardView28r2, appCompatTextView2, imageView, imageView2, appCompatTextView3);
                            }
                        }
                    }
                }
            }
        }
        // Turns the id of the first missing view into its full resource name for the message.
        String resourceName = view.getResources().getResourceName(i5);
        // Each platform call here is made on zero arguments; Color.alpha, PointF.length,
        // KeyEvent.normalizeMetaState and MeasureSpec.getMode all give 0, so i10, i11, b and i12
        // are fixed offsets from the literal constants.
        int i10 = Color.alpha(0) - 54;
        float length = PointF.length(0.0F, 0.0F);
        int i11 = 358209370 + (length > 0.0F ? 1 : length == 0.0F ? 0 : -1);
        short s = (short) (ViewConfiguration.getScrollDefaultDelay() >> 16);
        byte b = (byte) (KeyEvent.normalizeMetaState(0) - 122);
        int i12 = View.MeasureSpec.getMode(0) + 1795057077;
        Object[] objArr = new Object[1];
        // decode writes its result into objArr[0] instead of returning it.
        decode(i10, i11, s, b, i12, objArr);
        // The message is the decoded prefix followed by the resource name, raised as
        // NullPointerException.
        throw new NullPointerException(((String) objArr[0]).intern().concat(resourceName));
    }

    // Decodes an encoded string and stores it in objArr[0].
    private static void decode(int i, int i2, short s, byte b, int i3, Object[] objArr) {
        // Any Throwable from the body, checked or not, is handed to rethrow, so decode never needs
        // a throws clause.
        try {
            // Shared cursor for the reflective helper and the loop below: index walks the table,
            // current and previous are the last two characters, step counts characters.
            PositionHolder positionHolder = new PositionHolder();
            StringBuilder sb = new StringBuilder();
            int i5 = secondKey;
            Throwable th;
            failed: {
                int intValue;
                try {
                    Object[] args = new Object[2];
                    args[1] = i5;
                    args[0] = i;
                    // Methods are cached by numeric id; when findMethod returns null, createMethod
                    // builds the method from the given parameters, and the result is invoked as a
                    // static method.
                    Object method = MethodLookup.findMethod(-1536757839);
                    if (method == null) {
                        long threadTime = SystemClock.currentThreadTimeMillis();
                        int i6 = 185 - (threadTime < -1L ? -1 : threadTime == -1L ? 0 : 1);
                        long realtimeNanos = SystemClock.elapsedRealtimeNanos();
                        int i7 = (realtimeNanos < 0L ? -1 : realtimeNanos == 0L ? 0 : 1) + 5;
                        char c = (char) (ViewConfiguration.getMaximumDrawingCacheSize() >> 24);
                        byte b2 = (byte) 1;
                        byte b3 = (byte) (b2 - 1);
                        method = MethodLookup.createMethod(i6, i7, c, 436898351, false, decodeName(b2, b3, (byte) b3),
                                new Class[]{int.class, int.class});
                    }
                    // The first reflective call yields the character count, or -1 to ask for the
                    // count to be read from a table.
                    intValue = (Integer) ((Method) method).invoke(null, args);
                } catch (Throwable th2) {
                    th = th2;
                    break failed;
                }
                int i6;
                if (intValue == -1) {
                    i6 = 1;
                } else {
                    i6 = 0;
                }
                // i6 is 1 only in the -1 case; it is also added to the starting index below, which
                // shifts the start by one position.
                if (i6 != 0) {
                    int i7 = altCounterA + 105;
                    altCounterB = i7 % 128;
                    byte[] bArr = encodedBytes;
                    // Each byte of encodedBytes is passed through a reflective transform into a
                    // fresh array, so the shared table is never modified.
                    if (bArr != null) {
                        int length = bArr.length;
                        byte[] bArr2 = new byte[length];
                        for (int i9 = 0; i9 < length; i9++) {
                            int i10 = altCounterA + 53;
                            altCounterB = i10 % 128;
                            byte b2 = bArr[i9];
                            byte byteValue;
                            try {
                                Object[] args = {(int) b2};
                                Object method = MethodLookup.findMethod(1027704143);
                                if (method == null) {
                                    int i12 = (android.os.Process.myTid() >> 22) + 344;
                                    int i13 = 5 - TextUtils.lastIndexOf("", '0', 0, 0);
                                    long packedPosition = ExpandableListView.getPackedPositionForChild(0, 0);
                                    method = MethodLookup.createMethod(i12, i13,
                                            (char) (-1
                                            - (packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1)),
                                            -2094145327, false, "", new Class[]{int.class});
                                }
                                byteValue = (Byte) ((Method) method).invoke(null, args);
                            } catch (Throwable th2) {
                                th = th2;
                                break failed;
                            }
                            bArr2[i9] = byteValue;
                        }
                        bArr = bArr2;
                    }
                    // With a byte table available, the count is read from encodedBytes at an index
                    // computed reflectively; otherwise shortTable supplies it.
                    if (bArr != null) {
                        int i9 = altCounterB + 49;
                        altCounterA = i9 % 128;
                        byte[] bArr3 = encodedBytes;
                        int i11 = offsetSeed;
                        int index;
                        try {
                            Object[] args = new Object[2];
                            args[1] = i11;
                            args[0] = i2;
                            Object method = MethodLookup.findMethod(-1536757839);
                            if (method == null) {
                                int i12 = 184 - (ViewConfiguration.getTouchSlop() >> 8);
                                long packedPosition = ExpandableListView.getPackedPositionForChild(0, 0);
                                int i13 = (packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1) + 7;
                                char c = (char) TextUtils.indexOf("", "", 0, 0);
                                byte b2 = (byte) 1;
                                byte b3 = (byte) (b2 - 1);
                                method = MethodLookup.createMethod(i12, i13, c, 436898351, false, decodeName(b2, b3, (byte) b3),
                                        new Class[]{int.class, int.class});
                            }
                            index = (Integer) ((Method) method).invoke(null, args);
                        } catch (Throwable th2) {
                            th = th2;
                            break failed;
                        }
                        // XOR with the long constant widens to long, and the int cast keeps the
                        // low 32 bits before the narrowing to byte.
                        intValue = (byte) ((byte) (int) (bArr3[index] ^ 0x2b0eaabdaf2d6d33L)
                                + (int) (secondKey ^ 0x2b0eaabdaf2d6d33L));
                    } else {
                        intValue = (short) ((short) (int) (shortTable[i2
                                + (int) (offsetSeed ^ 0x2b0eaabdaf2d6d33L)] ^ 0x2b0eaabdaf2d6d33L)
                                + (int) (secondKey ^ 0x2b0eaabdaf2d6d33L));
                    }
                }
                // A count of zero or less skips both the helper call and the loop, so objArr[0]
                // receives an empty string.
                if (intValue > 0) {
                    // Starting index for the descending walk through the table.
                    positionHolder.index = i2 + intValue - 2 + (int) (offsetSeed ^ 0x2b0eaabdaf2d6d33L)
                            + i6;
                    int i7 = thirdKey;
                    Object appended;
                    try {
                        // The helper receives the cursor, i3, thirdKey and the builder, and
                        // returns a StringBuilder; its cast result is used to append the first
                        // character.
                        Object[] args = new Object[4];
                        args[3] = sb;
                        args[2] = i7;
                        args[1] = i3;
                        args[0] = positionHolder;
                        Object method = MethodLookup.findMethod(1851659315);
                        if (method == null) {
                            int i8 = android.os.Process.getGidForName("") + 143;
                            int i9 = 6 - (android.os.Process.myTid() >> 22);
                            char c = (char) (-16748461 - Color.rgb(0, 0, 0));
                            byte b2 = (byte) 0;
                            byte b3 = (byte) b2;
                            method = MethodLookup.createMethod(i8, i9, c, -802000467, false, decodeName(b2, b3, (byte) b3),
                                    new Class[]{Object.class, int.class, int.class, Object.class});
                        }
                        appended = ((Method) method).invoke(null, args);
                    } catch (Throwable th2) {
                        // Method.invoke wraps exceptions from the invoked method in
                        // InvocationTargetException, so the underlying cause is rethrown when
                        // present.
                        Throwable cause = th2.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw th2;
                    }
                    ((StringBuilder) appended).append(positionHolder.current);
                    // previous seeds the running sum that each following character is built from.
                    positionHolder.previous = positionHolder.current;
                    byte[] bArr5 = encodedBytes;
                    if (bArr5 != null) {
                        int length = bArr5.length;
                        byte[] bArr6 = new byte[length];
                        int i17 = altCounterB + 77;
                        altCounterA = i17 % 128;
                        int i19 = 0;
                        while (i19 < length) {
                            bArr6[i19] = (byte) (int) (bArr5[i19] ^ 0x2b0eaabdaf2d6d33L);
                            i19++;
                            int i20 = altCounterA + 17;
                            altCounterB = i20 % 128;
                        }
                        bArr5 = bArr6;
                    }
                    // The branch flag depends only on whether encodedBytes is null, so every
                    // character in one call uses the same table.
                    int i8 = bArr5 != null ? 1 : 0;
                    positionHolder.step = 1;
                    // step starts at 1 because the first character has already been appended.
                    while (positionHolder.step < intValue) {
                        if (i8 != 0) {
                            // index is post-decremented, so the table is read from the starting
                            // index downward, one entry per character.
                            byte b2 = (byte) (int) (encodedBytes[positionHolder.index--]
                                    ^ 0x2b0eaabdaf2d6d33L);
                            // Each character is a delta from the one before: with previous 65,
                            // entry 5, s 2 and b 1, (5 + 2) ^ 1 is 6, giving 71.
                            positionHolder.current = (char) (positionHolder.previous + ((byte) (b2 + s) ^ b));
                        } else {
                            short s2 = (short) (int) (shortTable[positionHolder.index--]
                                    ^ 0x2b0eaabdaf2d6d33L);
                            positionHolder.current = (char) (positionHolder.previous + ((short) (s2 + s) ^ b));
                        }
                        sb.append(positionHolder.current);
                        positionHolder.previous = positionHolder.current;
                        positionHolder.step++;
                    }
                }
                // Written here on the success path; a failure leaves objArr[0] unset because the
                // exception propagates instead.
                objArr[0] = sb.toString();
                return;
            }
            // Reached only by the break failed jumps; unwraps the reflective exception before
            // rethrowing it.
            Throwable cause = th.getCause();
            if (cause != null) {
                throw cause;
            }
            throw th;
        } catch (Throwable th3) {
            // rethrow throws th3 itself, so the caller sees the original exception type.
            throw rethrow(th3);
        }
    }

    /**
     * Builds a byte array whose first byte comes from i and whose later bytes are running sums
     * over encodedData.
     */
    private static String decodeName(int i, byte b, short s) {
        // Output length is b * 3 + 1 bytes; when b is 0 the array holds one byte.
        int i2 = 3 - s * 2;
        int i3 = 110 - i * 2;
        int i4 = b * 3;
        byte[] bArr = encodedData;
        // With b 0 the loop stores bArr2[0] and returns at once, without reading encodedData.
        byte[] bArr2 = new byte[i4 + 1];
        int i5;
        if (bArr == null) {
            i5 = 0;
            i3 = i2 + i4;
        } else {
            i5 = 0;
        }
        // Each pass stores the current sum, then adds the next table byte to it.
        while (true) {
            bArr2[i5] = (byte) i3;
            i2++;
            // The check comes after the store, so exactly i4 + 1 bytes are written.
            if (i5 == i4) {
                return new String(bArr2, 0);
            }
            // i2 was incremented before this read, so the first byte read is at index 4 - 2 * s.
            byte b2 = bArr[i2];
            i5++;
            i3 += b2;
        }
    }

    /**
     * The unchecked cast to T is erased at run time, so any Throwable, checked ones included,
     * propagates unchanged; the RuntimeException return type only lets callers write throw
     * rethrow(...).
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable th) throws T {
        throw (T) th;
    }
}
