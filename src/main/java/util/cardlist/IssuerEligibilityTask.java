/*
 * Logs an event pair, then reports eligibility success to its CardEligibilityListener with the
 * stored terms-and-conditions and issuer data. The logged strings come from a block decoder that
 * reverses sixteen TEA-style rounds over two chars at a time, using four static char keys. The
 * static counters change before logging and after the callback.
 */
package util.cardlist;

import android.util.TypedValue;
import android.view.ViewConfiguration;

import com.welrotec.mfs.mwsdk.mobilegateway.enrollment.IssuerData;
import com.welrotec.mfs.mwsdk.mobilegateway.listener.CardEligibilityListener;

import util.core.runtime.decode.CipherState;
import util.card.enrollment.TermsAndConditionsImpl;
import util.secure.log.EventLogger;

final class IssuerEligibilityTask implements Runnable {
    final CardEligibilityListener listener;
    final CardEnrollmentManager manager;
    final IssuerData issuerData;
    final TermsAndConditionsImpl terms;

    IssuerEligibilityTask(CardEnrollmentManager $manager, CardEligibilityListener $listener, TermsAndConditionsImpl $tacImpl, IssuerData $issuerData) {
        this.manager = $manager;
        this.listener = $listener;
        this.terms = $tacImpl;
        this.issuerData = $issuerData;
    }

    @Override // java.lang.Runnable
    public final void run() {
        lastSequence = (sequenceIndex + 35) % 128;
        float type = TypedValue.complexToFloat(0);
        // The length is 4 minus the sign of the float, so a value of 0 gives 4 chars.
        String msg = decodeTextBlock("", 4 - (type > 0 ? 1 : type == 0 ? 0 : -1));
        int type2 = ViewConfiguration.getKeyRepeatDelay();
        String data = decodeTextBlock("", (type2 >> 16) + 15);
        EventLogger.log(msg.intern(), data.intern());
        this.listener.onSuccess(this.terms, this.issuerData);
        // Reached only after onSuccess returns, so a throwing listener leaves lastSequence at its
        // earlier value.
        lastSequence = (sequenceIndex + 115) % 128;
    }

    // Decodes an obfuscated string with a 16-round TEA-style block cipher.
    private static String decodeTextBlock(String $encoded, int $outputLen) {
        String plaintext;
        char[] $chunks = $encoded != null ? $encoded.toCharArray() : null;
        synchronized (CipherState.lock) {
            // The output is sized to the whole input. The loop consumes two chars per step and so
            // expects an even input length.
            char[] $out = new char[$chunks.length];
            CipherState.index = 0;
            char[] $block = new char[2];
            while (CipherState.index < $chunks.length) {
                $block[0] = $chunks[CipherState.index];
                $block[1] = $chunks[CipherState.index + 1];
                // 58224 equals 16 × 40503 modulo 65536, the sum after sixteen additions. Each
                // round subtracts 40503, so the rounds unwind in reverse order.
                int $delta = 58224;
                for (int x = 0; x < 16; x++) {
                    // The second char is undone first, reversing the order of an encryption round.
                    // The char casts wrap all arithmetic to 16 bits.
                    $block[1] = (char) ($block[1] - (((($block[0] << 4) + mixKeyD) ^ ($block[0] + $delta)) ^ (($block[0] >>> 5) + mixKeyB)));
                    $block[0] = (char) ($block[0] - (((($block[1] << 4) + mixKeyC) ^ ($block[1] + $delta)) ^ (($block[1] >>> 5) + mixKeyA)));
                    $delta -= 40503;
                }
                $out[CipherState.index] = $block[0];
                $out[CipherState.index + 1] = $block[1];
                CipherState.index += 2;
            }
            // Only outputLen chars are kept, so it must not exceed the input length.
            plaintext = new String($out, 0, $outputLen);
        }
        return plaintext;
    }

    private static char mixKeyA = 49078;
    private static char mixKeyB = 14494;
    private static char mixKeyC = 16564;
    private static char mixKeyD = 62888;
    private static int sequenceIndex = 1;
    private static int lastSequence = 0;
}
