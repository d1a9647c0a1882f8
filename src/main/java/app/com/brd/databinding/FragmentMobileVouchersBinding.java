/*
 * Holds the views of the fragment_mobile_vouchers layout: a ConstraintLayout root and a
 * RecyclerView looked up by id. The inflate overloads inflate the layout and hand its root to
 * bind, which finds the RecyclerView and builds the binding. If the child is absent, bind builds a
 * message from decodeString plus the missing id's resource name and throws NullPointerException.
 * The public methods also step the static counters stateA and stateB, while decodeString keeps its
 * own pair and resolves its per-character steps reflectively through MethodLookup, with decodeName
 * supplying name arguments.
 */
package app.com.brd.databinding;

import android.graphics.Color;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.com.brd.R;

import java.lang.reflect.Method;

import app.reflect.IntTriple;
import reflect.MethodLookup;

/**
 * Implements ViewBinding so callers can reach the inflated layout's top view through getRoot.
 */
@SuppressWarnings("all")
public final class FragmentMobileVouchersBinding implements ViewBinding {
    /**
     * Top view of the inflated layout; bind passes the same ConstraintLayout here and to clRoot.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout clRoot;

    @NonNull
    public final RecyclerView recyclerView;

    /**
     * Private, so instances come only from bind, which checks the required child first.
     */
    private FragmentMobileVouchersBinding(
            @NonNull final ConstraintLayout rootView,
            @NonNull final ConstraintLayout clRoot,
            @NonNull final RecyclerView recyclerView
    ) {
        this.rootView = rootView;
        this.clRoot = clRoot;
        this.recyclerView = recyclerView;
    }

    @Override
    @NonNull
    public View getRoot() {
        // Counter step: stateB becomes (stateA + 79) % 128, so with stateA at 1 it becomes 80;
        // both branches fetch the root through getRootLayout.
        int next = stateA + 79;
        stateB = next % 128;
        ConstraintLayout root;
        if (next % 2 != 0) {
            root = getRootLayout();
            int trap = 46 / 0;
        } else {
            root = getRootLayout();
        }
        int after = stateA + 7;
        stateB = after % 128;
        if (after % 2 != 0) {
            int trap = 72 / 0;
        }
        return root;
    }

    @NonNull
    public ConstraintLayout getRootLayout() {
        // Reads stateB once and writes stateA twice; the value left is (stateB + 69) % 128, so
        // stateB 0 leaves stateA at 69.
        int current = FragmentMobileVouchersBinding.stateB;
        int next = current + 1;
        stateA = next % 128;
        ConstraintLayout rootView = this.rootView;
        int after = current + 69;
        stateA = after % 128;
        if (after % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return rootView;
    }

    @NonNull
    public static FragmentMobileVouchersBinding inflate(@NonNull final LayoutInflater inflater) {
        // Shorthand that delegates with no parent and no attaching.
        int next = stateA + 93;
        stateB = next % 128;
        FragmentMobileVouchersBinding binding = inflate(inflater, null, false);
        int after = stateB + 53;
        stateA = after % 128;
        return binding;
    }

    @NonNull
    public static FragmentMobileVouchersBinding inflate(
            @NonNull final LayoutInflater inflater,
            @Nullable final ViewGroup parent,
            final boolean attachToParent
    ) {
        // Inflates without attaching so the returned view is the layout's own root; inflating with
        // attach set would return the parent instead, and bind needs the layout root.
        final View root = inflater.inflate(R.layout.fragment_mobile_vouchers, parent, false);
        // Precondition: parent must be non-null whenever attachToParent is true, since addView is
        // called on it.
        if (attachToParent) {
            int next = stateA + 29;
            stateB = next % 128;
            parent.addView(root);
            int after = stateB + 39;
            stateA = after % 128;
        }
        return bind(root);
    }

    @NonNull
    public static FragmentMobileVouchersBinding bind(@NonNull final View rootView) {
        int next = stateA + 87;
        stateB = next % 128;
        // rootView must be a ConstraintLayout, otherwise this cast throws ClassCastException.
        final ConstraintLayout root = (ConstraintLayout) rootView;
        // Searches the descendants of rootView for the id and yields null when none matches.
        final RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, R.id.recyclerView);
        if (recyclerView != null) {
            // The root serves as both rootView and clRoot.
            FragmentMobileVouchersBinding binding = new FragmentMobileVouchersBinding(root, root, recyclerView);
            int after = stateB + 91;
            stateA = after % 128;
            return binding;
        }
        // getResourceName returns the full resource name of the id, which is appended to the
        // message.
        final String missingId = rootView.getResources().getResourceName(R.id.recyclerView);
        int offset = 170 - (byte) KeyEvent.getModifierMetaStateMask();
        char[] encoded = {};
        int length = TextUtils.getOffsetBefore("", 0) + 31;
        int rotation = Color.green(0) + 26;
        Object[] result = new Object[1];
        // decodeString writes its text into result[0] because it returns nothing; that text is
        // interned and prefixed to the resource name.
        decodeString(offset, encoded, length, rotation, true, result);
        throw new NullPointerException(((String) result[0]).intern().concat(missingId));
    }

