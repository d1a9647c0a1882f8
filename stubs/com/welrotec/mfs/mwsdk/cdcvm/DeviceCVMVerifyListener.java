// Stand-in for the wallet SDK's device-CVM verification listener (absent from the tree; no registry serves it): the
// calls util.cvm.verification.CardholderVerifier makes on it when a biometric or device-keyguard check ends.
package com.welrotec.mfs.mwsdk.cdcvm;

import com.welrotec.mfs.mwsdk.sdkconfig.SDKError;

public interface DeviceCVMVerifyListener {
    void onVerifySuccess();

    void onVerifyFailed();

    void onVerifyError(SDKError error);

    void onVerifyHelp(int helpCode, CharSequence helpString);
}
