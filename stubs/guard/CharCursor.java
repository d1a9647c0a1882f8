// Stand-in for the obfuscator's runtime (not part of this build's sources): nothing is cached and nothing is decoded.
package guard;

public class CharCursor {
    public char current;
    public int index;
    public int length;
    public int offset;
    public int position;
    public int rotation;
    public int value;

    public static char[] prepare(long key, char[] buffer, int seed) {
        throw new IllegalStateException("protected member table is not part of this build");
    }

    public static char[] unpack(long key, char[] buffer, int seed) {
        throw new IllegalStateException("protected member table is not part of this build");
    }
}
