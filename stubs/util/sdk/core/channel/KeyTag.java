// Stand-in for the wallet SDK's secure-channel record tags (absent from the tree; no registry serves it): the records
// WalletPinManager reads and writes (PIN enabled, retry counter).
package util.sdk.core.channel;

public enum KeyTag {
    ENABLE,
    RETRY
}
