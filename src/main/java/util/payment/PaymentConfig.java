/*
 * Holds a fixed set of payment limits and flags for the base configuration type and checks their
 * ranges when it is built. The constructor rejects bad values with an IllegalArgumentException
 * whose message comes from decode. Each getter returns its field but first advances the static
 * counters primaryState and secondaryState, which all instances share, so what a getter does
 * depends on the calls made before it anywhere in the process. Because decode loops on the static
 * ByteFlagDecryptor.index, it runs its work inside ByteFlagDecryptor.lock.
 */
package util.payment;

import com.welrotec.mfs.mwsdk.payment.CustomConfiguration;
import util.core.text.codec.ByteFlagDecryptor;

public final class PaymentConfig extends CustomConfiguration {
    private final int minLength;
    private final int maxLength;
    private final boolean strict;
    private final int retryLimit;
    private final long startTime;
    private final long endTime;
    private final boolean enabled;
    // Call-sequence counters; their parity decides the guard branches below.
    private static int primaryState = 1;
    private static int secondaryState = 0;
    // Source characters for decode().
    private static char[] encodedChars = {};

    /**
     * The checks run in order and the first failing one throws: maxLength must be 1..300 (301 or 0
     * fails, 300 passes), minLength must be at least 1, and retryLimit must be at most 50; the two
     * times and the flags are stored unchecked.
     */
    public PaymentConfig(int minLength, int maxLength, boolean strict, int retryLimit, long startTime, long endTime, boolean enabled) {
        if (maxLength > 300 || maxLength <= 0) {
            int[] spec = {};
            throw new IllegalArgumentException(decode(spec,
                    "",
                    true).intern());
        }
        if (minLength <= 0) {
            int[] spec = {};
            throw new IllegalArgumentException(decode(spec,
                    "",
                    true).intern());
        }
        if (retryLimit > 50) {
            int[] spec = {};
            throw new IllegalArgumentException(decode(spec,
                    "",
                    true).intern());
        }
        this.minLength = minLength;
        this.maxLength = maxLength;
        this.strict = strict;
        this.retryLimit = retryLimit;
        this.startTime = startTime;
        this.endTime = endTime;
        this.enabled = enabled;
    }

    public final int getMinLength() {
        // From the initial counters (primaryState 1), this sets secondaryState to 2 and then
        // primaryState to (2 + 73) % 128 = 75; this getter has no branch and always returns the
        // field.
        int state = secondaryState = (primaryState + 1) % 128;
        int value = this.minLength;
        primaryState = (state + 73) % 128;
        return value;
    }

    public final int getMaxLength() {
        // Only primaryState is written here; with secondaryState 0 the sum is 43, which is odd, so
        // the field is returned.
        int state = secondaryState + 43;
        primaryState = state % 128;
        if (state % 2 == 0) {
            throw null;
        }
        return this.maxLength;
    }

    public final boolean isStrict() {
        // The sum is taken modulo 128 into next; since 128 is even, next keeps the parity of
        // state.
        int state = secondaryState + 103;
        int next = state % 128;
        primaryState = next;
        if (state % 2 == 0) {
            throw new ArithmeticException();
        }
        boolean value = this.strict;
        next += 73;
        secondaryState = next % 128;
        if (next % 2 != 0) {
            throw null;
        }
        return value;
    }

    public final int getRetryLimit() {
        int state = secondaryState + 23;
        int next = state % 128;
        primaryState = next;
        if (state % 2 == 0) {
            throw new ArithmeticException();
        }
        int value = this.retryLimit;
        next += 97;
        secondaryState = next % 128;
        return value;
    }

    /**
     * With secondaryState 0 the sum is 1, odd, so the field is returned and secondaryState becomes
     * (1 + 93) % 128 = 94.
     */
    public final long getStartTime() {
        int state = secondaryState + 1;
        int next = state % 128;
        primaryState = next;
        if (state % 2 == 0) {
            throw null;
        }
        long value = this.startTime;
        next += 93;
        secondaryState = next % 128;
        return value;
    }

