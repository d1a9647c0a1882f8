// Stand-in for the wallet SDK's device cardholder-verification manager (absent from the tree; no registry serves it): the set-up its callers make (the
// verification method, the pre-entry activation that DeviceCVMPreEntryReceiver hands on).
package com.welrotec.mfs.mwsdk.dcm.cdcvm;

import com.welrotec.mfs.mwsdk.exception.DeviceCVMException;
import com.welrotec.mfs.mwsdk.payment.CHVerificationMethod;

public enum DeviceCVMManager {
    INSTANCE;

    private CHVerificationMethod method;
    private byte[] preEntryActivation;

    public void initialize(CHVerificationMethod method) throws DeviceCVMException {
        this.method = method;
    }

    public void setPreEntryActivation(byte[] preEntryActivation) {
        this.preEntryActivation = preEntryActivation;
    }
}
