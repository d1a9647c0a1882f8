// Stand-in for the wallet SDK's gateway error answer (absent from the tree; no registry serves it): what a failed gateway call
// hands to util.card.enrollment.EnrollmentTask$1, with its message.
package util.card.gateway.network;

public class ErrorResponse extends Exception {
    public ErrorResponse(String message) {
        super(message);
    }
}
