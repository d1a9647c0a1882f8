// Stand-in for the wallet SDK's card registry (absent from the tree; no registry serves it): the token fetch and the
// token extraction that util.enrollment.provisioning.GetAccessTokenTask calls, the card store, lock, state and check
// that util.token.card.flow.CardLifecycle uses, and the card look-up of util.card.CardApi. The cards live in the SDK's
// native engine, which is not part of this build: each call fails with the SDK's internal-component error (the look-up,
// whose caller declares none, with an IllegalStateException).
package util.token.card.flow;

import com.welrotec.mfs.mwsdk.dcm.DigitalizedCard;
import com.welrotec.mfs.mwsdk.dcm.DigitalizedCardState;
import com.welrotec.mfs.mwsdk.dcm.PaymentType;
import com.welrotec.mfs.mwsdk.exception.InternalComponentException;
import com.welrotec.mfs.mwsdk.utils.async.AsyncResult;

import util.card.CardDetails;

public final class CardRegistry {
    private static final String UNAVAILABLE = "the wallet SDK's card registry is not part of this build";

    public static AsyncResult fetchToken(String digitalCardId) throws InternalComponentException {
        throw new InternalComponentException(UNAVAILABLE);
    }

    public static String extractToken(String answer) throws InternalComponentException {
        throw new InternalComponentException(UNAVAILABLE);
    }
    public static final CardRegistry INSTANCE = new CardRegistry();
    public static final CardRegistry instance = INSTANCE;

    public static void addCard(String cardId, DigitalizedCardState state) throws InternalComponentException {
        throw new InternalComponentException(UNAVAILABLE);
    }

    public static byte[] encode(byte[] id) throws InternalComponentException {
        throw new InternalComponentException(UNAVAILABLE);
    }

    public void store(String cardId, DigitalizedCardState state, boolean flag) throws InternalComponentException {
        throw new InternalComponentException(UNAVAILABLE);
    }

    public void update(String cardId, DigitalizedCardState state) throws InternalComponentException {
        throw new InternalComponentException(UNAVAILABLE);
    }

    public void lock(String cardId) throws InternalComponentException {
        throw new InternalComponentException(UNAVAILABLE);
    }

    public void unlock(String cardId) throws InternalComponentException {
        throw new InternalComponentException(UNAVAILABLE);
    }

    public boolean isActive(String cardId) throws InternalComponentException {
        throw new InternalComponentException(UNAVAILABLE);
    }

    public CardDetails check(byte[] id) throws InternalComponentException {
        throw new InternalComponentException(UNAVAILABLE);
    }

    public void setState(PaymentType type, String cardId) throws InternalComponentException {
        throw new InternalComponentException(UNAVAILABLE);
    }

    public DigitalizedCard getCard(String cardId) {
        throw new IllegalStateException(UNAVAILABLE);
    }
}
