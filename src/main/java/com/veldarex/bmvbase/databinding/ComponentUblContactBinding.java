/*
 * Holds the inflated root ConstraintLayout and four child views (two TextViews and two ImageViews)
 * of one layout resource, as the androidx ViewBinding interface requires. inflate builds the view
 * tree and passes it to bind. bind finds each child by id and calls the private constructor only
 * when all four are present; otherwise it throws with a message made from a decrypted prefix plus
 * the missing id's resource name. Every public method adds a constant to one of the shared static
 * counters opaqueState and opaqueStep, stores the sum modulo 128 in the other, and picks a branch
 * by the sum's parity. decryptString reads cipherSeed, which the static initializer sets, and
 * calls two methods that it obtains through MethodLookup.
 */
package com.veldarex.bmvbase.databinding;

import android.graphics.Color;
import android.os.SystemClock;
import android.telephony.cdma.CdmaCellLocation;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.veldarex.bmvbase.R;

import java.lang.reflect.Method;

import app.reflect.CharPermuter;
import reflect.MethodLookup;

public final class ComponentUblContactBinding implements ViewBinding {
    private static final byte[] encodedBytes = {};
    private static final int keyOffset;
    // Counters used by the string decryption loop
    private static int decryptState;
    private static int decryptStep;
    // Counters driving the opaque branch checks
    private static int opaqueState;
    private static int opaqueStep;
    /**
     * XORed with a constant to form the key for CharPermuter.scramble, and also passed unchanged
     * as the third argument of the per-character reflective call.
     */
    private static long cipherSeed;
    /**
     * Returned by getRootLayout, and through it by getRoot.
     */
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView lblSchedule;

    @NonNull
    public final TextView lblUblWebsite;

    @NonNull
    public final ImageView logoRaast;

    @NonNull
    public final ImageView logoUbl;

    // Builds a string from encodedBytes starting at the given offsets
    private static String decodeString(short s, int i, byte b) {
        byte[] bArr = encodedBytes;
        // Output bytes form a running sum: the first is 67 - 3*i, and each later byte adds the
        // next encodedBytes entry, starting at index 3*b + 4.
        int value = 67 - i * 3;
        int scaled = s * 3;
        int index = b * 3 + 4;
        // Output length is 1 - 3*s, so s must be zero or negative; for s = -2 the array holds 7
        // bytes and last is 6.
        byte[] bArr2 = new byte[1 - scaled];
        int last = 0 - scaled;
        int position = -1;
        if (bArr == null) {
            value = last + value;
            index++;
        }
        while (true) {
            position++;
            bArr2[position] = (byte) value;
            if (position == last) {
                // The loop writes a byte, then stops once position reaches last, so it never reads
                // a delta past the final byte.
                return new String(bArr2, 0);
            }
            value += bArr[index];
            index++;
        }
    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable th) throws T {
        // The unchecked cast to T is erased at run time, so a checked Throwable escapes
        // undeclared; the RuntimeException return type lets callers write "throw rethrow(th)" so
        // the compiler sees that path end.
        throw (T) th;
    }

