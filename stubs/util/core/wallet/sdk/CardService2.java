// Stand-in for the wallet SDK's card service entry point (absent from the tree; no registry serves it): the instance that
// util.card.CardApi calls. The SDK's card service is not part of this build: getting it throws.
package util.core.wallet.sdk;

import util.card.CardOperations;

public final class CardService2 {
    public static CardOperations getInstance() {
        throw new IllegalStateException("the wallet SDK's card service is not part of this build");
    }
}
