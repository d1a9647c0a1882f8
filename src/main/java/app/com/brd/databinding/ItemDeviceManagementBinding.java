/*
 * Builds a view binding for a device-list item layout: inflate() creates the view tree, and bind()
 * looks up its card, icon and name children and wraps them in a new instance. If a child is
 * missing, bind() decodes a message prefix through decode(), which relies on reflectively resolved
 * helpers, on buildName() for their names and on the static character table. Static counters are
 * advanced mod 128 on most calls; their parity chooses between branches, several of which do the
 * same work. The counters are shared, unsynchronized static state, so each value depends on every
 * earlier call.
 */
package app.com.brd.databinding;

import android.graphics.Color;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.com.brd.R;

import com.veldarex.shared.customviews.CardView20r;

import java.lang.reflect.Method;

import reflect.MethodLookup;
import app.reflect.ParsedFields;

/**
 * Holds the views looked up from the item layout; the root constraint layout and myWatch end up as
 * the same object because bind() casts the root view for both.
 */
@SuppressWarnings("StaticMethodOnlyUsedInOneClass")
public final class ItemDeviceManagementBinding implements ViewBinding {

    /**
     * Source bytes that buildName() subtracts one by one after its first output byte.
     */
    private static final byte[] nameBytes = {};

    private static final int nameSeed;

    /**
     * decodeCounterA and decodeCounterB are updated only inside decode(), always reduced mod 128
     * so they stay in 0..127.
     */
    private static int decodeCounterA;

    private static int decodeCounterB;

    /**
     * Bookkeeping counters used by the binding methods; each update adds a constant and takes the
     * result mod 128, keeping it in 0..127.
     */
    private static int counterA;

    private static int counterB;

    /**
     * Character table read by decode(); each entry goes through a reflected int-to-Character call
     * before pair lookups index into the result.
     */
    private static char[] encodedTable;

    /**
     * Seed for the table width; decode() passes it through the same reflected mapping as the table
     * entries.
     */
    private static char encodedWidth;

    private final ConstraintLayout rootView;

    @NonNull public final CardView20r cardMyWatch;

    @NonNull public final ImageView ivIcon1;

    @NonNull public final ConstraintLayout myWatch;

    @NonNull public final TextView tvName1;

    static {
        nameSeed = 158;
        decodeCounterA = 0;
        decodeCounterB = 1;
        counterA = 0;
        counterB = 1;
        encodedTable = new char[]{};
        encodedWidth = '\u0cf3';
    }

    /**
     * Private, so instances come only from bind(), which has already checked that every child view
     * is non-null.
     */
    private ItemDeviceManagementBinding(@NonNull ConstraintLayout rootView,
            @NonNull CardView20r cardMyWatch, @NonNull ImageView ivIcon1,
            @NonNull ConstraintLayout myWatch, @NonNull TextView tvName1) {
        this.rootView = rootView;
        this.cardMyWatch = cardMyWatch;
        this.ivIcon1 = ivIcon1;
        this.myWatch = myWatch;
        this.tvName1 = tvName1;
    }

    @NonNull @Override
    public final View getRoot() {
        // With counterB at its initial value of 1, next is 110, so counterA becomes 110 and the
        // even branch is taken; both branches read the root through getRootLayout().
        int next = counterB + 109;
        counterA = next % 128;
        ConstraintLayout root;
        if (next % 2 != 0) {
            root = getRootLayout();
            int trap = 59 / 0;
        } else {
            root = getRootLayout();
        }
        int after = counterA + 103;
        counterB = after % 128;
        return root;
    }

    /**
     * @return The root view of this binding, which holds all the UI components defined in the layout.
     */
    @NonNull
    public final ConstraintLayout getRootLayout() {
        // The counter arithmetic has no effect on the result, which is always the stored rootView
        // field.
        int next = counterA + 93;
        int updated = counterB = next % 128;
        ConstraintLayout root = this.rootView;
        int after = updated + 37;
        counterA = after % 128;
        return root;
    }

    /**
     * Inflates the layout without a parent.
     * @param inflater The layout inflater.
     * @return A new instance of ItemDeviceManagementBinding.
     */
    @NonNull
    public static ItemDeviceManagementBinding inflate(@NonNull LayoutInflater inflater) {
        // The third argument is the parity of the updated counter rather than a fixed value; with
        // counterB at its initial 1, next is 100, so false is passed.
        int next = counterB + 99;
        counterA = next % 128;
        return inflate(inflater, null, next % 2 != 0);
    }

