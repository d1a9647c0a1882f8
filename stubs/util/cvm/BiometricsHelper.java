// Stand-in for the wallet SDK's biometrics helper (absent from the tree; no registry serves it): the calls its caller
// (BiometricAuthStarter) makes. Support is what the device reports through androidx.biometric; an authentication is not
// run here (the SDK's key-store-bound prompt is not in this build): it ends with an error on the caller's callback.
package util.cvm;

import android.content.Context;

import androidx.biometric.BiometricManager;

import com.welrotec.mfs.mwsdk.cdcvm.BiometricsSupport;
import com.welrotec.mfs.mwsdk.cdcvm.DeviceCVMVerifierInput;

public class BiometricsHelper {
    private final Context context;

    private BiometricsHelper(Context context) {
        this.context = context;
    }

    public static BiometricsHelper from(Context context) {
        return new BiometricsHelper(context);
    }

    public BiometricsSupport getSupport() {
        int result = BiometricManager.from(context).canAuthenticate(BiometricManager.Authenticators.BIOMETRIC_STRONG);
        return result == BiometricManager.BIOMETRIC_SUCCESS ? BiometricsSupport.SUPPORTED : BiometricsSupport.NOT_SUPPORTED;
    }

    public BiometricsSupport getSupportFallback() {
        int result = BiometricManager.from(context).canAuthenticate(BiometricManager.Authenticators.BIOMETRIC_WEAK);
        return result == BiometricManager.BIOMETRIC_SUCCESS ? BiometricsSupport.SUPPORTED : BiometricsSupport.NOT_SUPPORTED;
    }

    public void authenticate(DeviceCVMVerifierInput input, CvmCancellationSignal signal, BiometricAuthStarter.AuthCallback callback) {
        callback.onError(BiometricManager.BIOMETRIC_ERROR_HW_UNAVAILABLE, "Biometric authentication is not part of this build");
    }

    public void authenticateLegacy(DeviceCVMVerifierInput input, CvmCancellationSignal signal, BiometricAuthStarter.AuthCallback callback) {
        authenticate(input, signal, callback);
    }

    public void cancel(CvmCancellationSignal signal, BiometricAuthStarter.AuthCallback callback) {
        callback.onCancel();
    }
}
