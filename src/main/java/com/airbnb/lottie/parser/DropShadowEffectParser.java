/*
 * Parses a drop-shadow effect from JSON. parse walks the outer object and hands each element of
 * one array to maybeParseInnerEffect, which reads one effect object. Within that object, the name
 * entry read first decides which of five animatable fields the value entry fills. parse returns a
 * DropShadowEffect only when all five fields are set, and null otherwise. The key names used for
 * matching are built once in the static initializer, partly through decryptString, which reads the
 * static keys and byte table that init assigns, so init has to run first.
 */
package com.airbnb.lottie.parser;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.model.animatable.AnimatableColorValue;
import com.airbnb.lottie.model.animatable.AnimatableFloatValue;
import com.airbnb.lottie.parser.moshi.JsonReader;

import java.io.IOException;
import java.lang.reflect.Method;

import reflect.MethodLookup;
import app.reflect.PositionHolder;

public class DropShadowEffectParser {
    /**
     * Set from a "Shadow Color" entry. Like the other four value fields, it is instance state that
     * persists between calls on the same parser, so a value from an earlier parse stays until a
     * later entry overwrites it.
     */
    private AnimatableColorValue color;

    /**
     * Set from an "Opacity" entry through the three-argument parseFloat with false.
     */
    private AnimatableFloatValue opacity;

    /**
     * Set from a "Direction" entry through the same three-argument parseFloat call as opacity.
     */
    private AnimatableFloatValue direction;

    /**
     * Set from a "Distance" entry through the two-argument parseFloat.
     */
    private AnimatableFloatValue distance;

    /**
     * Set from a "Softness" entry; parse needs it to build the result.
     */
    private AnimatableFloatValue radius;

    /**
     * These four static keys are assigned only by init and read by decryptString; baseOffset is
     * passed into the per-string reflective call there.
     */
    private static int baseOffset;
    private static byte[] byteTable;
    private static int boundaryKey;
    private static int creationKey;

    // Counters that only feed the opaque predicates of the obfuscated code.
    private static int sequenceIndex;
    private static int sequenceStep;
    private static int stateIndex;
    private static int stateCounter;

    private static int initIndex;
    private static int initCounter;

    /**
     * Read by decodeString only after its first byte is written; with a count of zero, as every
     * caller here passes, the table is never indexed.
     */
    private static final byte[] encodedTable = {};

    /**
     * Built from a single name, so selectName returns 0 only for that key and -1 for every other
     * key.
     */
    private static final JsonReader.Options DROP_SHADOW_EFFECT_NAMES;
    /**
     * Holds two names: index 0 marks the entry carrying an effect's name and index 1 the entry
     * carrying its value.
     */
    private static final JsonReader.Options INNER_EFFECT_NAMES;
    private static final int tableLength;
    private static short[] shortTable;


    /**
     * Returns null if any of the five fields is still null after the whole object is read; for
     * example, an array with no "Softness" object leaves radius null, so no effect is built.
     */
    DropShadowEffect parse(
            JsonReader reader, LottieComposition composition) throws IOException {

        while (reader.hasNext()) {
            switch (reader.selectName(DROP_SHADOW_EFFECT_NAMES)) {
                // An unmatched key needs both skipName and skipValue so the reader moves past the
                // whole pair and stays aligned for the next hasNext.
                default:
                    reader.skipName();
                    reader.skipValue();
                    break;

                case 0:
                    // The matched value must be an array; each element goes to
                    // maybeParseInnerEffect until hasNext reports the end, and only then is
                    // endArray valid.
                    reader.beginArray();
                    while (reader.hasNext()) {
                        // Counter updates in this class take the sum mod 128, which keeps the
                        // stored values between 0 and 127.
                        stateIndex = (stateCounter + 119) % 128;
                        maybeParseInnerEffect(reader, composition);
                    }
                    reader.endArray();
                    break;
            }
        }

        AnimatableColorValue color = this.color;
        if (color != null) {
            int counter = stateIndex;
            int next = counter + 49;
            stateCounter = next % 128;
            if (next % 2 == 0) {
                AnimatableFloatValue opacity = this.opacity;
                int trap = 51 / 0;
                if (opacity == null) {
                    return null;
                }
            } else if (this.opacity == null) {
                return null;
            }
            counter += 49;
            int nextState = counter % 128;
            stateCounter = nextState;
            if (counter % 2 == 0) {
                throw null;
            }
            // The remaining three checks run in order, and the effect is constructed from the
            // local copies only when direction, distance and radius are all non-null.
            AnimatableFloatValue direction = this.direction;
            if (direction != null) {
                AnimatableFloatValue distance = this.distance;
                if (distance != null) {
                    nextState += 61;
                    stateIndex = nextState % 128;
                    AnimatableFloatValue radius = this.radius;
                    if (radius != null) {
                        return new DropShadowEffect(color, this.opacity, direction, distance, radius);
                    }
                }
            }
        }
        return null;
    }

