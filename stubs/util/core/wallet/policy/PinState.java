// Stand-in for the wallet SDK's cardholder-verification state (absent from the tree; no registry serves it): the states
// util.cvm.verification.CardholderVerifier tells apart.
package util.core.wallet.policy;

public enum PinState {
    NOT_REQUIRED,
    PIN_ENABLED,
    BIOMETRIC_ENABLED,
    FALLBACK
}
