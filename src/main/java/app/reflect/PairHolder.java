/*
 * Holder of public mutable int and char fields plus two static methods. Neither method computes
 * anything, because mix and shuffleKeys each throw IllegalStateException on every call.
 */
package app.reflect;

public class PairHolder
{
  public int first;
  public int second;
  public int argument;
  public int col1;
  public int col2;
  public int coordinate;
  public int count;
  public char current;
  public int cursor;
  public int delta;
  public int end;
  public char firstChar;
  public int firstCol;
  public int firstColumn;
  public int firstRow;
  public int frame;
  public int frameId;
  public int index;
  public int key;
  public int left;
  public int length;
  public int methodId;
  public int offset;
  public int pos;
  public int position;
  public char previous;
  public int right;
  public int row1;
  public int row2;
  public char secondChar;
  public int secondCol;
  public int secondColumn;
  public int secondRow;
  public int seed;
  public int state;
  public int stepIndex;

  public static int mix(int value) {
    throw new IllegalStateException("protected member table is not part of this build");
  }

  /**
   * It throws before touching keys, so the array is never modified; even a null array yields
   * IllegalStateException, not NullPointerException.
   */
  public static void shuffleKeys(int[] keys) {
    throw new IllegalStateException("protected member table is not part of this build");
  }
}