    /**
     * Each element must be a JSON object, or beginObject fails. The name entry has to come before
     * the value entry: until case 0 runs, the local name matches none of the cases below, so a
     * value read earlier is skipped. For example, {value, name} sets no field.
     */
    private void maybeParseInnerEffect(JsonReader reader, LottieComposition composition) throws IOException {

        reader.beginObject();
        String EFFECT_NAME = "";
        while (reader.hasNext()) {
            stateIndex = (stateCounter + 85) % 128;
            switch (reader.selectName(INNER_EFFECT_NAMES)) {
                case 0:
                    // A later name entry in the same object replaces this one, so only the last
                    // name seen before a value decides where that value goes.
                    EFFECT_NAME = reader.nextString();
                    break;
                case 1:
                    stateIndex = (stateCounter + 29) % 128;
                    // Matches are exact and case-sensitive. A repeated name overwrites the field
                    // set earlier, including one set by a previous object in the array.
                    switch (EFFECT_NAME) {
                        case "Distance":
                            distance = AnimatableValueParser.parseFloat(reader, composition);
                            break;
                        case "Softness":
                            stateIndex = (stateCounter + 95) % 128;
                            radius = AnimatableValueParser.parseFloat(reader, composition);
                            break;
                        case "Shadow Color":
                            stateIndex = (stateCounter + 35) % 128;
                            color = AnimatableValueParser.parseColor(reader, composition);
                            break;
                        case "Opacity":
                            opacity = AnimatableValueParser.parseFloat(reader, composition, false);
                            break;
                        case "Direction":
                            direction = AnimatableValueParser.parseFloat(reader, composition, false);
                            break;
                        default:
                            // An unrecognised name still consumes its value, which keeps the
                            // reader on the next key.
                            reader.skipValue();
                    }
                    break;
                default:
                    // Keys outside both option names are skipped together with their values.
                    stateIndex = (stateCounter + 29) % 128;
                    reader.skipName();
                    reader.skipValue();
            }
        }
        reader.endObject();
    }

