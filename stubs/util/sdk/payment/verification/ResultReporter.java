// Stand-in for the wallet SDK's reporter of a cardholder-verification result (absent from the tree; no registry serves
// it): the call util.payment.contactless.ContactlessPresenter makes. The result goes to the SDK's payment engine, which
// is not part of this build.
package util.sdk.payment.verification;

public final class ResultReporter {
    public static final ResultReporter instance = new ResultReporter();

    public void report(boolean verified, boolean interrupted) {
        throw new UnsupportedOperationException("the wallet payment engine is not part of this build");
    }
}
