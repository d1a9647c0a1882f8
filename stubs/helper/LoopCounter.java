// Stand-in for the obfuscator's runtime (not part of this build's sources): nothing is cached and nothing is decoded.
package helper;

public class LoopCounter {
    public int index;
}
