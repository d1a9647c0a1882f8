// Stand-in for the obfuscator's runtime (not part of this build's sources): nothing is cached and nothing is decoded.
package protection;

public class PairDecodeState {
    public int first;
    public int firstColumn;
    public int firstRow;
    public int position;
    public int second;
    public int secondColumn;
    public int secondRow;
}
