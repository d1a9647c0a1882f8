/*
 * Runs a Feistel network on two 32-bit halves with caller-supplied round keys and four 256-entry
 * S-boxes, and writes the swapped, whitened halves into output. Decryption runs the same rounds
 * with roundKeys reversed in place.
 */
package app.reflect;

public class FeistelCipher {
    /**
     * With 16 rounds and 18 keys, keys 0 to 15 drive the rounds and keys 16 and 17 whiten the
     * halves; decryption uses 17 down to 2, then 1 and 0.
     */
    public static void feistel(int l, int r, boolean encrypt, int roundKeyCount, int[] roundKeys, int[][] sbox, int[] output) {
        if (!encrypt) {
            reverseArray(roundKeys);
        }
        for (int roundKeyIndex = 0; roundKeyIndex < roundKeyCount; roundKeyIndex++) {
            int temp = feistelF(l ^ roundKeys[roundKeyIndex], sbox) ^ r;
            r = l ^ roundKeys[roundKeyIndex];
            l = temp;
        }
        int temp = l ^ roundKeys[roundKeys.length - 2];
        int rRes = r ^ roundKeys[roundKeys.length - 1];
        // Reversing again gives the caller back its original key order.
        if (!encrypt) {
            reverseArray(roundKeys);
        }
        output[0] = rRes;
        output[1] = temp;
    }

    private static void reverseArray(int[] roundKeys) {
        for (int index = 0; index < roundKeys.length / 2; index++) {
            int temp = roundKeys[index];
            roundKeys[index] = roundKeys[roundKeys.length - index - 1];
            roundKeys[roundKeys.length - index - 1] = temp;
        }
    }

    private static int feistelF(int i, int[][] sbox) {
        // + binds tighter than ^, so this computes ((S0 + S1) ^ S2) + S3 with wrapping int
        // arithmetic.
        return (sbox[0][i >>> 24 & 0xFF] + sbox[1][i >>> 16 & 0xFF] ^ sbox[2][i >>> 8 & 0xFF]) + sbox[3][i & 0xFF];
    }
}
