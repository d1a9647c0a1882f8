// Stand-in for the obfuscator's runtime (not part of this build's sources): nothing is cached and nothing is decoded.
package reflection;

public class CipherState {
    public int column;
    public char first;
    public int index;
    public int left;
    public int length;
    public char next;
    public int position;
    public int right;
    public int row;
    public int second;
    public int width;

    public static void permuteKeys(int[] keys) {
        throw new IllegalStateException("protected member table is not part of this build");
    }

    public static int scramble(int value) {
        throw new IllegalStateException("protected member table is not part of this build");
    }
}
