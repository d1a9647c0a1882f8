// Stand-in for the wallet SDK's digitized card (absent from the tree; no registry serves it): the members the app's card digitization calls. A card is held on the device by the
// SDK's store; this stand-in holds its id, state, details and default flag in memory.
package com.welrotec.mfs.mwsdk.dcm;

import com.welrotec.mfs.mwsdk.utils.async.AbstractAsyncHandler;
import com.welrotec.mfs.mwsdk.utils.async.AsyncResult;
import com.welrotec.mfs.mwsdk.utils.async.AsyncToken;

public class DigitalizedCard {
    private final String tokenizedCardID;
    private final DigitalizedCardStatus status;
    private final DigitalizedCardDetails details;
    boolean isDefault;

    public DigitalizedCard(String tokenizedCardID, DigitalizedCardStatus status, DigitalizedCardDetails details) {
        this.tokenizedCardID = tokenizedCardID;
        this.status = status;
        this.details = details;
    }

    public String getTokenizedCardID() {
        return tokenizedCardID;
    }

    public AsyncToken<Boolean> isDefault(PaymentType paymentType, AbstractAsyncHandler<Boolean> handler) {
        return new AsyncToken<>(new AsyncResult<>(isDefault, 0, true), handler);
    }

    public AsyncToken<DigitalizedCardStatus> getCardState(AbstractAsyncHandler<DigitalizedCardStatus> handler) {
        return new AsyncToken<>(new AsyncResult<>(status, 0, true), handler);
    }

    public AsyncToken<DigitalizedCardDetails> getCardDetails(AbstractAsyncHandler<DigitalizedCardDetails> handler) {
        return new AsyncToken<>(new AsyncResult<>(details, 0, true), handler);
    }

    public AsyncToken<Void> setDefault(PaymentType paymentType, AbstractAsyncHandler<Void> handler) {
        DigitalizedCardManager.clearDefault();
        isDefault = true;
        return new AsyncToken<>(new AsyncResult<>(null, 0, true), handler);
    }
}
