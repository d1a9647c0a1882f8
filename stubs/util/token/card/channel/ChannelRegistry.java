// Stand-in for the wallet SDK's channel registry (absent from the tree; no registry serves it): util.token.card.flow.CardLifecycle
// drops a card's channel registration when it removes the card. Nothing registers a channel in this build, so there is
// nothing to drop.
package util.token.card.channel;

public final class ChannelRegistry {
    public static final ChannelRegistry INSTANCE = new ChannelRegistry();

    public void unregister(String cardId) {
    }
}
