/*
 * Wraps the inflated cheque history layout in a holder that exposes its root ConstraintLayout and
 * the RecyclerView with id rvBills. The one-argument inflate calls the three-argument inflate,
 * which inflates the layout without attaching it, adds it to the parent when asked, and hands the
 * view to bind. bind looks up the child and builds the holder. If the child is missing, bind
 * decodes a message prefix with decodeString, appends the resource name and throws
 * NullPointerException. The binding methods also step the static counters flowCounter and
 * flowToken modulo 128, and decodeString steps decodeToken from decodeCounter.
 */
package app.com.brd.databinding;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.os.SystemClock;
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

import app.reflect.IntPair;
import reflect.MethodLookup;

/**
 * A view binding class for the layout file fragment_cheque_history_display.xml
 */
public final class FragmentChequeHistoryDisplayBinding implements ViewBinding {
    /**
     * Source bytes for decodeName, which adds successive entries to a running value after writing
     * the first byte.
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
     * Substitution table for decodeString: each entry is first mapped through a method found at
     * run time, then indexed by input values shifted by offset.
     */
    private static char[] cipherTable;
    /**
     * Passed through an int-to-int method found at run time, and the result is subtracted from
     * every table lookup in decodeString.
     */
    private static int cipherKey;
    /**
     * Together with decodeBytes this picks decodeString's input array: bytes when decodeBytes is
     * true, chars when only decodeChars is true, and ints when both are false. The static block
     * sets both to true, so the bytes array is read unless they change.
     */
    private static boolean decodeChars;
    private static boolean decodeBytes;
    private final ConstraintLayout rootView;

    /**
     * Never null in a constructed holder, because bind only calls the constructor after finding
     * this view.
     */
    public final RecyclerView rvBills;

    static {
        NAME_SEED = 106;
        decodeCounter = 0;
        decodeToken = 1;
        flowCounter = 0;
        flowToken = 1;
        cipherTable = new char[]{};
        cipherKey = 2083946271;
        decodeChars = true;
        decodeBytes = true;
    }

    /**
     * Returns the same object as getRootLayout; the two additions only step the shared counters
     * around that call.
     */
    @Override
    public final View getRoot() {
        int next = flowToken + 83;
        flowCounter = next % 128;
        ConstraintLayout root = getRootLayout();
        int after = flowCounter + 59;
        flowToken = after % 128;
        return root;
    }

    /**
     * Private, so every instance comes from bind, which supplies both views already checked.
     */
    private FragmentChequeHistoryDisplayBinding(ConstraintLayout rootView, RecyclerView rvBills) {
        this.rootView = rootView;
        this.rvBills = rvBills;
    }

    public final ConstraintLayout getRootLayout() {
        int next = flowCounter + 39;
        int token = next % 128;
        flowToken = token;
        ConstraintLayout rootView;
        if (next % 2 == 0) {
            rootView = this.rootView;
            int trap = 28 / 0;
        } else {
            rootView = this.rootView;
        }
        // token still holds the value just stored in flowToken, so flowCounter becomes
        // (flowCounter + 39 + 121) % 128; starting from 0 that gives flowToken 39 and flowCounter
        // 32.
        token += 121;
        flowCounter = token % 128;
        return rootView;
    }

    /**
     * Passes a null parent and attachToParent false, so the new view is never added to any parent.
     */
    public static FragmentChequeHistoryDisplayBinding inflate(LayoutInflater inflater) {
        int next = flowToken + 1;
        flowCounter = next % 128;
        FragmentChequeHistoryDisplayBinding binding = inflate(inflater, null, false);
        int after = flowToken + 77;
        flowCounter = after % 128;
        return binding;
    }

    public static FragmentChequeHistoryDisplayBinding inflate(LayoutInflater inflater, ViewGroup group, boolean attachToParent) {
        // The layout is always inflated with attachToRoot false, so group only supplies layout
        // parameters here. Attaching happens below through addView, which needs a non-null group
        // when attachToParent is true.
        View view = inflater.inflate(R.layout.fragment_cheque_history_display, group, false);
        if (attachToParent) {
            int next = flowToken + 53;
            flowCounter = next % 128;
            if (next % 2 != 0) {
                group.addView(view);
                ((Object) null).hashCode();
                throw null;
            }
            group.addView(view);
        }
        // bind runs after any addView, so the returned holder wraps the view whether it is
        // attached or not.
        FragmentChequeHistoryDisplayBinding binding = bind(view);
        int after = flowToken + 57;
        flowCounter = after % 128;
        if (after % 2 != 0) {
            int trap = 34 / 0;
        }
        return binding;
    }

