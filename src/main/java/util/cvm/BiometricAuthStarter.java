/*
 * Checks biometric support and starts device verification for a DeviceCVMVerifierInput, choosing
 * the BiometricsHelper call by Android API level. authenticate takes the cancellation signal from
 * the input and passes it, with the caller's AuthCallback, to one of three paths: authenticate
 * above API 29, authenticateLegacy on API 29, and cancel below it. Each path builds its helper
 * from the stored context. Results reach the caller only through whichever AuthCallback methods it
 * overrides.
 */
package util.cvm;

import android.content.Context;
import android.os.Build;

import com.welrotec.mfs.mwsdk.cdcvm.BiometricsSupport;
import com.welrotec.mfs.mwsdk.cdcvm.DeviceCVMVerifierInput;

public class BiometricAuthStarter {

    private final DeviceCVMVerifierInput input;

    private final Context context;

    // Callback for biometric authentication events; all default implementations do nothing.
    public static abstract class AuthCallback {

        public void onResult(boolean success, long value) {
        }

        public void onError(int i, CharSequence charSequence) {
        }

        public void onHelp(int i, CharSequence charSequence) {
        }

        public void onCancel() {
        }
    }

    /**
     * Package-private and meant for a single authenticate call; the context and input are kept so
     * each private path can rebuild the helper and pass the same input.
     */
    BiometricAuthStarter(Context context, DeviceCVMVerifierInput deviceCVMVerifierInput) {
        this.context = context;
        this.input = deviceCVMVerifierInput;
    }

    static BiometricsSupport getBiometricsSupport(Context context) {
        BiometricsHelper helper = BiometricsHelper.from(context);
        return helper.getSupport();
    }

    static BiometricsSupport getBiometricsSupportFallback(Context context) {
        return BiometricsHelper.from(context).getSupportFallback();
    }

    // Picks the authentication path by Android API level.
    void authenticate(AuthCallback authCallback) {
        // The cast throws ClassCastException unless the input's signal is a CvmCancellationSignal,
        // so callers must supply that subtype.
        CvmCancellationSignal cvmCancellationSignal = (CvmCancellationSignal) this.input.getDeviceCVMCancellationSignal();
        // Example: SDK_INT 30 takes the first branch, exactly 29 the legacy branch, and 28 or
        // lower the last branch.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.Q) {
            authenticateAboveApi29(cvmCancellationSignal, authCallback);
        } else if (Build.VERSION.SDK_INT == Build.VERSION_CODES.Q) {
            authenticateOnApi29(cvmCancellationSignal, authCallback);
        } else {
            authenticateBelowApi29(cvmCancellationSignal, authCallback);
        }
    }

    private void authenticateOnApi29(CvmCancellationSignal cvmCancellationSignal, AuthCallback authCallback) {
        BiometricsHelper.from(this.context).authenticateLegacy(this.input, cvmCancellationSignal, authCallback);
    }

    private void authenticateAboveApi29(CvmCancellationSignal cvmCancellationSignal, AuthCallback authCallback) {
        BiometricsHelper.from(this.context).authenticate(this.input, cvmCancellationSignal, authCallback);
    }

    private void authenticateBelowApi29(CvmCancellationSignal cvmCancellationSignal, AuthCallback authCallback) {
        BiometricsHelper.from(this.context).cancel(cvmCancellationSignal, authCallback);
    }
}
