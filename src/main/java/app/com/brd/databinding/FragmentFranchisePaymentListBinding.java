/*
 * Binds the fragment_franchise_payment_list layout: the inflate overloads inflate it, bind finds
 * the RecyclerView child with id R.id.rvFranchise and wraps it with the root ConstraintLayout, and
 * getRoot returns that root through getRootLayout. Every public method also moves the shared
 * static counters stateSeed and stateCounter on, modulo 128, and the parity of a sum built from
 * them picks between two branches, so the branch taken depends on earlier calls. When the child is
 * absent, bind builds a message with decodeString, appends the resource name and throws
 * NullPointerException. decodeString and decodeName turn arrays into text using a key and helpers
 * found through MethodLookup and called reflectively; rethrow passes any failure on unchecked.
 */
package app.com.brd.databinding;

import android.graphics.Color;
import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.com.brd.R;

import java.lang.reflect.Method;

import app.reflect.IntPair;
import reflect.MethodLookup;

public final class FragmentFranchisePaymentListBinding implements ViewBinding {
    /**
     * Supplies the signed deltas that decodeName adds to its running value, one per output byte
     * after the first.
     */
    private static final byte[] decodeTable = {};
    private static final int keyOffset;
    /**
     * Assigned only in the static block, so it stays 0 and fixes the parity checks in decodeString
     * to the same branch on each pass.
     */
    private static int sequenceIndex;
    private static int sequenceNext;
    /**
     * Shared with stateSeed by every public method; each call replaces one of them with a sum
     * modulo 128, so both stay in 0..127.
     */
    private static int stateCounter;
    private static int stateSeed;
    /**
     * Each char is mapped through a reflectively called helper before use, so decodeString indexes
     * the mapped copy and never this array itself.
     */
    private static char[] charTable = {};
    /**
     * Passed to a resolved helper whose Integer result becomes the key subtracted from each output
     * char.
     */
    private static int keySalt = 2083946358;
    /**
     * Read only when useCharSource is false, where it picks the chars array over the codes array.
     */
    private static boolean reversed = true;
    /**
     * True, so decodeString takes the byte-array path unless this flag changes.
     */
    private static boolean useCharSource = true;

    /**
     * Found in bind by its id; bind throws rather than build an instance without it, so it is
     * never null.
     */
    public final RecyclerView rvFranchise;

    /**
     * Cast from the view handed to bind, so that view must be a ConstraintLayout or bind fails
     * with ClassCastException.
     */
    private final ConstraintLayout rootView;

    static {
        // Starting values for the counters; getRoot, inflate and bind trace from here.
        keyOffset = 207;
        sequenceIndex = 0;
        sequenceNext = 1;
        stateCounter = 0;
        stateSeed = 1;
    }

    /**
     * Private, so instances come only from bind, which checks the RecyclerView before calling
     * this.
     */
    private FragmentFranchisePaymentListBinding(ConstraintLayout rootView, RecyclerView rvFranchise) {
        this.rootView = rootView;
        this.rvFranchise = rvFranchise;
    }

    @Override // androidx.viewbinding.ViewBinding
    public final View getRoot() {
        // From the start values, stateSeed 1 gives 60 here; getRootLayout then sets stateCounter
        // to 94 and stateSeed to 77, and the sum below makes stateSeed 94 + 29 = 123.
        int next = stateSeed + 59;
        stateCounter = next % 128;
        ConstraintLayout constraintLayout = getRootLayout();
        int after = stateCounter + 29;
        stateSeed = after % 128;
        return constraintLayout;
    }

    public final ConstraintLayout getRootLayout() {
        // The result depends on stateSeed as getRoot or any earlier call left it, so getRoot's
        // trace runs through here.
        int next = stateSeed + 93;
        int counter = stateCounter = next % 128;
        ConstraintLayout constraintLayout = this.rootView;
        int after = counter + 111;
        stateSeed = after % 128;
        if (after % 2 == 0) {
            Object obj = null;
            obj.hashCode();
            throw null;
        }
        return constraintLayout;
    }

