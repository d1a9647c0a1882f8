/*
 * Logs an event pair, then hands the stored CardMetaData to the success listener of its
 * CardMetaDataCallbacks. The log strings come from a Feistel-style decoder that splits each pair
 * of ints into 16-bit halves and runs them through BlockCipher's shared state with a copy of
 * keyTable. Both branches chosen by the sequence counter follow the same log-then-onSuccess order.
 */
package util.cardlist;

import android.graphics.Color;
import android.view.KeyEvent;

import com.welrotec.mfs.mwsdk.mobilegateway.enrollment.CardMetaData;

import util.core.runtime.decode.BlockCipher;
import util.secure.log.EventLogger;

final class CardEnrollSuccessTask implements Runnable {
    final CardMetaDataCallbacks callbacks;
    final CardMetaData metaData;

    CardEnrollSuccessTask(CardMetaDataCallbacks $callbacks, CardMetaData $metaData) {
        this.callbacks = $callbacks;
        this.metaData = $metaData;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // The parity of lastSequence + 23 picks the branch. Each branch decodes two strings, logs
        // them and calls onSuccess once with the metadata.
        int $i = lastSequence + 23;
        sequence = $i % 128;
        if ($i % 2 == 0) {
            // The second argument is the number of chars kept from the decoded buffer.
            String decodeTextBlock = decodeTextBlock(new int[0], 4 >>> KeyEvent.keyCodeFromString(""));
            String decodeTextBlock2 = decodeTextBlock(new int[0], 68 % Color.red(1));
            EventLogger.log(decodeTextBlock.intern(), decodeTextBlock2.intern());
            this.callbacks.listener.onSuccess(this.metaData);
        } else {
            String $text = decodeTextBlock(new int[0], 4 - KeyEvent.keyCodeFromString(""));
            String decodeTextBlock3 = decodeTextBlock(new int[0], Color.red(0) + 12);
            EventLogger.log($text.intern(), decodeTextBlock3.intern());
            this.callbacks.listener.onSuccess(this.metaData);
        }
    }

    // Decodes an obfuscated string with a 16-round Feistel block cipher over the key table.
    private static String decodeTextBlock(int[] $chunks, int $len) {
        String str;
        synchronized (BlockCipher.lock) {
            char[] $block = new char[4];
            // Each pair of ints yields four chars, so the output holds twice as many chars as
            // there are ints. The loop steps two ints at a time and so expects an even-length
            // input.
            char[] $dest = new char[$chunks.length << 1];
            // round is always handed this clone, so the static keyTable array itself is never
            // passed to it.
            int[] $subkeys = (int[]) keyTable.clone();
            BlockCipher.index = 0;
            while (BlockCipher.index < $chunks.length) {
                $block[0] = (char) ($chunks[BlockCipher.index] >> 16);
                $block[1] = (char) $chunks[BlockCipher.index];
                $block[2] = (char) ($chunks[BlockCipher.index + 1] >> 16);
                $block[3] = (char) $chunks[BlockCipher.index + 1];
                // The two 16-bit halves of each int are recombined into 32-bit left and right
                // words.
                BlockCipher.left = ($block[0] << 16) + $block[1];
                BlockCipher.right = ($block[2] << 16) + $block[3];
                BlockCipher.round($subkeys);
                // Each of the sixteen rounds XORs left with a subkey, mixes left into right, then
                // swaps the halves.
                for (int counter = 0; counter < 16; counter++) {
                    BlockCipher.left ^= $subkeys[counter];
                    BlockCipher.right ^= BlockCipher.mix(BlockCipher.left);
                    int $tmp = BlockCipher.left;
                    BlockCipher.left = BlockCipher.right;
                    BlockCipher.right = $tmp;
                }
                // Undoing the final swap and applying subkeys 16 and 17 finishes the block, so the
                // subkey array needs at least 18 entries.
                int $tmp2 = BlockCipher.left;
                BlockCipher.left = BlockCipher.right;
                BlockCipher.right = $tmp2;
                BlockCipher.right ^= $subkeys[16];
                BlockCipher.left ^= $subkeys[17];
                int value = BlockCipher.left;
                int wk = BlockCipher.right;
                $block[0] = (char) (BlockCipher.left >>> 16);
                $block[1] = (char) BlockCipher.left;
                $block[2] = (char) (BlockCipher.right >>> 16);
                $block[3] = (char) BlockCipher.right;
                BlockCipher.round($subkeys);
                // Output positions are twice the int index, so ints i and i+1 fill chars 2i to
                // 2i+3.
                $dest[BlockCipher.index << 1] = $block[0];
                $dest[(BlockCipher.index << 1) + 1] = $block[1];
                $dest[(BlockCipher.index << 1) + 2] = $block[2];
                $dest[(BlockCipher.index << 1) + 3] = $block[3];
                BlockCipher.index += 2;
            }
            // Only the first len chars become the string, so len must not exceed twice the number
            // of ints.
            str = new String($dest, 0, $len);
        }
        return str;
    }

    private static int[] keyTable = new int[0];
    private static int sequence = 1;
    private static int lastSequence = 0;
}
