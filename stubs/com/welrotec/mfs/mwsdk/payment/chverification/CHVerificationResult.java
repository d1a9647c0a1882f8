// Stand-in for the wallet SDK's cardholder verification result (absent from the tree; no registry serves it): the
// getters that util.cvm.verification.CardVerificationResult implements.
package com.welrotec.mfs.mwsdk.payment.chverification;

public interface CHVerificationResult {
    boolean isSuccessful();

    Object getResult();

    String getErrorMessage();
}
