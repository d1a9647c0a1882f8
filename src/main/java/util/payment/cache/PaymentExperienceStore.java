/*
 * Stores one payment experience name in a private SharedPreferences file as a hex string and maps
 * the stored name back to a PaymentExperience value. save writes and commits the name, logs it and
 * reads it back through getExperience; getExperience and resolveExperience decode the same entry
 * and classify it against strings produced by decrypt, and clear wipes the file. The preferences
 * file name and every compared string come from decrypt, which needs the keys set by initKeys
 * first, so the static initializer runs initKeys before anything else.
 */
package util.payment.cache;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;

import com.welrotec.mfs.mwsdk.payment.experience.PaymentExperience;

import util.sdk.crypto.state.CipherState;
import util.device.HexCodec;
import util.secure.log.EventLogger;

public class PaymentExperienceStore {
    private static final byte[] keyBytes = new byte[0];
    /**
     * File name for every getSharedPreferences call here; assigned once in the static initializer.
     */
    public static String prefsName;
    private static final String className = PaymentExperienceStore.class.getName();
    private static char key1;
    private static char key2;
    private static char key3;
    private static char key4;
    private static int sequence = 1;
    private static int sequenceIndex;

    static {
        // Must precede the decrypt call below, since decrypt reads the four key fields.
        initKeys();
        prefsName = decrypt("", 23 - TextUtils.lastIndexOf("", '0', 0, 0)).intern();
        int next = sequence + 15;
        sequenceIndex = next % 128;
        if (next % 2 != 0) {
            throw new ArithmeticException();
        }
    }

    public static void save(Context context, byte[] experienceName) {
        sequence = (sequenceIndex + 113) % 128;
        HexCodec.bytesToHex(experienceName);
        SharedPreferences.Editor editor = context.getSharedPreferences(prefsName, Context.MODE_PRIVATE).edit();
        // Both key and value are hex-encoded, so the stored value must be passed through
        // HexCodec.hexToBytes before use, as the readers do.
        editor.putString(HexCodec.bytesToHex(keyBytes), HexCodec.bytesToHex(experienceName));
        // commit writes synchronously, so the getExperience call below reads the value just
        // written.
        editor.commit();
        EventLogger.log(decrypt("", (ViewConfiguration.getScrollBarFadeDuration() >> 16) + 3).intern(),
                HexCodec.bytesToHex(experienceName));
        getExperience(context);
        int next = sequenceIndex + 111;
        sequence = next % 128;
        if (next % 2 == 0) {
            throw null;
        }
    }

    public static PaymentExperience getExperience(Context context) {
        int choice = 0;
        byte[] hexName = HexCodec.hexToBytes(context.getSharedPreferences(prefsName, Context.MODE_PRIVATE)
                .getString(HexCodec.bytesToHex(keyBytes), ""));
        // When hexToBytes returns null the method returns null instead of an experience.
        if (hexName != null) {
            String name = new String(hexName);
            int hashCode = name.hashCode();
            // The hash test picks a candidate and equals confirms it, since different strings can
            // share a hash. A name that matches no candidate sets choice to -1 and yields
            // ONE_TAP_REQUIRES_SDK_INITIALIZED.
            if (hashCode != 612864574) {
                if (hashCode == 1057236460
                        && name.equals(decrypt("", (ViewConfiguration.getPressedStateDuration() >> 16) + 15).intern())) {
                    sequenceIndex = (sequence + 1) % 128;
                } else {
                    choice = -1;
                }
            } else if (name.equals(decrypt("", 14 - KeyEvent.getDeadChar(0, 0)).intern())) {
                int next = sequenceIndex + 121;
                sequence = next % 128;
                if (next % 2 != 0) {
                    choice = 1;
                }
            } else {
                choice = -1;
            }
            // Mapping: 1 gives TWO_TAP_ALWAYS, -1 gives ONE_TAP_REQUIRES_SDK_INITIALIZED, 0 gives
            // ONE_TAP_ENABLED.
            if (choice != 0) {
                if (choice != 1) {
                    return PaymentExperience.ONE_TAP_REQUIRES_SDK_INITIALIZED;
                }
                return PaymentExperience.TWO_TAP_ALWAYS;
            }
            return PaymentExperience.ONE_TAP_ENABLED;
        }
        return null;
    }

