/*
 * Binds the account balance layout: inflate turns the layout resource into a view tree, optionally
 * adds it to a parent, and hands the root to bind. bind looks up the continue button and account
 * selection children by id and wraps each in its own binding. When either child is missing, bind
 * builds a message from a decoded prefix plus the missing view's resource name and throws
 * NullPointerException. The prefix comes from decodeChars, which maps a char table through methods
 * found by MethodLookup and uses decodeString to build a string argument for those lookups. Most
 * methods rewrite the shared static int fields, which are common to all instances and threads.
 */
package app.com.brd.databinding;

import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.ExpandableListView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.com.brd.R;

import com.veldarex.shared.databinding.ComponentContinueButtonBinding;
import com.veldarex.shared.databinding.LayoutAccountSelectionNewBinding;

import java.lang.reflect.Method;

import reflect.MethodLookup;
import app.reflect.ParsedFields;

// Obfuscated view binding for the account balance fragment
public final class FragmentAccountBalanceBinding implements ViewBinding {
    // obfuscation state
    private static final byte[] scrambleBytes;
    /**
     * Only its low bits are read: decodeChars masks it with 2 or 3 to form the first decodeString
     * argument.
     */
    private static final int keyMask;
    /**
     * Each of these four is reassigned as a running sum modulo 128, so it stays within 0 to 127;
     * the parity of the sum picks branches in bind, inflate and decodeChars.
     */
    private static int counterA;
    private static int counterB;
    private static int indexA;
    private static int indexB;
    /**
     * Source table for decodeChars; when non-null, each entry is mapped into a fresh array, and
     * every pair index computed later must fall inside that array's length.
     */
    private static char[] charTable;
    /**
     * Mapped through the same looked-up method as the table entries; the result, marker, serves as
     * modulus and row width for the pair index arithmetic.
     */
    private static char fallbackChar;

    static {
        // Both arrays are assigned once here and not replaced by the code shown, so decodeChars
        // and decodeString always read these same instances.
        byte[] bytes = {};
        char[] table = {};
        scrambleBytes = bytes;
        keyMask = 159;
        counterA = 0;
        counterB = 1;
        indexA = 0;
        indexB = 1;
        charTable = table;
        fallbackChar = '\u0cf3';
    }

    // bound views
    public final ConstraintLayout clRoot;
    /**
     * Built by bind from the child with id continueBtn.
     */
    public final ComponentContinueButtonBinding continueBtn;
    /**
     * Built by bind from the child with id select_account_component.
     */
    public final LayoutAccountSelectionNewBinding selectAccountComponent;

    /**
     * Same object as clRoot, since bind passes the cast root for both parameters.
     */
    private final ConstraintLayout rootView;

    @Override
    public View getRoot() {
        int t1 = indexB + 99;
        indexA = t1 % 128;
        ConstraintLayout root = rootView();
        int t2 = indexB + 3;
        indexA = t2 % 128;
        return root;
    }

    /**
     * Private, so instances come only from bind after both child lookups have succeeded.
     */
    private FragmentAccountBalanceBinding(ConstraintLayout root,
                                         ConstraintLayout clRoot,
                                         ComponentContinueButtonBinding continueBtn,
                                         LayoutAccountSelectionNewBinding selectAccountComponent) {
        this.rootView = root;
        this.clRoot = clRoot;
        this.continueBtn = continueBtn;
        this.selectAccountComponent = selectAccountComponent;
    }

    public ConstraintLayout rootView() {
        int t1 = indexB + 49;
        indexA = t1 % 128;
        if (t1 % 2 != 0) {
            throw null;
        }
        return rootView;
    }

    public static FragmentAccountBalanceBinding inflate(LayoutInflater inflater) {
        int t1 = indexB + 9;
        indexA = t1 % 128;
        // Inflates with no parent and no attach, so no layout params are generated for the root
        // and the caller must add the view itself.
        FragmentAccountBalanceBinding result = inflate(inflater, null, false);
        int t2 = indexA + 111;
        indexB = t2 % 128;
        if (t2 % 2 == 0) {
            int tmp2 = 21 / 0;
        }
        return result;
    }

    public static FragmentAccountBalanceBinding inflate(LayoutInflater inflater,
                                                        ViewGroup parent,
                                                        boolean attachToParent) {
        int t1 = indexA + 77;
        indexB = t1 % 128;
        // The inflater is always told not to attach; parent is used here only to generate layout
        // params, and any attach happens below through addView.
        View view = inflater.inflate(R.layout.fragment_account_balance, parent, false);
        // When attachToParent is true, parent must be non-null because addView is called on it.
        if (attachToParent) {
            int t2 = indexB + 123;
            indexA = t2 % 128;
            if (t2 % 2 != 0) {
                parent.addView(view);
                throw null;
            } else {
                parent.addView(view);
            }
            int t3 = indexA + 43;
            indexB = t3 % 128;
        }
        // Binding runs after any attach, so the returned object wraps the same view the parent now
        // holds.
        return bind(view);
    }

