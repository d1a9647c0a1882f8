/*
 * Parses one merge-paths JSON object into a MergePaths value holding a name, a mode and a hidden
 * flag. At class load, the static block sets keyLong and then builds the NAMES key table, whose
 * first entry is rebuilt by decryptString from a two-char array. decryptString maps each character
 * through reflectively resolved static methods that share a PairHolder carrying the key and the
 * current index. parse walks the object's fields and dispatches on each field's position in NAMES.
 * The static counters it updates do not feed into the parsed result.
 */
package com.airbnb.lottie.parser;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.PointF;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.airbnb.lottie.model.content.MergePaths;
import com.airbnb.lottie.parser.moshi.JsonReader;

import java.io.IOException;
import java.lang.reflect.Method;

import reflect.MethodLookup;
import app.reflect.PairHolder;

class MergePathsParser {
    private static int sequenceA;
    private static int sequenceB = 1;
    private static int stateIndex;
    private static int stateFlag;
    private static int counterBase;
    private static long keyLong;
    /**
     * The order of entries fixes the indexes that selectName returns in parse: 0 is the rebuilt
     * key, 1 is "mm" and 2 is the empty-string key.
     */
    private static final JsonReader.Options NAMES;
    private static int stateIndexB;

    static {
        stateIndexB = 1;
        stateIndex = 1;
        // Must run before decryptString below, because every per-character step combines with
        // keyLong. Left at its default of 0, the division path would divide by zero and throw
        // ArithmeticException.
        initKeyLong();
        long packedPosition = ExpandableListView.getPackedPositionForGroup(0);
        // For group 0 the packed position is 0, so the sign term adds 0 and key is 5519.
        int key = (packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1) + 5519;
        NAMES = JsonReader.Options.of(new String[]{decryptString(key, new char[]{'\u083f', '\u1db3'}).intern(), "mm", ""});
        int step = stateFlag + 15;
        // stateFlag is never assigned, so it stays 0 and step is 15. Since 15 % 2 is 1, the branch
        // below is not taken.
        stateIndexB = step % 128;
        if (step % 2 == 0) {
            throw null;
        }
    }

    /**
     * Only static members are used, so no instance is needed.
     */
    private MergePathsParser() {
    }

    /**
     * Calls hasNext without beginObject or endObject, so the caller must open the object before
     * this call and close it afterwards.
     */
    static MergePaths parse(JsonReader reader) throws IOException {
        int unused = 2 % 2;
        int step = counterBase + 27;
        stateIndex = step % 128;
        int parity = step % 2;
        String name = null;
        boolean hidden = false;
        MergePaths.MergePathsMode mode = null;

        // If a key appears twice, the later value overwrites the earlier one.
        while (reader.hasNext()) {
            step = counterBase + 81;
            stateIndex = step % 128;
            parity = step % 2;
            // Returns the matching position in NAMES, or -1 when no entry matches.
            int index = reader.selectName(NAMES);
            if (index == 0) {
                name = reader.nextString();
                continue;
            }
            step = counterBase + 29;
            stateIndex = step % 128;
            parity = step % 2;
            if (index == 1) {
                mode = MergePaths.MergePathsMode.forId(reader.nextInt());
            } else if (index == 2) {
                hidden = reader.nextBoolean();
            } else {
                // An unmatched name is left unconsumed by selectName, so it has to be skipped
                // before its value.
                reader.skipName();
                reader.skipValue();
                step = counterBase + 115;
                stateIndex = step % 128;
                parity = step % 2;
            }
        }

        // Any field that never appeared keeps its default: a null name, a null mode and hidden set
        // to false.
        return new MergePaths(name, mode, hidden);
    }

