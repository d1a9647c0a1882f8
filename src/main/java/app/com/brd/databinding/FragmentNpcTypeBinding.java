/*
 * Wraps a layout whose root is a FrameLayout holding one RecyclerView. The inflate overloads
 * inflate the layout, optionally add it to a parent, and pass the root to bind. bind finds the
 * RecyclerView by id and either builds the binding or throws a NullPointerException whose message
 * is a decoded prefix followed by the missing view's resource name. decode builds that prefix by
 * remapping a character table and a key char through methods fetched from MethodLookup, undoing a
 * pair-wise grid substitution, and XOR-masking each char. The methods share the static counters
 * stateA, stateB, stepIndexA and stepIndexB, and the parity of each new counter value picks a
 * branch.
 */
package app.com.brd.databinding;

import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.com.brd.R;

import java.lang.reflect.Method;

import reflect.MethodLookup;
import app.reflect.ParsedFields;

public final class FragmentNpcTypeBinding implements ViewBinding {
    private static final byte[] EMPTY_BYTES = {};
    private static final int seed;
    /**
     * The four counters stay in 0..127 because each update stores a sum modulo 128, and the next
     * call starts from the stored value.
     */
    private static int stepIndexA;
    private static int stepIndexB;
    private static int stateA;
    private static int stateB;
    /**
     * Grid of characters that decode indexes as row * width + column after each entry has been
     * remapped.
     */
    private static char[] charTable;
    /**
     * Not used directly: decode passes it through the same looked-up method as the table entries,
     * and the result is the grid width.
     */
    private static char keyChar;

    /**
     * Only getRootLayout reads this field, and getRoot goes through getRootLayout.
     */
    private final FrameLayout rootView;

    /**
     * Is set only through bind, which builds the binding only after finding this view, so it is
     * non-null in any instance.
     */
    public final RecyclerView npcTypeRecyclerview;

    static {
        seed = 40;
        stepIndexA = 0;
        stepIndexB = 1;
        stateA = 0;
        stateB = 1;
        charTable = new char[]{};
        keyChar = '\u0cf3';
    }

    /**
     * Private, so new instances come only from bind, after the child lookup has succeeded.
     */
    private FragmentNpcTypeBinding(FrameLayout rootView, RecyclerView npcTypeRecyclerview) {
        this.rootView = rootView;
        this.npcTypeRecyclerview = npcTypeRecyclerview;
    }

    @Override
    public final View getRoot() {
        // The step adds 117 to stateB and stores the remainder in stateA, and its parity picks the
        // branch. For example, stateB 1 gives 118, which is even, so the code goes on to
        // getRootLayout and returns the FrameLayout.
        int step = stateB + 117;
        stateA = step % 128;
        if (step % 2 != 0) {
            getRootLayout();
            throw null;
        }
        FrameLayout root = getRootLayout();
        int next = stateA + 85;
        stateB = next % 128;
        return root;
    }

