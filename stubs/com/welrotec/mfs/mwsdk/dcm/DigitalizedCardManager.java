// Stand-in for the wallet SDK's digitized card manager (absent from the tree; no registry serves it): the calls the app's card digitization makes. The cards it knows are those
// the SDK's store holds on the device; nothing in this build can digitize a card (the gateway server is absent), so the
// store starts empty.
package com.welrotec.mfs.mwsdk.dcm;

import com.welrotec.mfs.mwsdk.utils.async.AbstractAsyncHandler;
import com.welrotec.mfs.mwsdk.utils.async.AsyncResult;
import com.welrotec.mfs.mwsdk.utils.async.AsyncToken;

import java.util.LinkedHashMap;
import java.util.Map;

public final class DigitalizedCardManager {
    static final Map<String, DigitalizedCard> CARDS = new LinkedHashMap<>();

    private DigitalizedCardManager() {
    }

    public static void getAllCards(AbstractAsyncHandler<String[]> handler) {
        handler.onComplete(new AsyncResult<>(CARDS.keySet().toArray(new String[0]), 0, true));
    }

    public static DigitalizedCard getDigitalizedCard(String tokenizedCardId) {
        return CARDS.get(tokenizedCardId);
    }

    public static String getDigitalCardId(String tokenizedCardId) {
        return tokenizedCardId;
    }

    public static AsyncToken<Void> unsetDefaultCard(PaymentType paymentType, AbstractAsyncHandler<Void> handler) {
        clearDefault();
        return new AsyncToken<>(new AsyncResult<>(null, 0, true), handler);
    }

    static void clearDefault() {
        for (DigitalizedCard card : CARDS.values()) {
            card.isDefault = false;
        }
    }
}
