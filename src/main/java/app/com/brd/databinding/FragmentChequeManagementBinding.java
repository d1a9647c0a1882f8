/*
 * Wraps the inflated cheque management layout in a holder that exposes its root ConstraintLayout
 * twice, as rootView and clRoot, and the RecyclerView with id rvTabs. The inflate overloads
 * inflate the layout, add it to a parent when attachToParent is true, and pass the view to bind,
 * which finds rvTabs and constructs the holder. When rvTabs is missing, bind decodes a message
 * prefix with decodeString and throws NullPointerException with the resource name appended.
 * decodeString builds characters one at a time through methods found at run time, then may rotate
 * and reverse them. Most methods step the static counters modulo 128 as they run.
 */
package app.com.brd.databinding;

import android.graphics.Color;
import android.graphics.PointF;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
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

import app.reflect.IntTriple;
import reflect.MethodLookup;

/**
 * A view binding class for the layout file fragment_cheque_management.xml
 */
public final class FragmentChequeManagementBinding implements ViewBinding {
    /**
     * Source bytes for decodeName; each byte after the first subtracts the next entry from a
     * running value.
     */
    private static final byte[] NAME_BYTES = {};
    private static final int NAME_SEED;
    // Counters updated by the string decoder on every step.
    private static int decodeCounter;
    private static int decodeToken;
    // Counters updated by the binding methods on every call.
    private static int flowCounter;
    private static int flowToken;
    /**
     * Sent with every character to a two-int method found at run time, which returns that
     * character's replacement.
     */
    private static int cipherKey;
    private final ConstraintLayout rootView;
    /**
     * The same object as rootView, since bind passes the inflated root for both.
     */
    public final ConstraintLayout clRoot;
    /**
     * Never null in a constructed holder, because bind only calls the constructor after finding
     * it.
     */
    public final RecyclerView rvTabs;

    static {
        NAME_SEED = 102;
        decodeCounter = 0;
        decodeToken = 1;
        flowCounter = 0;
        flowToken = 1;
        cipherKey = -1215772592;
    }

    /**
     * Returns the same object as getRootLayout; the parity of the stepped counter is taken before
     * that call.
     */
    @Override
    public final View getRoot() {
        int next = flowToken + 59;
        flowCounter = next % 128;
        int parity = next % 2;
        ConstraintLayout root = getRootLayout();
        if (parity != 0) {
            int trap = 5 / 0;
        }
        return root;
    }

    /**
     * Private, so every instance comes from bind.
     */
    private FragmentChequeManagementBinding(ConstraintLayout rootView, ConstraintLayout clRoot, RecyclerView rvTabs) {
        this.rootView = rootView;
        this.clRoot = clRoot;
        this.rvTabs = rvTabs;
    }

    public final ConstraintLayout getRootLayout() {
        // Both writes start from one snapshot of flowCounter, so the second overwrites the first:
        // from 0, flowToken ends at 71, not 79.
        int counter = flowCounter;
        int next = counter + 79;
        flowToken = next % 128;
        ConstraintLayout rootView = this.rootView;
        int after = counter + 71;
        flowToken = after % 128;
        return rootView;
    }

    /**
     * The parent passed on is null, and attachToParent comes from the parity of flowToken + 65.
     */
    public static FragmentChequeManagementBinding inflate(LayoutInflater inflater) {
        int next = flowToken + 65;
        flowCounter = next % 128;
        FragmentChequeManagementBinding binding = inflate(inflater, null, next % 2 != 0);
        int after = flowToken + 101;
        flowCounter = after % 128;
        return binding;
    }

    /**
     * The parity of flowToken + 111 decides whether the inflater is asked to attach. When
     * attachToParent is false, the view goes to bind right after inflating.
     */
    public static FragmentChequeManagementBinding inflate(LayoutInflater inflater, ViewGroup group, boolean attachToParent) {
        int next = flowToken + 111;
        flowCounter = next % 128;
        View view;
        if (next % 2 != 0) {
            view = inflater.inflate(R.layout.fragment_cheque_management, group, true);
            if (!attachToParent) {
                return bind(view);
            }
        } else {
            view = inflater.inflate(R.layout.fragment_cheque_management, group, false);
            if (!attachToParent) {
                return bind(view);
            }
        }
        int after = flowCounter + 91;
        flowToken = after % 128;
        if (after % 2 == 0) {
            group.addView(view);
            ((Object) null).hashCode();
            throw null;
        }
        // An explicit addView follows when attachToParent is true, so group must be non-null on
        // that path.
        group.addView(view);
        return bind(view);
    }

