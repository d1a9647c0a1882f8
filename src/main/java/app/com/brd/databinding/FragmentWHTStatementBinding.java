/*
 * Binds the fragment_w_h_t_statement layout: inflate inflates the layout and hands its root to
 * bind, which finds the recycler_view child and wraps both views in an instance whose getRoot
 * returns that root. When the child is absent, bind builds an error message through decode and
 * throws a NullPointerException. decode rebuilds text from character tables, using static methods
 * that MethodLookup returns and that are called by reflection. Static counters are shared by every
 * method. Each method updates them by adding a constant and keeping the sum modulo 128, and their
 * parity picks between branches.
 */
package app.com.brd.databinding;

import android.graphics.ImageFormat;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.com.brd.R;

import java.lang.reflect.Method;

import reflect.MethodLookup;
import app.reflect.ParsedFields;

public final class FragmentWHTStatementBinding implements ViewBinding {
    /**
     * Byte table read by decodeName, which subtracts each byte from a running character value.
     */
    private static final byte[] NAME_BYTES;
    private static final int NAME_SEED;
    // Counters driving the string decoder's branches
    private static int decodeStep;
    private static int decodeTick;
    // Counters driving the opaque branches of the binding methods
    private static int branchCounter;
    private static int branchState;
    /**
     * Character table that decode treats as a grid. Each entry is first passed through a reflected
     * method, so the stored values are not the characters that reach the output.
     */
    private static char[] cipherAlphabet;
    /**
     * Passed through the same reflected method as cipherAlphabet. The result is the row width used
     * to turn a row and column into a flat index.
     */
    private static char encodedGridWidth;
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final ConstraintLayout clRoot;
    @NonNull
    public final RecyclerView recyclerView;

    static {
        // Both tables start out empty. decode converts the alphabet only when it is not null.
        NAME_BYTES = new byte[]{};
        NAME_SEED = 155;
        decodeStep = 0;
        decodeTick = 1;
        branchCounter = 0;
        branchState = 1;
        cipherAlphabet = new char[]{};
        encodedGridWidth = 3315;
    }

