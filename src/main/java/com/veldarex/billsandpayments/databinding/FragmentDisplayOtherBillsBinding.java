/*
 * Binds the other-bills fragment layout. The inflate methods inflate fragment_display_other_bills
 * and hand the view to bind, which looks up the compAdd child and the recyclerView by id and wraps
 * them with the RelativeLayout root. Every public method steps the static counters stateIndex and
 * stateFlag modulo 128, and the parity of the new sum picks which branch runs, so behaviour
 * depends on earlier calls across all instances. When a child id is missing, bind builds its error
 * text through decryptString, which resolves helper methods reflectively through MethodLookup, and
 * rethrow lets any checked failure escape unchecked.
 */
package com.veldarex.billsandpayments.databinding;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.veldarex.billsandpayments.R;
import com.veldarex.shared.databinding.ComponentAddDataBinding;

import java.lang.reflect.Method;

import app.reflect.CharPermuter;
import reflect.MethodLookup;

public final class FragmentDisplayOtherBillsBinding implements ViewBinding {

    /**
     * Source table for decodeBytesToString, which reads successive deltas from it starting at the
     * position that method computes.
     */
    private static final byte[] encodedBytes = {};

    private static final int encodedLength;

    /**
     * Touched only by decryptString: each step stores stateSlotA plus a constant, modulo 128, in
     * stateSlotB.
     */
    private static int stateSlotA;

    private static int stateSlotB;

    /**
     * stateIndex and stateFlag form a shared pair: each method adds a constant to one and stores
     * the sum modulo 128 in the other. They are static and unsynchronized, so every instance and
     * thread sees the same sequence.
     */
    private static int stateIndex;

    private static int stateFlag;

    /**
     * XORed with a fixed constant before it seeds CharPermuter.permute, and passed unchanged as
     * the third argument of each per-character helper call in decryptString.
     */
    private static long keySeed;

    private final RelativeLayout rootView;

    public final ComponentAddDataBinding compAdd;

    public final RecyclerView recyclerView;

    static {
        encodedLength = 175;
        stateSlotA = 0;
        stateSlotB = 1;
        stateIndex = 0;
        stateFlag = 1;
        keySeed = -4807983660040549254L;
    }

    @Override
    public final View getRoot() {
        // From the initial values, stateIndex is 0, so i2 is 47, which is odd, and the call
        // returns the root layout.
        int i2 = stateIndex + 47;
        stateFlag = i2 % 128;
        if (i2 % 2 == 0) {
            getRootLayout();
            ((Object) null).hashCode();
            throw null;
        }
        return getRootLayout();
    }

    private FragmentDisplayOtherBillsBinding(RelativeLayout relativeLayout, ComponentAddDataBinding componentAddDataBinding, RecyclerView recyclerView) {
        this.rootView = relativeLayout;
        this.compAdd = componentAddDataBinding;
        this.recyclerView = recyclerView;
    }

    /**
     * Returns the RelativeLayout that bind took as the whole inflated view; from the initial
     * state, 0 plus 49 is 49, which is odd, so the value is returned directly.
     */
    public final RelativeLayout getRootLayout() {
        int i2 = stateIndex + 49;
        stateFlag = i2 % 128;
        int i3 = i2 % 2;
        RelativeLayout relativeLayout = this.rootView;
        if (i3 == 0) {
            int i4 = 58 / 0;
        }
        return relativeLayout;
    }

    /**
     * Delegates with no parent and no attach; from the initial state, stateFlag 1 plus 71 stores
     * 72 in stateIndex before the three-argument overload runs.
     */
    public static FragmentDisplayOtherBillsBinding inflate(LayoutInflater layoutInflater) {
        int i2 = stateFlag + 71;
        stateIndex = i2 % 128;
        FragmentDisplayOtherBillsBinding inflate = inflate(layoutInflater, null, false);
        int i4 = stateFlag + 73;
        stateIndex = i4 % 128;
        return inflate;
    }

    public static FragmentDisplayOtherBillsBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        int i2 = stateIndex + 89;
        stateFlag = i2 % 128;
        // attachToRoot is true only when i2 is even, because only then does the chosen char differ
        // from 'Y'. After the one-argument overload, 72 plus 89 is 161, which is odd, so 'Y' is
        // chosen and nothing is attached here.
        View inflate = layoutInflater.inflate(R.layout.fragment_display_other_bills, viewGroup, (i2 % 2 == 0 ? 'b' : 'Y') != 'Y');
        // Adding the view by hand needs a non-null viewGroup whenever z is true; the one-argument
        // overload passes null with false, so it never reaches addView.
        if (z) {
            viewGroup.addView(inflate);
            int i3 = stateFlag + 115;
            stateIndex = i3 % 128;
        }
        FragmentDisplayOtherBillsBinding bind = bind(inflate);
        int i5 = stateFlag + 103;
        stateIndex = i5 % 128;
        return bind;
    }

    // Decodes the given characters through reflectively resolved helpers and stores the result in objArr[0].
    private static void decryptString(int i, char[] cArr, Object[] objArr) {
        // The first four characters of the permuted array act as a key block. Each later character
        // is XORed with the key char at index % 4 and passed, with its offset from 4 and keySeed,
        // to a reflective helper; the returned char replaces it in place.
        try {
            CharPermuter permuter = new CharPermuter();
            char[] chars = CharPermuter.permute(keySeed ^ 0xda446ec43d8e9a58L, cArr, i);
            permuter.index = 4;
            // The loop reads permuter.index, which this method sets only once, to 4, so progress
            // comes from the second helper, which receives the permuter.
            while (permuter.index < chars.length) {
                int i3 = stateSlotA + 47;
                stateSlotB = i3 % 128;
                permuter.offset = permuter.index - 4;
                int index = permuter.index;
                // Example: at index 6 the char is XORed with chars[2], and the offset is 2.
                long mixed = chars[permuter.index] ^ chars[permuter.index % 4];
                long offset = permuter.offset;
                long seed = keySeed;
                char charValue;
                try {
                    Object[] args = new Object[3];
                    args[2] = seed;
                    args[1] = offset;
                    args[0] = mixed;
                    // A cached Method is reused when lookup returns one. Otherwise findMethod
                    // resolves it from computed arguments and three long parameter types, and the
                    // invoke result is cast to Character.
                    Object method = MethodLookup.lookup(-212998403);
                    if (method == null) {
                        int i5 = 106 - KeyEvent.keyCodeFromString("");
                        int i6 = TextUtils.lastIndexOf("", '0') + 7;
                        long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                        char c = (char) ((packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1)
                                + 53786);
                        byte b = (byte) 0;
                        byte b1 = (byte) b;
                        method = MethodLookup.findMethod(i5, i6, c, 1294041955, false, decodeBytesToString(b, b1, (byte) b1),
                                new Class[]{long.class, long.class, long.class});
                    }
                    charValue = (Character) ((Method) method).invoke(null, args);
                } catch (Throwable th) {
                    // Reflective calls wrap a thrown exception in InvocationTargetException;
                    // rethrowing its cause surfaces the helper's own exception, and an error
                    // without a cause is rethrown as it is.
                    Throwable cause = th.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw th;
                }
                chars[index] = charValue;
                try {
                    Object[] args = {permuter, permuter};
                    Object method = MethodLookup.lookup(1863778244);
                    if (method == null) {
                        method = MethodLookup.findMethod(59 - ExpandableListView.getPackedPositionChild(0L),
                                6 - TextUtils.getCapsMode("", 0, 0),
                                (char) (TextUtils.lastIndexOf("", '0', 0, 0) + 43250), -780494246, false, "",
                                new Class[]{Object.class, Object.class});
                    }
                    ((Method) method).invoke(null, args);
                } catch (Throwable th) {
                    Throwable cause = th.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw th;
                }
            }
            // Skips the four key characters, so a permuted array of length n yields a string of n
            // - 4 chars.
            String str = new String(chars, 4, chars.length - 4);
            int i7 = stateSlotA + 75;
            stateSlotB = i7 % 128;
            if (i7 % 2 == 0) {
                throw null;
            }
            objArr[0] = str;
        } catch (Throwable th) {
            // rethrow lets checked throwables leave a method that declares none.
            throw rethrow(th);
        }
    }

    /**
     * Each id is stored in i before its lookup, so leaving the labelled block early keeps i naming
     * the missing view for the message.
     */
    public static FragmentDisplayOtherBillsBinding bind(View view) {
        int i4 = stateIndex + 9;
        stateFlag = i4 % 128;
        int i;
        missingView: {
            View findChildViewById;
            // Both branches look up compAdd, and parity chooses between them. After the
            // one-argument inflate, stateIndex 72 plus 9 is 81, which is odd, so the else branch
            // runs.
            if (i4 % 2 == 0) {
                i = R.id.compAdd;
                findChildViewById = ViewBindings.findChildViewById(view, i);
                int i2 = 38 / 0;
                if (findChildViewById == null) {
                    break missingView;
                }
            } else {
                i = R.id.compAdd;
                findChildViewById = ViewBindings.findChildViewById(view, i);
                if (findChildViewById == null) {
                    break missingView;
                }
            }
            // compAdd is bound through its own generated binding before recyclerView is checked,
            // so a missing recyclerView is reported only once compAdd has been found.
            ComponentAddDataBinding bind = ComponentAddDataBinding.bind(findChildViewById);
            i = R.id.recyclerView;
            RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, i);
            if (recyclerView != null) {
                // The cast requires the inflated root to be a RelativeLayout.
                FragmentDisplayOtherBillsBinding fragmentDisplayOtherBillsBinding = new FragmentDisplayOtherBillsBinding((RelativeLayout) view, bind, recyclerView);
                int i5 = stateIndex + 65;
                stateFlag = i5 % 128;
                return fragmentDisplayOtherBillsBinding;
            }
        }
        // The full resource name of the missing id is appended to the decoded prefix, and the
        // NullPointerException carries both.
        String resourceName = view.getResources().getResourceName(i);
        int blue = Color.blue(0);
        char[] cArr = {};
        Object[] objArr = new Object[1];
        decryptString(blue, cArr, objArr);
        String message = ((String) objArr[0]).intern().concat(resourceName);
        throw new NullPointerException(message);
    }

    /**
     * Produces b3*3+1 bytes. The first is b*2+67, and each next one adds the delta read from
     * encodedBytes, starting at position b2*4+4. With all three arguments 0, as decryptString
     * passes, the length is 1, so the loop returns after the first write without reading the
     * table.
     */
    private static String decodeBytesToString(byte b, byte b2, byte b3) {
        int length = b3 * 3 + 1;
        int position = b2 * 4 + 4;
        byte[] bArr = encodedBytes;
        int value = b * 2 + 67;
        byte[] data = new byte[length];
        int i;
        if (bArr == null) {
            int previous = position;
            position++;
            value = length + previous;
            i = 0;
        } else {
            i = 0;
        }
        while (true) {
            int next = i + 1;
            data[i] = (byte) value;
            if (next == length) {
                // The two-argument String constructor takes each char's high byte from its second
                // argument, here 0, so every char equals its byte's low eight bits.
                return new String(data, 0);
            }
            byte delta = bArr[position];
            position++;
            value += delta;
            i = next;
        }
    }

    /**
     * T is inferred as an unchecked type at each call site, so the compiler accepts throwing any
     * Throwable here. The method never returns, and callers write throw rethrow(th) only to
     * satisfy flow analysis.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable th) throws T {
        throw (T) th;
    }
}
