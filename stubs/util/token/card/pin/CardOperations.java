// Stand-in for the wallet SDK's card operations (absent from the tree; no registry serves it): the card-id check, the read of a
// card's profile value and the decoding of a stored card state that util.token.card.flow.CardLifecycle uses. The cards
// live in the SDK's card engine, which is not part of this build: each fails with the SDK's internal-component error.
package util.token.card.pin;

import com.welrotec.mfs.mwsdk.dcm.DigitalizedCardState;
import com.welrotec.mfs.mwsdk.exception.InternalComponentException;

public final class CardOperations {
    private static final String UNAVAILABLE = "the wallet SDK's card engine is not part of this build";

    public static void validate(String cardId) throws InternalComponentException {
        throw new InternalComponentException(UNAVAILABLE);
    }

    public static String readValue(String paymentType, String key) throws InternalComponentException {
        throw new InternalComponentException(UNAVAILABLE);
    }

    public static DigitalizedCardState decode(byte[] encoded) throws InternalComponentException {
        throw new InternalComponentException(UNAVAILABLE);
    }
}
