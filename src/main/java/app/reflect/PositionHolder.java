package app.reflect;

public class PositionHolder
{
  public int column;
  public char left;
  public int row;
  public char right;
}
