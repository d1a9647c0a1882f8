package app.reflect;

/**
 * Mutable holder. Its fields are zero until a caller sets them.
 */
public class IntPair {
    public int first;
    public int second;
    public int count;
    public int cursor;
    public int index;
    public int indexA;
    public int key;
    public int left;
    public int length;
    public int limit;
    public int pos;
    public int position;
    public int result;
    public int right;
    public int seed;
    public int size;
    public int stepA;
    public int stepB;
    public int stepC;
    public char third;
    public char value;
    public int value2;

    public static void permute(int[] keys) {
        throw new IllegalStateException("protected member table is not part of this build");
    }

    public static void reorderKeys(int[] keys) {
        throw new IllegalStateException("protected member table is not part of this build");
    }

    public static int roundFunction(int value) {
        throw new IllegalStateException("protected member table is not part of this build");
    }
}
