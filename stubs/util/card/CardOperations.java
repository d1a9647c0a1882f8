// Stand-in for the wallet SDK's card service calls CardOperations (absent from the tree; no registry serves it): what
// util.card.CardApi asks of the card service (the card ids, a card's data and info, the payment token, the reset of a
// payment type). Nothing implements it in this build: the card service is not part of it (see
// util.core.wallet.sdk.CardService2).
package util.card;

import com.welrotec.mfs.mwsdk.dcm.PaymentType;
import com.welrotec.mfs.mwsdk.utils.async.AsyncResult;

public interface CardOperations {
    AsyncResult<String[]> fetchCardIds();

    AsyncResult<String> fetchCardData(String cardId);

    AsyncResult<String> fetchCardInfo(String cardId);

    AsyncResult<String> fetchToken(PaymentType paymentType);

    AsyncResult<Void> resetPaymentType(PaymentType paymentType);
}
