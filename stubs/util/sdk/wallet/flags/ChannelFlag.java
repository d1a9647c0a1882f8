// Stand-in for the wallet SDK's payment-channel flags (absent from the tree; no registry serves it): the flags that
// util.payment.support.MediaChannelChecker asks about.
package util.sdk.wallet.flags;

public enum ChannelFlag {
    CONTACTLESS, QR, DSRP
}
