// Stand-in for the obfuscator's runtime (not part of this build's sources): nothing is cached and nothing is decoded.
package cipher;

public class CipherState {
    public char first;
    public char firstChar;
    public int firstColumn;
    public int firstRow;
    public int index;
    public int key;
    public int left;
    public int offset;
    public int position;
    public int right;
    public char second;
    public char secondChar;
    public int secondColumn;
    public int secondRow;
    public int seed;
    public char value;

    public static char[] decode(long key, char[] buffer, int seed) {
        throw new IllegalStateException("protected member table is not part of this build");
    }

    public static char[] permute(long key, char[] buffer, int seed) {
        throw new IllegalStateException("protected member table is not part of this build");
    }

    public static char[] prepare(long key, char[] buffer, int seed) {
        throw new IllegalStateException("protected member table is not part of this build");
    }

    public static void prepareKeys(int[] keys) {
        throw new IllegalStateException("protected member table is not part of this build");
    }

    public static int roundFunction(int value) {
        throw new IllegalStateException("protected member table is not part of this build");
    }
}
