// Stand-in for the obfuscator's runtime (not part of this build's sources): nothing is cached and nothing is decoded.
package guard;

public class PairCipherState {
    public int col1;
    public int col2;
    public char first;
    public int firstColumn;
    public int firstRow;
    public int index;
    public int position;
    public int row1;
    public int row2;
    public char second;
    public int secondColumn;
    public int secondRow;
}
