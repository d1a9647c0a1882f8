/*
 * Picks, from each set of face detections, the face with the greatest width and returns its id, so
 * the inherited focusing logic hands only that face to the one tracker. A nested builder creates
 * the processor up front, forwards the gap-frame setting through a static helper, and returns that
 * same instance. The private static helpers build strings at run time, either by walking byte
 * tables with running sums or by passing characters and integers through fixed-round mixing loops
 * whose steps are methods looked up by integer key, resolved by reflection on a cache miss and
 * then invoked. Almost every method also steps small static counters modulo 128 and branches on
 * their parity; these counters are class-wide state shared by every call.
 */
package com.google.android.gms.vision.face;

import android.graphics.Color;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.google.android.gms.vision.Detector;
import com.google.android.gms.vision.FocusingProcessor;
import com.google.android.gms.vision.Tracker;
import app.reflect.CounterHolder;
import app.reflect.MethodLookup;
import java.lang.reflect.Method;

import helper.BlockState;
import helper.LoopCounter;
import helper.MethodCache;

/**
 * A {@link FocusingProcessor} that selects the face with the largest width as the face for a
 * {@link Tracker} to track.
 */
public class LargestFaceFocusingProcessor extends FocusingProcessor<Face> {
    private static final byte[] emptyBytes = {};
    private static final int byteSeed = 165;
    /**
     * Stepped by the character decoder below: each pair step sets cursorA from cursorB, and each
     * round sets cursorB from cursorA.
     */
    private static int cursorA = 0;
    private static int cursorB = 1;
    private static final byte[] emptyKeys = {};
    private static final int lengthSeed = 115;
    /**
     * Shared with forwardToProcessor, which writes stateCounter; selectFocus only reads
     * stateCounter and writes stateIndex.
     */
    private static int stateCounter = 0;
    private static int stateIndex = 1;
    /**
     * Mixed into the round arithmetic of the character decoder; xorKeyA and xorKeyC are XORed with
     * a long and narrowed to char, and xorKeyB and xorKeyD are passed as reflected call arguments.
     */
    private static char xorKeyA = '\u4227';
    private static char xorKeyB = '\u0dbd';
    private static char xorKeyC = '\ub270';
    private static char xorKeyD = '\u8c3d';

    /**
     * Both arguments go straight to FocusingProcessor, which keeps them; this class adds only the
     * focus-selection rule.
     */
    public LargestFaceFocusingProcessor(Detector<Face> detector, Tracker<Face> tracker) {
        super(detector, tracker);
    }

    /**
     * Returns the SparseArray key of the widest face, so the id always comes from the given
     * detections. Ties keep the earlier entry, because the scan replaces the current best only on
     * a strictly greater width. Example: keys 4, 7 and 9 with widths 30, 50 and 50 return 7.
     */
    @Override
    public int selectFocus(Detector.Detections<Face> detections) {
        int unused = 2 % 2;
        SparseArray<Face> faces = detections.getDetectedItems();
        // An empty detection set has no id to return, so it fails with IllegalArgumentException
        // instead of returning a placeholder.
        if (faces.size() == 0) {
            throw new IllegalArgumentException("No faces for selectFocus.");
        }

        int candidateId;
        int largestId;
        int index;
        float largestWidth;
        // The parity of stateCounter + 119 picks the starting state. With stateCounter at 0 the
        // sum is 119, which is odd, so the default branch seeds the best with the first face and
        // starts the scan at index 1.
        int state = LargestFaceFocusingProcessor.stateCounter + 119;
        LargestFaceFocusingProcessor.stateIndex = state % 128;
        switch (state % 2) {
            case 0: {
                largestId = faces.keyAt(0);
                largestWidth = faces.valueAt(1).getWidth();
                index = 0;
                break;
            }
            default: {
                largestId = faces.keyAt(0);
                largestWidth = faces.valueAt(0).getWidth();
                index = 1;
            }
        }

        // Walks the entries in SparseArray index order, which is ascending key order, and compares
        // each width with the best so far.
        while (index < faces.size()) {
            candidateId = faces.keyAt(index);
            float width = faces.valueAt(index).getWidth();
            if (width > largestWidth) {
                // These counter updates only change static state; they do not affect which id is
                // returned.
                int nextState = LargestFaceFocusingProcessor.stateCounter + 25;
                LargestFaceFocusingProcessor.stateIndex = nextState % 128;
                int parity = nextState % 2;
                largestId = candidateId;
                largestWidth = width;
            }

            ++index;
        }

        return largestId;
    }

