/*
 * Rewrites index (countC+3)%4 of both arrays from s1 times 32718 plus an s2 char, taking remainder
 * and quotient by 65535.
 */
package util.cipher;

public final class CharMixer {
  private static int stateB;
  private static int stateC = 1;

  public static void mixPair(char[] s1, char[] s2, int countC) {
    stateB = (stateC + 49) % 128;

    int part1 = s1[countC % 4] * 32718;
    int added = s2[(countC + 2) % 4];

    char v1 = (char)((part1 + added) % 65535);
    int newIndex = (countC + 3) % 4;

    char v2 = (char)((s1[newIndex] * 32718 + added) / 65535);

    s2[newIndex] = v2;
    s1[newIndex] = v1;

    stateB = (stateC + 109) % 128;
  }
}
