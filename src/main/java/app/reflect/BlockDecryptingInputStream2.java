/*
 * Decrypts a source stored as 16-byte blocks and serves the plaintext through the InputStream read
 * methods. fillBlock pulls one block at a time from a buffered source into cipherBlock. It then
 * either runs the block through cryptBlock or copies it unchanged, depending on a per-cycle block
 * counter, and leaves the result in plainBlock. read, skip and available then consume plainBlock
 * between pos and outLimit. A one-byte look-ahead kept in headerByte tells fillBlock when the
 * block just read is the last, so its padding can be trimmed.
 */
package app.reflect;

import java.io.BufferedInputStream;
import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;

public class BlockDecryptingInputStream2 extends FilterInputStream {
    /**
     * Lookup tables shared by every instance, taken from AesCipher; cryptBlock reads TD0 to TD3 in
     * its middle rounds and INV_SBOX in its final round.
     */
    private static final byte[] INV_SBOX = AesCipher.invSbox;
    private static final int[] TD0 = AesCipher.te0;
    private static final int[] TD1 = AesCipher.te1;
    private static final int[] TD2 = AesCipher.te2;
    private static final int[] TD3 = AesCipher.te3;

    private final int rounds;
    private final int[] roundKeys;
    /**
     * Row k, entry c names which state word supplies byte k when cryptBlock builds output column
     * c.
     */
    private final byte[][] invTables;

    private final int threshold;
    private final int resetCounter;

    /**
     * Working words for cryptBlock; each call overwrites all four before reading them, so nothing
     * carries over between blocks.
     */
    private final int[] state = new int[4];
    private final byte[] cipherBlock = new byte[16];
    private final byte[] plainBlock = new byte[16];

    /**
     * Position in the current cycle of resetCounter blocks, counting from 1; it only moves when
     * threshold differs from resetCounter.
     */
    private int blockCounter = 1;
    /**
     * Integer.MAX_VALUE marks that no look-ahead byte has been read yet, since in.read only
     * returns -1 to 255.
     */
    private int headerByte = Integer.MAX_VALUE;

    /**
     * Both start at 16 so the first read finds the block used up and fillBlock loads block one.
     */
    private int pos = 16;
    private int outLimit = 16;

    public BlockDecryptingInputStream2(InputStream in, int rounds, byte[] key, byte[][] tables, int threshold, int resetCounter) {
        // The 4096-byte buffer serves the single-byte look-ahead reads and the per-block reads
        // without a call to the source stream each time.
        super(new BufferedInputStream(in, 4096));
        this.rounds = rounds;
        this.roundKeys = AesCipher.expandKey(key, rounds);
        this.invTables = invertTables(tables);
        this.threshold = threshold;
        this.resetCounter = resetCounter;
    }

    public BlockDecryptingInputStream2(InputStream in, int rounds, byte[] key, byte[][] tables) {
        // With threshold and resetCounter both 100, fillBlock decrypts every block and never
        // touches blockCounter.
        this(in, rounds, key, tables, 100, 100);
    }

    @Override
    public int read() throws IOException {
        // fillBlock returns at once unless the current block is used up; pos reaching a short
        // outLimit after the last block is how end of stream shows.
        fillBlock();
        if (pos >= outLimit) return -1;
        return plainBlock[pos++] & 0xff;
    }

    @Override
    public int read(byte[] buf) throws IOException {
        return read(buf, 0, buf.length);
    }

    @Override
    public int read(byte[] buf, int off, int len) throws IOException {
        // Copies byte by byte so a request spanning several blocks refills in between. At end of
        // stream it returns the count so far, e.g. off 0, len 10 with 3 bytes left gives 10 - (10
        // - 3) = 3, and -1 only if none were copied; len 0 returns 0.
        int end = off + len;
        for (int i = off; i < end; i++) {
            fillBlock();
            if (pos >= outLimit) return (i == off) ? -1 : (len - (end - i));
            buf[i] = plainBlock[pos++];
        }
        return len;
    }

    @Override
    public long skip(long n) throws IOException {
        // Every skipped block is still read and decrypted; the count reached at end of stream is
        // returned, and n of zero or less gives 0.
        long s = 0;
        while (s < n) {
            if (read() == -1) return s;
            s++;
        }
        return s;
    }

    @Override
    public int available() throws IOException {
        // Counts only what is left in the current block, after loading the next block if this one
        // is used up, so the call may block on the source.
        fillBlock();
        return outLimit - pos;
    }

