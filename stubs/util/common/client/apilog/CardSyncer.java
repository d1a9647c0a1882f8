// Stand-in for the wallet SDK's card synchroniser CardSyncer (absent from the tree; no registry serves it): the sync that
// util.card.CardApi and util.card.pin.ChannelCheck run. It syncs with the SDK's card engine, which is not part of this
// build: it fails with the SDK's internal-component error.
package util.common.client.apilog;

import com.welrotec.mfs.mwsdk.exception.InternalComponentException;

public final class CardSyncer {
    public static void sync() throws InternalComponentException {
        throw new InternalComponentException("the wallet SDK's card engine is not part of this build");
    }
}
