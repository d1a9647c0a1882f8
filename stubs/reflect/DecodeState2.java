// Stand-in for the obfuscator's runtime (not part of this build's sources): nothing is cached and nothing is decoded.
package reflect;

public class DecodeState2 {
    public int index;
    public int length;
}
