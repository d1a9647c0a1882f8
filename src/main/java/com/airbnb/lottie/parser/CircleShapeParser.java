/*
 * Parses a Lottie circle shape from JSON into a CircleShape, reading a name, position, size,
 * hidden flag and an integer direction code by matching field names against the NAMES table. The
 * static initializer builds that table once: it sets the XOR keys through initKeys, then fills the
 * first entry with decryptNameString, which resolves its per-character helpers reflectively
 * through MethodLookup and names some of them with decodeName. Static counters are advanced during
 * parsing and decryption, and parseCounter picks branches in parse, so one call's result can
 * depend on earlier calls.
 */
package com.airbnb.lottie.parser;

import android.graphics.PointF;
import android.media.AudioTrack;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.model.animatable.AnimatablePointValue;
import com.airbnb.lottie.model.animatable.AnimatableValue;
import com.airbnb.lottie.model.content.CircleShape;
import com.airbnb.lottie.parser.moshi.JsonReader;

import java.io.IOException;
import java.lang.reflect.Method;

import app.reflect.CharIntHolder;
import reflect.MethodLookup;

class CircleShapeParser {

    /**
     * Candidate field names for selectName; the index it returns is a position in this table, so
     * entry order decides which case in parse handles a field.
     */
    private static final JsonReader.Options NAMES;

    private CircleShapeParser() {}

    /**
     * Reads fields until hasNext is false, with no beginObject or endObject here, so the caller
     * must position the reader inside the object and close it. Fields never seen stay null or
     * false. A d of 3 lets the counter choose the starting direction; any other d starts with
     * reversed false.
     */
    static CircleShape parse(JsonReader jsonReader, LottieComposition composition, int d) throws IOException {
        int unusedModulo = 2 % 2;
        boolean reversed;
        if (d == 3) {
            // The counter's parity decides the initial direction.
            int step = parseCounter + 7;
            parseState = step % 128;
            // While parseCounter still holds its initial 1, step is 8, which is even, so a d of 3
            // starts reversed.
            if (step % 2 == 0) {
                reversed = true;
            } else {
                reversed = false;
            }
        } else {
            reversed = false;
        }

        boolean hidden = false;
        String name = null;
        AnimatableValue<PointF, PointF> position = null;
        AnimatablePointValue size = null;

        // Fields may arrive in any order; a repeated field overwrites the earlier value.
        while (jsonReader.hasNext()) {
            int loopStep = parseCounter + 125;
            parseState = loopStep % 128;
            int loopParity = loopStep % 2;
            // Moshi's selectName returns -1 for a name not in the table and leaves it unconsumed,
            // which is why the fallback both skips the name and skips the value.
            int selected = jsonReader.selectName(NAMES);
            if (selected != 0) {
                if (selected != 1) {
                    // With parseCounter at 1, pointStep is 80, which is even, so index 2 reads the
                    // size and index 3 the hidden flag; when it is odd, index 3 reads the size and
                    // index 2 reaches the skip below.
                    int pointStep = parseCounter + 79;
                    parseState = pointStep % 128;
                    // The counter's parity decides which index reads the point value.
                    if (pointStep % 2 != 0 ? selected != 3 : selected != 2) {
                        if (selected != 3) {
                            if (selected != 4) {
                                // skipValue passes over the whole value, nested objects included,
                                // so the loop stays aligned on the next name.
                                jsonReader.skipName();
                                jsonReader.skipValue();
                                continue;
                            }
                            // Only a code of 3 sets reversed; any other integer clears it,
                            // overriding the value chosen from d.
                            if (jsonReader.nextInt() == 3) {
                                int state = parseState;
                                int firstStep = state + 117;
                                parseCounter = firstStep % 128;
                                int firstParity = firstStep % 2;
                                int secondStep = state + 77;
                                // The second assignment replaces the first, leaving parseCounter
                                // at (parseState + 77) % 128, which changes the branches taken by
                                // later counter checks.
                                parseCounter = secondStep % 128;
                                int secondParity = secondStep % 2;
                                reversed = true;
                                continue;
                            }
                            reversed = false;
                            continue;
                        }
                        hidden = jsonReader.nextBoolean();
                        continue;
                    }
                    size = AnimatableValueParser.parsePoint(jsonReader, composition);
                    continue;
                }
                // The result is held under the general AnimatableValue type because that is how
                // parseSplitPath's return is typed.
                position = AnimatablePathValueParser.parseSplitPath(jsonReader, composition);
                continue;
            }
            name = jsonReader.nextString();
        }

        return new CircleShape(name, position, size, reversed, hidden);
    }

