// Stand-in for the obfuscator's runtime (not part of this build's sources): nothing is cached and nothing is decoded.
package guard;

public class CipherState {
    public char current;
    public char currentChar;
    public char first;
    public char firstChar;
    public int firstColumn;
    public int firstRow;
    public int index;
    public int key;
    public int left;
    public int position;
    public int right;
    public int rotation;
    public char second;
    public char secondChar;
    public int secondColumn;
    public int secondRow;
    public int shift;
    public char value;

    public static int feistel(int value) {
        throw new IllegalStateException("protected member table is not part of this build");
    }

    public static void flipKey(int[] keys) {
        throw new IllegalStateException("protected member table is not part of this build");
    }

    public static int mix(int value) {
        throw new IllegalStateException("protected member table is not part of this build");
    }

    public static void mixKeys(int[] keys) {
        throw new IllegalStateException("protected member table is not part of this build");
    }

    public static void permuteKeys(int[] keys) {
        throw new IllegalStateException("protected member table is not part of this build");
    }

    public static char[] prepare(long key, char[] buffer, int seed) {
        throw new IllegalStateException("protected member table is not part of this build");
    }

    public static void prepareKey(int[] keys) {
        throw new IllegalStateException("protected member table is not part of this build");
    }

    public static void reorderKeys(int[] keys) {
        throw new IllegalStateException("protected member table is not part of this build");
    }

    public static void reverse(int[] keys) {
        throw new IllegalStateException("protected member table is not part of this build");
    }

    public static int roundFunction(int value) {
        throw new IllegalStateException("protected member table is not part of this build");
    }

    public static void scheduleKeys(int[] keys) {
        throw new IllegalStateException("protected member table is not part of this build");
    }

    public static void transformKey(int[] keys) {
        throw new IllegalStateException("protected member table is not part of this build");
    }
}
