// Stand-in for the obfuscator's runtime (not part of this build's sources): nothing is cached and nothing is decoded.
package stringcipher;

public class BlockCursor {
    public int position;
}
