/*
 * Groups public int fields with static int helpers that keep no state between calls. reverse swaps
 * an int array's elements end to end in place. transform splits a 32-bit word into four bytes and
 * combines one entry from each of four shared lookup tables with addition and XOR.
 */
package app.reflect;

public class IntArrayUtils {
    public int first;
    public int second;
    public int third;
    public int SUM_REVERSE_ROUNDS;
    public int _action;
    public int _system;
    public int _target;
    public int blockIndex;
    public int counter;
    public int frameIndex;
    public int i;
    public int index;
    public int intlh;
    public int intrh;
    public int left;
    public int leftHalf;
    public int leftWord;
    public int offset;
    public int pos;
    public int pos0;
    public int pos1;
    public int position;
    public int right;
    public int rightHalf;
    public int rightWord;
    public int stateIndex;
    public int x;
    public int y;

    /**
     * Swaps index i with length - 1 - i over the first half only. For [1, 2, 3, 4, 5], two swaps
     * give [5, 4, 3, 2, 1] and the middle 3 stays put. Lengths 0 and 1 do no swaps, and a null
     * array throws NullPointerException on the length read.
     */
    public static void reverse(int[] iArr) {
        for (int i = 0; i < iArr.length / 2; i++) {
            // i2 holds the front value while its slot is overwritten by the mirrored one.
            int i2 = iArr[i];
            iArr[i] = iArr[(iArr.length - i) - 1];
            iArr[(iArr.length - i) - 1] = i2;
        }
    }

    // Mixes the four bytes of the input through the four lookup tables.
    public static int transform(int i) {
        // The tables come from the shared LookupTables.instance. It needs at least four tables,
        // and each must hold 256 entries, because an index can reach 255.
        LookupTables lookupTables = LookupTables.instance;
        // >>> shifts without sign extension, and & 255 keeps each index in 0..255, so a negative
        // input still selects valid entries. For i = 0x0A0B0C0D the indexes are 10, 11, 12 and 13
        // into tables 0 to 3. The first two entries are added, the sum is XORed with the third,
        // and the fourth is added; each addition wraps on int overflow.
        return ((lookupTables.tables[0][(i >>> 24) & 255] + lookupTables.tables[1][(i >>> 16) & 255]) ^ lookupTables.tables[2][(i >>> 8) & 255]) + lookupTables.tables[3][i & 255];
    }

    public static int encryptBlock(int value) {
        throw new IllegalStateException("protected member table is not part of this build");
    }

    public static void expand(int[] keys) {
        throw new IllegalStateException("protected member table is not part of this build");
    }

    public static void expandKey(int[] keys) {
        throw new IllegalStateException("protected member table is not part of this build");
    }

    public static void expandKeys(int[] keys) {
        throw new IllegalStateException("protected member table is not part of this build");
    }

    public static int feistel(int value) {
        throw new IllegalStateException("protected member table is not part of this build");
    }

    public static void initWithLookup(int[] keys) {
        throw new IllegalStateException("protected member table is not part of this build");
    }

    public static void keySchedule(int[] keys) {
        throw new IllegalStateException("protected member table is not part of this build");
    }

    public static int mix(int value) {
        throw new IllegalStateException("protected member table is not part of this build");
    }

    public static void mix(int[] keys) {
        throw new IllegalStateException("protected member table is not part of this build");
    }

    public static int mixHalf(int value) {
        throw new IllegalStateException("protected member table is not part of this build");
    }

    public static void mixKeys(int[] keys) {
        throw new IllegalStateException("protected member table is not part of this build");
    }

    public static int mixRound(int value) {
        throw new IllegalStateException("protected member table is not part of this build");
    }

    public static int mixValue(int value) {
        throw new IllegalStateException("protected member table is not part of this build");
    }

    public static int mixWord(int value) {
        throw new IllegalStateException("protected member table is not part of this build");
    }

    public static void permute(int[] keys) {
        throw new IllegalStateException("protected member table is not part of this build");
    }

    public static void permuteKey(int[] keys) {
        throw new IllegalStateException("protected member table is not part of this build");
    }

    public static void permuteKeys(int[] keys) {
        throw new IllegalStateException("protected member table is not part of this build");
    }

    public static void prepare(int[] keys) {
        throw new IllegalStateException("protected member table is not part of this build");
    }

    public static void prepareKey(int[] keys) {
        throw new IllegalStateException("protected member table is not part of this build");
    }

    public static void prepareKeys(int[] keys) {
        throw new IllegalStateException("protected member table is not part of this build");
    }

    public static void prepareRound(int[] keys) {
        throw new IllegalStateException("protected member table is not part of this build");
    }

    public static void processKeys(int[] keys) {
        throw new IllegalStateException("protected member table is not part of this build");
    }

    public static void reorder(int[] keys) {
        throw new IllegalStateException("protected member table is not part of this build");
    }

    public static void reorderKeys(int[] keys) {
        throw new IllegalStateException("protected member table is not part of this build");
    }

    public static void reverseKey(int[] keys) {
        throw new IllegalStateException("protected member table is not part of this build");
    }

    public static void reverseKeys(int[] keys) {
        throw new IllegalStateException("protected member table is not part of this build");
    }

    public static int round(int value) {
        throw new IllegalStateException("protected member table is not part of this build");
    }

    public static int roundFunction(int value) {
        throw new IllegalStateException("protected member table is not part of this build");
    }

    public static void scheduleKey(int[] keys) {
        throw new IllegalStateException("protected member table is not part of this build");
    }

    public static void scheduleKeys(int[] keys) {
        throw new IllegalStateException("protected member table is not part of this build");
    }

    public static int scramble(int value) {
        throw new IllegalStateException("protected member table is not part of this build");
    }

    public static void scramble(int[] keys) {
        throw new IllegalStateException("protected member table is not part of this build");
    }

    public static void shuffle(int[] keys) {
        throw new IllegalStateException("protected member table is not part of this build");
    }

    public static void shuffleKeys(int[] keys) {
        throw new IllegalStateException("protected member table is not part of this build");
    }

    public static int substitute(int value) {
        throw new IllegalStateException("protected member table is not part of this build");
    }

    public static void swapKeyOrder(int[] keys) {
        throw new IllegalStateException("protected member table is not part of this build");
    }

    public static void swapKeys(int[] keys) {
        throw new IllegalStateException("protected member table is not part of this build");
    }

    public static void transformKey(int[] keys) {
        throw new IllegalStateException("protected member table is not part of this build");
    }

    public static void transformKeys(int[] keys) {
        throw new IllegalStateException("protected member table is not part of this build");
    }

    public static void updateKeys(int[] keys) {
        throw new IllegalStateException("protected member table is not part of this build");
    }
}
