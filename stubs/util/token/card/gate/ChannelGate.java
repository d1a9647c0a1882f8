// Stand-in for the wallet SDK's card profile reader (absent from the tree; no registry serves it): the cardholder-verification
// method of a card's profile that util.codec2.TokenDecoder reads. The profiles live in the SDK's card engine, which is
// not part of this build: the read throws.
package util.token.card.gate;

import org.json.JSONException;

public final class ChannelGate {
    public static final ChannelGate instance = new ChannelGate();

    public String getCvm(String cardId) throws JSONException {
        throw new IllegalStateException("the wallet SDK's card engine is not part of this build");
    }
}