    /**
     * Steps stateIndex before the zza call and stateCounter after it, then branches on the parity
     * of the new value.
     */
    static void forwardToProcessor(LargestFaceFocusingProcessor processor, int value) {
        int unused = 2 % 2;
        int state = LargestFaceFocusingProcessor.stateCounter + 121;
        LargestFaceFocusingProcessor.stateIndex = state % 128;
        int parity = state % 2;
        processor.zza(value);
        int nextState = LargestFaceFocusingProcessor.stateIndex + 91;
        LargestFaceFocusingProcessor.stateCounter = nextState % 128;
        if (nextState % 2 != 0) {
            int crash = 18 / 0;
        }
    }

    /**
     * Decodes {@code encoded} two chars at a time through sixteen rounds of reflectively resolved
     * calls and stores the first {@code length} decoded chars as a string in {@code result[0]}.
     */
    private static void decodeString(int length, char[] encoded, Object[] result) {
        try {
            int unused = 2 % 2;
            // The position lives in a CounterHolder, not a local int, so the reflected step call
            // near the end of each pair can advance it. Nothing else in the outer loop changes
            // position.counter.
            CounterHolder position = new CounterHolder();
            char[] decoded = new char[encoded.length];
            position.counter = 0;
            char[] pair = new char[2];
            // Reads two chars per outer pass, so encoded needs an even length; with an odd length,
            // encoded[position.counter + 1] throws ArrayIndexOutOfBoundsException on the last
            // pass.
            while (position.counter < encoded.length) {
                int state = LargestFaceFocusingProcessor.cursorB + 85;
                LargestFaceFocusingProcessor.cursorA = state % 128;
                int parity = state % 2;
                pair[0] = encoded[position.counter];
                pair[1] = encoded[position.counter + 1];
                // sum drops by 40503 after each of the 16 rounds and wraps as an int. Example:
                // 58224, then 17721, then -22782.
                int sum = 58224;
                int round = 0;
                while (true) {
                    Throwable error;
                    invocation: {
                        // Each round first replaces pair[1] using a value mixed from pair[0], then
                        // replaces pair[0] using the new pair[1], so both halves change in every
                        // round.
                        if (round < 16) {
                            int roundState = LargestFaceFocusingProcessor.cursorA + 89;
                            LargestFaceFocusingProcessor.cursorB = roundState % 128;
                            int roundParity = roundState % 2;
                            char second = pair[1];
                            char first = pair[0];
                            // Because + binds tighter than ^, this is (first + sum) XOR ((first <<
                            // 4) + key). The long XOR is narrowed to int and then to char, so only
                            // its low 16 bits count.
                            int mixedFirst = first + sum
                                    ^ (first << 4) + (char) (int) (LargestFaceFocusingProcessor.xorKeyC ^ 0x6ca76092893fc2dL);
                            int shiftedFirst = first >>> 5;
                            char keyD = LargestFaceFocusingProcessor.xorKeyD;
                            char newSecond;
                            try {
                                Object[] arguments = new Object[4];
                                arguments[3] = (int) keyD;
                                arguments[2] = shiftedFirst;
                                arguments[1] = mixedFirst;
                                arguments[0] = (int) second;
                                // The resolved Method is looked up by integer key first, and only
                                // a cache miss computes resolve arguments from the platform calls
                                // below.
                                Object method = MethodLookup.cached(-1840227751);
                                if (method == null) {
                                    float maxVolume = AudioTrack.getMaxVolume();
                                    int offset = 393 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1);
                                    long elapsedRealtime = SystemClock.elapsedRealtime();
                                    int nameLength = (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) + 9;
                                    char seed = (char) (TextUtils.indexOf("", "", 0) + 52783);
                                    byte nameA = (byte) (LargestFaceFocusingProcessor.byteSeed & 3);
                                    byte nameB = (byte) (nameA - 1);
                                    method = MethodLookup.resolve(offset, nameLength, seed, 742145991, false,
                                            decodeMethodName(nameA, nameB, (byte) nameB),
                                            new Class[]{int.class, int.class, int.class, int.class});
                                }
                                // Invoked with a null receiver, so the resolved method must be
                                // static; its return value is unboxed as a Character.
                                newSecond = (Character) ((Method) method).invoke(null, arguments);
                            } catch (Throwable thrown) {
                                error = thrown;
                                break invocation;
                            }
                            pair[1] = newSecond;
                            char firstAgain = pair[0];
                            // Mirrors the first half-round, with xorKeyA in the shift term and
                            // xorKeyB as the fourth argument.
                            int mixedSecond = newSecond + sum
                                    ^ (newSecond << 4) + (char) (int) (LargestFaceFocusingProcessor.xorKeyA ^ 0x6ca76092893fc2dL);
                            int shiftedSecond = newSecond >>> 5;
                            char keyB = LargestFaceFocusingProcessor.xorKeyB;
                            char newFirst;
                            try {
                                Object[] arguments = new Object[4];
                                arguments[3] = (int) keyB;
                                arguments[2] = shiftedSecond;
                                arguments[1] = mixedSecond;
                                arguments[0] = (int) firstAgain;
                                Object method = MethodLookup.cached(-1840227751);
                                if (method == null) {
                                    int offset = 392 - Color.blue(0);
                                    int nameLength = 9 - TextUtils.lastIndexOf("", '0', 0);
                                    char seed = (char) (Color.blue(0) + 52783);
                                    byte nameA = (byte) (LargestFaceFocusingProcessor.byteSeed & 3);
                                    byte nameB = (byte) (nameA - 1);
                                    method = MethodLookup.resolve(offset, nameLength, seed, 742145991, false,
                                            decodeMethodName(nameA, nameB, (byte) nameB),
                                            new Class[]{int.class, int.class, int.class, int.class});
                                }
                                newFirst = (Character) ((Method) method).invoke(null, arguments);
                            } catch (Throwable thrown) {
                                error = thrown;
                                break invocation;
                            }
                            pair[0] = newFirst;
                            // Changing sum per round makes the mixing term differ across the 16
                            // rounds.
                            sum -= 40503;
                            round++;
                            continue;
                        }
                        // After 16 rounds the pair is written back at the same position it was
                        // read from, so decoded matches encoded in length and layout.
                        decoded[position.counter] = pair[0];
                        decoded[position.counter + 1] = pair[1];
                        try {
                            // The same holder is passed as both arguments. The outer loop relies
                            // on this call to advance position.counter; without that the loop
                            // would reprocess the same pair forever.
                            Object[] arguments = {position, position};
                            Object method = MethodLookup.cached(874239138);
                            if (method == null) {
                                int offset = 407 - TextUtils.indexOf("", '0');
                                int nameLength = 6 - View.MeasureSpec.getMode(0);
                                char seed = (char) (ViewConfiguration.getWindowTouchSlop() >> 8);
                                byte nameA = (byte) 0;
                                byte nameB = (byte) nameA;
                                method = MethodLookup.resolve(offset, nameLength, seed, -1971867332, false,
                                        decodeMethodName(nameA, nameB, (byte) nameB),
                                        new Class[]{Object.class, Object.class});
                            }
                            ((Method) method).invoke(null, arguments);
                            // Ends the round loop for this pair and returns to the outer loop for
                            // the next pair.
                            break;
                        } catch (Throwable thrown) {
                            error = thrown;
                        }
                    }
                    // A failure inside a reflected method arrives wrapped, so the cause is
                    // rethrown when present; otherwise the exception itself is thrown, for example
                    // when a lookup fails.
                    Throwable cause = error.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw error;
                }
            }

            // Only the first length decoded chars are kept; a length larger than encoded.length
            // makes the String constructor throw.
            result[0] = new String(decoded, 0, length);
        } catch (Throwable thrown) {
            throw com.google.android.gms.vision.face.LargestFaceFocusingProcessor.rethrowUnchecked(thrown);
        }
    }

    private static final byte[] stringData = {};
    private static final int stringSeed;
    private static int branchA;
    private static int branchB;
    /**
     * Read by decodeStringInto as its table of per-byte additions.
     */
    private static final byte[] keyData;
    private static final int keyLength;
    private static int cursor;
    private static char charKeyA;
    private static char charKeyB;
    private static char charKeyC;

    // Builds a string by walking stringData and subtracting each byte from a running value.
    private static String decodeString(int seed, int count, int offset) {
        // Example: seed 1, count 2, offset 0 gives a start value of 118, an output length of 7 and
        // a table start at index 4. The first output byte is the start value itself; each later
        // byte is the previous value minus the next table byte.
        int current = 121 - seed * 3;
        byte[] data = stringData;
        int length = count * 3 + 1;
        int index = offset * 2 + 4;
        byte[] result = new byte[length];
        int position;
        if (data == null) {
            current = -current + length;
            index++;
            position = 0;
        } else {
            position = 0;
        }
        while (true) {
            int next = position + 1;
            // A byte is written before the end check, so even a count of 0, which gives length 1,
            // yields one character without reading the table.
            result[position] = (byte) current;
            if (next == length) {
                // The hibyte constructor builds each char as (0 << 8) | (b & 0xff), so every
                // output char lies in 0 to 255.
                return new String(result, 0);
            }
            current = -data[index] + current;
            index++;
            position = next;
        }
    }

    // Builds a string by walking keyData and adding each byte (plus 6) to a running value.
    private static void decodeStringInto(int seed, short count, int offset, Object[] out) {
        // Example: seed 1, count 1, offset 0 gives a value of 4, a length of 1 and a step of 99; a
        // count of 0 gives a length of 17.
        int value = 20 - seed * 16;
        int length = 17 - count * 16;
        byte[] data = keyData;
        int step = 99 - offset;
        byte[] result = new byte[length];
        decode: {
            int position;
            int index;
            if (data == null) {
                position = 0;
                index = value;
            } else {
                int slot = 0;
                index = value;
                value = step;
                position = slot + 1;
                result[slot] = (byte) value;
                if (position == length) {
                    break decode;
                }
                step = data[index];
            }
            while (true) {
                // Each later byte is the previous value plus the current table byte plus 6, cut to
                // its low 8 bits on the cast to byte.
                value = value + step + 6;
                index++;
                int slot = position;
                position = slot + 1;
                result[slot] = (byte) value;
                if (position == length) {
                    break;
                }
                step = data[index];
            }
        }
        // Same hibyte-0 construction as above, so chars fall in 0 to 255.
        out[0] = new String(result, 0);
    }

    // Rethrows any throwable, checked or not, without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased, so the original throwable is rethrown unchanged. The
        // RuntimeException return type lets callers write throw sneakyThrow(t) and satisfy flow
        // analysis, but the method never returns normally.
        throw (T) thrown;
    }

    /**
     * Holds one processor created at construction; setters change it in place and build hands back
     * that same object, so repeated build calls share one instance.
     */
    public static class Builder {
        private static long tickSeed;
        private static int counterSeed;
        private static byte[] boundaryBytes;
        private static int creationSeed;
        private static short[] shortTable;
        private static int boundarySeed;
        private static char[] charTable;
        private static final byte[] nameData = {};
        private static final int nameSeed;
        private static int cursorA;
        private static int cursorB;
        private static final byte[] seedBytes;
        private static final int seedLength;
        private static int phase;
        private static int phaseStep;
        private static int dispatchState;
        private static int stateIndex;
        private static int[] intTable;
        private LargestFaceFocusingProcessor processor;

        static {
            nameSeed = 118;
            cursorA = 0;
            cursorB = 1;
            seedBytes = new byte[]{};
            seedLength = 129;
            phase = 0;
            phaseStep = 1;
            dispatchState = 0;
            stateIndex = 1;
            initTables();
            intTable = new int[]{};
            int next = phaseStep + 23;
            phase = next % 128;
            int parity = next % 2;
        }

        /**
         * The processor is created here, not in build, so setters apply to the instance that build
         * later returns.
         */
        public Builder(Detector<Face> detector, Tracker<Face> tracker) {
            processor = new LargestFaceFocusingProcessor(detector, tracker);
        }

        /**
         * Delegates to the outer class's static applyMaxGapFrames and returns this for chaining;
         * the counter steps around it do not affect the processor.
         */
        public Builder setMaxGapFrames(int maxGapFrames) {
            int ignored = 2 % 2;
            int next = stateIndex + 59;
            dispatchState = next % 128;
            int parity = next % 2;
            LargestFaceFocusingProcessor.applyMaxGapFrames(processor, maxGapFrames);
            int after = stateIndex + 27;
            dispatchState = after % 128;
            int afterParity = after % 2;
            return this;
        }

        /**
         * Returns the processor made in the constructor; the parity of stateIndex + 91 and
         * stateIndex + 17 chooses the branches taken.
         */
        public LargestFaceFocusingProcessor build() {
            int ignored = 2 % 2;
            int state = Builder.stateIndex;
            int next = state + 91;
            dispatchState = next % 128;
            LargestFaceFocusingProcessor result;
            if (next % 2 != 0) {
                result = this.processor;
                int crash = 67 / 0;
            } else {
                result = this.processor;
            }
            state += 17;
            dispatchState = state % 128;
            if (state % 2 != 0) {
                ((Object) null).hashCode();
                throw null;
            }
            return result;
        }

        // Decodes length characters of charTable starting at offset through reflected transforms;
        // the reflected step call advances counter.index.
        private static void decodeStringReflective(int offset, int length, char key, Object[] out) {
            try {
                int ignored = 2 % 2;
                // A LoopCounter, not a local int, so the reflected step call can advance
                // counter.index; the first loop depends on that to end.
                LoopCounter counter = new LoopCounter();
                // One long per output char, filled in the first pass and narrowed to chars in the
                // second.
                long[] values = new long[length];
                counter.index = 0;
                Throwable failure;
                while (true) {
                    if (counter.index < length) {
                        int position = counter.index;
                        // Reads charTable[offset + position], so offset + length must not exceed
                        // charTable.length.
                        char source = charTable[offset + position];
                        long mapped;
                        try {
                            Object[] args = {(int) source};
                            Object method = MethodCache.findMethod(-723015336);
                            if (method == null) {
                                int first = KeyEvent.normalizeMetaState(0) + 112;
                                int second = 54 - AndroidCharacter.getMirror('0');
                                long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                                char flag = (char) (packedPositionForGroup < 0L ? -1
                                        : packedPositionForGroup == 0L ? 0 : 1);
                                byte mark = (byte) -1;
                                method = MethodCache.createMethod(first, second, flag, 1787546822, false,
                                        decodeMethodName((byte) 5, mark, (byte) (mark + 1)), new Class[]{int.class});
                            }
                            // First transform: maps the source char to a long through a
                            // one-argument reflected static method.
                            mapped = (Long) ((Method) method).invoke(null, args);
                        } catch (Throwable thrown) {
                            failure = thrown;
                            break;
                        }
                        // The second transform receives the mapped value, the position, tickSeed
                        // and key, in that argument order.
                        long positionValue = position;
                        long seed = tickSeed;
                        long decoded;
                        try {
                            Object[] args = new Object[4];
                            args[3] = (int) key;
                            args[2] = seed;
                            args[1] = positionValue;
                            args[0] = mapped;
                            Object method = MethodCache.findMethod(-1106379734);
                            if (method == null) {
                                int first = Color.green(0) + 535;
                                int second = View.MeasureSpec.makeMeasureSpec(0, 0) + 3;
                                char flag = (char) (ViewConfiguration.getScrollBarSize() >> 8);
                                byte shift = (byte) 3;
                                byte mark = (byte) (shift - 4);
                                method = MethodCache.createMethod(first, second, flag, 6396340, false,
                                        decodeMethodName(shift, mark, (byte) (mark + 1)),
                                        new Class[]{long.class, long.class, long.class, int.class});
                            }
                            decoded = (Long) ((Method) method).invoke(null, args);
                        } catch (Throwable thrown) {
                            failure = thrown;
                            break;
                        }
                        values[position] = decoded;
                        // Passes the counter as both arguments; this call is what moves
                        // counter.index forward in the first loop.
                        try {
                            Object[] args = {counter, counter};
                            Object method = MethodCache.findMethod(-1087935850);
                            if (method == null) {
                                long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                                int first = (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1) + 413;
                                int second = ExpandableListView.getPackedPositionType(0L) + 10;
                                char flag = (char) (-1 - TextUtils.lastIndexOf("", '0'));
                                byte shift = (byte) 1;
                                byte mark = (byte) -shift;
                                method = MethodCache.createMethod(first, second, flag, 21696264, false,
                                        decodeMethodName(shift, mark, (byte) (mark + 1)),
                                        new Class[]{Object.class, Object.class});
                            }
                            ((Method) method).invoke(null, args);
                        } catch (Throwable thrown) {
                            failure = thrown;
                            break;
                        }
                        int step = cursorB + 89;
                        cursorA = step % 128;
                        if (step % 2 != 0) {
                            int unused = 2 % 5;
                        }
                        continue;
                    }
                    // Second pass: the counter is reset and reused, and the same reflected step
                    // call advances it again.
                    char[] chars = new char[length];
                    counter.index = 0;
                    while (true) {
                        if (counter.index >= length) {
                            // The decoded string is handed back only through out[0].
                            out[0] = new String(chars);
                            return;
                        }
                        // Narrowing through int to char keeps only the low 16 bits. Example:
                        // 0x10041 becomes 0x0041.
                        chars[counter.index] = (char) (int) values[counter.index];
                        try {
                            Object[] args = {counter, counter};
                            Object method = MethodCache.findMethod(-1087935850);
                            if (method == null) {
                                int first = TextUtils.indexOf("", "", 0) + 414;
                                int second = Color.green(0) + 10;
                                char flag = (char) Color.green(0);
                                byte shift = (byte) 1;
                                byte mark = (byte) -shift;
                                method = MethodCache.createMethod(first, second, flag, 21696264, false,
                                        decodeMethodName(shift, mark, (byte) (mark + 1)),
                                        new Class[]{Object.class, Object.class});
                            }
                            ((Method) method).invoke(null, args);
                        } catch (Throwable thrown) {
                            failure = thrown;
                            break;
                        }
                        int step = cursorA + 33;
                        cursorB = step % 128;
                        int parity = step % 2;
                    }
                    break;
                }
                // Unwraps a reflected failure so the caller sees the underlying exception; the
                // outer catch rethrows it unchecked.
                Throwable cause = failure.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw failure;
            } catch (Throwable thrown) {
                throw sneakyThrow(thrown);
            }
        }

        // Decrypts pairs of ints in blocks with a 16-round Feistel cipher keyed by intTable.
        private static void decryptBlocks(int length, int[] blocks, Object[] out) {
            try {
                int ignored = 2 % 2;
                // BlockState carries the current block index and the left and right halves, and is
                // passed to the reflected round and step calls.
                BlockState state = new BlockState();
                char[] halves = new char[4];
                // Each input int yields two chars, so the buffer is twice the block count.
                char[] result = new char[blocks.length * 2];
                int[] table = Builder.intTable;
                Throwable failure;
                decrypt: {
                    // When intTable is set, each entry goes through the reflected int transform;
                    // only the length of the mapped copy is used afterwards, to size roundKeys.
                    if (table != null) {
                        int next = cursorA + 107;
                        cursorB = next % 128;
                        int tableLength;
                        int[] mapped;
                        if (next % 2 == 0) {
                            tableLength = table.length;
                            mapped = new int[tableLength];
                        } else {
                            tableLength = table.length;
                            mapped = new int[tableLength];
                        }
                        int index = 0;
                        while (index < tableLength) {
                            int step = cursorB + 33;
                            cursorA = step % 128;
                            if (step % 2 != 0) {
                                int entry = table[index];
                                int value;
                                try {
                                    Object[] args = {entry};
                                    Object method = MethodCache.findMethod(-642622809);
                                    if (method == null) {
                                        int first = (ViewConfiguration.getTouchSlop() >> 8) + 511;
                                        int second = View.getDefaultSize(0, 0) + 3;
                                        char flag = (char) (37198 - (android.os.Process.myTid() >> 22));
                                        byte shift = (byte) nameData[0];
                                        byte mark = (byte) -1;
                                        method = MethodCache.createMethod(first, second, flag, 1742618425, false,
                                                decodeMethodName(shift, mark, (byte) (mark + 1)), new Class[]{int.class});
                                    }
                                    value = (Integer) ((Method) method).invoke(null, args);
                                } catch (Throwable thrown) {
                                    failure = thrown;
                                    break decrypt;
                                }
                                mapped[index] = value;
                            } else {
                                int entry = table[index];
                                int value;
                                try {
                                    Object[] args = {entry};
                                    Object method = MethodCache.findMethod(-642622809);
                                    if (method == null) {
                                        float minVolume = AudioTrack.getMinVolume();
                                        int first = (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) + 511;
                                        int second = (ViewConfiguration.getMaximumFlingVelocity() >> 16) + 3;
                                        char flag = (char) (KeyEvent.keyCodeFromString("") + 37198);
                                        byte shift = (byte) nameData[0];
                                        byte mark = (byte) -1;
                                        method = MethodCache.createMethod(first, second, flag, 1742618425, false,
                                                decodeMethodName(shift, mark, (byte) (mark + 1)), new Class[]{int.class});
                                    }
                                    value = (Integer) ((Method) method).invoke(null, args);
                                } catch (Throwable thrown) {
                                    failure = thrown;
                                    break decrypt;
                                }
                                mapped[index] = value;
                            }
                            index++;
                            int after = cursorA + 63;
                            cursorB = after % 128;
                            int parity = after % 2;
                        }
                        table = mapped;
                    }
                    int roundKeyCount = table.length;
                    int[] roundKeys = new int[roundKeyCount];
                    // intTable is read and mapped again here; these mapped values fill roundKeys.
                    int[] source = Builder.intTable;
                    if (source != null) {
                        int sourceLength = source.length;
                        int[] decoded = new int[sourceLength];
                        for (int index = 0; index < sourceLength; index++) {
                            int step = cursorA + 47;
                            cursorB = step % 128;
                            int parity = step % 2;
                            int entry = source[index];
                            int value;
                            try {
                                Object[] args = {entry};
                                Object method = MethodCache.findMethod(-642622809);
                                if (method == null) {
                                    int first = (ViewConfiguration.getScrollBarFadeDuration() >> 16) + 511;
                                    int second = 2 - TextUtils.indexOf("", '0', 0);
                                    char flag = (char) (37198 - (ViewConfiguration.getEdgeSlop() >> 16));
                                    byte shift = (byte) nameData[0];
                                    byte mark = (byte) -1;
                                    method = MethodCache.createMethod(first, second, flag, 1742618425, false,
                                            decodeMethodName(shift, mark, (byte) (mark + 1)), new Class[]{int.class});
                                }
                                value = (Integer) ((Method) method).invoke(null, args);
                            } catch (Throwable thrown) {
                                // In this loop a failure is rethrown at once, unwrapped, instead
                                // of breaking out through failure.
                                Throwable cause = thrown.getCause();
                                if (cause != null) {
                                    throw cause;
                                }
                                throw thrown;
                            }
                            decoded[index] = value;
                        }
                        source = decoded;
                    }
                    // Both arrays derive from intTable and have the same length, so the copy fills
                    // roundKeys completely.
                    System.arraycopy(source, 0, roundKeys, 0, roundKeyCount);
                    state.index = 0;
                    decode: while (true) {
                        // Blocks are read in pairs, so blocks.length must be even or
                        // blocks[state.index + 1] throws.
                        if (state.index < blocks.length) {
                            // Splitting each int into high and low chars and rejoining them
                            // restores the int, since the char casts drop the sign bits of >>.
                            // Example: 0x00410042 gives halves 0x0041 and 0x0042, and left becomes
                            // 0x00410042.
                            halves[0] = (char) (blocks[state.index] >> 16);
                            halves[1] = (char) blocks[state.index];
                            halves[2] = (char) (blocks[state.index + 1] >> 16);
                            halves[3] = (char) blocks[state.index + 1];
                            state.left = (halves[0] << 16) + halves[1];
                            state.right = (halves[2] << 16) + halves[3];
                            // The key array is expanded before the rounds and again after the
                            // output is formed, around each block.
                            BlockState.expandKey(roundKeys);
                            int round = 0;
                            // Each round XORs roundKeys[round] into left, mixes it, gets the new
                            // right from the reflected round call, and moves the old right into
                            // left. On the odd-parity branch the round index rises by 5, not 1.
                            while (round < 16) {
                                int step = cursorB + 63;
                                cursorA = step % 128;
                                if (step % 2 != 0) {
                                    state.left ^= roundKeys[round];
                                    int mixed = BlockState.mix(state.left);
                                    int value;
                                    try {
                                        Object[] args = new Object[4];
                                        args[3] = state;
                                        args[2] = state;
                                        args[1] = mixed;
                                        args[0] = state;
                                        Object method = MethodCache.findMethod(1115630962);
                                        if (method == null) {
                                            int first = (android.os.Process.myPid() >> 22) + 535;
                                            int second = ExpandableListView.getPackedPositionGroup(0L) + 3;
                                            char flag = (char) (android.os.Process.myPid() >> 22);
                                            byte shift = (byte) (nameData[0] - 1);
                                            byte mark = (byte) -1;
                                            method = MethodCache.createMethod(first, second, flag, -65845012, false,
                                                    decodeMethodName(shift, mark, (byte) (mark + 1)),
                                                    new Class[]{Object.class, int.class, Object.class, Object.class});
                                        }
                                        value = (Integer) ((Method) method).invoke(null, args);
                                    } catch (Throwable thrown) {
                                        failure = thrown;
                                        break decode;
                                    }
                                    state.left = state.right;
                                    state.right = value;
                                    round += 5;
                                    continue;
                                }
                                state.left ^= roundKeys[round];
                                int mixed = BlockState.mix(state.left);
                                int value;
                                try {
                                    Object[] args = new Object[4];
                                    args[3] = state;
                                    args[2] = state;
                                    args[1] = mixed;
                                    args[0] = state;
                                    Object method = MethodCache.findMethod(1115630962);
                                    if (method == null) {
                                        int first = Color.rgb(0, 0, 0) + 16777751;
                                        int second = 3 - View.getDefaultSize(0, 0);
                                        char flag = (char) Color.green(0);
                                        byte shift = (byte) (nameData[0] - 1);
                                        byte mark = (byte) -1;
                                        method = MethodCache.createMethod(first, second, flag, -65845012, false,
                                                decodeMethodName(shift, mark, (byte) (mark + 1)),
                                                new Class[]{Object.class, int.class, Object.class, Object.class});
                                    }
                                    value = (Integer) ((Method) method).invoke(null, args);
                                } catch (Throwable thrown) {
                                    failure = thrown;
                                    break decode;
                                }
                                state.left = state.right;
                                state.right = value;
                                round++;
                            }
                            // Swapping back undoes the exchange made by the last round;
                            // roundKeys[16] and roundKeys[17] are then XORed in, so roundKeys
                            // needs at least 18 entries.
                            int swap = state.left;
                            state.left = state.right;
                            state.right = swap;
                            state.right ^= roundKeys[16];
                            state.left ^= roundKeys[17];
                            int leftCopy = state.left;
                            int rightCopy = state.right;
                            // Unsigned shifts split each half into two chars, high part first.
                            halves[0] = (char) (state.left >>> 16);
                            halves[1] = (char) state.left;
                            halves[2] = (char) (state.right >>> 16);
                            halves[3] = (char) state.right;
                            BlockState.expandKey(roundKeys);
                            // Block pair i fills chars 2i to 2i + 3, so consecutive pairs do not
                            // overlap only when the reflected call below advances state.index by
                            // two.
                            result[state.index * 2] = halves[0];
                            result[state.index * 2 + 1] = halves[1];
                            result[state.index * 2 + 2] = halves[2];
                            result[state.index * 2 + 3] = halves[3];
                            try {
                                // The decode loop relies on this call to advance state.index; on
                                // success the loop continues with the next pair.
                                Object[] args = {state, state};
                                Object method = MethodCache.findMethod(-286704317);
                                if (method == null) {
                                    long elapsedRealtime = SystemClock.elapsedRealtime();
                                    method = MethodCache.createMethod(25
                                            - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1),
                                            6 - Color.red(0), (char) (TextUtils.indexOf("", '0') + 10250), 1350916317,
                                            false, "", new Class[]{Object.class, Object.class});
                                }
                                ((Method) method).invoke(null, args);
                                continue;
                            } catch (Throwable thrown) {
                                failure = thrown;
                                break;
                            }
                        }
                        // Keeps only the first length chars, so length must not exceed twice the
                        // number of blocks.
                        out[0] = new String(result, 0, length);
                        return;
                    }
                }
                // Unwraps a reflected failure before it reaches the outer catch, which rethrows it
                // unchecked.
                Throwable cause = failure.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw failure;
            } catch (Throwable thrown) {
                throw sneakyThrow(thrown);
            }
        }
    }
}
