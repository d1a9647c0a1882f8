/*
 * Delivers the bitmap from a finished image data source to a subclass, but only after a runtime
 * check passes. onNewResultImpl builds a seed from a reflectively invoked static method and a salt
 * from this subscriber's identity hash. It hashes them and compares the result with an expected
 * value read from a reflectively located field, retrying up to ten times with the seed lowered by
 * 1024. If all ten attempts fail, it calls a reflectively resolved verification method instead and
 * throws when that method's code differs from the expected one. Reflected class and method names
 * come from decodeString, a 16-round pair cipher, and from the two table-driven byte decoders.
 * Once the checks pass and the source is finished, the underlying bitmap (or null) goes to the
 * abstract callback, and the reference is then closed.
 */
package com.facebook.imagepipeline.datasource;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.telephony.cdma.CdmaCellLocation;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.facebook.common.references.CloseableReference;
import com.facebook.datasource.BaseDataSubscriber;
import com.facebook.datasource.DataSource;
import com.facebook.imagepipeline.image.CloseableBitmap;
import com.facebook.imagepipeline.image.CloseableImage;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nullable;

import app.reflect.CounterHolder;
import reflect.MethodLookup;

/**
 * DataSubscriber taking care of extracting and casting a Bitmap from a
 * DataSource&lt;CloseableReference&lt;CloseableImage&gt;&gt;
 */
public abstract class BaseBitmapDataSubscriber extends BaseDataSubscriber<CloseableReference<CloseableImage>> {
    /**
     * Table read by decodeShortString; each entry is added to the running byte value to produce
     * the next output byte.
     */
    private static final byte[] SHORT_TABLE = {};
    private static final int SHORT_TABLE_SEED;
    /**
     * decodeCounter plus 109 and plus 113 is written to decodeState modulo 128; since
     * decodeCounter is only ever set to 0 here, the step is 109, which is odd, so decodeString
     * loads both chars of each pair.
     */
    private static int decodeCounter;
    private static int decodeState;
    /**
     * Table read by decodeByteString; each entry is subtracted from the running value, and 3 is
     * added, to give the next byte.
     */
    private static final byte[] BYTE_TABLE;
    private static final int BYTE_TABLE_SEED;
    /**
     * Step counters that onNewResultImpl advances modulo 128 while it hashes and collects
     * messages.
     */
    private static int flowState;
    private static int flowStep;
    /**
     * Cipher keys for decodeString: keys 0 and 2 are XORed with a long constant and truncated to
     * char inside the mix step, while keys 1 and 3 go to the round method unchanged.
     */
    private static char cipherKey2;
    private static char cipherKey3;
    private static char cipherKey0;
    private static char cipherKey1;

    static {
        SHORT_TABLE_SEED = 33;
        decodeCounter = 0;
        decodeState = 1;
        BYTE_TABLE = new byte[]{};
        BYTE_TABLE_SEED = 161;
        flowState = 0;
        flowStep = 1;
        cipherKey2 = '\u3ede';
        cipherKey3 = '\uc107';
        cipherKey0 = '\u0658';
        cipherKey1 = '\u9233';
    }

