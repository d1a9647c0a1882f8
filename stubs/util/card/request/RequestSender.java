// Stand-in for the wallet SDK's gateway request sender (absent from the tree; no registry serves it): what
// util.cardlist.EnrollmentTask sends its request with. The wallet gateway server is not part of this build: sending
// fails with the gateway's error answer.
package util.card.request;

public final class RequestSender {
    private static final RequestSender INSTANCE = new RequestSender();

    public static RequestSender getInstance() {
        return INSTANCE;
    }

    public GatewayResponse send(GatewayRequest request) throws ErrorResponse {
        throw new ErrorResponse();
    }
}
