// Stand-in for the obfuscator's runtime (not part of this build's sources): nothing is cached and nothing is decoded.
package reflection;

public class DualMap {
    public char charA;
    public char charB;
    public int firstColumn;
    public int firstRow;
    public int position;
    public int secondColumn;
    public int secondRow;
}