    // Rebuilds a constant string; every character passes through reflectively resolved transforms.
    private static String decryptString(int key, char[] input) {
        // The whole body is wrapped so that any Throwable, checked ones from reflection included,
        // leaves through explodeTry without a throws clause.
        try {
            int unused = 2 % 2;
            // holder is passed to every reflective call, which gives them the key and the position
            // of the character being processed.
            PairHolder holder = new PairHolder();
            holder.key = key;
            int length = input.length;
            long[] values = new long[length];
            holder.index = 0;
            int step = sequenceA + 121;
            sequenceB = step % 128;
            int parity = step % 2;

            // The loop body never increments holder.index itself. The second reflective call
            // receives holder and is the only step that can advance it.
            while (holder.index < input.length) {
                step = sequenceA + 111;
                sequenceB = step % 128;
                // sequenceA is reassigned only after this loop, so every character in one call
                // takes the same branch. On the first call sequenceA is 0, step is 111, which is
                // odd, and the XOR branch runs.
                if (step % 2 == 0) {
                    int index = holder.index;
                    char c = input[holder.index];
                    long value;
                    try {
                        Object[] args = new Object[3];
                        args[2] = holder;
                        args[1] = holder;
                        args[0] = (int) c;
                        // The cache is tried first. The full lookup, with the listed parameter
                        // types, runs only on a cache miss.
                        Object method = MethodLookup.findCached(-80743950);
                        if (method == null) {
                            int lookupOffset = (ViewConfiguration.getScrollDefaultDelay() >> 16) + 36;
                            float pointLength = PointF.length(0.0F, 0.0F);
                            method = MethodLookup.find(lookupOffset, 6 - (pointLength > 0.0F ? 1 : pointLength == 0.0F ? 0 : -1),
                                    (char) (-16740306 - Color.rgb(0, 0, 0)), 1162056812, false, "",
                                    new Class[]{int.class, Object.class, Object.class});
                        }
                        value = (Long) ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        // Method.invoke wraps the target's exception in InvocationTargetException,
                        // so the cause is rethrown to surface the original failure.
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    // The transformed value is reduced by dividing it by keyLong modulo the
                    // constant.
                    values[index] = value / (keyLong % 2671674305391138023L);
                    try {
                        Object[] args = {holder, holder};
                        Object method = MethodLookup.findCached(2115236661);
                        if (method == null) {
                            method = MethodLookup.find((ViewConfiguration.getLongPressTimeout() >> 16) + 30,
                                    5 - MotionEvent.axisFromString(""), (char) TextUtils.indexOf("", ""),
                                    -1065380181, false, "", new Class[]{Object.class, Object.class});
                        }
                        ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                } else {
                    int index = holder.index;
                    char c = input[holder.index];
                    long value;
                    try {
                        Object[] args = new Object[3];
                        args[2] = holder;
                        args[1] = holder;
                        args[0] = (int) c;
                        Object method = MethodLookup.findCached(-80743950);
                        if (method == null) {
                            method = MethodLookup.find(36 - Gravity.getAbsoluteGravity(0, 0),
                                    AndroidCharacter.getMirror('0') - 42,
                                    (char) ((ViewConfiguration.getMaximumFlingVelocity() >> 16) + 36910),
                                    1162056812, false, "", new Class[]{int.class, Object.class, Object.class});
                        }
                        value = (Long) ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    // The transformed value is combined by XOR with keyLong, which is itself XORed
                    // with a fixed mask.
                    values[index] = value ^ (keyLong ^ 0x2513b1a0286094e7L);
                    try {
                        Object[] args = {holder, holder};
                        Object method = MethodLookup.findCached(2115236661);
                        if (method == null) {
                            method = MethodLookup.find(30 - KeyEvent.getDeadChar(0, 0),
                                    5 - ImageFormat.getBitsPerPixel(0),
                                    (char) (ViewConfiguration.getMinimumFlingVelocity() >> 16), -1065380181, false,
                                    "", new Class[]{Object.class, Object.class});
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
            }

            char[] chars = new char[length];
            // The index is reset so that a second pass can narrow the computed values into
            // characters, again advanced only by the reflective call.
            holder.index = 0;
            step = sequenceB + 87;
            sequenceA = step % 128;
            parity = step % 2;

            while (holder.index < input.length) {
                // The cast to char keeps only the low 16 bits of each computed long.
                chars[holder.index] = (char) (int) values[holder.index];
                try {
                    Object[] args = {holder, holder};
                    Object method = MethodLookup.findCached(2115236661);
                    if (method == null) {
                        float fraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                        float otherFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                        method = MethodLookup.find((fraction > 0.0F ? 1 : fraction == 0.0F ? 0 : -1) + 30,
                                6 - (otherFraction > 0.0F ? 1 : otherFraction == 0.0F ? 0 : -1),
                                (char) View.MeasureSpec.makeMeasureSpec(0, 0), -1065380181, false, "",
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

            // The result has the same length as the input array, one character per input
            // character.
            return new String(chars);
        } catch (Throwable thrown) {
            throw explodeTry(thrown);
        }
    }

    /**
     * Called from the static initializer, ahead of the first decryptString call.
     */
    static void initKeyLong() {
        keyLong = 9147319357858094262L;
    }

    /**
     * Rethrows any Throwable unchecked: T is inferred as an unchecked type at the call site. The
     * RuntimeException return type lets callers write throw explodeTry(...) so the compiler treats
     * that path as ending.
     */
    private static <T extends Throwable> RuntimeException explodeTry(Throwable ex) throws T {
        throw (T) ex;
    }
}
