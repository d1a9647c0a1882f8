package util.card.pin;

import java.security.SecureRandom;
import java.util.Random;

/**
 * Generates a 12-digit PIN as ASCII digit bytes, using a random generator created by reflection
 * from a class name that assembleName builds out of the table. Failures are rethrown unchanged and
 * unchecked through sneakyThrow. The static state and index fields are rewritten on every call.
 */
public final class RandomPinGenerator {
    // bookkeeping counters, updated on every call
    private static int state = 0;
    private static int index = 1;
    public static final int LIMIT = 78;
    public static byte[] generatePin() {
        try {
            int localState = state;
            index = ((localState ^ 51) + ((localState & 51) << 1)) % 128;
            state = ((((index | 43) << 1) - (index ^ 43)) % 128);
            Random randomPin;
            try {
                int j = table[12];
                final Class<?> randomClass = Class.forName(assembleName(j, table[10], j));
                // The class built from the table must be a SecureRandom; any other class raises
                // ClassCastException, which is then rethrown.
                randomPin = (SecureRandom) randomClass.getDeclaredConstructor().newInstance();
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                // Unwrapping the cause lets an exception thrown inside the constructor surface
                // directly, instead of as the reflection wrapper.
                if (cause != null) throw cause; else throw e;
            }
            byte[] pin = new byte[12];
            // 49 is '1', so the first digit falls in '1'..'9' and the PIN never starts with zero.
            pin[0] = (byte) (49 + randomPin.nextInt(9));
            // ((i | 1) << 1) - (i ^ 1) equals i + 1; for example, i = 2 gives 6 - 3 = 3.
            for (int i = 1; i < pin.length; i = (((i | 1) << 1) - (i ^ 1))) {
                int locIndex = index;
                state = (((locIndex & 15) << 1) + (locIndex ^ 15)) % 128;
                // 48 is '0', so each later digit falls in '0'..'9'.
                pin[i] = (byte) (48 + randomPin.nextInt(10));
            }
            int localIndex = index, sum = (localIndex | 33) + (localIndex & 33);
            state = sum % 128;
            if (sum % 2 != 0) {
                throw null;
            }
            return pin;
        } catch (Throwable thrown) {
            // The declared RuntimeException return only satisfies the compiler; sneakyThrow never
            // returns.
            throw sneakyThrow(thrown);
        }
    }

    // builds a class name from the bytes in table
    private static String assembleName(int _size, byte _prefix, int _suffix) {
        // The result has _size * 3 + 26 bytes. Each byte is the running value suf, which is then
        // lowered by table[pi] + 3, reading the table from index _prefix + 5 onward.
        int pi = _prefix + 4,
                len = _size * 3,
                suf = 106 - (_suffix * 4);
        byte[] tb = table;
        byte[] result = new byte[len + 26];
        int last = len + 25;
        int z;
        if (tb == null) {
            z = 0;
            suf = last + -suf - 3;
        } else {
            z = 0;
        }
        while (true) {
            result[z] = (byte) suf;
            pi++;
            if (z == last) {
                // With a high byte of 0, this String constructor maps each byte b to the character
                // with code b & 0xff.
                return new String(result, 0);
            }
            byte k = tb[pi];
            z++;
            suf = suf + -k - 3;
        }
    }

    // rethrows any throwable unchanged without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Generic type erasure makes this cast unchecked at run time, so the throwable passes
        // through without being wrapped.
        throw (T) thrown;
    }

    /**
     * assembleName reads this table, so its length must cover every index that a call reaches.
     */
    public static final byte[] table = new byte[]{92, -74, -40, 33, 6, -24,
            18, 48, -72, 11, -1, -21, 0, 6, -14, -8, 72, -40, -21, -1, -21, 0, 10,
            16, -18, -16, 7, -14, -1};
}
