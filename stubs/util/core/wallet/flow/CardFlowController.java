// Stand-in for the wallet SDK's card transaction flow (absent from the tree; no registry serves it): the stop that
// util.cvm.verification.CardholderVerifier asks for when a verification is cancelled. The SDK's payment engine that
// runs the flow is not part of this build.
package util.core.wallet.flow;

import com.welrotec.mfs.mwsdk.exception.InternalComponentException;

public final class CardFlowController {
    private CardFlowController() {
    }

    public static void stop(boolean cancelled) throws InternalComponentException {
        throw new InternalComponentException("the wallet SDK's card flow is not part of this build");
    }
}