    /**
     * Runs the hash check or the fallback verification, then forwards the bitmap once the source
     * has finished. Any throwable, checked or not, is rethrown unwrapped through sneakyThrow.
     */
    @Override
    public void onNewResultImpl(DataSource<CloseableReference<CloseableImage>> dataSource) {
        try {
            int parity = 2 % 2;
            // The expected hash is a static int field taken from the lookup cache for this id, or
            // resolved through resolveLookup when the cache returns null.
            Object expectedField = MethodLookup.cachedLookup(1540138974);
            int expectedHash = ((Field) (expectedField == null
                    ? MethodLookup.resolveLookup(ExpandableListView.getPackedPositionGroup(0L) + 6,
                    android.os.Process.getGidForName("") + 7,
                    (char) (android.os.Process.getThreadPriority(0) + 20 >> 6), -442449344, false,
                    "ArtificialStackFrames", null) : expectedField)).getInt(null);
            // TextUtils.indexOf on empty text returns -1, so the decoded class name is cut to 22
            // chars.
            int sourceClassLength = TextUtils.indexOf("", '0') + 23;
            char[] sourceClassChars = {};
            Object[] sourceClassName = new Object[1];
            decodeString(sourceClassLength, sourceClassChars, sourceClassName);
            Class<?> sourceClass = Class.forName((String) sourceClassName[0]);
            float maxVolume = AudioTrack.getMaxVolume();
            // The sign of the maximum volume picks the length: a positive maximum gives 16 - 1 =
            // 15 chars.
            int sourceMethodLength = 16 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1);
            char[] sourceMethodChars = {};
            Object[] sourceMethodName = new Object[1];
            decodeString(sourceMethodLength, sourceMethodChars, sourceMethodName);
            // The invoked no-argument static method must return a Long. Masking with ~0x3ff clears
            // the low 10 bits, so the seed is a multiple of 1024, and every retry's 1024 step
            // keeps that alignment.
            long seed = ((Long) sourceClass.getDeclaredMethod((String) sourceMethodName[0]).invoke(null)).longValue() & ~0x3ffL;
            int identityHashCode = System.identityHashCode(this);
            long allBits = -1;
            long inverted = allBits ^ 0x2f88863f8fe3b06fL;
            long identity = identityHashCode;
            // The salt folds the identity hash into fixed constants with OR/XOR terms and weighted
            // sums; all arithmetic wraps in 64 bits, so it is deterministic for a given identity
            // hash.
            long salt = 236 * 3425135124170387567L + 471 * -2793546699013968422L
                    + -235 * ((inverted | identity ^ allBits) ^ allBits | 0xd93b5413fdceaddaL)
                    + -470 * ((inverted | identity) ^ allBits | 0xd93b5413fdceaddaL)
                    + 235
                    * ((allBits ^ 0xd93b5413fdceaddaL | 0x2f88863f8fe3b06fL) ^ allBits
                    | allBits ^ (inverted | 0xd93b5413fdceaddaL | identity));
            // Attempts 0 through 9 run the hash comparison; the tenth iteration takes the
            // verification branch instead.
            int attempt = 0;
            while (true) {
                if (attempt != 10) {
                    // Hashes the seed and the salt; on mismatch the seed steps back and the check repeats
                    Object hashSeedField = MethodLookup.cachedLookup(835721150);
                    if (hashSeedField == null) {
                        double convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                        hashSeedField = MethodLookup.resolveLookup(convertQuartSecToDecDegrees > 0.0 ? 1
                                : convertQuartSecToDecDegrees == 0.0 ? 0 : -1, 6 - TextUtils.indexOf("", "", 0),
                                (char) View.MeasureSpec.makeMeasureSpec(0, 0), -1883475424, false,
                                "ArtificialStackFrames", null);
                    }
                    // The hash starts from another reflectively read static int field, not from
                    // zero.
                    int hash = ((Field) hashSeedField).getInt(null);
                    int pass = 0;
                    long value = seed;
                    while (true) {
                        // For shifts of 0 to 7 bits, the low byte of value >> shift is folded in
                        // as hash*65599 + byte. Example: from 0 with byte 5 the hash is 5; then
                        // byte 3 gives 3 + 320 + 327680 - 5 = 327998.
                        for (int shift = 0; shift != 8; shift++) {
                            int step = flowStep + 17;
                            flowState = step % 128;
                            int stepParity = step % 2;
                            hash = ((int) (value >> shift) & 0xff) + (hash << 6) + (hash << 16) - hash;
                        }
                        // Runs exactly two passes, the first over the seed and the second over the
                        // salt, which is assigned to value after pass 0.
                        if (pass != 0) {
                            break;
                        }
                        int state = flowState;
                        int next = state + 101;
                        flowStep = next % 128;
                        int nextParity = next % 2;
                        pass++;
                        int after = state + 43;
                        flowStep = after % 128;
                        int afterParity = after % 2;
                        value = salt;
                    }
                    // On mismatch the seed drops by one 1024-aligned step and the attempt count
                    // rises; after ten misses the verification branch runs.
                    if (hash != expectedHash) {
                        seed -= 1024L;
                        attempt++;
                        continue;
                    }
                } else {
                    // Reflective verification; a mismatch aborts with the returned code
                    long uptimeMillis = SystemClock.uptimeMillis();
                    // Uptime is positive once the device is running, giving 17 - 1 = 16 chars.
                    int checkClassLength = 17 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1);
                    char[] checkClassChars = {};
                    Object[] checkClassName = new Object[1];
                    decodeString(checkClassLength, checkClassChars, checkClassName);
                    Class<?> checkClass = Class.forName((String) checkClassName[0]);
                    // Color.green(0) is 0, so the method name is 16 chars.
                    int checkMethodLength = Color.green(0) + 16;
                    char[] checkMethodChars = {};
                    Object[] checkMethodName = new Object[1];
                    decodeString(checkMethodLength, checkMethodChars, checkMethodName);
                    // The resolved method takes this subscriber as an Object argument and must
                    // return an Integer.
                    int checkValue = ((Integer) checkClass.getMethod((String) checkMethodName[0], Object.class).invoke(null, this)).intValue();
                    Object[] verdict;
                    try {
                        // The three arguments line up with the int, int, int parameter types given
                        // to resolveLookup.
                        Object[] verifyArgs = new Object[3];
                        verifyArgs[2] = -1638366115;
                        verifyArgs[1] = 0;
                        verifyArgs[0] = checkValue;
                        Object verifyMethod = MethodLookup.cachedLookup(657497009);
                        if (verifyMethod == null) {
                            float complexToFloat = TypedValue.complexToFloat(0);
                            int nameSeed = 154 - (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1);
                            long elapsedRealtime = SystemClock.elapsedRealtime();
                            int offset = (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) + 5;
                            long elapsedRealtimeAgain = SystemClock.elapsedRealtime();
                            char tag = (char) ((elapsedRealtimeAgain < 0L ? -1 : elapsedRealtimeAgain == 0L ? 0 : 1) + 62042);
                            byte[] table = BYTE_TABLE;
                            byte first = table[14];
                            byte second = (byte) -table[4];
                            Object[] verifyName = new Object[1];
                            decodeByteString((byte) first, second, (byte) first, verifyName);
                            verifyMethod = MethodLookup.resolveLookup(nameSeed, offset, tag, -1721958865, false, (String) verifyName[0],
                                    new Class[]{int.class, int.class, int.class});
                        }
                        // The verdict must be an Object[] whose slots 0 and 3 hold int arrays and
                        // whose slot 1 holds a String array (or null).
                        verdict = (Object[]) ((Method) verifyMethod).invoke(null, verifyArgs);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    int[] expectedCodes = (int[]) verdict[3];
                    int position = 0;
                    int expectedCode = expectedCodes[0];
                    int actualCode = ((int[]) verdict[0])[0];
                    // A code mismatch always ends in a RuntimeException whose message is the
                    // actual code; messages are gathered into the list first.
                    if (actualCode != expectedCode) {
                        List list = new ArrayList<>();
                        String[] messages = (String[]) verdict[1];
                        if (messages != null) {
                            int step = flowStep + 61;
                            flowState = step % 128;
                            int stepParity = step % 2;
                            // An odd loop step advances position by 37, and an even one by 1, so
                            // the messages taken depend on flowStep.
                            while (position < messages.length) {
                                int loopStep = flowStep + 93;
                                flowState = loopStep % 128;
                                if (loopStep % 2 != 0) {
                                    list.add(messages[position]);
                                    position += 37;
                                    continue;
                                }
                                list.add(messages[position]);
                                position++;
                            }
                        }
                        throw new RuntimeException(String.valueOf(actualCode));
                    }
                }
                // Unfinished sources return without a callback, so intermediate results never
                // reach the subclass.
                if (!dataSource.isFinished()) {
                    return;
                }
                CloseableReference<CloseableImage> result = dataSource.getResult();
                // A missing result, or an image that is not a CloseableBitmap, yields a null
                // bitmap.
                Bitmap underlyingBitmap = result != null && result.get() instanceof CloseableBitmap
                        ? ((CloseableBitmap) result.get()).getUnderlyingBitmap() : null;
                try {
                    onNewResultImpl(underlyingBitmap);
                } finally {
                    // The reference is closed in finally even when the callback throws;
                    // closeSafely accepts a null reference.
                    CloseableReference.closeSafely(result);
                }
                return;
            }
        } catch (Throwable thrown) {
            // Rethrows the original throwable, checked or not, without wrapping it.
            throw sneakyThrow(thrown);
        }
    }

    // Decodes char pairs with a 16-round block cipher whose round function is resolved at runtime
    private static void decodeString(int length, char[] encoded, Object[] result) {
        try {
            int parity = 2 % 2;
            // Loop progress depends on the advance method changing counter.index; nothing else in
            // this loop moves it.
            CounterHolder counter = new CounterHolder();
            char[] decoded = new char[encoded.length];
            counter.index = 0;
            char[] pair = new char[2];
            while (counter.index < encoded.length) {
                int step = decodeCounter + 109;
                decodeState = step % 128;
                int stepParity = step % 2;
                // sum starts at 58224 and drops by 40503 each round with int wraparound: 58224,
                // 17721, -22782, and so on.
                int sum = 58224;
                int round;
                if (stepParity == 0) {
                    pair[0] = encoded[counter.index];
                    pair[0] = encoded[counter.index];
                    round = 1;
                } else {
                    pair[0] = encoded[counter.index];
                    pair[1] = encoded[counter.index + 1];
                    round = 0;
                }
                while (true) {
                    Throwable failure;
                    failed: {
                        if (round < 16) {
                            int roundStep = decodeCounter + 113;
                            decodeState = roundStep % 128;
                            int roundParity = roundStep % 2;
                            char right = pair[1];
                            char left = pair[0];
                            // Since + binds tighter than ^, this is (left + sum) XOR ((left << 4)
                            // + k), where k is the low 16 bits of cipherKey0 XOR the constant.
                            int firstMix = left + sum ^ (left << 4) + (char) (int) (cipherKey0 ^ 0x6ca76092893fc2dL);
                            int firstShift = left >>> 5;
                            char firstKey = cipherKey1;
                            char newRight;
                            try {
                                Object[] roundArgs = new Object[4];
                                roundArgs[3] = (int) firstKey;
                                roundArgs[2] = firstShift;
                                roundArgs[1] = firstMix;
                                roundArgs[0] = (int) right;
                                // The round method takes four ints and returns a Character, which
                                // becomes the new right half.
                                Object roundMethod = MethodLookup.cachedLookup(-1840227751);
                                if (roundMethod == null) {
                                    int nameSeed = 392 - TextUtils.getOffsetBefore("", 0);
                                    int offset = 9 - android.os.Process.getGidForName("");
                                    char tag = (char) (52783 - KeyEvent.keyCodeFromString(""));
                                    byte zero = (byte) 0;
                                    byte zeroAgain = (byte) zero;
                                    roundMethod = MethodLookup.resolveLookup(nameSeed, offset, tag, 742145991, false,
                                            decodeShortString(zero, zeroAgain, (byte) zeroAgain),
                                            new Class[]{int.class, int.class, int.class, int.class});
                                }
                                newRight = (Character) ((Method) roundMethod).invoke(null, roundArgs);
                            } catch (Throwable e) {
                                // The failure is saved and control leaves the labelled block, so
                                // both round calls and the advance call share one unwrap path.
                                failure = e;
                                break failed;
                            }
                            pair[1] = newRight;
                            char secondLeft = pair[0];
                            // The second half-round mirrors the first, using the new right half,
                            // cipherKey2 and cipherKey3.
                            int secondMix = newRight + sum
                                    ^ (newRight << 4) + (char) (int) (cipherKey2 ^ 0x6ca76092893fc2dL);
                            int secondShift = newRight >>> 5;
                            char secondKey = cipherKey3;
                            char newLeft;
                            try {
                                Object[] roundArgs = new Object[4];
                                roundArgs[3] = (int) secondKey;
                                roundArgs[2] = secondShift;
                                roundArgs[1] = secondMix;
                                roundArgs[0] = (int) secondLeft;
                                Object roundMethod = MethodLookup.cachedLookup(-1840227751);
                                if (roundMethod == null) {
                                    int nameSeed = View.resolveSizeAndState(0, 0, 0) + 392;
                                    int offset = 10 - TextUtils.getCapsMode("", 0, 0);
                                    char tag = (char) ((byte) KeyEvent.getModifierMetaStateMask() + 52784);
                                    byte zero = (byte) 0;
                                    byte zeroAgain = (byte) zero;
                                    roundMethod = MethodLookup.resolveLookup(nameSeed, offset, tag, 742145991, false,
                                            decodeShortString(zero, zeroAgain, (byte) zeroAgain),
                                            new Class[]{int.class, int.class, int.class, int.class});
                                }
                                newLeft = (Character) ((Method) roundMethod).invoke(null, roundArgs);
                            } catch (Throwable e) {
                                failure = e;
                                break failed;
                            }
                            pair[0] = newLeft;
                            // sum changes only after both halves are updated, so the two
                            // half-rounds of one round share the same sum.
                            sum -= 40503;
                            round++;
                            continue;
                        }
                        // After 16 rounds both halves are written back, so encoded must have even
                        // length or index + 1 goes out of bounds.
                        decoded[counter.index] = pair[0];
                        decoded[counter.index + 1] = pair[1];
                        try {
                            Object[] advanceArgs = {counter, counter};
                            Object advanceMethod = MethodLookup.cachedLookup(874239138);
                            if (advanceMethod == null) {
                                int nameSeed = 408 - (android.os.Process.myTid() >> 22);
                                int offset = (ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 6;
                                long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                                char tag = (char) ((elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1)
                                        - 1);
                                byte zero = (byte) 0;
                                byte zeroAgain = (byte) zero;
                                advanceMethod = MethodLookup.resolveLookup(nameSeed, offset, tag, -1971867332, false,
                                        decodeShortString(zero, zeroAgain, (byte) (zeroAgain + 1)),
                                        new Class[]{Object.class, Object.class});
                            }
                            ((Method) advanceMethod).invoke(null, advanceArgs);
                            // Leaves the round loop after a successful advance, and the outer loop
                            // checks counter.index again.
                            break;
                        } catch (Throwable e) {
                            failure = e;
                        }
                    }
                    // Unwraps InvocationTargetException so the round method's own error is what
                    // propagates.
                    Throwable cause = failure.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw failure;
                }
            }
            // Only the first length chars are kept, so length must not exceed the decoded length
            // or the String constructor throws.
            result[0] = new String(decoded, 0, length);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Builds 1 - 3 * lengthSeed bytes: the first is 3 * valueSeed + 118, and each later byte adds
     * the table entry at 4 * offsetSeed + 4 onward. With lengthSeed 0 the output is a single byte
     * and the table is never read. new String(out, 0) maps each byte to a char with high byte 0,
     * giving chars 0 to 255.
     */
    private static String decodeShortString(byte lengthSeed, int offsetSeed, int valueSeed) {
        int offset = offsetSeed * 4 + 4;
        int scaledLength = lengthSeed * 3;
        byte[] table = SHORT_TABLE;
        int value = valueSeed * 3 + 118;
        byte[] out = new byte[1 - scaledLength];
        int last = 0 - scaledLength;
        int position;
        if (table == null) {
            position = 0;
            value = offset + last;
            offset++;
        } else {
            position = 0;
        }
        while (true) {
            out[position] = (byte) value;
            if (position == last) {
                return new String(out, 0);
            }
            position++;
            value += table[offset];
            offset++;
        }
    }

    /**
     * Builds 3 * lengthSeed + 21 bytes starting from 97 - 2 * valueSeed. Because offset is
     * incremented before each read, the first table entry used is at offsetSeed + 5, and each
     * later byte is the previous value minus that entry plus 3.
     */
    private static void decodeByteString(int lengthSeed, int offsetSeed, int valueSeed, Object[] result) {
        int offset = offsetSeed + 4;
        int scaledLength = lengthSeed * 3;
        byte[] table = BYTE_TABLE;
        int value = 97 - valueSeed * 2;
        byte[] out = new byte[scaledLength + 21];
        int last = scaledLength + 20;
        int position;
        if (table == null) {
            value = offset + -value + 3;
            position = 0;
        } else {
            position = 0;
        }
        while (true) {
            out[position] = (byte) value;
            offset++;
            if (position == last) {
                result[0] = new String(out, 0);
                return;
            }
            position++;
            value = value + -table[offset] + 3;
        }
    }

    /**
     * Receives null when the result is absent or not a CloseableBitmap, and runs only once the
     * source has finished.
     */
    protected abstract void onNewResultImpl(@Nullable Bitmap bitmap);

    /**
     * The unchecked cast to T is erased, so the throwable is thrown as is. The RuntimeException
     * return type lets callers write throw sneakyThrow(e) and satisfy the compiler.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
