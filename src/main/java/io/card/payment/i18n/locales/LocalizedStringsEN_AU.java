/*
 * Supplies the Australian English display text for card-entry screens, mapping each StringKey to a
 * label, card type name, prompt or camera error message. Both maps are static, so the constructor
 * fills the table that every instance shares, and lookups read it without any locking. The Visa
 * entry is not a literal: the constructor rebuilds it through decryptChars, which walks a char
 * array in pairs against charTable, whose row width comes from fallbackChar. The helpers that
 * decryptChars needs are resolved at run time through MethodLookup, with their names built by
 * decodeString. The static block must run initTables before any instance is built, because
 * decryptChars reads both charTable and fallbackChar.
 */
package io.card.payment.i18n.locales;

import android.graphics.Color;
import android.media.AudioTrack;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;

import io.card.payment.i18n.StringKey;
import io.card.payment.i18n.SupportedLocale;

import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;

import app.reflect.MethodLookup;
import app.reflect.ParsedFields;

public class LocalizedStringsEN_AU implements SupportedLocale {

    /**
     * Mapped through the reflectively resolved char method to give the row width of the pair
     * table.
     */
    private static char fallbackChar;

    /**
     * Pair-decoding table read as rows of the decoded width, so a cell lives at row * width +
     * column. Each entry is mapped through the resolved method before use.
     */
    private static char[] charTable;

    /**
     * Byte source that decodeString subtracts from when it builds a name of more than one byte.
     */
    private static final byte[] encodedBytes = {};

    private static final int encodedLength = 60;

    /**
     * Each counter pair is stepped by adding a constant to one field and storing the sum modulo
     * 128 in its partner, so the values stay within 0 to 127.
     */
    private static int decryptCounter;

    private static int decryptCounterNext;

    private static int lookupCounter;

    private static int lookupCounterNext;

    private static int initCounter;

    private static int initCounterNext;

    // the string definitions
    private static Map<StringKey, String> mDisplay;

    // adapted strings, keyed by the StringKey text and a variant joined by "|"
    private static Map<String, String> mAdapted;

    static {
        decryptCounter = 0;
        decryptCounterNext = 1;
        lookupCounter = 0;
        lookupCounterNext = 1;
        initCounter = 0;
        initCounterNext = 1;
        // Runs before the maps are created and before any constructor, so decryptChars always
        // finds charTable and fallbackChar set.
        initTables();
        mDisplay = new HashMap<StringKey, String>();
        mAdapted = new HashMap<String, String>();
        // With initCounter just reset to 0, tick is 67, and initCounterNext becomes 67.
        int tick = initCounter + 67;
        initCounterNext = tick % 128;
        int parity = tick % 2;
    }

