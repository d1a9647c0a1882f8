// Stand-in for the obfuscator's runtime (not part of this build's sources): nothing is cached and nothing is decoded.
package lookup;

public class DecodeState {
    public char firstChar;
    public int firstRow;
    public int index;
    public int second;
    public char secondChar;
    public int secondColumn;
    public int secondRow;
}
