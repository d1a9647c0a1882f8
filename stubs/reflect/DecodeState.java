// Stand-in for the obfuscator's runtime (not part of this build's sources): nothing is cached and nothing is decoded.
package reflect;

public class DecodeState {
    public int count;
    public int counter;
    public char current;
    public int cursor;
    public char first;
    public int firstColumn;
    public int firstRow;
    public int index;
    public int left;
    public int length;
    public int position;
    public char previous;
    public int right;
    public int rotation;
    public char second;
    public int secondColumn;
    public int secondRow;
    public int shift;
    public int step;

    public static void reverseKeys(int[] keys) {
        throw new IllegalStateException("protected member table is not part of this build");
    }

    public static void reverseSubkeys(int[] keys) {
        throw new IllegalStateException("protected member table is not part of this build");
    }

    public static int roundFunction(int value) {
        throw new IllegalStateException("protected member table is not part of this build");
    }

    public static int scramble(int value) {
        throw new IllegalStateException("protected member table is not part of this build");
    }
}
