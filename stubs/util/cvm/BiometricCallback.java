// Stand-in for the wallet SDK's biometric result callback (absent from the tree; no registry serves it): the two calls
// that util.cvm.DelegatedCvmVerifier makes on it.
package util.cvm;

public interface BiometricCallback {
    void result(boolean success, long value);

    void cancel();
}
