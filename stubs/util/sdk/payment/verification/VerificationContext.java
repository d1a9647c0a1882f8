// Stand-in for the wallet SDK's cardholder-verification context (absent from the tree; no registry serves it): the state
// and method util.payment.contactless.ContactlessPresenter reads. The SDK's payment engine sets them; it is not part of
// this build, so both stay unset (as util.sdk.core.cvm.CvmState's method does).
package util.sdk.payment.verification;

import com.welrotec.mfs.mwsdk.payment.CHVerificationMethod;

import util.sdk.payment.pin.VerificationState;

public final class VerificationContext {
    public static final VerificationContext instance = new VerificationContext();

    private VerificationState state;
    private CHVerificationMethod method;

    public synchronized VerificationState getState() {
        return state;
    }

    public synchronized CHVerificationMethod getMethod() {
        return method;
    }
}
