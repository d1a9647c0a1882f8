/*
 * Serves key material as byte arrays from KeyStorage.INSTANCE. getPayload returns the primary
 * array and fails with InternalComponentException when it is null or empty, while getBackupPayload
 * returns the backup without checking it. The exception message comes from unscramble, which runs
 * a keystream over shared CipherState2 fields under their lock and XORs in the masks set by
 * resetDo. Both getters also rewrite seed and state and may throw on an odd or even sum.
 */
package util.payload;

import android.graphics.Color;
import android.view.View;

import com.welrotec.mfs.mwsdk.exception.InternalComponentException;

import util.collect.MethodMarker;
import util.sdk.core.keys.KeyStorage;
import util.sdk.support.cipher.CipherState2;

public class PayloadProvider implements KeyProvider {

    // Keystream constants used by unscramble, set in resetDo
    private static int maskInt;
    private static char maskChar;
    // Opaque control-flow counters
    private static int state;
    private static long maskLong;
    static private String encyptedLevels;
    private static int seed;

    static {
        seed = 1;
        // resetDo runs before any call can reach unscramble, so the masks are set first; state is
        // 0 here, so seed ends at 57 without a throw.
        resetDo();
        encyptedLevels = "";
        int next = state + 57;
        seed = next % 128;
        if (next % 2 == 0) {
            throw new NullPointerException();
        }
    }

    @Override
    @MethodMarker
    public byte[] getPayload() throws InternalComponentException {
        int next = seed + 43;
        state = next % 128;
        // With seed 57, next is 100, so the primary key is read; a passed check means seed is odd,
        // which makes the later step even, so that check is not taken.
        if (next % 2 != 0) {
            KeyStorage.INSTANCE.getPrimary();
            throw new NullPointerException();
        }
        byte[] retVal = KeyStorage.INSTANCE.getPrimary();
        if (retVal == null || retVal.length == 0) {
            InternalComponentException excp = new InternalComponentException(
                    unscramble(Color.green(0), "", (char) View.MeasureSpec.getMode(0),
                            "\0\0\0\0", "").intern());
            throw excp;
        }
        int step = seed + 39;
        state = step % 128;
        if (step % 2 != 0) {
            throw new NullPointerException();
        }
        return retVal;
    }

    /**
     * With seed 57, state becomes 10 and next is 23, so no exception is thrown.
     */
    @Override
    public byte[] getBackupPayload() throws InternalComponentException {
        state = (seed + 81) % 128;
        byte[] retVal = KeyStorage.INSTANCE.getBackup();
        int next = state + 13;
        seed = next % 128;
        if (next % 2 == 0) {
            throw new ArithmeticException();
        }
        return retVal;
    }


    // Decodes an obfuscated string using the shared keystream state
    private static String unscramble(int offset, String data, char mask, String block,
                                     String key) {
        // key and block must each hold at least four chars and data must not be null, since the
        // loop indexes positions 0 to 3 of both copies.
        char keyChars[] = key != null ? key.toCharArray() : null;
        char blockChars[] = block != null ? block.toCharArray() : null;
        char dataChars[] = data != null ? data.toCharArray() : null;
        // The loop index and intermediate value live in CipherState2's static fields, so the whole
        // decode holds CipherState2.lock to keep other users of those fields from interleaving.
        synchronized (CipherState2.lock) {
            char keyCopy[] = (char[]) keyChars.clone();
            char blockCopy[] = (char[]) blockChars.clone();
            keyCopy[0] = (char) (mask ^ keyCopy[0]);
            blockCopy[2] += (char) offset;
            char output[] = new char[dataChars.length];
            for (CipherState2.y = 0; CipherState2.y < dataChars.length; CipherState2.y++) {
                int ahead = (CipherState2.y + 2) % 4;
                int slot = (CipherState2.y + 3) % 4;
                // x uses keyCopy at y mod 4 before keyCopy[slot] is overwritten, and the block
                // update reads the old keyCopy[slot], so these three lines must stay in this
                // order.
                CipherState2.x = (char) ((keyCopy[CipherState2.y % 4] * 32718 + blockCopy[ahead]) % 65535);
                blockCopy[slot] = (char) ((keyCopy[slot] * 32718 + blockCopy[ahead]) / 65535);
                keyCopy[slot] = CipherState2.x;
                // The XOR with maskLong widens to long, and the casts keep only the low 16 bits as
                // a char.
                output[CipherState2.y] = (char) (int) (keyCopy[slot] ^ dataChars[CipherState2.y] ^ maskLong ^ maskInt ^ maskChar);
            }
            return new String(output);
        }
    }

    static void resetDo() {
        // Calling this again restores the same three mask values used by every later unscramble
        // call.
        maskLong = 0L;
        maskInt = -754660363;
        maskChar = '\0';
    }


}
