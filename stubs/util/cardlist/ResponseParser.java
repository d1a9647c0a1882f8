// Stand-in for the wallet SDK's gateway-answer parser (absent from the tree; no registry serves it): the server code and
// message that util.cardlist.EligibilityCheckTask and util.card.enrollment.RequestTask read from a gateway answer. The answer's format is the SDK's and is
// given in no file: parsing throws.
package util.cardlist;

import org.json.JSONException;

import util.core.wallet.remote.GatewayResponse;

public final class ResponseParser {
    private static final ResponseParser INSTANCE = new ResponseParser();

    public static ResponseParser getInstance() {
        return INSTANCE;
    }

    public String parseCode(GatewayResponse response) throws JSONException {
        throw new IllegalStateException("the wallet gateway answer's format is not part of this build");
    }

    public String getStatus(util.wallet.gateway.network.GatewayResponse response) throws JSONException {
        throw new IllegalStateException("the wallet gateway answer's format is not part of this build");
    }

    public String getMessage(util.wallet.gateway.network.GatewayResponse response) throws JSONException {
        throw new IllegalStateException("the wallet gateway answer's format is not part of this build");
    }

    public String parseMessage(GatewayResponse response) throws JSONException {
        throw new IllegalStateException("the wallet gateway answer's format is not part of this build");
    }
    // util.cardlist.EnrollmentTask: the answer's result message and token id, and the saved card entries.
    public String parse(util.card.request.GatewayResponse response) throws JSONException {
        throw new IllegalStateException("the wallet gateway answer's format is not part of this build");
    }

    public String extract(util.card.request.GatewayResponse response) throws JSONException {
        throw new IllegalStateException("the wallet gateway answer's format is not part of this build");
    }

    public boolean hasEntry(String key, String cardId) {
        throw new IllegalStateException("the wallet SDK's card entries are not part of this build");
    }

    public void saveEntry(String key, String cardId) {
        throw new IllegalStateException("the wallet SDK's card entries are not part of this build");
    }
}
