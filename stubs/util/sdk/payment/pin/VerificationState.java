// Stand-in for the wallet SDK's cardholder-verification state (absent from the tree; no registry serves it): the states
// util.payment.contactless.ContactlessPresenter compares.
package util.sdk.payment.pin;

public enum VerificationState {
    NONE,
    REQUIRED
}
