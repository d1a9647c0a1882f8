// Stand-in for the wallet SDK's biometric result callback (absent from the tree; no registry serves it): the two members
// that util.cvm.verification.CardholderVerifier's callbacks implement (onSuccess, onFailure) and the two calls that
// util.cvm.DelegatedCvmVerifier makes on the same callback, which CardholderVerifier hands it (result, cancel: the
// same success and failure under the caller's names).
package util.cvm;

public interface BiometricCallback {
    void onSuccess(boolean success, long value);

    void onFailure();

    default void result(boolean success, long value) {
        onSuccess(success, value);
    }

    default void cancel() {
        onFailure();
    }
}
