/*
 * Supplies Thai display text for StringKey values through the SupportedLocale interface. The
 * constructor fills the static mDisplay map, mostly with literal strings; one entry is built at
 * run time by decodeChars. getAdaptedDisplay first checks mAdapted under the key name joined with
 * an error string, then falls back to mDisplay. decodeChars converts the static table and
 * encodedWidth through a method resolved by reflection, maps the input two characters at a time
 * using row and column positions in a grid of that width, and then XORs every output character.
 * The static initializer must run initTable before any decoding, because decodeChars reads both of
 * the fields it sets.
 */
package io.card.payment.i18n.locales;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.telephony.cdma.CdmaCellLocation;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import io.card.payment.i18n.StringKey;
import io.card.payment.i18n.SupportedLocale;

import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;

import app.reflect.MethodLookup;
import app.reflect.ParsedFields;

public class LocalizedStringsTH implements SupportedLocale {
    /**
     * Grid of characters that decodeChars converts element by element and then indexes by row *
     * width + column.
     */
    private static char[] table;
    /**
     * Converted by decodeChars into the grid width used for every row and column calculation.
     */
    private static char encodedWidth;
    private static final byte[] nameBytes = {};
    /**
     * Masked with small constants in decodeChars to derive the arguments passed to buildString.
     */
    private static final int keyMask;
    /**
     * counterA and counterB are updated modulo 128 throughout decodeChars, and their parity picks
     * between branches.
     */
    private static int counterA;
    private static int counterB;
    /**
     * callCounter and callSeed drive the parity checks in the public lookup methods; callSeed is
     * only ever set to 1 here.
     */
    private static int callCounter;
    private static int callSeed;
    private static int initCounter;
    private static int initSeed;

    /**
     * Shared by all instances, since it is static; each constructor call puts the same keys again,
     * overwriting the previous values.
     */
    private static Map<StringKey, String> mDisplay;

    /**
     * Holds overrides keyed by StringKey.toString() followed by the error text, and is consulted
     * before mDisplay.
     */
    private static Map<String, String> mAdapted;

    static {
        keyMask = 51;
        counterA = 0;
        counterB = 1;
        callCounter = 0;
        callSeed = 1;
        initCounter = 0;
        initSeed = 1;
        // Runs before the maps are created and before any constructor can call decodeChars, so
        // table and encodedWidth are already set when decoding starts.
        initTable();
        mDisplay = new HashMap<StringKey, String>();
        mAdapted = new HashMap<String, String>();
        // With initSeed at 1 this gives 112, so initCounter becomes 112.
        int i = initSeed + 111;
        initCounter = i % 128;
        int initParity = i % 2;
    }

    @Override
    public String getAdaptedDisplay(Enum key, String replacementPattern) {
        int parity = 2 % 2;
        // callSeed is 1, so tick is 4 and its parity is 0; execution reaches the delegating return
        // below.
        int tick = callSeed + 3;
        callCounter = tick % 128;
        int tickParity = tick % 2;
        // The cast throws ClassCastException for any enum that is not a StringKey.
        StringKey stringKey = (StringKey) key;
        if (tickParity != 0) {
            getAdaptedDisplay(stringKey, replacementPattern);
            throw null;
        }
        return getAdaptedDisplay(stringKey, replacementPattern);
    }

