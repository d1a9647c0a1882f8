/*
 * Logs one EventLogger entry and then reports success to an AuthenticationStateListener, passing
 * it the object that ReplenishmentManager.isCurrentUserCredentialsProvider returns for the held
 * manager. The parity of branchSeed + 73 picks the reverse flag used to decode the tag, while the
 * message is decoded with reverse set in both branches. decodeChars rebuilds a string from a slice
 * of the static chars array, and rethrow passes on the checked exception that getBytes can raise.
 */
package util.enrollment.provisioning;

import com.welrotec.mfs.mwsdk.provisioning.listener.AuthenticationStateListener;

import util.secure.log.EventLogger;
import util.sdk.support.strings.ByteFlagDecryptor;

final class AuthSuccessTask implements Runnable {
    final ReplenishmentManager manager;
    final AuthenticationStateListener listener;

    AuthSuccessTask(ReplenishmentManager replenishmentManager, AuthenticationStateListener authenticationStateListener) {
        this.manager = replenishmentManager;
        this.listener = authenticationStateListener;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int next = branchSeed + 73;
        branchCounter = next % 128;
        String tag;
        String message;
        // Example: with branchSeed 0, next is 73, which is odd, so the else branch decodes the tag
        // with reverse true. branchCounter becomes 73, and branchSeed is then set to (73 + 77) %
        // 128 = 22.
        if (next % 2 == 0) {
            ReplenishmentManager.getTag();
            tag = decodeChars(new int[]{}, "", false).intern();
            message = decodeChars(new int[]{}, "", true);
        } else {
            ReplenishmentManager.getTag();
            tag = decodeChars(new int[]{}, "", true).intern();
            message = decodeChars(new int[]{}, "", true);
        }
        EventLogger.log(tag, message.intern());
        this.listener.onSuccess(ReplenishmentManager.isCurrentUserCredentialsProvider(this.manager));
        branchSeed = (branchCounter + 77) % 128;
    }

    private static char[] chars = {};

    private static int branchCounter = 1;

    private static int branchSeed = 0;

    // params holds offset, length, shift and rotation; each flag byte adds one bit to the doubled char
    private static String decodeChars(int[] params, String flags, boolean reverse) {
        try {
            byte[] flagBytes = (byte[]) (flags != null ? flags.getBytes("") : flags);
            String result;
            // The loop index lives in the shared static ByteFlagDecryptor.index, so all work runs
            // under ByteFlagDecryptor.LOCK. The steps run in a fixed order: copy length chars from
            // chars starting at offset, unpack with the flags, rotate, reverse, then subtract
            // shift.
            synchronized (ByteFlagDecryptor.LOCK) {
                int offset = params[0];
                int length = params[1];
                int shift = params[2];
                int rotation = params[3];
                char[] source = chars;
                char[] cArr = new char[length];
                System.arraycopy(source, offset, cArr, 0, length);
                if (flagBytes != null) {
                    char[] unpacked = new char[length];
                    ByteFlagDecryptor.index = 0;
                    char previous = '\0';
                    // Each output char depends on the one before it: output = 2 * input + flag -
                    // previous, with previous starting at 0. Example: inputs 3 and 5 with flags 1
                    // and 0 give 7, then 10 - 7 = 3. flagBytes must hold at least length entries.
                    while (ByteFlagDecryptor.index < length) {
                        if (flagBytes[ByteFlagDecryptor.index] == 1) {
                            unpacked[ByteFlagDecryptor.index] = (char) ((cArr[ByteFlagDecryptor.index] << 1) + 1 - previous);
                        } else {
                            unpacked[ByteFlagDecryptor.index] = (char) ((cArr[ByteFlagDecryptor.index] << 1) - previous);
                        }
                        previous = unpacked[ByteFlagDecryptor.index];
                        ByteFlagDecryptor.index++;
                    }
                    cArr = unpacked;
                }
                // Rotates left by rotation places: with length 5 and rotation 2, abcde becomes
                // cdeab.
                if (rotation > 0) {
                    char[] copy = new char[length];
                    System.arraycopy(cArr, 0, copy, 0, length);
                    int tail = length - rotation;
                    System.arraycopy(copy, 0, cArr, tail, rotation);
                    System.arraycopy(copy, rotation, cArr, 0, tail);
                }
                if (reverse) {
                    char[] reversed = new char[length];
                    ByteFlagDecryptor.index = 0;
                    while (ByteFlagDecryptor.index < length) {
                        reversed[ByteFlagDecryptor.index] = cArr[length - ByteFlagDecryptor.index - 1];
                        ByteFlagDecryptor.index++;
                    }
                    cArr = reversed;
                }
                if (shift > 0) {
                    ByteFlagDecryptor.index = 0;
                    while (ByteFlagDecryptor.index < length) {
                        // Subtracts params[2], the same value as shift, from every char; a shift
                        // of zero or less leaves the chars unchanged.
                        cArr[ByteFlagDecryptor.index] = (char) (cArr[ByteFlagDecryptor.index] - params[2]);
                        ByteFlagDecryptor.index++;
                    }
                }
                result = new String(cArr);
            }
            return result;
        } catch (Throwable thrown) {
            // Any Throwable, including an UnsupportedEncodingException from getBytes, goes through
            // rethrow unchanged. rethrow throws by itself, so its return type only lets this throw
            // statement compile.
            throw rethrow(thrown);
        }
    }

    // Rethrows the checked encoding exception without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to the inferred type parameter does not change the object; it only changes what
        // the compiler checks.
        throw (T) thrown;
    }
}
