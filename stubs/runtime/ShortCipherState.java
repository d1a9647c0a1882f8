// Stand-in for the obfuscator's runtime (not part of this build's sources): nothing is cached and nothing is decoded.
package runtime;

public class ShortCipherState {
    public int counter;
    public char current;
    public int position;
    public char previous;
}
