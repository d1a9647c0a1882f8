// Stand-in for the wallet SDK's gateway error answer (absent from the tree; no registry serves it): the failure that
// the request sender throws and util.cardlist.EligibilityCheckTask turns into an enrolment result.
package util.core.wallet.remote;

public class ErrorResponse extends Exception {
    public ErrorResponse(String message) {
        super(message);
    }
}
