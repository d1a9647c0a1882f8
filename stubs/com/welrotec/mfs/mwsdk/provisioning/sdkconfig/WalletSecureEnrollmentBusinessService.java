// Stand-in for the wallet SDK's wallet-secure-enrollment service (com.welrotec.mfs.mwsdk.provisioning.sdkconfig): the SDK and the wallet
// server are not in the tree. Written from its caller (TestCalssForWelrotec). No enrollment has run in this build, so the state
// is WSE_REQUIRED; starting one reports an error, because the wallet server cannot be reached.
package com.welrotec.mfs.mwsdk.provisioning.sdkconfig;

import com.welrotec.mfs.mwsdk.provisioning.listener.WalletSecureEnrollmentListener;
import com.welrotec.mfs.mwsdk.provisioning.model.WalletSecureEnrollmentError;
import com.welrotec.mfs.mwsdk.provisioning.model.WalletSecureEnrollmentState;

public class WalletSecureEnrollmentBusinessService {
    private WalletSecureEnrollmentState state = WalletSecureEnrollmentState.WSE_REQUIRED;

    public WalletSecureEnrollmentState getState() {
        return state;
    }

    public void startWalletSecureEnrollment(WalletSecureEnrollmentListener listener) {
        listener.onError(new WalletSecureEnrollmentError("The wallet SDK and its server are not part of this build"));
    }
}
