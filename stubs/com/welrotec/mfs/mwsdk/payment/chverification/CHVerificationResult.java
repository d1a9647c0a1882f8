// Stand-in for the wallet SDK's cardholder verification result (absent from the tree; no registry serves it): the
// getters that util.cvm.verification.CardVerificationResult implements; util.cvm.verification.CardholderVerifier types the
// result (the method, or the verifier it creates).
package com.welrotec.mfs.mwsdk.payment.chverification;

public interface CHVerificationResult<T> {
    boolean isSuccessful();

    T getResult();

    String getErrorMessage();
}