    /**
     * Creates and returns a new instance of this class.
     * @param inflater The layout inflater used by the method to instantiate the layout.
     * @param parent The parent ViewGroup which might own the view hierarchy once this layout is inflated.
     * @param attachToParent true to attach the inflated layout to the `parent`, or false if no attachment.
     * @return A new `ItemDeviceManagementBinding` instance.
     */
    @NonNull
    public static ItemDeviceManagementBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Both branches below inflate the same way. attachToParent is acted on separately, so the
        // inflater never attaches the view itself; a non-null parent still lets it build layout
        // params for the root.
        int next = counterA + 101;
        counterB = next % 128;
        View view;
        if (next % 2 == 0) {
            view = inflater.inflate(R.layout.item_device_management, parent, false);
            if (!attachToParent) {
                return bind(view);
            }
        } else {
            view = inflater.inflate(R.layout.item_device_management, parent, false);
            if (!attachToParent) {
                return bind(view);
            }
        }
        // Only reached when attachToParent is true; the view is added to the parent here and then
        // bound just like the detached case.
        parent.addView(view);
        int after = counterA + 55;
        counterB = after % 128;
        if (after % 2 == 0) {
            int half = 4 / 2;
        }
        return bind(view);
    }

    /**
     * Binds the provided `view` to an `ItemDeviceManagementBinding` instance,
     * looking up the views defined in the layout.
     * @param view The root view to be bound.
     * @return A new `ItemDeviceManagementBinding` instance.
     * @throws NullPointerException if any required views are not found in the layout.
     */
    @NonNull
    public static ItemDeviceManagementBinding bind(@NonNull View view) {
        // id always holds the last id looked up, so when a lookup fails, the code after the nested
        // ifs knows which child was missing.
        int id = R.id.cardMyWatch;
        CardView20r cardMyWatch = ViewBindings.findChildViewById(view, id);
        if (cardMyWatch != null) {
            int next = counterB + 69;
            counterA = next % 128;
            id = R.id.ivIcon1;
            ImageView ivIcon1 = ViewBindings.findChildViewById(view, id);
            if (ivIcon1 != null) {
                int iconNext = counterA + 61;
                counterB = iconNext % 128;
                // The root view itself is used as myWatch, so a root that is not a
                // ConstraintLayout fails here with a ClassCastException rather than with the
                // missing-view message.
                ConstraintLayout myWatch = (ConstraintLayout) view;
                id = R.id.tvName1;
                TextView tvName1 = ViewBindings.findChildViewById(view, id);
                if (tvName1 != null) {
                    ItemDeviceManagementBinding binding = new ItemDeviceManagementBinding((ConstraintLayout) view,
                            cardMyWatch, ivIcon1, myWatch, tvName1);
                    int bindNext = counterB + 93;
                    counterA = bindNext % 128;
                    return binding;
                }
            }
        }
        // Reached only when one of the three lookups returned null; getResourceName turns the
        // failing id into its full resource name for the message.
        String missingId = view.getResources().getResourceName(id);
        char[] encoded = {};
        float maxVolume = AudioTrack.getMaxVolume();
        // The decoded length is 30 plus the sign of the maximum volume (-1, 0 or 1), so it can be
        // 29, 30 or 31.
        int length = (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) + 30;
        byte shift = (byte) (android.os.Process.getGidForName("") + 103);
        Object[] out = new Object[1];
        // decode() writes its result into out[0] rather than returning it; that string is interned
        // and the missing resource name is appended.
        decode(encoded, length, shift, out);
        String message = ((String) out[0]).intern().concat(missingId);
        throw new NullPointerException(message);
    }

    // Decodes pairs of characters from `encoded` through the character table and stores the text in out[0].
    private static void decode(char[] encoded, int length, byte shift, Object[] out) {
        try {
            // Shared mutable state for the pair loop: the current index, the two chars and their
            // rows and columns. The same object is passed to the reflected calls below.
            ParsedFields state = new ParsedFields();
            char[] table = encodedTable;
            Throwable failure;
            decoding: {
                if (table != null) {
                    int tableLength = table.length;
                    char[] decodedTable = new char[tableLength];
                    for (int i = 0; i < tableLength; i++) {
                        char c = table[i];
                        char decodedChar;
                        try {
                            Object[] args = {(int) c};
                            // The resolved Method is cached under a numeric key; on a miss it is
                            // resolved with arguments derived from framework calls and a name from
                            // buildName(), then invoked statically with one int.
                            Object method = MethodLookup.getCached(1367257159);
                            if (method == null) {
                                int resolveA = View.resolveSizeAndState(0, 0, 0) + 320;
                                int resolveB = (ViewConfiguration.getLongPressTimeout() >> 16) + 6;
                                char resolveKey = (char) (TextUtils.indexOf("", "") + 3213);
                                byte nameZero = (byte) 0;
                                byte nameZeroCopy = (byte) nameZero;
                                method = MethodLookup.resolve(resolveA, resolveB, resolveKey, -283978279, false,
                                        buildName(nameZero, nameZeroCopy, (byte) (nameZeroCopy + 2)),
                                        new Class[]{int.class});
                            }
                            decodedChar = (Character) ((Method) method).invoke(null, args);
                        } catch (Throwable thrown) {
                            // Leaving the labeled block skips the decoding and goes to the rethrow
                            // path, so a partly mapped table is never used.
                            failure = thrown;
                            break decoding;
                        }
                        decodedTable[i] = decodedChar;
                    }
                    int next = decodeCounterA + 61;
                    decodeCounterB = next % 128;
                    // From here on, lookups use the mapped copy; encodedTable itself is left
                    // unchanged.
                    table = decodedTable;
                }
                char widthSeed = encodedWidth;
                char width;
                try {
                    Object[] args = {(int) widthSeed};
                    Object method = MethodLookup.getCached(1367257159);
                    if (method == null) {
                        int resolveA = Color.red(0) + 320;
                        int resolveB = TextUtils.indexOf("", "") + 6;
                        long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                        char resolveKey = (char) ((globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1)
                                + 3212);
                        byte nameZero = (byte) 0;
                        byte nameZeroCopy = (byte) nameZero;
                        method = MethodLookup.resolve(resolveA, resolveB, resolveKey, -283978279, false,
                                buildName(nameZero, nameZeroCopy, (byte) (nameZeroCopy + 2)),
                                new Class[]{int.class});
                    }
                    // The width is the number of columns in the table; row * width + column turns
                    // a row and column into a table index.
                    width = (Character) ((Method) method).invoke(null, args);
                } catch (Throwable thrown) {
                    failure = thrown;
                    break decoding;
                }
                char[] decoded = new char[length];
                int pairEnd;
                // For an odd length, the last char has no partner and is only shifted; for
                // example, with length 31, pairEnd is 30 and decoded[30] = encoded[30] - shift.
                if (length % 2 != 0) {
                    pairEnd = length - 1;
                    decoded[pairEnd] = (char) (encoded[pairEnd] - shift);
                } else {
                    pairEnd = length;
                }
                if (pairEnd > 1) {
                    int next = decodeCounterB + 109;
                    decodeCounterA = next % 128;
                    state.index = 0;
                    // Pairs are handled two chars at a time up to pairEnd; state.index steps by 2
                    // after every pair, whichever branch handled it.
                    while (state.index < pairEnd) {
                        int step = decodeCounterA + 79;
                        decodeCounterB = step % 128;
                        pair: {
                            lookup: {
                                if (step % 2 == 0) {
                                    state.firstChar = encoded[state.index];
                                    state.secondChar = encoded[state.index << 1];
                                    if (state.firstChar != state.secondChar) {
                                        break lookup;
                                    }
                                } else {
                                    // The odd-parity branch reads the adjacent pair at index and
                                    // index + 1.
                                    state.firstChar = encoded[state.index];
                                    state.secondChar = encoded[state.index + 1];
                                    if (state.firstChar != state.secondChar) {
                                        break lookup;
                                    }
                                }
                                // Equal characters skip the table and are just shifted down by
                                // `shift`, like the odd trailing character.
                                int equalStep = decodeCounterA + 81;
                                decodeCounterB = equalStep % 128;
                                decoded[state.index] = (char) (state.firstChar - shift);
                                decoded[state.index + 1] = (char) (state.secondChar - shift);
                                break pair;
                            }
                            int column;
                            try {
                                // The reflected call takes 13 arguments that mix the shared state
                                // object and the width, in the order given by the parameter types
                                // below.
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
                                    long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                                    int resolveA = (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) + 111;
                                    long uptimeMillis = SystemClock.uptimeMillis();
                                    int resolveB = 7 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1);
                                    char resolveKey = (char) View.getDefaultSize(0, 0);
                                    byte nameZero = (byte) 0;
                                    byte nameZeroCopy = (byte) nameZero;
                                    method = MethodLookup.resolve(resolveA, resolveB, resolveKey, 1269103991, false,
                                            buildName(nameZero, nameZeroCopy, (byte) nameZeroCopy),
                                            new Class[]{Object.class, Object.class, int.class, Object.class,
                                            Object.class, int.class, Object.class, Object.class, int.class,
                                            Object.class, Object.class, int.class, Object.class});
                                }
                                column = (Integer) ((Method) method).invoke(null, args);
                            } catch (Throwable thrown) {
                                failure = thrown;
                                break decoding;
                            }
                            // A result equal to state.secondColumn selects the same-column case,
                            // where another reflected call supplies the first index and the second
                            // index is computed directly.
                            if (column == state.secondColumn) {
                                int columnStep = decodeCounterB + 53;
                                decodeCounterA = columnStep % 128;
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
                                        int resolveA = View.getDefaultSize(0, 0) + 302;
                                        int resolveB = 5 - TextUtils.indexOf("", '0', 0, 0);
                                        char resolveKey = (char) (17106 - KeyEvent.getDeadChar(0, 0));
                                        byte nameZero = (byte) 0;
                                        byte nameZeroCopy = (byte) nameZero;
                                        method = MethodLookup.resolve(resolveA, resolveB, resolveKey, 1368916440, false,
                                                buildName(nameZero, nameZeroCopy, (byte) (nameZeroCopy + 3)),
                                                new Class[]{Object.class, Object.class, int.class, int.class,
                                                Object.class, Object.class, int.class, int.class, Object.class,
                                                int.class, Object.class});
                                    }
                                    firstIndex = (Integer) ((Method) method).invoke(null, args);
                                } catch (Throwable thrown) {
                                    failure = thrown;
                                    break decoding;
                                }
                                // secondRow and secondColumn are read from state, which was handed
                                // to the reflected calls just before.
                                int secondIndex = state.secondRow * width + state.secondColumn;
                                decoded[state.index] = table[firstIndex];
                                decoded[state.index + 1] = table[secondIndex];
                            } else if (state.firstRow == state.secondRow) {
                                int rowStep = decodeCounterA + 51;
                                decodeCounterB = rowStep % 128;
                                // Moves each column one step left with wraparound; for example,
                                // with width 5, column 0 becomes (0 + 5 - 1) % 5 = 4 and column 3
                                // becomes 2.
                                state.firstColumn = (state.firstColumn + width - 1) % width;
                                state.secondColumn = (state.secondColumn + width - 1) % width;
                                int firstIndex = state.firstRow * width + state.firstColumn;
                                int secondIndex = state.secondRow * width + state.secondColumn;
                                decoded[state.index] = table[firstIndex];
                                decoded[state.index + 1] = table[secondIndex];
                            } else {
                                // For the remaining case, the two chars keep their own rows and
                                // swap columns, so row 1 column 4 and row 3 column 0 map to
                                // indices 1 * width + 0 and 3 * width + 4.
                                int firstIndex = state.firstRow * width + state.secondColumn;
                                int secondIndex = state.secondRow * width + state.firstColumn;
                                decoded[state.index] = table[firstIndex];
                                decoded[state.index + 1] = table[secondIndex];
                            }
                        }
                        state.index += 2;
                    }
                }
                // Every decoded char, including a shifted odd one, is XORed with the same constant
                // before the String is built.
                for (int i = 0; i < length; i++) {
                    decoded[i] ^= 0x359a;
                }
                out[0] = new String(decoded);
                return;
            }
            // Reflection wraps exceptions thrown by the invoked method, so the cause is rethrown
            // first; a failure without a cause is rethrown as is.
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable undeclared) {
            // Because rethrow() throws, the throw statement is only there to satisfy the compiler;
            // the original throwable propagates unchanged.
            throw rethrow(undeclared);
        }
    }

    // Builds the name of a looked-up method from nameBytes.
    private static String buildName(byte first, byte second, byte third) {
        byte[] source = nameBytes;
        int sourceIndex = first * 3 + 4;
        int value = third + 117;
        int last = second * 2;
        // With second equal to 0, last is 0 and the loop returns after writing one byte, so source
        // is never read, which is the case for every call in decode().
        byte[] result = new byte[last + 1];
        int position;
        // Without source bytes, the start value is lowered by last and the read position moves up
        // by one.
        if (source == null) {
            position = 0;
            value += -last;
            sourceIndex++;
        } else {
            position = 0;
        }
        while (true) {
            result[position] = (byte) value;
            if (position == last) {
                // The two-argument constructor uses 0 as the high byte, so each byte b becomes the
                // char (b & 0xff).
                return new String(result, 0);
            }
            position++;
            value += -source[sourceIndex];
            sourceIndex++;
        }
    }

    // Throws any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
