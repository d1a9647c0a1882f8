// Stand-in for the wallet SDK's device-CVM verifier base (absent from the tree; no registry serves it): the fields,
// constructor and methods that util.cvm.DelegatedCvmVerifier uses and overrides. Nothing in this build sets a device
// credential, and the SDK's credential screen is not part of it.
package util.cvm;

import com.welrotec.mfs.mwsdk.cdcvm.DeviceCVMVerifierInput;
import com.welrotec.mfs.mwsdk.payment.CVMType;

public abstract class BaseCvmVerifier {
    protected BiometricCallback callback;
    protected Object credential;

    protected BaseCvmVerifier(BiometricCallback callback) {
        this.callback = callback;
    }

    public abstract void startAuthentication(DeviceCVMVerifierInput deviceCVMVerifierInput);

    public abstract void onDelegatedAuthPerformed(long value);

    public abstract void onDelegatedAuthCancelled();

    public abstract void setCVMType(CVMType type);

    protected void confirmCredential(String title, String description) {
        throw new UnsupportedOperationException("the wallet SDK's device credential screen is not part of this build");
    }
}
