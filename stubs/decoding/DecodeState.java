// Stand-in for the obfuscator's runtime (not part of this build's sources): nothing is cached and nothing is decoded.
package decoding;

public class DecodeState {
    public char current;
    public int index;
    public int key;
    public int length;
    public int position;
    public int shift;
}
