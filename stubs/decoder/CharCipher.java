// Stand-in for the obfuscator's runtime (not part of this build's sources): nothing is cached and nothing is decoded.
package decoder;

public class CharCipher {
    public int index;
    public int offset;
    public int outputIndex;

    public static char[] expand(long key, char[] buffer, int seed) {
        throw new IllegalStateException("protected member table is not part of this build");
    }
}
