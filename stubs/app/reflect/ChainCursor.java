// Stand-in for the obfuscator's runtime (not part of this build's sources): nothing is cached and nothing is decoded.
package app.reflect;

public class ChainCursor {
    public int count;
    public char current;
    public int position;
    public char previous;
}
