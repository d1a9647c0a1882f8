/*
 * Wraps a layout whose root is a ConstraintLayout holding a RecyclerView, and gives callers typed
 * access to both. The single-argument inflate delegates to the three-argument inflate, which
 * inflates the layout, optionally attaches it to a parent and hands the result to bind. bind looks
 * up the RecyclerView and builds the instance. If the RecyclerView is absent, bind throws a
 * NullPointerException whose message comes from decodeString, which in turn uses buildKeyString.
 * Every method updates the shared static counters stateA and stateB, and decodeString also updates
 * flipIndexA and flipIndexB.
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

public final class FragmentSpCategoryBinding implements ViewBinding
{
    /**
     * The view given to bind, cast to ConstraintLayout; getRoot and getRootView both return it.
     */
    private final ConstraintLayout rootView;
    
    // Counters that drive the opaque branch checks below
    private static int stateA;
    /**
     * flipIndexA and flipIndexB are only updated inside the decodeString loop, each time as the
     * other plus a constant, reduced modulo 128.
     */
    private static int flipIndexB;
    private static int stateB;
    /**
     * Read by decodeString twice: XORed with a constant to form the permute key, and passed
     * unchanged to each per-character helper call.
     */
    private static long keySeed;
    private static int flipIndexA;
    private static final int keyLength;
    /**
     * Read only by buildKeyString, which adds its bytes one at a time into a running sum.
     */
    private static final byte[] keyBytes;
    /**
     * Never null once construction has finished, because bind throws before constructing if the
     * lookup fails.
     */
    public final RecyclerView recyclerView;
    
    private FragmentSpCategoryBinding(final ConstraintLayout rootView, final RecyclerView recyclerView) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
    }
    
    public final ConstraintLayout getRootView() {
        final int n = 2;
        // The % 128 keeps each counter in 0..127. From the initial stateA of 0, stateB ends at 85,
        // which is odd, so the stored root is returned.
        FragmentSpCategoryBinding.stateB = (FragmentSpCategoryBinding.stateA + 121) % 128;
        final ConstraintLayout rootView = this.rootView;
        FragmentSpCategoryBinding.stateB = (FragmentSpCategoryBinding.stateA + 85) % 128;
        if (FragmentSpCategoryBinding.stateB % n == 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return rootView;
    }
    
    /**
     * Inflates with attachToRoot false so that inflate returns the layout's own root rather than
     * the parent. When viewGroup is given, it still supplies layout params.
     */
    public static FragmentSpCategoryBinding inflate(final LayoutInflater layoutInflater, final ViewGroup viewGroup, final boolean b) {
        final int n = 2;
        FragmentSpCategoryBinding.stateA = (FragmentSpCategoryBinding.stateB + 31) % 128;
        final View inflate = layoutInflater.inflate(R.layout.fragment_sp_category, viewGroup, false);
        // Attaching is done by hand here, so viewGroup must be non-null whenever b is true.
        if (b) {
            FragmentSpCategoryBinding.stateB = (FragmentSpCategoryBinding.stateA + 15) % 128;
            viewGroup.addView(inflate);
        }
        // Any missing child makes bind throw, and that exception leaves this method before any
        // counter update below.
        final FragmentSpCategoryBinding bind = bind(inflate);
        FragmentSpCategoryBinding.stateA = (FragmentSpCategoryBinding.stateB + 35) % 128;
        if (FragmentSpCategoryBinding.stateA % n != 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return bind;
    }
    
    public static FragmentSpCategoryBinding inflate(final LayoutInflater layoutInflater) {
        final int n = 2;
        FragmentSpCategoryBinding.stateA = (FragmentSpCategoryBinding.stateB + 37) % 128;
        // No parent is given, so the inflated root gets no layout params from a container and is
        // not attached.
        final FragmentSpCategoryBinding inflate = inflate(layoutInflater, null, false);
        FragmentSpCategoryBinding.stateA = (FragmentSpCategoryBinding.stateB + 81) % 128;
        if (FragmentSpCategoryBinding.stateA % n != 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return inflate;
    }
    
    public static FragmentSpCategoryBinding bind(final View view) {
        final int n = 2;
        FragmentSpCategoryBinding.stateA = (FragmentSpCategoryBinding.stateB + 7) % 128;
        if (FragmentSpCategoryBinding.stateA % n != 0) {
            ViewBindings.findChildViewById(view, R.id.recyclerView);
            throw null;
        }
        // Searches the descendants of view for the id.
        final RecyclerView recyclerView = ViewBindings.findChildViewById(view, R.id.recyclerView);
        if (recyclerView == null) {
            // The resource name is the full package:type/entry form of the id, so the message
            // names the exact missing view.
            final String resourceName = view.getResources().getResourceName(R.id.recyclerView);
            final long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
            // The seed is the sign of the packed child position (-1, 0 or 1) plus one, so it lies
            // in 0..2.
            final int seed = (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1) + 1;
            final char[] array = {};
            final Object[] out = new Object[1];
            decodeString(seed, array, out);
            final String concat = ((String) out[0]).intern().concat(resourceName);
            throw new NullPointerException(concat);
        }
        // The root is cast to ConstraintLayout, so a view of another type fails here with
        // ClassCastException.
        final FragmentSpCategoryBinding fragmentSpCategoryBinding = new FragmentSpCategoryBinding((ConstraintLayout) view, recyclerView);
        FragmentSpCategoryBinding.stateB = (FragmentSpCategoryBinding.stateA + 25) % 128;
        if (FragmentSpCategoryBinding.stateB % n == 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return fragmentSpCategoryBinding;
    }
    
    // Decodes the given characters through reflectively loaded helpers; the result is stored in out[0]
    private static void decodeString(final int seed, final char[] array, final Object[] out) {
        try {
            final CharPermuter permuter = new CharPermuter();
            // The whole input is permuted first with a key of keySeed XOR a constant, and the
            // later steps work on this permuted copy.
            final char[] chars = CharPermuter.permute(FragmentSpCategoryBinding.keySeed ^ 0xda446ec43d8e9a58L, array, seed);
            // The first four characters serve as a repeating key and are left out of the output.
            permuter.position = 4;
            FragmentSpCategoryBinding.flipIndexB = (FragmentSpCategoryBinding.flipIndexA + 55) % 128;
            // Nothing else in the loop body changes position, so the loop can only finish if the
            // reflective advance call moves it forward.
            while (permuter.position < chars.length) {
                FragmentSpCategoryBinding.flipIndexA = (FragmentSpCategoryBinding.flipIndexB + 23) % 128;
                // offset is the index in the output. For example, position 6 gives offset 2, and
                // the character is XORed with chars[2].
                permuter.offset = permuter.position - 4;
                final int position = permuter.position;
                final long value = chars[permuter.position] ^ chars[permuter.position % 4];
                final long offset = permuter.offset;
                final long seedValue = FragmentSpCategoryBinding.keySeed;
                try {
                    Object method = MethodLookup.find(-212998403);
                    // When find returns null, load is called to produce a method taking three
                    // longs.
                    if (method == null) {
                        final int first = 106 - (ViewConfiguration.getTouchSlop() >> 8);
                        final float scrollFriction = ViewConfiguration.getScrollFriction();
                        final int second = (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) + 5;
                        final char third = (char) (TextUtils.indexOf("", '0') + 53786);
                        final byte zero = (byte) 0;
                        method = MethodLookup.load(first, second, third, 1294041955, false, buildKeyString(zero, zero, zero),
                                new Class[]{long.class, long.class, long.class});
                    }
                    // The call is static (null receiver), and its Character result overwrites the
                    // slot in place. Indexes 0..3 are never written, so later XOR steps still see
                    // the original key characters.
                    chars[position] = (Character) ((Method) method).invoke(null, value, offset, seedValue);
                    Object advance = MethodLookup.find(1863778244);
                    if (advance == null) {
                        advance = MethodLookup.load(59 - TextUtils.lastIndexOf("", '0', 0),
                                6 - TextUtils.getCapsMode("", 0, 0),
                                (char) (43249 - (ViewConfiguration.getMaximumFlingVelocity() >> 16)), -780494246,
                                false, "", new Class[]{Object.class, Object.class});
                    }
                    ((Method) advance).invoke(null, permuter, permuter);
                }
                catch (Throwable ex) {
                    // Method.invoke wraps a helper's exception in InvocationTargetException, so
                    // the cause is thrown when there is one. Any other throwable is rethrown as it
                    // is.
                    final Throwable cause = ex.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw ex;
                }
                FragmentSpCategoryBinding.flipIndexA = (FragmentSpCategoryBinding.flipIndexB + 53) % 128;
            }
            // The output drops the four key characters, so an input shorter than four characters
            // makes the count negative and this constructor throws.
            out[0] = new String(chars, 4, chars.length - 4);
        }
        catch (Throwable thrown) {
            // rethrow lets a checked throwable escape a method that declares none. Writing throw
            // here tells the compiler that the path ends.
            throw rethrow(thrown);
        }
    }
    
    @Override
    public final View getRoot() {
        final int n = 2;
        FragmentSpCategoryBinding.stateA = (FragmentSpCategoryBinding.stateB + 105) % 128;
        if (FragmentSpCategoryBinding.stateA % n != 0) {
            getRootView();
            ((Object) null).hashCode();
            throw null;
        }
        return getRootView();
    }
    
    static {
        keyBytes = new byte[] {};
        keyLength = 0xBD;
        FragmentSpCategoryBinding.flipIndexA = 0;
        FragmentSpCategoryBinding.flipIndexB = 1;
        FragmentSpCategoryBinding.stateA = 0;
        FragmentSpCategoryBinding.stateB = 1;
        FragmentSpCategoryBinding.keySeed = 1976368116533187562L;
    }
    
    /**
     * Builds 1 - 4*length bytes as a running sum: it starts at 67 - 2*base and adds keyBytes
     * entries, starting from index 4 - 3*start.
     */
    private static String buildKeyString(final byte base, final byte start, final byte length) {
        int index = 3 - start * 3;
        final byte[] keyBytes = FragmentSpCategoryBinding.keyBytes;
        final int count = length * 4;
        int value = 67 - base * 2;
        // Only a length of zero or less gives a valid size. For example, length -1 gives count -4,
        // an array of 5 bytes and last 4, so indexes 0..4 are written.
        final byte[] array = new byte[1 - count];
        final int last = 0 - count;
        int i;
        if (keyBytes == null) {
            i = 0;
            value = index + last;
        }
        else {
            i = 0;
        }
        while (true) {
            // The index is incremented before the read below, so the first byte read is one past
            // the starting index.
            index++;
            array[i] = (byte) value;
            if (i == last) {
                // The deprecated byte-array-plus-high-byte constructor maps each byte b to the
                // char (0 << 8) | (b & 0xff).
                return new String(array, 0);
            }
            final byte next = keyBytes[index];
            i++;
            value += next;
        }
    }
    
    // Throws any throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(final Throwable thrown) throws T {
        // Type erasure removes the cast to T, so the throwable propagates unchecked. The
        // RuntimeException return type lets callers write throw rethrow(x).
        throw (T) thrown;
    }

}
