package app.reflect;

/**
 * Mutable holder. Its fields are zero until a caller sets them.
 */
public class IntPair {
    public int first;
    public int second;
}
