/*
 * Plain mutable holder of public int and char fields, with no methods or logic.
 */
package app.reflect;

public class IntHolder2 {
  public int value;
  public int boundaryCounter;
  public int count;
  public int counter;
  public char current;
  public int cursor;
  public int field;
  public int index;
  public int intValue;
  public int offset;
  public int position;
  public char previous;
  public int seed;
}
