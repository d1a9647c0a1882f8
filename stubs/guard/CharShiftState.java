// Stand-in for the obfuscator's runtime (not part of this build's sources): nothing is cached and nothing is decoded.
package guard;

public class CharShiftState {
    public char current;
    public int index;
    public int rotation;
}
