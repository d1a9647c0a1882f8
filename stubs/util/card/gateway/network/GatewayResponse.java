// Stand-in for the wallet SDK's gateway answer (absent from the tree; no registry serves it): the body and the success check of
// a result code that util.card.enrollment.EnrollmentTask$1 reads (an empty code is a success, as for the gateway answer
// of util.wallet.gateway.network). The gateway server is not part of this build.
package util.card.gateway.network;

public class GatewayResponse {
    private final byte[] body;

    public GatewayResponse(byte[] body) {
        this.body = body;
    }

    public byte[] getBody() {
        return body;
    }

    public static boolean isSuccess(String resultCode) {
        return resultCode == null || resultCode.isEmpty();
    }
}
