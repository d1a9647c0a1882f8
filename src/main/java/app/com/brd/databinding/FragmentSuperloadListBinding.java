/*
 * Binds the fragment_superload_list layout: the inflate overloads inflate it, add it to a parent
 * when asked, and pass the result to bind. bind looks up the RecyclerView child by
 * R.id.recyclerView and wraps it with the root RelativeLayout. If that child is absent, bind
 * builds an error message through decode and throws. decode and buildName produce strings from
 * static tables and call methods found through MethodLookup by reflection. Every public method
 * writes callCounter or callToggle, and decode writes decodeCounter and decodeToggle, so these
 * statics are shared by all instances and calls.
 */
package app.com.brd.databinding;

import android.graphics.Color;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.com.brd.R;

import java.lang.reflect.Method;

import app.reflect.IntHolder2;
import reflect.MethodLookup;

/**
 * Holds the root layout and its single RecyclerView child; instances come only from bind, since
 * the constructor is private.
 */
public final class FragmentSuperloadListBinding implements ViewBinding {
    /**
     * Byte source that buildName reads as running-sum deltas, starting at an index computed from
     * its first argument.
     */
    private static final byte[] nameBytes = {};
    private static final int nameKey;
    /**
     * The four counters are only ever set to a non-negative sum modulo 128, so they stay within
     * 0..127.
     */
    private static int decodeCounter;
    private static int decodeToggle;
    private static int callCounter;
    private static int callToggle;
    /**
     * Characters that decode maps one by one and then slices with the offset and length from its
     * keys array.
     */
    private static char[] encodedChars;
    /**
     * Root of the inflated layout, returned by getRoot and getRootLayout.
     */
    private final RelativeLayout rootView;
    /**
     * Exposed so callers can attach an adapter or layout manager straight to the list.
     */
    public final RecyclerView recyclerView;

    static {
        nameKey = 198;
        decodeCounter = 0;
        decodeToggle = 1;
        callCounter = 0;
        callToggle = 1;
        encodedChars = new char[]{};
    }

    /**
     * Meets the ViewBinding contract by returning the same RelativeLayout that getRootLayout
     * returns.
     */
    @Override
    public final View getRoot() {
        int step = callCounter + 9;
        callToggle = step % 128;
        int parity = step % 2;
        RelativeLayout root = getRootLayout();
        if (parity == 0) {
            int i3 = 90 / 0;
        }
        return root;
    }

    private FragmentSuperloadListBinding(RelativeLayout relativeLayout, RecyclerView recyclerView) {
        this.rootView = relativeLayout;
        this.recyclerView = recyclerView;
    }

