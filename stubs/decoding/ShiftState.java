// Stand-in for the obfuscator's runtime (not part of this build's sources): nothing is cached and nothing is decoded.
package decoding;

public class ShiftState {
    public char current;
    public int index;
    public int shift;
}
