// Stand-in for the obfuscator's runtime (not part of this build's sources): nothing is cached and nothing is decoded.
package decoder;

public class BlockCipher {
    public int left;
    public int position;
    public int right;

    public static int mix(int value) {
        throw new IllegalStateException("protected member table is not part of this build");
    }

    public static void swapKeyOrder(int[] keys) {
        throw new IllegalStateException("protected member table is not part of this build");
    }
}
