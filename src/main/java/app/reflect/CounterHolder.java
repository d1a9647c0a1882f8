package app.reflect;

/**
 * Holds one mutable int, which is 0 by Java default until assigned.
 */
public class CounterHolder {
    public int count;
}
