package app.com.brd.tapandpay.models

import com.welrotec.mfs.mwsdk.dcm.DigitalizedCardDetails
import com.welrotec.mfs.mwsdk.dcm.DigitalizedCardStatus

/**
 * A card digitized in the wallet SDK, as the card list (CardDigitizationGetAllCards1) builds it from the SDK's card:
 * its tokenized id, its digital card id, whether it is the contactless default, its status and its details.
 */
data class DigitalCard(
    val tokenizedCardId: String,
    val cardId: String,
    val isDefault: Boolean,
    val status: DigitalizedCardStatus,
    val details: DigitalizedCardDetails
)
