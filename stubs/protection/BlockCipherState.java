// Stand-in for the obfuscator's runtime (not part of this build's sources): nothing is cached and nothing is decoded.
package protection;

public class BlockCipherState {
    public int index;
    public int left;
    public int right;

    public static void flipKeys(int[] keys) {
        throw new IllegalStateException("protected member table is not part of this build");
    }

    public static void permuteKeys(int[] keys) {
        throw new IllegalStateException("protected member table is not part of this build");
    }

    public static void reorderKeys(int[] keys) {
        throw new IllegalStateException("protected member table is not part of this build");
    }

    public static int round(int value) {
        throw new IllegalStateException("protected member table is not part of this build");
    }

    public static int roundFunction(int value) {
        throw new IllegalStateException("protected member table is not part of this build");
    }

    public static void transformKey(int[] keys) {
        throw new IllegalStateException("protected member table is not part of this build");
    }
}
