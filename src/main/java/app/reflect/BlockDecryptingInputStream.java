/*
 * Decrypts a stream of 8-byte blocks with a keyed round-based cipher and hands out plaintext one
 * byte or slice at a time. Every read path goes through readBlock. It pulls the next block from
 * the buffered source and decrypts it in decryptBlock. It also keeps one byte of lookahead so it
 * knows when the final block has arrived and can drop that block's padding. Mode 3 chains blocks
 * through lastIv and nextIv, and the reset fields can leave some blocks in each period
 * undecrypted.
 */
package app.reflect;

import java.io.BufferedInputStream;
import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;

public class BlockDecryptingInputStream extends FilterInputStream {
    /**
     * (sqrt(5)-1)·2^15 is about 40504, above the short range, so the cast wraps it to a negative
     * value, which widens back to int wherever it is used.
     */
    private static final short GOLDEN_RATIO_SHORT = (short) (int) ((Math.sqrt(5) - 1) * Math.pow(2, 15));

    private int rounds;
    /**
     * One byte read ahead of the current block. Integer.MAX_VALUE means nothing has been read yet,
     * and a negative value means the source is exhausted, so the current block is the last.
     */
    private int nextByte = Integer.MAX_VALUE;
    private int btea_k0;
    private int btea_k1;
    private int btea_k2;
    private int btea_k3;
    private byte[] block = new byte[8];
    /**
     * In mode 3, lastIv holds the previous ciphertext block (at first the caller's IV), and nextIv
     * saves the current ciphertext before decryption overwrites it.
     */
    private byte[] lastIv = new byte[8];
    private byte[] nextIv = new byte[8];
    private int mode;
    private final int resetCount;
    private final int resetPeriod;
    /**
     * 1-based position of the next block within the current reset period.
     */
    private int processed = 1;
    /**
     * Both start at 8 so the first read loads a block. maxBlock drops below 8 only for a padded
     * final block.
     */
    private int posBlock = 8, maxBlock = 8;

    public BlockDecryptingInputStream(InputStream inputStream, int[] tea_key, int
            s, byte[] ivBytes, int btea_rounds, int mode) throws IOException {
        // Equal resetCount and resetPeriod mean every block is decrypted.
        this(inputStream, tea_key, s, ivBytes, btea_rounds, mode, 100, 100);
    }

    public BlockDecryptingInputStream(InputStream inputStream, int[] tea_key, int
            s, byte[] ivBytes, int btea_rounds, int mode, int resetCount, int resetPeriod) throws IOException {
        super(new BufferedInputStream(inputStream, 4096));
        // Clamps the round count to 5..16, so 3 becomes 5 and 20 becomes 16.
        this.rounds = Math.min(Math.max(btea_rounds, 5), 16);
        this.mode = mode;
        // Only mode 3 reads ivBytes, and then it needs at least 8 bytes.
        if (mode == 3) System.arraycopy(ivBytes, 0, this.lastIv, 0, 8);
        // tea_key[0] becomes the high 32 bits and tea_key[1] the low 32 bits of one long. The
        // masks stop negative ints from sign-extending.
        long tea_lk = ((long) tea_key[0]) & 0xffffffffL;
        tea_lk <<= 32;
        tea_lk |= (((long) tea_key[1]) & 0xffffffffL);
        this.initKey(tea_lk, s);
        this.resetCount = resetCount;
        this.resetPeriod = resetPeriod;
    }

    public int read() throws IOException {
        this.readBlock();
        return posBlock >= maxBlock ? -1 : block[posBlock++] & 0xff;
    }

    public int read(byte[] buf, int off, int len) throws IOException {
        int i;
        for (i = off; i < off + len; ++i) {
            readBlock();
            if (posBlock >= maxBlock) {
                if (i == off)
                    return -1;
                // Equals i - off, the number of bytes copied before the data ran out. -1 is
                // returned only when none were copied.
                return len - (off + len - i);
            }
            buf[i] = block[posBlock++];
        }
        return len;
    }

    public long skip(long n) throws IOException {
        // Skips by decrypting and discarding byte by byte, so it returns fewer than n only at the
        // end of the data.
        for (long i = 0; i < n; ++i) {
            if (read() == -1)
                return i;
        }
        return n;
    }

    public boolean markSupported() {
        return false;
    }

    public int available() throws IOException {
        // May load and decrypt a block first, so this can block on the source. The result counts
        // only the bytes left in the current block.
        readBlock();
        return maxBlock - posBlock;
    }

