// Stand-in for the wallet SDK's card registry (absent from the tree; no registry serves it): the token fetch and the
// token extraction that util.enrollment.provisioning.GetAccessTokenTask calls. The cards live in the SDK's native
// engine, which is not part of this build: both fail with the SDK's internal-component error.
package util.token.card.flow;

import com.welrotec.mfs.mwsdk.exception.InternalComponentException;
import com.welrotec.mfs.mwsdk.utils.async.AsyncResult;

public final class CardRegistry {
    private static final String UNAVAILABLE = "the wallet SDK's card registry is not part of this build";

    public static AsyncResult fetchToken(String digitalCardId) throws InternalComponentException {
        throw new InternalComponentException(UNAVAILABLE);
    }

    public static String extractToken(String answer) throws InternalComponentException {
        throw new InternalComponentException(UNAVAILABLE);
    }
}
