// Stand-in for the wallet SDK's gateway error answer (absent from the tree; no registry serves it): the failure that
// the request sender throws and util.card.enrollment.RequestTask turns into an enrolment result.
package util.wallet.gateway.network;

public class ErrorResponse extends Exception {
    public ErrorResponse(String message) {
        super(message);
    }
}
