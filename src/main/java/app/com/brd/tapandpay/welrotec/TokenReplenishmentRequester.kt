package app.com.brd.tapandpay.welrotec

import com.welrotec.mfs.mwsdk.dcm.DigitalizedCardState
import com.welrotec.mfs.mwsdk.dcm.DigitalizedCardStatus
import com.welrotec.mfs.mwsdk.provisioning.ProvisioningServiceManager

/**
 * Asks the wallet SDK for fresh payment keys of a digitized card while the card list is read
 * (CardDigitizationGetAllCards1); a suspended card gets none.
 */
object TokenReplenishmentRequester {
    fun replenish(status: DigitalizedCardStatus, tokenizedCardId: String?) {
        if (tokenizedCardId != null && status.state == DigitalizedCardState.ACTIVE) {
            ProvisioningServiceManager.getProvisioningBusinessService().requestReplenishment(tokenizedCardId)
        }
    }
}
