/*
 * Binds the views of an amount-entry fragment layout to typed fields. The inflate overloads build
 * the layout with a LayoutInflater, can add it to a parent, and pass the root view to bind. bind
 * looks up each required child by id and wraps the two included sub-layouts in their own binding
 * classes. If a child is absent, bind stops at that id and throws a NullPointerException whose
 * message is a decoded prefix followed by the child's resource name. decryptString builds that
 * prefix by calling methods resolved at runtime through MethodLookup and reading the static seeds
 * and tables set in the static initializer, while each public entry point advances a set of static
 * counters kept modulo 128.
 */
package app.com.brd.databinding;

import android.graphics.Color;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.com.brd.R;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.veldarex.shared.customviews.CardView30r;

import java.lang.reflect.Method;

import reflect.MethodLookup;
import app.reflect.PositionHolder;

/**
 * Holds one immutable set of view references per inflated layout; instances exist only through
 * bind, while the static fields below are shared by every instance and every call.
 */
public final class FragmentSaInputAmountBinding implements ViewBinding {
    private static int callSeed;
    /**
     * Byte source for decryptString; the static initializer sets it to an empty, non-null array,
     * and several branches there choose their path by testing it for null.
     */
    private static byte[] encodedBytes;
    private static int frameCursorA;
    private static int frameCursorB;
    private static int frameIndex;
    private static int keySeed;
    private static int lookupSeed;
    /**
     * Short-valued alternative source that decryptString reads instead of encodedBytes when its
     * working byte copy is null.
     */
    private static short[] shortTable;
    private static int stateCounter;
    /**
     * Data array that buildKeyString subtracts from; with the lengths that decryptString passes,
     * it is never indexed.
     */
    private static final byte[] emptyTable = {};
    private static final int tableSize;
    public final TextInputEditText amount;
    public final TextInputLayout cardAmount;
    public final CardView30r cardAmounts;
    public final ConstraintLayout clQuestion;
    /**
     * Included layout, exposed through its own binding rather than as a raw View.
     */
    public final ComponentContinueBlackBinding componentContinue;
    public final SaHeaderMainLayoutBinding componentTopHeader;
    public final ConstraintLayout header;
    public final RecyclerView rvAmounts;
    public final TextView tvHeading;
    public final TextView tvQuestion;
    public final TextView tvSubHeading;
    /**
     * The layout's root, cast from the inflated view in bind and returned by both root getters.
     */
    private final ConstraintLayout rootView;

    static {
        // Seeds the counters and the three integer keys that decryptString passes to its resolved
        // methods and uses to offset table reads.
        tableSize = 107;
        frameCursorA = 0;
        frameCursorB = 1;
        stateCounter = 0;
        frameIndex = 1;
        keySeed = 524459437;
        lookupSeed = -1355977463;
        callSeed = -1762310302;
        encodedBytes = new byte[]{};
    }

    @Override
    public final View getRoot() {
        // Advances frameIndex from stateCounter and then delegates to getRootLayout, widening the
        // ConstraintLayout to the View that ViewBinding declares.
        int nextCounter = stateCounter + 87;
        frameIndex = nextCounter % 128;
        if (nextCounter % 2 == 0) {
            getRootLayout();
            throw null;
        }
        ConstraintLayout root = getRootLayout();
        int shifted = stateCounter + 121;
        frameIndex = shifted % 128;
        return root;
    }

    /**
     * Private because bind creates instances only after every child lookup has returned non-null,
     * so every final field of a built binding is non-null.
     */
    private FragmentSaInputAmountBinding(ConstraintLayout rootView, TextInputEditText amount,
                                 TextInputLayout cardAmount, CardView30r cardAmounts,
                                 ConstraintLayout clQuestion, ComponentContinueBlackBinding componentContinue,
                                 SaHeaderMainLayoutBinding componentTopHeader, ConstraintLayout header,
                                 RecyclerView rvAmounts, TextView tvHeading, TextView tvQuestion, TextView tvSubHeading) {
        this.rootView = rootView;
        this.amount = amount;
        this.cardAmount = cardAmount;
        this.cardAmounts = cardAmounts;
        this.clQuestion = clQuestion;
        this.componentContinue = componentContinue;
        this.componentTopHeader = componentTopHeader;
        this.header = header;
        this.rvAmounts = rvAmounts;
        this.tvHeading = tvHeading;
        this.tvQuestion = tvQuestion;
        this.tvSubHeading = tvSubHeading;
    }

