/*
 * Provides two helpers used on GatewayResponse's read path: closing a stream while ignoring
 * failures, and zeroing a byte array in place. Both update this class's pair of counters modulo
 * 128.
 */
package util.card.request;

import java.io.Closeable;
import java.io.IOException;

public final class StreamUtils {

    private static int tempStateA = 1;

    private static int tempStateB;

    /**
     * A null argument only updates the counters. An IOException from close is swallowed, so a
     * finally block such as the one in readStream can close the output and then the input without
     * the first failure skipping the second.
     */
    public static void closeQuietly(Closeable closeable) {
        int state = tempStateB;
        tempStateA = (state + 37) % 128;
        if (closeable != null) {
            state += 79;
            tempStateA = state % 128;
            try {
                if (state % 2 != 0) {
                    closeable.close();
                }else {
                    closeable.close();
                    throw null;
                }
            } catch (IOException ignored) {
                // intentionally left blank
            }
        }
        tempStateA = (tempStateB + 71) % 128;
    }

    /**
     * Works in place on the caller's array, so a copy the caller still holds ends up all zeros; a
     * null array returns right after a counter update.
     */
    public static void wipeBytes(byte[] array) {
        int state = tempStateA + 105;
        tempStateB = state % 128;
        if (state % 2 != 0) {
            throw null;
        }
        int current = tempStateB;
        if (array == null) {
            tempStateA = (current + 51) % 128;
            return;
        }
        tempStateA = (current + 5) % 128;
        // Each element from index 0 to length - 1 is set to zero; an empty array skips the loop.
        for (int i = 0; i < array.length; i++) {
            tempStateB = (tempStateA + 43) % 128;
            array[i] = 0;
        }
        int next = tempStateA + 23;
        tempStateB = next % 128;
        if (next % 2 != 0) {
            throw new ArithmeticException();
        }
    }
}
