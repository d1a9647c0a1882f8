package util.card.pin;

import com.welrotec.mfs.mwsdk.dcm.DigitalizedCardState;

import util.card.CardDetails;
import util.card.CardDetails2;

/**
 * Builds CardDetails2 records with fixed defaults in three ways: from a card state alone, as a
 * field-for-field copy with the boolean flag set to true, or as a suspended record from values the
 * caller supplies. The static counter and phase fields are shared by all three methods. Each call
 * reads one of them and overwrites the other, so how a call ends depends on the calls made before
 * it.
 */
public final class CardRecordFactory {
    // bookkeeping counters, updated on every call
    private static int counter = 0;
    private static int phase = 1;

    public static CardDetails2 fromState(DigitalizedCardState cardState)
    {
        // Going by the argument order that copyOf uses, everything except the state is a constant
        // here: id 1, type 0, status 0, flag false, no session, limit -1, balance 1, retries 0,
        // timeout 1, max 0 and min 0.
        CardDetails2 stockCard = new CardDetails2(1, 0, 0, cardState, false, null, -1, 1, 0, 1, 0, 0);
        int sum = phase + 63;
        counter = sum % 128;
        if (sum % 2 != 0) {
            throw null;
        }
        return stockCard;
    }

    public static CardDetails2 copyOf(CardDetails2 thisCard) {
        // copy with the boolean flag set to true
        int cardId = thisCard.getCardId();
        int cardType = thisCard.getCardType();
        int status = thisCard.getCardStatus();
        DigitalizedCardState state = thisCard.getCardState();
        CardDetails session = thisCard.getCardSession();

        // All eleven other values come from thisCard unchanged, and only the flag is forced to
        // true; the session object is passed on as is.
        CardDetails2 card =
                new CardDetails2(cardId, cardType, status, state, true, session,
                        thisCard.getLimit(), thisCard.getBalance(),
                        thisCard.getRetries(), thisCard.getTimeout(),
                        thisCard.getMaxAmount(), thisCard.getMinAmount());

        // (x | 53) + (x & 53) always equals x + 53; for example, counter 10 gives 63 + 0 = 63,
        // which becomes the new phase.
        int localCounter = counter, sum = (localCounter | 53) + (localCounter & 53);
        phase = sum % 128;
        if (sum % 2 == 0) {
            throw null;
        }
        return card;
    }

    /**
     * Creates a record in the suspended state.
     */
    public static CardDetails2 createSuspended(int cardType, int status, CardDetails session,
                                               int limit, int max, int min)
    {
        // The id is fixed at 0, and balance, retries and timeout are fixed at 1, 0 and 1, in the
        // same positions as in copyOf.
        CardDetails2 card =
                new CardDetails2(0, cardType, status,
                        DigitalizedCardState.SUSPENDED, true, session, limit, 1, 0, 1, max, min);

        // (x ^ 125) + ((x & 125) << 1) equals x + 125, so phase becomes (counter + 125) % 128.
        int localCounter = counter, sum = (localCounter ^ 125) + ((localCounter & 125) << 1);
        phase = sum % 128;
        if (sum % 2 == 0) {
            throw null;
        }
        return card;
    }
}
