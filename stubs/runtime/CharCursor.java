// Stand-in for the obfuscator's runtime (not part of this build's sources): nothing is cached and nothing is decoded.
package runtime;

public class CharCursor {
    public char current;
    public int index;
    public int position;
    public int rotation;
    public int shift;
    public char value;
}
