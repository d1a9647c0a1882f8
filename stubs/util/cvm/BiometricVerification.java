// Stand-in for the wallet SDK's biometric verification (absent from the tree; no registry serves it): the object that
// util.cvm.verification.DefaultVerificationFactory creates from the prompt callback and the result callback; no caller
// in the build shows another member.
package util.cvm;

public class BiometricVerification {
    private final BiometricAuthStarter.AuthCallback authCallback;
    private final BiometricCallback callback;

    public BiometricVerification(BiometricAuthStarter.AuthCallback authCallback, BiometricCallback callback) {
        this.authCallback = authCallback;
        this.callback = callback;
    }
}
