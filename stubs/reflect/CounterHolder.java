// Stand-in for the obfuscator's runtime (not part of this build's sources): nothing is cached and nothing is decoded.
package reflect;

public class CounterHolder {
    public int count;
    public int counter;
    public int index;
    public int key;
    public int position;
    public int seed;
}
