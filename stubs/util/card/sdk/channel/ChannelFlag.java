// Stand-in for the wallet SDK's card-profile channel flags (absent from the tree; no registry serves it): the channels, payments
// and values that util.card.pin.ChannelCheck asks the channel gate about.
package util.card.sdk.channel;

public enum ChannelFlag {
    CONTACTLESS_CHANNEL,
    QR_CHANNEL,
    DSRP_CHANNEL,
    CONTACTLESS_PAYMENT,
    QR_PAYMENT,
    DSRP_PAYMENT,
    DEFAULT_CHANNEL,
    MAIN_CHANNEL,
    SECONDARY_CHANNEL,
    TERTIARY_CHANNEL,
    CHANNEL_NAME
}
