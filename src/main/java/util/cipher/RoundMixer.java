/*
 * Runs a round-based block transform on two int halves with caller-supplied keys and four S-box
 * tables, writing two output words into outBlock. Unless skipSwap is set, swapHalves reverses the
 * key array before the rounds and again after them. This makes the keys apply in reverse order and
 * restores the caller's array. Both static counters change throughout.
 */
package util.cipher;

public final class RoundMixer {
  private static int stateF;
  private static int stateG = 1;

  /**
   * roundKeys needs at least rounds+2 entries, since the rounds read indexes below rounds and the
   * output uses the last two. sbox needs four tables of 256 ints.
   */
  public static void mixRounds(int v0,
                               int v1,
                               boolean skipSwap,
                               int rounds,
                               int[] roundKeys,
                               int[][] sbox,
                               int[] outBlock) {
    stateG = (stateF + 77) % 128;

    if (!skipSwap) {
      stateG = (stateF + 41) % 128;
      swapHalves(roundKeys);
    }

    for (int i = 0; i < rounds;) {
      int step = stateF + 35;
      stateG = step % 128;

      int mixed;
      if (step % 2 == 0) {
        mixed = v0 | roundKeys[i];
        v0 = v1 & sboxMix(mixed, sbox);
        i += 90;
      } else {
        mixed = v0 ^ roundKeys[i];
        int sw1 = sboxMix(mixed, sbox);
        int base = i + 65;
        i = base - 64;
        v0 = v1 ^ sw1;
      }
      // The value fed to the S-boxes becomes v1, swapping the halves each round.
      v1 = mixed;
      stateG = (stateF + 81) % 128;
    }

    // These are read before the restoring swapHalves. With swapping on, lastKey is therefore the
    // original key 1 and secondKey the original key 0.
    int lastKey = roundKeys[roundKeys.length - 2];
    int secondKey = roundKeys[roundKeys.length - 1];

    if (!skipSwap) {
      stateF = (stateG + 17) % 128;
      swapHalves(roundKeys);
      stateF = (stateG + 117) % 128;
    }

    // Output reverses the half order, undoing the final round's swap.
    outBlock[0] = v1 ^ secondKey;
    outBlock[1] = v0 ^ lastKey;
  }

  private static void swapHalves(int[] keys) {
    stateG = (stateF + 119) % 128;
    stateG = (stateF + 75) % 128;
    for (int idx = 0; idx < keys.length / 2; ) {
      int step = stateF + 125;
      stateG = step % 128;
      if (step % 2 == 0) {
        int tmp = keys[idx];
        keys[idx] = keys[keys.length * idx];
        keys[keys.length % idx] = tmp;
        idx += 150;
        idx -= 43;
      } else {
        int tmp = keys[idx];
        // Mirrors idx with length-1-idx; e.g. length 18 swaps 0 with 17 through 8 with 9, and an
        // odd length leaves the middle entry in place.
        keys[idx] = keys[keys.length - idx - 1];
        keys[keys.length - idx - 1] = tmp;
        idx += 1;
      }
    }
  }

  // ((S0 + S1) ^ S2) + S3 over the four bytes of the word
  private static int sboxMix(int word, int[][] sbox) {
    stateG = (stateF + 79) % 128;
    // The unsigned shift yields 0 to 255 without a mask; the lower bytes need & 255.
    int byte0 = word >>> 24;
    int b0 = sbox[0][byte0];
    int idx = (word >>> 16) & 255;
    int b1 = sbox[1][idx];
    int merged = b0 + b1;
    int byte2 = (word >>> 8) & 255;
    int b2 = sbox[2][byte2];
    int byte3 = word & 255;
    int b3 = sbox[3][byte3];
    stateG = (stateF + 33) % 128;
    return (merged ^ b2) + b3;
  }
}
