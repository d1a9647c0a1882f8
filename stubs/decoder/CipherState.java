// Stand-in for the obfuscator's runtime (not part of this build's sources): nothing is cached and nothing is decoded.
package decoder;

public class CipherState {
    public char carry;
    public int index;
    public int left;
    public int offset;
    public int right;
    public int shiftedIndex;

    public static char[] expand(long key, char[] buffer, int seed) {
        throw new IllegalStateException("protected member table is not part of this build");
    }

    public static void prepareKeys(int[] keys) {
        throw new IllegalStateException("protected member table is not part of this build");
    }

    public static int roundFunction(int value) {
        throw new IllegalStateException("protected member table is not part of this build");
    }
}
