/*
 * Builds AES lookup tables once, in a static initializer, and derives 128-bit key schedules from
 * them. The initializer fills sbox, then invSbox and four rotated InvMixColumns tables, te0 to
 * te3, from it, and then rcon. expandKey reads sbox and rcon. invertKey runs an expanded schedule
 * through sbox and the te tables to get a schedule in decryption order. toBytes stands apart and
 * only splits an int into 2-bit fields.
 */
package app.reflect;

public class AesCipher {
    static final byte[] sbox = new byte[256];
    static final byte[] invSbox = new byte[256];
    static final int[] te0 = new int[256];
    static final int[] te1 = new int[256];
    static final int[] te2 = new int[256];
    static final int[] te3 = new int[256];
    static final int[] rcon = new int[10];

    static {
        // computeSbox must run first, because the loop below reads sbox for every i.
        computeSbox();
        for (int i = 0; i < 256; i++) {
            int a = sbox[i] & 0xff;
            invSbox[a] = (byte) i;
            // a2, a3 and a4 are i times 2, 4 and 8 in the field; reducing by 0x11b keeps each
            // result below 256.
            int a2 = (i << 1) ^ (((i & 0x80) != 0) ? 0x11b : 0);   //GF(2^8) multiplication
            int a3 = (a2 << 1) ^ (((a2 & 0x80) != 0) ? 0x11b : 0); //GF(2^8) multiplication
            int a4 = (a3 << 1) ^ (((a3 & 0x80) != 0) ? 0x11b : 0); //GF(2^8) multiplication
            // InvMixColumns coefficients 0e, 09, 0d, 0b of i
            int newword = ((a4 ^ a3 ^ a2) << 24) |
                    ((a4 ^ i) << 16) |
                    ((a4 ^ a3 ^ i) << 8) |
                    (a4 ^ a2 ^ i);
            // The word is stored at index sbox[i], not i, so te0[sbox[x]] yields the InvMixColumns
            // column of x; invertKey relies on this by looking each byte up through sbox first.
            // te1 to te3 hold the same word rotated right by 8, 16 and 24 bits.
            te0[a] = newword;
            te1[a] = newword >>> 8 | newword << 24;
            te2[a] = newword >>> 16 | newword << 16;
            te3[a] = newword << 8 | newword >>> 24;
        }
        initRcon(0x11b);
    }

    /**
     * Only 16-byte keys are accepted. rounds may be at most 10, because rcon has ten entries and
     * one is used for every fourth word; for rounds = 10 the schedule has 44 words.
     */
    static int[] expandKey(byte[] key, int rounds) throws IllegalArgumentException {
        if (key.length != 16) {
            throw new IllegalArgumentException();
        }
        int[] w = new int[(rounds + 1) * 4];
        int rconp = 0, swp_i = 0, keyOffset = 0;
        for (int i = 0; i < 4; i++) {
            // The top byte needs no mask, because its sign-extended bits are shifted out.
            w[i] = key[keyOffset] << 24 | ((key[keyOffset + 1] & 0xff) << 16) | ((key[keyOffset + 2] & 0xff) << 8) | (key[keyOffset + 3] & 0xff);
            keyOffset += 4;
        }
        for (int i = 4; i < w.length; i++) {
            int temp = w[i - 1];
            // Every fourth word (i = 4, 8, 12 and so on) is rotated left one byte, substituted
            // through sbox and XORed with the next rcon entry; swp_i counts down to that word.
            if (swp_i == 0) {
                temp = (sbox[(temp >>> 16) & 0xFF] << 24 | (sbox[(temp >>> 8) & 0xFF] & 0xFF) << 16 | (sbox[temp & 0xFF] & 0xFF) << 8 | (sbox[temp >>> 24] & 0xFF)) ^ rcon[rconp++];
                swp_i = 4;
            }
            w[i] = w[i - 4] ^ temp;
            swp_i--;
        }
        return w;
    }

    static int[] invertKey(byte[] key, int rounds) throws IllegalArgumentException {
        int[] w = expandKey(key, rounds);
        return invertKey(key, w, rounds);
    }

