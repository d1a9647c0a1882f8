// Stand-in for the obfuscator's runtime (not part of this build's sources): nothing is cached and nothing is decoded.
package decoder;

public class DecodeCursor {
    public int counter;
    public char current;
    public int index;
    public int length;
    public int position;
    public char previous;

    public static char[] prepare(long key, char[] buffer, int seed) {
        throw new IllegalStateException("protected member table is not part of this build");
    }
}
