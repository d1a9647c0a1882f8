// Stand-in for the obfuscator's runtime (not part of this build's sources): nothing is cached and nothing is decoded.
package cipher;

public class DecodeCursor {
    public int position;
}