    @Override
    public String getName() {
        int i = 2 % 2;
        // With callSeed at 1, tick is 102, which is even, so the method returns the literal.
        int tick = callSeed + 101;
        callCounter = tick % 128;
        if (tick % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return "";
    }

    /**
     * Returns the text registered for this key and error, or the default
     * display text of the key when none is registered.
     */
    public String getAdaptedDisplay(StringKey key, String error) {
        int parity = 2 % 2;
        // Java string concatenation turns a null error into the text "null", so a null error and
        // the word "null" select the same override.
        String adapmKey = key.toString() + error;
        if (mAdapted.containsKey(adapmKey)) {
            // tick is 80 here, which is even, so the stored override is returned.
            int tick = callSeed + 79;
            callCounter = tick % 128;
            if (tick % 2 != 0) {
                String adapted = mAdapted.get(adapmKey);
                ((Object) null).hashCode();
                throw null;
            }
            return mAdapted.get(adapmKey);
        }
        // HashMap.get returns null when the key was never put, and that null is passed back to the
        // caller unchanged.
        String display = mDisplay.get(key);
        int tick = callSeed + 65;
        callCounter = tick % 128;
        int tickParity = tick % 2;
        return display;
    }

    /**
     * Fills the shared mDisplay map for every key this locale supports. All entries are literals
     * except the card type VISA entry, which is decoded.
     */
    public LocalizedStringsTH() {
        mDisplay.put(StringKey.CANCEL, "");
        mDisplay.put(StringKey.CARDTYPE_AMERICANEXPRESS, "");
        mDisplay.put(StringKey.CARDTYPE_DISCOVER, "");
        mDisplay.put(StringKey.CARDTYPE_JCB, "");
        mDisplay.put(StringKey.CARDTYPE_MASTERCARD, "");
        Map<StringKey, String> display = mDisplay;
        StringKey visaKey = StringKey.CARDTYPE_VISA;
        char[] encoded = {};
        double degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
        // Adds the sign of the converted coordinate (-1, 0 or 1) to 4. Converting 0 yields 0.0, so
        // the length passed to decodeChars is 4.
        int length = (degrees > 0.0 ? 1 : degrees == 0.0 ? 0 : -1) + 4;
        // Adds 123 to an indexOf result; decodeChars subtracts this value from characters that are
        // copied without grid lookup.
        byte code = (byte) (TextUtils.indexOf("", '0') + 123);
        Object[] result = new Object[1];
        decodeChars(encoded, length, code, result);
        // decodeChars returns its string through result[0] rather than a return value.
        display.put(visaKey, ((String) result[0]).intern());
        mDisplay.put(StringKey.DONE, "");
        mDisplay.put(StringKey.ENTRY_CVV, "");
        mDisplay.put(StringKey.ENTRY_POSTAL_CODE, "");
        mDisplay.put(StringKey.ENTRY_CARDHOLDER_NAME,
                "");
        mDisplay.put(StringKey.ENTRY_EXPIRES, "");
        mDisplay.put(StringKey.EXPIRES_PLACEHOLDER, "");
        mDisplay.put(StringKey.SCAN_GUIDE,
                "");
        mDisplay.put(StringKey.KEYBOARD,
                "");
        mDisplay.put(StringKey.ENTRY_CARD_NUMBER,
                "");
        mDisplay.put(StringKey.MANUAL_ENTRY_TITLE,
                "");
        mDisplay
                .put(StringKey.ERROR_NO_DEVICE_SUPPORT,
                        "");
        mDisplay
                .put(StringKey.ERROR_CAMERA_CONNECT_FAIL,
                        "");
        mDisplay
                .put(StringKey.ERROR_CAMERA_UNEXPECTED_FAIL,
                        "");
    }

    /**
     * Decodes pairs of characters of t through the character table and
     * stores the resulting string in result[0].
     */
    private static void decodeChars(char[] t, int y, byte code, Object[] result) {
        try {
            int parity = 2 % 2;
            // A single ParsedFields instance is handed to each reflective call. The index,
            // character and row/column fields it carries are read and written in place by those
            // calls and by the branches below.
            ParsedFields parsedFields = new ParsedFields();
            char[] alphabet = table;
            Throwable failure;
            decode: {
                // When table is null the grid conversion is skipped, and the unconverted reference
                // is used for indexing.
                if (alphabet != null) {
                    int step = counterA + 119;
                    counterB = step % 128;
                    int length;
                    char[] decodedAlphabet;
                    int index;
                    // On the first call counterA is 0, so step is 119, which is odd, and
                    // conversion starts at index 0.
                    if (step % 2 == 0) {
                        length = alphabet.length;
                        decodedAlphabet = new char[length];
                        index = 1;
                    } else {
                        length = alphabet.length;
                        decodedAlphabet = new char[length];
                        index = 0;
                    }
                    while (index < length) {
                        char encodedChar = alphabet[index];
                        char decodedChar;
                        try {
                            Object[] args = {(int) encodedChar};
                            // The method is looked up by a numeric handle first. resolve is called
                            // with derived arguments only when lookup returns null.
                            Object method = MethodLookup.lookup(1367257159);
                            if (method == null) {
                                int offset = (android.os.Process.myTid() >> 22) + 320;
                                int count = Color.green(0) + 6;
                                char tag = (char) (3213 - (ViewConfiguration.getJumpTapTimeout() >> 16));
                                // keyMask is 51, so 51 & 5 is 1 and nameLength becomes 0, which
                                // makes buildString produce a single byte.
                                byte nameStart = (byte) (keyMask & 5);
                                byte nameLength = (byte) (nameStart - 1);
                                method = MethodLookup.resolve(offset, count, tag, -283978279, false,
                                        buildString(nameStart, nameLength, (byte) (nameLength - 1)),
                                        new Class[]{int.class});
                            }
                            // The resolved method is static (it is invoked with a null target),
                            // takes an int and returns the converted char.
                            decodedChar = (Character) ((Method) method).invoke(null, args);
                        } catch (Throwable thrown) {
                            failure = thrown;
                            // Any failure during conversion leaves the labeled block and is
                            // rethrown after the block.
                            break decode;
                        }
                        decodedAlphabet[index] = decodedChar;
                        index++;
                        int tick = counterB + 71;
                        counterA = tick % 128;
                        int tickParity = tick % 2;
                    }
                    alphabet = decodedAlphabet;
                }
                // The width goes through the same int-to-char method as each grid cell, so the
                // grid and its width are converted consistently.
                char seed = encodedWidth;
                char width;
                try {
                    Object[] args = {(int) seed};
                    Object method = MethodLookup.lookup(1367257159);
                    if (method == null) {
                        long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                        int offset = 321 - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1);
                        int count = (ViewConfiguration.getKeyRepeatTimeout() >> 16) + 6;
                        char tag = (char) (3213 - (ViewConfiguration.getMinimumFlingVelocity() >> 16));
                        byte nameStart = (byte) (keyMask & 5);
                        byte nameLength = (byte) (nameStart - 1);
                        method = MethodLookup.resolve(offset, count, tag, -283978279, false,
                                buildString(nameStart, nameLength, (byte) (nameLength - 1)),
                                new Class[]{int.class});
                    }
                    width = (Character) ((Method) method).invoke(null, args);
                } catch (Throwable thrown) {
                    failure = thrown;
                    break decode;
                }
                char[] output = new char[y];
                int pairedLength;
                // With an odd length the last character has no partner and is only shifted by
                // code. For y = 5, pairs cover indexes 0 to 3 and output[4] = t[4] - code.
                if (y % 2 != 0) {
                    pairedLength = y - 1;
                    output[pairedLength] = (char) (t[pairedLength] - code);
                } else {
                    pairedLength = y;
                }
                // A length of 0 or 1 leaves no pair to process, so only the XOR pass below
                // applies.
                if (pairedLength > 1) {
                    parsedFields.index = 0;
                    while (parsedFields.index < pairedLength) {
                        int tick = counterB + 41;
                        counterA = tick % 128;
                        int tickParity = tick % 2;
                        parsedFields.firstChar = t[parsedFields.index];
                        parsedFields.secondChar = t[parsedFields.index + 1];
                        // Two identical characters are shifted by code individually instead of
                        // being looked up in the grid.
                        if (parsedFields.firstChar == parsedFields.secondChar) {
                            output[parsedFields.index] = (char) (parsedFields.firstChar - code);
                            output[parsedFields.index + 1] = (char) (parsedFields.secondChar - code);
                        } else {
                            int firstPosition;
                            try {
                                Object[] args = new Object[13];
                                args[12] = parsedFields;
                                args[11] = (int) width;
                                args[10] = parsedFields;
                                args[9] = parsedFields;
                                args[8] = (int) width;
                                args[7] = parsedFields;
                                args[6] = parsedFields;
                                args[5] = (int) width;
                                args[4] = parsedFields;
                                args[3] = parsedFields;
                                args[2] = (int) width;
                                args[1] = parsedFields;
                                args[0] = parsedFields;
                                // The 13-argument method fills the ParsedFields row/column fields
                                // for the current pair. Its int result is compared with
                                // secondColumn to detect a shared column.
                                Object method = MethodLookup.lookup(-171403031);
                                if (method == null) {
                                    int offset = 112 - ExpandableListView.getPackedPositionGroup(0L);
                                    int count = 5 - (byte) KeyEvent.getModifierMetaStateMask();
                                    char tag = (char) (android.os.Process.myPid() >> 22);
                                    byte nameStart = (byte) (keyMask & 0xf);
                                    byte nameLength = (byte) (nameStart - 3);
                                    method = MethodLookup.resolve(offset, count, tag, 1269103991, false,
                                            buildString(nameStart, nameLength, (byte) (nameLength - 1)),
                                            new Class[]{Object.class, Object.class, int.class, Object.class,
                                            Object.class, int.class, Object.class, Object.class, int.class,
                                            Object.class, Object.class, int.class, Object.class});
                                }
                                firstPosition = (Integer) ((Method) method).invoke(null, args);
                            } catch (Throwable thrown) {
                                failure = thrown;
                                break decode;
                            }
                            // When both characters fall in the same column, a second reflective
                            // method computes the grid index for the first output character. The
                            // second output character is taken directly from secondRow and
                            // secondColumn.
                            if (firstPosition == parsedFields.secondColumn) {
                                int innerTick = counterB + 43;
                                counterA = innerTick % 128;
                                int innerParity = innerTick % 2;
                                int sourcePosition;
                                try {
                                    Object[] args = new Object[11];
                                    args[10] = parsedFields;
                                    args[9] = (int) width;
                                    args[8] = parsedFields;
                                    args[7] = (int) width;
                                    args[6] = (int) width;
                                    args[5] = parsedFields;
                                    args[4] = parsedFields;
                                    args[3] = (int) width;
                                    args[2] = (int) width;
                                    args[1] = parsedFields;
                                    args[0] = parsedFields;
                                    Object method = MethodLookup.lookup(-269196218);
                                    if (method == null) {
                                        int offset = 302 - Drawable.resolveOpacity(0, 0);
                                        int count = 6 - Color.green(0);
                                        float scrollFriction = ViewConfiguration.getScrollFriction();
                                        char tag = (char) (17107
                                                - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1));
                                        byte nameStart = (byte) 0;
                                        byte nameLength = (byte) nameStart;
                                        method = MethodLookup.resolve(offset, count, tag, 1368916440, false,
                                                buildString(nameStart, nameLength, (byte) (nameLength - 1)),
                                                new Class[]{Object.class, Object.class, int.class, int.class,
                                                Object.class, Object.class, int.class, int.class, Object.class,
                                                int.class, Object.class});
                                    }
                                    sourcePosition = (Integer) ((Method) method).invoke(null, args);
                                } catch (Throwable thrown) {
                                    // Reflection wraps a failure from the invoked method, so its
                                    // cause is rethrown when there is one.
                                    Throwable cause = thrown.getCause();
                                    if (cause != null) {
                                        throw cause;
                                    }
                                    throw thrown;
                                }
                                int secondPosition = parsedFields.secondRow * width + parsedFields.secondColumn;
                                output[parsedFields.index] = alphabet[sourcePosition];
                                output[parsedFields.index + 1] = alphabet[secondPosition];
                            } else if (parsedFields.firstRow == parsedFields.secondRow) {
                                // In the same row both columns step one place to the left,
                                // wrapping around. With width 5, column 0 becomes (0 + 5 - 1) % 5
                                // = 4.
                                parsedFields.second = (parsedFields.second + width - 1) % width;
                                parsedFields.secondColumn = (parsedFields.secondColumn + width
                                        - 1) % width;
                                int first = parsedFields.firstRow * width + parsedFields.second;
                                int secondPosition = parsedFields.secondRow * width + parsedFields.secondColumn;
                                output[parsedFields.index] = alphabet[first];
                                output[parsedFields.index + 1] = alphabet[secondPosition];
                            } else {
                                // Otherwise the columns are swapped: each character keeps its own
                                // row and takes the other character's column.
                                int first = parsedFields.firstRow * width + parsedFields.secondColumn;
                                int secondPosition = parsedFields.secondRow * width + parsedFields.second;
                                output[parsedFields.index] = alphabet[first];
                                output[parsedFields.index + 1] = alphabet[secondPosition];
                            }
                        }
                        // Advances to the next pair; pairedLength is always even, so index + 1
                        // never passes it.
                        parsedFields.index += 2;
                    }
                }
                // Every loop pass XORs one output character. An odd tick applies 0x359a and moves
                // to the next character; an even tick applies 0x6da and jumps ahead 65 positions.
                int position = 0;
                while (position < y) {
                    int tick = counterA + 117;
                    counterB = tick % 128;
                    if (tick % 2 == 0) {
                        output[position] ^= 0x6da;
                        position += 65;
                        continue;
                    }
                    output[position] ^= 0x359a;
                    position++;
                }
                result[0] = new String(output);
                return;
            }
            // Reached only through the breaks above. A wrapped cause is preferred over the
            // reflective wrapper itself.
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable undeclared) {
            // Passes checked throwables out of a method that declares none.
            throw rethrow(undeclared);
        }
    }

    /**
     * Sets the grid and its raw width, which decodeChars reads on every call.
     */
    static void initTable() {
        table = new char[]{};
        encodedWidth = '\u0cf4';
    }

    /**
     * Produces a string of count * 4 + 1 characters. The first byte is 120 - start, and each later
     * byte subtracts the next nameBytes entry, read from index offset + 5 onward, from the running
     * value. new String(bytes, 0) maps each byte to a char with a zero high byte.
     */
    private static String buildString(short start, byte count, short offset) {
        int index = offset + 4;
        int value = 120 - start;
        byte[] source = nameBytes;
        int last = count * 4;
        byte[] bytes = new byte[last + 1];
        int position;
        // For a null source the starting value is instead derived from the index and length.
        if (source == null) {
            position = 0;
            value = index + -last;
        } else {
            position = 0;
        }
        while (true) {
            index++;
            bytes[position] = (byte) value;
            // With count 0, last is 0, so the first byte written is also the last and the loop
            // returns without reading source.
            if (position == last) {
                return new String(bytes, 0);
            }
            position++;
            value += -source[index];
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to a type parameter is unchecked, so any Throwable leaves without being
        // declared. Callers write throw rethrow(x) so the compiler sees that control does not
        // continue.
        throw (T) thrown;
    }
}
