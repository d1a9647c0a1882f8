// Stand-in for the obfuscator's runtime (not part of this build's sources): nothing is cached and nothing is decoded.
package guard;

public class CipherBlock {
    public int index;
    public int left;
    public int right;

    public static void flipKeys(int[] keys) {
        throw new IllegalStateException("protected member table is not part of this build");
    }

    public static int mix(int value) {
        throw new IllegalStateException("protected member table is not part of this build");
    }

    public static int roundFunction(int value) {
        throw new IllegalStateException("protected member table is not part of this build");
    }

    public static void shuffle(int[] keys) {
        throw new IllegalStateException("protected member table is not part of this build");
    }
}