    public static FragmentChequeManagementBinding bind(View view) {
        int next = flowToken + 111;
        flowCounter = next % 128;
        // The cast comes before the child lookup, so a root that is not a ConstraintLayout fails
        // with ClassCastException even if rvTabs exists.
        ConstraintLayout layout = (ConstraintLayout) view;
        RecyclerView rvTabs = (RecyclerView) ViewBindings.findChildViewById(view, R.id.rvTabs);
        if (rvTabs != null) {
            // The root is passed for both rootView and clRoot.
            FragmentChequeManagementBinding binding = new FragmentChequeManagementBinding(layout, layout, rvTabs);
            int after = flowCounter + 67;
            flowToken = after % 128;
            if (after % 2 == 0) {
                throw null;
            }
            return binding;
        }
        // The resource name of the missing id is appended to the decoded prefix to say which view
        // was absent.
        String resourceName = view.getResources().getResourceName(R.id.rvTabs);
        // getThreadPriority(0) reads the calling thread's priority, from -20 to 19, so priority +
        // 20 is below 64, the shift gives 0 and offset is 214.
        int offset = (android.os.Process.getThreadPriority(0) + 20 >> 6) + 214;
        char[] encoded = {};
        int length = 31 - View.getDefaultSize(0, 0);
        int shift = 30 - TextUtils.lastIndexOf("", '0');
        Object[] out = new Object[1];
        // reverse is false here, so decodeString only adds the offset, maps each character and
        // applies the rotation.
        decodeString(offset, encoded, length, shift, false, out);
        String message = ((String) out[0]).intern().concat(resourceName);
        throw new NullPointerException(message);
    }

