// Stand-in for the obfuscator's runtime (not part of this build's sources): nothing is cached and nothing is decoded.
package decoder;

public class CharDecodeState {
    public char current;
    public char first;
    public int firstColumn;
    public int firstRow;
    public int index;
    public int position;
    public char second;
    public int secondColumn;
    public int secondRow;
    public int seed;
    public int shift;
}
