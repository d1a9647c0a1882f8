// Stand-in for the obfuscator's runtime (not part of this build's sources): nothing is cached and nothing is decoded.
package guard;

public class DecodeState {
    public int count;
    public int counter;
    public char current;
    public int currentChar;
    public int index;
    public int length;
    public int position;
    public char previous;
    public int previousChar;
    public int rotation;
}
