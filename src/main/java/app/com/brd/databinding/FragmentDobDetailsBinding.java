/*
 * Wraps the views of the fragment_dob_details layout so callers can reach the change button, the
 * included continue component, the card and the dob text without their own lookups. A caller goes
 * through inflate, which inflates the layout and hands the root to bind; bind finds the four
 * children in a fixed order and only then calls the private constructor. If a child is absent,
 * bind turns the resource name of the id it was seeking into a NullPointerException message whose
 * prefix decodeString builds from a character table. Most methods also advance the shared static
 * counters, and some throw depending on the parity of the new value.
 */
package app.com.brd.databinding;

import android.graphics.Color;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.com.brd.R;

import com.google.android.material.button.MaterialButton;
import com.veldarex.shared.customviews.CardView28r;
import com.veldarex.shared.databinding.ComponentContinueButtonBinding;

import java.lang.reflect.Method;

import cipher.CipherState;
import cipher.MethodCache;

public final class FragmentDobDetailsBinding implements ViewBinding {
    /**
     * Byte source that buildName walks, subtracting each byte from a running value; decodeString
     * reads its first byte to seed the name arguments it passes to buildName.
     */
    private static final byte[] nameBytes = {};
    private static final int nameKey;
    /**
     * decodeCounterA and decodeCounterB are touched only by decodeString; every write is reduced
     * modulo 128, so both stay in 0..127.
     */
    private static int decodeCounterA;
    private static int decodeCounterB;
    /**
     * Shared, unsynchronized static state advanced by getRoot, getRootLayout, both inflate
     * overloads and bind; each write is reduced modulo 128, and several callers throw when the new
     * sum has a given parity.
     */
    private static int counterA;
    private static int counterB;
    /**
     * Character grid read as rows of widthValue entries, where the entry at row r and column c
     * sits at r * widthValue + c after decodeString maps every entry through a helper.
     */
    private static char[] cipherTable;
    /**
     * Mapped through the same helper as the table entries to give the grid's row width,
     * widthValue.
     */
    private static char tableWidth;
    /**
     * Root of the inflated layout; bind casts the view it receives to ConstraintLayout, so a root
     * of another type fails there with a ClassCastException.
     */
    private final ConstraintLayout rootView;
    public final MaterialButton change;
    /**
     * Built by ComponentContinueButtonBinding.bind from the child found under component_continue,
     * not by a plain lookup like the other fields.
     */
    public final ComponentContinueButtonBinding componentContinue;
    public final CardView28r dateOfBirthCard;
    public final TextView dob;

    static {
        nameKey = 17;
        decodeCounterA = 0;
        decodeCounterB = 1;
        counterA = 0;
        counterB = 1;
        cipherTable = new char[]{};
        tableWidth = '\u0cf3';
    }

    @Override
    public final View getRoot() {
        // Worked case with counterA = 0: counterB becomes 97, nextStep is 140, which is even, so
        // the root is returned and counterA is left at 12.
        int step = counterA + 97;
        counterB = step % 128;
        ConstraintLayout root = getRootLayout();
        int nextStep = counterB + 43;
        counterA = nextStep % 128;
        if (nextStep % 2 != 0) {
            // Throwing null raises a NullPointerException, so an odd nextStep ends the call
            // without a result.
            throw null;
        }
        return root;
    }

    /**
     * Only bind calls this, and only after all four lookups succeed, so an instance made by bind
     * never holds a null view.
     */
    private FragmentDobDetailsBinding(ConstraintLayout rootView, MaterialButton change,
            ComponentContinueButtonBinding componentContinue, CardView28r dateOfBirthCard, TextView dob) {
        this.rootView = rootView;
        this.change = change;
        this.componentContinue = componentContinue;
        this.dateOfBirthCard = dateOfBirthCard;
        this.dob = dob;
    }

    public final ConstraintLayout getRootLayout() {
        int current = FragmentDobDetailsBinding.counterA;
        // Both writes to counterB start from the same counterA, so only the second survives; with
        // counterA = 0, counterB ends at 41.
        int step = current + 13;
        counterB = step % 128;
        ConstraintLayout rootView = this.rootView;
        int nextStep = current + 41;
        counterB = nextStep % 128;
        return rootView;
    }

