// Stand-in for the obfuscator's runtime (not part of this build's sources): nothing is cached and nothing is decoded.
package cipher;

public class FeistelState {
    public int index;
    public int left;
    public int right;

    public static int roundFunction(int value) {
        throw new IllegalStateException("protected member table is not part of this build");
    }

    public static void transformKey(int[] keys) {
        throw new IllegalStateException("protected member table is not part of this build");
    }
}
