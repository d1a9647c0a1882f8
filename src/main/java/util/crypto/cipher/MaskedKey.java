package util.crypto.cipher;

import util.secure.bytes.ArrayWiper;

import java.security.SecureRandom;
import java.util.Random;

/**
 * MaskedKey stores a byte-array key in masked form.
 *
 * Technique:
 * - generate a random mask of the same length
 * - store maskedKey = mask XOR key
 * - when unmask() is requested, compute maskedKey XOR mask
 */
public final class MaskedKey {
    /**
     * The masked representation of the key (mask XOR key).
     */
    private byte[] maskedKey;

    /**
     * The random mask used to XOR the original key.
     */
    private byte[] mask;
    private static int stateCounter = 1;
    public static int seedOffset = 0;
    public static byte[] seedData = null;
    private static int phase;
    private static final String className = MaskedKey.class.getName();

    static {
        initSeedData();
        int i = stateCounter;
        phase = ((i & 0x49) + (i | 0x49)) % 128;
    }

    /**
     * Constructor that builds the mask and masked key from the input key.
     *
     * @param key the original secret key bytes to mask
     */
    public MaskedKey(byte[] key) {
        initMask(key);
        ArrayWiper.wipe(key);
    }

    /**
     * Generates a random mask of the same length as 'key' (using SecureRandom)
     * and stores maskedKey = mask XOR key.
     *
     * @param key the original key bytes
     */
    private void initMask(byte[] key) {
        try {
            int counter = stateCounter;
            int next = (counter ^ 0x13) + ((counter & 0x13) << 1);
            phase = next % 128;
            if (next % 2 != 0) {
                mask = new byte[key.length];
                throw new ArithmeticException();
            }
            mask = new byte[key.length];
            phase = (((counter | 0x6b) << 1) - (counter ^ 0x6b)) % 128;
            Random random;
            try {
                byte[] table = seedData;
                byte seedValue = (byte) table[12];
                random = (SecureRandom) Class.forName(decodeClassName(seedValue, (byte) seedValue, (byte) -table[10]))
                        .getDeclaredConstructor(null).newInstance(null);
            } catch (Throwable exception) {
                Throwable targetError = exception.getCause();

                if (targetError != null) {
                    throw rethrow(targetError);
                }

                throw rethrow(exception);
            }
            // fill mask with secure random bytes
            random.nextBytes(mask);

            byte[] mk = xorBytes(mask, key);
            maskedKey = mk;
            stateCounter = (phase + 43) % 128;
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    /**
     * XOR two byte arrays element-wise and return the result.
     *
     * @param a first byte array
     * @param b second byte array
     * @return new byte array with (a[i] ^ b[i])
     */
    private byte[] xorBytes(byte[] a, byte[] b) {
        stateCounter = (phase + 35) % 128;
        int length = a.length;
        byte[] result = new byte[length];
        int i = 0;
        while (i < length) {
            int current = phase;
            int next = ((current | 0x4d) << 1) - (current ^ 0x4d);
            stateCounter = next % 128;
            if (next % 2 == 0) {
                result[i] = (byte) (a[i] & b[i]);
                i -= 14;
                i = (i & 0x31) + (i | 0x31);
                continue;
            }
            byte left = a[i];
            byte right = b[i];
            result[i] = (byte) (~(left & right) & (left | right));
            int step = (i & 0x1d) + (i | 0x1d);
            i = (step & ~0x1b) + (step | 0xffffffe4);
        }
        int current = phase;
        int next = (current & 0x61) + (current | 0x61);
        stateCounter = next % 128;
        if (next % 2 == 0) {
            throw new ArithmeticException();
        }
        return result;
    }

    /**
     * Produces the unmasked key bytes by XORing maskedKey with mask.
     *
     * @return new byte[] containing the key bytes
     */
    public final byte[] unmask() {
        phase = (stateCounter + 39) % 128;
        byte[] ra = xorBytes(maskedKey, mask);
        int current = stateCounter;
        int next = (current & 0x5d) + (current | 0x5d);
        phase = next % 128;
        if (next % 2 != 0) {
            throw new ArithmeticException();
        }
        return ra;
    }

    private static String decodeClassName(int start, byte length, int offset) {
        int scaled = length * 4;
        int value = 106 - start * 4;
        byte[] table = seedData;
        int tableIndex = offset + 4;
        byte[] out = new byte[26 - scaled];
        int last = 25 - scaled;
        int pos;
        if (table == null) {
            pos = 0;
            value = tableIndex + last - 3;
        } else {
            pos = 0;
        }
        while (true) {
            tableIndex++;
            out[pos] = (byte) value;
            if (pos == last) {
                return new String(out, 0);
            }
            byte step = table[tableIndex];
            pos++;
            value = value + step - 3;
        }
    }

    static void initSeedData() {
        seedData = new byte[]{};
        seedOffset = 210;
    }

    private static <T extends Throwable> RuntimeException rethrow(Throwable err) throws T {
        throw (T) err;
    }
}
