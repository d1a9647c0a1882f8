/*
 * Logs an event pair from two XOR-decoded strings, then passes the stored token to onComplete on
 * its CpsCallbacks listener. The decoder shares CharDecoder's lock and index with other tasks. The
 * static counters are updated before and after the callback.
 */
package util.cardlist;

import android.graphics.Color;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import util.core.runtime.decode.CharDecoder;
import util.secure.log.EventLogger;

final class CompletionNotifyTask implements Runnable {
    final CpsCallbacks callbacks;
    final String token;

    CompletionNotifyTask(CpsCallbacks $callbacks, String $token) {
        this.callbacks = $callbacks;
        this.token = $token;
    }

    @Override // java.lang.Runnable
    public final void run() {
        lastSequence = (sequenceIndex + 61) % 128;
        int alpha = Color.rgb(0, 0, 0);
        // Color.rgb(0, 0, 0) is 0xFF000000, which equals -16777216, so $ck is 0 and the first
        // string starts at the beginning of the table.
        int $ck = -16777216 - alpha;
        long cky$$ = ExpandableListView.getPackedPositionForChild(0, 0);
        int mskd = Color.alpha(0);
        int verification = 4 - mskd;
        // The key is -1 minus the sign of the packed position. A sign of 0 gives -1, which becomes
        // 0xFFFF after the char cast.
        String firstDec = decodeTextBlock($ck, (char) (-1 - (cky$$ >= 0 ? cky$$ == 0 ? 0 : 1 : -1)), verification).intern();
        int offset = 4 - (ViewConfiguration.getMinimumFlingVelocity() >> 16);
        long uptimeMillis = SystemClock.uptimeMillis();
        // The sign of the uptime is subtracted from 1, so a positive uptime yields key 0.
        char idx = (char) (1 - (uptimeMillis >= 0 ? uptimeMillis == 0 ? 0 : 1 : -1));
        String stage2 = decodeTextBlock(offset, idx, 11 - KeyEvent.normalizeMetaState(0)).intern();
        EventLogger.log(firstDec, stage2);
        this.callbacks.listener.onComplete(this.token);
        int $newState = sequenceIndex + 77;
        lastSequence = $newState % 128;
        if ($newState % 2 != 0) {
            throw null;
        }
    }

    // Decodes an obfuscated string by XOR with the key and an index-scaled seed.
    private static String decodeTextBlock(int offset, char xorKey, int length) {
        String plaintext;
        synchronized (CharDecoder.lock) {
            char[] $out = new char[length];
            CharDecoder.index = 0;
            while (CharDecoder.index < length) {
                // Reading charTable at index + offset requires offset + length to stay within the
                // table. The char cast truncates the seed product to 16 bits.
                $out[CharDecoder.index] = (char) ((seedValue * CharDecoder.index) ^ (xorKey ^ charTable[CharDecoder.index + offset]));
                CharDecoder.index++;
            }
            plaintext = new String($out);
        }
        return plaintext;
    }

    private static int sequenceIndex = 1;
    private static int lastSequence = 0;
    private static char[] charTable = new char[0];
    private static long seedValue = -1029893418989282485L;
}
