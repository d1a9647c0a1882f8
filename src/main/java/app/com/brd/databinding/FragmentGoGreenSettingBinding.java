/*
 * Binds the views of the go-green setting fragment layout. inflate turns the layout resource into
 * a view tree and hands it to bind, which looks up the four child views by id and stores them,
 * along with the root, in final fields. When a lookup returns null, bind throws a
 * NullPointerException whose message is a string built by decodeString followed by the resource
 * name of the view it was seeking. decodeString resolves its helper methods reflectively through
 * MethodLookup, and methodName builds their names. The public methods also update the static
 * counters stateA and stateB, which are shared by every instance.
 */
package app.com.brd.databinding;

import android.graphics.Color;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.ImageView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.com.brd.R;

import com.google.android.material.card.MaterialCardView;
import com.veldarex.shared.customviews.CardView20r;

import java.lang.reflect.Method;

import reflect.MethodLookup;
import app.reflect.ParsedFields;

/**
 * Instances are created only by bind through the private constructor, so a binding always holds
 * non-null references to all of its views.
 */
public final class FragmentGoGreenSettingBinding implements ViewBinding {
    /**
     * Byte table read by methodName, which adds one entry to its running value for each byte after
     * the first.
     */
    private static final byte[] tableBytes = {};
    /**
     * Only its low two bits are used: 142 & 3 is 2, which seeds the name arguments of the first
     * two lookups in decodeString.
     */
    private static final int keyLength = 142;
    /**
     * opCounterA and opCounterB are touched only inside decodeString, where each step stores the
     * sum modulo 128.
     */
    private static int opCounterA = 0;
    private static int opCounterB = 1;
    /**
     * Encoded lookup table for decodeString. Each entry is mapped through a reflective int-to-char
     * method before use, and the decoded copy never replaces this field.
     */
    private static char[] charTable = {};
    /**
     * Run through the same int-to-char method to get the row width of the decoded table.
     */
    private static char paddingChar = '\u0cf3';
    /**
     * stateA and stateB are rewritten modulo 128 by getRoot, getRootLayout, inflate and bind, and
     * their parity chooses between branches in those methods.
     */
    private static int stateA = 0;
    private static int stateB = 1;

    private final ConstraintLayout rootView;
    public final ConstraintLayout clRoot;
    public final CardView20r cvCard;
    public final MaterialCardView cvSwitch;
    public final ImageView ivIcon;
    public final SwitchCompat switchInstant;

    @Override
    public final View getRoot() {
        // The counter is updated before and after delegating, but the returned view is always the
        // root layout from getRootLayout.
        int counter = stateB + 89;
        stateA = counter % 128;
        ConstraintLayout rootView = getRootLayout();
        int counterAfter = stateB + 7;
        stateA = counterAfter % 128;
        return rootView;
    }

    /**
     * rootView and clRoot get the same ConstraintLayout in every call from bind.
     */
    private FragmentGoGreenSettingBinding(ConstraintLayout rootView, ConstraintLayout clRoot, CardView20r cvCard, MaterialCardView cvSwitch, ImageView ivIcon, SwitchCompat switchInstant) {
        this.rootView = rootView;
        this.clRoot = clRoot;
        this.cvCard = cvCard;
        this.cvSwitch = cvSwitch;
        this.ivIcon = ivIcon;
        this.switchInstant = switchInstant;
    }

    public final ConstraintLayout getRootLayout() {
        int counter = stateA + 57;
        // stateB is assigned and the result is reused, so the later parity test depends on both
        // counters.
        int updated = stateB = counter % 128;
        ConstraintLayout constraintLayout = this.rootView;
        int counterAfter = updated + 37;
        stateA = counterAfter % 128;
        if (counterAfter % 2 != 0) {
            throw null;
        }
        return constraintLayout;
    }

    /**
     * Convenience form with no parent and no attaching. It is equivalent to
     * inflate(layoutInflater, null, false).
     */
    public static FragmentGoGreenSettingBinding inflate(LayoutInflater layoutInflater) {
        int counter = stateB + 113;
        stateA = counter % 128;
        FragmentGoGreenSettingBinding inflate = inflate(layoutInflater, null, false);
        int counterAfter = stateB + 81;
        stateA = counterAfter % 128;
        return inflate;
    }

    public static FragmentGoGreenSettingBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        int counter = stateB + 109;
        stateA = counter % 128;
        // The view is always inflated unattached, with the parent used only for layout params.
        // Attaching happens separately below, so viewGroup must be non-null whenever
        // attachToParent is true.
        View view = layoutInflater.inflate(R.layout.fragment_go_green_setting, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(view);
            int counterAfter = stateA + 5;
            stateB = counterAfter % 128;
        }
        // bind runs whether or not the view was attached, so a layout missing a child throws only
        // after addView has already added it.
        return bind(view);
    }

    public static FragmentGoGreenSettingBinding bind(View view) {
        int counter = stateA + 99;
        stateB = counter % 128;
        int parity = counter % 2;
        // Set before each lookup to the id being sought, so a break out of the labelled block
        // leaves the id of the first missing view for the error message.
        int missingId = R.id.cvCard;
        missing: {
            ConstraintLayout constraintLayout;
            CardView20r cardView20r;
            if (parity == 0) {
                // The inflated root is cast to ConstraintLayout, so passing any other view type
                // fails with a ClassCastException before any child lookup.
                constraintLayout = (ConstraintLayout) view;
                cardView20r = (CardView20r) ViewBindings.findChildViewById(view, R.id.cvCard);
                int trap = 1 / 0;
                if (cardView20r == null) {
                    break missing;
                }
            } else {
                constraintLayout = (ConstraintLayout) view;
                cardView20r = (CardView20r) ViewBindings.findChildViewById(view, R.id.cvCard);
                if (cardView20r == null) {
                    break missing;
                }
            }
            int switchCardCounter = stateA + 125;
            stateB = switchCardCounter % 128;
            // Lookups run in a fixed order, cvCard, cvSwitch, ivIcon, switchInstant, and the first
            // null one ends the search.
            missingId = R.id.cvSwitch;
            MaterialCardView materialCardView = (MaterialCardView) ViewBindings.findChildViewById(view, R.id.cvSwitch);
            if (materialCardView != null) {
                int iconCounter = stateA + 87;
                stateB = iconCounter % 128;
                int iconParity = iconCounter % 2;
                missingId = R.id.ivIcon;
                if (iconParity == 0) {
                    ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, R.id.ivIcon);
                    throw null;
                }
                ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, R.id.ivIcon);
                if (imageView != null) {
                    int switchCounter = stateB + 19;
                    stateA = switchCounter % 128;
                    missingId = R.id.switchInstant;
                    SwitchCompat switchCompat = (SwitchCompat) ViewBindings.findChildViewById(view, R.id.switchInstant);
                    if (switchCompat != null) {
                        // Every lookup succeeded, so the root is passed twice, as rootView and as
                        // clRoot.
                        return new FragmentGoGreenSettingBinding(constraintLayout, constraintLayout, cardView20r, materialCardView, imageView, switchCompat);
                    }
                }
            }
        }
        // Fails with the decoded message followed by the resource name of the missing view.
        String resourceName = view.getResources().getResourceName(missingId);
        char[] encodedMessage = {};
        // An edge slop below 65536 shifts to zero, giving a length of 31.
        int messageLength = 31 - (ViewConfiguration.getEdgeSlop() >> 16);
        // combineMeasuredStates(0, 0) ORs two zeros, so the shift is 44.
        byte messageShift = (byte) (44 - View.combineMeasuredStates(0, 0));
        Object[] decoded = new Object[1];
        decodeString(encodedMessage, messageLength, messageShift, decoded);
        // The decoded prefix comes back through the one-slot array, and the resource name from
        // getResourceName is appended to it.
        String message = ((String) decoded[0]).intern().concat(resourceName);
        throw new NullPointerException(message);
    }

    // Decodes pairs of characters against a table whose entries and width are resolved reflectively.
    private static void decodeString(char[] data, int off, byte len2, Object[] os) {
        try {
            ParsedFields state = new ParsedFields();
            // Local copy of the table, so the decoded version replaces only the local and the
            // static field keeps its encoded entries.
            char[] charTable = FragmentGoGreenSettingBinding.charTable;
            Throwable failure;
            decode: {
                if (charTable != null) {
                    int tableLength = charTable.length;
                    char[] decodedTable = new char[tableLength];
                    // Each entry is decoded separately through the reflected method, and the first
                    // failure stops the loop and jumps to the error handling after the block.
                    for (int position = 0; position < tableLength; position++) {
                        char encoded = charTable[position];
                        char decodedChar;
                        try {
                            Object[] args = {(int) encoded};
                            // A cached method is reused when present. Otherwise it is resolved
                            // with seeds and a one-character name, since count is 0 and
                            // methodName's length is 1 - 0 * 2 = 1.
                            Object method = MethodLookup.cached(1367257159);
                            if (method == null) {
                                int firstSeed = 320 - Color.argb(0, 0, 0, 0);
                                int secondSeed = 6 - KeyEvent.getDeadChar(0, 0);
                                // lastIndexOf on an empty string returns -1, so the seed is 3213.
                                // With Color.argb(0, 0, 0, 0) being 0, the first seed is 320.
                                char charSeed = (char) (3212 - TextUtils.lastIndexOf("", '0', 0));
                                byte nameBase = (byte) (keyLength & 3);
                                byte nameOffset = (byte) (nameBase - 3);
                                method = MethodLookup.resolve(firstSeed, secondSeed, charSeed, -283978279, false,
                                        methodName(nameBase, nameOffset, (byte) (nameOffset + 1)),
                                        new Class[]{int.class});
                            }
                            decodedChar = (Character) ((Method) method).invoke(null, args);
                        } catch (Throwable thrown) {
                            failure = thrown;
                            break decode;
                        }
                        decodedTable[position] = decodedChar;
                    }
                    charTable = decodedTable;
                }
                char padding = paddingChar;
                char width;
                try {
                    Object[] args = {(int) padding};
                    Object method = MethodLookup.cached(1367257159);
                    if (method == null) {
                        long uptimeMillis = SystemClock.uptimeMillis();
                        // For a positive uptime the sign term is 1, giving 320, the same first
                        // seed as the table lookup above.
                        int firstSeed = (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) + 319;
                        int secondSeed = Color.red(0) + 6;
                        // A repeat timeout below 65536 shifts to zero, so the seed is 3213 again
                        // and both lookups ask for the same method.
                        char charSeed = (char) ((ViewConfiguration.getKeyRepeatTimeout() >> 16) + 3213);
                        byte nameBase = (byte) (keyLength & 3);
                        byte nameOffset = (byte) (nameBase - 3);
                        method = MethodLookup.resolve(firstSeed, secondSeed, charSeed, -283978279, false,
                                methodName(nameBase, nameOffset, (byte) (nameOffset + 1)),
                                new Class[]{int.class});
                    }
                    width = (Character) ((Method) method).invoke(null, args);
                } catch (Throwable thrown) {
                    failure = thrown;
                    break decode;
                }
                // Input is read in pairs. For an odd length the last character is only shifted
                // back by len2, e.g. off 31 gives 15 pairs plus index 30.
                char[] result = new char[off];
                int pairedLength;
                if (off % 2 != 0) {
                    pairedLength = off - 1;
                    result[pairedLength] = (char) (data[pairedLength] - len2);
                } else {
                    pairedLength = off;
                }
                if (pairedLength > 1) {
                    state.index = 0;
                    int loopCounter = opCounterB + 119;
                    opCounterA = loopCounter % 128;
                    // The two characters of each pair are stored in the shared ParsedFields
                    // object, which the reflected helpers read and fill with row, col, second and
                    // size.
                    while (state.index < pairedLength) {
                        state.first = data[state.index];
                        state.last = data[state.index + 1];
                        // A pair of equal characters is not looked up in the table; each character
                        // is just shifted back by len2.
                        if (state.first == state.last) {
                            int equalCounter = opCounterB + 113;
                            opCounterA = equalCounter % 128;
                            result[state.index] = (char) (state.first - len2);
                            result[state.index + 1] = (char) (state.last - len2);
                        } else {
                            int located;
                            try {
                                // The same state object and the table width are passed in a fixed
                                // 13-argument pattern that must match the Class array given to
                                // resolve.
                                Object[] args = {state, state, (int) width, state, state, (int) width, state, state,
                                        (int) width, state, state, (int) width, state};
                                Object method = MethodLookup.cached(-171403031);
                                if (method == null) {
                                    int firstSeed = 112 - ExpandableListView.getPackedPositionType(0L);
                                    float complexToFloat = TypedValue.complexToFloat(0);
                                    int secondSeed = 6 - (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1);
                                    char charSeed = (char) KeyEvent.getDeadChar(0, 0);
                                    byte nameBase = (byte) 0;
                                    byte nameOffset = (byte) (nameBase - 1);
                                    method = MethodLookup.resolve(firstSeed, secondSeed, charSeed, 1269103991, false,
                                            methodName(nameBase, nameOffset, (byte) (nameOffset + 1)),
                                            new Class[]{Object.class, Object.class, int.class, Object.class,
                                            Object.class, int.class, Object.class, Object.class, int.class,
                                            Object.class, Object.class, int.class, Object.class});
                                }
                                located = (Integer) ((Method) method).invoke(null, args);
                            } catch (Throwable thrown) {
                                failure = thrown;
                                break decode;
                            }
                            // When the located value equals state.col, a second helper supplies
                            // the first output index, and the second output is read at row size,
                            // column col.
                            if (located == state.col) {
                                int shiftedIndex;
                                try {
                                    Object[] args = {state, state, (int) width, (int) width, state, state,
                                            (int) width, (int) width, state, (int) width, state};
                                    Object method = MethodLookup.cached(-269196218);
                                    if (method == null) {
                                        long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                                        int firstSeed = (packedPositionForChild < 0L ? -1
                                                : packedPositionForChild == 0L ? 0 : 1) + 303;
                                        int secondSeed = 5 - TextUtils.indexOf("", '0', 0);
                                        char charSeed = (char) (17106 - TextUtils.indexOf("", "", 0, 0));
                                        byte nameBase = (byte) 3;
                                        byte nameOffset = (byte) (nameBase - 4);
                                        method = MethodLookup.resolve(firstSeed, secondSeed, charSeed, 1368916440, false,
                                                methodName(nameBase, nameOffset, (byte) (nameOffset + 1)),
                                                new Class[]{Object.class, Object.class, int.class, int.class,
                                                Object.class, Object.class, int.class, int.class, Object.class,
                                                int.class, Object.class});
                                    }
                                    shiftedIndex = (Integer) ((Method) method).invoke(null, args);
                                } catch (Throwable thrown) {
                                    failure = thrown;
                                    break decode;
                                }
                                // Index arithmetic is row times width plus column, so the table
                                // must hold at least (size + 1) * width entries.
                                int secondIndex = state.size * width + state.col;
                                result[state.index] = charTable[shiftedIndex];
                                result[state.index + 1] = charTable[secondIndex];
                            } else if (state.row == state.size) {
                                // Both characters share a row: step each one column back, wrapping around.
                                state.second = (state.second + width - 1) % width;
                                state.col = (state.col + width - 1) % width;
                                int firstIndex = state.row * width + state.second;
                                int secondIndex = state.size * width + state.col;
                                result[state.index] = charTable[firstIndex];
                                result[state.index + 1] = charTable[secondIndex];
                            } else {
                                // Rectangle case: swap the columns of the two characters.
                                int firstIndex = state.row * width + state.col;
                                int secondIndex = state.size * width + state.second;
                                result[state.index] = charTable[firstIndex];
                                result[state.index + 1] = charTable[secondIndex];
                            }
                        }
                        // The index always advances by two, so the odd trailing character handled
                        // earlier is never reached here.
                        state.index += 2;
                    }
                }
                int finalCounter = opCounterB + 59;
                opCounterA = finalCounter % 128;
                // The XOR covers every position, including the odd tail and the equal-pair
                // characters.
                for (int position = 0; position < off; position++) {
                    result[position] ^= 0x359a;
                }
                // The result goes into the caller's one-element array, the only output channel of
                // this method.
                os[0] = new String(result);
                return;
            }
            // Failures from Method.invoke come wrapped, so the cause is thrown when there is one,
            // and the wrapper itself otherwise.
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable undeclared) {
            // Every throwable, checked ones included, leaves through rethrow, so the method needs
            // no throws clause.
            throw rethrow(undeclared);
        }
    }

    // Builds a method name from the byte table, starting at a seeded value.
    private static String methodName(int base, int offset, int count) {
        // With count 0, as at every call site here, length is 1 and the loop returns after writing
        // the first byte without reading the table.
        byte[] table = tableBytes;
        int value = base + 117;
        int length = 1 - count * 2;
        int position = offset + 4;
        byte[] nameBytes = new byte[length];
        int written;
        if (table == null) {
            value += length;
            written = 0;
        } else {
            written = 0;
        }
        while (true) {
            int next = written + 1;
            nameBytes[written] = (byte) value;
            if (next == length) {
                // The deprecated String(byte[], int) constructor uses 0 as the high byte, so each
                // char is the unsigned value of one byte.
                return new String(nameBytes, 0);
            }
            position++;
            value += table[position];
            written = next;
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The unchecked cast to T is erased, so the original throwable propagates unchanged. The
        // RuntimeException return type lets callers write throw rethrow(x) to satisfy flow
        // analysis.
        throw (T) thrown;
    }
}
