// Stand-in for the obfuscator's runtime (not part of this build's sources): nothing is cached and nothing is decoded.
package reflect;

public class DecodeState3 {
    public int counterA;
    public int index;
    public int position;
}
