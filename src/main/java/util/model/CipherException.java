/*
 * Defines an unchecked exception that carries an integer code and a message, and also holds the
 * routines that turn fixed int arrays into strings. A message is built in two stages. First,
 * decryptBlocks runs a 16-round Feistel network over pairs of ints and cuts the char output to a
 * given length. Then decryptString passes the result through ArrayTransform, XOR-mixes every char
 * from index 4 on, and drops the first four. The static counters keyIndex, blockIndex, tableIndex
 * and stateIndex are shared by all callers and advanced modulo 128 by the static block,
 * decryptString and getErrorMessage; their parity picks which branch runs.
 */
package util.model;

import android.graphics.Color;
import android.view.ViewConfiguration;

import util.cipher.ArrayTransform;
import util.security.strings.cipher.BlockCipher;

public final class CipherException
        extends RuntimeException {
    /**
     * Stays 100 when the no-argument constructor is used; only the two-argument constructor
     * replaces it.
     */
    private int code = 100;
    private String message;

    public CipherException() {
        // Ten ints form five pairs, so decryptBlocks yields 20 chars. Color.green(0) takes bits 8
        // to 15 of 0, which is 0, so the first 17 chars are kept before decryptString strips its
        // first four.
        String msg = decryptBlocks(new int[]{996212263, 327316237, -439439008, 498267403, -214585636, 872284515, 1433438266, 1459818826,
                451169318, 1388115640}, 17 - Color.green(0)).intern();

        this.message = decryptString(msg).intern();
    }

    /**
     * keyIndex starts at 1. tableIndex is set to 0 by the static block and not written again in
     * this class, which fixes the branches taken in decryptString and getErrorMessage.
     */
    private static int keyIndex = 1;
    private static int blockIndex;
    private static int tableIndex;
    private static long hashSeed = 2500450181784712692L;
    private static int stateIndex;

    static {
        // Must run before any decryptBlocks call, because decryptBlocks clones keyWords and would
        // fail on a null array.
        initKeys();
        tableIndex = 0;
        blockIndex = 1;
        // With keyIndex at 1 this gives 50, so stateIndex becomes 50 and, 50 being even, class
        // loading completes without throwing.
        int i = keyIndex + 49;
        stateIndex = i % 128;
        if (i % 2 != 0) {
            throw null;
        }
    }

    // Second stage of the string decoding: undoes the character mixing after the array transform.
    private static String decryptString(String encoded) {
        // tableIndex is 0 here, so step is 109 and odd; the even branch, which throws, is not
        // reached.
        int step = tableIndex + 109;
        blockIndex = step % 128;
        if (step % 2 == 0) {
            stateIndex = (keyIndex + 117) % 128;
            throw null;
        }

        stateIndex = (keyIndex + 97) % 128;
        // The transform is keyed with hashSeed; its result is then mixed in place below.
        char[] decodedChars = ArrayTransform.transform(hashSeed, encoded != null ? encoded.toCharArray() : (char[]) null);

        blockIndex = (tableIndex + 27) % 128;
        // Chars 0 to 3 are left as they are and serve as mixing keys; the return cuts them off.
        int i = 4;
        while (i < decodedChars.length) {
            int state = (stateIndex + 77) % 128;
            keyIndex = state;
            // With tableIndex at 0, table is 93 and odd, so the else branch runs and every char
            // from index 4 goes through the XOR below, one step at a time.
            int table = tableIndex + 93;
            blockIndex = table % 128;
            if (table % 2 == 0) {
                state += 65;
                stateIndex = state % 128;
                if (state % 2 == 0) {
                    decodedChars[i] = (char) (int) ((decodedChars[i] ^ decodedChars[i >>> 2]) & (i << 5 ^ hashSeed));
                    i += 14;
                    continue;
                }
            }
            else {
                state += 51;
                stateIndex = state % 128;
            }
            // Each char is XORed with one of the first four chars, picked by i % 4, and with the
            // low 16 bits of (i - 4) * hashSeed. For i = 4 the product is 0, so char 4 is only
            // XORed with char 0.
            decodedChars[i] = (char) (int) (decodedChars[i] ^ (decodedChars[i % 4] ^ ((i - 4) * hashSeed)));
            ++i;
        }

        // An array shorter than four chars would make the count negative, and the String
        // constructor would throw.
        return new String(decodedChars, 4, decodedChars.length - 4);
    }

    // First stage of the string decoding: a 16-round Feistel cipher over pairs of words.
    private static String decryptBlocks(int[] encodedBlocks, int length) {
        String result;
        // BlockCipher.index, left and right are static and shared, so the lock keeps two decodes
        // from interleaving that state.
        synchronized (BlockCipher.lock) {
            char[] block = new char[4];
            // Each int gives two chars, so n ints give 2n chars. The loop reads index + 1, so n
            // must be even.
            char[] output = new char[encodedBlocks.length << 1];

            // expandKeys is handed a copy, so the shared keyWords array itself is never passed to
            // it.
            int[] round_key = keyWords.clone();

            BlockCipher.index = 0;
            while (BlockCipher.index < encodedBlocks.length) {
                // Splits the int pair into four 16-bit halves, then rejoins them as the two 32-bit
                // Feistel halves.
                block[0] = (char) (encodedBlocks[BlockCipher.index] >> 16);
                block[1] = (char) encodedBlocks[BlockCipher.index];
                block[2] = (char) (encodedBlocks[BlockCipher.index + 1] >> 16);
                block[3] = (char) encodedBlocks[BlockCipher.index + 1];

                BlockCipher.left = (block[0] << 16) + block[1];
                BlockCipher.right = (block[2] << 16) + block[3];

                BlockCipher.expandKeys(round_key);

                // Each round XORs the left half with that round's key, feeds it through
                // roundFunction into the right half, then swaps the halves.
                for (int round = 0; round < 16; round++) {
                    BlockCipher.right = BlockCipher.roundFunction(BlockCipher.left ^= round_key[round]) ^ BlockCipher.right;
                    int temp = BlockCipher.left;
                    BlockCipher.left = BlockCipher.right;
                    BlockCipher.right = temp;
                }
                // Undoes the last swap, then whitens the halves with the two spare keys at indexes
                // 16 and 17, which is why the key table needs 18 words.
                int temp = BlockCipher.left;
                BlockCipher.left = BlockCipher.right;
                BlockCipher.right = temp;
                BlockCipher.right = temp ^ round_key[16];
                BlockCipher.left ^= round_key[17];
                block[0] = (char) (BlockCipher.left >>> 16);
                block[1] = (char) BlockCipher.left;
                block[2] = (char) (BlockCipher.right >>> 16);
                block[3] = (char) BlockCipher.right;
                BlockCipher.expandKeys(round_key);
                // Because index steps by 2 per pair, the pair starting at index k fills output
                // positions 2k to 2k+3. For index 4 that is chars 8 to 11.
                output[BlockCipher.index << 1] = block[0];
                output[(BlockCipher.index << 1) + 1] = block[1];
                output[(BlockCipher.index << 1) + 2] = block[2];
                output[(BlockCipher.index << 1) + 3] = block[3];
                BlockCipher.index += 2;
            }
            // length must not exceed 2n, or the String constructor throws; both callers ask for 17
            // of the 20 chars.
            result = new String(output, 0, length);
        }
        return result;
    }

    private static int[] keyWords;

    public CipherException(int code, String message) {
        // getEdgeSlop() shifted right by 16 is 0 for any slop below 65536, which gives the same
        // 17-char cut as the no-argument constructor.
        String keyExtract = decryptBlocks(new int[]{996212263, 327316237, -439439008, 498267403, -214585636, 872284515, 1433438266, 1459818826,
                451169318, 1388115640}, 17 - (ViewConfiguration.getEdgeSlop() >> 16)).intern();

        decryptString(keyExtract).intern();
        // The caller's code and message replace the default code of 100.
        this.code = code;
        this.message = message;
    }

    public final String getErrorMessage() {
        int i = (keyIndex + 77) % 128;
        stateIndex = i;
        int table = tableIndex;
        // (a | b) << 1 minus (a ^ b) equals a + b, so with tableIndex at 0 this sets blockIndex to
        // 93.
        blockIndex = (((table | 93) << 1) - (table ^ 93)) % 128;
        String text = message;
        // (a & b) + (a | b) is also a + b, giving 15 here. Since 15 is odd, keyIndex is left as it
        // is; message is returned on either path.
        int next = (table & 15) + (table | 15);
        blockIndex = next % 128;
        if (next % 2 == 0) {
            i += 121;
            keyIndex = i % 128;
        }
        return text;
    }

    // Round key table used by decryptBlocks (18 words).
    static void initKeys() {
        // Called from the static block, so keyWords exists before any constructor can reach
        // decryptBlocks.
        keyWords = new int[18];
    }

    // Called by util.secure.DeviceSecurity on a failed load; what the SDK reports it to is given nowhere.
    public final void report() {
        throw new UnsupportedOperationException("the wallet SDK's error reporting is not part of this build");
    }
}
