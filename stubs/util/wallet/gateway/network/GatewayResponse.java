// Stand-in for the wallet SDK's gateway answer (absent from the tree; no registry serves it): what
// util.card.enrollment.RequestTask reads, the answer's body and whether a server status is a success (an empty one is).
package util.wallet.gateway.network;

public final class GatewayResponse {
    private final byte[] body;

    public GatewayResponse(byte[] body) {
        this.body = body;
    }

    public byte[] getBody() {
        return body;
    }

    public static boolean isSuccess(String status) {
        return status == null || status.isEmpty();
    }
}
