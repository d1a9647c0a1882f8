// Stand-in for the obfuscator's runtime (not part of this build's sources): nothing is cached and nothing is decoded.
package protection;

public class CipherState {
    public char current;
    public int index;
    public int key;
    public int left;
    public int right;
    public int rotation;
    public char value;

    public static void permuteKeys(int[] keys) {
        throw new IllegalStateException("protected member table is not part of this build");
    }

    public static int roundFunction(int value) {
        throw new IllegalStateException("protected member table is not part of this build");
    }
}
