// Stand-in for the wallet SDK's card channel gate (absent from the tree; no registry serves it): what util.token.card.flow.CardLifecycle
// opens, binds a card's profile to and looks a card's channel up in. The channels live in the SDK's card engine, which
// is not part of this build: each call fails with the SDK's internal-component error.
package util.token.card.channel;

import com.welrotec.mfs.mwsdk.dcm.PaymentType;
import com.welrotec.mfs.mwsdk.exception.InternalComponentException;

import org.json.JSONException;

public final class ChannelGate {
    public static final ChannelGate INSTANCE = new ChannelGate();

    public void open(ChannelFlag flag) throws InternalComponentException {
        throw new InternalComponentException("the wallet SDK's card engine is not part of this build");
    }

    public void bind(String cardId, String profile, PaymentType type) throws InternalComponentException {
        throw new InternalComponentException("the wallet SDK's card engine is not part of this build");
    }

    public String lookup(String cardId) throws InternalComponentException, JSONException {
        throw new InternalComponentException("the wallet SDK's card engine is not part of this build");
    }
}
