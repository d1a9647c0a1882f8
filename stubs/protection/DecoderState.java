// Stand-in for the obfuscator's runtime (not part of this build's sources): nothing is cached and nothing is decoded.
package protection;

public class DecoderState {
    public char current;
    public int index;
    public int position;
    public char previous;
}
