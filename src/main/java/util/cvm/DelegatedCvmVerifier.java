/*
 * Runs cardholder verification, delegating to device biometrics on API 29 and later and to
 * confirmCredential on older devices, and relays the outcome to the BiometricCallback. On newer
 * devices, startAuthentication wraps the callback in an AuthCallback that turns errors, help
 * events and cancels into cancel() and results into result(), then hands it to
 * BiometricAuthStarter. Delegated outcomes arriving through onDelegatedAuthPerformed and
 * onDelegatedAuthCancelled are forwarded the same way. Log messages are decoded at runtime under
 * CryptoTables.lock using a key set at class load.
 */
package util.cvm;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.text.TextUtils;

import com.welrotec.mfs.mwsdk.cdcvm.DeviceCVMVerifierInput;
import com.welrotec.mfs.mwsdk.payment.CVMType;

import util.channel.ChannelGate;
import util.decode.CryptoTables;
import util.observable.MainThread;
import util.secure.log.EventLogger;

public class DelegatedCvmVerifier extends BaseCvmVerifier {
    /**
     * Fixed from SDK_INT when the class loads, so the branch chosen in startAuthentication is the
     * same for every call in the process.
     */
    private static final boolean isApi29Plus;
    /**
     * Replaced by a new wrapper on each API 29+ startAuthentication, so it holds only the latest
     * attempt's handlers.
     */
    private BiometricAuthStarter.AuthCallback authCallback;

    public DelegatedCvmVerifier(BiometricCallback callback) {
        super(callback);
        EventLogger.log(decodeString("", TextUtils.lastIndexOf("", '0', 0) + 1).intern(),
                decodeString("", Drawable.resolveOpacity(0, 0)).intern());
        this.callback = callback;
    }

    static {
        // Must run before any decodeString call. Because decodeKey has no initializer, its later
        // declaration does not reset the value set here.
        initDecodeKey();
        boolean atLeast29 = false;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            atLeast29 = true;
        }
        isApi29Plus = atLeast29;
    }

    static void initDecodeKey() {
        decodeKey = -7838048622107167054L;
    }

    @Override
    public void startAuthentication(DeviceCVMVerifierInput deviceCVMVerifierInput) {
        EventLogger.log(decodeString("", Color.alpha(0)).intern(),
                decodeString("", TextUtils.getCapsMode("", 0, 0)).intern());
        if (isApi29Plus) {
            authCallback = new BiometricAuthStarter.AuthCallback() {
                @Override
                public final void onError(int i, CharSequence charSequence) {
                    // Each handler checks callback for null, so events arriving after it is
                    // cleared are dropped.
                    if (DelegatedCvmVerifier.this.callback != null) {
                        DelegatedCvmVerifier.this.callback.cancel();
                    }
                }

                @Override
                public final void onHelp(int i, CharSequence charSequence) {
                    // A help event is treated like an error and cancels verification rather than
                    // being passed on as a prompt.
                    if (DelegatedCvmVerifier.this.callback != null) {
                        DelegatedCvmVerifier.this.callback.cancel();
                    }
                }

                @Override
                public final void onResult(boolean success, long value) {
                    if (DelegatedCvmVerifier.this.callback != null) {
                        DelegatedCvmVerifier.this.callback.result(success, value);
                    }
                }

                @Override
                public final void onCancel() {
                    if (DelegatedCvmVerifier.this.callback != null) {
                        DelegatedCvmVerifier.this.callback.cancel();
                    }
                }
            };
            new BiometricAuthStarter(MainThread.getInstance().getContext(), deviceCVMVerifierInput).authenticate(this.authCallback);
        } else if (MainThread.getInstance().getContext() != null && this.credential != null) {
            confirmCredential(deviceCVMVerifierInput.getTitle(), deviceCVMVerifierInput.getDescription());
        }
    }

    @Override
    public void onDelegatedAuthPerformed(long value) {
        // A delegated success is always reported as result(true, value) with the value the
        // delegated flow supplied.
        this.callback.result(true, value);
    }

    @Override
    public void onDelegatedAuthCancelled() {
        this.callback.cancel();
    }

    @Override
    public void setCVMType(CVMType type) {
        type.getValue();
        // Passes the type's numeric value to the shared ChannelGate handler.
        ChannelGate.gate.handle(type.getValue());
    }

    // Decodes an obfuscated string; the first four decoded chars seed the XOR mask and are dropped.
    private static String decodeString(String encoded, int offset) {
        char[] input = encoded != null ? encoded.toCharArray() : null;
        // Holds CryptoTables.lock for the whole decode because transform and the loop share the
        // static keyIndex and position fields.
        synchronized (CryptoTables.lock) {
            char[] chars = CryptoTables.transform(decodeKey, input, offset);
            CryptoTables.keyIndex = 4;
            // Example: six transformed chars give two output chars. Index 4 is XORed with chars[0]
            // and 0 times the key, index 5 with chars[1] and 1 times the key, and the long result
            // is cut to its low 16 bits by the char cast.
            while (CryptoTables.keyIndex < chars.length) {
                CryptoTables.position = CryptoTables.keyIndex - 4;
                chars[CryptoTables.keyIndex] =
                        (char) (chars[CryptoTables.keyIndex] ^ chars[CryptoTables.keyIndex % 4] ^
                                (CryptoTables.position * decodeKey));
                CryptoTables.keyIndex++;
            }
            // Drops the four seed chars; fewer than four transformed chars would make this
            // constructor throw IndexOutOfBoundsException.
            return new String(chars, 4, chars.length - 4);
        }
    }

    /**
     * Set only by initDecodeKey from the static initializer and read by decodeString as both the
     * transform key and the per-position XOR factor.
     */
    private static long decodeKey;
}
