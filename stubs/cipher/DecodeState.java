// Stand-in for the obfuscator's runtime (not part of this build's sources): nothing is cached and nothing is decoded.
package cipher;

public class DecodeState {
    public char current;
    public char firstChar;
    public int firstColumn;
    public int firstRow;
    public int index;
    public int rotation;
    public char secondChar;
    public int secondColumn;
    public int secondRow;
}
