/*
 * Builds the AssertionError reported when a call's arguments differ from the wanted ones. It picks
 * either a heading-only Mockito ArgumentsAreDifferent or a JUnit-aware variant that also carries
 * the wanted and actual text. The choice is fixed once in the static initializer: init fills the
 * shared decoding state, then canLoadJunitClass tries to build the JUnit variant and stores the
 * outcome in hasJUnit. The heading that probe uses comes from decodeFrames, which resolves helper
 * methods at runtime through MethodLookup. decodeString builds a name argument for those lookups,
 * and several static counters advanced modulo 128 are shared across the methods.
 */
package org.mockito.internal.junit;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.lang.reflect.Method;

import app.reflect.IntPair;
import reflect.MethodLookup;

import org.mockito.exceptions.verification.ArgumentsAreDifferent;

/**
 * Holds only static members; the private constructor prevents instances.
 */
public class ExceptionFactory {
    /**
     * Character table that decodeFrames indexes into after mapping each char through a looked-up
     * method; init sets it.
     */
    private static char[] frames;
    /**
     * Selects the extra-array branch of decodeFrames, consulted only when reverseOrder is false.
     */
    private static boolean debugFlag;
    /**
     * Passed to a looked-up method whose Integer result becomes the offset subtracted from every
     * decoded character.
     */
    private static int boundaryCode;
    /**
     * When true, decodeFrames reads its indices from arr and ignores the debugFlag and dupes
     * branches.
     */
    private static boolean reverseOrder;
    /**
     * Byte source for decodeString, read at positions counted from its start argument.
     */
    private static final byte[] encodedBytes = {};
    private static final int encodedLength = 40;
    /**
     * Counters below are each reduced modulo 128 when written, so they stay within 0..127.
     */
    private static int toggleCount = 0;
    private static int toggleNext = 1;
    private static int packageIndex = 0;
    private static int frameIndex = 1;
    private static int accessIndex = 0;
    private static int boundaryIndex = 1;
    /**
     * Set once during class initialization; true only if the JUnit-aware error could be
     * constructed.
     */
    private static final boolean hasJUnit;

    private ExceptionFactory() {
    }

