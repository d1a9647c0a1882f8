// Stand-in for the wallet SDK's channel flags (absent from the tree; no registry serves it): the flag that
// util.token.card.flow.CardLifecycle opens the channel gate with.
package util.token.card.channel;

public enum ChannelFlag {
    ENABLED
}
