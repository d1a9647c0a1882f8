// Stand-in for the obfuscator's runtime (not part of this build's sources): nothing is cached and nothing is decoded.
package app.reflect;

public class CharDecodeState {
    public int col1;
    public int col2;
    public char first;
    public int firstRow;
    public int i;
    public int index;
    public int j;
    public char k;
    public int k_value;
    public int position;
    public int row1;
    public int row2;
    public char second;
    public char x;
    public int y;
}
