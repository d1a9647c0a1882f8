// Stand-in for the wallet SDK's wallet-secure-enrollment state (com.welrotec.mfs.mwsdk.provisioning.model): not in the tree; the states its
// caller (TestCalssForWelrotec) names.
package com.welrotec.mfs.mwsdk.provisioning.model;

public enum WalletSecureEnrollmentState {
    WSE_REQUIRED,
    WSE_COMPLETED
}