    /**
     * root is cast to ConstraintLayout without a check, so any other view type fails with
     * ClassCastException. id starts as the continue button id and is switched to the account
     * selection id only after the first lookup succeeds, so the error always names the first
     * missing child.
     */
    public static FragmentAccountBalanceBinding bind(View root) {
        int t1 = indexA + 23;
        indexB = t1 % 128;
        int tmp1 = t1 % 2;
        int id = R.id.continueBtn;
        ConstraintLayout layout;
        View continueView;
        if (tmp1 == 0) {
            layout = (ConstraintLayout) root;
            ViewBindings.findChildViewById(root, R.id.continueBtn);
            throw null;
        }
        layout = (ConstraintLayout) root;
        // Searches the descendants of root for this id.
        continueView = ViewBindings.findChildViewById(root, R.id.continueBtn);
        if (continueView != null) {
            int t2 = indexA + 73;
            indexB = t2 % 128;
            if (t2 % 2 == 0) {
                ComponentContinueButtonBinding.bind(continueView);
                ViewBindings.findChildViewById(root, R.id.select_account_component);
                throw null;
            }
            ComponentContinueButtonBinding binding = ComponentContinueButtonBinding.bind(continueView);

            View selectAccountView = ViewBindings.findChildViewById(root, R.id.select_account_component);
            if (selectAccountView != null) {
                LayoutAccountSelectionNewBinding selectBinding = LayoutAccountSelectionNewBinding.bind(selectAccountView);
                FragmentAccountBalanceBinding result =
                        new FragmentAccountBalanceBinding(layout, layout, binding, selectBinding);
                int t3 = indexB + 83;
                indexA = t3 % 128;
                return result;
            }

            int t4 = indexA + 55;
            indexB = t4 % 128;
            if (t4 % 2 == 0) {
            }
            // Example: if continueBtn exists but select_account_component does not, control
            // arrives here and the error names select_account_component; if continueBtn is
            // missing, id keeps R.id.continueBtn.
            id = R.id.select_account_component;
        }

        // getResourceName gives the package:type/entry name of the missing id, which is appended
        // to the decoded prefix.
        String resourceName = root.getResources().getResourceName(id);
        char[] charArray = {};
        long cpuTime = android.os.Process.getElapsedCpuTime();
        // Long.compare against zero yields -1, 0 or 1, so length is 31 when the CPU time is
        // positive and 30 when it is zero.
        int length = Long.compare(cpuTime, 0L) + 30;
        byte shift = (byte) (TextUtils.getOffsetAfter("", 0) + 113);
        Object[] out = new Object[1];
        decodeChars(charArray, length, shift, out);
        String message = ((String) out[0]).intern().concat(resourceName);
        throw new NullPointerException(message);
    }

