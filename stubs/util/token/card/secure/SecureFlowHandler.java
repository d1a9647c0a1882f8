// Stand-in for the wallet SDK's secure flow handler (absent from the tree; no registry serves it): the secure-flow steps
// util.token.card.flow.CardLifecycle runs for a removed card. The flow runs in the SDK's secure element, which is not
// part of this build: each step fails with the SDK's internal-component error.
package util.token.card.secure;

import com.welrotec.mfs.mwsdk.exception.InternalComponentException;

public final class SecureFlowHandler {
    public static final SecureFlowHandler INSTANCE = new SecureFlowHandler();
    private static final String UNAVAILABLE = "the wallet SDK's secure element is not part of this build";

    public void begin(String cardId) throws InternalComponentException {
        throw new InternalComponentException(UNAVAILABLE);
    }

    public void finish(String cardId) throws InternalComponentException {
        throw new InternalComponentException(UNAVAILABLE);
    }

    public void stop(String cardId) throws InternalComponentException {
        throw new InternalComponentException(UNAVAILABLE);
    }

    public void skip(String cardId) throws InternalComponentException {
        throw new InternalComponentException(UNAVAILABLE);
    }
}
