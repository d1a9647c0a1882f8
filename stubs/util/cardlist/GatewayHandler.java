// Stand-in for the wallet SDK's gateway handler (absent from the tree; no registry serves it): the hand-over of a card's
// profile value that util.token.card.flow.CardLifecycle makes when it removes a card. The gateway is not part of this
// build: it fails with the SDK's internal-component error.
package util.cardlist;

import com.welrotec.mfs.mwsdk.exception.InternalComponentException;

public final class GatewayHandler {
    public static final GatewayHandler INSTANCE = new GatewayHandler();

    public void handle(String value) throws InternalComponentException {
        throw new InternalComponentException("the wallet gateway is not part of this build");
    }
}
