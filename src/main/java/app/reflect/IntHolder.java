/*
 * Holder of public mutable int and char fields with no methods; every field starts at Java's
 * default of zero until a caller sets it.
 */
package app.reflect;

public class IntHolder
{
  public int value;
  public char charA;
  public char charB;
  public int counter;
  public char current;
  public int cursor;
  public int debugCounter;
  public int i;
  public int index;
  public int key;
  public int offset;
  public int offsetB;
  public int position;
  public char previous;
  public int second;
  public int seed;
  public int shift;
  public int sizeA;
  public int sizeB;
  public int stateIndex;
  public int temp;
}
