// Stand-in for the wallet SDK's card token service (absent from the tree; no registry serves it): the stored payment tokens of a
// card that util.codec2.TokenDecoder loads. The SDK's card service is not part of this build: getting it throws.
package util.token.card.flow;

import com.welrotec.mfs.mwsdk.utils.async.AsyncResult;

public abstract class CardService2 {
    public static CardService2 getInstance() {
        throw new IllegalStateException("the wallet SDK's card service is not part of this build");
    }

    public abstract AsyncResult<byte[][]> getTokens(String cardId);
}
