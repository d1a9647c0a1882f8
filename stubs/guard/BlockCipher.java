// Stand-in for the obfuscator's runtime (not part of this build's sources): nothing is cached and nothing is decoded.
package guard;

public class BlockCipher {
    public int index;
    public int left;
    public int position;
    public int right;

    public static int mix(int value) {
        throw new IllegalStateException("protected member table is not part of this build");
    }

    public static void prepareKeys(int[] keys) {
        throw new IllegalStateException("protected member table is not part of this build");
    }

    public static void reverseSubkeys(int[] keys) {
        throw new IllegalStateException("protected member table is not part of this build");
    }

    public static int roundFunction(int value) {
        throw new IllegalStateException("protected member table is not part of this build");
    }

    public static void shuffleKeys(int[] keys) {
        throw new IllegalStateException("protected member table is not part of this build");
    }
}