    /**
     * These three keys are XORed into every decrypted character and are set by initKeys.
     */
    private static long keyLong;
    private static char keyChar;
    private static int keyInt;
    /**
     * Read by decodeName as the source of its per-byte decrements.
     */
    private static final byte[] encodedBytes = {};
    private static final int encodedSeed = 207;
    /**
     * Branch counters advanced in each decryption step.
     */
    private static int cursorA = 0;
    private static int cursorB = 1;
    /**
     * Counters advanced by parse; parseCounter selects its branches.
     */
    private static int parseState = 0;
    private static int parseCounter = 1;
    /**
     * Counters advanced once in the static initializer.
     */
    private static int initCounter = 0;
    private static int initState = 1;

    /**
     * Writes the decoded string into result[0] instead of returning it. Working copies of the key
     * and state arrays are changed in place, so the caller's arrays are left as passed.
     */
    private static void decryptNameString(char[] keyChars, char[] encrypted, char keyMask, int offset, char[] stateChars, Object[] result) {
        try {
            int unusedModulo = 2 % 2;
            CharIntHolder charIntHolder = new CharIntHolder();
            int keyLength = keyChars.length;
            char[] keyCopy = new char[keyLength];
            int stateLength = stateChars.length;
            char[] stateCopy = new char[stateLength];

            System.arraycopy(keyChars, 0, keyCopy, 0, keyLength);
            System.arraycopy(stateChars, 0, stateCopy, 0, stateLength);

            // The mask and offset are applied to the copies once, before any character is
            // produced.
            keyCopy[0] ^= keyMask;
            stateCopy[2] += (char) offset;

            int encryptedLength = encrypted.length;

            char[] decrypted = new char[encryptedLength];
            // index is the output position and advances once per character; the holder also
            // carries value, which the update helper sets and the loop reads back as the next key.
            charIntHolder.index = 0;
            int step = cursorB + 25;
            cursorA = step % 128;
            if (step % 2 != 0) {
                int unusedRemainder = 5 % 4;
            }
            while (charIntHolder.index < encryptedLength) {
                int loopStep = cursorA + 85;
                cursorB = loopStep % 128;
                int loopParity = loopStep % 2;
                Throwable failure;
                reflective: {
                    int firstIndex;
                    int secondIndex;
                    // The helper methods are resolved and invoked reflectively.
                    try {
                        Object[] firstArgs = {charIntHolder};
                        // A null from the cache makes the code load the method from the lookup
                        // arguments and a decodeName result; every resolved helper is static, so
                        // it is invoked with a null receiver.
                        Object firstMethod = MethodLookup.getCachedMethod(-616750766);
                        if (firstMethod == null) {
                            int lookupStart = 362 - TextUtils.getOffsetAfter("", 0);
                            int lookupLength = 6 - (ViewConfiguration.getTapTimeout() >> 16);
                            char lookupKey = (char) (48926 - TextUtils.lastIndexOf("", '0', 0, 0));
                            byte zero = (byte) 0;
                            byte zeroCopy = (byte) zero;
                            firstMethod = MethodLookup.loadMethod(lookupStart, lookupLength, lookupKey, 1699824844, false,
                                    decodeName(zero, zeroCopy, (byte) (zeroCopy | 0xe)), new Class[]{Object.class});
                        }
                        firstIndex = (Integer) ((Method) firstMethod).invoke(null, firstArgs);
                        Object[] secondArgs = {charIntHolder};
                        Object secondMethod = MethodLookup.getCachedMethod(-2127209001);
                        if (secondMethod == null) {
                            int lookupStart = 60 - (android.os.Process.myPid() >> 22);
                            float maxVolume = AudioTrack.getMaxVolume();
                            secondMethod = MethodLookup.loadMethod(lookupStart, (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) + 5,
                                    (char) (43248 - android.os.Process.getGidForName("")), 1062811721, false, "",
                                    new Class[]{Object.class});
                        }
                        secondIndex = (Integer) ((Method) secondMethod).invoke(null, secondArgs);
                    } catch (Throwable thrown) {
                        failure = thrown;
                        break reflective;
                    }
                    // index modulo 4 picks one of the first four key chars, so output position 5
                    // uses keyCopy[1].
                    int mixedKey = keyCopy[charIntHolder.index % 4] * 32718;
                    char stateChar = stateCopy[firstIndex];
                    try {
                        Object[] updateArgs = new Object[3];
                        updateArgs[2] = (int) stateChar;
                        updateArgs[1] = mixedKey;
                        updateArgs[0] = charIntHolder;
                        Object updateMethod = MethodLookup.getCachedMethod(1900689338);
                        if (updateMethod == null) {
                            int lookupStart = TextUtils.getOffsetAfter("", 0) + 374;
                            int lookupLength = View.MeasureSpec.getSize(0) + 6;
                            char lookupKey = (char) ((ViewConfiguration.getEdgeSlop() >> 16) + 58976);
                            byte zero = (byte) 0;
                            byte zeroCopy = (byte) zero;
                            updateMethod = MethodLookup.loadMethod(lookupStart, lookupLength, lookupKey, -819572188, false,
                                    decodeName(zero, zeroCopy, (byte) zeroCopy),
                                    new Class[]{Object.class, int.class, int.class});
                        }
                        ((Method) updateMethod).invoke(null, updateArgs);
                    } catch (Throwable thrown) {
                        failure = thrown;
                        break reflective;
                    }
                    int nextKey = keyCopy[secondIndex] * 32718;
                    char nextStateChar = stateCopy[firstIndex];
                    char newState;
                    try {
                        Object[] mixArgs = new Object[2];
                        mixArgs[1] = (int) nextStateChar;
                        mixArgs[0] = nextKey;
                        Object mixMethod = MethodLookup.getCachedMethod(622277679);
                        if (mixMethod == null) {
                            int lookupStart = 448 - (ViewConfiguration.getKeyRepeatTimeout() >> 16);
                            int lookupLength = KeyEvent.keyCodeFromString("") + 6;
                            char lookupKey = (char) (TextUtils.indexOf("", '0') + 59492);
                            byte zero = (byte) 0;
                            byte zeroCopy = (byte) zero;
                            mixMethod = MethodLookup.loadMethod(lookupStart, lookupLength, lookupKey, -1686416975, false,
                                    decodeName(zero, zeroCopy, (byte) (zeroCopy + 1)),
                                    new Class[]{int.class, int.class});
                        }
                        newState = (Character) ((Method) mixMethod).invoke(null, mixArgs);
                    } catch (Throwable thrown) {
                        failure = thrown;
                        break reflective;
                    }
                    // Storing the new state and key at secondIndex means later characters are
                    // decoded with the updated values.
                    stateCopy[secondIndex] = newState;
                    keyCopy[secondIndex] = charIntHolder.value;
                    // Each of the three static keys is XORed with the same 64-bit mask and
                    // narrowed to its own width, long, int or char, before joining the XOR.
                    decrypted[charIntHolder.index] = (char) (int) (encrypted[charIntHolder.index] ^ keyCopy[secondIndex]
                            ^ (keyLong ^ 0x44faa26c9055767dL)
                            ^ (int) (keyInt ^ 0x44faa26c9055767dL)
                            ^ (char) (int) (keyChar ^ 0x44faa26c9055767dL));
                    charIntHolder.index++;
                    continue;
                }
                // Reflection failures are rethrown as their underlying cause.
                Throwable cause = failure.getCause();
                // Method.invoke wraps a helper's exception in InvocationTargetException, so
                // getCause recovers the original; failures without a cause are thrown as they are.
                if (cause != null) {
                    throw cause;
                }
                throw failure;
            }
            // The string is built only after every position has been filled.
            result[0] = new String(decrypted);
        } catch (Throwable thrown) {
            // Throws the failure unchanged, checked or not, since the method declares no checked
            // exceptions.
            throw rethrow(thrown);
        }
    }