    // Decodes an obfuscated string from the key tables and stores it in out[0].
    private static void decryptString(int lengthKey, int startIndex, short addend, byte xorKey, int seed, Object[] out) {
        // Writes the built string to out[0]. If any reflective lookup or invoke fails, control
        // leaves the labelled block. The cause of the failure is rethrown when present, as with
        // the wrapper that Method.invoke throws, and the failure itself otherwise, passing through
        // sneakyThrow so checked throwables escape undeclared.
        try {
            PositionHolder holder = new PositionHolder();
            StringBuilder builder = new StringBuilder();
            int boundary = DropShadowEffectParser.boundaryKey;
            Throwable failure;
            decrypt: {
                int length;
                try {
                    Object[] args = new Object[2];
                    args[1] = boundary;
                    args[0] = lengthKey;
                    // Each helper is fetched by numeric id from a cache. Only on a miss is it
                    // resolved through findMethod with a parameter-type list. It is then invoked
                    // with a null receiver, which Method.invoke accepts only for static methods.
                    Object method = MethodLookup.getCachedMethod(-1536757839);
                    if (method == null) {
                        long packedPosition = ExpandableListView.getPackedPositionForChild(0, 0);
                        int first = 183 - (packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1);
                        int second = View.MeasureSpec.getSize(0) + 6;
                        char key = (char) (KeyEvent.getMaxKeyCode() >> 16);
                        byte low = (byte) 0;
                        byte high = (byte) (low + 1);
                        method = MethodLookup.findMethod(first, second, key, 436898351, false,
                                decodeString(low, high, (byte) (high - 1)),
                                new Class[]{int.class, int.class});
                    }
                    // The helper's Integer result is unboxed into length; a result of -1 selects
                    // the table path below.
                    length = (Integer) ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    failure = e;
                    break decrypt;
                }
                int flag;
                if (length == -1) {
                    int counter = sequenceStep + 91;
                    sequenceIndex = counter % 128;
                    flag = 1;
                } else {
                    flag = 0;
                }
                if (flag != 0) {
                    // Each byte of the static table is mapped through another looked-up helper
                    // into a fresh array. Only the local reference changes, so the static
                    // byteTable keeps its original contents for the reads that follow.
                    byte[] table = DropShadowEffectParser.byteTable;
                    if (table != null) {
                        int count = table.length;
                        byte[] decoded = new byte[count];
                        for (int j = 0; j < count; j++) {
                            byte value = table[j];
                            byte decodedByte;
                            try {
                                Object[] args = {(int) value};
                                Object method = MethodLookup.getCachedMethod(1027704143);
                                if (method == null) {
                                    method = MethodLookup.findMethod(TextUtils.indexOf("", '0', 0) + 345,
                                            View.combineMeasuredStates(0, 0) + 6,
                                            (char) (-1 - ExpandableListView.getPackedPositionChild(0L)), -2094145327,
                                            false, "", new Class[]{int.class});
                                }
                                decodedByte = (Byte) ((Method) method).invoke(null, args);
                            } catch (Throwable e) {
                                failure = e;
                                break decrypt;
                            }
                            decoded[j] = decodedByte;
                        }
                        table = decoded;
                    }
                    if (table != null) {
                        int counter = sequenceStep + 53;
                        sequenceIndex = counter % 128;
                        // rawTable re-reads the static field, so the index returned by the helper
                        // is applied to the unmapped bytes.
                        byte[] rawTable = DropShadowEffectParser.byteTable;
                        int creation = DropShadowEffectParser.creationKey;
                        int tableIndex;
                        try {
                            Object[] args = new Object[2];
                            args[1] = creation;
                            args[0] = startIndex;
                            Object method = MethodLookup.getCachedMethod(-1536757839);
                            if (method == null) {
                                int first = 184 - (ViewConfiguration.getWindowTouchSlop() >> 8);
                                int second = 6 - Color.argb(0, 0, 0, 0);
                                long packedPosition = ExpandableListView.getPackedPositionForChild(0, 0);
                                char key = (char) ((packedPosition < 0L ? -1
                                        : packedPosition == 0L ? 0 : 1) + 1);
                                byte low = (byte) 0;
                                byte high = (byte) (low + 1);
                                method = MethodLookup.findMethod(first, second, key, 436898351, false,
                                        decodeString(low, high, (byte) (high - 1)),
                                        new Class[]{int.class, int.class});
                            }
                            tableIndex = (Integer) ((Method) method).invoke(null, args);
                        } catch (Throwable e) {
                            failure = e;
                            break decrypt;
                        }
                        // Both operands are XORed with the same long constant. The int casts keep
                        // their low 32 bits and the byte casts their low 8, so length falls
                        // between -128 and 127 on this path.
                        length = (byte) ((byte) (int) (rawTable[tableIndex] ^ 0x2b0eaabdaf2d6d33L)
                                + (int) (DropShadowEffectParser.boundaryKey ^ 0x2b0eaabdaf2d6d33L));
                        counter = sequenceStep + 83;
                        sequenceIndex = counter % 128;
                    } else {
                        length = (short) ((short) (int) (shortTable[startIndex
                                + (int) (DropShadowEffectParser.creationKey ^ 0x2b0eaabdaf2d6d33L)]
                                ^ 0x2b0eaabdaf2d6d33L)
                                + (int) (DropShadowEffectParser.boundaryKey ^ 0x2b0eaabdaf2d6d33L));
                    }
                }
                // A length of zero or less skips all character work, leaving the builder empty for
                // out[0].
                if (length > 0) {
                    int position = startIndex + length - 2
                            + (int) (DropShadowEffectParser.creationKey ^ 0x2b0eaabdaf2d6d33L);
                    int adjust;
                    if (flag != 0) {
                        int counter = sequenceIndex + 83;
                        sequenceStep = counter % 128;
                        if (counter % 2 != 0) {
                            adjust = 1;
                        } else {
                            adjust = 0;
                        }
                    } else {
                        adjust = 0;
                    }
                    // holder carries shared state between this method and the helper: the table
                    // position, the step count, and the previous and current characters.
                    holder.index = position + adjust;
                    int offset = baseOffset;
                    Object appended;
                    try {
                        Object[] args = new Object[4];
                        args[3] = builder;
                        args[2] = offset;
                        args[1] = seed;
                        args[0] = holder;
                        Object method = MethodLookup.getCachedMethod(1851659315);
                        if (method == null) {
                            int first = 142 - KeyEvent.getDeadChar(0, 0);
                            int second = TextUtils.indexOf("", '0', 0, 0) + 7;
                            char key = (char) (28755 - Color.argb(0, 0, 0, 0));
                            byte low = (byte) 0;
                            byte high = (byte) low;
                            method = MethodLookup.findMethod(first, second, key, -802000467, false,
                                    decodeString(low, high, (byte) high),
                                    new Class[]{Object.class, int.class, int.class, Object.class});
                        }
                        // The helper receives holder, seed, baseOffset and the builder. Its return
                        // value is cast to StringBuilder, and holder.outChar is appended as the
                        // first character.
                        appended = ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        failure = e;
                        break decrypt;
                    }
                    ((StringBuilder) appended).append(holder.outChar);
                    // prevChar feeds each following character, so each output char depends on the
                    // one before it.
                    holder.prevChar = holder.outChar;
                    byte[] table = DropShadowEffectParser.byteTable;
                    if (table != null) {
                        int counter = sequenceIndex + 29;
                        sequenceStep = counter % 128;
                        int count;
                        byte[] decoded;
                        if (counter % 2 == 0) {
                            count = table.length;
                            decoded = new byte[count];
                        } else {
                            count = table.length;
                            decoded = new byte[count];
                        }
                        int j = 0;
                        while (j < count) {
                            int parity = sequenceStep + 7;
                            sequenceIndex = parity % 128;
                            if (parity % 2 != 0) {
                                decoded[j] = (byte) (int) (table[j] ^ 0x2b0eaabdaf2d6d33L);
                                continue;
                            }
                            decoded[j] = (byte) (int) (table[j] ^ 0x2b0eaabdaf2d6d33L);
                            j++;
                        }
                        table = decoded;
                    }
                    // Chooses the source for the remaining characters: the byte table when it
                    // exists, and shortTable otherwise.
                    int useBytes = table != null ? 1 : 0;
                    holder.step = 1;
                    // step starts at 1 and stops before length, adding length - 1 characters after
                    // the first; for example, length 3 yields three characters in all.
                    while (holder.step < length) {
                        if (useBytes != 0) {
                            int counter = sequenceIndex + 99;
                            sequenceStep = counter % 128;
                            int value;
                            if (counter % 2 == 0) {
                                byte[] rawTable = DropShadowEffectParser.byteTable;
                                int current = holder.index;
                                holder.index = current >> 1;
                                byte encoded = (byte) (int) (rawTable[current] * 3102604924969381171L);
                                value = holder.prevChar / ((byte) (encoded << addend) ^ xorKey);
                            } else {
                                // holder.index is decremented after each read, so the table is
                                // walked backwards. Each char is the previous char plus ((encoded
                                // + addend) ^ xorKey) computed in byte width.
                                byte encoded = (byte) (int) (DropShadowEffectParser.byteTable[holder.index--]
                                        ^ 0x2b0eaabdaf2d6d33L);
                                value = holder.prevChar + ((byte) (encoded + addend) ^ xorKey);
                            }
                            holder.outChar = (char) value;
                        } else {
                            short encoded = (short) (int) (shortTable[holder.index--]
                                    ^ 0x2b0eaabdaf2d6d33L);
                            holder.outChar = (char) (holder.prevChar + ((short) (encoded + addend) ^ xorKey));
                        }
                        builder.append(holder.outChar);
                        holder.prevChar = holder.outChar;
                        holder.step++;
                    }
                }
                // Reached only when no reflective call failed; on a failure this store is skipped
                // and out[0] is left unset.
                out[0] = builder.toString();
                return;
            }
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Sets the keys and the byte table used by decryptString.
     */
    static void init() {
        // The static initializer calls this before decryptString, which reads all four values.
        creationKey = -2111096118;
        boundaryKey = -1355977453;
        baseOffset = -642983826;
        byteTable = new byte[]{-47, 102};
    }

    /**
     * Fills a byte array of count * 4 + 1 entries. It writes the running value, then adds the next
     * encodedTable entry, until the last index is written. String(byte[], int) with a high byte of
     * 0 maps each byte to one char from 0 to 255. With count 0, a single byte is written and the
     * loop returns before reading the table.
     */
    private static String decodeString(short start, int offset, byte count) {
        int position = 3 - start * 2;
        int last = count * 4;
        byte[] table = encodedTable;
        int value = 110 - offset * 2;
        byte[] result = new byte[last + 1];
        int index;
        if (table == null) {
            value = last + value;
            index = 0;
        } else {
            index = 0;
        }
        while (true) {
            result[index] = (byte) value;
            position++;
            int nextIndex = index + 1;
            if (index == last) {
                return new String(result, 0);
            }
            value += table[position];
            index = nextIndex;
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The unchecked cast lets any throwable leave without a throws clause. The
        // RuntimeException return type lets callers write throw sneakyThrow(...) so the compiler
        // treats that path as ending.
        throw (T) thrown;
    }

    static {
        // Counter fields get fixed starting values here before any method uses them.
        tableLength = 102;
        sequenceIndex = 0;
        sequenceStep = 1;
        stateIndex = 0;
        stateCounter = 1;
        initIndex = 0;
        initCounter = 1;
        // Must run before decryptString below, which reads the keys and table set by init.
        init();
        DROP_SHADOW_EFFECT_NAMES = JsonReader.Options.of("");
        // These five values are the arguments to decryptString, which stores its output in
        // result[0].
        int lengthKey = -33 - ExpandableListView.getPackedPositionType(0L);
        int startIndex = -755390457 - TextUtils.indexOf("", "", 0);
        short addend = (short) View.resolveSizeAndState(0, 0, 0);
        byte xorKey = (byte) (-86 - (ViewConfiguration.getKeyRepeatDelay() >> 16));
        int seed = -1988211951 - TextUtils.indexOf("", "", 0, 0);
        String[] names = new String[2];
        Object[] result = new Object[1];
        decryptString(lengthKey, startIndex, addend, xorKey, seed, result);
        // The decoded name becomes index 0 of INNER_EFFECT_NAMES, the entry maybeParseInnerEffect
        // reads as the effect name; intern returns the canonical pooled instance.
        names[0] = ((String) result[0]).intern();
        names[1] = "";
        // The option order fixes the indices that maybeParseInnerEffect switches on: 0 for the
        // name entry and 1 for the value entry.
        INNER_EFFECT_NAMES = JsonReader.Options.of(names);
        int counter = initIndex + 83;
        initCounter = counter % 128;
    }
}
