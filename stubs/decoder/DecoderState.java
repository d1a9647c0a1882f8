// Stand-in for the obfuscator's runtime (not part of this build's sources): nothing is cached and nothing is decoded.
package decoder;

public class DecoderState {
    public int count;
    public char current;
    public int index;
    public int key;
    public int length;
    public int offset;
    public char previous;

    public static char[] prepare(long key, char[] buffer, int seed) {
        throw new IllegalStateException("protected member table is not part of this build");
    }
}
