// Stand-in for the wallet SDK's wallet-PIN request types (absent from the tree; no registry serves it): the values
// WalletPinManager asks its verifier for.
package util.sdk.core.pin;

enum PinType {
    SET,
    UPDATE,
    VERIFY
}