    /**
     * Like getExperience, but an unrecognized stored name resolves by the flag: true gives
     * TWO_TAP_ALWAYS, false gives ONE_TAP_REQUIRES_SDK_INITIALIZED.
     */
    public static PaymentExperience resolveExperience(Context context, boolean sdkIsInitialized) {
        sequence = (sequenceIndex + 95) % 128;
        int choice = 0;
        byte[] hexName = HexCodec.hexToBytes(context.getSharedPreferences(prefsName, Context.MODE_PRIVATE)
                .getString(HexCodec.bytesToHex(keyBytes), ""));
        if (hexName != null) {
            String name = new String(hexName);
            int hashCode = name.hashCode();
            if (hashCode != -8923117) {
                if (hashCode != 612864574) {
                    if (hashCode != 1057236460
                            || !name.equals(decrypt("", (android.os.Process.myPid() >> 22) + 15).intern())) {
                        choice = -1;
                    }
                } else if (name.equals(decrypt("", 14 - (ViewConfiguration.getJumpTapTimeout() >> 16)).intern())) {
                    choice = 1;
                } else {
                    choice = -1;
                }
            } else if (name.equals(decrypt("", 32 - View.MeasureSpec.getMode(0)).intern())) {
                choice = 2;
            } else {
                choice = -1;
            }
            // Mapping: 0 gives ONE_TAP_ENABLED, 1 gives TWO_TAP_ALWAYS, 2 gives
            // ONE_TAP_REQUIRES_SDK_INITIALIZED, and -1 depends on sdkIsInitialized.
            if (choice != 0) {
                if (choice != 1) {
                    if (choice != 2) {
                        if (sdkIsInitialized) {
                            return PaymentExperience.TWO_TAP_ALWAYS;
                        }
                        return PaymentExperience.ONE_TAP_REQUIRES_SDK_INITIALIZED;
                    }
                    return PaymentExperience.ONE_TAP_REQUIRES_SDK_INITIALIZED;
                }
                return PaymentExperience.TWO_TAP_ALWAYS;
            }
            PaymentExperience paymentExperience = PaymentExperience.ONE_TAP_ENABLED;
            sequenceIndex = (sequence + 103) % 128;
            return paymentExperience;
        }
        return null;
    }

    public static void clear(Context context) {
        sequenceIndex = (sequence + 41) % 128;
        SharedPreferences.Editor editor = context.getSharedPreferences(prefsName, Context.MODE_PRIVATE).edit();
        editor.clear();
        // apply updates the in-memory preferences at once and writes to disk in the background,
        // unlike the commit in save.
        editor.apply();
        sequenceIndex = (sequence + 47) % 128;
    }

    // Decrypts an embedded string in 16-bit TEA-style blocks of two chars.
    private static String decrypt(String encoded, int length) {
        // encoded must be non-null with an even number of chars, since each pass reads a pair, and
        // length must not exceed that count.
        char[] input = encoded != null ? encoded.toCharArray() : null;
        String result;
        // CipherState.index is shared static state, so every use of it is serialized on
        // CipherState.lock.
        synchronized (CipherState.lock) {
            char[] output = new char[input.length];
            CipherState.index = 0;
            char[] block = new char[2];
            while (CipherState.index < input.length) {
                block[0] = input[CipherState.index];
                block[1] = input[CipherState.index + 1];
                // Sixteen rounds undo the pair: sum starts at 58224 and drops by 40503 each round,
                // and the right half is restored before the left half uses it.
                int sum = 58224;
                for (int round = 0; round < 16; round++) {
                    char right = block[1];
                    char left = block[0];
                    // Arithmetic runs in int and the char cast keeps the low 16 bits, so each half
                    // stays a 16-bit value.
                    char newRight = (char) (right - (left + sum ^ (left << 4) + key4 ^ (left >>> 5) + key3));
                    block[1] = newRight;
                    block[0] = (char) (left - ((newRight << 4) + key1 ^ newRight + sum ^ (newRight >>> 5) + key2));
                    sum -= 40503;
                }
                output[CipherState.index] = block[0];
                output[CipherState.index + 1] = block[1];
                CipherState.index += 2;
            }
            // Only the first length decoded chars are returned.
            result = new String(output, 0, length);
        }
        return result;
    }

    /**
     * key1 and key2 feed the left-half update, key3 and key4 the right-half update in decrypt.
     */
    private static void initKeys() {
        key1 = '\u5ec1';
        key3 = '\u87fe';
        key2 = '\u4650';
        key4 = '\ue095';
    }
}
