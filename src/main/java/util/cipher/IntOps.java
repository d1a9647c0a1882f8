/*
 * Small integer helpers; every call also advances the shared static counters stateD and stateE.
 */
package util.cipher;

public final class IntOps {
  private static int stateD = 1;
  private static int stateE;

  public static int divide(int numerator, int denominator) {
    stateE = (stateD + 77) % 128;
    // Truncates toward zero; a zero denominator throws ArithmeticException.
    int divided = numerator / denominator;
    stateD = (stateE + 23) % 128;
    return divided;
  }

  public static int remainder(int value, int divisor) {
    stateE = (stateD + 13) % 128;
    stateD = ((stateE | 7) * 2 - (stateE ^ 7)) % 128;
    // The result takes the sign of value, e.g. -7 % 3 is -1.
    return value % divisor;
  }

  public static int shiftMultiply(int left, int right, int shift) {
    int state = stateD;
    int next = state + 3;
    stateE = next % 128;

    int mid;
    if (next % 2 != 0) {
      mid = (left >> shift) * right;
    } else {
      mid = left * shift + right;
    }

    state += 65;
    stateE = state % 128;
    if (state % 2 != 0) {
      throw new ArithmeticException();
    }
    return mid;
  }

  public static int boundedMod(int value, int modulus) {
    stateE = (stateD + 69) % 128;
    int next = stateD + 117;
    stateE = next % 128;
    if (next % 2 != 0) {
      throw null;
    }
    // (a&b)+(a|b) equals a+b, so this is (value+modulus-1)%modulus; e.g. value 10 with modulus 4
    // gives 13 % 4 = 1.
    return (((value & modulus) + (value | modulus)) - 1) % modulus;
  }
}
