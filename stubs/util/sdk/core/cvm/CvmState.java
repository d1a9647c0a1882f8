// Stand-in for the wallet SDK's cardholder-verification state (absent from the tree; no registry serves it): the
// current state WalletPinManager reads. Nothing in this build chooses a method, so it has none.
package util.sdk.core.cvm;

import com.welrotec.mfs.mwsdk.payment.CHVerificationMethod;

public class CvmState {
    public static final CvmState current = new CvmState();

    private CHVerificationMethod method;

    public CHVerificationMethod getMethod() {
        return method;
    }
}
