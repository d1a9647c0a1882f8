/*
 * Builds LOOKUP_VALUE once, in the static initializer, by joining decoded fragments with the
 * String values of public static fields found by reflection. The initializer calls initKeySchedule
 * and initData first, because decodeInts clones keySchedule and readChars reads DATA. The class
 * and field names given to reflection come from readChars, whose offsets are themselves taken out
 * of DATA. The static counters sequence and round are shared by the initializer, readChars and
 * initData. Decoding in decodeInts runs under BlockCipher.LOCK because its working values live in
 * static fields of BlockCipher.
 */
package util.payment.cache;

import android.graphics.drawable.Drawable;
import android.view.KeyEvent;
import android.view.ViewConfiguration;

import util.sdk.crypto.cipher.BlockCipher;

/**
 * Holds a lookup string assembled from decoded fragments and static fields read by reflection.
 */
public final class StringTable {

    /**
     * Set by {@link #initData()}.
     */
    public static int FLAG_NONE = 0;

    /**
     * Counters advanced while the tables are read.
     */
    private static int sequence;
    /**
     * Each update of these counters takes a sum modulo 128, so after the first update they stay in
     * 0 to 127.
     */
    private static int round;

    /**
     * Encoded bytes read by {@link #readChars(short, int, byte)}.
     */
    public static byte[] DATA;

    /**
     * Key schedule used by {@link #decodeInts(int[], int)}.
     */
    private static int[] keySchedule;

    /**
     * Decoded fragments joined with the values of reflected static fields.
     */
    public static final String LOOKUP_VALUE;

