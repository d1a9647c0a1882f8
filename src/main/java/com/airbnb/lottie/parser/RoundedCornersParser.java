/*
 * Reads a rounded-corners entry from Lottie JSON. parse walks the object's keys, matches them
 * against NAMES by position, collects a name string, a radius float and a hidden flag, and returns
 * null when hidden is true. NAMES is built once in the static block, after initCharTable has
 * filled charTable and keyLong, from a string that decryptChars assembles in two passes. The first
 * pass turns each table char into a long through two methods found by MethodLookup and invoked by
 * reflection. The second pass narrows each long to a char. Static counters shared across calls are
 * advanced on each pass, and only their parity is tested.
 */
package com.airbnb.lottie.parser;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.media.AudioTrack;
import android.telephony.cdma.CdmaCellLocation;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.model.animatable.AnimatableFloatValue;
import com.airbnb.lottie.model.content.RoundedCorners;
import com.airbnb.lottie.parser.moshi.JsonReader;

import java.io.IOException;
import java.lang.reflect.Method;

import app.reflect.IntHolder;
import reflect.MethodLookup;

public class RoundedCornersParser {
    /**
     * Holds two chars, which decryptChars reads starting at offset1.
     */
    private static char[] charTable;
    /**
     * Passed to the mixing method for every slot.
     */
    private static long keyLong;
    private static final byte[] encodedData = {};
    private static final int seedValue = 201;
    private static int lastState = 0;
    private static int currentState = 1;
    private static int stateA = 0;
    private static int stateB = 1;
    private static int stateC = 0;
    private static int stateD = 1;
    /**
     * Three keys, matched by position in parse.
     */
    private static final JsonReader.Options NAMES;

    static {
        // Must precede decryptChars, which reads charTable and keyLong.
        initCharTable();
        // Shifting right by 16 gives zero for any maximum key code below 65536.
        int offset = KeyEvent.getMaxKeyCode() >> 16;
        // Color.blue(0) is 0, so key is 40190.
        char key = (char) (Color.blue(0) + 40190);
        // offset1 + length must not exceed the two entries in charTable, or the first pass throws
        // ArrayIndexOutOfBoundsException.
        int length = 2 - ExpandableListView.getPackedPositionType(0L);
        String[] names = new String[3];
        Object[] out = new Object[1];
        decryptChars(offset, key, length, out);
        names[0] = ((String) out[0]).intern();
        names[1] = "";
        names[2] = "";
        NAMES = JsonReader.Options.of(names);
        int step = stateC + 35;
        stateD = step % 128;
        if (step % 2 == 0) {
            throw null;
        }
    }

    private RoundedCornersParser() {
    }

    /**
     * hidden starts false, and name and radius stay null when their keys are absent. A hidden
     * entry makes this return null instead of a RoundedCorners.
     */
    static RoundedCorners parse(JsonReader reader, LottieComposition composition) throws IOException {
        int unused = 2 % 2;
        String name = null;
        AnimatableFloatValue radius = null;
        boolean hidden = false;
        while (reader.hasNext()) {
            int step = stateB + 63;
            stateA = step % 128;
            if (step % 2 != 0) {
                reader.selectName(NAMES);
                ((Object) null).hashCode();
                throw null;
            }
            int selectName = reader.selectName(NAMES);
            // Index 0 is the name. Every other index, including -1 for unmatched keys, goes to the
            // default case.
            switch (selectName) {
                case 0:
                    name = reader.nextString();
                    break;
                default: {
                    int state = stateB;
                    int next = state + 35;
                    stateA = next % 128;
                    // The parity of next picks the test. On even, index 1 reads the radius. On
                    // odd, selectName != 0 always holds here, so control goes on to the hidden and
                    // skip checks.
                    if (next % 2 != 0 ? selectName != 0 : selectName != 1) {
                        if (selectName != 2) {
                            state += 59;
                            stateA = state % 128;
                            if (state % 2 != 0) {
                                reader.skipValue();
                                ((Object) null).hashCode();
                                throw null;
                            }
                            // Consumes the value of an unmatched key so that the reader stays
                            // aligned on the next key.
                            reader.skipValue();
                        } else {
                            hidden = reader.nextBoolean();
                        }
                    } else {
                        // Unlike the repeater's float fields, the radius is parsed with the flag
                        // set to true.
                        radius = AnimatableValueParser.parseFloat(reader, composition, true);
                    }
                    break;
                }
            }
        }
        if (hidden) {
            return null;
        }
        return new RoundedCorners( name, radius);
    }

