/*
 * Binds the views of the fragment_pay_via_raast layout to typed fields so a fragment can reach
 * them without repeated id lookups. The inflate methods inflate the layout without attaching it,
 * add the root to the parent only when asked, and then hand the root to bind. bind looks up the
 * children one by one in a fixed order. If a lookup returns null, bind throws a
 * NullPointerException whose message is a prefix built by decode, followed by the resource name of
 * the id that failed. Every method updates the shared static counters, and decode resolves its
 * character helpers reflectively through MethodLookup, with their method names built by
 * methodName.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.com.brd.R;

import com.veldarex.shared.databinding.ComponentAddDataBinding;

import decoder.MethodLookup;
import app.reflect.ParsedFields;

import java.lang.reflect.Method;

/**
 * Instances come only from bind, so every public field of a created binding holds a view that was
 * found.
 */
public final class FragmentPayViaRaastBinding implements ViewBinding {
    // Counters that drive the opaque branches of the string decoder.
    private static int decodeParity = 0;
    /**
     * Both decode counters are kept in 0..127 because each update stores a sum modulo 128.
     */
    private static int decodeCounter = 1;
    /**
     * methodName reads this array at index offset * 3 + 4 and beyond, and decode reads index 2 to
     * seed one of those names.
     */
    private static final byte[] methodNameBytes = {};
    private static final int NAME_SEED = 223;
    // Counters that drive the opaque branches of the binding methods.
    private static int flowCounter = 0;
    /**
     * Each binding method reads one of these counters, adds a constant and stores the sum modulo
     * 128 into the other, so both stay in 0..127 across calls.
     */
    private static int flowParity = 1;
    @NonNull
    public final ComponentAddDataBinding compAdd;
    @NonNull
    public final TextView favouritesText;
    @NonNull
    public final TextView peopleText;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final RecyclerView recyclerviewFavouritePayees;
    /**
     * Root of the inflated layout, returned by both getRootLayout and getRoot.
     */
    @NonNull
    private final RelativeLayout rootView;
    /**
     * When not null, decode passes each entry through a looked-up char helper into a fresh array
     * and uses that copy as its grid; the static array itself is not written.
     */
    private static char[] keyTable = new char[]{};
    /**
     * decode passes this through the same char helper, and the result is the grid width, used as
     * the row stride in row * width + column.
     */
    private static char keyWidth = '\u0cf3';

    /**
     * Only bind calls this, and only after all five lookups have succeeded, so no argument is
     * null.
     */
    private FragmentPayViaRaastBinding(@NonNull RelativeLayout rootView,
            @NonNull ComponentAddDataBinding compAdd, @NonNull TextView favouritesText,
            @NonNull TextView peopleText, @NonNull RecyclerView recyclerView,
            @NonNull RecyclerView recyclerviewFavouritePayees) {
        this.rootView = rootView;
        this.compAdd = compAdd;
        this.favouritesText = favouritesText;
        this.peopleText = peopleText;
        this.recyclerView = recyclerView;
        this.recyclerviewFavouritePayees = recyclerviewFavouritePayees;
    }

    @NonNull
    public RelativeLayout getRootLayout() {
        // Example with flowParity = 1: next = 108, so flowCounter becomes 108; after = 133, so
        // flowParity becomes 5.
        int next = flowParity + 107;
        int counter = flowCounter = next % 128;
        RelativeLayout root = this.rootView;
        int after = counter + 25;
        flowParity = after % 128;
        if (after % 2 == 0) {
            int unreachable = 33 / 0;
        }
        return root;
    }

    @NonNull
    @Override
    public View getRoot() {
        // Fulfils the ViewBinding contract by returning the same RelativeLayout that getRootLayout
        // gives.
        int next = flowCounter + 109;
        flowParity = next % 128;
        RelativeLayout root = getRootLayout();
        int after = flowParity + 83;
        flowCounter = after % 128;
        return root;
    }

    @NonNull
    public static FragmentPayViaRaastBinding inflate(@NonNull LayoutInflater inflater) {
        int next = flowCounter + 79;
        flowParity = next % 128;
        // Passes a null parent and false, so the new root stays unattached and the caller must add
        // it somewhere.
        FragmentPayViaRaastBinding binding = inflate(inflater, null, false);
        int after = flowCounter + 9;
        flowParity = after % 128;
        return binding;
    }

    @NonNull
    public static FragmentPayViaRaastBinding inflate(@NonNull LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        int next = flowCounter + 57;
        flowParity = next % 128;
        // The layout is always inflated unattached; attaching is done by hand below, so parent
        // must be non-null whenever attachToParent is true, or addView throws.
        View root = inflater.inflate(R.layout.fragment_pay_via_raast, parent, false);
        if (attachToParent) {
            parent.addView(root);
            int attached = flowCounter + 75;
            flowParity = attached % 128;
        }
        // Lookups run after any attach, so a failed lookup leaves the root already added to the
        // parent.
        FragmentPayViaRaastBinding binding = bind(root);
        int after = flowCounter + 1;
        flowParity = after % 128;
        if (after % 2 == 0) {
            throw null;
        }
        return binding;
    }

