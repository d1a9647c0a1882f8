// Stand-in for the wallet SDK's cardholder-code verifier listener (absent from the tree; no registry serves it): the
// members the wallet-PIN runnables and util.cvm.verification.CardholderVerifier call.
package com.welrotec.mfs.mwsdk.utils.chcodeverifier;

import util.h.xy.init.InitResult;

public interface CHCodeVerifierListener {
    void onVerificationSuccess();

    void maxRetryReached();

    void onVerificationError(int attemptsLeft, InitResult<CHCodeVerifierErrorCode> error);
}
