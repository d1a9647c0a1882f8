// Stand-in for the obfuscator's runtime (not part of this build's sources): nothing is cached and nothing is decoded.
package reflect;

public class CharDecodeState {
    public char charA;
    public char charB;
    public int col1;
    public int col2;
    public int count;
    public char current;
    public int cycle;
    public int cycleStart;
    public char first;
    public char firstChar;
    public int firstColumn;
    public int firstRow;
    public int height;
    public int index;
    public int length;
    public int offset;
    public int packageNameOffset;
    public int position;
    public char previous;
    public int rotation;
    public int row1;
    public int row2;
    public char second;
    public char secondChar;
    public int secondColumn;
    public int secondRow;
    public int shift;
    public int size;
    public int width;
    public char x;
    public char y;
}
