/*
 * Binds a layout whose root is a ConstraintLayout holding a RecyclerView, exposing both as fields.
 * The inflate overloads inflate the layout and pass the view to bind, which looks up the
 * RecyclerView and calls the private constructor; getRoot returns the root through getRootLayout.
 * If the RecyclerView is absent, bind builds a message prefix with decodeString and throws a
 * NullPointerException naming the missing resource. decodeString resolves helper methods through
 * MethodLookup by numeric id, reusing cached ones, and gets their names from decodeName. Every
 * public method also updates the static counters branchIndex and branchBase modulo 128.
 */
package app.com.brd.databinding;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.media.AudioTrack;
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

import app.reflect.IntHolder;
import reflect.MethodLookup;

public final class FragmentSelectLeavesBinding implements ViewBinding {
    /**
     * Byte table that decodeName reads from when it builds more than one character.
     */
    private static final byte[] nameBytes = {};
    private static final int nameOffset = 105;
    /**
     * The next four counters are static, so every binding instance and thread shares and rewrites
     * them.
     */
    private static int decodeIndex = 0;
    private static int decodeBase = 1;
    private static int branchIndex = 0;
    private static int branchBase = 1;
    /**
     * Source characters for decodeString; each call reads length entries starting at its offset
     * argument.
     */
    private static char[] encodedChars = {};
    /**
     * Passed unchanged as the third argument to the per-character transform in decodeString.
     */
    private static long decodeKey = -4914288525743142088L;
    /**
     * Set to the same object as rootView, because bind passes the cast root view for both.
     */
    public final ConstraintLayout clRoot;
    public final RecyclerView recyclerviewNumberOfLeaves;
    /**
     * Returned by getRoot and getRootLayout; the constructor is its only writer.
     */
    private final ConstraintLayout rootView;

    @Override // androidx.viewbinding.ViewBinding
    public final View getRoot() {
        // Each step adds a constant to branchBase and keeps the remainder modulo 128. With
        // branchBase at its initial 1, nextStep below is 122, which is even, so the return is
        // reached.
        int step = branchBase + 75;
        branchIndex = step % 128;
        // Delegates to getRootLayout so both accessors return the same rootView.
        ConstraintLayout rootLayout = getRootLayout();
        int nextStep = branchBase + 121;
        branchIndex = nextStep % 128;
        if (nextStep % 2 != 0) {
            Object obj = null;
            obj.hashCode();
            throw null;
        }
        return rootLayout;
    }

    private FragmentSelectLeavesBinding(ConstraintLayout rootView, ConstraintLayout clRoot, RecyclerView recyclerviewNumberOfLeaves) {
        this.rootView = rootView;
        this.clRoot = clRoot;
        this.recyclerviewNumberOfLeaves = recyclerviewNumberOfLeaves;
    }

    public final ConstraintLayout getRootLayout() {
        int base = branchBase;
        int step = base + 107;
        branchIndex = step % 128;
        ConstraintLayout constraintLayout = this.rootView;
        int nextStep = base + 121;
        branchIndex = nextStep % 128;
        if (nextStep % 2 != 0) {
            Object obj = null;
            obj.hashCode();
            throw null;
        }
        return constraintLayout;
    }

    /**
     * Inflates with no parent and without attaching, so the caller must add the returned root view
     * to a hierarchy itself.
     */
    public static FragmentSelectLeavesBinding inflate(LayoutInflater layoutInflater) {
        int step = branchBase + 19;
        branchIndex = step % 128;
        return inflate(layoutInflater, null, false);
    }

