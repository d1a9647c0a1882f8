// Stand-in for the wallet SDK's cardholder-code verifier listener (absent from the tree; no registry serves it): the
// members the wallet-PIN runnables call.
package com.welrotec.mfs.mwsdk.utils.chcodeverifier;

import util.h.xy.init.InitResult;

public interface CHCodeVerifierListener {
    void maxRetryReached();

    void onVerificationError(int attemptsLeft, InitResult<CHCodeVerifierErrorCode> error);
}
