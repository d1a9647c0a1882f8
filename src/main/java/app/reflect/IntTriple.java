package app.reflect;

/**
 * Mutable holder. Its fields are zero until a caller sets them.
 */
public class IntTriple {
    public int first;
    public int second;
    public int third;
    public int boundary;
    public char charA;
    public int count;
    public int counter;
    public int current;
    public char currentChar;
    public int expression_param;
    public int frameIndex;
    public int index;
    public char key;
    public int left;
    public int limit;
    public int offset;
    public char operationsCount;
    public int position;
    public char previous;
    public int right;
    public int rotation;
    public int seedBase;
    public int shift;
    public int source;
    public int value;

    public static int mix(int value) {
        throw new IllegalStateException("protected member table is not part of this build");
    }

    public static void reorderKey(int[] keys) {
        throw new IllegalStateException("protected member table is not part of this build");
    }

    public static void reorderKeys(int[] keys) {
        throw new IllegalStateException("protected member table is not part of this build");
    }

    public static int round(int value) {
        throw new IllegalStateException("protected member table is not part of this build");
    }
}
