package app.reflect;

/**
 * Mutable public int box. The value is zero until assigned.
 */
public class IntHolder2 {
  public int value;
}
