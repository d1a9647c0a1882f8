/*
 * An immutable holder for the outcome of a cardholder verification: a success flag, a typed result
 * value and an error message, exposed through the CHVerificationResult getters. The constructor
 * and each getter first log a tag and a message through EventLogger, both produced by the private
 * decrypt routine with lengths computed from Android framework calls. The getters also advance two
 * static counters modulo 128; these are shared by all instances and are not synchronized. decrypt
 * holds CipherState.lock because its loop cursor is the shared static CipherState.index.
 */
package util.cvm.verification;

import android.graphics.ImageFormat;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.welrotec.mfs.mwsdk.payment.chverification.CHVerificationResult;

import util.secure.log.EventLogger;
import util.core.support.cipher.CipherState;

final class CardVerificationResult<T> implements CHVerificationResult
{
    // key words of the string cipher
    private static char key2 = '\u7dcb';
    private static char key1 = '\u97fd';
    private static char key0 = '\ua748';
    private static char key3 = '\ub231';

    // rolling counters that drive the integrity branches
    private static int counter = 1;
    /**
     * Starts at 0 while counter starts at 1. With those values isSuccessful sets shadowCounter to
     * 112 and then counter to (112 + 109) % 128 = 93.
     */
    private static int shadowCounter;

    private final boolean successful;
    private final T result;
    private final String errorMessage;

    public CardVerificationResult(final boolean successful, final T result, final String errorMessage) {
        String tag = decrypt("", 3 - android.os.Process.getGidForName("")).intern();
        long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
        EventLogger.log(tag,
                decrypt("",
                (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1) + 6).intern());
        // The fields are assigned only after logging, and the logging does not read them.
        this.result = result;
        this.successful = successful;
        this.errorMessage = errorMessage;
    }

    @Override
    public boolean isSuccessful() {
        shadowCounter = (counter + 111) % 128;
        EventLogger.log(decrypt("", TextUtils.getCapsMode("", 0, 0) + 4).intern(),
                decrypt("", 8 - View.resolveSize(0, 0)).intern());
        boolean successful = this.successful;
        counter = (shadowCounter + 109) % 128;
        return successful;
    }

    @Override
    public T getResult() {
        int next = counter + 9;
        shadowCounter = next % 128;
        String tag;
        String message;
        // The parity of counter + 9 picks which pair of length expressions is used. With counter
        // at 1, next is 10, so the even branch runs.
        if (next % 2 != 0) {
            // Java masks an int shift distance to its low five bits, so >>> 119 shifts by 23. The
            // tag length is therefore 4 for any fling velocity below 2^23.
            tag = decrypt("", 4 >>> (ViewConfiguration.getMinimumFlingVelocity() >>> 119)).intern();
            message = decrypt("",
                    3 % ExpandableListView.getPackedPositionType(0L));
        } else {
            tag = decrypt("", (ViewConfiguration.getMinimumFlingVelocity() >> 16) + 4).intern();
            message = decrypt("",
                    8 - ExpandableListView.getPackedPositionType(0L));
        }
        EventLogger.log(tag, message.intern());
        T result = this.result;
        int after = counter + 77;
        shadowCounter = after % 128;
        // Only shadowCounter changes here; counter is left as it was. When counter + 77 is odd,
        // throw null raises a NullPointerException and the result is not returned. With counter at
        // 1, after is 78 and the value is returned.
        if (after % 2 != 0) {
            throw null;
        }
        return result;
    }

    @Override
    public String getErrorMessage() {
        // Reads shadowCounter as left by the last getter, so the counters depend on the order in
        // which the getters are called.
        counter = (shadowCounter + 41) % 128;
        EventLogger.log(decrypt("", TextUtils.indexOf("", "", 0) + 4).intern(),
                decrypt("", ImageFormat.getBitsPerPixel(0) + 10)
                .intern());
        String errorMessage = this.errorMessage;
        counter = (shadowCounter + 95) % 128;
        return errorMessage;
    }

    // TEA-style block decryption over pairs of chars, keeping the first "length" chars
    private static String decrypt(String encryptedString, int length){
        // A null input gives a null array.
        char[] encryptedArray = (encryptedString==null)?null:encryptedString.toCharArray();
        String decrypt_string;
        // Concurrent callers would otherwise overwrite each other's position in the shared
        // CipherState.index.
        synchronized (CipherState.lock) {
            char[] result = new char[encryptedArray.length];
            CipherState.index = 0;
            char a, b;
            // Reads the input as pairs of chars and writes each decoded pair back to the same two
            // positions.
            while (CipherState.index < encryptedArray.length) {
                a = encryptedArray[CipherState.index];
                b = encryptedArray[CipherState.index+1];
                // Sixteen rounds. The round key starts at 0xe370 and drops by 0x9e37 each round.
                // The compound assignments on char narrow every result back to 16 bits.
                int key = 0xe370;
                for (int i = 0; i < 16; i++) {
                    b -= (a + key) ^ ((a << 4) + key2) ^ ((a >>> 5) + key3);
                    a -= (b + key) ^ ((b << 4) + key0) ^ ((b >>> 5) + key1);
                    key -= 0x9e37;
                }
                result[CipherState.index] = a;
                result[CipherState.index+1] = b;
                CipherState.index = CipherState.index + 2;
            }
            // Only the first length decoded chars are kept.
            decrypt_string = new String(result, 0, length);
        }
        return decrypt_string;
    }

}