    static void initKeys() {
        keyLong = 4970463725918451325L;
        keyInt = -1873447299;
        keyChar = '\u5185';
    }

    /**
     * Builds count * 3 + 1 bytes: the first is seed * 4 + 66, and each later byte subtracts the
     * next encodedBytes entry, starting from position 4 - start * 2.
     */
    private static String decodeName(int count, int start, short seed) {
        int value = seed * 4 + 66;
        byte[] data = encodedBytes;
        int position = 3 - start * 2;
        int last = count * 3;
        byte[] decoded = new byte[last + 1];
        int index;
        if (data == null) {
            index = 0;
            value += -last;
        } else {
            index = 0;
        }
        while (true) {
            position++;
            decoded[index] = (byte) value;
            // Every caller passes a count of 0, so last is 0 and the loop returns after a single
            // byte without reading data.
            if (index == last) {
                // This deprecated constructor uses the second argument as the high byte of each
                // char, so each byte becomes one char in the range 0 to 255.
                return new String(decoded, 0);
            }
            index++;
            value += -data[position];
        }
    }

    /**
     * The unchecked cast to T lets a checked Throwable escape without being declared, and the
     * RuntimeException return type lets callers write throw rethrow(x) so the compiler treats the
     * path as ending.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    static {
        // Keys are set before decryptNameString runs, because it reads them.
        initKeys();
        // The first key name is decrypted at class load.
        char[] keyChars = {};
        char[] encrypted = {'\ue946', '\u11d7'};
        char keyMask = (char) (TextUtils.getTrimmedLength("") + 63063);
        int offset = ExpandableListView.getPackedPositionGroup(0L);
        char[] stateChars = {};
        String[] names = new String[5];
        Object[] decoded = new Object[1];
        decryptNameString(keyChars, encrypted, keyMask, offset, stateChars, decoded);
        names[0] = ((String) decoded[0]).intern();
        names[1] = "";
        names[2] = "";
        names[3] = "";
        names[4] = "";
        // The table is built once here and shared by every parse call.
        NAMES = JsonReader.Options.of(names);
        // With initCounter at 0, step is 77, so initState becomes 77 and the parity is odd.
        int step = initCounter + 77;
        initState = step % 128;
        if (step % 2 == 0) {
            throw null;
        }
    }

}