    @Override
    public String getName() {
        int zero = 2 % 2;
        // With lookupCounter at its starting 0, tick is 85, which is odd, so the parity branch is
        // skipped and an empty name is returned.
        int tick = lookupCounter + 85;
        lookupCounterNext = tick % 128;
        if (tick % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return "";
    }

    @Override
    public String getAdaptedDisplay(Enum key, String rank) {
        int zero = 2 % 2;
        // With lookupCounter at 0, tick is 115, which is odd, so the call reaches the normal
        // return below.
        int tick = lookupCounter + 115;
        lookupCounterNext = tick % 128;
        int parity = tick % 2;
        if (parity == 0) {
            this.getAdaptedDisplay((StringKey) key, rank);
            throw null;
        }
        return this.getAdaptedDisplay((StringKey) key, rank);
    }

    public String getAdaptedDisplay(StringKey key, String rank) {
        int zero = 2 % 2;
        // The composite key is the key's toString, a bar, then the rank. A null rank becomes the
        // text "null" through string concatenation, so it still forms a usable key.
        String identifier = key.toString() + "|" + rank;
        if (mAdapted.containsKey(identifier)) {
            int tick = lookupCounter + 1;
            lookupCounterNext = tick % 128;
            int parity = tick % 2;
            String adapted = mAdapted.get(identifier);
            // Writes the stepped value back into lookupCounter, modulo 128, so later parity checks
            // see a value in range.
            int nextTick = lookupCounterNext + 15;
            lookupCounter = nextTick % 128;
            int nextParity = nextTick % 2;
            return adapted;
        } else {
            // With no adapted variant, the base text is returned; for a key that was never put,
            // HashMap gives null.
            return mDisplay.get(key);
        }
    }

    /**
     * Writes into the shared static map, so building a second instance overwrites the same keys
     * with the same values rather than making a separate table.
     */
    public LocalizedStringsEN_AU() {

        mDisplay.put(StringKey.CANCEL, "Cancel");
        mDisplay.put(StringKey.CARDTYPE_AMERICANEXPRESS, "American Express");
        mDisplay.put(StringKey.CARDTYPE_DISCOVER, "Discover");
        mDisplay.put(StringKey.CARDTYPE_JCB, "");
        mDisplay.put(StringKey.CARDTYPE_MASTERCARD, "MasterCard");
        // The Visa label is produced here at construction time instead of being stored as a
        // literal.
        char[] encodedVisa = {};
        int visaLength = KeyEvent.getDeadChar(0, 0) + 4;
        byte visaShift = (byte) (TextUtils.getTrimmedLength("") + 101);
        // A one-element array serves as an out-parameter, because decryptChars returns void and
        // leaves its String in slot 0.
        Object[] decoded = new Object[1];
        decryptChars(encodedVisa, visaLength, visaShift, decoded);
        // Interning returns the canonical pooled String for this text.
        mDisplay.put(StringKey.CARDTYPE_VISA, ((String) decoded[0]).intern());
        mDisplay.put(StringKey.DONE, "Done");
        mDisplay.put(StringKey.ENTRY_CVV, "");
        mDisplay.put(StringKey.ENTRY_POSTAL_CODE, "Postcode");
        mDisplay.put(StringKey.ENTRY_CARDHOLDER_NAME, "Cardholder Name");
        mDisplay.put(StringKey.ENTRY_EXPIRES, "Expires");
        mDisplay.put(StringKey.EXPIRES_PLACEHOLDER, "");
        mDisplay.put(StringKey.SCAN_GUIDE, "Hold card here.\nIt will scan automatically.");
        mDisplay.put(StringKey.KEYBOARD, "Keyboard\u2026");
        mDisplay.put(StringKey.ENTRY_CARD_NUMBER, "Card Number");
        mDisplay.put(StringKey.MANUAL_ENTRY_TITLE, "Card Details");
        mDisplay.put(StringKey.ERROR_NO_DEVICE_SUPPORT, "This device cannot use the camera to read card numbers.");
        mDisplay.put(StringKey.ERROR_CAMERA_CONNECT_FAIL, "Device camera is unavailable.");
        mDisplay.put(StringKey.ERROR_CAMERA_UNEXPECTED_FAIL, "The device had an unexpected error opening the camera.");
    }

    // Decodes the characters pair by pair against charTable and stores the text in result[0]
    private static void decryptChars(char[] data, int length, byte shift, Object[] result) {
        // Every Throwable leaves through rethrow unchanged, so checked exceptions from reflection
        // reach the caller without being declared.
        try {
            int zero = 2 % 2;
            // Nothing in this method assigns firstRow, secondRow, firstColumn or secondColumn
            // before they are read; those values come back through state, which is handed to the
            // invoked helpers.
            ParsedFields state = new ParsedFields();
            char[] table = charTable;
            Throwable failure;
            decode: {
                if (table != null) {
                    int tableLength = table.length;
                    char[] decodedTable = new char[tableLength];
                    // Each table char is mapped one by one. The first failure abandons the whole
                    // decode, so no partly mapped table is ever used.
                    for (int i = 0; i < tableLength; i++) {
                        char encoded = table[i];
                        char decodedChar;
                        try {
                            Object[] args = {(int) encoded};
                            Object method = MethodLookup.getCached(1367257159);
                            // When the cache has no entry, resolve builds the Method from the
                            // numeric arguments, a name from decodeString and an int parameter
                            // type.
                            if (method == null) {
                                int first = 320 - (ViewConfiguration.getLongPressTimeout() >> 16);
                                float maxVolume = AudioTrack.getMaxVolume();
                                int second = 7 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1);
                                char third = (char) (TextUtils.indexOf("", "") + 3213);
                                byte slot = (byte) 0;
                                byte offset = (byte) slot;
                                method = MethodLookup.resolve(first, second, third, -283978279, false,
                                        decodeString(slot, offset, (byte) (offset + 2)), new Class[]{int.class});
                            }
                            // A null receiver means a static method is invoked. Its boxed
                            // Character result is unboxed into the table.
                            decodedChar = (Character) ((Method) method).invoke(null, args);
                        } catch (Throwable e) {
                            failure = e;
                            // Records the error and leaves the labelled block, skipping straight
                            // to the cause-unwrapping code after it.
                            break decode;
                        }
                        decodedTable[i] = decodedChar;
                    }
                    table = decodedTable;
                }
                char width;
                try {
                    Object[] args = {(int) fallbackChar};
                    Object method = MethodLookup.getCached(1367257159);
                    if (method == null) {
                        int first = View.combineMeasuredStates(0, 0) + 320;
                        int second = Color.blue(0) + 6;
                        char third = (char) (3212 - TextUtils.indexOf("", '0'));
                        byte slot = (byte) 0;
                        byte offset = (byte) slot;
                        method = MethodLookup.resolve(first, second, third, -283978279, false,
                                decodeString(slot, offset, (byte) (offset + 2)), new Class[]{int.class});
                    }
                    // The width comes from the same char method used for the table, applied to
                    // fallbackChar.
                    width = (Character) ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    failure = e;
                    break decode;
                }
                char[] output = new char[length];
                int pairLength;
                // An odd length leaves a final unpaired char, which is decoded alone by
                // subtracting shift. For example, length 5 gives pairLength 4, and output[4] =
                // data[4] - shift.
                if (length % 2 != 0) {
                    int tick = decryptCounter + 97;
                    decryptCounterNext = tick % 128;
                    int parity = tick % 2;
                    pairLength = length - 1;
                    output[pairLength] = (char) (data[pairLength] - shift);
                } else {
                    pairLength = length;
                }
                // A pairLength of 0 skips the pair loop entirely, leaving only the single-char
                // case and the mask step.
                if (pairLength > 1) {
                    state.index = 0;
                    while (state.index < pairLength) {
                        state.firstChar = data[state.index];
                        state.secondChar = data[state.index + 1];
                        // A pair of identical chars is not looked up in the table; both chars are
                        // just shifted down.
                        if (state.firstChar == state.secondChar) {
                            output[state.index] = (char) (state.firstChar - shift);
                            output[state.index + 1] = (char) (state.secondChar - shift);
                        } else {
                            int column;
                            try {
                                // The element order must match, slot for slot, the parameter types
                                // listed in resolve, or invoke fails with
                                // IllegalArgumentException.
                                Object[] objArr = new Object[13];
                                objArr[12] = state;
                                objArr[11] = (int) width;
                                objArr[10] = state;
                                objArr[9] = state;
                                objArr[8] = (int) width;
                                objArr[7] = state;
                                objArr[6] = state;
                                objArr[5] = (int) width;
                                objArr[4] = state;
                                objArr[3] = state;
                                objArr[2] = (int) width;
                                objArr[1] = state;
                                objArr[0] = state;
                                Object method = MethodLookup.getCached(-171403031);
                                if (method == null) {
                                    int first = Color.green(0) + 112;
                                    int second = 6 - TextUtils.getOffsetBefore("", 0);
                                    float fraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                                    char third = (char) (fraction > 0.0F ? 1 : fraction == 0.0F ? 0 : -1);
                                    byte slot = (byte) 0;
                                    byte offset = (byte) slot;
                                    method = MethodLookup.resolve(first, second, third, 1269103991, false,
                                            decodeString(slot, offset, offset),
                                            new Class[]{Object.class, Object.class, int.class, Object.class,
                                                    Object.class, int.class, Object.class, Object.class, int.class,
                                                    Object.class, Object.class, int.class, Object.class});
                                }
                                column = (Integer) ((Method) method).invoke(null, objArr);
                            } catch (Throwable e) {
                                failure = e;
                                break decode;
                            }
                            // A returned column equal to secondColumn is the same-column case. The
                            // helper supplies the first cell index, and the second is computed
                            // directly.
                            if (column == state.secondColumn) {
                                int tick = decryptCounterNext + 95;
                                decryptCounter = tick % 128;
                                int parity = tick % 2;
                                int firstIndex;
                                try {
                                    Object[] objArr = new Object[11];
                                    objArr[10] = state;
                                    objArr[9] = (int) width;
                                    objArr[8] = state;
                                    objArr[7] = (int) width;
                                    objArr[6] = (int) width;
                                    objArr[5] = state;
                                    objArr[4] = state;
                                    objArr[3] = (int) width;
                                    objArr[2] = (int) width;
                                    objArr[1] = state;
                                    objArr[0] = state;
                                    Object method = MethodLookup.getCached(-269196218);
                                    if (method == null) {
                                        int first = (ViewConfiguration.getDoubleTapTimeout() >> 16) + 302;
                                        int second = KeyEvent.keyCodeFromString("") + 6;
                                        char third = (char) (17106 - (KeyEvent.getMaxKeyCode() >> 16));
                                        byte slot = (byte) 0;
                                        byte offset = (byte) slot;
                                        method = MethodLookup.resolve(first, second, third, 1368916440, false,
                                                decodeString(slot, offset, (byte) (offset + 3)),
                                                new Class[]{Object.class, Object.class, int.class, int.class,
                                                        Object.class, Object.class, int.class, int.class,
                                                        Object.class, int.class, Object.class});
                                    }
                                    firstIndex = (Integer) ((Method) method).invoke(null, objArr);
                                } catch (Throwable e) {
                                    failure = e;
                                    break decode;
                                }
                                // For example, with width 10, secondRow 2 and secondColumn 3, the
                                // index is 2 * 10 + 3 = 23.
                                int secondIndex = state.secondRow * width + state.secondColumn;
                                output[state.index] = table[firstIndex];
                                output[state.index + 1] = table[secondIndex];
                            } else if (state.firstRow == state.secondRow) {
                                state.firstColumn = (state.firstColumn + width - 1) % width;
                                state.secondColumn = (state.secondColumn + width - 1) % width;
                                int firstIndex = state.firstRow * width + state.firstColumn;
                                int secondIndex = state.secondRow * width + state.secondColumn;
                                output[state.index] = table[firstIndex];
                                output[state.index + 1] = table[secondIndex];
                            } else {
                                int firstIndex = state.firstRow * width + state.secondColumn;
                                int secondIndex = state.secondRow * width + state.firstColumn;
                                output[state.index] = table[firstIndex];
                                output[state.index + 1] = table[secondIndex];
                            }
                        }

                        // Skip to next pair
                        state.index += 2;
                        int tick = decryptCounter + 71;
                        decryptCounterNext = tick % 128;
                        int parity = tick % 2;
                    }
                }
                // After the pair step, every char, including an odd trailing one, is XORed with
                // the same 16-bit mask.
                for (int i = 0; i < length; i++) {
                    output[i] ^= 0x359a;
                }
                result[0] = new String(output);
                return;
            }
            // Unpack the exception from the reflection wrapper
            Throwable cause = failure.getCause();
            // A method failure inside invoke arrives wrapped in InvocationTargetException, so the
            // wrapped cause is thrown when there is one, and the failure itself when there is not.
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable major) {
            // Declared to return RuntimeException so callers can write throw, but it always throws
            // the original Throwable before returning.
            throw rethrow(major);
        }
    }

