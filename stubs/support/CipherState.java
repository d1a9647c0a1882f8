// Stand-in for the obfuscator's runtime (not part of this build's sources): nothing is cached and nothing is decoded.
package support;

public class CipherState {
    public int count;
    public char current;
    public int index;
    public int left;
    public char previous;
    public int right;
    public int shift;

    public static int mix(int value) {
        throw new IllegalStateException("protected member table is not part of this build");
    }

    public static void reverse(int[] keys) {
        throw new IllegalStateException("protected member table is not part of this build");
    }
}
