// Stand-in for the obfuscator's runtime (not part of this build's sources): nothing is cached and nothing is decoded.
package reflect;

public class CharScrambler {
    public int counterBase;
    public char current;
    public char currentChar;
    public int index;
    public int offset;
    public int position;
    public int rotation;
    public int shift;

    public static char[] scramble(long key, char[] buffer, int seed) {
        throw new IllegalStateException("protected member table is not part of this build");
    }

    public static char[] unpack(long key, char[] buffer, int seed) {
        throw new IllegalStateException("protected member table is not part of this build");
    }
}