    /**
     * Returns the stored root after advancing frameIndex from stateCounter.
     */
    public final ConstraintLayout getRootLayout() {
        int nextCounter = stateCounter + 83;
        frameIndex = nextCounter % 128;
        if (nextCounter % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return this.rootView;
    }

    /**
     * Delegates to the three-argument overload with a null parent; the attach flag comes from the
     * parity of the advanced counter, and the counters move again after the call.
     */
    public static FragmentSaInputAmountBinding inflate(LayoutInflater inflater) {
        int nextCounter = stateCounter + 17;
        frameIndex = nextCounter % 128;
        FragmentSaInputAmountBinding binding = inflate(inflater, null, nextCounter % 2 == 0);
        int shifted = frameIndex + 107;
        stateCounter = shifted % 128;
        return binding;
    }

    /**
     * Inflates the layout and optionally adds it to parent, then hands the root to bind; a missing
     * child surfaces as the NullPointerException thrown there.
     */
    public static FragmentSaInputAmountBinding inflate(LayoutInflater inflater,
                                                       ViewGroup parent, boolean attachToParent) {
        int nextCounter = frameIndex + 89;
        stateCounter = nextCounter % 128;
        // Passing false here and calling addView below means the view is attached at most once,
        // and only when attachToParent is set.
        View view = inflater.inflate(R.layout.fragment_sa_input_amount, parent, false);
        if (attachToParent) {
            int step = frameIndex + 25;
            stateCounter = step % 128;
            parent.addView(view);
            int step2 = frameIndex + 89;
            stateCounter = step2 % 128;
        }
        return bind(view);
    }

    /**
     * Looks up the children in a fixed order and descends only while each one is found, so the
     * first absent child ends the walk with id still holding that child's id.
     */
    public static FragmentSaInputAmountBinding bind(View view) {
        int nextCounter = frameIndex + 41;
        stateCounter = nextCounter % 128;
        int parityB = nextCounter % 2;
        // id is updated before every lookup so that the error path after the nested checks can
        // name the exact child that was missing.
        int id = R.id.amount;
        if (parityB != 0) {
            TextInputEditText amount = (TextInputEditText) ViewBindings.findChildViewById(view, R.id.amount);
            throw null;
        }
        TextInputEditText amount = (TextInputEditText) ViewBindings.findChildViewById(view, R.id.amount);
        if (amount != null) {
            id = R.id.cardAmount;
            TextInputLayout cardAmount = (TextInputLayout) ViewBindings.findChildViewById(view, R.id.cardAmount);
            if (cardAmount != null) {
                id = R.id.card_amounts;
                CardView30r cardAmounts = (CardView30r) ViewBindings.findChildViewById(view, R.id.card_amounts);
                if (cardAmounts != null) {
                    int step = stateCounter + 119;
                    frameIndex = step % 128;
                    int parityC = step % 2;
                    id = R.id.clQuestion;
                    if (parityC == 0) {
                        ConstraintLayout clQuestion = (ConstraintLayout) ViewBindings.findChildViewById(view, R.id.clQuestion);
                        ((Object) null).hashCode();
                        throw null;
                    }
                    ConstraintLayout clQuestion = (ConstraintLayout) ViewBindings.findChildViewById(view, R.id.clQuestion);
                    if (clQuestion != null) {
                        int step2 = frameIndex + 119;
                        stateCounter = step2 % 128;
                        int parityD = step2 % 2;
                        id = R.id.component_continue;
                        if (parityD != 0) {
                            ViewBindings.findChildViewById(view, R.id.component_continue);
                            ((Object) null).hashCode();
                            throw null;
                        }
                        // Included layouts are fetched as plain Views and then wrapped by their
                        // own bind methods, which do their own child checks.
                        View componentContinueViewResolved = ViewBindings.findChildViewById(view, R.id.component_continue);
                        if (componentContinueViewResolved != null) {
                            ComponentContinueBlackBinding componentContinue = ComponentContinueBlackBinding.bind(componentContinueViewResolved);
                            id = R.id.component_top_header;
                            View componentTopHeaderViewResolved = ViewBindings.findChildViewById(view, R.id.component_top_header);
                            if (componentTopHeaderViewResolved != null) {
                                SaHeaderMainLayoutBinding componentTopHeader = SaHeaderMainLayoutBinding.bind(componentTopHeaderViewResolved);
                                id = R.id.header;
                                ConstraintLayout header = (ConstraintLayout) ViewBindings.findChildViewById(view, R.id.header);
                                if (header != null) {
                                    id = R.id.rvAmounts;
                                    RecyclerView rvAmounts = (RecyclerView) ViewBindings.findChildViewById(view, R.id.rvAmounts);
                                    if (rvAmounts != null) {
                                        id = R.id.tvHeading;
                                        TextView tvHeading = (TextView) ViewBindings.findChildViewById(view, R.id.tvHeading);
                                        if (tvHeading != null) {
                                            id = R.id.tvQuestion;
                                            TextView tvQuestion = (TextView) ViewBindings.findChildViewById(view, R.id.tvQuestion);
                                            if (tvQuestion != null) {
                                                id = R.id.tvSubHeading;
                                                TextView tvSubHeading = (TextView) ViewBindings.findChildViewById(view, R.id.tvSubHeading);
                                                if (tvSubHeading != null) {
                                                    // The layout's root must be a ConstraintLayout; any
                                                    // other root type fails this cast with a
                                                    // ClassCastException.
                                                    ConstraintLayout root = (ConstraintLayout) view;
                                                    FragmentSaInputAmountBinding binding = new FragmentSaInputAmountBinding(root,
                                                            amount, cardAmount, cardAmounts, clQuestion, componentContinue,
                                                            componentTopHeader, header, rvAmounts, tvHeading, tvQuestion, tvSubHeading);
                                                    // Advances frameIndex once more before returning the
                                                    // fully populated binding.
                                                    int returnPad = stateCounter + 3;
                                                    frameIndex = returnPad % 128;
                                                    if (returnPad % 2 == 0) {
                                                        ((Object) null).hashCode();
                                                        throw null;
                                                    }
                                                    return binding;
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // A required child view is missing: report its resource name
        String missingId = view.getResources().getResourceName(id);
        // Decode parameters for the message prefix: decryptString uses position as a lookup
        // argument and table offset, shift and mask in its per-character arithmetic, and salt in
        // its central resolved call.
        int argA = -60 - TextUtils.lastIndexOf("", '0', 0);
        int position = 1334841187 + (byte) KeyEvent.getModifierMetaStateMask();
        short shift = (short) (-38 - (ViewConfiguration.getScrollBarSize() >> 8));
        byte mask = (byte) (37 - TextUtils.lastIndexOf("", '0', 0, 0));
        int salt = -970467844 - TextUtils.getTrimmedLength("");
        Object[] out;
        // out and out2 name the same one-element array, which decryptString fills with the decoded
        // prefix at index 0.
        Object[] out2 = out = new Object[1];
        decryptString(argA, position, shift, mask, salt, out);
        // Interns the decoded prefix and appends the missing child's resource name to form the
        // exception message.
        String message = ((String) out2[0]).intern().concat(missingId);
        throw new NullPointerException(message);
    }

    // Decodes an obfuscated string and stores it in out[0]
    private static void decryptString(int argA, int position, short shift, byte mask, int salt, Object[] out) {
        // Every failure, including checked exceptions from reflection, reaches the outer catch and
        // leaves through rethrowUnchecked, so the method declares no exceptions.
        try {
            // PositionHolder carries the table index, the current and previous character and the
            // loop count between the resolved decode call and the loop below.
            PositionHolder state = new PositionHolder();
            StringBuilder builder = new StringBuilder();
            int boundary = lookupSeed;
            Throwable failure;
            l1: {
                int value;
                try {
                    Object[] lookupArgs = new Object[2];
                    lookupArgs[1] = boundary;
                    lookupArgs[0] = argA;
                    // The same cache key is used again further down; when the cache returns null,
                    // findMethod resolves a static method taking two ints from the computed
                    // arguments.
                    Object method = MethodLookup.getCachedMethod(-1536757839);
                    if (method == null) {
                        int a1 = 184 - Color.argb(0, 0, 0, 0);
                        int a2 = View.MeasureSpec.getSize(0) + 6;
                        char c = (char) TextUtils.getOffsetBefore("", 0);
                        byte b1 = (byte) -1;
                        byte b2 = (byte) (b1 + 1);
                        method = MethodLookup.findMethod(a1, a2, c, 436898351, false, buildKeyString(b1, b2, (byte) (b2 + 1)), new Class[]{int.class, int.class});
                    }
                    // The returned integer is the number of characters to produce; -1 sends the
                    // code down the table path that recomputes it.
                    value = ((Integer) ((Method) method).invoke(null, lookupArgs)).intValue();
                } catch (Throwable ex) {
                    failure = ex;
                    break l1;
                }
                int flagA;
                // flagA records whether value was recomputed from a table and later adds one to
                // the starting index.
                if (value == -1) {
                    int step = frameCursorB + 79;
                    frameCursorA = step % 128;
                    flagA = 1;
                } else {
                    flagA = 0;
                }
                if (flagA != 0) {
                    // Copies encodedBytes through a resolved per-byte transform; for the empty
                    // array set in the static initializer, the loop body never runs.
                    byte[] encodedLocal = encodedBytes;
                    if (encodedLocal != null) {
                        int length = encodedLocal.length;
                        byte[] data = new byte[length];
                        int k = 0;
                        while (k < length) {
                            byte b1 = encodedLocal[k];
                            byte byteValue;
                            try {
                                Object[] byteArgs = {(int) b1};
                                Object method = MethodLookup.getCachedMethod(1027704143);
                                if (method == null) {
                                    method = MethodLookup.findMethod(ExpandableListView.getPackedPositionChild(0L) + 345, 6 - (ViewConfiguration.getJumpTapTimeout() >> 16), (char) (Color.rgb(0, 0, 0) + 16777216), -2094145327, false, "", new Class[]{int.class});
                                }
                                byteValue = ((Byte) ((Method) method).invoke(null, byteArgs)).byteValue();
                            } catch (Throwable ex) {
                                // Method.invoke wraps exceptions thrown by the target in
                                // InvocationTargetException, so the cause is rethrown to surface
                                // the real error.
                                Throwable cause = ex.getCause();
                                if (cause != null) {
                                    throw cause;
                                }
                                throw ex;
                            }
                            data[k] = byteValue;
                            k++;
                        }
                        encodedLocal = data;
                    }
                    // Takes the count from encodedBytes at an index returned by a resolved call,
                    // or from shortTable at position plus a key offset when the byte copy is null.
                    if (encodedLocal != null) {
                        byte[] encodedLocal1 = encodedBytes;
                        int keyLocal = keySeed;
                        int intValue1;
                        try {
                            Object[] lookupArgs = new Object[2];
                            lookupArgs[1] = keyLocal;
                            lookupArgs[0] = position;
                            Object method = MethodLookup.getCachedMethod(-1536757839);
                            if (method == null) {
                                long uptimeMillis = SystemClock.uptimeMillis();
                                int a1 = 185 - (uptimeMillis < 0L ? -1 : (uptimeMillis == 0L ? 0 : 1));
                                int a2 = (android.os.Process.getThreadPriority(0) + 20 >> 6) + 6;
                                long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                                char c = (char) ((currentThreadTimeMillis < -1L ? -1 : (currentThreadTimeMillis == -1L ? 0 : 1)) - 1);
                                byte b1 = (byte) -1;
                                byte b2 = (byte) (b1 + 1);
                                method = MethodLookup.findMethod(a1, a2, c, 436898351, false, buildKeyString(b1, b2, (byte) (b2 + 1)), new Class[]{int.class, int.class});
                            }
                            intValue1 = ((Integer) ((Method) method).invoke(null, lookupArgs)).intValue();
                        } catch (Throwable ex) {
                            failure = ex;
                            break l1;
                        }
                        // The long XOR is truncated to int and then to byte, so only the low eight
                        // bits of the constant affect each table entry.
                        value = (byte) ((byte) (int) (encodedLocal1[intValue1] ^ 0x2b0eaabdaf2d6d33L) + (int) (lookupSeed ^ 0x2b0eaabdaf2d6d33L));
                    } else {
                        value = (short) ((short) (int) (shortTable[position + (int) (keySeed ^ 0x2b0eaabdaf2d6d33L)] ^ 0x2b0eaabdaf2d6d33L) + (int) (lookupSeed ^ 0x2b0eaabdaf2d6d33L));
                    }
                }
                // A count of zero or less skips all decoding, and an empty string is written to
                // out[0].
                if (value > 0) {
                    int cursor = frameCursorB;
                    int next = cursor + 5;
                    frameCursorA = next % 128;
                    int index;
                    int pad;
                    l2: {
                        // One of two index formulas is chosen by the parity of the advanced
                        // cursor, and flagA then adds one to the chosen start.
                        if (next % 2 != 0) {
                            index = (position << value >>> 3) % (int) (keySeed * 3102604924969381171L);
                            if (flagA == 0) {
                                pad = 0;
                                break l2;
                            }
                        } else {
                            index = position + value - 2 + (int) (keySeed ^ 0x2b0eaabdaf2d6d33L);
                            if (flagA == 0) {
                                pad = 0;
                                break l2;
                            }
                        }
                        cursor += 89;
                        frameCursorA = cursor % 128;
                        pad = 1;
                    }
                    state.index = index + pad;
                    int callSeedLocal = callSeed;
                    Object method;
                    try {
                        // Arguments are passed positionally as (state, salt, callSeed, builder) to
                        // a resolved static method taking Object, int, int, Object.
                        Object[] decodeArgs = new Object[4];
                        decodeArgs[3] = builder;
                        decodeArgs[2] = callSeedLocal;
                        decodeArgs[1] = salt;
                        decodeArgs[0] = state;
                        Object method2 = MethodLookup.getCachedMethod(1851659315);
                        if (method2 == null) {
                            int a1 = TextUtils.indexOf("", "") + 142;
                            int a2 = 6 - View.MeasureSpec.getSize(0);
                            long uptimeMillis = SystemClock.uptimeMillis();
                            char c = (char) ((uptimeMillis < 0L ? -1 : (uptimeMillis == 0L ? 0 : 1)) + 28754);
                            byte b1 = (byte) -1;
                            byte b2 = (byte) (b1 + 1);
                            method2 = MethodLookup.findMethod(a1, a2, c, -802000467, false, buildKeyString(b1, b2, (byte) b2), new Class[]{Object.class, int.class, int.class, Object.class});
                        }
                        method = ((Method) method2).invoke(null, decodeArgs);
                    } catch (Throwable ex) {
                        failure = ex;
                        break l1;
                    }
                    ((StringBuilder) method).append(state.ch);
                    // prev seeds the chain: every later character is an offset from the one before
                    // it.
                    state.prev = state.ch;
                    byte[] encodedLocal = encodedBytes;
                    // This XOR copy is used only to test for null, and that test picks the byte
                    // table or the short table for the loop.
                    if (encodedLocal != null) {
                        int length = encodedLocal.length;
                        byte[] data = new byte[length];
                        byte[] decryptedBytes = encodedLocal;
                        int k = 0;
                        while (k < length) {
                            data[k] = (byte) (int) (decryptedBytes[k] ^ 0x2b0eaabdaf2d6d33L);
                            k++;
                        }
                        encodedLocal = data;
                    }
                    int flagB;
                    if (encodedLocal != null) {
                        int step = frameCursorA + 75;
                        frameCursorB = step % 128;
                        flagB = 1;
                    } else {
                        flagB = 0;
                    }
                    // Each following character is derived from the previous one
                    state.count = 1;
                    // Reads the chosen table backwards through state.index-- and adds (entry +
                    // shift) XOR mask to the previous character; for example, prev 65, entry 5,
                    // shift 2 and mask 1 give 7 XOR 1 = 6 and a new char of 71, with char
                    // arithmetic wrapping modulo 65536.
                    while (state.count < value) {
                        if (flagB != 0) {
                            byte b1 = (byte) (int) (encodedBytes[state.index--] ^ 0x2b0eaabdaf2d6d33L);
                            state.ch = (char) (state.prev + ((byte) (b1 + shift) ^ mask));
                        } else {
                            short s1 = (short) (int) (shortTable[state.index--] ^ 0x2b0eaabdaf2d6d33L);
                            state.ch = (char) (state.prev + ((short) (s1 + shift) ^ mask));
                        }
                        builder.append(state.ch);
                        state.prev = state.ch;
                        state.count++;
                    }
                }
                // Publishes the result through the out array.
                out[0] = builder.toString();
                return;
            }
            // Failures from the three resolved calls arrive here through break l1 and are
            // unwrapped to their cause when one exists.
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable t) {
            // The rethrow never returns normally; the throw keyword only satisfies the compiler's
            // flow checks.
            throw rethrowUnchecked(t);
        }
    }

    /**
     * Builds a byte array of length*3+1 entries: each step writes the running value and then
     * subtracts the next byte from data. With length 0, as every call in decryptString passes, it
     * writes one byte and returns before reading data.
     */
    private static String buildKeyString(int offset, int length, short shift) {
        int value = 110 - shift * 2;
        int total = length * 3;
        byte[] data = emptyTable;
        int pos = offset + 4;
        byte[] result = new byte[total + 1];
        int idx;
        if (data == null) {
            idx = 0;
            value = -pos + total;
        } else {
            idx = 0;
        }
        while (true) {
            pos++;
            result[idx] = (byte) value;
            int next = idx + 1;
            if (idx == total) {
                // The String(byte[], int) constructor uses 0 as the high byte of each char, so
                // every char takes the value of one unsigned byte.
                return new String(result, 0);
            }
            byte cur = data[pos];
            idx = next;
            value = -cur + value;
        }
    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so any Throwable, checked or not, propagates
        // undeclared; the RuntimeException return type lets callers write throw
        // rethrowUnchecked(t).
        throw (T) thrown;
    }
}