    /**
     * Called only from bind, after every child lookup has returned non-null.
     */
    private ComponentUblContactBinding(@NonNull ConstraintLayout constraintLayout, @NonNull TextView textView, @NonNull TextView textView2, @NonNull ImageView imageView, @NonNull ImageView imageView2) {
        this.rootView = constraintLayout;
        this.lblSchedule = textView;
        this.lblUblWebsite = textView2;
        this.logoRaast = imageView;
        this.logoUbl = imageView2;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public final View getRoot() {
        // Starting from opaqueStep = 1, the sum is 72, which is even, so the normal path returns
        // the root.
        int step = opaqueStep + 71;
        opaqueState = step % 128;
        if (step % 2 != 0) {
            getRootLayout();
            ((Object) null).hashCode();
            throw null;
        }
        ConstraintLayout root = getRootLayout();
        int nextStep = opaqueState + 29;
        opaqueStep = nextStep % 128;
        return root;
    }

    @NonNull
    public final ConstraintLayout getRootLayout() {
        // The parity test here is the reverse of getRoot's: from opaqueState = 0 the sum is 71,
        // odd, so the root is returned.
        int step = opaqueState + 71;
        opaqueStep = step % 128;
        if (step % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return this.rootView;
    }

    @NonNull
    public static ComponentUblContactBinding inflate(@NonNull LayoutInflater layoutInflater) {
        int step = opaqueState + 85;
        opaqueStep = step % 128;
        // A null parent and false attach flag mean the new root is not added to any ViewGroup.
        ComponentUblContactBinding binding = inflate(layoutInflater, null, false);
        int nextStep = opaqueStep + 41;
        opaqueState = nextStep % 128;
        if (nextStep % 2 != 0) {
            throw null;
        }
        return binding;
    }

    @NonNull
    public static ComponentUblContactBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // Inflates with attachToRoot false even when z is true and adds the view by hand
        // afterwards, so the returned view is always the layout root rather than the parent, which
        // bind then casts to ConstraintLayout.
        View inflate = layoutInflater.inflate(R.layout.component_ubl_contact, viewGroup, false);
        if (z) {
            int step = opaqueState + 21;
            opaqueStep = step % 128;
            if (step % 2 == 0) {
                viewGroup.addView(inflate);
                throw null;
            }
            viewGroup.addView(inflate);
        }
        ComponentUblContactBinding binding = bind(inflate);
        int step = opaqueState + 51;
        opaqueStep = step % 128;
        if (step % 2 == 0) {
            int failure = 58 / 0;
        }
        return binding;
    }

    static {
        keyOffset = 70;
        decryptState = 0;
        decryptStep = 1;
        opaqueState = 0;
        opaqueStep = 1;
        cipherSeed = 3710519512454686566L;
    }

    @NonNull
    public static ComponentUblContactBinding bind(@NonNull View view) {
        int step = opaqueState + 109;
        opaqueStep = step % 128;
        // i is updated before each lookup, so if any lookup returns null, the code below reports
        // exactly that id.
        int i = R.id.lbl_schedule;
        TextView textView = (TextView) ViewBindings.findChildViewById(view, i);
        if (textView != null) {
            int nextStep = opaqueStep + 19;
            opaqueState = nextStep % 128;
            if (nextStep % 2 != 0) {
                TextView textView2 = (TextView) ViewBindings.findChildViewById(view, R.id.lbl_ubl_website);
                throw null;
            }
            i = R.id.lbl_ubl_website;
            TextView textView2 = (TextView) ViewBindings.findChildViewById(view, i);
            if (textView2 != null) {
                i = R.id.logo_raast;
                ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, i);
                if (imageView != null) {
                    i = R.id.logo_ubl;
                    ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(view, i);
                    if (imageView2 != null) {
                        // The root is cast to ConstraintLayout; a layout with a different root
                        // type would make this throw ClassCastException.
                        ComponentUblContactBinding binding = new ComponentUblContactBinding((ConstraintLayout) view, textView, textView2, imageView, imageView2);
                        int finalStep = opaqueStep + 73;
                        opaqueState = finalStep % 128;
                        if (finalStep % 2 != 0) {
                            int failure = 40 / 0;
                        }
                        return binding;
                    }
                }
            }
        }
        // Reached when any lookup returned null; getResourceName gives the full package:type/entry
        // name of the missing id.
        String resourceName = view.getResources().getResourceName(i);
        // The shift drops the low 16 bits of the timeout, so any timeout below 65536 ms gives an
        // offset of 0.
        int offset = ViewConfiguration.getDoubleTapTimeout() >> 16;
        char[] chars = {};
        Object[] result = new Object[1];
        decryptString(offset, chars, result);
        // The decrypted prefix is interned and then joined with the missing id's name to form the
        // exception message.
        String message = ((String) result[0]).intern().concat(resourceName);
        throw new NullPointerException(message);
    }