    /**
     * Returns the RelativeLayout that bind cast from the inflated root view.
     */
    public final RelativeLayout getRootLayout() {
        int step = callToggle + 55;
        int counter = callCounter = step % 128;
        RelativeLayout rootView = this.rootView;
        int nextStep = counter + 111;
        callToggle = nextStep % 128;
        if (nextStep % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return rootView;
    }

    /**
     * Delegates to the three-argument overload with no parent view group.
     */
    public static FragmentSuperloadListBinding inflate(LayoutInflater inflater) {
        int step = callCounter + 79;
        callToggle = step % 128;
        return inflate(inflater, null, step % 2 == 0);
    }

    /**
     * Inflates the layout using the group's layout parameters, adds the view to the group when
     * attachToParent is set, and then wraps it through bind.
     */
    public static FragmentSuperloadListBinding inflate(LayoutInflater inflater, ViewGroup group, boolean attachToParent) {
        int step = callCounter + 59;
        callToggle = step % 128;
        View view;
        if (step % 2 == 0) {
            view = inflater.inflate(R.layout.fragment_superload_list, group, true);
            if (attachToParent) {
                group.addView(view);
            }
        } else {
            // Passing false keeps the inflater from attaching the view, so addView below is the
            // only place the view joins the group.
            view = inflater.inflate(R.layout.fragment_superload_list, group, false);
            if (attachToParent) {
                group.addView(view);
            }
        }
        FragmentSuperloadListBinding binding = bind(view);
        int nextStep = callToggle + 3;
        callCounter = nextStep % 128;
        if (nextStep % 2 != 0) {
            int i3 = 71 / 0;
        }
        return binding;
    }

    /**
     * Builds a binding from an already inflated view, which must be a RelativeLayout that contains
     * a RecyclerView with id recyclerView.
     */
    public static FragmentSuperloadListBinding bind(View view) {
        int step = callToggle + 115;
        callCounter = step % 128;
        if (step % 2 != 0) {
            RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, R.id.recyclerView);
            ((Object) null).hashCode();
            throw null;
        }
        // findChildViewById searches the children of view for the id and returns null when no
        // match exists, which leads to the exception below.
        RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, R.id.recyclerView);
        if (recyclerView != null) {
            // The cast assumes the layout's root element is a RelativeLayout, and it throws
            // ClassCastException if it is not.
            RelativeLayout layout = (RelativeLayout) view;
            FragmentSuperloadListBinding binding = new FragmentSuperloadListBinding(layout, recyclerView);
            int nextStep = callToggle + 65;
            callCounter = nextStep % 128;
            if (nextStep % 2 != 0) {
                int i3 = 9 / 0;
            }
            return binding;
        }
        // getResourceName returns the full package:type/entry form of the id, so the message names
        // exactly which view is missing.
        String resourceName = view.getResources().getResourceName(R.id.recyclerView);
        int[] keys = {};
        Object[] out = new Object[1];
        // decode writes its result into out[0], and that result becomes the prefix of the
        // exception message.
        decode(keys, null, true, out);
        String message = ((String) out[0]).intern().concat(resourceName);
        throw new NullPointerException(message);
    }

    // Decodes a string from encodedChars using the given keys and optional mask; the result goes to out[0].
    private static void decode(int[] keys, byte[] mask, boolean reverse, Object[] out) {
        try {
            IntHolder2 cursor = new IntHolder2();
            // keys holds, in order, the slice offset, the slice length, the per-character shift
            // and the rotation amount, so it must have at least four entries.
            int offset = keys[0];
            int length = keys[1];
            int shift = keys[2];
            int rotation = keys[3];
            char[] chars = encodedChars;
            Throwable failure;
            decoding: {
                // First stage: each encoded character goes through a one-argument static method,
                // and the result is stored at the same position in mapped.
                if (chars != null) {
                    int count = chars.length;
                    char[] mapped = new char[count];
                    int pos = 0;
                    while (pos < count) {
                        char source = chars[pos];
                        char charValue;
                        try {
                            Object[] args = {(int) source};
                            // The lookup id selects a cached Method, and only on a miss is resolve
                            // called with arguments built from platform calls on constant inputs
                            // and a name from buildName.
                            Object method = MethodLookup.cached(848394456);
                            if (method == null) {
                                long elapsedRealtime = SystemClock.elapsedRealtime();
                                int first = (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) + 77;
                                int second = 6 - Color.alpha(0);
                                char key = (char) (10756 - View.MeasureSpec.getMode(0));
                                byte zero = (byte) 0;
                                byte zeroCopy = (byte) zero;
                                method = MethodLookup.resolve(first, second, key, -1929568954, false,
                                        buildName(zero, zeroCopy, (byte) (zeroCopy + 2)), new Class[]{int.class});
                            }
                            // invoke is called with a null receiver, so the resolved method must
                            // be static; its boxed int argument comes back as a Character.
                            charValue = (Character) ((Method) method).invoke(null, args);
                        } catch (Throwable thrown) {
                            // Any failure leaves the labeled block and goes to the unwrapping code
                            // after it, skipping all later stages.
                            failure = thrown;
                            break decoding;
                        }
                        mapped[pos] = charValue;
                        pos++;
                        int step = decodeToggle + 45;
                        decodeCounter = step % 128;
                    }
                    chars = mapped;
                }
                char[] result = new char[length];
                // Takes length characters starting at offset; arraycopy throws if offset plus
                // length runs past the array.
                System.arraycopy(chars, offset, result, 0, length);
                // Optional second stage: each character is combined with the previous output
                // character, so every output depends on the one before it.
                if (mask != null) {
                    char[] masked = new char[length];
                    cursor.index = 0;
                    int step = decodeCounter + 47;
                    decodeToggle = step % 128;
                    char previous = '\0';
                    while (true) {
                        if (cursor.index >= length) {
                            result = masked;
                            break;
                        }
                        // A mask entry of 1 selects one two-argument method, and any other value
                        // selects a different one.
                        if (mask[cursor.index] == 1) {
                            int branch = decodeToggle + 97;
                            decodeCounter = branch % 128;
                            if (branch % 2 != 0) {
                                int index = cursor.index;
                                char current = result[cursor.index];
                                char charValue;
                                try {
                                    Object[] args = new Object[2];
                                    args[1] = (int) previous;
                                    args[0] = (int) current;
                                    Object method = MethodLookup.cached(-712647920);
                                    if (method == null) {
                                        int first = 484 - TextUtils.getCapsMode("", 0, 0);
                                        int second = 6 - View.MeasureSpec.getSize(0);
                                        char key = (char) (33512 - (ViewConfiguration.getTouchSlop() >> 8));
                                        byte zero = (byte) 0;
                                        byte zeroCopy = (byte) zero;
                                        method = MethodLookup.resolve(first, second, key, 1810480782, false,
                                                buildName(zero, zeroCopy, (byte) zeroCopy), new Class[]{int.class, int.class});
                                    }
                                    charValue = (Character) ((Method) method).invoke(null, args);
                                } catch (Throwable thrown) {
                                    failure = thrown;
                                    break decoding;
                                }
                                masked[index] = charValue;
                                throw null;
                            }
                            int index = cursor.index;
                            char current = result[cursor.index];
                            char charValue;
                            try {
                                Object[] args = new Object[2];
                                args[1] = (int) previous;
                                args[0] = (int) current;
                                Object method = MethodLookup.cached(-712647920);
                                if (method == null) {
                                    int first = View.combineMeasuredStates(0, 0) + 484;
                                    int second = TextUtils.indexOf("", '0', 0) + 7;
                                    char key = (char) (TextUtils.getCapsMode("", 0, 0) + 33512);
                                    byte zero = (byte) 0;
                                    byte zeroCopy = (byte) zero;
                                    method = MethodLookup.resolve(first, second, key, 1810480782, false,
                                            buildName(zero, zeroCopy, (byte) zeroCopy), new Class[]{int.class, int.class});
                                }
                                charValue = (Character) ((Method) method).invoke(null, args);
                            } catch (Throwable thrown) {
                                failure = thrown;
                                break decoding;
                            }
                            masked[index] = charValue;
                        } else {
                            int index = cursor.index;
                            char current = result[cursor.index];
                            char charValue;
                            try {
                                Object[] args = new Object[2];
                                args[1] = (int) previous;
                                args[0] = (int) current;
                                Object method = MethodLookup.cached(2099920266);
                                if (method == null) {
                                    long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                                    method = MethodLookup.resolve((packedPositionForChild < 0L ? -1
                                            : packedPositionForChild == 0L ? 0 : 1) + 73,
                                            6 - (ViewConfiguration.getKeyRepeatDelay() >> 16),
                                            (char) (18000 - TextUtils.lastIndexOf("", '0', 0, 0)), -1018800108, false,
                                            "", new Class[]{int.class, int.class});
                                }
                                charValue = (Character) ((Method) method).invoke(null, args);
                            } catch (Throwable thrown) {
                                Throwable cause = thrown.getCause();
                                if (cause != null) {
                                    throw cause;
                                }
                                throw thrown;
                            }
                            masked[index] = charValue;
                        }
                        // Carries this output forward as the previous value for the next
                        // position's call.
                        previous = masked[cursor.index];
                        try {
                            // The cursor is passed twice to the resolved method, and the loop
                            // depends on this call to advance cursor.index, since nothing else in
                            // the loop changes it.
                            Object[] args = {cursor, cursor};
                            Object method = MethodLookup.cached(541561906);
                            if (method == null) {
                                int first = Gravity.getAbsoluteGravity(0, 0) + 460;
                                int second = KeyEvent.normalizeMetaState(0) + 6;
                                char key = (char) ((ViewConfiguration.getJumpTapTimeout() >> 16) + 54379);
                                byte zero = (byte) 0;
                                byte zeroCopy = (byte) zero;
                                method = MethodLookup.resolve(first, second, key, -1641287252, false,
                                        buildName(zero, zeroCopy, (byte) (zeroCopy + 1)), new Class[]{Object.class, Object.class});
                            }
                            ((Method) method).invoke(null, args);
                        } catch (Throwable thrown) {
                            failure = thrown;
                            break decoding;
                        }
                    }
                }
                // Rotates left by rotation places, for example with length 5 and rotation 2, abcde
                // becomes cdeab; rotation must not exceed length.
                if (rotation > 0) {
                    char[] copy = new char[length];
                    System.arraycopy(result, 0, copy, 0, length);
                    int split = length - rotation;
                    System.arraycopy(copy, 0, result, split, rotation);
                    System.arraycopy(copy, rotation, result, 0, split);
                }
                // Reverses the slice in place order, so abc becomes cba.
                if (reverse) {
                    char[] reversed = new char[length];
                    cursor.index = 0;
                    while (cursor.index < length) {
                        reversed[cursor.index] = result[length - cursor.index - 1];
                        cursor.index++;
                    }
                    result = reversed;
                }
                // Subtracts keys[2] from each character, for example d (100) minus 3 gives a (97).
                if (shift > 0) {
                    int step = decodeCounter + 29;
                    decodeToggle = step % 128;
                    cursor.index = 0;
                    int nextStep = decodeCounter + 103;
                    decodeToggle = nextStep % 128;
                    while (cursor.index < length) {
                        result[cursor.index] = (char) (result[cursor.index] - keys[2]);
                        cursor.index++;
                    }
                }
                out[0] = new String(result);
                return;
            }
            // Method.invoke wraps exceptions thrown by the target in an InvocationTargetException,
            // so its cause, when present, is the real error and is thrown instead.
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable undeclared) {
            // Lets checked throwables leave decode even though it declares none.
            throw rethrow(undeclared);
        }
    }

    // Builds a name from nameBytes as a running sum of byte deltas.
    private static String buildName(short indexSeed, int lengthSeed, short valueSeed) {
        // The starting byte value comes from valueSeed, and indexSeed chooses where in nameBytes
        // the deltas start.
        int value = valueSeed * 2 + 102;
        byte[] source = nameBytes;
        int index = indexSeed * 3 + 4;
        // last is the final output position, so the result has lengthSeed times 4 plus 1 bytes;
        // with lengthSeed 0, as in every call here, the loop writes one byte and returns before
        // reading source.
        int last = lengthSeed * 4;
        byte[] bytes = new byte[last + 1];
        int pos;
        // Without a source array, the start value becomes last plus the start index.
        if (source == null) {
            int start = index;
            pos = 0;
            index++;
            value = last + start;
        } else {
            pos = 0;
        }
        while (true) {
            bytes[pos] = (byte) value;
            if (pos == last) {
                // The hibyte constructor with hibyte 0 maps each byte b to the char b & 0xff, so
                // bytes turn into chars 0 through 255.
                return new String(bytes, 0);
            }
            // Each later byte adds the next delta to the running value, for example start 10 with
            // deltas 3 and -1 gives 10, 13, 12.
            byte delta = source[index];
            pos++;
            index++;
            value += delta;
        }
    }

    // Throws a checked throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so any throwable passes through unchanged; the
        // RuntimeException return type lets callers write throw rethrow(x) to satisfy flow
        // analysis.
        throw (T) thrown;
    }
}
