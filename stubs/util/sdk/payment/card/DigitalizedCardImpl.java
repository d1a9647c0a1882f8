// Stand-in for the wallet SDK's digitized card implementation (absent from the tree; no registry serves it): the type
// util.payment.contactless.ContactlessPresenter holds a card as. It adds nothing to the card it extends.
package util.sdk.payment.card;

import com.welrotec.mfs.mwsdk.dcm.DigitalizedCard;
import com.welrotec.mfs.mwsdk.dcm.DigitalizedCardDetails;
import com.welrotec.mfs.mwsdk.dcm.DigitalizedCardStatus;

public class DigitalizedCardImpl extends DigitalizedCard {
    public DigitalizedCardImpl(String tokenizedCardID, DigitalizedCardStatus status, DigitalizedCardDetails details) {
        super(tokenizedCardID, status, details);
    }
}
