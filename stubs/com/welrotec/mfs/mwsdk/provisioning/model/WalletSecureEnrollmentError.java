// Stand-in for the wallet SDK's wallet-secure-enrollment error (com.welrotec.mfs.mwsdk.provisioning.model): not in the tree; an error with
// its message, handed to WalletSecureEnrollmentListener.onError.
package com.welrotec.mfs.mwsdk.provisioning.model;

public class WalletSecureEnrollmentError extends Exception {
    public WalletSecureEnrollmentError(String message) {
        super(message);
    }
}