    @NonNull
    public static FragmentPayViaRaastBinding bind(@NonNull View rootView) {
        int next = flowParity + 73;
        flowCounter = next % 128;
        int parity = next % 2;
        // id always holds the id of the lookup in progress, so the failure path below can name
        // exactly the view that was not found.
        int id = R.id.compAdd;
        if (parity != 0) {
            ViewBindings.findChildViewById(rootView, R.id.compAdd);
            ((Object) null).hashCode();
            throw null;
        }
        missingId:
        {
            // The included component is found as a plain View and then wrapped by
            // ComponentAddDataBinding.bind.
            View compAdd = ViewBindings.findChildViewById(rootView, id);
            if (compAdd != null) {
                ComponentAddDataBinding binding_compAdd = ComponentAddDataBinding.bind(compAdd);
                id = R.id.favourites_text;
                TextView favouritesText = ViewBindings.findChildViewById(rootView, id);
                if (favouritesText == null) {
                    // Leaving the labeled block with id still set to favourites_text sends control
                    // to the error path, which reports that name.
                    break missingId;
                }
                int peopleNext = flowParity + 61;
                flowCounter = peopleNext % 128;
                int peopleParity = peopleNext % 2;
                id = R.id.people_text;
                TextView peopleText = ViewBindings.findChildViewById(rootView, id);
                if (peopleParity != 0) {
                    int unreachable = 5 / 0;
                }
                if (peopleText == null) {
                    break missingId;
                }
                int recyclerNext = flowParity + 45;
                flowCounter = recyclerNext % 128;
                int recyclerParity = recyclerNext % 2;
                id = R.id.recyclerView;
                RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
                if (recyclerParity != 0) {
                    throw null;
                }
                if (recyclerView == null) {
                    break missingId;
                }
                id = R.id.recyclerview_favourite_payees;
                RecyclerView recyclerviewFavouritePayees = ViewBindings.findChildViewById(rootView,
                        id);
                if (recyclerviewFavouritePayees == null) {
                    break missingId;
                }
                // The cast requires the layout's root element to be a RelativeLayout; any other
                // root type raises ClassCastException here.
                return new FragmentPayViaRaastBinding((RelativeLayout) rootView, binding_compAdd,
                        favouritesText, peopleText, recyclerView, recyclerviewFavouritePayees);
            }
        }
        // getResourceName returns the full package:type/entry form of the id, which becomes the
        // end of the exception message.
        String missingId =
                rootView.getResources().getResourceName(id);
        long elapsedNanos = SystemClock.elapsedRealtimeNanos();
        // Time since boot is positive on a running device, so the sign term is 1 and messageLength
        // is 31.
        int messageLength = (elapsedNanos < 0L ? -1 : elapsedNanos == 0L ? 0 : 1) + 30;
        // normalizeMetaState(0) yields 0, so the offset passed to decode is 45.
        byte messageOffset = (byte) (45 - KeyEvent.normalizeMetaState(0));
        Object[] decodedObjects = new Object[1];
        decode(new char[]{}, messageLength, messageOffset, decodedObjects);
        // The decoded prefix is interned and joined with the resource name, so each failure
        // message names the view that was not found.
        throw new NullPointerException(((String) decodedObjects[0]).intern()
                                           .concat(
                                                   missingId));
    }