    public final long getEndTime() {
        // Unlike the getters above, this one reads primaryState and returns only on an even sum:
        // from primaryState 1 the sum is 60, so secondaryState becomes 60, primaryState 61, and
        // endTime is returned.
        int state = primaryState + 59;
        int next = state % 128;
        secondaryState = next;
        if (state % 2 != 0) {
            throw null;
        }
        long value = this.endTime;
        next++;
        primaryState = next % 128;
        return value;
    }

    public final boolean isEnabled() {
        // secondaryState is updated and enabled is read before the parity check, so the counter
        // moves even when the call throws.
        int state = primaryState + 57;
        secondaryState = state % 128;
        boolean value = this.enabled;
        if (state % 2 != 0) {
            throw new ArithmeticException();
        }
        return value;
    }

    // Rebuilds a string from encodedChars: spec holds start, length, shift and rotation.
    private static String decode(int[] spec, String flags, boolean reverse) {
        try {
            // One flag byte is used per output character, so the byte form of flags must be at
            // least length long; null flags skips the flag step.
            byte[] flagBytes = (byte[]) (flags != null ? flags.getBytes("") : flags);
            String result;
            // Holding the shared lock keeps other users of ByteFlagDecryptor.index from changing
            // it while the loops below run.
            synchronized (ByteFlagDecryptor.lock) {
                // spec needs at least four entries, or an ArrayIndexOutOfBoundsException is
                // rethrown below.
                int start = spec[0];
                int length = spec[1];
                int shift = spec[2];
                int rotation = spec[3];
                char[] table = encodedChars;
                char[] chars = new char[length];
                // start + length must lie within encodedChars, or arraycopy throws.
                System.arraycopy(table, start, chars, 0, length);
                if (flagBytes != null) {
                    char[] decoded = new char[length];
                    ByteFlagDecryptor.index = 0;
                    char previous = '\0';
                    // Each output is twice the source char plus its flag, minus the previous
                    // output: sources 50 and 60 with flags 1 and 0 give 101, then 120 - 101 = 19.
                    while (ByteFlagDecryptor.index < length) {
                        if (flagBytes[ByteFlagDecryptor.index] == 1) {
                            decoded[ByteFlagDecryptor.index] = (char) ((chars[ByteFlagDecryptor.index] << 1) + 1 - previous);
                        } else {
                            decoded[ByteFlagDecryptor.index] = (char) ((chars[ByteFlagDecryptor.index] << 1) - previous);
                        }
                        previous = decoded[ByteFlagDecryptor.index];
                        ByteFlagDecryptor.index++;
                    }
                    chars = decoded;
                }
                // Rotates left by rotation, which must not exceed length: length 5, rotation 2
                // turns abcde into cdeab.
                if (rotation > 0) {
                    char[] copy = new char[length];
                    System.arraycopy(chars, 0, copy, 0, length);
                    int offset = length - rotation;
                    System.arraycopy(copy, 0, chars, offset, rotation);
                    System.arraycopy(copy, rotation, chars, 0, offset);
                }
                // Reversal runs after rotation, and the shift runs last, so the steps cannot be
                // reordered without changing the result.
                if (reverse) {
                    char[] reversed = new char[length];
                    ByteFlagDecryptor.index = 0;
                    while (ByteFlagDecryptor.index < length) {
                        reversed[ByteFlagDecryptor.index] = chars[length - ByteFlagDecryptor.index - 1];
                        ByteFlagDecryptor.index++;
                    }
                    chars = reversed;
                }
                if (shift > 0) {
                    ByteFlagDecryptor.index = 0;
                    while (ByteFlagDecryptor.index < length) {
                        // Subtracts spec[2], the same value as shift, from every char; the cast
                        // wraps any result below zero.
                        chars[ByteFlagDecryptor.index] = (char) (chars[ByteFlagDecryptor.index] - spec[2]);
                        ByteFlagDecryptor.index++;
                    }
                }
                result = new String(chars);
            }
            return result;
        } catch (Throwable error) {
            // Any failure, checked or not, reaches the caller as its original exception type,
            // wrapped in nothing.
            throw sneakyThrow(error);
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // At the call site T is inferred as RuntimeException, so no throws clause is needed; the
        // unchecked cast does not change the object, and the return type only lets callers write
        // throw.
        throw (T) thrown;
    }
}
