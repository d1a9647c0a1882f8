package app.reflect;

public class CharIntHolder
{
  public char charValue;
  public int intValue;
}