    /**
     * Called only from the static block, before the maps exist, so the table and width char are in
     * place before any constructor calls decryptChars.
     */
    static void initTables() {
        charTable = new char[]{};
        fallbackChar = '\u0cf4';
    }

    private static String decodeString(byte slot, int offset, short length) {
        // Every call in this class passes slot and offset as 0, so baseOffset starts at 4 and
        // decoded has 1 - 0 elements.
        int baseOffset = 4 - slot * 2;
        int scaledOffset = offset * 4;
        byte[] buffer = encodedBytes;
        int carry = length + 117;
        // The output size is 1 - 4 * offset, so an offset of 0 yields exactly one byte.
        byte[] decoded = new byte[1 - scaledOffset];
        int lastIndex = 0 - scaledOffset;
        int idx;
        // A null buffer only moves the start and adjusts carry. With lastIndex 0, the loop returns
        // before any buffer read.
        if (buffer == null) {
            idx = 0;
            baseOffset++;
            carry += -lastIndex;
        } else {
            idx = 0;
        }
        while (true) {
            // Each step stores the running carry and then subtracts the next buffer byte. The loop
            // ends once the index reaches lastIndex, so one output byte needs no buffer reads at
            // all.
            decoded[idx] = (byte) carry;
            if (idx == lastIndex) {
                // The high-byte constructor with 0 turns each byte into the char with the same low
                // 8 bits.
                return new String(decoded, 0);
            }
            idx++;
            byte next = buffer[baseOffset];
            baseOffset++;
            carry += -next;
        }
    }

    private static <T extends Throwable> RuntimeException rethrow(Throwable major) throws T {
        // The unchecked cast to the type parameter erases to Throwable, so the original exception
        // is thrown without being wrapped.
        throw (T) major;
    }
}
