// Stand-in for the wallet SDK's gateway-answer parser (absent from the tree; no registry serves it): the result code, error
// message and card entries that util.card.enrollment.EnrollmentTask$1 reads from an answer. The answer's format is
// the SDK's and is given in no file: parsing throws.
package util.card.gateway.model;

import java.util.List;

import org.json.JSONException;

import util.card.gateway.network.GatewayResponse;
import util.cardlist.CardEntry;

public final class ResponseParser {
    private static final ResponseParser INSTANCE = new ResponseParser();
    private static final String UNAVAILABLE = "the wallet gateway answer's format is not part of this build";

    public static ResponseParser getInstance() {
        return INSTANCE;
    }

    public String parseResultCode(GatewayResponse response) throws JSONException {
        throw new IllegalStateException(UNAVAILABLE);
    }

    public String parseErrorMessage(GatewayResponse response) throws JSONException {
        throw new IllegalStateException(UNAVAILABLE);
    }

    public List<CardEntry> parseCardEntries(byte[] body) throws JSONException {
        throw new IllegalStateException(UNAVAILABLE);
    }
}