    public static FragmentFranchisePaymentListBinding inflate(LayoutInflater layoutInflater) {
        // With stateSeed at 1 the sum is 84, even, so the detached form inflate(layoutInflater,
        // null, false) is chosen.
        int next = stateSeed + 83;
        stateCounter = next % 128;
        FragmentFranchisePaymentListBinding inflate = next % 2 != 0 ? inflate(layoutInflater, null, true)
                : inflate(layoutInflater, null, false);
        // Reads stateSeed after the nested inflate has changed it, not the value used above.
        int after = stateSeed + 95;
        stateCounter = after % 128;
        if (after % 2 != 0) {
            int unused = 79 / 0;
        }
        return inflate;
    }

    public static FragmentFranchisePaymentListBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        View inflate;
        // The parity of this sum decides whether the inflater attaches the view itself or the code
        // adds it afterwards.
        int next = stateCounter + 21;
        stateSeed = next % 128;
        if (next % 2 == 0) {
            inflate = layoutInflater.inflate(R.layout.fragment_franchise_payment_list, viewGroup, true);
            if (!!attachToParent) {
                viewGroup.addView(inflate);
            }
        } else {
            // Inflates detached, using viewGroup only for layout parameters; addView then attaches
            // it only when attachToParent is true, which requires a non-null viewGroup.
            inflate = layoutInflater.inflate(R.layout.fragment_franchise_payment_list, viewGroup, false);
            if (attachToParent) {
                viewGroup.addView(inflate);
            }
        }
        // The returned view must hold a child with R.id.rvFranchise, or bind throws below.
        FragmentFranchisePaymentListBinding bind = bind(inflate);
        int after = stateCounter + 113;
        stateSeed = after % 128;
        if (after % 2 == 0) {
            throw null;
        }
        return bind;
    }

    public static FragmentFranchisePaymentListBinding bind(View view) {
        int next = stateCounter + 41;
        stateSeed = next % 128;
        // Found through ViewBindings.findChildViewById, which searches the children of view for
        // this id.
        int id = R.id.rvFranchise;
        RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, id);
        if (recyclerView != null) {
            FragmentFranchisePaymentListBinding binding = new FragmentFranchisePaymentListBinding((ConstraintLayout) view, recyclerView);
            int after = stateSeed + 67;
            stateCounter = after % 128;
            return binding;
        }
        // Reached only when no child has the id; the resource name is appended to the message so
        // it names the missing view.
        String resourceName = view.getResources().getResourceName(id);
        byte[] bytes = {};
        // The shift gives 0 for any velocity below 65536, leaving an offset of 127, which
        // decodeString adds to each byte before indexing the char table.
        int offset = (ViewConfiguration.getMinimumFlingVelocity() >> 16) + 127;
        Object[] out = new Object[1];
        decodeString(bytes, null, offset, null, out);
        // decodeString always leaves a String in out[0] before returning normally, so this cast
        // holds; otherwise it throws and this line is not reached.
        String message = ((String) out[0]).intern().concat(resourceName);
        throw new NullPointerException(message);
    }

    // Decodes an obfuscated string into out[0], resolving helper methods reflectively.
    private static void decodeString(byte[] bytes, int[] codes, int offset, char[] chars, Object[] out) {
        // Any Throwable, checked or not, is caught by the outer handler and passed to rethrow, so
        // callers need no throws clause.
        try {
            IntPair pair = new IntPair();
            // Each char is remapped by calling the cached or resolved helper with the char as an
            // int; the Character it returns replaces it in a fresh array.
            char[] table = charTable;
            if (table != null) {
                int length = table.length;
                char[] mapped = new char[length];
                for (int j = 0; j < length; j++) {
                    char c = table[j];
                    char charValue;
                    try {
                        Object[] args = {(int) c};
                        Object method = MethodLookup.getCached(884647761);
                        if (method == null) {
                            method = MethodLookup.resolve(48 - Color.blue(0),
                                    (ViewConfiguration.getScrollBarSize() >> 8) + 6,
                                    (char) (-1 - TextUtils.lastIndexOf("", '0', 0)), -1965636913, false, "",
                                    new Class[]{int.class});
                        }
                        charValue = (Character) ((Method) method).invoke(null, args);
                    } catch (Throwable t) {
                        // Method.invoke wraps a helper's exception in InvocationTargetException,
                        // so the cause is thrown when present, otherwise the original throwable.
                        Throwable cause = t.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw t;
                    }
                    mapped[j] = charValue;
                }
                table = mapped;
            }
            // A failure while getting the key breaks out of the labelled block to the shared
            // cause-unwrapping code below.
            int salt = keySalt;
            Throwable failure;
            decode: {
                int key;
                try {
                    Object[] args = {salt};
                    Object method = MethodLookup.getCached(-527748713);
                    if (method == null) {
                        int first = 535 - View.combineMeasuredStates(0, 0);
                        int second = 3 - (android.os.Process.getThreadPriority(0) + 20 >> 6);
                        char third = (char) (ViewConfiguration.getKeyRepeatTimeout() >> 16);
                        byte zero = (byte) 0;
                        byte zeroCopy = (byte) zero;
                        method = MethodLookup.resolve(first, second, third, 1592218633, false,
                                decodeName(zero, zeroCopy, (byte) zeroCopy), new Class[]{int.class});
                    }
                    key = (Integer) ((Method) method).invoke(null, args);
                } catch (Throwable t) {
                    failure = t;
                    break decode;
                }
                // Exactly one source array is read: bytes when useCharSource is true, otherwise
                // chars when reversed is true, else codes; the unused ones may be null.
                if (!useCharSource) {
                    if (reversed) {
                        pair.length = chars.length;
                        char[] result = new char[pair.length];
                        pair.index = 0;
                        while (pair.index < pair.length) {
                            // sequenceIndex is 0, so the sum is 85, odd, and the else branch below
                            // runs.
                            int next = sequenceIndex + 85;
                            sequenceNext = next % 128;
                            if (next % 2 == 0) {
                                result[pair.index] = (char) (table[chars[pair.length
                                        - pair.index] - offset] * key);
                                try {
                                    Object[] args = {pair, pair};
                                    Object method = MethodLookup.getCached(-986271398);
                                    if (method == null) {
                                        int first = 295 - TextUtils.lastIndexOf("", '0');
                                        int second = (ViewConfiguration.getScrollBarSize() >> 8) + 6;
                                        char third = (char) Gravity.getAbsoluteGravity(0, 0);
                                        byte zero = (byte) 0;
                                        byte zeroCopy = (byte) zero;
                                        method = MethodLookup.resolve(first, second, third, 2069550276, false,
                                                decodeName(zero, zeroCopy, (byte) (zeroCopy + 1)), new Class[]{Object.class, Object.class});
                                    }
                                    ((Method) method).invoke(null, args);
                                } catch (Throwable t) {
                                    failure = t;
                                    break decode;
                                }
                            } else {
                                // Reads chars from the end backwards; with length 3, index 0 reads
                                // chars[2], then offset is subtracted to give the table index.
                                result[pair.index] = (char) (table[chars[pair.length - 1
                                        - pair.index] - offset] - key);
                                try {
                                    Object[] args = {pair, pair};
                                    Object method = MethodLookup.getCached(-986271398);
                                    if (method == null) {
                                        int first = 296 - View.combineMeasuredStates(0, 0);
                                        int second = 6 - TextUtils.getTrimmedLength("");
                                        char third = (char) (ViewConfiguration.getDoubleTapTimeout() >> 16);
                                        byte zero = (byte) 0;
                                        byte zeroCopy = (byte) zero;
                                        method = MethodLookup.resolve(first, second, third, 2069550276, false,
                                                decodeName(zero, zeroCopy, (byte) (zeroCopy + 1)), new Class[]{Object.class, Object.class});
                                    }
                                    ((Method) method).invoke(null, args);
                                } catch (Throwable t) {
                                    failure = t;
                                    break decode;
                                }
                            }
                        }
                        out[0] = new String(result);
                        return;
                    }
                    // The only loop that advances pair.index directly; the others rely on the
                    // invoked helper.
                    pair.length = codes.length;
                    char[] result = new char[pair.length];
                    pair.index = 0;
                    while (pair.index < pair.length) {
                        // For length 4, index 1 reads codes[2]; a code equal to offset maps to
                        // table[0].
                        result[pair.index] = (char) (table[codes[pair.length - 1
                                - pair.index] - offset] - key);
                        pair.index++;
                    }
                    out[0] = new String(result);
                    return;
                }
                // The default path; output length equals the byte count and chars are produced
                // from the last byte back to the first.
                pair.length = bytes.length;
                char[] result = new char[pair.length];
                pair.index = 0;
                while (true) {
                    if (pair.index >= pair.length) {
                        String decoded = new String(result);
                        // sequenceIndex is 0, so the sum is 83, odd, and the decoded string is
                        // stored in out[0].
                        int next = sequenceIndex + 83;
                        sequenceNext = next % 128;
                        if (next % 2 == 0) {
                            throw null;
                        }
                        out[0] = decoded;
                        return;
                    }
                    // With sequenceIndex 0 the sum is 37, odd, so the else branch with a non-zero
                    // divisor runs.
                    int next = sequenceIndex + 37;
                    sequenceNext = next % 128;
                    if (next % 2 == 0) {
                        result[pair.index] = (char) (table[bytes[pair.length % 0
                                - pair.index] % offset] - key);
                        try {
                            Object[] args = {pair, pair};
                            Object method = MethodLookup.getCached(-986271398);
                            if (method == null) {
                                int first = (ViewConfiguration.getWindowTouchSlop() >> 8) + 296;
                                int second = TextUtils.lastIndexOf("", '0', 0, 0) + 7;
                                long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                                char third = (char) ((currentThreadTimeMillis < -1L ? -1
                                        : currentThreadTimeMillis == -1L ? 0 : 1) - 1);
                                byte zero = (byte) 0;
                                byte zeroCopy = (byte) zero;
                                method = MethodLookup.resolve(first, second, third, 2069550276, false, decodeName(zero, zeroCopy, (byte) (zeroCopy + 1)),
                                        new Class[]{Object.class, Object.class});
                            }
                            ((Method) method).invoke(null, args);
                        } catch (Throwable t) {
                            failure = t;
                            break;
                        }
                    } else {
                        // Bytes are signed, so with offset 127 a byte of -127 indexes table[0] and
                        // a byte of 0 indexes table[127]; subtracting the key then wraps to 16
                        // bits through the char cast.
                        result[pair.index] = (char) (table[bytes[pair.length - 1
                                - pair.index] + offset] - key);
                        try {
                            Object[] args = {pair, pair};
                            Object method = MethodLookup.getCached(-986271398);
                            if (method == null) {
                                int first = 295 - android.os.Process.getGidForName("");
                                int second = 6 - (ViewConfiguration.getLongPressTimeout() >> 16);
                                char third = (char) (48 - AndroidCharacter.getMirror('0'));
                                byte zero = (byte) 0;
                                byte zeroCopy = (byte) zero;
                                method = MethodLookup.resolve(first, second, third, 2069550276, false, decodeName(zero, zeroCopy, (byte) (zeroCopy + 1)),
                                        new Class[]{Object.class, Object.class});
                            }
                            ((Method) method).invoke(null, args);
                        } catch (Throwable t) {
                            failure = t;
                            break;
                        }
                    }
                }
            }
            // All failures from the labelled block arrive here; as with the per-char mapping, the
            // wrapped cause wins over the wrapper.
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable undeclared) {
            // rethrow never returns; writing throw makes the compiler treat this as the end of the
            // method.
            throw rethrow(undeclared);
        }
    }

    // Builds a string from running sums over decodeTable.
    private static String decodeName(int start, int count, byte seed) {
        // Starts at seed * 4 + 112 and adds decodeTable entries in turn, storing each running
        // value as one byte.
        byte[] table = decodeTable;
        // The output holds count * 3 + 1 bytes, so count 0 yields a single byte and reads no table
        // entry.
        int last = count * 3;
        int value = seed * 4 + 112;
        int position = 4 - start * 3;
        byte[] result = new byte[last + 1];
        int index = -1;
        // A null table shifts the start position and adds last to the first value, but the loop
        // still indexes the table, so it needs a non-null table unless last is 0.
        if (table == null) {
            position++;
            value = last + value;
        }
        while (true) {
            index++;
            // The cast keeps the low 8 bits, so running sums past 127 wrap into the byte range.
            result[index] = (byte) value;
            if (index == last) {
                // The deprecated String(byte[], int) constructor with high byte 0 turns each byte
                // into a char of its unsigned value, 0 to 255.
                return new String(result, 0);
            }
            byte delta = table[position];
            position++;
            value += delta;
        }
    }

    /**
     * Type erasure turns the cast to T into a no-op, so the Throwable leaves unchanged while the
     * compiler sees only an unchecked RuntimeException return.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
