// Stand-in for the wallet SDK's wallet-PIN event listener (absent from the tree; no registry serves it): the member
// WalletPinManager calls.
package com.welrotec.mfs.mwsdk.dcm;

public interface WalletPinEventListener {
    void onError(WalletPinErrorCode errorCode, String message);
}
