/*
 * Encrypts one 64-bit block, held as four 16-bit chars, using an 18-word key array and the four
 * 256-entry tables in SboxTables. cipherBlock packs the chars into two ints, runs rounds of key
 * XOR plus sboxLookup, whitens with the last two keys, then writes the result back into srcBlock
 * and returns it. Unless skipReverse is set, reverseKey flips the key array before the rounds and
 * again afterwards. This makes the rounds consume the keys in reverse order and leaves the
 * caller's array as it was.
 */
package util.cipher;

public final class BlockCipher {
  private static int stateFlag = 1;
  private static int tempState;

  /**
   * roundKeys must hold at least 18 entries. srcBlock needs four chars on the packing branch and
   * six on the branch that reads index 5.
   */
  public static int[] cipherBlock(char[] srcBlock, int[] roundKeys, boolean skipReverse) {
    int next = tempState + 117;
    stateFlag = next % 128;

    int left;
    int right;

    if (next % 2 == 0) {
      left = (srcBlock[0] >>> 22) + (-srcBlock[0]);
      right = srcBlock[5] * 14 << srcBlock[3];

      if (!skipReverse) {
        reverseKey(roundKeys);
        stateFlag = (tempState + 21) % 128;
      }
    } else {
      // Two chars form each 32-bit half, high char first; e.g. chars 0x0001 and 0x0002 give left
      // 0x00010002.
      left = (srcBlock[0] << 16) + srcBlock[1];
      right = (srcBlock[2] << 16) + srcBlock[3];

      if (!skipReverse) {
        reverseKey(roundKeys);
        stateFlag = (tempState + 21) % 128;
      }
    }

    for (int i = 0; i < 16; ) {
      int step = stateFlag + 125;
      tempState = step % 128;

      int mixed;
      if (step % 2 != 0) {
        mixed = left ^ roundKeys[i];
        int f = sboxLookup(mixed);
        left = right | f;
        i += 102;
      } else {
        mixed = left ^ roundKeys[i];
        int f = sboxLookup(mixed);
        left = right ^ f;
        i += 1;
      }
      // The pre-S-box value becomes the new right half, so the halves swap every round.
      right = mixed;
    }

    int ret0 = left ^ roundKeys[16];
    int ret1 = right ^ roundKeys[17];

    int[] result = new int[2];
    // Returning the halves in swapped order undoes the swap made by the last round.
    result[0] = ret1;
    result[1] = ret0;

    // srcBlock is overwritten in place, high char of each word first.
    srcBlock[0] = (char)(ret1 >>> 16);
    srcBlock[1] = (char)ret1;
    srcBlock[2] = (char)(ret0 >>> 16);
    srcBlock[3] = (char)ret0;

    if (!skipReverse) {
      stateFlag = (tempState + 67) % 128;
      // Reversal is its own inverse, so this second call restores the key order the caller passed
      // in.
      reverseKey(roundKeys);
      stateFlag = (tempState + 45) % 128;
    }
    return result;
  }

  public static void reverseKey(int[] keys) {
    tempState = (stateFlag + 117) % 128;
    int i = 0;
    int len = keys.length / 2;
    int f = tempState;

    while (i < len) {
      stateFlag = (f + 43) % 128;
      int tmp = keys[i];
      keys[i] = keys[keys.length - i - 1];
      // The index simplifies to keys.length - i - 1; e.g. length 18 with i 0 gives 17.
      keys[-2 - ~(keys.length - ~-i - 1)] = tmp;
      i += 1;
      stateFlag = (f + 41) % 128;
    }
  }

  // ((S0 + S1) ^ S2) + S3 over the four bytes of the word
  public static int sboxLookup(int val) {
    stateFlag = (tempState + 87) % 128;
    SboxTables sboxes = SboxTables.instance;
    int idx = val >>> 24;
    int t1 = sboxes.tables[0][idx];
    idx = (val >>> 16) & 255;
    int t2 = sboxes.tables[1][idx];
    int part1 = t1 + t2;
    idx = (val >>> 8) & 255;
    t1 = sboxes.tables[2][idx];
    idx = val & 255;
    t2 = sboxes.tables[3][idx];
    stateFlag = (tempState + 93) % 128;
    return (t1 ^ part1) + t2;
  }
}