    // Decodes an obfuscated string of the given length into result[0].
    private static void decode(char[] encoded, int length, byte offset, Object[] result) {
        // Every throwable, including checked ones from reflection, goes through rethrow at the end
        // so it escapes without a throws clause.
        try {
            // Holds the pair position, the two characters and their rows and columns; the
            // reflected helpers receive this object and share it with the loop below.
            ParsedFields state = new ParsedFields();
            char[] table = keyTable;
            Throwable failure;
            decoding:
            {
                // With a null key table the conversion is skipped and table stays null.
                if (table != null) {
                    int next = decodeCounter + 69;
                    decodeParity = next % 128;
                    int tableLength;
                    char[] decodedTable;
                    int index;
                    if (next % 2 != 0) {
                        tableLength = table.length;
                        decodedTable = new char[tableLength];
                        index = 1;
                    } else {
                        tableLength = table.length;
                        decodedTable = new char[tableLength];
                        index = 0;
                    }
                    while (index < tableLength) {
                        int step = decodeCounter + 121;
                        decodeParity = step % 128;
                        if (step % 2 != 0) {
                            char encodedChar = table[index];
                            char decodedChar;
                            try {
                                Object[] args = {(int) encodedChar};
                                // Looks up the one-int helper by key; when find gives null,
                                // MethodLookup.load obtains it using a name built by methodName.
                                // Its Character result becomes the converted table entry.
                                Object method = MethodLookup.find(1367257159);
                                if (method == null) {
                                    int first = 320 - View.combineMeasuredStates(0, 0);
                                    int second = 6 - TextUtils.getOffsetAfter("", 0);
                                    char key = (char) (3213 - (ViewConfiguration.getWindowTouchSlop() >> 8));
                                    byte count = (byte) 0;
                                    byte start = (byte) (count + 1);
                                    // Any failure in lookup or invoke leaves the labeled block
                                    // with failure set, and the cause is unwrapped below.
                                    method = MethodLookup.load(first, second, key, -283978279, false,
                                            methodName(count, start, (byte) (start - 1)), new Class[]{int.class});
                                }
                                decodedChar = (Character) ((Method) method).invoke(null, args);
                            } catch (Throwable e) {
                                failure = e;
                                break decoding;
                            }
                            decodedTable[index] = decodedChar;
                            index >>= 1;
                            continue;
                        }
                        char encodedChar = table[index];
                        char decodedChar;
                        try {
                            Object[] args = {(int) encodedChar};
                            Object method = MethodLookup.find(1367257159);
                            if (method == null) {
                                int first = 320 - View.MeasureSpec.makeMeasureSpec(0, 0);
                                int second = (ViewConfiguration.getJumpTapTimeout() >> 16) + 6;
                                char key = (char) ((ViewConfiguration.getJumpTapTimeout() >> 16) + 3213);
                                byte count = (byte) 0;
                                byte start = (byte) (count + 1);
                                method = MethodLookup.load(first, second, key, -283978279, false,
                                        methodName(count, start, (byte) (start - 1)), new Class[]{int.class});
                            }
                            decodedChar = (Character) ((Method) method).invoke(null, args);
                        } catch (Throwable e) {
                            failure = e;
                            break decoding;
                        }
                        decodedTable[index] = decodedChar;
                        index++;
                    }
                    table = decodedTable;
                }
                // The width goes through the same helper as the table entries, so grid indexing
                // uses the converted value.
                char keyChar = keyWidth;
                char width;
                try {
                    Object[] args = {(int) keyChar};
                    Object method = MethodLookup.find(1367257159);
                    if (method == null) {
                        int first = (ViewConfiguration.getMaximumFlingVelocity() >> 16) + 320;
                        int second = (ViewConfiguration.getJumpTapTimeout() >> 16) + 6;
                        char key = (char) (3213 - TextUtils.indexOf("", "", 0));
                        byte count = (byte) 0;
                        byte start = (byte) (count + 1);
                        method = MethodLookup.load(first, second, key, -283978279, false,
                                methodName(count, start, (byte) (start - 1)), new Class[]{int.class});
                    }
                    width = (Character) ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    failure = e;
                    break decoding;
                }
                // For an odd length the last character has no partner, so it is decoded alone by
                // subtracting offset, and the pair loop covers only pairLength characters.
                // Example: length 31 gives pairLength 30 and output[30] = encoded[30] - offset.
                char[] output = new char[length];
                int pairLength;
                if (length % 2 != 0) {
                    int step = decodeCounter + 59;
                    decodeParity = step % 128;
                    pairLength = length - 1;
                    output[pairLength] = (char) (encoded[pairLength] - offset);
                } else {
                    pairLength = length;
                }
                // With fewer than two paired characters no pair work is done and only the final
                // XOR pass runs.
                if (pairLength > 1) {
                    // Characters are decoded in pairs through the key table.
                    state.position = 0;
                    while (state.position < pairLength) {
                        state.firstChar = encoded[state.position];
                        state.secondChar = encoded[state.position + 1];
                        // A pair of equal characters skips the grid and only has offset subtracted
                        // from each.
                        if (state.firstChar == state.secondChar) {
                            output[state.position] = (char) (state.firstChar - offset);
                            output[state.position + 1] = (char) (state.secondChar - offset);
                        } else {
                            int locatedColumn;
                            try {
                                // The helper receives state and width in alternating slots. The
                                // branches below use state's row and column fields, and the column
                                // it returns picks the branch.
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
                                Object method = MethodLookup.find(-171403031);
                                if (method == null) {
                                    long uptime = SystemClock.uptimeMillis();
                                    int first = (uptime < 0L ? -1 : uptime == 0L ? 0 : 1) + 111;
                                    long elapsedNanos = SystemClock.elapsedRealtimeNanos();
                                    int second = (elapsedNanos < 0L ? -1 : elapsedNanos == 0L ? 0 : 1) + 5;
                                    char key = (char) (ViewConfiguration.getLongPressTimeout() >> 16);
                                    // The method name for this helper starts from
                                    // methodNameBytes[2] and reads from offset start - 3.
                                    byte start = (byte) methodNameBytes[2];
                                    method = MethodLookup.load(first, second, key, 1269103991, false,
                                            methodName((byte) 0, start, (byte) (start - 3)),
                                            new Class[]{Object.class, Object.class, int.class, Object.class,
                                            Object.class, int.class, Object.class, Object.class, int.class,
                                            Object.class, Object.class, int.class, Object.class});
                                }
                                locatedColumn = (Integer) ((Method) method).invoke(null, args);
                            } catch (Throwable e) {
                                failure = e;
                                break decoding;
                            }
                            // When the returned column equals the second column, a second helper
                            // supplies the grid index of the first output character, while the
                            // second comes straight from the second row and column.
                            if (locatedColumn == state.secondColumn) {
                                int cornerIndex;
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
                                    Object method = MethodLookup.find(-269196218);
                                    if (method == null) {
                                        int first = 302 - View.MeasureSpec.makeMeasureSpec(0, 0);
                                        float scrollFriction = ViewConfiguration.getScrollFriction();
                                        int second = 7 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1);
                                        char key = (char) (Color.red(0) + 17106);
                                        byte count = (byte) 0;
                                        byte start = (byte) count;
                                        // Here count and start are both 0, so methodName builds a
                                        // single byte.
                                        method = MethodLookup.load(first, second, key, 1368916440, false,
                                                methodName(count, start, (byte) start),
                                                new Class[]{Object.class, Object.class, int.class, int.class,
                                                Object.class, Object.class, int.class, int.class, Object.class,
                                                int.class, Object.class});
                                    }
                                    cornerIndex = (Integer) ((Method) method).invoke(null, args);
                                } catch (Throwable e) {
                                    failure = e;
                                    break decoding;
                                }
                                int secondIndex = state.secondRow * width + state.secondColumn;
                                output[state.position] = table[cornerIndex];
                                output[state.position + 1] = table[secondIndex];
                            } else if (state.firstRow == state.secondRow) {
                                state.firstColumn = (state.firstColumn + width - 1) % width;
                                state.secondColumn = (state.secondColumn + width - 1) % width;
                                int firstIndex = state.firstRow * width + state.firstColumn;
                                int secondIndex = state.secondRow * width + state.secondColumn;
                                output[state.position] = table[firstIndex];
                                output[state.position + 1] = table[secondIndex];
                            } else {
                                int firstIndex = state.firstRow * width + state.secondColumn;
                                int secondIndex = state.secondRow * width + state.firstColumn;
                                output[state.position] = table[firstIndex];
                                output[state.position + 1] = table[secondIndex];
                            }
                        }
                        // Advancing by 2 and stopping below pairLength, which is even, keeps
                        // position + 1 inside the paired range.
                        state.position += 2;
                    }
                }
                // Every output character, including an odd trailing one, is XORed with 0x359a as
                // the last step before building the string.
                for (int i = 0; i < length; i++) {
                    output[i] ^= 0x359a;
                }
                result[0] = new String(output);
                return;
            }
            // Method.invoke wraps a helper's own exception in an InvocationTargetException, so the
            // cause is thrown when present to surface the real error.
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable thrown) {
            // rethrow never returns; the throw keyword only satisfies the compiler.
            throw rethrow(thrown);
        }
    }

    // Builds the name of a reflectively loaded method from methodNameBytes.
    private static String methodName(byte count, byte start, int offset) {
        // The first output byte is 120 - start. Each later byte is the one before it minus the
        // next entry of source, read from index offset * 3 + 4 onward, until size = count * 3 + 1
        // bytes are written.
        int value = 120 - start;
        byte[] source = methodNameBytes;
        int index = offset * 3 + 4;
        int size = count * 3 + 1;
        byte[] out = new byte[size];
        filling:
        {
            int delta;
            int written;
            // With no source array, value starts at index and each step subtracts size.
            if (source == null) {
                delta = size;
                value = index;
                written = 0;
            } else {
                int first = 0;
                written = first + 1;
                out[first] = (byte) value;
                // With count 0 the size is 1, so only the first byte is written and the loop is
                // never entered.
                if (written == size) {
                    break filling;
                }
                delta = source[index];
            }
            while (true) {
                index++;
                value += -delta;
                int slot = written;
                written = slot + 1;
                out[slot] = (byte) value;
                if (written == size) {
                    break;
                }
                delta = source[index];
            }
        }
        // The hibyte constructor turns each byte into a char with a zero high byte, so byte b maps
        // to char (b & 0xff).
        return new String(out, 0);
    }

    /**
     * Because the cast to T is erased, any throwable, checked or not, is thrown as is without
     * being wrapped or declared; the RuntimeException return type lets callers write throw
     * rethrow(e).
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
