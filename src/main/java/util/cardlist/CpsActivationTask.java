/*
 * Logs an event pair, then forwards the stored activation code and byte array to
 * onCPSActivationCodeAcquired on its CpsCallbacks listener. The decoder copies a slice of the
 * static table described by an options array. It then applies up to four stages in a fixed order:
 * bit-driven expansion, left rotation, reversal and subtraction of a shift. The parity of the
 * sequence counter only decides whether reversal runs for both logged strings.
 */
package util.cardlist;

import java.io.UnsupportedEncodingException;

import util.core.runtime.decode.ByteFlagDecryptor;
import util.secure.log.EventLogger;

final class CpsActivationTask implements Runnable {
    final String activationCode;
    final byte[] activationBytes;
    final CpsCallbacks callbacks;

    CpsActivationTask(CpsCallbacks $callbacks, String $acCode, byte[] $deviceInfo) {
        this.callbacks = $callbacks;
        this.activationCode = $acCode;
        this.activationBytes = $deviceInfo;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // An odd sum passes swap = true and an even sum passes false; otherwise the branches are
        // identical.
        int $i = sequenceIndex + 67;
        lastSequence = $i % 128;
        if ($i % 2 != 0) {
            String str1 = decodeTextBlock(new int[0], "", true).intern();
            String str2 = decodeTextBlock(new int[0], "", true).intern();
            EventLogger.log(str1, str2);
            this.callbacks.listener.onCPSActivationCodeAcquired(this.activationCode, this.activationBytes);
        } else {
            String str3 = decodeTextBlock(new int[0], "", false).intern();
            String str4 = decodeTextBlock(new int[0], "", false).intern();
            EventLogger.log(str3, str4);
            this.callbacks.listener.onCPSActivationCodeAcquired(this.activationCode, this.activationBytes);
        }
        // This runs only after the callback returns, so an exception from the listener leaves
        // sequenceIndex unchanged.
        sequenceIndex = (lastSequence + 111) % 128;
    }

    // Decodes an obfuscated string: bit expansion, rotation, optional reversal and a shift.
    private static String decodeTextBlock(int[] $opts, String $blob, boolean $swap) {
        String str;
        byte[] $bits;
        try {
            // A null blob leaves bits null, which skips the expansion stage below.
            $bits = $blob != null ? $blob.getBytes("") : null;
        } catch (UnsupportedEncodingException e) {
            // The checked encoding exception is rethrown unchecked through rethrow, so run needs
            // no throws clause.
            throw rethrow(e);
        }
        synchronized (ByteFlagDecryptor.lock) {
            // The options layout is [start, length, shift, rotation], so the array needs at least
            // four entries, and start + length must fit in the table.
            int $start = $opts[0];
            int $len = $opts[1];
            int $shift = $opts[2];
            int $rotate = $opts[3];
            char[] $out = new char[$len];
            System.arraycopy(table, $start, $out, 0, $len);
            if ($bits != null) {
                char[] $tmp = new char[$len];
                char $prev = 0;
                ByteFlagDecryptor.index = 0;
                while (ByteFlagDecryptor.index < $len) {
                    if ($bits[ByteFlagDecryptor.index] == 1) {
                        // Each char is doubled, gains its flag bit and has the previous output
                        // char subtracted. For example, table char 5 with flag 1 after a previous
                        // output of 3 gives 10 + 1 - 3 = 8. The bits array must be at least len
                        // long.
                        $tmp[ByteFlagDecryptor.index] = (char) (($out[ByteFlagDecryptor.index] << 1) + 1 - $prev);
                    } else {
                        $tmp[ByteFlagDecryptor.index] = (char) (($out[ByteFlagDecryptor.index] << 1) - $prev);
                    }
                    $prev = $tmp[ByteFlagDecryptor.index];
                    ByteFlagDecryptor.index++;
                }
                $out = $tmp;
            }
            // This rotates left by the rotation amount: with length 5 and rotation 2, abcde
            // becomes cdeab. The rotation must not exceed the length.
            if ($rotate > 0) {
                char[] $tmp2 = new char[$len];
                System.arraycopy($out, 0, $tmp2, 0, $len);
                System.arraycopy($tmp2, 0, $out, $len - $rotate, $rotate);
                System.arraycopy($tmp2, $rotate, $out, 0, $len - $rotate);
            }
            if ($swap) {
                char[] $tmp3 = new char[$len];
                ByteFlagDecryptor.index = 0;
                while (ByteFlagDecryptor.index < $len) {
                    // Reversal writes position i from position len - 1 - i.
                    $tmp3[ByteFlagDecryptor.index] = $out[($len - ByteFlagDecryptor.index) - 1];
                    ByteFlagDecryptor.index++;
                }
                $out = $tmp3;
            }
            if ($shift > 0) {
                ByteFlagDecryptor.index = 0;
                while (ByteFlagDecryptor.index < $len) {
                    // Subtracts opts[2], the same value as shift, from every char.
                    $out[ByteFlagDecryptor.index] = (char) ($out[ByteFlagDecryptor.index] - $opts[2]);
                    ByteFlagDecryptor.index++;
                }
            }
            str = new String($out);
        }
        return str;
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to the type parameter makes callers see the throw as unchecked. The
        // RuntimeException return type lets them write throw rethrow(e).
        throw (T) thrown;
    }

    private static char[] table = new char[0];
    private static int sequenceIndex = 1;
    private static int lastSequence = 0;
}
