// Stand-in for the obfuscator's runtime (not part of this build's sources): nothing is cached and nothing is decoded.
package cipher;

public class ShiftCursor {
    public char current;
    public int cursor;
    public int index;
    public int rotation;
}
