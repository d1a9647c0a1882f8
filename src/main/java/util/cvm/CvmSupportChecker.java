/*
 * Reports whether the device has a secure lock screen and forwards biometric support queries to
 * BiometricAuthStarter. Keyguard support comes from KeyguardManager.isKeyguardSecure, whose
 * service name is produced at runtime by decryptString. decryptString reads tables set once in the
 * class initializer and keeps its loop state in the shared DecodeState4 fields under
 * DecodeState4.lock.
 */
package util.cvm;

import android.app.KeyguardManager;
import android.content.Context;
import android.view.KeyEvent;

import com.welrotec.mfs.mwsdk.cdcvm.BiometricsSupport;
import com.welrotec.mfs.mwsdk.cdcvm.DeviceKeyguardSupport;

import java.nio.charset.StandardCharsets;

import util.decode.DecodeState4;

public class CvmSupportChecker {

    /**
     * decryptString looks up each encoded value, shifted by the offset argument, in this table and
     * subtracts decodeOffset to get the output char; it is set only in initDecodeTables.
     */
    private static char[] decodeTable;
    /**
     * Checked before useCharInput, so when it is set the byte input is used and the other two
     * inputs are ignored.
     */
    private static boolean useByteInput;
    private static boolean useCharInput;
    private static int decodeOffset;

    public static DeviceKeyguardSupport getKeyguardSupport(Context context) {
        return resolveKeyguardSupport(context);
    }

    public static BiometricsSupport getBiometricsSupport(Context context) {
        BiometricsSupport support = BiometricAuthStarter.getBiometricsSupport(context);
        return support;
    }

    public static BiometricsSupport getBiometricsSupportFallback(Context context) {
        BiometricsSupport support = BiometricAuthStarter.getBiometricsSupportFallback(context);
        return support;
    }

    private static DeviceKeyguardSupport resolveKeyguardSupport(Context context) {
        // Only a secure keyguard counts as supported; any other state reports that no secure lock
        // is present.
        if (isKeyguardSecure(context)) {
            return DeviceKeyguardSupport.SUPPORTED;
        }
        return DeviceKeyguardSupport.SECURE_LOCK_NOT_PRESENTED;
    }

    private static boolean isKeyguardSecure(Context context) {
        KeyguardManager keyguardManager = (KeyguardManager) context.getSystemService(
                decryptString(null, (byte) KeyEvent.getModifierMetaStateMask() + 128, null, "").intern());
        return keyguardManager.isKeyguardSecure();
    }

    static {
        // Runs once at class load, so the tables and flags are set before the first decryptString
        // call.
        initDecodeTables();
    }

    // Decodes an obfuscated string from bytes, chars or ints, depending on the configured input kind.
    private static String decryptString(int[] encodedInts, int offset, String encodedChars, String encodedBytes) {
        char[] chars;
        byte[] bytes;
        if (encodedBytes != null) {
            // ISO-8859-1 gives one byte per char, so the array has the string's length; Java bytes
            // are signed, so a char of 200 becomes -56 before the offset is added.
            bytes = encodedBytes.getBytes(StandardCharsets.ISO_8859_1);
        } else {
            bytes = null;
        }
        if (encodedChars != null) {
            chars = encodedChars.toCharArray();
        } else {
            chars = null;
        }
        synchronized (DecodeState4.lock) {
            char[] table = decodeTable;
            int shift = decodeOffset;
            // The three branches differ only in their source: bytes add the offset while chars and
            // ints subtract it. Each walks its input from last to first, so for length 3 output
            // slots 0, 1 and 2 read input 2, 1 and 0.
            if (useByteInput) {
                // Loop progress lives in the shared DecodeState4 fields rather than locals, which
                // is why the whole loop must stay inside the synchronized block.
                DecodeState4.length = bytes.length;
                DecodeState4.index = 0;
                char[] fromBytes = new char[DecodeState4.length];
                while (DecodeState4.index < DecodeState4.length) {
                    fromBytes[DecodeState4.index] = (char) (table[bytes[(DecodeState4.length - 1) - DecodeState4.index] + offset] - shift);
                    DecodeState4.index++;
                }
                return new String(fromBytes);
            } else if (useCharInput) {
                DecodeState4.length = chars.length;
                DecodeState4.index = 0;
                char[] fromChars = new char[DecodeState4.length];
                while (DecodeState4.index < DecodeState4.length) {
                    fromChars[DecodeState4.index] = (char) (table[chars[(DecodeState4.length - 1) - DecodeState4.index] - offset] - shift);
                    DecodeState4.index++;
                }
                return new String(fromChars);
            } else {
                DecodeState4.length = encodedInts.length;
                DecodeState4.index = 0;
                char[] fromInts = new char[DecodeState4.length];
                while (DecodeState4.index < DecodeState4.length) {
                    fromInts[DecodeState4.index] = (char) (table[encodedInts[(DecodeState4.length - 1) - DecodeState4.index] - offset] - shift);
                    DecodeState4.index++;
                }
                return new String(fromInts);
            }
        }
    }

    static void initDecodeTables() {
        // With useByteInput set here, decryptString takes the byte branch.
        decodeOffset = 134;
        decodeTable = new char[]{};
        useByteInput = true;
        useCharInput = true;
    }
}
