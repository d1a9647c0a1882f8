/*
 * Holds public mutable int and char fields that callers read and write directly, with no checks
 * and no defaults beyond Java's zero values.
 */
package app.reflect;

public class CounterHolder {
    public int count;
    public int counter;
    public int counterA;
    public char current;
    public char first;
    public int firstColumn;
    public int firstRow;
    public int frameIndex;
    public int index;
    public int key;
    public int left;
    public int length;
    public int offset;
    public int position;
    public char previous;
    public int right;
    public char second;
    public int secondColumn;
    public int secondRow;
    public int seed;
    public int shift;
    public int value;

    /**
     * Both mix and round throw IllegalStateException on every call, whatever the argument.
     */
    public static void mix(int[] keys) {
        throw new IllegalStateException("protected member table is not part of this build");
    }

    public static int round(int value) {
        throw new IllegalStateException("protected member table is not part of this build");
    }
}
