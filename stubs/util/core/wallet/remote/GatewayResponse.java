// Stand-in for the wallet SDK's gateway answer (absent from the tree; no registry serves it): what
// util.cardlist.EligibilityCheckTask reads, the answer's body and whether a server code is empty.
package util.core.wallet.remote;

public final class GatewayResponse {
    private final byte[] body;

    public GatewayResponse(byte[] body) {
        this.body = body;
    }

    public byte[] getBody() {
        return body;
    }

    public static boolean isEmpty(String code) {
        return code == null || code.isEmpty();
    }
}