    static {
        try {
            round = 1;
            DATA = null;
            // Order matters: the key schedule and DATA must exist before any decodeInts or
            // readChars call below.
            initKeySchedule();
            initData();
            // Drawable.resolveOpacity returns its first argument when both are equal, so
            // resolveOpacity(0, 0) is 0 and this fragment has length 7.
            final StringBuilder builder = new StringBuilder()
                    .append(decodeInts(new int[]{}, 7 - Drawable.resolveOpacity(0, 0)).intern());
            final byte[] data = DATA;
            // The class name is read with an offset one above DATA[16], and OR-ing 0x1f into that
            // offset sets the low five bits of the seed.
            final byte firstOffset = (byte) (data[16] + 1);
            final Class<?> firstClass = Class.forName(readChars(firstOffset, (byte) (firstOffset | 0x1f), (byte) data[14]));
            final byte fieldOffset = (byte) data[4];
            // getField(...).get(null) reads a public static field, so the named field must be
            // static and hold a String or the lookup or cast throws; getMaxKeyCode() shifted right
            // by 16 is 0 for any key code below 65536, so the next fragment has length 1.
            final StringBuilder firstPart = builder.append((String) firstClass.getField(readChars(fieldOffset, (byte) -data[17], fieldOffset)).get(null))
                    .append(decodeInts(new int[]{}, 1 - (KeyEvent.getMaxKeyCode() >> 16)).intern());
            final byte secondOffset = (byte) (data[16] + 1);
            // These arguments repeat those of the first Class.forName call, and readChars does not
            // change DATA, so the same class name is produced here.
            final StringBuilder secondPart = firstPart.append((String) Class.forName(readChars(secondOffset, (byte) (secondOffset | 0x1f), (byte) data[14]))
                    .getField(readChars((byte) -data[17], (byte) (data[16] + 1), (byte) data[9])).get(null))
                    .append(decodeInts(new int[]{}, Drawable.resolveOpacity(0, 0) + 1).intern());
            final byte thirdOffset = (byte) (data[16] + 1);
            final Class<?> thirdClass = Class.forName(readChars(thirdOffset, (byte) (thirdOffset | 0x1f), (byte) data[14]));
            final byte lastFieldOffset = (byte) -data[17];
            // The deprecated getTouchSlop() shifted right by 8 gives 0 for any slop below 256, so
            // the last fragment has length 4.
            LOOKUP_VALUE = secondPart.append((String) thirdClass.getField(readChars(lastFieldOffset, (byte) lastFieldOffset, (byte) (data[16] + 1))).get(null))
                    .append(decodeInts(new int[]{}, 4 - (ViewConfiguration.getTouchSlop() >> 8)).intern())
                    .toString();
            // round is updated from sequence as the last readChars call left it.
            final int next = sequence + 85;
            round = next % 128;
            if (next % 2 == 0) {
                throw new ArithmeticException();
            }
        } catch (Throwable thrown) {
            // Any failure, such as a missing class or field, is rethrown unchanged, and the JVM
            // reports it to the first user of the class while the class initializes.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Returns decoded string.
     * @param source Encoded values, two ints per block.
     * @param length Required number of decoded characters.
     * @return Decoded string.
     */
    private static String decodeInts(final int[] source, final int length) {
        // The lock is held for the whole loop because offset, left and right are static fields of
        // BlockCipher that other callers also use.
        synchronized (BlockCipher.LOCK) {
            final char[] plain = new char[4];
            // Two chars per int: the loop takes ints in pairs and writes four chars per pair, so
            // length must not exceed twice source.length.
            final char[] buffer = new char[source.length << 1];
            // Working on a clone keeps whatever reverseKeys does to the array inside this call and
            // leaves keySchedule as it is for later calls.
            final int[] keys = keySchedule.clone();
            BlockCipher.offset = 0;
            while (BlockCipher.offset < source.length) {
                // Each int is split into a high and a low 16-bit char; the first int of the pair
                // becomes left and the second becomes right.
                plain[0] = (char) (source[BlockCipher.offset] >> 16);
                plain[1] = (char) source[BlockCipher.offset];
                plain[2] = (char) (source[BlockCipher.offset + 1] >> 16);
                plain[3] = (char) source[BlockCipher.offset + 1];

                BlockCipher.left = (plain[0] << 16) + plain[1];
                BlockCipher.right = (plain[2] << 16) + plain[3];

                // keys goes through reverseKeys before the rounds and again after them, so every
                // block gets the same sequence of calls.
                BlockCipher.reverseKeys(keys);

                // Each of the 16 rounds XORs left with keys[i], mixes it into right, then swaps
                // the halves, using keys[0] to keys[15].
                for (int i = 0; i < 16; i++) {
                    BlockCipher.right = BlockCipher.mix(BlockCipher.left ^= keys[i]) ^ BlockCipher.right;
                    final int held = BlockCipher.left;
                    BlockCipher.left = BlockCipher.right;
                    BlockCipher.right = held;
                }

                // Undoes the last swap and then XORs in keys[16] and keys[17], so the schedule
                // needs at least 18 entries.
                final int previousLeft = BlockCipher.left;
                BlockCipher.left = BlockCipher.right;
                BlockCipher.right = previousLeft;
                BlockCipher.right = previousLeft ^ keys[16];
                BlockCipher.left ^= keys[17];

                // Unsigned shifts split each half back into two chars without sign bits leaking
                // into the high char.
                plain[0] = (char) (BlockCipher.left >>> 16);
                plain[1] = (char) BlockCipher.left;
                plain[2] = (char) (BlockCipher.right >>> 16);
                plain[3] = (char) BlockCipher.right;

                BlockCipher.reverseKeys(keys);

                // offset counts ints and advances by 2, so offset << 1 is the char position; for
                // offset 2 the block fills buffer[4] to buffer[7].
                buffer[BlockCipher.offset << 1] = plain[0];
                buffer[(BlockCipher.offset << 1) + 1] = plain[1];
                buffer[(BlockCipher.offset << 1) + 2] = plain[2];
                buffer[(BlockCipher.offset << 1) + 3] = plain[3];

                BlockCipher.offset += 2;
            }
            // Only the first length chars are kept; for example, length 7 from two pairs (eight
            // chars) drops the last one.
            return new String(buffer, 0, length);
        }
    }

    /**
     * Builds a string from a run of bytes in DATA.
     * @param offset1 Shortens the result; it has 16 - offset1 characters.
     * @param offset2 Seed of the first character.
     * @param key Position in DATA, less 4, where the run starts.
     * @return String value.
     */
    private static String readChars(final short offset1, final int offset2, final byte key) {
        round = (sequence + 119) % 128;
        final byte[] data = DATA;
        // The first char is offset2 + 66, and each later char adds the next DATA byte minus 2 to
        // the one before: offset2 0 gives 66, and a following byte of 5 gives 69.
        int value = offset2 + 66;
        int position = key + 4;
        // The result has 16 - offset1 chars; with offset1 15 it has a single char and DATA is
        // never read.
        final byte[] chars = new byte[16 - offset1];
        final int last = 15 - offset1;
        int index = 0;
        // With DATA null, the seed becomes last + position - 2 and the read position moves one
        // place ahead.
        if (data == null) {
            value = last + position - 2;
            position++;
        }
        while (true) {
            chars[index] = (byte) value;
            if (index == last) {
                // The hibyte constructor maps each byte to a char whose high byte is 0, so every
                // byte is read as a Latin-1 code.
                final String result = new String(chars, 0);
                sequence = (round + 9) % 128;
                return result;
            }
            final byte next = data[position];
            index++;
            value = value + next - 2;
            position++;
        }
    }

    /**
     * Initializes the key schedule.
     */
    static void initKeySchedule() {
        keySchedule = new int[]{};
    }

    /**
     * Initializes DATA and FLAG_NONE.
     */
    static void initData() {
        // The parity of sequence + 81 chooses the DATA array and the FLAG_NONE value; for example,
        // sequence 0 gives 81, which is odd, so FLAG_NONE becomes 168.
        int current = sequence;
        final int next = current + 81;
        round = next % 128;
        int value;
        if (next % 2 == 0) {
            DATA = new byte[]{};
            value = 2236;
        } else {
            DATA = new byte[]{};
            value = 168;
        }
        FLAG_NONE = value;
        // round ends as (sequence + 119) mod 128, using the sequence value read on entry.
        current += 119;
        round = current % 128;
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the original throwable is thrown as it is; the
        // declared return type only lets callers write throw sneakyThrow(...).
        throw (T) thrown;
    }

}