    // Decodes an obfuscated string and stores it in out[0].
    private static void decryptChars(int offset1, char key, int length, Object[] out) {
        // Fills arrayLong for every index first, then copies it into cArr. A reflected failure at
        // any step breaks out with error set.
        try {
            int unused = 2 % 2;
            IntHolder intHolder = new IntHolder();
            long[] arrayLong = new long[length];
            intHolder.index = 0;
            Throwable error;
            while (true) {
                // The second pass starts once every slot is filled. A length of 0 yields an empty
                // string.
                if (intHolder.index >= length) {
                    char[] cArr = new char[length];
                    intHolder.index = 0;
                    while (true) {
                        if (intHolder.index >= length) {
                            out[0] = new String(cArr);
                            return;
                        }
                        int step = lastState + 97;
                        currentState = step % 128;
                        int parity = step % 2;
                        // Narrowing to char keeps only the low 16 bits of each long.
                        cArr[intHolder.index] = (char) (int) arrayLong[intHolder.index];
                        try {
                            Object[] args = {intHolder, intHolder};
                            Object method = MethodLookup.getCachedMethod(-1087935850);
                            if (method == null) {
                                int first = ImageFormat.getBitsPerPixel(0) + 415;
                                float minVolume = AudioTrack.getMinVolume();
                                int second = (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) + 10;
                                char c = (char) (ViewConfiguration.getTapTimeout() >> 16);
                                method = MethodLookup.lookupMethod(first, second, c, 21696264, false,
                                        buildDataString((byte) 0, (byte) 0, (byte) 0),
                                        new Class[]{Object.class, Object.class});
                            }
                            ((Method) method).invoke(null, args);
                        } catch (Throwable e) {
                            error = e;
                            break;
                        }
                    }
                    // Reached only after the inner loop breaks on an error, so the outer loop is
                    // left with error set.
                    break;
                }
                int step = currentState + 1;
                lastState = step % 128;
                int parity = step % 2;
                // The index is captured before the advancing call, so the slot that is written
                // matches the char that was read.
                int index = intHolder.index;
                char tableChar = charTable[offset1 + index];
                long longValue;
                try {
                    Object[] args = {(int) tableChar};
                    // When nothing is cached for this id, lookupMethod is asked for a static
                    // method taking one int, and its result is unboxed as a Long.
                    Object method = MethodLookup.getCachedMethod(-723015336);
                    if (method == null) {
                        double convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                        int first = (convertQuartSecToDecDegrees > 0.0 ? 1
                                : convertQuartSecToDecDegrees == 0.0 ? 0 : -1) + 112;
                        float maxVolume = AudioTrack.getMaxVolume();
                        int second = (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) + 5;
                        char c = (char) View.MeasureSpec.getSize(0);
                        method = MethodLookup.lookupMethod(first, second, c, 1787546822, false,
                                buildDataString((byte) 0, (byte) 2, (byte) 0), new Class[]{int.class});
                    }
                    longValue = (Long) ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    error = e;
                    break;
                }
                long position = index;
                long keyValue = keyLong;
                long mixedValue;
                try {
                    // Arguments go in as the mapped value, the slot index, keyLong and key widened
                    // to int, matching the long, long, long, int parameter list.
                    Object[] args = new Object[4];
                    args[3] = (int) key;
                    args[2] = keyValue;
                    args[1] = position;
                    args[0] = longValue;
                    Object method = MethodLookup.getCachedMethod(-1106379734);
                    if (method == null) {
                        int first = (KeyEvent.getMaxKeyCode() >> 16) + 535;
                        int second = (ViewConfiguration.getMinimumFlingVelocity() >> 16) + 3;
                        float complexToFloat = TypedValue.complexToFloat(0);
                        char c = (char) (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1);
                        method = MethodLookup.lookupMethod(first, second, c, 6396340, false,
                                buildDataString((byte) 0, (byte) 1, (byte) 0),
                                new Class[]{long.class, long.class, long.class, int.class});
                    }
                    mixedValue = (Long) ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    error = e;
                    break;
                }
                arrayLong[index] = mixedValue;
                try {
                    Object[] args = {intHolder, intHolder};
                    Object method = MethodLookup.getCachedMethod(-1087935850);
                    if (method == null) {
                        int first = 414 - Color.red(0);
                        int second = KeyEvent.getDeadChar(0, 0) + 10;
                        float minVolume = AudioTrack.getMinVolume();
                        char c = (char) (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1);
                        method = MethodLookup.lookupMethod(first, second, c, 21696264, false,
                                buildDataString((byte) 0, (byte) 0, (byte) 0),
                                new Class[]{Object.class, Object.class});
                    }
                    ((Method) method).invoke(null, args);
                    // The loop continues only after the advancing call succeeds. Nothing else
                    // moves intHolder.index forward, so an advancing method that does not move the
                    // index would loop forever.
                    continue;
                } catch (Throwable e) {
                    error = e;
                }
                break;
            }
            // An exception thrown inside an invoked method arrives wrapped, so its cause is
            // rethrown when there is one.
            Throwable cause = error.getCause();
            if (cause != null) {
                throw cause;
            }
            throw error;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Sets the table and key read by decryptChars. The static block calls it before NAMES is
     * built.
     */
    static void initCharTable() {
        charTable = new char[]{'\uad4c', '\u126f'};
        keyLong = 5663806547123736316L;
    }

    /**
     * last = lengthSeed*2 is the final index written. Every caller passes lengthSeed 0, so one
     * byte is written and source is never read. valueSeed lowers that byte by 2 per unit.
     */
    private static String buildDataString(short lengthSeed, byte valueSeed, byte offsetSeed) {
        int position = offsetSeed * 4 + 4;
        int value = 109 - valueSeed * 2;
        byte[] source = encodedData;
        int last = lengthSeed * 2;
        byte[] result = new byte[last + 1];
        int index;
        // encodedData is a final, non-null array, so only the else arm runs.
        if (source == null) {
            index = 0;
            value += -last;
            position++;
        } else {
            index = 0;
        }
        while (true) {
            result[index] = (byte) value;
            if (index == last) {
                // With hibyte 0, each byte becomes the char with the byte's unsigned value.
                return new String(result, 0);
            }
            index++;
            value += -source[position];
            position++;
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The erased cast lets checked throwables escape undeclared, and the return type allows
        // throw rethrow(...) at call sites.
        throw (T) thrown;
    }
}
