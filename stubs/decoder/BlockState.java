// Stand-in for the obfuscator's runtime (not part of this build's sources): nothing is cached and nothing is decoded.
package decoder;

public class BlockState {
    public int index;
    public int left;
    public int position;
    public int right;

    public static void flipKeys(int[] keys) {
        throw new IllegalStateException("protected member table is not part of this build");
    }

    public static int mix(int value) {
        throw new IllegalStateException("protected member table is not part of this build");
    }

    public static void prepareKeys(int[] keys) {
        throw new IllegalStateException("protected member table is not part of this build");
    }

    public static void reorderKey(int[] keys) {
        throw new IllegalStateException("protected member table is not part of this build");
    }

    public static void reverseKeys(int[] keys) {
        throw new IllegalStateException("protected member table is not part of this build");
    }

    public static int scramble(int value) {
        throw new IllegalStateException("protected member table is not part of this build");
    }
}
