/*
 * Supplies a ByteWriter: the override field when it is non-null, otherwise a RandomBytes instance
 * created once at class load. The static counters sCounter and sFlag are rewritten while the
 * writer is chosen, but they do not decide which writer is returned.
 */
package util.h.xy.cr;

import util.stream.ByteWriter;
import util.cipher2.RandomBytes;

public final class ProviderRegistry {
    private static ByteWriter override;

    private static int sCounter = 1;
    private static int sFlag;

    /**
     * Built during class initialization and shared by every caller when no override is set.
     */
    private static ByteWriter defaultProvider = new RandomBytes();

    static {
        int counter = sCounter;
        int step = ((counter | 101) << 1) - (counter ^ 101);
        sFlag = step % 128;
        if (step % 2 != 0) {
            throw null;
        }
    }

    public static ByteWriter getProvider() {
        int counter = sCounter;
        int step = ((counter | 37) << 1) - (counter ^ 37);
        sFlag = step % 128;
        if (step % 2 != 0) {
            throw new ArithmeticException();
        }
        ByteWriter chosen = override;
        // A null override falls back to the shared default writer.
        if (chosen == null) {
            chosen = defaultProvider;
        } else {
            sFlag = (counter + 59) % 128;
        }
        counter += 85;
        sFlag = counter % 128;
        return chosen;
    }
}