    @Override
    public void close() throws IOException {
        super.close();
    }

    /**
     * As markSupported reports, marking is not supported, so mark and reset do nothing.
     */
    @Override
    public synchronized void mark(int readlimit) {
    }

    @Override
    public synchronized void reset() throws IOException {
    }

    @Override
    public boolean markSupported() {
        return false;
    }

    // Builds the inverse permutation of each table: inv[i][tables[i][j]] = j.
    private byte[][] invertTables(byte[][] tables) {
        // Each byte tables[i][j] is used as an index, so it must lie from 0 to the row length
        // minus one; a repeated value keeps the last j. Example: row {1, 2, 3, 0} inverts to {3,
        // 0, 1, 2}.
        byte[][] inv = new byte[tables.length][];
        for (int i = 0; i < tables.length; i++) {
            inv[i] = new byte[tables[i].length];
            for (int j = 0; j < tables[i].length; j++) inv[i][tables[i][j]] = (byte) j;
        }
        return inv;
    }

    // Reads the next 16-byte block once the current one is consumed. A one-byte look-ahead
    // detects the last block, whose final byte gives the padding length to strip.
    private int fillBlock() throws IOException {
        // Only the first call reads here; later look-ahead bytes are read at the end of each
        // block.
        if (headerByte == Integer.MAX_VALUE) {
            headerByte = in.read();
        }
        if (pos == 16) {
            cipherBlock[0] = (byte) headerByte;
            // A negative look-ahead when a new block is needed means the source held no more
            // bytes, so an empty source throws here.
            if (headerByte < 0) throw new IllegalStateException("unexpected block size");

            int filled = 1;
            // The source may return fewer bytes than asked, so this loops until the other 15 bytes
            // are in; a source that ends mid-block throws.
            do {
                int r = in.read(cipherBlock, filled, 16 - filled);
                if (r <= 0) break;
                filled += r;
            } while (filled < 16);
            if (filled < 16) throw new IllegalStateException("unexpected block size");

            // Within each cycle of resetCounter blocks only the first threshold blocks are
            // encrypted; the rest are stored as-is.
            if (threshold == resetCounter) {
                cryptBlock(cipherBlock, 0, plainBlock, 0);
            } else if (blockCounter <= threshold) {
                cryptBlock(cipherBlock, 0, plainBlock, 0);
                advanceCounter();
            } else {
                System.arraycopy(cipherBlock, 0, plainBlock, 0, cipherBlock.length);
                advanceCounter();
            }

            headerByte = in.read();
            pos = 0;
            // With no byte after this block, it is the last one, and its final plaintext byte
            // gives the count to drop: a value of 5 leaves outLimit 11.
            outLimit = (headerByte < 0) ? (16 - (plainBlock[15] & 0xff)) : 16;
        }
        return outLimit;
    }