    /**
     * The root must be a ConstraintLayout, or the cast below throws ClassCastException after the
     * child lookup succeeds.
     */
    public static FragmentChequeHistoryDisplayBinding bind(View view) {
        int next = flowCounter + 67;
        flowToken = next % 128;
        // ViewBindings.findChildViewById searches the descendants of view for the id and returns
        // null when none matches.
        RecyclerView rvBills = (RecyclerView) ViewBindings.findChildViewById(view, R.id.rvBills);
        if (rvBills != null) {
            ConstraintLayout layout = (ConstraintLayout) view;
            FragmentChequeHistoryDisplayBinding binding = new FragmentChequeHistoryDisplayBinding(layout, rvBills);
            int after = flowToken + 75;
            flowCounter = after % 128;
            return binding;
        }
        // The resource name of the missing id is appended to the decoded prefix, so the message
        // says which view was not found.
        String resourceName = view.getResources().getResourceName(R.id.rvBills);
        byte[] encoded = {};
        // With size 0 and a zero measure spec, resolveSizeAndState returns 0, so offset is 127.
        int offset = 127 - View.resolveSizeAndState(0, 0, 0);
        Object[] out = new Object[1];
        // The bytes array is passed and the other sources are null; with both flags at their
        // static values, decodeString reads only bytes and writes its String to out[0].
        decodeString(encoded, null, offset, null, out);
        String message = ((String) out[0]).intern().concat(resourceName);
        throw new NullPointerException(message);
    }

