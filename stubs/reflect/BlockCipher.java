// Stand-in for the obfuscator's runtime (not part of this build's sources): nothing is cached and nothing is decoded.
package reflect;

public class BlockCipher {
    public int blockIndex;
    public int index;
    public int left;
    public int position;
    public int right;

    public static int feistel(int value) {
        throw new IllegalStateException("protected member table is not part of this build");
    }

    public static void flipKey(int[] keys) {
        throw new IllegalStateException("protected member table is not part of this build");
    }

    public static void permuteKey(int[] keys) {
        throw new IllegalStateException("protected member table is not part of this build");
    }

    public static void permuteKeys(int[] keys) {
        throw new IllegalStateException("protected member table is not part of this build");
    }

    public static void reorderKeys(int[] keys) {
        throw new IllegalStateException("protected member table is not part of this build");
    }

    public static void reverseKeys(int[] keys) {
        throw new IllegalStateException("protected member table is not part of this build");
    }

    public static int roundFunction(int value) {
        throw new IllegalStateException("protected member table is not part of this build");
    }

    public static int transform(int value) {
        throw new IllegalStateException("protected member table is not part of this build");
    }

    public static void transformKeys(int[] keys) {
        throw new IllegalStateException("protected member table is not part of this build");
    }
}