    /**
     * Reads four big-endian words XORed with the first four key words, runs rounds - 1 table
     * rounds and a byte-wise final round, so roundKeys needs 4 * (rounds + 1) words; 10 rounds run
     * the loop 9 times and finish on rk[40] to rk[43].
     */
    private void cryptBlock(byte[] input, int inOff, byte[] output, int outOff) {
        int[] s = state;
        int[] rk = roundKeys;

        // The top byte needs no mask because the shift by 24 pushes its sign extension out of the
        // int.
        s[0] = (((input[inOff] << 24) | ((input[inOff + 1] & 0xff) << 16) | ((input[inOff + 2] & 0xff) << 8) | (input[inOff + 3] & 0xff)) ^ rk[0]);
        s[1] = (((input[inOff + 4] << 24) | ((input[inOff + 5] & 0xff) << 16) | ((input[inOff + 6] & 0xff) << 8) | (input[inOff + 7] & 0xff)) ^ rk[1]);
        s[2] = (((input[inOff + 8] << 24) | ((input[inOff + 9] & 0xff) << 16) | ((input[inOff + 10] & 0xff) << 8) | (input[inOff + 11] & 0xff)) ^ rk[2]);
        s[3] = (((input[inOff + 12] << 24) | ((input[inOff + 13] & 0xff) << 16) | ((input[inOff + 14] & 0xff) << 8) | (input[inOff + 15] & 0xff)) ^ rk[3]);

        int round = 1;
        int keyIndex = 4;
        while (round < rounds) {
            // All four new words go into temporaries first, since each reads state words picked by
            // invTables; storing s[0] early would feed a new value into t1 to t3.
            int t0 = TD0[s[invTables[0][0]] >>> 24] ^ TD1[(s[invTables[1][0]] >>> 16) & 0xff] ^ TD2[(s[invTables[2][0]] >>> 8) & 0xff] ^ TD3[s[invTables[3][0]] & 0xff] ^ rk[keyIndex];
            int t1 = TD0[s[invTables[0][1]] >>> 24] ^ TD1[(s[invTables[1][1]] >>> 16) & 0xff] ^ TD2[(s[invTables[2][1]] >>> 8) & 0xff] ^ TD3[s[invTables[3][1]] & 0xff] ^ rk[keyIndex + 1];
            int t2 = TD0[s[invTables[0][2]] >>> 24] ^ TD1[(s[invTables[1][2]] >>> 16) & 0xff] ^ TD2[(s[invTables[2][2]] >>> 8) & 0xff] ^ TD3[s[invTables[3][2]] & 0xff] ^ rk[keyIndex + 2];
            int t3 = TD0[s[invTables[0][3]] >>> 24] ^ TD1[(s[invTables[1][3]] >>> 16) & 0xff] ^ TD2[(s[invTables[2][3]] >>> 8) & 0xff] ^ TD3[s[invTables[3][3]] & 0xff] ^ rk[keyIndex + 3];
            s[0] = t0; s[1] = t1; s[2] = t2; s[3] = t3;
            round++; keyIndex += 4;
        }

        // Final round
        int rk0 = rk[keyIndex];
        // Output byte k of column c takes byte k of state word invTables[k][c] through INV_SBOX
        // and XORs the matching byte of key word keyIndex + c; the byte cast drops the higher
        // bits.
        output[outOff] = (byte) ((rk0 >>> 24) ^ INV_SBOX[s[invTables[0][0]] >>> 24]);
        output[outOff + 1] = (byte) ((rk0 >>> 16) ^ INV_SBOX[(s[invTables[1][0]] >>> 16) & 0xff]);
        output[outOff + 2] = (byte) ((rk0 >>> 8) ^ INV_SBOX[(s[invTables[2][0]] >>> 8) & 0xff]);
        output[outOff + 3] = (byte) (rk0 ^ INV_SBOX[s[invTables[3][0]] & 0xff]);

        int rk1 = rk[keyIndex + 1];
        output[outOff + 4] = (byte) ((rk1 >>> 24) ^ INV_SBOX[s[invTables[0][1]] >>> 24]);
        output[outOff + 5] = (byte) ((rk1 >>> 16) ^ INV_SBOX[(s[invTables[1][1]] >>> 16) & 0xff]);
        output[outOff + 6] = (byte) ((rk1 >>> 8) ^ INV_SBOX[(s[invTables[2][1]] >>> 8) & 0xff]);
        output[outOff + 7] = (byte) (rk1 ^ INV_SBOX[s[invTables[3][1]] & 0xff]);

        int rk2 = rk[keyIndex + 2];
        output[outOff + 8] = (byte) ((rk2 >>> 24) ^ INV_SBOX[s[invTables[0][2]] >>> 24]);
        output[outOff + 9] = (byte) ((rk2 >>> 16) ^ INV_SBOX[(s[invTables[1][2]] >>> 16) & 0xff]);
        output[outOff + 10] = (byte) ((rk2 >>> 8) ^ INV_SBOX[(s[invTables[2][2]] >>> 8) & 0xff]);
        output[outOff + 11] = (byte) (rk2 ^ INV_SBOX[s[invTables[3][2]] & 0xff]);

        int rk3 = rk[keyIndex + 3];
        output[outOff + 12] = (byte) ((rk3 >>> 24) ^ INV_SBOX[s[invTables[0][3]] >>> 24]);
        output[outOff + 13] = (byte) ((rk3 >>> 16) ^ INV_SBOX[(s[invTables[1][3]] >>> 16) & 0xff]);
        output[outOff + 14] = (byte) ((rk3 >>> 8) ^ INV_SBOX[(s[invTables[2][3]] >>> 8) & 0xff]);
        output[outOff + 15] = (byte) (rk3 ^ INV_SBOX[s[invTables[3][3]] & 0xff]);
    }

    /**
     * Counts from 1 up to resetCounter, then wraps back to 1.
     */
    private void advanceCounter() {
        if (blockCounter < resetCounter) blockCounter++;
        else blockCounter = 1;
    }
}
