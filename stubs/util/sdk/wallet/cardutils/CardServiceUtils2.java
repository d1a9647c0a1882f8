// Stand-in for the wallet SDK's card-service look-up (absent from the tree; no registry serves it): the card service that
// util.payment.support.PaymentErrorReporter resets. The SDK's card service is not part of this build: there is none.
package util.sdk.wallet.cardutils;

import android.content.Context;

import util.card.CardService2;

public final class CardServiceUtils2 {
    public static CardService2 getCardService(Context context) {
        return null;
    }
}
