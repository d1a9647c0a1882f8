// Stand-in for the wallet SDK's cardholder-verification input (absent from the tree; no registry serves it): the cancellation
// signal its caller (util.cvm.BiometricAuthStarter) reads.
package com.welrotec.mfs.mwsdk.cdcvm;

public class DeviceCVMVerifierInput {
    private final Object deviceCVMCancellationSignal;

    public DeviceCVMVerifierInput(Object deviceCVMCancellationSignal) {
        this.deviceCVMCancellationSignal = deviceCVMCancellationSignal;
    }

    public Object getDeviceCVMCancellationSignal() {
        return deviceCVMCancellationSignal;
    }

    // util.cvm.DelegatedCvmVerifier reads the prompt's title and description; no caller sets them.
    public String getTitle() {
        return null;
    }

    public String getDescription() {
        return null;
    }
}
