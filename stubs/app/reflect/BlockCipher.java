// Stand-in for the obfuscator's runtime (not part of this build's sources): nothing is cached and nothing is decoded.
package app.reflect;

public class BlockCipher {
    public int index;
    public int left;
    public int right;

    public static void reorderKeys(int[] keys) {
        throw new IllegalStateException("protected member table is not part of this build");
    }

    public static int roundFunction(int value) {
        throw new IllegalStateException("protected member table is not part of this build");
    }
}
