// Stand-in for the obfuscator's runtime (not part of this build's sources): nothing is cached and nothing is decoded.
package guard;

public class BlockCipherState {
    public int index;
    public int left;
    public int position;
    public int right;

    public static int mix(int value) {
        throw new IllegalStateException("protected member table is not part of this build");
    }

    public static void permuteKeys(int[] keys) {
        throw new IllegalStateException("protected member table is not part of this build");
    }

    public static void reverseKeys(int[] keys) {
        throw new IllegalStateException("protected member table is not part of this build");
    }

    public static int roundFunction(int value) {
        throw new IllegalStateException("protected member table is not part of this build");
    }

    public static void shuffleKeys(int[] keys) {
        throw new IllegalStateException("protected member table is not part of this build");
    }
}