    /**
     * Decodes an obfuscated string from one of the given sources and stores it in out[0].
     */
    private static void decodeString(byte[] bytes, int[] ints, int offset, char[] chars, Object[] out) {
        // The whole body is wrapped so that any Throwable, checked or not, leaves through
        // sneakyThrow without a throws clause.
        try {
            // state holds the loop index and length. It is passed twice to a per-character step
            // method found at run time.
            IntPair state = new IntPair();
            char[] table = cipherTable;
            // A null table is used as is; otherwise every entry is replaced by the char returned
            // for it, and that copy is indexed below while cipherTable itself stays unchanged.
            if (table != null) {
                int length = table.length;
                char[] decodedTable = new char[length];
                for (int i = 0; i < length; i++) {
                    char c = table[i];
                    char charValue;
                    try {
                        Object[] args = {(int) c};
                        Object method = MethodLookup.findCachedMethod(884647761);
                        if (method == null) {
                            int id = 48 - Drawable.resolveOpacity(0, 0);
                            float maxVolume = AudioTrack.getMaxVolume();
                            // On a cache miss the lookup arguments come from platform calls on
                            // fixed inputs: resolveOpacity(0, 0) gives 0, so the id is 48.
                            method = MethodLookup.lookupMethod(id, (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) + 5,
                                    (char) (-16777216 - Color.rgb(0, 0, 0)), -1965636913, false, "",
                                    new Class[]{int.class});
                        }
                        charValue = (Character) ((Method) method).invoke(null, args);
                    } catch (Throwable thrown) {
                        // Method.invoke wraps exceptions from the target, so the cause is rethrown
                        // to surface the original exception.
                        Throwable cause = thrown.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw thrown;
                    }
                    decodedTable[i] = charValue;
                }
                table = decodedTable;
            }
            int key = cipherKey;
            Throwable failure;
            // Any failure in a reflective call jumps out of this block to the shared rethrow code
            // after it.
            failed: {
                int keyValue;
                try {
                    Object[] args = {key};
                    Object method = MethodLookup.findCachedMethod(-527748713);
                    if (method == null) {
                        int id = Color.argb(0, 0, 0, 0) + 535;
                        long threadTime = SystemClock.currentThreadTimeMillis();
                        // currentThreadTimeMillis is never negative, so the sign term is 1 and
                        // size is 3.
                        int size = (threadTime < -1L ? -1 : threadTime == -1L ? 0 : 1) + 2;
                        char tag = (char) (ViewConfiguration.getFadingEdgeLength() >> 16);
                        byte nameStart = (byte) 0;
                        byte nameStep = (byte) nameStart;
                        method = MethodLookup.lookupMethod(id, size, tag, 1592218633, false,
                                decodeName(nameStart, nameStep, (byte) nameStep), new Class[]{int.class});
                    }
                    keyValue = (Integer) ((Method) method).invoke(null, args);
                } catch (Throwable thrown) {
                    failure = thrown;
                    break failed;
                }
                if (!decodeBytes) {
                    if (!decodeChars) {
                        // The ints path reads input from the end, subtracts offset to get the
                        // table index, subtracts keyValue and runs no per-character step.
                        state.length = ints.length;
                        char[] result = new char[state.length];
                        state.index = 0;
                        // This loop advances state.index itself, unlike the two loops below.
                        while (state.index < state.length) {
                            result[state.index] = (char) (table[ints[state.length - 1
                                    - state.index] - offset] - keyValue);
                            state.index++;
                        }
                        out[0] = new String(result);
                        return;
                    }
                    int step = decodeCounter + 19;
                    decodeToken = step % 128;
                    state.length = chars.length;
                    char[] result = new char[state.length];
                    state.index = 0;
                    while (state.index < state.length) {
                        int loopStep = decodeCounter + 79;
                        decodeToken = loopStep % 128;
                        // Input is read from the end, so for length 3, result[0] comes from
                        // chars[2] and result[2] from chars[0]. The output keeps the input in
                        // reverse.
                        result[state.index] = (char) (table[chars[state.length - 1
                                - state.index] - offset] - keyValue);
                        try {
                            // The loop body never increments state.index, so the loop ends only if
                            // this step method advances it.
                            Object[] args = {state, state};
                            Object method = MethodLookup.findCachedMethod(-986271398);
                            if (method == null) {
                                long packedPosition = ExpandableListView.getPackedPositionForGroup(0);
                                int id = 296 - (packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1);
                                int size = (ViewConfiguration.getFadingEdgeLength() >> 16) + 6;
                                long uptimeMillis = SystemClock.uptimeMillis();
                                char tag = (char) (1 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1));
                                byte nameStart = (byte) 1;
                                byte nameStep = (byte) (nameStart - 1);
                                method = MethodLookup.lookupMethod(id, size, tag, 2069550276, false,
                                        decodeName(nameStart, nameStep, (byte) nameStep),
                                        new Class[]{Object.class, Object.class});
                            }
                            ((Method) method).invoke(null, args);
                        } catch (Throwable thrown) {
                            failure = thrown;
                            break failed;
                        }
                    }
                    String decoded = new String(result);
                    int endStep = decodeCounter + 9;
                    decodeToken = endStep % 128;
                    if (endStep % 2 == 0) {
                        int trap = 45 / 0;
                        out[0] = decoded;
                        return;
                    }
                    out[0] = decoded;
                    return;
                }
                state.length = bytes.length;
                char[] result = new char[state.length];
                state.index = 0;
                while (true) {
                    if (state.index >= state.length) {
                        out[0] = new String(result);
                        return;
                    }
                    // Bytes are signed and offset is added here, so with offset 127 a byte of -127
                    // reads table[0] and a byte of 0 reads table[127].
                    result[state.index] = (char) (table[bytes[state.length - 1
                            - state.index] + offset] - keyValue);
                    try {
                        // As in the chars path, only this call can move state.index forward, so
                        // the loop depends on it to finish.
                        Object[] args = {state, state};
                        Object method = MethodLookup.findCachedMethod(-986271398);
                        if (method == null) {
                            int id = (ViewConfiguration.getPressedStateDuration() >> 16) + 296;
                            int size = (ViewConfiguration.getTapTimeout() >> 16) + 6;
                            char tag = (char) (ViewConfiguration.getDoubleTapTimeout() >> 16);
                            byte nameStart = (byte) 1;
                            byte nameStep = (byte) (nameStart - 1);
                            method = MethodLookup.lookupMethod(id, size, tag, 2069550276, false,
                                    decodeName(nameStart, nameStep, (byte) nameStep),
                                    new Class[]{Object.class, Object.class});
                        }
                        ((Method) method).invoke(null, args);
                    } catch (Throwable thrown) {
                        failure = thrown;
                        break;
                    }
                }
            }
            // Unwraps the failure recorded by any break, so callers see the target's own exception
            // rather than the reflection wrapper.
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable undeclared) {
            // Passes the Throwable on unchanged; the throw in front only satisfies the compiler,
            // since sneakyThrow never returns.
            throw sneakyThrow(undeclared);
        }
    }

    /**
     * Builds 1 - 3 * third bytes. The first byte is first * 4 + 112, and each later byte adds
     * NAME_BYTES[index], with index starting at 4 - 2 * second. With third 0 it returns a one-byte
     * string without reading source.
     */
    private static String decodeName(int first, int second, int third) {
        int index = 3 - second * 2;
        int value = first * 4 + 112;
        byte[] source = NAME_BYTES;
        int count = third * 3;
        byte[] result = new byte[1 - count];
        int last = 0 - count;
        int position = -1;
        // With a null source the start value is shifted by last, which is 0 when third is 0, so
        // the single byte is unchanged.
        if (source == null) {
            value += last;
        }
        while (true) {
            position++;
            index++;
            result[position] = (byte) value;
            if (position == last) {
                // String(byte[], int hibyte) with hibyte 0 turns each byte into a char with a zero
                // high byte.
                return new String(result, 0);
            }
            value += source[index];
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at run time, so the original Throwable propagates as it is. The
        // RuntimeException return type only lets callers write throw before the call.
        throw (T) thrown;
    }
}
