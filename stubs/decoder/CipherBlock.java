// Stand-in for the obfuscator's runtime (not part of this build's sources): nothing is cached and nothing is decoded.
package decoder;

public class CipherBlock {
    public int index;
    public int left;
    public int right;

    public static int roundFunction(int value) {
        throw new IllegalStateException("protected member table is not part of this build");
    }

    public static void shuffleKeys(int[] keys) {
        throw new IllegalStateException("protected member table is not part of this build");
    }
}
