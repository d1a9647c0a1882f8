// Stand-in for the obfuscator's runtime (not part of this build's sources): nothing is cached and nothing is decoded.
package reflect;

public class BlockState {
    public int index;
    public int left;
    public int position;
    public int right;

    public static int feistel(int value) {
        throw new IllegalStateException("protected member table is not part of this build");
    }

    public static int mix(int value) {
        throw new IllegalStateException("protected member table is not part of this build");
    }

    public static void mixKey(int[] keys) {
        throw new IllegalStateException("protected member table is not part of this build");
    }

    public static void mixKeys(int[] keys) {
        throw new IllegalStateException("protected member table is not part of this build");
    }

    public static void permute(int[] keys) {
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

    public static void swapKeys(int[] keys) {
        throw new IllegalStateException("protected member table is not part of this build");
    }

    public static void updateKeys(int[] keys) {
        throw new IllegalStateException("protected member table is not part of this build");
    }
}
