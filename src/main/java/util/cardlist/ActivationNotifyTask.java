/*
 * Logs an event pair built from two decoded strings, then reports success to the listener held by
 * its TermsCallbacks, passing that callback's request data and the stored terms-and-conditions
 * object. Both strings come from one XOR routine that reads the static table under CharDecoder's
 * shared lock. The static sequence counters change before and after the callback.
 */
package util.cardlist;

import android.graphics.Color;
import android.os.SystemClock;
import android.telephony.cdma.CdmaCellLocation;
import android.text.TextUtils;
import android.view.ViewConfiguration;

import util.core.runtime.decode.CharDecoder;
import util.card.enrollment.TermsAndConditionsImpl;
import util.secure.log.EventLogger;

final class ActivationNotifyTask implements Runnable {
    final TermsCallbacks callbacks;
    final TermsAndConditionsImpl termsAndConditions;

    ActivationNotifyTask(TermsCallbacks $callbacks, TermsAndConditionsImpl $tacImpl) {
        this.callbacks = $callbacks;
        this.termsAndConditions = $tacImpl;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // The counters wrap modulo 128. sequenceIndex is derived from lastSequence, so from the
        // initial 0 it becomes 103.
        sequenceIndex = (lastSequence + 103) % 128;
        int count = Color.red(0);
        int keyIve = android.os.Process.getGidForName("");
        long threadTime = SystemClock.currentThreadTimeMillis();
        // The nested comparison maps threadTime to its sign (-1, 0 or 1), and that sign is added
        // to 3 to give the decoded length.
        String plaintext = decodeTextBlock(count, (char) (-1 - keyIve), 3 + (threadTime < -1 ? -1 : threadTime == -1 ? 0 : 1));
        int $layer = TextUtils.lastIndexOf("", '0');
        int ikeyish = 8432 - (ViewConfiguration.getTouchSlop() >> 8);
        double valueData = CdmaCellLocation.convertQuartSecToDecDegrees(0);
        String hex = decodeTextBlock($layer + 5, (char) ikeyish, 13 - (valueData > 0.0d ? 1 : valueData == 0.0d ? 0 : -1));
        EventLogger.log(plaintext.intern(), hex.intern());
        // Logging comes first, so the event is recorded even if onSuccess throws.
        this.callbacks.listener.onSuccess(this.callbacks.requestData, this.termsAndConditions);
        int $newId = lastSequence + 33;
        sequenceIndex = $newId % 128;
        if ($newId % 2 == 0) {
            throw null;
        }
    }

    // Decodes an obfuscated string by XOR with the key and an index-scaled seed.
    private static String decodeTextBlock(int $start, char $xorKey, int $len) {
        String plaintext;
        // The lock guards CharDecoder.index, a shared static cursor. Without it, concurrent
        // decodes in other tasks would move each other's position.
        synchronized (CharDecoder.lock) {
            char[] $out = new char[$len];
            CharDecoder.index = 0;
            while (CharDecoder.index < $len) {
                // Each char is table[start + i] XORed with the key and with the low 16 bits of
                // seedValue * i. At i = 0 the seed term is zero, so the first char is just
                // table[start] ^ key.
                $out[CharDecoder.index] = (char) ((seedValue * CharDecoder.index) ^ ($xorKey ^ table[CharDecoder.index + $start]));
                CharDecoder.index++;
            }
            plaintext = new String($out);
        }
        return plaintext;
    }

    /**
     * Both counters only ever hold values from 0 to 127, because every assignment takes a modulo
     * 128.
     */
    private static int sequenceIndex = 1;
    private static int lastSequence = 0;
    private static char[] table = new char[0];
    private static long seedValue = 1115104709648704299L;
}
