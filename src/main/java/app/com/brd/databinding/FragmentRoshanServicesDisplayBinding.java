/*
 * Binds the services display layout: the static inflate methods inflate the layout resource,
 * attach it to a parent on request and pass the view to bind, which finds the RecyclerView child
 * and pairs it with the root ConstraintLayout. Every public method also updates the static
 * counters stateA and stateB, each reduced modulo 128 and shared by all instances. If the child is
 * missing, bind throws a NullPointerException whose message prefix comes from decodeString, which
 * fetches helper methods through MethodLookup and names them with decodeName.
 */
package app.com.brd.databinding;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.ExpandableListView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.com.brd.R;

import java.lang.reflect.Method;

import app.reflect.CharPermuter;
import reflect.MethodLookup;

public final class FragmentRoshanServicesDisplayBinding implements ViewBinding {
    /**
     * Read by decodeName as a table of increments, and only when the requested name is longer than
     * one character.
     */
    private static final byte[] encodedBytes = {};
    private static final int seedValue;
    private static int counterA;
    private static int counterB;
    private static int stateA;
    private static int stateB;
    /**
     * decodeString XORs this with a constant to drive the permutation, and passes it unchanged as
     * the third argument of each per-character call.
     */
    private static long keyMask;
    /**
     * Set once in the constructor from the view handed to bind; getRootLayout and getRoot both
     * return it.
     */
    private final ConstraintLayout rootView;

    public final RecyclerView rvCategories;

    static {
        // Starting state: with stateA 0 and stateB 1, the first getRoot call sets stateA to 110
        // before it delegates.
        seedValue = 17;
        counterA = 0;
        counterB = 1;
        stateA = 0;
        stateB = 1;
        keyMask = -996638974198249052L;
    }

    @Override
    public final View getRoot() {
        // Traced from the starting state: stateA becomes (1 + 109) % 128 = 110, getRootLayout then
        // leaves stateA at 2, and stateB becomes (2 + 53) % 128 = 55. That is odd, so the root
        // layout is returned.
        int i1 = stateB + 109;
        stateA = i1 % 128;
        ConstraintLayout rootLayout = getRootLayout();
        int i3 = stateA + 53;
        stateB = i3 % 128;
        if (i3 % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return rootLayout;
    }

    private FragmentRoshanServicesDisplayBinding(ConstraintLayout constraintLayout, RecyclerView recyclerView) {
        this.rootView = constraintLayout;
        this.rvCategories = recyclerView;
    }

    public final ConstraintLayout getRootLayout() {
        // Both updates to stateA come from this one snapshot of stateB; with stateB at 1 they give
        // 60 and then 2.
        int current = FragmentRoshanServicesDisplayBinding.stateB;
        int i1 = current + 59;
        stateA = i1 % 128;
        if (i1 % 2 != 0) {
            throw null;
        }
        ConstraintLayout constraintLayout = this.rootView;
        current++;
        stateA = current % 128;
        if (current % 2 != 0) {
            int i2 = 38 / 0;
        }
        return constraintLayout;
    }

    public static FragmentRoshanServicesDisplayBinding inflate(LayoutInflater layoutInflater) {
        int i1 = stateA + 113;
        stateB = i1 % 128;
        // No parent and attach false, so the inflated view is never added to a container.
        FragmentRoshanServicesDisplayBinding inflate = inflate(layoutInflater, null, false);
        int i3 = stateA + 27;
        stateB = i3 % 128;
        return inflate;
    }

    public static FragmentRoshanServicesDisplayBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        // Inflates with attachToRoot false and attaches by hand below, so the binding is rooted at
        // the inflated view rather than at the parent. Passing z as true needs a non-null
        // viewGroup.
        View inflate = layoutInflater.inflate(R.layout.fragment_roshan_services_display, viewGroup, false);
        if (z) {
            int i1 = stateB + 65;
            stateA = i1 % 128;
            viewGroup.addView(inflate);
        }
        FragmentRoshanServicesDisplayBinding bind = bind(inflate);
        int i3 = stateA + 81;
        stateB = i3 % 128;
        return bind;
    }