    public static FragmentDobDetailsBinding inflate(LayoutInflater inflater) {
        // With counterA = 0, counterB becomes 103 and nextStep is 83, which is odd, so the binding
        // is returned.
        int step = counterA + 103;
        counterB = step % 128;
        // Passing a null parent and false means the inflated view is created detached.
        FragmentDobDetailsBinding binding = inflate(inflater, null, false);
        int nextStep = counterA + 83;
        counterB = nextStep % 128;
        if (nextStep % 2 == 0) {
            throw null;
        }
        return binding;
    }

    /**
     * Requires a non-null group whenever attachToParent is true, because group.addView is then
     * called on it.
     */
    public static FragmentDobDetailsBinding inflate(LayoutInflater inflater, ViewGroup group, boolean attachToParent) {
        int step = counterB + 69;
        counterA = step % 128;
        View view;
        // Both branches run the same steps: inflate without attaching, then add the view to group
        // by hand if asked; the parity test only picks which copy runs.
        if (step % 2 != 0) {
            view = inflater.inflate(R.layout.fragment_dob_details, group, false);
            if (attachToParent) {
                group.addView(view);
            }
        } else {
            view = inflater.inflate(R.layout.fragment_dob_details, group, false);
            if (attachToParent) {
                group.addView(view);
            }
        }
        FragmentDobDetailsBinding binding = bind(view);
        int nextStep = counterA + 5;
        counterB = nextStep % 128;
        return binding;
    }

    public static FragmentDobDetailsBinding bind(View view) {
        // missingId is set to the id about to be looked up before each lookup, so on failure it
        // names the first child that was not found.
        int missingId = R.id.change;
        MaterialButton button = (MaterialButton) ViewBindings.findChildViewById(view, R.id.change);
        if (button != null) {
            int step = counterA + 103;
            counterB = step % 128;
            missingId = R.id.component_continue;
            View continueView = ViewBindings.findChildViewById(view, R.id.component_continue);
            if (continueView != null) {
                int continueStep = counterB + 101;
                counterA = continueStep % 128;
                // The included view is bound through its own binding class before the card is
                // looked up, so errors from that call surface before the later lookups.
                ComponentContinueButtonBinding binding = ComponentContinueButtonBinding.bind(continueView);
                missingId = R.id.date_of_birth_card;
                CardView28r view28r = (CardView28r) ViewBindings.findChildViewById(view, R.id.date_of_birth_card);
                if (view28r != null) {
                    int cardStep = counterA + 87;
                    counterB = cardStep % 128;
                    missingId = R.id.dob;
                    TextView dobView = (TextView) ViewBindings.findChildViewById(view, R.id.dob);
                    if (dobView != null) {
                        // The view passed in is taken as the root itself; its children are the
                        // ones found above.
                        ConstraintLayout layout = (ConstraintLayout) view;
                        FragmentDobDetailsBinding result = new FragmentDobDetailsBinding(layout, button, binding,
                                view28r, dobView);
                        int resultStep = counterA + 105;
                        counterB = resultStep % 128;
                        // An even resultStep throws instead of returning the fully built binding.
                        if (resultStep % 2 == 0) {
                            throw null;
                        }
                        return result;
                    }
                }
            }
        }
        // Reached only when a lookup returned null; the resource name of that id becomes the tail
        // of the error message.
        String resourceName = view.getResources().getResourceName(missingId);
        char[] encoded = {};
        // length and offset are worked out from platform calls plus constants and fix how many
        // characters decodeString produces and the shift it removes.
        int length = (ViewConfiguration.getMaximumFlingVelocity() >> 16) + 31;
        byte offset = (byte) (ExpandableListView.getPackedPositionChild(0L) + 43);
        Object[] decoded = new Object[1];
        // decodeString gives back its string through the one-element array rather than a return
        // value.
        decodeString(encoded, length, offset, decoded);
        // The decoded prefix is interned, then the missing view's resource name is appended to
        // form the exception text.
        String message = ((String) decoded[0]).intern().concat(resourceName);
        throw new NullPointerException(message);
    }

