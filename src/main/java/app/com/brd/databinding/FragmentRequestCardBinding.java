/*
 * Holds typed references to the views of the fragment_request_card layout and creates them:
 * inflate inflates the layout, optionally attaches it to a parent, and hands the root to bind,
 * which finds each child by id and builds the binding. When a child is missing, bind looks up the
 * resource name of the id it was seeking and throws a NullPointerException whose message is
 * deciphered text followed by that name. Several methods share static counters. Each call advances
 * them by a fixed step modulo 128, and the parity of the new value picks a branch. Deciphering
 * runs a sixteen-round transform over character pairs, whose round steps and index advance are
 * methods resolved by reflection through MethodLookup.
 */
package app.com.brd.databinding;

import android.graphics.ImageFormat;
import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.com.brd.R;

import com.veldarex.shared.customviews.CardView20r;

import java.lang.reflect.Method;

import app.reflect.CounterHolder;
import reflect.MethodLookup;

public final class FragmentRequestCardBinding implements ViewBinding {
    /**
     * Byte table that decodeLookup walks to build names for reflective lookups; element 1 also
     * seeds the arguments of every such lookup in decodeStrings.
     */
    private static final byte[] encodedData = {};
    private static final int KEY_SEED = 166;
    /**
     * Updated only inside decodeStrings, as stateIndexB plus a fixed step modulo 128.
     */
    private static int stateIndexA = 0;
    private static int stateIndexB = 1;
    /**
     * flowState and stateCounter are advanced alternately by the binding methods; each update
     * takes a non-negative sum modulo 128, so both stay in 0..127.
     */
    private static int flowState = 0;
    private static int stateCounter = 1;
    /**
     * charKeyA and charKeyC are XORed with a long constant and cast to char before being added
     * into the round mixes; charKeyB and charKeyD are passed as the key argument of the round
     * method.
     */
    private static char charKeyA = '\ue0e2';
    private static char charKeyB = '\ua8c0';
    private static char charKeyC = '\uada5';
    private static char charKeyD = '\u79ff';
    /**
     * Same object as clRoot, because bind passes the inflated root for both.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout clPhysical;

    @NonNull
    public final ConstraintLayout clRoot;

    @NonNull
    public final ConstraintLayout clVirtual;

    @NonNull
    public final AppCompatImageView cvAmountCardShadow;

    @NonNull
    public final AppCompatImageView cvShadow;

    @NonNull
    public final CardView20r physical;

    @NonNull
    public final CardView20r virtual;

    @Override
    @NonNull
    public final View getRoot() {
        // Starting from stateCounter 1, i2 is 80, so flowState becomes 80 and the even value lets
        // the call through; then i3 is 175, stateCounter becomes 47, and the odd value returns the
        // root.
        int i2 = stateCounter + 79;
        flowState = i2 % 128;
        if (i2 % 2 != 0) {
            getRootLayout();
            ((Object) null).hashCode();
            throw null;
        }
        ConstraintLayout rootLayout = getRootLayout();
        int i3 = flowState + 95;
        stateCounter = i3 % 128;
        if (i3 % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return rootLayout;
    }

    private FragmentRequestCardBinding(@NonNull ConstraintLayout rootView1, @NonNull ConstraintLayout clPhysical,
            @NonNull ConstraintLayout clRoot, @NonNull ConstraintLayout clVirtual,
            @NonNull AppCompatImageView cvAmountCardShadow, @NonNull AppCompatImageView cvShadow,
            @NonNull CardView20r physical,  @NonNull CardView20r virtual) {
        // Only bind calls this constructor, after each child lookup has returned non-null.
        this.rootView = rootView1;
        this.clPhysical = clPhysical;
        this.clRoot = clRoot;
        this.clVirtual = clVirtual;
        this.cvAmountCardShadow = cvAmountCardShadow;
        this.cvShadow = cvShadow;
        this.physical = physical;
        this.virtual = virtual;
    }

    @NonNull
    public final ConstraintLayout getRootLayout() {
        // For example, flowState 0 gives 119, which is odd, so stateCounter becomes 119 and the
        // field is returned directly.
        int i2 = flowState + 119;
        stateCounter = i2 % 128;
        boolean z = i2 % 2 != 0;
        ConstraintLayout constraintLayout = this.rootView;
        if (z) {
            return constraintLayout;
        }
        int length = 98 / 0;
        return constraintLayout;
    }

    @NonNull
    public static FragmentRequestCardBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // Passing a null parent and false means the view comes back detached, with no parent
        // layout params.
        int i2 = flowState + 69;
        stateCounter = i2 % 128;
        FragmentRequestCardBinding inflate = inflate(layoutInflater, null, false);
        int i4 = stateCounter + 109;
        flowState = i4 % 128;
        if (i4 % 2 != 0) {
            int i5 = 46 / 0;
        }
        return inflate;
    }

    @NonNull
    public static FragmentRequestCardBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        int i2 = stateCounter + 83;
        flowState = i2 % 128;
        // attachToRoot is always false here; a non-null parent still supplies layout params, and
        // attaching is done separately by addView when z is true.
        View view = layoutInflater.inflate(R.layout.fragment_request_card, viewGroup, false);
        if (z) {
            viewGroup.addView(view);
        }
        FragmentRequestCardBinding bind = bind(view);
        int i3 = flowState + 17;
        stateCounter = i3 % 128;
        if (i3 % 2 == 0) {
            throw null;
        }
        return bind;
    }

    // Deciphers the characters two at a time and stores the first len of them in out[0]
    private static void decodeStrings(int len, char[] chars, Object[] out) {
        try {
            // The loop never advances state.index itself; the reflectively resolved call after
            // each pair moves it on, so that call is what ends the loop.
            CounterHolder state = new CounterHolder();
            // Sized to the whole input; only the first len characters end up in the string.
            char[] result = new char[chars.length];
            state.index = 0;
            char[] pair = new char[2];
            int temp = stateIndexB + 11;
            stateIndexA = temp % 128;
            // Reads two characters per pass, so chars must have even length or chars[index + 1]
            // goes out of range.
            while (state.index < chars.length) {
                pair[0] = chars[state.index];
                pair[1] = chars[state.index + 1];
                // delta starts here for each pair and drops by 40503 after every round, with
                // ordinary int wraparound.
                int delta = 58224;
                // Each of the 16 rounds first replaces pair[1] using a mix of pair[0], then
                // replaces pair[0] using a mix of the new pair[1].
                for (int j = 0; j < 16; j++) {
                    int temp1 = stateIndexB + 41;
                    stateIndexA = temp1 % 128;
                    char second = pair[1];
                    char first = pair[0];
                    // The mix combines first plus delta with first shifted left four plus the
                    // derived charKeyC value; the shift right by five and charKeyD go to the round
                    // method as separate arguments.
                    int mixed = first + delta ^ (first << 4) + (char) (int) (charKeyC ^ 0x6ca76092893fc2dL);
                    int shifted = first >>> 5;
                    char key = charKeyD;
                    char value;
                    try {
                        Object[] args = new Object[4];
                        args[3] = (int) key;
                        args[2] = shifted;
                        args[1] = mixed;
                        args[0] = (int) second;
                        // The method is cached under a numeric id; on a miss it is resolved from a
                        // name built by decodeLookup and a four-int signature.
                        Object method = MethodLookup.findCachedMethod(-1840227751);
                        if (method == null) {
                            int offset = Gravity.getAbsoluteGravity(0, 0) + 392;
                            int length = KeyEvent.keyCodeFromString("") + 10;
                            char tag = (char) ((ViewConfiguration.getMinimumFlingVelocity() >> 16) + 52783);
                            byte byteVal = (byte) encodedData[1];
                            byte nextByte = (byte) (byteVal + 1);
                            method = MethodLookup.decodeStringsInt(offset, length, tag, 742145991, false,
                                    decodeLookup(byteVal, nextByte, (byte) nextByte),
                                    new Class[]{int.class, int.class, int.class, int.class});
                        }
                        // Static invocation with a null receiver; the boxed Character result
                        // becomes the new second character.
                        value = (Character) ((Method) method).invoke(null, args);
                    } catch (Throwable th) {
                        // Method.invoke wraps thrown exceptions in InvocationTargetException, so
                        // the cause is rethrown to surface the original error; a throwable with no
                        // cause is rethrown as is.
                        Throwable cause = th.getCause();
                        if (cause == null) {
                            throw th;
                        }
                        throw cause;
                    }
                    pair[1] = value;
                    char firstAgain = pair[0];
                    // Mirrors the first half with the updated second character, charKeyA and
                    // charKeyB, and writes the result into pair[0].
                    int mixed2 = value + delta ^ (value << 4) + (char) (int) (charKeyA ^ 0x6ca76092893fc2dL);
                    int shifted2 = value >>> 5;
                    char key2 = charKeyB;
                    char value2;
                    try {
                        Object[] args = new Object[4];
                        args[3] = (int) key2;
                        args[2] = shifted2;
                        args[1] = mixed2;
                        args[0] = (int) firstAgain;
                        Object method = MethodLookup.findCachedMethod(-1840227751);
                        if (method == null) {
                            int offset = 440 - AndroidCharacter.getMirror('0');
                            int length = 10 - (ViewConfiguration.getLongPressTimeout() >> 16);
                            char tag = (char) (52783 - TextUtils.getTrimmedLength(""));
                            byte byteVal = (byte) encodedData[1];
                            byte nextByte = (byte) (byteVal + 1);
                            method = MethodLookup.decodeStringsInt(offset, length, tag, 742145991, false,
                                    decodeLookup(byteVal, nextByte, (byte) nextByte),
                                    new Class[]{int.class, int.class, int.class, int.class});
                        }
                        value2 = (Character) ((Method) method).invoke(null, args);
                    } catch (Throwable th) {
                        Throwable cause = th.getCause();
                        if (cause == null) {
                            throw th;
                        }
                        throw cause;
                    }
                    pair[0] = value2;
                    delta -= 40503;
                }
                // The finished pair is written back at the same positions it was read from.
                result[state.index] = pair[0];
                result[state.index + 1] = pair[1];
                try {
                    // The same holder goes in both slots of a method taking two Object parameters;
                    // this is the step that advances state.index.
                    Object[] objArr = {state, state};
                    Object method = MethodLookup.findCachedMethod(874239138);
                    if (method == null) {
                        int thatFunction = ImageFormat.getBitsPerPixel(0) + 409;
                        int anotherFunction = TextUtils.getTrimmedLength("") + 6;
                        char thatCharacter = (char) (-1 - ImageFormat.getBitsPerPixel(0));
                        byte byteVal = (byte) encodedData[1];
                        byte negated = (byte) -byteVal;
                        method = MethodLookup.decodeStringsInt(thatFunction, anotherFunction, thatCharacter, -1971867332, false,
                                decodeLookup(byteVal, negated, (byte) (negated - 1)),
                                new Class[]{Object.class, Object.class});
                    }
                    ((Method) method).invoke(null, objArr);
                } catch (Throwable th) {
                    Throwable cause = th.getCause();
                    if (cause == null) {
                        throw th;
                    }
                    throw cause;
                }
            }
            // len must not exceed chars.length, or the String constructor throws.
            out[0] = new String(result, 0, len);
        } catch (Throwable th) {
            // Wraps nothing; the original throwable propagates unchanged.
            throw rethrow(th);
        }
    }

    @NonNull
    public static FragmentRequestCardBinding bind(@NonNull View rootView) {
        ConstraintLayout constraintLayout2;
        ConstraintLayout constraintLayout3;
        // i2 tracks the id of the view being sought, so the exception names the first one that is
        // missing.
        int i2 = R.id.clPhysical;
        ConstraintLayout constraintLayout4 = (ConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.clPhysical);
        if (constraintLayout4 != null) {
            int i3 = stateCounter + 19;
            flowState = i3 % 128;
            // The root itself is the clRoot view, so it is cast rather than looked up.
            constraintLayout3 = (ConstraintLayout) rootView;
            i2 = R.id.clVirtual;
            constraintLayout2 = (ConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.clVirtual);
            if (constraintLayout2 != null) {
                int i4 = flowState + 109;
                stateCounter = i4 % 128;
                i2 = R.id.cvAmountCardShadow;
                AppCompatImageView appCompatImageView = (AppCompatImageView) ViewBindings.findChildViewById(rootView, R.id.cvAmountCardShadow);
                if (appCompatImageView != null) {
                    int i6 = flowState + 113;
                    stateCounter = i6 % 128;
                    if (i6 % 2 == 0) {
                        AppCompatImageView appCompatImageView2 = (AppCompatImageView) ViewBindings.findChildViewById(rootView, R.id.cvShadow);
                        ((Object) null).hashCode();
                        throw null;
                    }
                    AppCompatImageView appCompatImageView2 = (AppCompatImageView) ViewBindings.findChildViewById(rootView, R.id.cvShadow);
                    if (appCompatImageView2 != null) {
                        i2 = R.id.physical;
                        CardView20r cardView20r = (CardView20r) ViewBindings.findChildViewById(rootView, R.id.physical);
                        if (cardView20r != null) {
                            i2 = R.id.virtual;
                            CardView20r cardView20r2 = (CardView20r) ViewBindings.findChildViewById(rootView, R.id.virtual);
                            if (cardView20r2 != null) {
                                // The root is passed twice, as rootView and as clRoot.
                                FragmentRequestCardBinding fragmentRequestCardBinding = new FragmentRequestCardBinding(constraintLayout3, constraintLayout4, constraintLayout3, constraintLayout2, appCompatImageView, appCompatImageView2, cardView20r, cardView20r2);
                                int i7 = flowState + 29;
                                stateCounter = i7 % 128;
                                return fragmentRequestCardBinding;
                            }
                        }
                    } else {
                        // Only this failure needs to set i2 here, because cvShadow is looked up
                        // without first assigning i2.
                        i2 = R.id.cvShadow;
                    }
                }
            }
        }
        // Throws Resources.NotFoundException if i2 is not a valid resource id.
        String resourceName = rootView.getResources().getResourceName(i2);
        long uptime = SystemClock.uptimeMillis();
        // Adds the sign of the uptime to 30, giving 31 for any positive uptime.
        int len = ((uptime < 0L) ? -1 : ((uptime == 0L) ? 0 : 1)) + 30;
        char[] nameArrChars = {};
        Object[] objArr = new Object[1];
        decodeStrings(len, nameArrChars, objArr);
        // The deciphered prefix is interned, then the missing view's resource name is appended.
        throw new NullPointerException(((String) objArr[0]).intern().concat(resourceName));
    }

    // Builds the name used for the reflective method lookup from encodedData
    private static String decodeLookup(int i, short j, short s) {
        // The first output byte is j times 3 plus 118; each later byte subtracts encodedData at
        // the next index, starting at i + 5.
        int b1 = (j * 3) + 118;
        byte[] bArr = encodedData;
        int i2 = i + 4;
        int i3 = s * 3;
        // The output holds 3 * s + 1 bytes, so the loop reads encodedData from i + 5 through i + 4
        // + 3 * s.
        byte[] bArr2 = new byte[i3 + 1];
        int i4;
        if (bArr == null) {
            i4 = 0;
            b1 = -i2 + i3;
        } else {
            i4 = 0;
        }
        while (true) {
            bArr2[i4] = (byte) b1;
            i2++;
            if (i4 == i3) {
                // The hibyte constructor sets each char's high byte to 0, so every char equals its
                // byte taken as unsigned.
                return new String(bArr2, 0);
            }
            i4++;
            b1 += -bArr[i2];
        }
    }

    /**
     * T is erased, so the cast never fails and any checked throwable escapes undeclared; the
     * RuntimeException return type lets callers write throw rethrow(t), although the method never
     * returns.
     */
    private static <T extends Throwable> RuntimeException rethrow(@NonNull Throwable t) throws T {
        throw (T) t;
    }
}