    /**
     * Decodes an obfuscated string, optionally rotated and reversed, and stores it in out[0].
     */
    private static void decodeString(int offset, char[] chars, int length, int shift, boolean reverse, Object[] out) {
        // Everything runs inside one try, so any Throwable leaves through sneakyThrow without a
        // throws clause.
        try {
            // state carries the index, the rotation amount and the current input value. It is
            // shared with step methods found at run time, which get it twice per call.
            IntTriple state = new IntTriple();
            char[] result = new char[length];
            state.index = 0;
            int next = decodeToken + 109;
            decodeCounter = next % 128;
            Throwable failure;
            failed: while (true) {
                if (state.index >= length) {
                    // Rotates left by shift: for "abcde" with shift 2, the first copy puts "ab" at
                    // positions 3 and 4 and the second puts "cde" at 0 to 2, giving "cdeab". shift
                    // must not exceed length.
                    if (shift > 0) {
                        int step = decodeToken + 9;
                        decodeCounter = step % 128;
                        state.shift = shift;
                        char[] copy = new char[length];
                        System.arraycopy(result, 0, copy, 0, length);
                        System.arraycopy(copy, 0, result, length - state.shift, state.shift);
                        System.arraycopy(copy, state.shift, result, 0, length - state.shift);
                    }
                    // The reversal loop has no increment of its own; it relies on the step method
                    // to advance state.index.
                    if (reverse) {
                        char[] reversed = new char[length];
                        state.index = 0;
                        while (state.index < length) {
                            reversed[state.index] = result[length - state.index - 1];
                            try {
                                Object[] args = {state, state};
                                Object method = MethodLookup.findCachedMethod(-490233314);
                                if (method == null) {
                                    int id = Color.alpha(0) + 508;
                                    int size = 3 - Color.blue(0);
                                    char tag = (char) (22441 - TextUtils.indexOf("", "", 0));
                                    byte nameStart = (byte) 0;
                                    byte nameStep = (byte) nameStart;
                                    method = MethodLookup.lookupMethod(id, size, tag, 1554761600, false,
                                            decodeName(nameStart, nameStep, (byte) nameStep),
                                            new Class[]{Object.class, Object.class});
                                }
                                ((Method) method).invoke(null, args);
                            } catch (Throwable thrown) {
                                failure = thrown;
                                break failed;
                            }
                        }
                        result = reversed;
                    }
                    out[0] = new String(result);
                    return;
                }
                int step = decodeToken + 37;
                decodeCounter = step % 128;
                // Each input char is raised by offset, then passed with cipherKey to the mapping
                // method, and its return value replaces the character.
                state.value = chars[state.index];
                result[state.index] = (char) (offset + state.value);
                int position = state.index;
                char c = result[position];
                int key = cipherKey;
                char charValue;
                try {
                    Object[] args = new Object[2];
                    args[1] = key;
                    args[0] = (int) c;
                    Object method = MethodLookup.findCachedMethod(590080652);
                    if (method == null) {
                        int id = KeyEvent.getDeadChar(0, 0) + 448;
                        int size = (ViewConfiguration.getScrollBarFadeDuration() >> 16) + 6;
                        float complexToFloat = TypedValue.complexToFloat(0);
                        char tag = (char) ((complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1) + 59491);
                        byte nameStart = (byte) 1;
                        byte nameStep = (byte) (nameStart - 1);
                        method = MethodLookup.lookupMethod(id, size, tag, -1656254702, false,
                                decodeName(nameStart, nameStep, (byte) nameStep),
                                new Class[]{int.class, int.class});
                    }
                    // The mapping method's Character result is unboxed into charValue and written
                    // back at the same position.
                    charValue = (Character) ((Method) method).invoke(null, args);
                } catch (Throwable thrown) {
                    failure = thrown;
                    break;
                }
                result[position] = charValue;
                try {
                    // This step call is the only thing that advances state.index in the main loop,
                    // so it must move the index for the loop to finish.
                    Object[] args = {state, state};
                    Object method = MethodLookup.findCachedMethod(-490233314);
                    if (method == null) {
                        int id = TextUtils.getTrimmedLength("") + 508;
                        float distance = PointF.length(0.0F, 0.0F);
                        int size = 3 - (distance > 0.0F ? 1 : distance == 0.0F ? 0 : -1);
                        char tag = (char) (22441 - Color.alpha(0));
                        byte nameStart = (byte) 0;
                        byte nameStep = (byte) nameStart;
                        method = MethodLookup.lookupMethod(id, size, tag, 1554761600, false,
                                decodeName(nameStart, nameStep, (byte) nameStep),
                                new Class[]{Object.class, Object.class});
                    }
                    ((Method) method).invoke(null, args);
                    // A successful step loops back for the next character; the break below is
                    // reached only after a failure.
                    continue;
                } catch (Throwable thrown) {
                    failure = thrown;
                }
                break;
            }
            // Rethrows the cause of a reflection wrapper so the original exception escapes.
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }

    /**
     * Builds 2 * third + 1 bytes. The first byte is first + 98, and each later byte subtracts
     * NAME_BYTES[index], with index starting at 2 * second + 4. With third 0 it returns a single
     * byte without reading source.
     */
    private static String decodeName(byte first, int second, short third) {
        int index = second * 2 + 4;
        int value = first + 98;
        int count = third * 2 + 1;
        byte[] source = NAME_BYTES;
        byte[] result = new byte[count];
        int position;
        // With a null source the start value is negated and raised by count, and the index moves
        // one step before any read.
        if (source == null) {
            value = -value + count;
            index++;
            position = 0;
        } else {
            position = 0;
        }
        while (true) {
            int nextPosition = position + 1;
            result[position] = (byte) value;
            if (nextPosition == count) {
                return new String(result, 0);
            }
            value = -source[index] + value;
            index++;
            position = nextPosition;
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The erased cast lets the original Throwable escape unchanged; the return type exists
        // only so callers can write throw before the call.
        throw (T) thrown;
    }
}