    // Decodes an obfuscated char array through the char table and stores the result in out[0]
    private static void decodeChars(char[] indices, int length, byte shift, Object[] out) {
        // Works in passes over localChars: pairs of input chars become output chars, either by
        // subtracting shift or by indexing the mapped table; then every char is XORed with a
        // constant and the string is stored in out[0]. All failures, including reflection errors,
        // leave through rethrow unchecked.
        try {
            // Holds the pair cursor (position), the two current chars (first, third), and fields
            // (second, offset, sizeA, sizeB) that are read after the reflective calls without
            // being set here first.
            ParsedFields state = new ParsedFields();
            char[] tableRef = charTable;
            if (tableRef != null) {
                int start = counterB;
                int t1 = start + 43;
                counterA = t1 % 128;
                int size = tableRef.length;
                char[] expanded = new char[size];
                int t2 = start + 123;
                counterA = t2 % 128;
                for (int i = 0; i < size; i++) {
                    char c = tableRef[i];
                    char mapped;
                    try {
                        Object[] args = {(int) c};
                        // A null from findCached sends control to MethodLookup.resolve; either way
                        // the result is invoked with a null receiver, so it must be a static
                        // method taking one int.
                        Object m = MethodLookup.findCached(1367257159);
                        if (m == null) {
                            long cpuTime = android.os.Process.getElapsedCpuTime();
                            int ts1 = Long.compare(cpuTime, 0L) + 319;
                            long packed = ExpandableListView.getPackedPositionForChild(0, 0);
                            int klen = 5 - Long.compare(packed, 0L);
                            char seed = (char) (3213 - View.resolveSize(0, 0));
                            byte keyXor = (byte) (keyMask & 2);
                            byte adjust = (byte) (keyXor - 2);
                            m = MethodLookup.resolve(ts1, klen, seed, -283978279, false,
                                    decodeString(keyXor, adjust, (byte) adjust),
                                    new Class[]{int.class});
                        }
                        mapped = (Character) ((Method) m).invoke(null, args);
                    } catch (Throwable t) {
                        // Method.invoke wraps errors from the target in InvocationTargetException,
                        // so the cause is rethrown when present to surface the real failure.
                        Throwable cause = t.getCause();
                        if (cause != null) throw cause;
                        throw t;
                    }
                    expanded[i] = mapped;
                }
                // From here on, tableRef is the mapped copy; the static charTable is left
                // unchanged.
                tableRef = expanded;
            }

            char marker;
            try {
                // fallbackChar goes through the same lookup key as the table entries, producing
                // marker.
                Object[] args2 = {(int) fallbackChar};
                Object m2 = MethodLookup.findCached(1367257159);
                if (m2 == null) {
                    int ts2 = 320 - (android.os.Process.getThreadPriority(0) + 20 >> 6);
                    int klen2 = TextUtils.indexOf("", "", 0, 0) + 6;
                    char seed2 = (char) ((ViewConfiguration.getPressedStateDuration() >> 16) + 3213);
                    byte keyXor2 = (byte) (keyMask & 2);
                    byte adjust2 = (byte) (keyXor2 - 2);
                    m2 = MethodLookup.resolve(ts2, klen2, seed2, -283978279, false,
                            decodeString(keyXor2, adjust2, (byte) adjust2),
                            new Class[]{int.class});
                }
                marker = (Character) ((Method) m2).invoke(null, args2);
            } catch (Throwable t2) {
                Throwable cause2 = t2.getCause();
                if (cause2 != null) throw cause2;
                throw t2;
            }

            char[] localChars = new char[length];
            int evenLen;
            if (length % 2 != 0) {
                int t3 = counterA + 97;
                counterB = t3 % 128;
                if (t3 % 2 == 0) {
                    evenLen = length + 27;
                    localChars[evenLen] = (char) (indices[evenLen] + shift);
                } else {
                    // For an odd length such as 31, evenLen becomes 30: the trailing char at index
                    // 30 is decoded here by subtracting shift, and the pair loop covers indices 0
                    // to 29.
                    evenLen = length - 1;
                    localChars[evenLen] = (char) (indices[evenLen] - shift);
                }
            } else {
                // Even length: every char belongs to a pair.
                evenLen = length;
            }

            // Fewer than two chars means there is no pair, so the loop is skipped.
            if (evenLen > 1) {
                state.position = 0;
                // indices must hold at least evenLen chars, because each step reads position and
                // position + 1.
                while (state.position < evenLen) {
                    state.first = indices[state.position];
                    state.third = indices[state.position + 1];

                    // A pair of equal chars is decoded by subtracting shift from each, with no
                    // table lookup.
                    if (state.first == state.third) {
                        int t4 = counterA + 63;
                        counterB = t4 % 128;
                        if (t4 % 2 == 0) {
                            localChars[state.position] = (char) (state.first - shift);
                            localChars[state.position % 0] = (char) (state.third % shift);
                        } else {
                            localChars[state.position] = (char) (state.first - shift);
                            localChars[state.position + 1] = (char) (state.third - shift);
                        }
                    } else {
                        int relation;
                        try {
                            // The comparison method receives state and marker repeatedly, and its
                            // int result is compared with state.offset to choose one of three
                            // index formulas.
                            Object[] cmpArgs = {state, state, (int) marker, state, state, (int) marker, state,
                                    state, (int) marker, state, state, (int) marker, state};
                            Object cmp = MethodLookup.findCached(-171403031);
                            if (cmp == null) {
                                int ts3 = 112 - (android.os.Process.getThreadPriority(0) + 20 >> 6);
                                int klen3 = Gravity.getAbsoluteGravity(0, 0) + 6;
                                char seed3 = (char) TextUtils.getCapsMode("", 0, 0);
                                byte k = (byte) 0;
                                byte kAdjust = (byte) k;
                                cmp = MethodLookup.resolve(ts3, klen3, seed3, 1269103991, false,
                                        decodeString(k, kAdjust, (byte) kAdjust),
                                        new Class[]{Object.class, Object.class, int.class, Object.class,
                                                Object.class, int.class, Object.class, Object.class, int.class,
                                                Object.class, Object.class, int.class, Object.class});
                            }
                            relation = (Integer) ((Method) cmp).invoke(null, cmpArgs);
                        } catch (Throwable t) {
                            Throwable cause3 = t.getCause();
                            if (cause3 != null) throw cause3;
                            throw t;
                        }
                        // Case one, where relation matches offset: the first index comes from
                        // another looked-up method, and the second is row sizeB times marker plus
                        // column offset.
                        if (relation == state.offset) {
                            int code;
                            try {
                                Object[] linArgs = {state, state, (int) marker, (int) marker, state, state,
                                        (int) marker, (int) marker, state, (int) marker, state};
                                Object lin = MethodLookup.findCached(-269196218);
                                if (lin == null) {
                                    int ts4 = 302 - (ViewConfiguration.getPressedStateDuration() >> 16);
                                    int klen4 = View.combineMeasuredStates(0, 0) + 6;
                                    char seed4 = (char) (17106 - (android.os.Process.myPid() >> 22));
                                    byte keyXor3 = (byte) (keyMask & 3);
                                    byte adjust3 = (byte) (keyXor3 - 3);
                                    lin = MethodLookup.resolve(ts4, klen4, seed4, 1368916440, false,
                                            decodeString(keyXor3, adjust3, (byte) adjust3),
                                            new Class[]{Object.class, Object.class, int.class, int.class,
                                                    Object.class, Object.class, int.class, int.class, Object.class,
                                                    int.class, Object.class});
                                }
                                code = (Integer) ((Method) lin).invoke(null, linArgs);
                            } catch (Throwable t) {
                                Throwable cause4 = t.getCause();
                                if (cause4 != null) throw cause4;
                                throw t;
                            }
                            // Example with marker 16, sizeB 2 and offset 5: secondCode is 2 * 16 +
                            // 5 = 37, so tableRef needs at least 38 entries.
                            int secondCode = state.sizeB * marker + state.offset;
                            localChars[state.position] = tableRef[code];
                            localChars[state.position + 1] = tableRef[secondCode];
                        } else if (state.sizeA == state.sizeB) {
                            int t5 = counterB + 43;
                            counterA = t5 % 128;
                            // Adding marker - 1 and taking mod marker steps a column one to the
                            // left with wrap-around: with marker 16, column 0 becomes 15 and
                            // column 5 becomes 4, and the result stays non-negative as long as the
                            // column was.
                            state.second = (state.second + marker - 1) % marker;
                            state.offset = (state.offset + marker - 1) % marker;
                            int code = state.sizeA * marker + state.second;
                            int secondCode = state.sizeB * marker + state.offset;
                            localChars[state.position] = tableRef[code];
                            localChars[state.position + 1] = tableRef[secondCode];
                        } else {
                            // Case three, for different rows: the columns are swapped, so the
                            // first char takes row sizeA with column offset and the second takes
                            // row sizeB with column second.
                            int code = state.sizeA * marker + state.offset;
                            int secondCode = state.sizeB * marker + state.second;
                            localChars[state.position] = tableRef[code];
                            localChars[state.position + 1] = tableRef[secondCode];
                            int t6 = counterA + 9;
                            counterB = t6 % 128;
                        }
                    }
                    state.position += 2;
                }
            }

            int t7 = counterA + 99;
            counterB = t7 % 128;
            int idx = 0;
            while (idx < length) {
                int t8 = counterB + 101;
                counterA = t8 % 128;
                if (t8 % 2 != 0) {
                    localChars[idx] ^= 0x7203;
                    idx += 96;
                    continue;
                }
                // XOR flips the same bits in every char it visits, so applying the same mask again
                // would restore the input.
                localChars[idx] ^= 0x359a;
                idx++;
            }

            // The result travels back through out[0] rather than a return value, and bind casts it
            // to String.
            out[0] = new String(localChars);
        } catch (Throwable t) {
            // Lets checked throwables from reflection escape a method that declares none.
            throw rethrow(t);
        }
    }