    // Decrypts the given characters and stores the resulting string in result[0]
    private static void decryptString(int offset, char[] chars, Object[] result) {
        try {
            CharPermuter permuter = new CharPermuter();
            char[] decoded = CharPermuter.scramble(cipherSeed ^ 0xda446ec43d8e9a58L, chars, offset);
            // The first four decoded chars act as a repeating key; processing starts after them,
            // and the final string leaves them out.
            permuter.position = 4;
            int step = decryptState + 93;
            decryptStep = step % 128;
            if (step % 2 == 0) {
            }
            while (permuter.position < decoded.length) {
                int loopStep = decryptStep + 73;
                decryptState = loopStep % 128;
                permuter.offset = permuter.position - 4;
                int index = permuter.position;
                // Each char from index 4 on is XORed with one of the first four, chosen by
                // position % 4; position 6, for example, pairs with decoded[2].
                long mixed = decoded[permuter.position] ^ decoded[permuter.position % 4];
                long relative = permuter.offset;
                long seed = cipherSeed;
                Throwable failure;
                mix: {
                    char charValue;
                    try {
                        Object[] args = new Object[3];
                        args[2] = seed;
                        args[1] = relative;
                        args[0] = mixed;
                        // The method is looked up by integer key first and resolved from the
                        // computed arguments below only when the cache returns null.
                        Object method = MethodLookup.getCachedMethod(-212998403);
                        if (method == null) {
                            long uptimeMillis = SystemClock.uptimeMillis();
                            // The sign comparisons turn each library call result into -1, 0 or 1
                            // before the offset is added.
                            int first = (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) + 105;
                            int second = View.getDefaultSize(0, 0) + 6;
                            double degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                            char marker = (char) (53785 - (degrees > 0.0 ? 1
                                    : degrees == 0.0 ? 0 : -1));
                            byte zero = (byte) 0;
                            byte zeroByte = (byte) zero;
                            method = MethodLookup.resolveMethod(first, second, marker, 1294041955, false,
                                    decodeString(zero, zeroByte, (byte) zeroByte),
                                    new Class[]{long.class, long.class, long.class});
                        }
                        // Static invocation with a null receiver; the returned Character replaces
                        // decoded[index].
                        charValue = (Character) ((Method) method).invoke(null, args);
                    } catch (Throwable th) {
                        failure = th;
                        break mix;
                    }
                    decoded[index] = charValue;
                    try {
                        // Nothing else in this loop changes permuter.position, so the loop ends
                        // only if this call advances it up to decoded.length.
                        Object[] args = {permuter, permuter};
                        Object method = MethodLookup.getCachedMethod(1863778244);
                        if (method == null) {
                            int first = Color.rgb(0, 0, 0) + 16777276;
                            long packedPosition = ExpandableListView.getPackedPositionForChild(0, 0);
                            method = MethodLookup.resolveMethod(first,
                                    (packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1) + 7,
                                    (char) (43249 - View.resolveSize(0, 0)), -780494246, false, "",
                                    new Class[]{Object.class, Object.class});
                        }
                        ((Method) method).invoke(null, args);
                        // continue skips the failure handling below, which runs only when the
                        // labeled block is left via break or a caught throwable.
                        continue;
                    } catch (Throwable th) {
                        failure = th;
                    }
                }
                // Method.invoke wraps exceptions thrown by the target in
                // InvocationTargetException, so the cause is rethrown when present.
                Throwable cause = failure.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw failure;
            }
            // Leaves out the four key chars; an input that decodes to exactly four chars gives an
            // empty string.
            result[0] = new String(decoded, 4, decoded.length - 4);
        } catch (Throwable th) {
            // Every failure, checked or not, passes through rethrow unchanged.
            throw rethrow(th);
        }
    }
}
