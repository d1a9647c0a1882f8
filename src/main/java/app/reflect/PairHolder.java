package app.reflect;

/**
 * Both ints default to 0; fields are public and mutable.
 */
public class PairHolder
{
  public int first;
  public int second;
}