    // Decodes an obfuscated string pairwise through a character table; helper methods are resolved reflectively.
    private static void decodeString(char[] encoded, int length, byte offset, Object[] result) {
        // The outer catch lets any Throwable from the reflective calls leave this method through
        // rethrow without a throws clause.
        try {
            // One shared state object carries the pair index, both characters and their rows and
            // columns between this loop and the reflective helpers.
            CipherState state = new CipherState();
            char[] table = FragmentDobDetailsBinding.cipherTable;
            Throwable failure;
            // Failures that must be unwrapped later are stored in failure and leave this labeled
            // block by break decode, which skips straight to the cause handling below.
            decode: {
                // Each table entry is passed through the cached helper into a fresh array, so the
                // static table itself is never altered.
                if (table != null) {
                    int tableLength = table.length;
                    char[] decodedTable = new char[tableLength];
                    int position = 0;
                    while (position < tableLength) {
                        int step = decodeCounterA + 113;
                        decodeCounterB = step % 128;
                        if (step % 2 == 0) {
                            char encodedChar = table[position];
                            char decodedChar;
                            try {
                                Object[] args = {(int) encodedChar};
                                // The helper Method is first looked up by an integer key; only on
                                // a cache miss is it resolved from slot, size, seed and a name
                                // from buildName.
                                Object method = MethodCache.getCached(1367257159);
                                if (method == null) {
                                    int slot = View.MeasureSpec.makeMeasureSpec(0, 0) + 320;
                                    long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                                    int size = 7 - (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1);
                                    char seed = (char) (Color.green(0) + 3213);
                                    byte nameStart = (byte) nameBytes[0];
                                    byte nameCount = (byte) (nameStart - 2);
                                    method = MethodCache.resolve(slot, size, seed, -283978279, false,
                                            buildName(nameStart, nameCount, (byte) nameCount), new Class[]{int.class});
                                }
                                // The helper is invoked as a static method (null receiver) with
                                // the entry as an int and returns the mapped char.
                                decodedChar = (Character) ((Method) method).invoke(null, args);
                            } catch (Throwable thrown) {
                                failure = thrown;
                                break decode;
                            }
                            decodedTable[position] = decodedChar;
                            // This branch stores the mapped char but does not advance position;
                            // only the branch below increments it.
                            continue;
                        }
                        char encodedChar = table[position];
                        char decodedChar;
                        try {
                            Object[] args = {(int) encodedChar};
                            Object method = MethodCache.getCached(1367257159);
                            if (method == null) {
                                int slot = 320 - TextUtils.indexOf("", "", 0);
                                int size = 6 - TextUtils.getCapsMode("", 0, 0);
                                char seed = (char) (3213 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24));
                                byte nameStart = (byte) nameBytes[0];
                                byte nameCount = (byte) (nameStart - 2);
                                method = MethodCache.resolve(slot, size, seed, -283978279, false,
                                        buildName(nameStart, nameCount, (byte) nameCount), new Class[]{int.class});
                            }
                            decodedChar = (Character) ((Method) method).invoke(null, args);
                        } catch (Throwable thrown) {
                            // Method.invoke wraps a helper's exception in an
                            // InvocationTargetException, so the cause is thrown in its place when
                            // present.
                            Throwable cause = thrown.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw thrown;
                        }
                        decodedTable[position] = decodedChar;
                        position++;
                    }
                    table = decodedTable;
                }
                // The width goes through the same helper as the table entries before it is used as
                // the grid's row length.
                char width = FragmentDobDetailsBinding.tableWidth;
                char widthValue;
                try {
                    Object[] args = {(int) width};
                    Object method = MethodCache.getCached(1367257159);
                    if (method == null) {
                        int slot = 320 - Gravity.getAbsoluteGravity(0, 0);
                        int size = (ViewConfiguration.getPressedStateDuration() >> 16) + 6;
                        char seed = (char) (3213 - (ViewConfiguration.getEdgeSlop() >> 16));
                        byte nameStart = (byte) nameBytes[0];
                        byte nameCount = (byte) (nameStart - 2);
                        method = MethodCache.resolve(slot, size, seed, -283978279, false,
                                buildName(nameStart, nameCount, (byte) nameCount), new Class[]{int.class});
                    }
                    widthValue = (Character) ((Method) method).invoke(null, args);
                } catch (Throwable thrown) {
                    failure = thrown;
                    break decode;
                }
                char[] out = new char[length];
                int pairLength;
                // An odd length leaves a last character with no partner; it is only shifted back
                // by offset. For length 31, index 30 is handled here and indices 0..29 form 15
                // pairs.
                if (length % 2 != 0) {
                    pairLength = length - 1;
                    out[pairLength] = (char) (encoded[pairLength] - offset);
                } else {
                    pairLength = length;
                }
                // Characters are decoded two at a time, state.index stepping 0, 2, 4 and so on up
                // to pairLength.
                if (pairLength > 1) {
                    int step = decodeCounterB + 21;
                    decodeCounterA = step % 128;
                    state.index = 0;
                    while (state.index < pairLength) {
                        state.first = encoded[state.index];
                        state.second = encoded[state.index + 1];
                        // Two equal characters are not looked up in the grid; each is just shifted
                        // back by offset.
                        if (state.first == state.second) {
                            out[state.index] = (char) (state.first - offset);
                            out[state.index + 1] = (char) (state.second - offset);
                        } else {
                            int column;
                            try {
                                // The helper takes state and the width in a fixed 13-slot order
                                // that must match the Class array passed to resolve, or the
                                // reflective lookup and call fail.
                                Object[] args = new Object[13];
                                args[12] = state;
                                args[11] = (int) widthValue;
                                args[10] = state;
                                args[9] = state;
                                args[8] = (int) widthValue;
                                args[7] = state;
                                args[6] = state;
                                args[5] = (int) widthValue;
                                args[4] = state;
                                args[3] = state;
                                args[2] = (int) widthValue;
                                args[1] = state;
                                args[0] = state;
                                Object method = MethodCache.getCached(-171403031);
                                if (method == null) {
                                    float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                                    int slot = 112 - (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1);
                                    int size = TextUtils.getCapsMode("", 0, 0) + 6;
                                    char seed = (char) View.MeasureSpec.getSize(0);
                                    byte nameStart = (byte) 0;
                                    byte nameCount = (byte) nameStart;
                                    method = MethodCache.resolve(slot, size, seed, 1269103991, false,
                                            buildName(nameStart, nameCount, (byte) nameCount),
                                            new Class[]{Object.class, Object.class, int.class, Object.class,
                                            Object.class, int.class, Object.class, Object.class, int.class,
                                            Object.class, Object.class, int.class, Object.class});
                                }
                                // After this call the code reads row and column fields of state,
                                // which the helper receives in several argument slots.
                                column = (Integer) ((Method) method).invoke(null, args);
                            } catch (Throwable thrown) {
                                Throwable cause = thrown.getCause();
                                if (cause != null) {
                                    throw cause;
                                }
                                throw thrown;
                            }
                            // When the returned column equals state.secondColumn, a second helper
                            // supplies the first grid index, and the second index comes from the
                            // second character's row and column.
                            if (column == state.secondColumn) {
                                int firstIndex;
                                try {
                                    Object[] args = new Object[11];
                                    args[10] = state;
                                    args[9] = (int) widthValue;
                                    args[8] = state;
                                    args[7] = (int) widthValue;
                                    args[6] = (int) widthValue;
                                    args[5] = state;
                                    args[4] = state;
                                    args[3] = (int) widthValue;
                                    args[2] = (int) widthValue;
                                    args[1] = state;
                                    args[0] = state;
                                    Object method = MethodCache.getCached(-269196218);
                                    if (method == null) {
                                        int slot = (byte) KeyEvent.getModifierMetaStateMask() + 303;
                                        int size = 6 - Gravity.getAbsoluteGravity(0, 0);
                                        long elapsedRealtime = SystemClock.elapsedRealtime();
                                        char seed = (char) (17107
                                                - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1));
                                        byte nameStart = (byte) (nameBytes[0] + 1);
                                        byte nameCount = (byte) (nameStart - 3);
                                        method = MethodCache.resolve(slot, size, seed, 1368916440, false,
                                                buildName(nameStart, nameCount, (byte) nameCount),
                                                new Class[]{Object.class, Object.class, int.class, int.class,
                                                Object.class, Object.class, int.class, int.class, Object.class,
                                                int.class, Object.class});
                                    }
                                    firstIndex = (Integer) ((Method) method).invoke(null, args);
                                } catch (Throwable thrown) {
                                    failure = thrown;
                                    break decode;
                                }
                                // Grid position to array index: with widthValue 5, row 2 and
                                // column 3 give 2 * 5 + 3 = 13.
                                int secondIndex = state.secondRow * widthValue + state.secondColumn;
                                out[state.index] = table[firstIndex];
                                out[state.index + 1] = table[secondIndex];
                            } else if (state.firstRow == state.secondRow) {
                                int rowStep = decodeCounterB + 61;
                                decodeCounterA = rowStep % 128;
                                // Same row: each column moves one step left and wraps; with
                                // widthValue 5, column 0 becomes (0 + 5 - 1) % 5 = 4 and column 3
                                // becomes 2. Adding widthValue first keeps the value from going
                                // negative.
                                state.firstColumn = (state.firstColumn + widthValue - 1) % widthValue;
                                state.secondColumn = (state.secondColumn + widthValue
                                        - 1) % widthValue;
                                int firstIndex = state.firstRow * widthValue + state.firstColumn;
                                int secondIndex = state.secondRow * widthValue + state.secondColumn;
                                out[state.index] = table[firstIndex];
                                out[state.index + 1] = table[secondIndex];
                            } else {
                                // Different rows and columns: the two characters swap columns and
                                // keep their rows; with widthValue 5, (1, 2) and (3, 4) give
                                // indices 1 * 5 + 4 = 9 and 3 * 5 + 2 = 17.
                                int firstIndex = state.firstRow * widthValue + state.secondColumn;
                                int secondIndex = state.secondRow * widthValue + state.firstColumn;
                                out[state.index] = table[firstIndex];
                                out[state.index + 1] = table[secondIndex];
                            }
                        }
                        state.index += 2;
                    }
                }
                // The XOR runs after pairing, so every output character, including an odd tail, is
                // unmasked with the same constant as the last step.
                for (int position = 0; position < length; position++) {
                    out[position] ^= 0x359a;
                }
                result[0] = new String(out);
                return;
            }
            // A stored failure is replaced by its cause when present, so callers see the helper's
            // own exception.
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable undeclared) {
            // rethrow never returns; writing throw here marks the path as ending for the compiler.
            throw rethrow(undeclared);
        }
    }

    // Builds a method name from the bytes in nameBytes.
    private static String buildName(byte start, short count, byte offsetSeed) {
        // The output has 1 - count * 4 bytes and indices 0 through -count * 4; with count = -2 it
        // has 9 bytes and the loop stops after writing index 8.
        int scaled = count * 4;
        int value = start + 117;
        byte[] source = nameBytes;
        // The read position into nameBytes starts at 4 - offsetSeed * 3 and moves forward one byte
        // per character written.
        int position = 4 - offsetSeed * 3;
        byte[] out = new byte[1 - scaled];
        int last = 0 - scaled;
        int outIndex;
        // When the source is null, value and position are reset from the starting position and
        // last before the loop runs.
        if (source == null) {
            int next = position;
            outIndex = 0;
            next++;
            value = position + -last;
            position = next;
        } else {
            outIndex = 0;
        }
        while (true) {
            // Each pass stores the running value, then subtracts the next source byte to form the
            // next character.
            out[outIndex] = (byte) value;
            if (outIndex == last) {
                // The String(byte[], int) constructor uses 0 as every character's high byte, so
                // each stored byte becomes one character.
                return new String(out, 0);
            }
            byte delta = source[position];
            outIndex++;
            position++;
            value += -delta;
        }
    }

    // Throws a checked throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to the type parameter is unchecked and erased, so the Throwable is thrown as it
        // is, checked or not, with no wrapping.
        throw (T) thrown;
    }
}
