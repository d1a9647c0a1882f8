/*
 * Runnable that calls CipherResult.prepare and then, only if a listener is present, decodes two
 * strings, logs them as a pair through EventLogger and passes
 * CipherResult.currentProgress(cResult) to listener.onProgressUpdate. decryptData rebuilds each
 * string from a slice of the static encodedChars table.
 */
package util.wallet.provisioning.enrollment;

import com.welrotec.mfs.mwsdk.provisioning.listener.WalletSecureEnrollmentListener;

import util.secure.log.EventLogger;
import util.wallet.strings.decoder.ByteFlagDecryptor;

/**
 * Logs a decoded pair of strings and passes the current enrollment progress
 * to the listener.
 */
final class ProgressNotifier implements Runnable {
    private static int phase;
    private static int cycle = 1;
    private static char[] encodedChars = {};

    final CipherResult cResult;
    /**
     * Both fields are set once in the constructor; a null listener makes run skip both the logging
     * and the progress update.
     */
    final WalletSecureEnrollmentListener listener;

    ProgressNotifier(CipherResult result, WalletSecureEnrollmentListener listener) {
        this.cResult = result;
        this.listener = listener;
    }

    @Override
    public final void run() {
        cycle = (phase + 15) % 128;

        // prepare runs on every call, before the listener check, so it happens even when no
        // listener was supplied.
        CipherResult.prepare();

        if (listener != null) {
            String k1 = decryptData(
                    new int[]{},
                    "",
                    true);

            String k2 = decryptData(
                    new int[]{},
                    "",
                    false);

            EventLogger.logPair(k1.intern(), k2.intern());

            // Progress is read from cResult when run executes, after the log entry is written.
            com.welrotec.mfs.mwsdk.provisioning.model.WalletSecureEnrollmentState progress = CipherResult.currentProgress(cResult);
            listener.onProgressUpdate(progress);
        }
        int next = cycle + 21;
        phase = next % 128;
        if (next % 2 != 0) {
            throw null;
        }
    }

    /**
     * keys[0] and keys[1] give the start and length of the slice, keys[2] a value subtracted from
     * each char, and keys[3] a left rotation count. When data is non-null, its bytes act as
     * per-char flags, and shuffled reverses the result. The whole decode holds
     * ByteFlagDecryptor.LOCK because the loop counter is the shared static
     * ByteFlagDecryptor.index.
     */
    private static String decryptData(int[] keys, String data, boolean shuffled) {
        try {
            byte[] act = (data != null) ? data.getBytes("") : (byte[]) null;
            synchronized (ByteFlagDecryptor.LOCK) {
                int start = keys[0];
                int len = keys[1];
                int adjust = keys[2];
                int rotation = keys[3];

                char[] dataSource = encodedChars;
                char[] target = new char[len];
                System.arraycopy(dataSource, start, target, 0, len);
                // Each flag byte selects whether one is added to the doubled character
                if (act != null) {
                    char[] acc = new char[len];
                    ByteFlagDecryptor.index = 0;
                    char prev = 0;
                    while (ByteFlagDecryptor.index < len) {
                        if (act[ByteFlagDecryptor.index] == 1) {
                            // Each output char is the doubled source char plus the flag, minus the
                            // previous output. For example, sources 3 and 5 with flags 1 and 0
                            // give 6+1-0=7, then 10-7=3.
                            acc[ByteFlagDecryptor.index] = (char) ((target[ByteFlagDecryptor.index] << 1) + 1 - prev);
                        } else {
                            acc[ByteFlagDecryptor.index] = (char) ((target[ByteFlagDecryptor.index] << 1) - prev);
                        }
                        prev = acc[ByteFlagDecryptor.index];
                        ByteFlagDecryptor.index++;
                    }
                    target = acc;
                }

                // Decode: rotate
                if (rotation > 0) {
                    char[] buffer = new char[len];
                    System.arraycopy(target, 0, buffer, 0, len);
                    // Rotates left by rotation places; for len 5 and rotation 2, ABCDE becomes
                    // CDEAB. rotation must not exceed len, or arraycopy gets a negative length.
                    System.arraycopy(buffer, 0, target, len - rotation, rotation);
                    System.arraycopy(buffer, rotation, target, 0, len - rotation);
                }

                // Conditional decode: reverse
                if (shuffled) {
                    char[] buffer = new char[len];
                    ByteFlagDecryptor.index = 0;
                    while (ByteFlagDecryptor.index < len) {
                        buffer[ByteFlagDecryptor.index] = target[len - ByteFlagDecryptor.index - 1];
                        ByteFlagDecryptor.index++;
                    }
                    target = buffer;
                }

                // Only a positive adjust is subtracted; zero or a negative value leaves the chars
                // unchanged.
                if (adjust > 0) {
                    ByteFlagDecryptor.index = 0;
                    while (ByteFlagDecryptor.index < len) {
                        target[ByteFlagDecryptor.index] = (char) (target[ByteFlagDecryptor.index] - keys[2]);
                        ByteFlagDecryptor.index++;
                    }
                }
                return new String(target);
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    // Rethrows any throwable, checked or not, without wrapping it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
