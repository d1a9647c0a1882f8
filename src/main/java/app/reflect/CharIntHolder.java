/*
 * Holder of public mutable char and int fields with no methods or constructors, so every user
 * reads and writes the fields directly; chars start at the null character and ints at zero.
 */
package app.reflect;

public class CharIntHolder
{
  public char charValue;
  public int intValue;
  public char charField;
  public char character;
  public int count;
  public char current;
  public char currentChar;
  public int element;
  public int field;
  public char first;
  public int firstColumn;
  public int firstRow;
  public int index;
  public char key;
  public char keyChar;
  public char lastChar;
  public char nextChar;
  public int offset;
  public char output;
  public int position;
  public char previous;
  public char result;
  public char second;
  public int secondColumn;
  public int secondRow;
  public char seed;
  public int shift;
  public char value;
}
