// Stand-in for the obfuscator's runtime (not part of this build's sources): nothing is cached and nothing is decoded.
package decoder;

public class Modulator {
    public char firstChar;
    public int firstCol;
    public int firstRow;
    public int foundRow;
    public int index;
    public char secondChar;
    public int secondCol;
}
