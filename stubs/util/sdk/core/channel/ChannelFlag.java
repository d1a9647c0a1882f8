// Stand-in for the wallet SDK's secure-channel flags (absent from the tree; no registry serves it): the flag
// WalletPinManager checks.
package util.sdk.core.channel;

public enum ChannelFlag {
    READY
}
