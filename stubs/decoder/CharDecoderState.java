// Stand-in for the obfuscator's runtime (not part of this build's sources): nothing is cached and nothing is decoded.
package decoder;

public class CharDecoderState {
    public int count;
    public int current;
    public int index;
    public int key;
    public int previous;
}
