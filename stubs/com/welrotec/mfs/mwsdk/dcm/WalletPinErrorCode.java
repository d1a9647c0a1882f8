// Stand-in for the wallet SDK's wallet-PIN error codes (absent from the tree; no registry serves it): the values
// WalletPinManager reports.
package com.welrotec.mfs.mwsdk.dcm;

public enum WalletPinErrorCode {
    PIN_ALREADY_EXISTING,
    PIN_NOT_EXISTING
}
