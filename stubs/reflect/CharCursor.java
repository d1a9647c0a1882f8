// Stand-in for the obfuscator's runtime (not part of this build's sources): nothing is cached and nothing is decoded.
package reflect;

public class CharCursor {
    public int count;
    public char current;
    public char currentChar;
    public int index;
    public int offset;
    public int position;
    public char previous;
    public int shift;
    public char value;

    public static char[] prepare(long key, char[] buffer, int seed) {
        throw new IllegalStateException("protected member table is not part of this build");
    }
}