    // Builds a string from the scramble bytes by running subtraction
    private static String decodeString(byte keyXor, short adjust, short tag) {
        // outLen = 1 - 4 * tag, so tag must be zero or negative for a valid array size; reading of
        // key starts at index adjust * 4 + 4.
        byte[] key = scrambleBytes;
        int outLen = 1 - tag * 4;
        int idx = adjust * 4 + 4;
        int base = keyXor + 117;
        byte[] decoded = new byte[outLen];
        int pos = 0;
        // With a null key, base is reset to outLen - idx before the loop starts.
        if (key == null) {
            base = outLen + -idx;
            idx++;
        }
        // Each byte after the first is the previous one minus key[idx]; for example, tag -1 gives
        // outLen 5 and four subtractions. When outLen is 1, the loop returns after storing base
        // without reading key.
        while (true) {
            int next = pos + 1;
            decoded[pos] = (byte) base;
            if (next == outLen) {
                // String(byte[], int hibyte) makes each byte a char whose high byte is 0.
                return new String(decoded, 0);
            }
            // The sum runs in int, and only the store casts it to byte, so each output byte keeps
            // the low eight bits.
            base += -key[idx];
            idx++;
            pos = next;
        }
    }

    // Rethrows any throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the original throwable is thrown unchanged; the
        // RuntimeException return type lets callers write throw rethrow(t).
        throw (T) thrown;
    }
}