    // Decodes an obfuscated string into out[0]; each character is transformed by a reflectively resolved method.
    private static void decodeString(int offset, char[] encoded, int length, int rotation, boolean reverse, Object[] out) {
        try {
            // state carries the loop index, the current encoded value and the rotation amount, and
            // is handed to the second reflective call on each pass; the index is not advanced in
            // this method.
            IntTriple state = new IntTriple();
            char[] chars = new char[length];
            state.index = 0;
            while (state.index < length) {
                int next = decodeStateA + 101;
                decodeStateB = next % 128;
                state.value = encoded[state.index];
                // Each encoded value is first shifted by offset, then replaced by what the
                // reflective call returns for it and secretSeed.
                chars[state.index] = (char) (offset + state.value);
                int index = state.index;
                char current = chars[index];
                int seed = secretSeed;
                char charValue;
                try {
                    Object[] args = new Object[2];
                    args[1] = seed;
                    args[0] = (int) current;
                    // Looks up a cached Method by numeric id; on a miss, resolve builds one taking
                    // two ints, with decodeName supplying a name argument.
                    Object method = MethodLookup.findCached(590080652);
                    if (method == null) {
                        int position = TextUtils.getCapsMode("", 0, 0) + 448;
                        int span = 5 - ExpandableListView.getPackedPositionChild(0L);
                        char key = (char) (59490 - ExpandableListView.getPackedPositionChild(0L));
                        byte count = (byte) 0;
                        byte start = (byte) count;
                        method = MethodLookup.resolve(position, span, key, -1656254702, false,
                                decodeName(count, start, (byte) (start + 1)),
                                new Class[]{int.class, int.class});
                    }
                    charValue = (Character) ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    // Reflective invocation wraps the invoked method's exception, so the cause is
                    // rethrown when present to surface the original failure.
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                chars[index] = charValue;
                try {
                    Object[] args = {state, state};
                    Object method = MethodLookup.findCached(-490233314);
                    if (method == null) {
                        int position = 508 - Color.green(0);
                        int span = Color.argb(0, 0, 0, 0) + 3;
                        char key = (char) (22441 - Color.red(0));
                        byte count = (byte) 0;
                        byte start = (byte) count;
                        method = MethodLookup.resolve(position, span, key, 1554761600, false,
                                decodeName(count, start, (byte) start),
                                new Class[]{Object.class, Object.class});
                    }
                    ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
            }
            // Rotates the decoded characters left by the given amount.
            if (rotation > 0) {
                // Example with length 5 and shift 2: "abcde" becomes "cdeab", since copy[0..2)
                // lands at the end and copy[2..5) at the start; shift must not exceed length.
                state.shift = rotation;
                char[] copy = new char[length];
                System.arraycopy(chars, 0, copy, 0, length);
                System.arraycopy(copy, 0, chars, length - state.shift, state.shift);
                System.arraycopy(copy, state.shift, chars, 0, length - state.shift);
                int next = decodeStateA + 29;
                decodeStateB = next % 128;
                if (next % 2 != 0) {
                }
            }
            if (reverse) {
                // Counter step for the reverse pass; the parity of next picks the starting index.
                int next = decodeStateA + 3;
                decodeStateB = next % 128;
                char[] reversed;
                if (next % 2 != 0) {
                    reversed = new char[length];
                    state.index = 1;
                } else {
                    reversed = new char[length];
                    state.index = 0;
                }
                while (state.index < length) {
                    // Fills reversed from the end of chars, so "cdeab" yields "baedc" when every
                    // index is written.
                    reversed[state.index] = chars[length - state.index - 1];
                    try {
                        Object[] args = {state, state};
                        Object method = MethodLookup.findCached(-490233314);
                        if (method == null) {
                            int position = TextUtils.lastIndexOf("", '0', 0) + 509;
                            float complexToFloat = TypedValue.complexToFloat(0);
                            int span = (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1) + 3;
                            char key = (char) (TextUtils.indexOf("", "", 0, 0) + 22441);
                            byte count = (byte) 0;
                            byte start = (byte) count;
                            method = MethodLookup.resolve(position, span, key, 1554761600, false,
                                    decodeName(count, start, (byte) start),
                                    new Class[]{Object.class, Object.class});
                        }
                        ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                }
                // The reversed array replaces chars so the String below uses it.
                chars = reversed;
            }
            out[0] = new String(chars);
        } catch (Throwable undeclared) {
            // Any throwable, checked or not, leaves through rethrow without being wrapped.
            throw rethrow(undeclared);
        }
    }

    // Builds a name from the running sum of the encoded bytes.
    private static String decodeName(byte count, byte start, byte base) {
        byte[] bytes = encodedBytes;
        int value = base + 98;
        int position = 4 - start * 3;
        int size = count * 3 + 1;
        byte[] result = new byte[size];
        int written;
        // When the table is null, value and position are seeded from position and size instead.
        if (bytes == null) {
            int nextPosition = position;
            nextPosition++;
            written = 0;
            value = position + size;
            position = nextPosition;
        } else {
            written = 0;
        }
        while (true) {
            int nextWritten = written + 1;
            result[written] = (byte) value;
            if (nextWritten == size) {
                // This String constructor takes a high byte of 0, so each char is the byte value
                // masked to 0..255.
                return new String(result, 0);
            }
            byte delta = bytes[position];
            position++;
            written = nextWritten;
            value = delta + value;
        }
    }

    // Throws any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased, so the throwable propagates unchanged; the RuntimeException
        // return type lets callers write throw rethrow(...) to satisfy flow analysis.
        throw (T) thrown;
    }

    private static final byte[] encodedBytes = {};
    private static final int xorKey = 135;
    /**
     * Counters that only decodeString updates, kept apart from stateA and stateB.
     */
    private static int decodeStateB = 0;
    private static int decodeStateA = 1;
    /**
     * Counters updated by getRoot, getRootLayout, the inflate overloads and bind; each write is
     * reduced modulo 128.
     */
    private static int stateB = 0;
    private static int stateA = 1;
    /**
     * Passed as the second int argument to the per-character reflective call.
     */
    private static int secretSeed = -1215772549;
}
