package com.airbnb.lottie.parser;

import android.graphics.ImageFormat;
import android.graphics.PointF;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.model.animatable.AnimatableFloatValue;
import com.airbnb.lottie.model.animatable.AnimatablePointValue;
import com.airbnb.lottie.model.animatable.AnimatableValue;
import com.airbnb.lottie.model.content.RectangleShape;
import com.airbnb.lottie.parser.moshi.JsonReader;

import java.io.IOException;
import java.lang.reflect.Method;

import reflect.CharScrambler;
import reflect.MethodLookup;

class RectangleShapeParser {
    private static int seedKey;
    private static final byte[] decodeTable = new byte[]{};
    private static final int decodeOffset;
    private static int sequenceA;
    private static int sequenceB;
    private static int stateFlag;
    private static int stateIndex;
    private static int stateFlagB;
    private static int counterBase;
    private static final JsonReader.Options NAMES;

    static {
        decodeOffset = 211;
        sequenceA = 0;
        sequenceB = 1;
        stateFlag = 0;
        stateIndex = 1;
        stateFlagB = 0;
        counterBase = 1;
        initSeedKey();
        int offset = (ViewConfiguration.getScrollBarSize() >> 8) + 139;
        NAMES = JsonReader.Options.of(new String[]{decryptString(offset, new char[]{'\u0000', '\u0001'}, 2 - (ViewConfiguration.getMinimumFlingVelocity() >> 16), -ImageFormat.getBitsPerPixel(0), false).intern(), "", "", "", ""});
        int step = stateFlagB + 39;
        counterBase = step % 128;
        if (step % 2 == 0) {
            throw null;
        }
    }

    private RectangleShapeParser() {
    }

