// Stand-in for the obfuscator's runtime (not part of this build's sources): nothing is cached and nothing is decoded.
package reflect;

public class DeltaState {
    public int count;
    public char current;
    public int index;
    public char previous;
}
