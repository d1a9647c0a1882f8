/*
 * Turns a card picked for activation into an event asking the screen to open the activate-card
 * view, sent on the view model's displayCardsEventsChannel. The card is matched by runtime type: a
 * GnbCreditCardList or an ATMCard.Card is wrapped in a CreditCardModel, with isAtmCard and
 * isGnbCard set so that exactly one is true.
 */
package app.com.brd.ui.account.cardmanagement.display

import app.com.brd.data.models.creditcardpinchangemodels.CreditCardModel
import app.com.brd.data.models.creditcardpinchangemodels.GetCreditCardList

import com.veldarex.shared.data.model.accountmodels.ATMCard

internal class DisplayCardsViewModelOnActivateCardClicked1(
    private val card: Any,
    private val viewModel: DisplayCardsViewModel
) {

    /**
     * Suspends while the channel send waits.
     */
    suspend fun process() {

        // Any other type matches no branch, so no event is sent.
        when (card) {
            is GetCreditCardList.GnbCreditCardList -> {
                val creditCardModel =
                    CreditCardModel(
                        creditCard = card
                    )
                viewModel.displayCardsEventsChannel.send(
                    DisplayCardsViewModel.DisplayCardsEvent.NavigateToActivateCardScreen(
                        creditCard = creditCardModel,
                        isAtmCard = false,
                        isGnbCard = true,
                    )
                )
            }
            is ATMCard.Card -> {
                val creditCardModel =
                    CreditCardModel(
                        atmCard = card
                    )
                viewModel.displayCardsEventsChannel.send(
                    DisplayCardsViewModel.DisplayCardsEvent.NavigateToActivateCardScreen(
                        creditCard =  creditCardModel,
                        isAtmCard = true,
                        isGnbCard = false
                    )
                )
            }
        }
    }
}