    public static FragmentSelectLeavesBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // Always passes false so LayoutInflater only uses viewGroup for layout parameters;
        // attaching happens explicitly below, and viewGroup must be non-null when attachToParent
        // is true.
        View view = layoutInflater.inflate(R.layout.fragment_select_leaves, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(view);
            int step = branchBase + 67;
            branchIndex = step % 128;
        }
        FragmentSelectLeavesBinding binding = bind(view);
        int step = branchBase + 95;
        branchIndex = step % 128;
        return binding;
    }

    /**
     * The view must be the layout root and a ConstraintLayout, or the cast below throws
     * ClassCastException.
     */
    public static FragmentSelectLeavesBinding bind(View view) {
        int step = branchIndex + 121;
        branchBase = step % 128;
        ConstraintLayout constraintLayout = (ConstraintLayout) view;
        // findChildViewById searches the root's descendants for the id and returns null when none
        // matches, which selects the failure path below.
        RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, R.id.recyclerview_number_of_leaves);
        if (recyclerView != null) {
            FragmentSelectLeavesBinding fragmentSelectLeavesBinding = new FragmentSelectLeavesBinding(constraintLayout, constraintLayout, recyclerView);
            int nextStep = branchIndex + 9;
            branchBase = nextStep % 128;
            if (nextStep % 2 == 0) {
                throw null;
            }
            return fragmentSelectLeavesBinding;
        }
        // Resource name of the missing id, appended to the exception message.
        String resourceName = view.getResources().getResourceName(R.id.recyclerview_number_of_leaves);
        // offset, seed and length are derived from platform call results and passed to
        // decodeString, which writes its string into result[0].
        int offset = ViewConfiguration.getFadingEdgeLength() >> 16;
        float maxVolume = AudioTrack.getMaxVolume();
        char seed = (char) (53153 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1));
        int length = 31 - View.combineMeasuredStates(0, 0);
        Object[] result = new Object[1];
        decodeString(offset, seed, length, result);
        // The decoded prefix is interned, joined with the resource name, and thrown instead of
        // returning a partial binding.
        throw new NullPointerException(((String) result[0]).intern().concat(resourceName));
    }

    // Builds a string from encodedChars, passing each char through transform methods resolved at runtime.
    private static void decodeString(int offset, char seed, int length, Object[] out) {
        // Every failure inside is funneled to rethrow, so checked throwables leave this method
        // undeclared.
        try {
            // A shared mutable index. Each loop only advances through the third resolved method,
            // which receives the holder, so the loops end only if that call changes holder.value.
            IntHolder holder = new IntHolder();
            long[] values = new long[length];
            holder.value = 0;
            while (holder.value < length) {
                int index = holder.value;
                // Reads encodedChars at offset plus index; an offset plus length beyond the array
                // throws ArrayIndexOutOfBoundsException.
                char encoded = encodedChars[offset + index];
                Throwable error;
                failed: {
                    long mapped;
                    try {
                        Object[] args = {(int) encoded};
                        // Returns a previously resolved Method for the id, or null; on null the
                        // method is resolved from computed arguments, a name from decodeName and
                        // the listed parameter types.
                        Object method = MethodLookup.cached(-723015336);
                        if (method == null) {
                            int id = (android.os.Process.myPid() >> 22) + 112;
                            int size = 5 - TextUtils.indexOf("", '0', 0);
                            char flag = (char) (android.os.Process.myTid() >> 22);
                            byte first = (byte) 0;
                            byte second = (byte) (first + 2);
                            method = MethodLookup.resolve(id, size, flag, 1787546822, false, decodeName(first, second, (byte) (second - 2)),
                                    new Class[]{int.class});
                        }
                        // Invoked with a null receiver, so the helper is static; its boxed Long
                        // result is unboxed here.
                        mapped = (Long) ((Method) method).invoke(null, args);
                    } catch (Throwable t) {
                        error = t;
                        // Jumps to the shared unwrapping code after the labeled block instead of
                        // storing a value.
                        break failed;
                    }
                    long position = index;
                    long key = decodeKey;
                    long transformed;
                    try {
                        // Arguments in order are the first transform's result, the character
                        // position, decodeKey and the seed.
                        Object[] args = new Object[4];
                        args[3] = (int) seed;
                        args[2] = key;
                        args[1] = position;
                        args[0] = mapped;
                        Object method = MethodLookup.cached(-1106379734);
                        if (method == null) {
                            int id = -16776681 - Color.rgb(0, 0, 0);
                            int size = 3 - View.MeasureSpec.getSize(0);
                            char flag = (char) (ViewConfiguration.getMaximumFlingVelocity() >> 16);
                            byte first = (byte) 0;
                            byte second = (byte) (first + 1);
                            method = MethodLookup.resolve(id, size, flag, 6396340, false, decodeName(first, second, (byte) (second - 1)),
                                    new Class[]{long.class, long.class, long.class, int.class});
                        }
                        transformed = (Long) ((Method) method).invoke(null, args);
                    } catch (Throwable t) {
                        error = t;
                        break failed;
                    }
                    values[index] = transformed;
                    try {
                        Object[] args = {holder, holder};
                        Object method = MethodLookup.cached(-1087935850);
                        if (method == null) {
                            float minVolume = AudioTrack.getMinVolume();
                            int id = 414 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1);
                            int size = 10 - (ViewConfiguration.getMaximumFlingVelocity() >> 16);
                            char flag = (char) (-1 - TextUtils.lastIndexOf("", '0'));
                            byte first = (byte) 0;
                            byte second = (byte) first;
                            method = MethodLookup.resolve(id, size, flag, 21696264, false, decodeName(first, second, (byte) second),
                                    new Class[]{Object.class, Object.class});
                        }
                        ((Method) method).invoke(null, args);
                        // Skips the unwrapping code, which only runs when one of the three calls
                        // failed.
                        continue;
                    } catch (Throwable t) {
                        error = t;
                    }
                }
                // Reflective calls wrap the helper's exception in an InvocationTargetException;
                // throwing the cause lets callers see the helper's own exception.
                Throwable cause = error.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw error;
            }
            // Second pass narrows each transformed long to a char; for example 65601 (0x10041)
            // keeps only its low 16 bits, 0x0041.
            char[] chars = new char[length];
            holder.value = 0;
            int step = decodeBase + 9;
            decodeIndex = step % 128;
            while (holder.value < length) {
                int loopStep = decodeIndex + 89;
                decodeBase = loopStep % 128;
                if (loopStep % 2 == 0) {
                    chars[holder.value] = (char) (int) values[holder.value];
                    try {
                        Object[] args = {holder, holder};
                        Object method = MethodLookup.cached(-1087935850);
                        if (method == null) {
                            int id = (ViewConfiguration.getTouchSlop() >> 8) + 414;
                            int size = (android.os.Process.myPid() >> 22) + 10;
                            char flag = (char) View.MeasureSpec.getSize(0);
                            byte first = (byte) 0;
                            byte second = (byte) first;
                            method = MethodLookup.resolve(id, size, flag, 21696264, false, decodeName(first, second, (byte) second),
                                    new Class[]{Object.class, Object.class});
                        }
                        ((Method) method).invoke(null, args);
                    } catch (Throwable t) {
                        // Same unwrapping as the first loop, so a reflective failure surfaces as
                        // the helper's own exception.
                        Throwable cause = t.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw t;
                    }
                    Object obj = null;
                    obj.hashCode();
                    throw null;
                }
                chars[holder.value] = (char) (int) values[holder.value];
                try {
                    Object[] args = {holder, holder};
                    Object method = MethodLookup.cached(-1087935850);
                    if (method == null) {
                        int id = 413 - ImageFormat.getBitsPerPixel(0);
                        int size = 9 - TextUtils.indexOf("", '0', 0);
                        long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                        char flag = (char) ((packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1) + 1);
                        byte first = (byte) 0;
                        byte second = (byte) first;
                        method = MethodLookup.resolve(id, size, flag, 21696264, false, decodeName(first, second, (byte) second),
                                new Class[]{Object.class, Object.class});
                    }
                    ((Method) method).invoke(null, args);
                } catch (Throwable t) {
                    Throwable cause = t.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw t;
                }
            }
            String decoded = new String(chars);
            int lastStep = decodeIndex + 1;
            decodeBase = lastStep % 128;
            // The caller reads the result from out[0], because the method returns nothing.
            out[0] = decoded;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    // Builds a method name from nameBytes.
    private static String decodeName(int start, byte base, int count) {
        // Produces 1 - 2*count bytes; with count 0 the loop writes one byte and returns before
        // reading the table.
        byte[] table = nameBytes;
        int length = 1 - count * 2;
        // The position is incremented before each read, so the first table entry used is at 4 -
        // 2*start.
        int position = 3 - start * 2;
        int current = 109 - base * 2;
        byte[] result = new byte[length];
        int written;
        if (table == null) {
            written = 0;
            current += -length;
        } else {
            written = 0;
        }
        while (true) {
            position++;
            // Each byte written is the current value, which then falls by the next table entry.
            result[written] = (byte) current;
            if (++written == length) {
                // The two-argument byte constructor sets each char's high byte to 0, so each byte
                // maps to one char in the range 0 to 255.
                return new String(result, 0);
            }
            current += -table[position];
        }
    }

    // Throws a checked throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the original throwable is thrown unchanged. The
        // RuntimeException return type lets callers write throw rethrow(t) to end a path for the
        // compiler.
        throw (T) thrown;
    }
}