    private void initKey(long lk, int s) {
        // With a zero s, the four subkeys come from the long alone. Any other s is mixed into k1
        // and k2.
        if (s == 0) {
            this.initKey(lk);
        } else {
            this.btea_k0 = (int) lk;
            this.btea_k1 = ((int) lk) * s;
            this.btea_k2 = s ^ ((int) lk);
            this.btea_k3 = (int) (lk >> 32);
        }
    }

    private void initKey(long lk) {
        this.btea_k0 = (int) ((long) lk);
        // Multiplies as a long by the constant and keeps bits 32..63 of the product.
        this.btea_k1 = (int) (GOLDEN_RATIO_SHORT * (lk >> 3) >> 32);
        this.btea_k2 = (int) (lk >> 32);
        this.btea_k3 = (int) ((lk >> 3) + GOLDEN_RATIO_SHORT);
    }

    /** Decrypts the current 8-byte block in place; in mode 3 it is chained with the previous ciphertext block. */
    private void decryptBlock() {
        // The ciphertext is saved first because decryption overwrites block, and the next block
        // needs it as its chaining value.
        if (this.mode == 3) System.arraycopy(this.block, 0, this.nextIv, 0, this.block.length);
        // Bytes 0..3 and 4..7 are read big-endian into z and y.
        int z = ((this.block[0] << 24) & 0xff000000) + ((this.block[1] << 16) & 0x00ff0000) + ((this.block[2] << 8) & 0x0000ff00) + ((this.block[3]) & 0x000000ff);
        int y = ((this.block[4] << 24) & 0xff000000) + ((this.block[5] << 16) & 0x00ff0000) + ((this.block[6] << 8) & 0x0000ff00) + ((this.block[7]) & 0x000000ff);

        for (int n0 = 0; n0 < this.rounds; ++n0) {
            // sum counts down from rounds times the constant to one constant, undoing the rounds
            // in reverse order.
            int sum = (this.rounds - n0) * GOLDEN_RATIO_SHORT;
            y -= (sum + z) ^ ((z << 4) + this.btea_k2) ^ ((z >>> 5) + this.btea_k3);
            z -= ((y << 4) + this.btea_k0) ^ (sum + y) ^ ((y >>> 5) + this.btea_k1);
        }

        this.block[0] = (byte) ((byte) (z >> 24));
        this.block[1] = (byte) (z >> 16);
        this.block[2] = (byte) (z >> 8);
        this.block[3] = (byte) z;
        this.block[4] = (byte) (y >> 24);
        this.block[5] = (byte) (y >> 16);
        this.block[6] = (byte) (y >> 8);
        this.block[7] = (byte) y;
        // The plaintext is XORed with the previous ciphertext, and then the saved ciphertext
        // becomes the chaining value for the next block.
        if (this.mode == 3) {
            xorBlockWithIv();
            System.arraycopy(this.nextIv, 0, this.lastIv, 0, this.nextIv.length);
        }
    }

    private void xorBlockWithIv() {
        for (int i = 0; i < 8; ++i) this.block[i] ^= this.lastIv[i];
    }

    /** Loads and decrypts the next block when the current one is used up; the last byte of the final block gives its padding. */
    private int readBlock() throws IOException {
        // Primes the lookahead byte on the first call only.
        if (nextByte == Integer.MAX_VALUE) {
            nextByte = in.read();
        }
        if (posBlock == 8) {
            block[0] = (byte) nextByte;
            // Reached when a new block is needed but the lookahead shows the source has ended. An
            // empty source throws here on its first read.
            if (nextByte < 0) {
                throw new IllegalStateException("unexpected block size");
            }
            int l = 1;
            // Fills bytes 1..7, looping because one read may return fewer bytes than asked.
            do {
                int i = in.read(block, l, 8 - l);
                if (i > 0) {
                    l += i;
                } else {
                    break;
                }
            } while (l < 8);
            if (l < 8) {
                throw new IllegalStateException("unexpected block size");
            }
            // Within each period of resetPeriod blocks, only the first resetCount are decrypted
            // and the rest pass through as read. For example, count 2 and period 5 decrypt blocks
            // 1, 2, 6 and 7 and pass blocks 3, 4 and 5 through.
            if (resetCount == resetPeriod) {
                decryptBlock();
            } else {
                if (processed <= resetCount) {
                    decryptBlock();
                }
                if (processed < resetPeriod) {
                    ++processed;
                } else {
                    processed = 1;
                }
            }
            // Reads one byte ahead. If none is left, this block is the last and its final byte
            // gives the padding to drop: 3 leaves 5 bytes, and any value of 8 or more leaves none.
            nextByte = in.read();
            posBlock = 0;
            if (nextByte < 0) {
                maxBlock = 8 - (block[7] & 0xff);
            } else {
                maxBlock = 8;
            }
        }
        return maxBlock;
    }
}
