// Stand-in for the wallet SDK's cardholder-verification method state (absent from the tree; no registry serves it): the
// method util.cvm.verification.CardholderVerifier reads. It is the state util.sdk.core.cvm.CvmState keeps for
// WalletPinManager: nothing in this build chooses a method, so it has none.
package util.core.wallet.state;

import com.welrotec.mfs.mwsdk.payment.CHVerificationMethod;

public final class CvmState {
    public static final CvmState instance = new CvmState();

    public CHVerificationMethod getMethod() {
        return util.sdk.core.cvm.CvmState.current.getMethod();
    }
}
