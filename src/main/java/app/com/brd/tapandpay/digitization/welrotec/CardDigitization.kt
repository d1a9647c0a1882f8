package app.com.brd.tapandpay.digitization.welrotec

import app.com.brd.tapandpay.models.CardEncryptionResponse
import app.com.brd.tapandpay.models.DigitalCard
import com.veldarex.shared.data.model.accountmodels.ATMCard
import com.welrotec.mfs.mwsdk.dcm.DigitalizedCardManager
import com.welrotec.mfs.mwsdk.dcm.PaymentType
import com.welrotec.mfs.mwsdk.mobilegateway.MobileGatewayError
import com.welrotec.mfs.mwsdk.mobilegateway.MobileGatewayManager
import com.welrotec.mfs.mwsdk.mobilegateway.enrollment.TermsAndConditions
import com.welrotec.mfs.mwsdk.mobilegateway.listener.CardDigitizationListener
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * The app's tap-and-pay cards in the wallet SDK (the card set-up animation, the manage-card screen): digitizing a card
 * whose eligibility CardEligibilityChecker has confirmed, reading the digitized cards (kept in [digitalCards]), finding
 * the one of a bank card (by its last four digits, as isCardSuspended matches them) and making it the contactless
 * default (CardDefaultHandler records it on the bank card).
 */
object CardDigitization {
    val digitalCards = ArrayList<DigitalCard>()

    fun digitizeWelrotec(
        cardEncryptionResponse: CardEncryptionResponse,
        termsAndConditions: TermsAndConditions,
        onSuccess: () -> Unit,
        onError: () -> Unit
    ) {
        MobileGatewayManager.INSTANCE.cardEnrollmentService.digitizeCard(
            termsAndConditions,
            object : CardDigitizationListener {
                override fun onSuccess(digitalCardId: String) = onSuccess()

                override fun onError(error: MobileGatewayError) = onError()
            })
    }

    fun getAllCards(onSuccess: (List<DigitalCard>) -> Unit, onError: (String) -> Unit) {
        DigitalizedCardManager.getAllCards(CardDigitizationGetAllCards1(onSuccess, onError))
    }

    fun findDigitizedCard(cardNumber: String, onResult: (DigitalCard?) -> Unit) {
        getAllCards({ cards ->
            onResult(cards.firstOrNull { it.details.lastFourDigits == cardNumber.takeLast(4) })
        }, {
            onResult(null)
        })
    }

    fun setDefault(card: ATMCard.Card, onSuccess: (String) -> Unit, onFail: (String) -> Unit) {
        findDigitizedCard(card.cardNo!!) { digitalCard ->
            val digitalizedCard = digitalCard?.let { DigitalizedCardManager.getDigitalizedCard(it.tokenizedCardId) }
            if (digitalizedCard == null) {
                onFail("")
            } else {
                digitalizedCard.setDefault(PaymentType.CONTACTLESS, CardDefaultHandler(card, onSuccess, onFail))
            }
        }
    }

    fun isCardSuspended(cardNumber: String, onSuccess: suspend (Boolean) -> Unit) =
        CoroutineScope(Dispatchers.Main).launch(block = CardDigitizationIsCardSuspended(cardNumber, onSuccess))
}
