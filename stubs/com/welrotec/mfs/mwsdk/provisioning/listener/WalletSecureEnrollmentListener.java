// Stand-in for the wallet SDK's wallet-secure-enrollment listener (com.welrotec.mfs.mwsdk.provisioning.listener): not in the tree; the
// callbacks its caller (TestCalssForWelrotec) implements.
package com.welrotec.mfs.mwsdk.provisioning.listener;

import com.welrotec.mfs.mwsdk.provisioning.model.WalletSecureEnrollmentError;
import com.welrotec.mfs.mwsdk.provisioning.model.WalletSecureEnrollmentState;

public interface WalletSecureEnrollmentListener {
    void onProgressUpdate(WalletSecureEnrollmentState state);

    void onError(WalletSecureEnrollmentError error);
}
