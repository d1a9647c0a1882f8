// Stand-in for the wallet SDK's biometric verification (absent from the tree; no registry serves it): the object that
// util.cvm.verification.DefaultVerificationFactory and CardholderVerifier create from the prompt callback and the result
// callback, and the listener CardholderVerifier reads. Nothing in this build sets that listener (the SDK's verification
// start is not part of it), so it stays null.
package util.cvm;

import com.welrotec.mfs.mwsdk.cdcvm.DeviceCVMVerifyListener;

public class BiometricVerification {
    private final BiometricAuthStarter.AuthCallback authCallback;
    private final BiometricCallback callback;
    private DeviceCVMVerifyListener listener;

    public BiometricVerification(BiometricAuthStarter.AuthCallback authCallback, BiometricCallback callback) {
        this.authCallback = authCallback;
        this.callback = callback;
    }

    public DeviceCVMVerifyListener getListener() {
        return listener;
    }
}
