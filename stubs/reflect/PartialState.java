// Stand-in for the obfuscator's runtime (not part of this build's sources): nothing is cached and nothing is decoded.
package reflect;

public class PartialState {
    public int colStep;
    public char first;
    public int modulus;
    public char other;
    public int pos;
    public int rowStep;
    public int second;
}
