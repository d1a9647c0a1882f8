/*
 * Pairs a GatewayRequest with the GatewayResponse it produced. The nested ResponseListener reports
 * the outcome of an exchange either as a response or as an ErrorResponse. Both getters advance the
 * class's own counters modulo 128.
 */
package util.card.request;

public final class HttpExchange {

    public interface ResponseListener {

        void onResponse(GatewayResponse response);

        void onError(ErrorResponse errorResponse);
    }

    private GatewayRequest request;
    private GatewayResponse response;

    private HttpExchange() {}

    /**
     * Before returning the stored request, this moves tempStateA to a value derived from
     * tempStateB.
     */
    public final GatewayRequest getRequest() {
        int state = tempStateB;
        int next = state + 63;
        tempStateA = next % 128;
        if (next % 2 == 0) {
            throw null;
        }
        GatewayRequest result = request;
        state += 49;
        tempStateA = state % 128;
        return result;
    }

    public final GatewayResponse getResponse() {
        int next = tempStateB + 111;
        tempStateA = next % 128;
        if (next % 2 == 0) {
            throw null;
        }
        return response;
    }

    /**
     * Stores both references as given; neither is checked for null.
     */
    public HttpExchange(GatewayRequest request, GatewayResponse response) {
        this.request = request;
        this.response = response;
    }

    /**
     * These counters are separate from the same-named fields in GatewayResponse and StreamUtils.
     */
    private static int tempStateA = 1;

    private static int tempStateB;

}