    static {
        // init must run first because the JUnit probe decodes its heading from the frames,
        // boundaryCode and flags that init assigns.
        init();
        hasJUnit = canLoadJunitClass();
        int next = boundaryIndex + 101;
        accessIndex = next % 128;
        if (next % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
    }

    /**
     * Returns the error rather than throwing it, choosing the variant from the cached hasJUnit
     * result.
     */
    public static AssertionError createArgumentsAreDifferentException(String messageHeading, String wanted, String actual) {
        int zero = 2 % 2;
        int frame = frameIndex;
        int counter = frame + 53;
        packageIndex = counter % 128;
        int parity = counter % 2;
        // Without JUnit the wanted and actual strings are dropped and only the heading is kept.
        if (!hasJUnit) {
            return new ArgumentsAreDifferent(messageHeading);
        }
        frame += 71;
        packageIndex = frame % 128;
        if (frame % 2 != 0) {
            createJUnitArgumentsAreDifferent(messageHeading, wanted, actual);
            ((Object) null).hashCode();
            throw null;
        }
        return createJUnitArgumentsAreDifferent(messageHeading, wanted, actual);
    }

    private static AssertionError createJUnitArgumentsAreDifferent(String messageHeading, String wanted, String actual) {
        int zero = 2 % 2;
        int counter = frameIndex + 81;
        packageIndex = counter % 128;
        if (counter % 2 != 0) {
            JUnitArgsAreDifferent.create(messageHeading, wanted, actual);
            ((Object) null).hashCode();
            throw null;
        }
        AssertionError create = JUnitArgsAreDifferent.create(messageHeading, wanted, actual);
        int next = frameIndex + 17;
        packageIndex = next % 128;
        if (next % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return create;
    }

    /**
     * Isolates the reference to the JUnit-dependent exception class; the JVM loads this nested
     * class only on first use of create, so a missing JUnit shows up there as a catchable linkage
     * error rather than breaking ExceptionFactory's own loading.
     */
    static class JUnitArgsAreDifferent {
        private JUnitArgsAreDifferent() {
        }

        static AssertionError create(String messageHeading, String wanted, String actual) {
            return new org.mockito.exceptions.verification.junit.ArgumentsAreDifferent(messageHeading, wanted, actual);
        }
    }

    /**
     * Probes for JUnit by building the JUnit variant once; any Throwable, whether a class-loading
     * error or a decoding failure, yields false.
     */
    private static boolean canLoadJunitClass() {
        int zero = 2 % 2;
        int counter = packageIndex + 89;
        frameIndex = counter % 128;
        int parity = counter % 2;
        try {
            String message;
            // Color.green(0) is 0, so the key passed to decodeFrames is 0 on even parity and 127
            // on odd; both branches are otherwise identical.
            if (parity == 0) {
                byte[] encoded = {};
                int key = Color.green(0) * 59;
                Object[] result = new Object[1];
                decodeFrames(encoded, null, key, null, result);
                message = (String) result[0];
            } else {
                byte[] encoded = {};
                int key = 127 - Color.green(0);
                Object[] result = new Object[1];
                decodeFrames(encoded, null, key, null, result);
                message = (String) result[0];
            }
            // The created error is discarded; only whether construction completes matters.
            JUnitArgsAreDifferent.create(message.intern(), "wanted", "actual");
            return true;
        } catch (Throwable th) {
            return false;
        }
    }

    // Decodes a string from the frame table into out[0].
    private static void decodeFrames(byte[] arr, int[] dupes, int key, char[] extra, Object[] out) {
        // Works in three stages: map every char of frames through a looked-up int-to-char method,
        // obtain an integer offset from boundaryCode through a second looked-up method, then fill
        // the output by reading indices from arr, extra or dupes (chosen by reverseOrder, then
        // debugFlag). Each output char is the indexed table char minus offset.
        try {
            int zero = 2 % 2;
            IntPair pair = new IntPair();
            char[] source = frames;
            Throwable failure;
            decode: {
                if (source != null) {
                    int length = source.length;
                    char[] converted = new char[length];
                    for (int i = 0; i < length; i++) {
                        char value = source[i];
                        char charValue;
                        try {
                            Object[] args = {(int) value};
                            // Reuses a cached Method when one exists and resolves it through
                            // lookupMethod only when the cache returns null.
                            Object method = MethodLookup.getCachedMethod(884647761);
                            if (method == null) {
                                int first = 48 - KeyEvent.keyCodeFromString("");
                                long elapsedRealtime = SystemClock.elapsedRealtime();
                                long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                                method = MethodLookup.lookupMethod(first,
                                        (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) + 5,
                                        (char) (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1),
                                        -1965636913, false, "", new Class[]{int.class});
                            }
                            // The target is static, so the receiver passed to invoke is null; the
                            // returned Character is unboxed into the mapped char.
                            charValue = (Character) ((Method) method).invoke(null, args);
                        } catch (Throwable th) {
                            failure = th;
                            break decode;
                        }
                        converted[i] = charValue;
                    }
                    // From here on source is the mapped copy; the frames field itself is not
                    // modified.
                    source = converted;
                }
                int boundary = boundaryCode;
                int offset;
                try {
                    Object[] args = {boundary};
                    Object method = MethodLookup.getCachedMethod(-527748713);
                    if (method == null) {
                        int first = 535 - KeyEvent.keyCodeFromString("");
                        int second = 3 - (ViewConfiguration.getDoubleTapTimeout() >> 16);
                        char third = (char) KeyEvent.normalizeMetaState(0);
                        byte zeroByte = (byte) 0;
                        byte minusOne = (byte) (zeroByte - 1);
                        method = MethodLookup.lookupMethod(first, second, third, 1592218633, false,
                                decodeString(zeroByte, minusOne, (byte) (minusOne + 1)), new Class[]{int.class});
                    }
                    offset = (Integer) ((Method) method).invoke(null, args);
                } catch (Throwable th) {
                    // Reflective invocation wraps the callee's exception in
                    // InvocationTargetException, so the underlying cause is thrown when present.
                    Throwable cause = th.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw th;
                }
                // Indices run backwards through arr: with arr of length 3, position 0 reads arr[2]
                // and position 2 reads arr[0], each plus key, before offset is subtracted.
                if (reverseOrder) {
                    pair.length = arr.length;
                    char[] result = new char[pair.length];
                    pair.index = 0;
                    while (pair.index < pair.length) {
                        result[pair.index] = (char) (source[arr[pair.length - 1 - pair.index] + key] - offset);
                        try {
                            // This loop does not advance pair.index itself, so progress depends on
                            // the invoked method changing pair.
                            Object[] args = {pair, pair};
                            Object method = MethodLookup.getCachedMethod(-986271398);
                            if (method == null) {
                                long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                                int first = 297 - (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1);
                                long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                                int second = 7 - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1);
                                char third = (char) (ViewConfiguration.getKeyRepeatDelay() >> 16);
                                byte zeroByte = (byte) 0;
                                byte minusOne = (byte) (zeroByte - 1);
                                method = MethodLookup.lookupMethod(first, second, third, 2069550276, false,
                                        decodeString(zeroByte, minusOne, (byte) -minusOne),
                                        new Class[]{Object.class, Object.class});
                            }
                            ((Method) method).invoke(null, args);
                        } catch (Throwable th) {
                            failure = th;
                            break decode;
                        }
                        int counter = toggleCount + 5;
                        toggleNext = counter % 128;
                        int parity = counter % 2;
                    }
                    out[0] = new String(result);
                    return;
                }
                // Reached only when reverseOrder is false; indices come from extra, and the
                // starting index depends on counter parity.
                if (debugFlag) {
                    int counter = toggleNext + 49;
                    toggleCount = counter % 128;
                    char[] result;
                    if (counter % 2 != 0) {
                        pair.length = extra.length;
                        result = new char[pair.length];
                        pair.index = 1;
                    } else {
                        pair.length = extra.length;
                        result = new char[pair.length];
                        pair.index = 0;
                    }
                    while (pair.index < pair.length) {
                        int step = toggleCount + 1;
                        toggleNext = step % 128;
                        if (step % 2 == 0) {
                            result[pair.index] = (char) (source[extra[(pair.length >> 1)
                                    % pair.index] >> key] % offset);
                            try {
                                Object[] args = {pair, pair};
                                Object method = MethodLookup.getCachedMethod(-986271398);
                                if (method == null) {
                                    int first = 296 - KeyEvent.keyCodeFromString("");
                                    int second = 6 - Drawable.resolveOpacity(0, 0);
                                    char third = (char) View.MeasureSpec.getSize(0);
                                    byte zeroByte = (byte) 0;
                                    byte minusOne = (byte) (zeroByte - 1);
                                    method = MethodLookup.lookupMethod(first, second, third, 2069550276, false,
                                            decodeString(zeroByte, minusOne, (byte) -minusOne),
                                            new Class[]{Object.class, Object.class});
                                }
                                ((Method) method).invoke(null, args);
                            } catch (Throwable th) {
                                failure = th;
                                break decode;
                            }
                        } else {
                            result[pair.index] = (char) (source[extra[pair.length - 1
                                    - pair.index] - key] - offset);
                            try {
                                Object[] args = {pair, pair};
                                Object method = MethodLookup.getCachedMethod(-986271398);
                                if (method == null) {
                                    int first = 296 - (android.os.Process.getThreadPriority(0) + 20 >> 6);
                                    int second = (ViewConfiguration.getScrollDefaultDelay() >> 16) + 6;
                                    long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                                    char third = (char) ((elapsedRealtimeNanos < 0L ? -1
                                            : elapsedRealtimeNanos == 0L ? 0 : 1) - 1);
                                    byte zeroByte = (byte) 0;
                                    byte minusOne = (byte) (zeroByte - 1);
                                    method = MethodLookup.lookupMethod(first, second, third, 2069550276, false,
                                            decodeString(zeroByte, minusOne, (byte) -minusOne),
                                            new Class[]{Object.class, Object.class});
                                }
                                ((Method) method).invoke(null, args);
                            } catch (Throwable th) {
                                failure = th;
                                break decode;
                            }
                        }
                    }
                    out[0] = new String(result);
                    return;
                }
                // Used when neither flag is set: dupes supplies indices from its end backwards,
                // each minus key, and this loop advances pair.index itself.
                pair.length = dupes.length;
                char[] result = new char[pair.length];
                pair.index = 0;
                while (pair.index < pair.length) {
                    int counter = toggleNext + 63;
                    toggleCount = counter % 128;
                    int parity = counter % 2;
                    result[pair.index] = (char) (source[dupes[pair.length - 1 - pair.index]
                            - key] - offset);
                    pair.index++;
                }
                out[0] = new String(result);
                return;
            }
            // Reached only through break decode from the mapping or output stages; the cause is
            // preferred over the wrapper, as in the offset stage.
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable undeclared) {
            // rethrow lets checked throwables leave this method without a throws clause.
            throw rethrow(undeclared);
        }
    }

    /**
     * Assigns the shared decoding state; with reverseOrder true, decodeFrames takes the arr
     * branch.
     */
    static void init() {
        frames = new char[]{};
        boundaryCode = 2083946268;
        debugFlag = true;
        reverseOrder = true;
    }

    /**
     * Builds a string of length 1 - 2*count. The first byte is base*4+112, and each later byte
     * subtracts the encodedBytes entry at a position starting at start+5 and rising by one.
     * Example: count 0 gives length 1, so the loop stores the first byte and returns before
     * reading encodedBytes.
     */
    private static String decodeString(short count, int start, byte base) {
        int value = base * 4 + 112;
        int length = 1 - count * 2;
        int position = start + 4;
        byte[] source = encodedBytes;
        byte[] result = new byte[length];
        int index;
        // A null table lowers the starting value by length.
        if (source == null) {
            value += -length;
            index = 0;
        } else {
            index = 0;
        }
        while (true) {
            position++;
            int next = index + 1;
            result[index] = (byte) value;
            if (next == length) {
                // With hibyte 0 this String constructor turns each byte into a char in 0..255
                // using its low 8 bits.
                return new String(result, 0);
            }
            value += -source[position];
            index = next;
        }
    }

    // Throws the given throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the original throwable propagates unchanged; the
        // RuntimeException return type lets callers write throw rethrow(...).
        throw (T) thrown;
    }
}
