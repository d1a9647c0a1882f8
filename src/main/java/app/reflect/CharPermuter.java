/*
 * Reorders a char array under a 64-bit mask: permute moves up to four chars whose mask bit matches
 * a given value to the front and places the rest after them, returning a new array of the same
 * length. The input array is only read.
 */
package app.reflect;

public class CharPermuter {
    public int x;
    public int y;
    public int base;
    public long ch;
    public int code;
    public int counter;
    public char current;
    public int cursor;
    public int dataIndex;
    public int end;
    public char first;
    public char firstChar;
    public int firstColumn;
    public int firstRow;
    public int index;
    public int keyIndex;
    public int n;
    public int offset;
    public long offsetIndex;
    public int outputIndex;
    public int payloadIndex;
    public long pos;
    public int position;
    public int prev;
    public long previous;
    public int relativeIndex;
    public int rotation;
    public char second;
    public char secondChar;
    public int secondColumn;
    public int secondRow;
    public long seed;
    public long shift;
    public int start;
    public int stateIndex;
    public long stateOffset;
    public int step;
    public int stride;
    public int tca;

    // Chars whose bit in mask equals bitValue fill the first four slots; the rest fill
    // slots from index 4 on, spilling back to the front once those are full.
    public static char[] permute(long mask, char[] str, int bitValue) {
        // front fills slots 0 to 3 and back fills slots 4 onward; since front + (back - 4) always
        // equals the number of chars placed, the spill branch can only write below index 4 and
        // never overwrites a back slot.
        char[] mag = new char[str.length];
        int front = 0;
        int back = 4;

        for(int i = 0; i < str.length; i++) {
            // For i of 64 or more, Java uses only the low six bits of a long shift, so bit i mod
            // 64 is tested; a bitValue other than 0 or 1 never matches.
            if ((mask >>> i & 1L) == bitValue && front < 4) {
                mag[front] = str[i];
                front++;
            } else if (back < str.length) {
                mag[back] = str[i];
                back++;
            } else {
                mag[front] = str[i];
                front++;
            }
        }
        return mag;
    }

    public static char[] applyPermute(long key, char[] buffer, int seed) {
        throw new IllegalStateException("protected member table is not part of this build");
    }

    public static char[] createBuffer(long key, char[] buffer, int seed) {
        throw new IllegalStateException("protected member table is not part of this build");
    }

    public static char[] decode(long key, char[] buffer, int seed) {
        throw new IllegalStateException("protected member table is not part of this build");
    }

    public static char[] decodeChars(long key, char[] buffer, int seed) {
        throw new IllegalStateException("protected member table is not part of this build");
    }

    public static char[] decrypt(long key, char[] buffer, int seed) {
        throw new IllegalStateException("protected member table is not part of this build");
    }

    public static char[] doPermute(long key, char[] buffer, int seed) {
        throw new IllegalStateException("protected member table is not part of this build");
    }

    public static char[] expand(long key, char[] buffer, int seed) {
        throw new IllegalStateException("protected member table is not part of this build");
    }

    public static char[] permuteChars(long key, char[] buffer, int seed) {
        throw new IllegalStateException("protected member table is not part of this build");
    }

    public static char[] permuteString(long key, char[] buffer, int seed) {
        throw new IllegalStateException("protected member table is not part of this build");
    }

    public static char[] prepare(long key, char[] buffer, int seed) {
        throw new IllegalStateException("protected member table is not part of this build");
    }

    public static char[] scramble(long key, char[] buffer, int seed) {
        throw new IllegalStateException("protected member table is not part of this build");
    }

    public static char[] shuffle(long key, char[] buffer, int seed) {
        throw new IllegalStateException("protected member table is not part of this build");
    }

    public static char[] transform(long key, char[] buffer, int seed) {
        throw new IllegalStateException("protected member table is not part of this build");
    }

    public static char[] unmask(long key, char[] buffer, int seed) {
        throw new IllegalStateException("protected member table is not part of this build");
    }

    public static char[] unpack(long key, char[] buffer, int seed) {
        throw new IllegalStateException("protected member table is not part of this build");
    }

    public static char[] unscramble(long key, char[] buffer, int seed) {
        throw new IllegalStateException("protected member table is not part of this build");
    }
}
