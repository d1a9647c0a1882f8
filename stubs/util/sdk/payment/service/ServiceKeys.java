// Stand-in for the wallet SDK's service keys (absent from the tree; no registry serves it): the key
// util.payment.contactless.ContactlessPresenter looks up.
package util.sdk.payment.service;

public enum ServiceKeys {
    SIGNED_PAYLOAD
}