    // Decodes the exception message prefix into result[0].
    private static void decodeString(int offset, char[] encoded, Object[] result) {
        try {
            CharPermuter permuter = new CharPermuter();
            // The permuted buffer uses its first four chars as a repeating key for the rest.
            char[] chars = CharPermuter.permute(FragmentRoshanServicesDisplayBinding.keyMask
                    ^ 0xda446ec43d8e9a58L, encoded, offset);
            // Starts at 4 because chars 0-3 serve only as the key (position % 4) and are dropped
            // when the string is built.
            permuter.position = 4;
            while (permuter.position < chars.length) {
                int i1 = counterA + 43;
                counterB = i1 % 128;
                permuter.offset = permuter.position - 4;
                int position = permuter.position;
                long l = chars[permuter.position] ^ chars[permuter.position % 4];
                long l1 = permuter.offset;
                long mask = FragmentRoshanServicesDisplayBinding.keyMask;
                char charValue;
                try {
                    Object[] args = new Object[3];
                    args[2] = mask;
                    args[1] = l1;
                    args[0] = l;
                    // The method is fetched by id from the cache and resolved only on a miss. It
                    // is invoked statically with (value, offset, mask) and must return a
                    // Character.
                    Object method = MethodLookup.cached(-212998403);
                    if (method == null) {
                        int i3 = 106 - (android.os.Process.getThreadPriority(0) + 20 >> 6);
                        int i4 = ExpandableListView.getPackedPositionGroup(0L) + 6;
                        char c = (char) (TextUtils.indexOf("", '0', 0, 0) + 53786);
                        byte b = (byte) 0;
                        byte b1 = (byte) b;
                        method = MethodLookup.resolve(i3, i4, c, 1294041955, false, decodeName(b, b1, (byte) b1),
                                new Class[]{long.class, long.class, long.class});
                    }
                    charValue = (Character) ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    // Method.invoke wraps whatever the target throws in an
                    // InvocationTargetException, so the cause is rethrown to surface the original
                    // error. Any other failure is rethrown unchanged.
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                // Writes back in place. Only positions from 4 on are overwritten, so the key chars
                // stay intact for later positions.
                chars[position] = charValue;
                try {
                    Object[] args = {permuter, permuter};
                    // position is never incremented in this loop. The call that receives the
                    // permuter twice is what advances it, and the loop ends only through that
                    // call.
                    Object method = MethodLookup.cached(1863778244);
                    if (method == null) {
                        method = MethodLookup.resolve(60 - TextUtils.indexOf("", ""),
                                (ViewConfiguration.getJumpTapTimeout() >> 16) + 6,
                                (char) ((ViewConfiguration.getMinimumFlingVelocity() >> 16) + 43249), -780494246, false,
                                "", new Class[]{Object.class, Object.class});
                    }
                    ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
            }
            // Drops the four key chars, so only the decoded part remains.
            String str = new String(chars, 4, chars.length - 4);
            int i5 = counterB + 115;
            counterA = i5 % 128;
            if (i5 % 2 != 0) {
                ((Object) null).hashCode();
                throw null;
            }
            result[0] = str;
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    public static FragmentRoshanServicesDisplayBinding bind(View view) {
        int i1 = stateA + 51;
        stateB = i1 % 128;
        // Only the RecyclerView is required. Because the given view itself is cast to
        // ConstraintLayout, bind must receive the root of this layout.
        RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, R.id.rvCategories);
        if (recyclerView != null) {
            ConstraintLayout layout = (ConstraintLayout) view;
            FragmentRoshanServicesDisplayBinding binding = new FragmentRoshanServicesDisplayBinding(layout, recyclerView);
            int i3 = stateA + 49;
            stateB = i3 % 128;
            return binding;
        }

        // For a missing child, the message is the decoded prefix followed by the id's full
        // resource name, and an exception is thrown instead of returning null.
        String resourceName = view.getResources().getResourceName(R.id.rvCategories);
        // getCapsMode with reqModes 0 returns 0, so decoding starts at offset 0.
        int capsMode = TextUtils.getCapsMode("", 0, 0);
        char[] encoded = {};
        Object[] result = new Object[1];
        decodeString(capsMode, encoded, result);
        throw new NullPointerException(((String) result[0]).intern().concat(resourceName));
    }

    // Builds a string from encodedBytes.
    private static String decodeName(short half, short base, int start) {
        // index starts one before the first byte read, because it is incremented at the top of
        // each pass. last = half * 2 is the final output index. With half 0, as in the only call
        // here, one byte is written and source is never read.
        int index = 3 - start * 4;
        int value = 67 - base * 3;
        int last = half * 2;
        byte[] source = encodedBytes;
        byte[] out = new byte[last + 1];
        int pos;
        if (source == null) {
            pos = 0;
            value = last + value;
        } else {
            pos = 0;
        }
        while (true) {
            index++;
            // Each byte is a running sum: the first byte is value, and each later byte adds the
            // next source entry to the one before it.
            out[pos] = (byte) value;
            if (pos == last) {
                // This constructor sets each char's high byte to 0, so every char is the byte's
                // unsigned value, 0-255.
                return new String(out, 0);
            }
            pos++;
            value += source[index];
        }
    }

    // Rethrows a checked throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to the erased type variable has no effect at run time, so the original
        // throwable propagates as it is. The RuntimeException return type only lets callers write
        // throw rethrow(t).
        throw (T) thrown;
    }
}
