/*
 * Holder of many public mutable int and char fields, each starting at zero, with no instance
 * methods, so users set and read the fields directly. Only prepare is static, so separate
 * instances share no state.
 */
package app.reflect;

public class PositionHolder
{
  public int column;
  public char left;
  public int row;
  public char right;
  public int ArtificialStackFrames;
  public int bisect;
  public int bytePos;
  public char carry;
  public char ch;
  public char charValue;
  public char character;
  public int count;
  public int counter;
  public char current;
  public char currentChar;
  public int cursor;
  public int debugKey;
  public int firstChar;
  public int firstColumn;
  public int firstRow;
  public int idx2;
  public int index;
  public int innerFocalLength;
  public int key;
  public int keyPos;
  public char lastChar;
  public int length;
  public int offset;
  public char oldChar;
  public char outChar;
  public char outerFocalLength;
  public int pos;
  public int position;
  public char prev;
  public char prevChar;
  public char prevValue;
  public char previous;
  public char previousChar;
  public char readChar;
  public int readIndex;
  public char result;
  public int rotation;
  public int secondChar;
  public int secondColumn;
  public int secondRow;
  public int seed;
  public int seedB;
  public int shift;
  public int size;
  public int sourceIndex;
  public int srcIndex;
  public int startIndex;
  public char stateChar;
  public int step;
  public int steps;
  public char tempChar;
  public char value;

  /**
   * It throws IllegalStateException on every call before reading key, buffer or seed, so it never
   * returns an array and never changes the buffer passed in; a null buffer gets the same
   * exception.
   */
  public static char[] prepare(long key, char[] buffer, int seed) {
    throw new IllegalStateException("protected member table is not part of this build");
  }
}
