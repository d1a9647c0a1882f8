package app.reflect;

/**
 * Mutable box; value is 0 until assigned.
 */
public class IntHolder
{
  public int value;
}
