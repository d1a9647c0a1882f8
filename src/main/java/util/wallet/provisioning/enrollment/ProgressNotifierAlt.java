package util.wallet.provisioning.enrollment;

import android.view.KeyEvent;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.welrotec.mfs.mwsdk.provisioning.listener.WalletSecureEnrollmentListener;

import util.secure.log.EventLogger;
import util.wallet.strings.decoder.CipherState2;

// Logs a decoded pair of strings and passes the current enrollment progress
// to the listener.
final class ProgressNotifierAlt implements Runnable {
    private static int phase = 0;
    private static int cycle = 1;
    private static int intMask = -2035178979;
    private static long longMask;
    private static char charMask;
    final CipherResult cResult;
    final WalletSecureEnrollmentListener listener;

    ProgressNotifierAlt(CipherResult result, WalletSecureEnrollmentListener listener) {
        this.cResult = result;
        this.listener = listener;
    }

    @Override
    public final void run() {
        cycle = (phase + 31) % 128;

        CipherResult.prepare();
        if (listener != null) {
            phase = (cycle + 3) % 128;
            {

                String k1 = decryptData(
                        KeyEvent.getDeadChar(
                                0, 0),
                        "",
                        (char) (58210 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24)),
                        new String(new char[]{'\u0000', '\u0000', '\u0000', '\u0000'}),
                        "").intern();

                String k2 = decryptData(
                        Long.signum(ExpandableListView.getPackedPositionForGroup(0)),
                        "",
                        (char) ((ViewConfiguration.getMaximumFlingVelocity() >> 16) + 12407),
                        new String(new char[]{'\u0000', '\u0000', '\u0000', '\u0000'}),
                        "").intern();

                EventLogger.logPair(k1, k2);
            }
            listener.onProgressUpdate(CipherResult.currentProgress(cResult));
        }
    }

    private static String decryptData(int delta, String data, char maskKey, String keyAlpha, String keyBeta) {
        char[] cipherArrAlpha = null;
        char[] cipherArrBeta = null;
        char[] cipherData = null;
        cipherArrBeta = keyAlpha != null ? keyAlpha.toCharArray() : null;
        cipherArrAlpha = keyBeta != null ? keyBeta.toCharArray() : null;
        cipherData = data != null ? data.toCharArray() : null;
        synchronized (CipherState2.LOCK) {
            char[] keyCopy = cipherArrAlpha.clone();
            char[] stateCopy = cipherArrBeta.clone();
            keyCopy[0] ^= maskKey;
            stateCopy[2] += (char) delta;

            int inLen = cipherData.length;
            char[] result = new char[inLen];

            CipherState2.index = 0;
            while (CipherState2.index < inLen) {
                int idxState = (2 + CipherState2.index) % 4;
                int idxKeyOffset = (3 + CipherState2.index) % 4;

                CipherState2.current = (char) ((keyCopy[CipherState2.index % 4] * 0x7FCE + stateCopy[idxState]) % 65535);
                stateCopy[idxKeyOffset] = (char) ((keyCopy[idxKeyOffset] * 0x7FCE + stateCopy[idxState]) / 65535);
                keyCopy[idxKeyOffset] = CipherState2.current;
                result[CipherState2.index] = (char) (cipherData[CipherState2.index] ^ keyCopy[idxKeyOffset] ^ longMask ^ intMask ^ charMask);
                CipherState2.index++;
            }

            return new String(result);
        }
    }

}