    /**
     * Private, so instances come only from bind, after it has found the recycler view.
     */
    private FragmentWHTStatementBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout clRoot, @NonNull RecyclerView recyclerView) {
        this.rootView = rootView;
        this.clRoot = clRoot;
        this.recyclerView = recyclerView;
    }

    @NonNull
    public ConstraintLayout getRootLayout() {
        // The sum is stored modulo 128 into branchState, and its parity picks the path. With
        // branchCounter at 0, next is 43, which is odd, so rootView is returned.
        int next = branchCounter + 43;
        branchState = next % 128;
        if (next % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return rootView;
    }

    @NonNull
    @Override
    public View getRoot() {
        int next = branchCounter + 39;
        branchState = next % 128;
        // getRoot returns the same view as getRootLayout, typed as a plain View, between two
        // counter updates.
        ConstraintLayout root = getRootLayout();
        int after = branchState + 51;
        branchCounter = after % 128;
        return root;
    }

    @NonNull
    public static FragmentWHTStatementBinding inflate(@NonNull LayoutInflater inflater) {
        int next = branchCounter + 1;
        branchState = next % 128;
        // Inflates with no parent and no attach, so the returned root gets no layout params from a
        // container.
        FragmentWHTStatementBinding binding = inflate(inflater, null, false);
        int after = branchState + 123;
        branchCounter = after % 128;
        if (after % 2 != 0) {
            throw null;
        }
        return binding;
    }

    @NonNull
    public static FragmentWHTStatementBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        int next = branchState + 81;
        branchCounter = next % 128;
        // attachToRoot is passed as false, so the parent only supplies layout params. Attaching
        // happens through addView below, which needs parent to be non-null whenever attachToParent
        // is true.
        View root = inflater.inflate(R.layout.fragment_w_h_t_statement, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after any attach, so a missing child still throws after the root has already
        // been added to parent.
        FragmentWHTStatementBinding binding = bind(root);
        int after = branchCounter + 59;
        branchState = after % 128;
        if (after % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return binding;
    }

    @NonNull
    public static FragmentWHTStatementBinding bind(@NonNull View rootView) {
        // The parity of next picks one of two lookup paths. Both paths cast the root to
        // ConstraintLayout, which throws ClassCastException if the layout root is another view
        // type.
        int next = branchCounter + 75;
        branchState = next % 128;
        // Leaving this labeled block through break means recycler_view was not found. A successful
        // lookup returns from inside the block.
        missing: {
            ConstraintLayout constraintLayout;
            RecyclerView recyclerView;
            if (next % 2 == 0) {
                constraintLayout = (ConstraintLayout) rootView;
                recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, R.id.recycler_view);
                int trap = 11 / 0;
                if (recyclerView == null) {
                    break missing;
                }
            } else {
                constraintLayout = (ConstraintLayout) rootView;
                recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, R.id.recycler_view);
                if (recyclerView == null) {
                    break missing;
                }
            }
            // The root view is passed twice, once as the binding's root and once as clRoot.
            FragmentWHTStatementBinding binding = new FragmentWHTStatementBinding(constraintLayout, constraintLayout, recyclerView);
            int after = branchState + 117;
            branchCounter = after % 128;
            return binding;
        }
        // getResourceName gives the full name of the missing id in the form package:type/entry,
        // and that name is appended to the decoded text.
        String resourceName = rootView.getResources().getResourceName(R.id.recycler_view);
        char[] encoded = {};
        // View.getDefaultSize returns its size argument when the measure spec mode is unspecified,
        // which a spec of 0 is, so length is 31.
        int length = 31 - View.getDefaultSize(0, 0);
        // TextUtils.lastIndexOf on an empty string finds nothing and returns -1, so key is 5.
        byte key = (byte) (TextUtils.lastIndexOf("", '0') + 6);
        Object[] out = new Object[1];
        decode(encoded, length, key, out);
        // decode leaves its result in out[0], and the resource name is concatenated after it.
        String message = ((String) out[0]).intern().concat(resourceName);
        throw new NullPointerException(message);
    }

    // Decodes an obfuscated string into out[0]
    private static void decode(char[] encoded, int length, byte key, Object[] out) {
        try {
            // state holds the current pair index, the pair's two characters and their rows and
            // columns. It is shared between this loop and the reflected helpers.
            ParsedFields state = new ParsedFields();
            char[] alphabet = cipherAlphabet;
            Throwable failure;
            decoding: {
                if (alphabet != null) {
                    int size = alphabet.length;
                    char[] decodedAlphabet = new char[size];
                    for (int i = 0; i < size; i++) {
                        char c = alphabet[i];
                        char decodedChar;
                        try {
                            Object[] args = {(int) c};
                            // The cache is checked first. Only on a miss is resolve called, with a
                            // name from decodeName and a single int parameter type.
                            Object method = MethodLookup.cached(1367257159);
                            if (method == null) {
                                int offset = 319 - TextUtils.lastIndexOf("", '0', 0, 0);
                                long threadTime = SystemClock.currentThreadTimeMillis();
                                int count = 7
                                        - (threadTime < -1L ? -1 : threadTime == -1L ? 0 : 1);
                                long elapsed = SystemClock.elapsedRealtime();
                                char seed = (char) (3214 - (elapsed < 0L ? -1 : elapsed == 0L ? 0 : 1));
                                byte start = (byte) 0;
                                byte end = (byte) (start + 2);
                                method = MethodLookup.resolve(offset, count, seed, -283978279, false,
                                        decodeName(start, end, (byte) (end - 2)), new Class[]{int.class});
                            }
                            // Method.invoke with a null receiver requires a static method. Its
                            // boxed Character result becomes the converted table entry.
                            decodedChar = (Character) ((Method) method).invoke(null, args);
                        } catch (Throwable e) {
                            // Any failure, including an InvocationTargetException from invoke,
                            // leaves the labeled block and is unwrapped after it.
                            failure = e;
                            break decoding;
                        }
                        decodedAlphabet[i] = decodedChar;
                    }
                    alphabet = decodedAlphabet;
                }
                char encodedWidth = encodedGridWidth;
                char gridWidth;
                try {
                    Object[] args = {(int) encodedWidth};
                    Object method = MethodLookup.cached(1367257159);
                    if (method == null) {
                        int offset = 320 - (android.os.Process.myPid() >> 22);
                        int count = 6 - TextUtils.getTrimmedLength("");
                        char seed = (char) ((ViewConfiguration.getTapTimeout() >> 16) + 3213);
                        byte start = (byte) 0;
                        byte end = (byte) (start + 2);
                        method = MethodLookup.resolve(offset, count, seed, -283978279, false,
                                decodeName(start, end, (byte) (end - 2)), new Class[]{int.class});
                    }
                    gridWidth = (Character) ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    failure = e;
                    break decoding;
                }
                // The output has exactly length characters, whatever the length of encoded.
                char[] result = new char[length];
                int pairEnd;
                // An odd length leaves one character without a partner, and it is decoded alone by
                // subtracting key. For length 31 that is index 30, and pairEnd becomes 30 so the
                // pair loop stops before it.
                if (length % 2 != 0) {
                    int step = decodeTick + 105;
                    int stepState = decodeStep = step % 128;
                    pairEnd = length - 1;
                    result[pairEnd] = (char) (encoded[pairEnd] - key);
                    int tick = stepState + 3;
                    decodeTick = tick % 128;
                } else {
                    pairEnd = length;
                }
                // Pairs need at least two characters. An even step starts pairing at index 1
                // instead of 0, which shifts every pair by one.
                if (pairEnd > 1) {
                    int step = decodeStep + 79;
                    decodeTick = step % 128;
                    if (step % 2 == 0) {
                        state.index = 1;
                    } else {
                        state.index = 0;
                    }
                    while (state.index < pairEnd) {
                        state.first = encoded[state.index];
                        state.second = encoded[state.index + 1];
                        // A pair of identical characters is shifted back by key only, with no grid
                        // lookup.
                        if (state.first == state.second) {
                            result[state.index] = (char) (state.first - key);
                            result[state.index + 1] = (char) (state.second - key);
                            int tick = decodeTick + 35;
                            decodeStep = tick % 128;
                            if (tick % 2 != 0) {
                            }
                        } else {
                            int position;
                            try {
                                Object[] args = new Object[13];
                                args[12] = state;
                                args[11] = (int) gridWidth;
                                args[10] = state;
                                args[9] = state;
                                args[8] = (int) gridWidth;
                                args[7] = state;
                                args[6] = state;
                                args[5] = (int) gridWidth;
                                args[4] = state;
                                args[3] = state;
                                args[2] = (int) gridWidth;
                                args[1] = state;
                                args[0] = state;
                                Object method = MethodLookup.cached(-171403031);
                                if (method == null) {
                                    int offset = ImageFormat.getBitsPerPixel(0) + 113;
                                    int count = 6 - (ViewConfiguration.getLongPressTimeout() >> 16);
                                    char seed = (char) View.MeasureSpec.makeMeasureSpec(0, 0);
                                    byte start = (byte) 0;
                                    byte end = (byte) start;
                                    method = MethodLookup.resolve(offset, count, seed, 1269103991, false,
                                            decodeName(start, end, (byte) end),
                                            new Class[]{Object.class, Object.class, int.class, Object.class,
                                            Object.class, int.class, Object.class, Object.class, int.class,
                                            Object.class, Object.class, int.class, Object.class});
                                }
                                // The helper receives state and the grid width several times each.
                                // Its Integer result is compared with state.secondColumn to choose
                                // among three grid rules.
                                position = (Integer) ((Method) method).invoke(null, args);
                            } catch (Throwable e) {
                                failure = e;
                                break decoding;
                            }
                            if (position == state.secondColumn) {
                                int firstIndex;
                                try {
                                    Object[] args = new Object[11];
                                    args[10] = state;
                                    args[9] = (int) gridWidth;
                                    args[8] = state;
                                    args[7] = (int) gridWidth;
                                    args[6] = (int) gridWidth;
                                    args[5] = state;
                                    args[4] = state;
                                    args[3] = (int) gridWidth;
                                    args[2] = (int) gridWidth;
                                    args[1] = state;
                                    args[0] = state;
                                    Object method = MethodLookup.cached(-269196218);
                                    if (method == null) {
                                        int offset = TextUtils.lastIndexOf("", '0', 0) + 303;
                                        int count = TextUtils.getOffsetBefore("", 0) + 6;
                                        char seed = (char) (17105 - ImageFormat.getBitsPerPixel(0));
                                        byte start = (byte) 0;
                                        byte end = (byte) (start + 3);
                                        method = MethodLookup.resolve(offset, count, seed, 1368916440, false,
                                                decodeName(start, end, (byte) (end - 3)),
                                                new Class[]{Object.class, Object.class, int.class, int.class,
                                                Object.class, Object.class, int.class, int.class, Object.class,
                                                int.class, Object.class});
                                    }
                                    firstIndex = (Integer) ((Method) method).invoke(null, args);
                                } catch (Throwable e) {
                                    // Unlike the other lookups, this one rethrows at once. It
                                    // gives the underlying cause of an InvocationTargetException
                                    // instead of the wrapper.
                                    Throwable cause = e.getCause();
                                    if (cause != null) {
                                        throw cause;
                                    }
                                    throw e;
                                }
                                // A row and column map to a flat index as row * gridWidth +
                                // column. With a width of 5, row 2 and column 3 give 13.
                                int secondIndex = state.secondRow * gridWidth + state.secondColumn;
                                result[state.index] = alphabet[firstIndex];
                                result[state.index + 1] = alphabet[secondIndex];
                            } else if (state.firstRow == state.secondRow) {
                                // For a pair in the same row, both columns move one step left and
                                // wrap around. With width 5, column 0 becomes (0 + 5 - 1) % 5 = 4.
                                // Adding gridWidth before subtracting keeps the value from going
                                // negative.
                                state.firstColumn = (state.firstColumn + gridWidth - 1) % gridWidth;
                                state.secondColumn = (state.secondColumn + gridWidth
                                        - 1) % gridWidth;
                                int firstPos = state.firstRow * gridWidth + state.firstColumn;
                                int secondPos = state.secondRow * gridWidth + state.secondColumn;
                                result[state.index] = alphabet[firstPos];
                                result[state.index + 1] = alphabet[secondPos];
                            } else {
                                // Otherwise the two characters swap columns and keep their rows,
                                // taking the other two corners of the rectangle they span.
                                int firstPos = state.firstRow * gridWidth + state.secondColumn;
                                int secondPos = state.secondRow * gridWidth + state.firstColumn;
                                result[state.index] = alphabet[firstPos];
                                result[state.index + 1] = alphabet[secondPos];
                            }
                        }
                        // Moves to the next pair. The loop ends once index reaches pairEnd.
                        state.index += 2;
                    }
                }
                int i = 0;
                // Each pass XORs one character with one of two masks, chosen by counter parity. An
                // odd tick moves 27 places ahead instead of one, so the characters jumped over get
                // no mask on that pass.
                while (i < length) {
                    int tick = decodeTick + 23;
                    decodeStep = tick % 128;
                    if (tick % 2 != 0) {
                        result[i] ^= 0x6232;
                        i += 27;
                        continue;
                    }
                    result[i] ^= 0x359a;
                    i++;
                }
                // The finished text is returned through out[0], since the method itself returns
                // nothing.
                out[0] = new String(result);
                return;
            }
            // Reached only through a break. When the failure has a cause, such as the target
            // exception inside an InvocationTargetException, the cause is thrown in place of the
            // wrapper.
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable undeclared) {
            // Goes through rethrow so that checked throwables can leave this method without a
            // throws clause.
            throw rethrow(undeclared);
        }
    }

    // Builds a method name from the byte table
    private static String decodeName(byte seed, int base, int size) {
        byte[] table = NAME_BYTES;
        // pos starts at seed * 3 + 4 in the table, and chars gets size * 4 + 1 entries. A size of
        // 0, as in every call here, yields a one-character string holding base + 117.
        int pos = seed * 3 + 4;
        int last = size * 4;
        int value = base + 117;
        byte[] chars = new byte[last + 1];
        int index;
        if (table == null) {
            int previous = pos;
            index = 0;
            pos++;
            value = last + -previous;
        } else {
            index = 0;
        }
        while (true) {
            // Each byte written is the running value. The next value is formed by subtracting
            // table[pos], and the loop returns after writing index last.
            chars[index] = (byte) value;
            if (index == last) {
                // The String(byte[], int) constructor places the given high byte, 0 here, above
                // each byte, so each byte becomes one char from 0 to 255.
                return new String(chars, 0);
            }
            byte delta = table[pos];
            index++;
            pos++;
            value += -delta;
        }
    }

    // Throws any throwable without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // Because T is erased, the cast is unchecked at run time, and the original throwable
        // propagates unchanged. The RuntimeException return type lets callers write throw
        // rethrow(...) so the compiler sees that the statement ends the method.
        throw (T) thrown;
    }
}
