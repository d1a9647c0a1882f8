// Stand-in for the obfuscator's runtime (not part of this build's sources): nothing is cached and nothing is decoded.
package decoder;

public class DecodeState {
    public int count;
    public char current;
    public char currentChar;
    public int index;
    public int offset;
    public int position;
    public char previous;
    public char previousChar;
    public int rotation;
    public int shift;
    public int sourceIndex;

    public static char[] prepare(long key, char[] buffer, int seed) {
        throw new IllegalStateException("protected member table is not part of this build");
    }
}
