// Stand-in for the wallet SDK's gateway error (absent from the tree; no registry serves it): the checked exception
// that util.card.request.GatewayResponse throws, with the setters it calls.
package util.card.request;

public class ErrorResponse extends Exception {
    private int responseCode;
    private int errorType;

    public void setResponseCode(int responseCode) {
        this.responseCode = responseCode;
    }

    public void setErrorType(int errorType) {
        this.errorType = errorType;
    }
}