    static RectangleShape parse(JsonReader reader, LottieComposition composition) throws IOException {
        int unused = 2 % 2;
        String name = null;
        AnimatableValue<PointF, PointF> position = null;
        AnimatablePointValue size = null;
        AnimatableFloatValue cornerRadius = null;
        boolean hidden = false;

        while (reader.hasNext()) {
            int selection = reader.selectName(NAMES);
            switch (selection) {
                case 0: {
                    name = reader.nextString();
                    int step = stateIndex + 19;
                    stateFlag = step % 128;
                    if (step % 2 != 0) {
                        int half = 4 / 2;
                    }
                    break;
                }
                case 1:
                    position = AnimatablePathValueParser.parseSplitPath(reader, composition);
                    break;
                case 2:
                    size = AnimatableValueParser.parsePoint(reader, composition);
                    break;
                case 3:
                    cornerRadius = AnimatableValueParser.parseFloat(reader, composition);
                    break;
                default: {
                    int step = stateIndex + 71;
                    int next = step % 128;
                    stateFlag = next;
                    int parity = step % 2;
                    if (selection != 4) {
                        next += 95;
                        stateIndex = next % 128;
                        if (next % 2 == 0) {
                            reader.skipValue();
                            ((Object) null).hashCode();
                            throw null;
                        }
                        reader.skipValue();
                        break;
                    }
                    hidden = reader.nextBoolean();
                    int hiddenStep = stateIndex + 27;
                    stateFlag = hiddenStep % 128;
                    int hiddenParity = hiddenStep % 2;
                    break;
                }
            }
        }

        RectangleShape shape = new RectangleShape(name, position, size, cornerRadius, hidden);
        int step = stateIndex + 91;
        stateFlag = step % 128;
        if (step % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return shape;
    }

    // Rebuilds a constant string: offsets each character, transforms it reflectively, then rotates and optionally reverses.
    private static String decryptString(int keyInt, char[] input, int len, int shift, boolean reverse) {
        try {
            int unused = 2 % 2;
            CharScrambler scrambler = new CharScrambler();
            char[] chars = new char[len];
            scrambler.counterBase = 0;

            while (scrambler.counterBase < len) {
                scrambler.current = input[scrambler.counterBase];
                chars[scrambler.counterBase] = (char) (keyInt + scrambler.current);
                int index = scrambler.counterBase;
                char c = chars[index];
                int seed = RectangleShapeParser.seedKey;
                char decoded;
                try {
                    Object[] args = new Object[2];
                    args[1] = seed;
                    args[0] = (int) c;
                    Object method = MethodLookup.findCached(590080652);
                    if (method == null) {
                        int lookupOffset = 448 - KeyEvent.keyCodeFromString("");
                        int lookupLength = 6 - (ViewConfiguration.getKeyRepeatDelay() >> 16);
                        char lookupChar = (char) (59491 - TextUtils.getTrimmedLength(""));
                        byte seedByte = (byte) 0;
                        byte nextByte = (byte) (seedByte + 1);
                        method = MethodLookup.find(lookupOffset, lookupLength, lookupChar, -1656254702, false,
                                decodeBytes(seedByte, nextByte, (byte) (nextByte - 1)),
                                new Class[]{int.class, int.class});
                    }
                    decoded = (Character) ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                chars[index] = decoded;
                try {
                    Object[] args = {scrambler, scrambler};
                    Object method = MethodLookup.findCached(-490233314);
                    if (method == null) {
                        int lookupOffset = 508 - View.resolveSizeAndState(0, 0, 0);
                        long packedPosition = ExpandableListView.getPackedPositionForGroup(0);
                        int lookupLength = (packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1) + 3;
                        char lookupChar = (char) (22441 - (ViewConfiguration.getMaximumFlingVelocity() >> 16));
                        byte seedByte = (byte) 0;
                        byte nextByte = (byte) seedByte;
                        method = MethodLookup.find(lookupOffset, lookupLength, lookupChar, 1554761600, false,
                                decodeBytes(seedByte, nextByte, (byte) nextByte),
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

            if (shift > 0) {
                scrambler.shift = shift;
                char[] copy = new char[len];
                System.arraycopy(chars, 0, copy, 0, len);
                System.arraycopy(copy, 0, chars, len - scrambler.shift, scrambler.shift);
                System.arraycopy(copy, scrambler.shift, chars, 0, len - scrambler.shift);
            }

            if (reverse) {
                char[] reversed = new char[len];
                scrambler.counterBase = 0;
                int step = sequenceA + 105;
                sequenceB = step % 128;
                int parity = step % 2;

                while (scrambler.counterBase < len) {
                    step = sequenceA + 81;
                    sequenceB = step % 128;
                    parity = step % 2;
                    reversed[scrambler.counterBase] = chars[len - scrambler.counterBase - 1];
                    try {
                        Object[] args = {scrambler, scrambler};
                        Object method = MethodLookup.findCached(-490233314);
                        if (method == null) {
                            int lookupOffset = (ViewConfiguration.getPressedStateDuration() >> 16) + 508;
                            int lookupLength = (android.os.Process.myPid() >> 22) + 3;
                            char lookupChar = (char) (22440 - TextUtils.indexOf("", '0'));
                            byte seedByte = (byte) 0;
                            byte nextByte = (byte) seedByte;
                            method = MethodLookup.find(lookupOffset, lookupLength, lookupChar, 1554761600, false,
                                    decodeBytes(seedByte, nextByte, (byte) nextByte),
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

                step = sequenceB + 1;
                sequenceA = step % 128;
                parity = step % 2;
                chars = reversed;
            }

            return new String(chars);
        } catch (Throwable thrown) {
            throw explodeTry(thrown);
        }
    }

    static void initSeedKey() {
        seedKey = -1215772619;
    }

    private static String decodeBytes(short length, short offset, byte len) {
        int tableIndex = len * 2 + 4;
        int lastIndex = length * 2;
        int value = offset + 98;
        byte[] table = decodeTable;
        byte[] result = new byte[lastIndex + 1];
        int position;
        if (table == null) {
            position = 0;
            value += lastIndex;
            tableIndex++;
        } else {
            position = 0;
        }

        while (true) {
            result[position] = (byte) value;
            if (position == lastIndex) {
                return new String(result, 0);
            }
            position++;
            value += table[tableIndex];
            tableIndex++;
        }
    }

    private static <T extends Throwable> RuntimeException explodeTry(Throwable ex) throws T {
        throw (T) ex;
    }
}
