// Stand-in for the obfuscator's runtime (not part of this build's sources): nothing is cached and nothing is decoded.
package reflect;

public class CipherState {
    public int current;
    public char first;
    public char firstChar;
    public int firstColumn;
    public int firstRow;
    public int index;
    public int left;
    public int right;
    public int rotation;
    public char second;
    public char secondChar;
    public int secondColumn;
    public int secondRow;

    public static void expandKey(int[] keys) {
        throw new IllegalStateException("protected member table is not part of this build");
    }

    public static int feistel(int value) {
        throw new IllegalStateException("protected member table is not part of this build");
    }

    public static int mix(int value) {
        throw new IllegalStateException("protected member table is not part of this build");
    }

    public static void mixKeys(int[] keys) {
        throw new IllegalStateException("protected member table is not part of this build");
    }

    public static void prepareKey(int[] keys) {
        throw new IllegalStateException("protected member table is not part of this build");
    }

    public static void reorderKey(int[] keys) {
        throw new IllegalStateException("protected member table is not part of this build");
    }

    public static void reverse(int[] keys) {
        throw new IllegalStateException("protected member table is not part of this build");
    }

    public static int round(int value) {
        throw new IllegalStateException("protected member table is not part of this build");
    }

    public static int roundFunction(int value) {
        throw new IllegalStateException("protected member table is not part of this build");
    }

    public static int roundValue(int value) {
        throw new IllegalStateException("protected member table is not part of this build");
    }

    public static void scrambleKeys(int[] keys) {
        throw new IllegalStateException("protected member table is not part of this build");
    }

    public static int transform(int value) {
        throw new IllegalStateException("protected member table is not part of this build");
    }

    public static void transformKey(int[] keys) {
        throw new IllegalStateException("protected member table is not part of this build");
    }
}
