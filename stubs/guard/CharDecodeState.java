// Stand-in for the obfuscator's runtime (not part of this build's sources): nothing is cached and nothing is decoded.
package guard;

public class CharDecodeState {
    public int count;
    public int counter;
    public char current;
    public int index;
    public int key;
    public int length;
    public int position;
    public char previous;
}
