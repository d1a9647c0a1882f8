// Stand-in for the wallet SDK's CVM policy (absent from the tree; no registry serves it): the evaluation
// util.cvm.verification.CardholderVerifier asks for a payment type. The policy is the SDK's card profile, which is not
// part of this build, so it throws.
package util.core.wallet.policy;

import com.welrotec.mfs.mwsdk.dcm.PaymentType;
import com.welrotec.mfs.mwsdk.payment.chverification.CHVerificationResult;

import util.core.wallet.cvm.PolicyDecision;

public final class PinPolicy {
    public static final PinPolicy instance = new PinPolicy();

    public CHVerificationResult<PolicyDecision> evaluate(boolean deviceCvm, PaymentType paymentType) {
        throw new IllegalStateException("the wallet SDK's CVM policy is not part of this build");
    }
}
