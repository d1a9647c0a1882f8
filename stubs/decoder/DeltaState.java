// Stand-in for the obfuscator's runtime (not part of this build's sources): nothing is cached and nothing is decoded.
package decoder;

public class DeltaState {
    public int count;
    public char current;
    public int position;
    public char previous;
}
