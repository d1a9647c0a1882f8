// Stand-in for the wallet SDK's contactless verification result type CipherResult (absent from the tree; no registry
// serves it): the states util.payment.contactless.ContactlessPresenter is built with and compares.
package util.payment.contactless;

public final class CipherResult {
    public enum Status {
        NONE,
        DONE
    }
}
