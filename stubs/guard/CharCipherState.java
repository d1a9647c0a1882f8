// Stand-in for the obfuscator's runtime (not part of this build's sources): nothing is cached and nothing is decoded.
package guard;

public class CharCipherState {
    public char current;
    public int index;
    public int key;
    public int position;
    public int rotation;

    public static char[] expand(long key, char[] buffer, int seed) {
        throw new IllegalStateException("protected member table is not part of this build");
    }
}
