// Stand-in for the obfuscator's runtime (not part of this build's sources): nothing is cached and nothing is decoded.
package runtime;

public class PairCipherState {
    public int column1;
    public int column2;
    public char firstChar;
    public int firstColumn;
    public int firstRow;
    public int index;
    public int row1;
    public int row2;
    public char secondChar;
    public int secondColumn;
    public int secondRow;
}
