// Stand-in for the wallet SDK's CVM policy decision (absent from the tree; no registry serves it): the two answers
// util.cvm.verification.CardholderVerifier compares with.
package util.core.wallet.cvm;

public enum PolicyDecision {
    ACCEPTED,
    REJECTED
}