    public final FrameLayout getRootLayout() {
        // For example, stateA 118 gives 211. stateB becomes 211 % 128 = 83, and because 211 is
        // odd, rootView is returned.
        int step = stateA + 93;
        stateB = step % 128;
        if (step % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return rootView;
    }

    public static FragmentNpcTypeBinding inflate(LayoutInflater inflater) {
        int step = stateA + 117;
        stateB = step % 128;
        // Uses a null parent and no attach, so the inflated root gets no layout params from a
        // parent.
        FragmentNpcTypeBinding binding = inflate(inflater, null, false);
        int next = stateA + 49;
        stateB = next % 128;
        if (next % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return binding;
    }

    public static FragmentNpcTypeBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // attachToRoot is passed as false even when the caller asks to attach. With true,
        // LayoutInflater returns the parent instead of the layout's root, and bind needs the
        // layout's own FrameLayout. The view is added by hand below.
        View root = inflater.inflate(R.layout.fragment_npc_type, parent, false);
        // A true flag with a null parent raises NullPointerException at addView.
        if (attachToParent) {
            int attachStep = stateA + 53;
            stateB = attachStep % 128;
            parent.addView(root);
        }
        FragmentNpcTypeBinding binding = bind(root);
        int next = stateA + 51;
        stateB = next % 128;
        if (next % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return binding;
    }

    public static FragmentNpcTypeBinding bind(View rootView) {
        int step = stateA + 7;
        stateB = step % 128;
        int id;
        // A missing child leaves the labeled block with id still set, so the code after the block
        // can name that id in the error.
        missingId:
        {
            id = R.id.npc_type_recyclerview;
            // ViewBindings searches the children of rootView, so a view with this id lower in the
            // tree is found but rootView itself is not checked.
            RecyclerView npcTypeRecyclerview = ViewBindings.findChildViewById(rootView, id);
            if (npcTypeRecyclerview == null) {
                break missingId;
            }
            // The cast throws ClassCastException if the layout's root is not a FrameLayout.
            FragmentNpcTypeBinding binding = new FragmentNpcTypeBinding((FrameLayout) rootView, npcTypeRecyclerview);
            int next = stateB + 121;
            stateA = next % 128;
            if (next % 2 != 0) {
                ((Object) null).hashCode();
                throw null;
            }
            return binding;
        }
        // getResourceName gives the full package:type/entry name, which is added after the decoded
        // prefix.
        String resourceName = rootView.getResources().getResourceName(id);
        char[] data = {};
        // length is the number of chars decode produces, and offset is the amount it subtracts
        // from chars that skip the grid.
        int length = TextUtils.indexOf("", '0', 0, 0) + 32;
        byte offset = (byte) (101 - (ViewConfiguration.getDoubleTapTimeout() >> 16));
        Object[] result = new Object[1];
        decode(data, length, offset, result);
        // decode is void, so the text comes back in result[0]. It is interned and then joined with
        // the resource name.
        String message = ((String) result[0]).intern().concat(resourceName);
        throw new NullPointerException(message);
    }

    // Decodes character pairs through a key grid whose width comes from the key char, then applies an XOR mask.
    private static void decode(char[] data, int length, byte offset, Object[] result) {
        // The outer try sends every Throwable through rethrow, so a checked exception can leave
        // even though decode declares none.
        try {
            // Carries the pair index, the two chars and their row and column positions. decode
            // reads firstRow, secondRow, firstColumn and secondColumn after the reflective call
            // but never sets them itself.
            ParsedFields state = new ParsedFields();
            char[] table = charTable;
            Throwable error;
            decoding:
            {
                // A null table skips remapping, and the original reference is used as the grid.
                if (table != null) {
                    int tableLength = table.length;
                    char[] mapped = new char[tableLength];
                    // Each entry is replaced by the Character returned from the method stored
                    // under one cache key. A copy is filled so that charTable itself is left
                    // unchanged.
                    for (int index = 0; index < tableLength; index++) {
                        char value = table[index];
                        char mappedValue;
                        try {
                            Object[] args = {(int) value};
                            Object method = MethodLookup.getCached(1367257159);
                            // When the cache gives null, load is called with a name from
                            // buildString and a single int parameter type.
                            if (method == null) {
                                int first = View.MeasureSpec.getSize(0) + 320;
                                int second = KeyEvent.getDeadChar(0, 0) + 6;
                                char key = (char) (3213 - ExpandableListView.getPackedPositionType(0L));
                                byte low = (byte) -1;
                                byte high = (byte) -low;
                                method = MethodLookup.load(first, second, key, -283978279, false,
                                        buildString(low, high, (byte) (high - 1)),
                                        new Class[]{int.class});
                            }
                            mappedValue = (Character) ((Method) method).invoke(null, args);
                        } catch (Throwable thrown) {
                            error = thrown;
                            // A failure skips the remaining work and goes to the rethrow code
                            // after the block.
                            break decoding;
                        }
                        mapped[index] = mappedValue;
                    }
                    table = mapped;
                }
                char value = keyChar;
                char width;
                try {
                    Object[] args = {(int) value};
                    Object method = MethodLookup.getCached(1367257159);
                    if (method == null) {
                        int first = (ViewConfiguration.getTouchSlop() >> 8) + 320;
                        int second = 6 - TextUtils.indexOf("", "", 0);
                        long uptimeMillis = SystemClock.uptimeMillis();
                        char key = (char) (3214 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1));
                        byte low = (byte) -1;
                        byte high = (byte) -low;
                        method = MethodLookup.load(first, second, key, -283978279, false,
                                buildString(low, high, (byte) (high - 1)),
                                new Class[]{int.class});
                    }
                    // width is the row length of the grid, so a cell's index is row * width +
                    // column.
                    width = (Character) ((Method) method).invoke(null, args);
                } catch (Throwable thrown) {
                    error = thrown;
                    break decoding;
                }
                char[] decoded = new char[length];
                int pairEnd;
                // With an odd length, the last char has no partner and is only shifted. For
                // example, length 5 gives pairEnd 4 and decoded[4] = data[4] - offset, and pairs
                // then cover indices 0..3.
                if (length % 2 != 0) {
                    pairEnd = length - 1;
                    decoded[pairEnd] = (char) (data[pairEnd] - offset);
                } else {
                    pairEnd = length;
                }
                if (pairEnd > 1) {
                    int step = stepIndexB + 61;
                    stepIndexA = step % 128;
                    // The parity of the step sets the starting index at 0 or 1. The loop then
                    // moves two positions at a time until it reaches pairEnd.
                    if (step % 2 != 0) {
                        state.index = 1;
                    } else {
                        state.index = 0;
                    }
                    while (state.index < pairEnd) {
                        int loopStep = stepIndexB + 33;
                        stepIndexA = loopStep % 128;
                        state.firstChar = data[state.index];
                        state.secondChar = data[state.index + 1];
                        // A pair of two equal chars skips the grid, and both are only shifted by
                        // offset.
                        if (state.firstChar == state.secondChar) {
                            decoded[state.index] = (char) (state.firstChar - offset);
                            decoded[state.index + 1] = (char) (state.secondChar - offset);
                        } else {
                            int column;
                            try {
                                // Thirteen arguments: the shared state object in the Object slots
                                // and width in the int slots, matching the Class array passed to
                                // load. The returned column is compared with state.secondColumn to
                                // pick one of three cases.
                                Object[] args = new Object[13];
                                args[12] = state;
                                args[11] = (int) width;
                                args[10] = state;
                                args[9] = state;
                                args[8] = (int) width;
                                args[7] = state;
                                args[6] = state;
                                args[5] = (int) width;
                                args[4] = state;
                                args[3] = state;
                                args[2] = (int) width;
                                args[1] = state;
                                args[0] = state;
                                Object method = MethodLookup.getCached(-171403031);
                                if (method == null) {
                                    int first = 112 - (ViewConfiguration.getScrollBarFadeDuration() >> 16);
                                    long elapsedRealtime = SystemClock.elapsedRealtime();
                                    int second = 7 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1);
                                    long packedPosition = ExpandableListView.getPackedPositionForGroup(0);
                                    char key = (char) (packedPosition < 0L ? -1
                                            : packedPosition == 0L ? 0 : 1);
                                    byte low = (byte) -1;
                                    byte high = (byte) (low + 4);
                                    method = MethodLookup.load(first, second, key, 1269103991, false,
                                            buildString(low, high, (byte) (high - 3)),
                                            new Class[]{Object.class, Object.class, int.class, Object.class,
                                            Object.class, int.class, Object.class, Object.class, int.class,
                                            Object.class, Object.class, int.class, Object.class});
                                }
                                column = (Integer) ((Method) method).invoke(null, args);
                            } catch (Throwable thrown) {
                                error = thrown;
                                break decoding;
                            }
                            // Same column: the first char's cell index comes from a second
                            // looked-up method, and the second char's index is computed from its
                            // own row and column.
                            if (column == state.secondColumn) {
                                int innerStep = stepIndexB + 101;
                                stepIndexA = innerStep % 128;
                                int firstIndex;
                                try {
                                    Object[] args = new Object[11];
                                    args[10] = state;
                                    args[9] = (int) width;
                                    args[8] = state;
                                    args[7] = (int) width;
                                    args[6] = (int) width;
                                    args[5] = state;
                                    args[4] = state;
                                    args[3] = (int) width;
                                    args[2] = (int) width;
                                    args[1] = state;
                                    args[0] = state;
                                    Object method = MethodLookup.getCached(-269196218);
                                    if (method == null) {
                                        float maxVolume = AudioTrack.getMaxVolume();
                                        int first = 303 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1);
                                        int second = 6 - (KeyEvent.getMaxKeyCode() >> 16);
                                        char key = (char) (TextUtils.indexOf("", '0', 0) + 17107);
                                        byte low = (byte) -1;
                                        byte high = (byte) (low + 1);
                                        method = MethodLookup.load(first, second, key, 1368916440, false,
                                                buildString(low, high, (byte) high),
                                                new Class[]{Object.class, Object.class, int.class, int.class,
                                                Object.class, Object.class, int.class, int.class, Object.class,
                                                int.class, Object.class});
                                    }
                                    firstIndex = (Integer) ((Method) method).invoke(null, args);
                                } catch (Throwable thrown) {
                                    error = thrown;
                                    break decoding;
                                }
                                // For example, width 5, secondRow 2 and secondColumn 3 give index
                                // 13.
                                int secondIndex = state.secondRow * width + state.secondColumn;
                                decoded[state.index] = table[firstIndex];
                                decoded[state.index + 1] = table[secondIndex];
                            } else if (state.firstRow == state.secondRow) {
                                state.firstColumn = (state.firstColumn + width - 1) % width;
                                state.secondColumn = (state.secondColumn + width - 1) % width;
                                int firstIndex = state.firstRow * width + state.firstColumn;
                                int secondIndex = state.secondRow * width + state.secondColumn;
                                decoded[state.index] = table[firstIndex];
                                decoded[state.index + 1] = table[secondIndex];
                            } else {
                                int firstIndex = state.firstRow * width + state.secondColumn;
                                int secondIndex = state.secondRow * width + state.firstColumn;
                                decoded[state.index] = table[firstIndex];
                                decoded[state.index + 1] = table[secondIndex];
                            }
                        }
                        // Moves on to the next pair. Because pairEnd is even when counting starts
                        // at 0, index + 1 stays below length.
                        state.index += 2;
                    }
                }
                int position = 0;
                while (position < length) {
                    // The mask covers every position, including the unpaired last char, and it is
                    // applied after all substitution.
                    decoded[position] ^= 0x359a;
                    position++;
                    int maskStep = stepIndexB + 61;
                    stepIndexA = maskStep % 128;
                    if (maskStep % 2 != 0) {
                        int unusedQuotient = 5 / 2;
                    }
                }
                result[0] = new String(decoded);
                return;
            }
            // Method.invoke wraps a failure of the called method in InvocationTargetException, so
            // its cause is rethrown when there is one, and the throwable itself is rethrown
            // otherwise.
            Throwable cause = error.getCause();
            if (cause != null) {
                throw cause;
            }
            throw error;
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    /**
     * Builds count * 4 + 1 bytes. The first byte is 120 - base, and each later byte adds the next
     * source entry, read from index start + 5 onward. For example, count 2 gives 9 bytes and reads
     * 8 source entries.
     */
    private static String buildString(int start, int base, short count) {
        int position = start + 4;
        int size = count * 4 + 1;
        byte[] source = EMPTY_BYTES;
        int current = 120 - base;
        byte[] bytes = new byte[size];
        int index;
        // When there is no source array, the first byte is set to position + size instead of being
        // derived from base.
        if (source == null) {
            index = 0;
            current = position + size;
        } else {
            index = 0;
        }
        while (true) {
            position++;
            int next = index + 1;
            bytes[index] = (byte) current;
            // The loop ends right after the last byte is written, so with count 0 the single byte
            // is returned without reading source.
            if (next == size) {
                // The String(byte[], int) constructor puts 0 in the high byte of each char, so
                // each byte becomes the char with that low byte.
                return new String(bytes, 0);
            }
            byte delta = source[position];
            index = next;
            current += delta;
        }
    }

    // Throws a checked throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so nothing checks it, and the compiler treats a
        // checked exception as the unchecked T. The RuntimeException return type lets callers
        // write throw rethrow(...), which ends the method for the compiler's flow analysis.
        throw (T) thrown;
    }

}