    /**
     * Returns the round keys in reverse order: the last round key unchanged, then rounds rounds-1
     * down to 1 with InvMixColumns applied, then the first key unchanged. For rounds = 10,
     * inv_w[0..3] = w[40..43], inv_w[4..7] = InvMixColumns(w[36..39]) and inv_w[40..43] = w[0..3].
     */
    private static int[] invertKey(byte[] key, int[] w, int rounds) throws IllegalArgumentException {
        if (key.length != 16) {
            throw new IllegalArgumentException();
        }
        int[] inv_w = new int[4 * (rounds + 1)];
        int index = rounds * 4;
        inv_w[0] = w[index];
        inv_w[1] = w[index + 1];
        inv_w[2] = w[index + 2];
        inv_w[3] = w[index + 3];
        int key_c = 4;
        int key_e = index - 4;
        for (int i = 1; i < rounds; i++) {
            //InvMixColumn(nextRoundKey)
            int a1 = w[key_e++];
            inv_w[key_c++] = te0[sbox[(a1 >>> 24)] & 0xFF] ^
                    te1[sbox[(a1 >>> 16) & 0xFF] & 0xFF] ^
                    te2[sbox[(a1 >>> 8) & 0xFF] & 0xFF] ^
                    te3[sbox[(a1) & 0xFF] & 0xFF];
            a1 = w[key_e++];
            inv_w[key_c++] = te0[sbox[(a1 >>> 24)] & 0xFF] ^
                    te1[sbox[(a1 >>> 16) & 0xFF] & 0xFF] ^
                    te2[sbox[(a1 >>> 8) & 0xFF] & 0xFF] ^
                    te3[sbox[(a1) & 0xFF] & 0xFF];
            a1 = w[key_e++];
            inv_w[key_c++] = te0[sbox[(a1 >>> 24)] & 0xFF] ^
                    te1[sbox[(a1 >>> 16) & 0xFF] & 0xFF] ^
                    te2[sbox[(a1 >>> 8) & 0xFF] & 0xFF] ^
                    te3[sbox[(a1) & 0xFF] & 0xFF];
            a1 = w[key_e++];
            inv_w[key_c++] = te0[sbox[(a1 >>> 24)] & 0xFF] ^
                    te1[sbox[(a1 >>> 16) & 0xFF] & 0xFF] ^
                    te2[sbox[(a1 >>> 8) & 0xFF] & 0xFF] ^
                    te3[sbox[(a1) & 0xFF] & 0xFF];
            // key_e moved forward four words above, so stepping back eight puts it at the start of
            // the previous round key; after the loop it is 0.
            key_e -= 8;
        }
        inv_w[key_c++] = w[key_e++];
        inv_w[key_c++] = w[key_e++];
        inv_w[key_c++] = w[key_e++];
        inv_w[key_c] = w[key_e];
        return inv_w;
    }

    /**
     * Splits v into four arrays, one per byte starting from the lowest, each holding that byte's
     * four 2-bit fields from low to high. Example: a low byte of 0xE4 (binary 11100100) gives
     * res[0] = {0, 1, 2, 3}.
     */
    public static byte[][] toBytes(int v) {

        byte[][] res = new byte[4][];
        for (int j = 0; j < 4; j++) {
            res[j] = new byte[4];
            int val = (v >>> (8 * j));
            res[j][0] = (byte) (val & 0x03);
            res[j][1] = (byte) ((val >> 2) & 0x03);
            res[j][2] = (byte) ((val >> 4) & 0x03);
            res[j][3] = (byte) ((val >> 6) & 0x03);
        }
        return res;
    }

    private static void computeSbox() {
        // p steps through all 255 nonzero field elements by repeated multiplication by 3, while q
        // tracks its inverse, so each pass sets the entry for one nonzero input; the loop ends
        // when p is back at 1.
        byte p = 1, q = 1;
        do {
            p = (byte) (((p & 0x80) != 0 ? 0x1b : 0) ^ (p << 1 ^ p)); // multiply p by 3

            q ^= (byte) (q << 1); // divide q by 3 (equals multiplication by 0xf6)
            q ^= (byte) (q << 2);
            q ^= (byte) (q << 4);
            q ^= (byte) ((q & 0x80) != 0 ? 0x09 : 0);
            // rotl8 can return bits above bit 7, and the byte cast drops them.
            sbox[p & 0xff] = (byte) (q ^ 0x63 ^ rotl8(q, 1) ^ rotl8(q, 2) ^
                    rotl8(q, 3) ^ rotl8(q, 4));
        }
        while ((p & 0xff) != 1);
        // Zero has no inverse and p never reaches it, so its entry is set here.
        sbox[0] = 0x63;
    }

    /**
     * Each entry is the next power of 2 in GF(2^8), held in the top byte; when the shift reaches
     * 256, XOR with m clears bit 8. With m = 0x11b the ninth entry comes from 0x80 << 1 = 0x100,
     * giving 0x1b.
     */
    private static void initRcon(int m) {
        int Rcon = 0x01;
        rcon[0] = Rcon << 24;
        for (int i = 1; i < 10; i++) {
            Rcon <<= 1;
            if (Rcon >= (1 << 8)) {
                Rcon ^= m;
            }
            rcon[i] = Rcon << 24;
        }
    }

    /**
     * Rotates the low 8 bits of b left by n for n from 1 to 7; the result can carry bits above bit
     * 7, which callers must cast away.
     */
    private static int rotl8(byte b, int n) {
        int x = (b & 0xff);
        return (x >> (8 - n)) | x << n;
    }

}
