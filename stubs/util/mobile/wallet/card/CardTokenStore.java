// Stand-in for the wallet SDK's card-token store (absent from the tree; no registry serves it): GetAccessTokenTask has
// it verify a token. The store lives in the SDK's native engine, which is not part of this build: verifying fails with
// the SDK's internal-component error.
package util.mobile.wallet.card;

import com.welrotec.mfs.mwsdk.exception.InternalComponentException;
import com.welrotec.mfs.mwsdk.utils.async.AsyncResult;

public final class CardTokenStore {
    public static final CardTokenStore instance = new CardTokenStore();

    public AsyncResult<Boolean> verify(String answer, String token) throws InternalComponentException {
        throw new InternalComponentException("the wallet SDK's card-token store is not part of this build");
    }
}
