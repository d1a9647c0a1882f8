/*
 * Decides what a click on a card or account row does, and reports it through the view model's
 * displayCardsEventsChannel. An AccountInfo that passes isUBLWiz is stored on the view model and
 * OTP generation starts. A GnbCreditCardList always opens the manage-card screen. An ATMCard.Card
 * opens that screen only when its status is set; otherwise a dialog event is sent.
 */
package app.com.brd.ui.account.cardmanagement.display

import app.com.brd.data.models.creditcardpinchangemodels.CreditCardModel
import app.com.brd.data.models.creditcardpinchangemodels.GetCreditCardList

import com.veldarex.shared.data.model.accountmodels.ATMCard
import com.veldarex.shared.data.model.loginmodel.AccountInfo
import com.veldarex.shared.extensions.isUBLWiz

internal class DisplayCardsViewModelOnCardClicked1(
    private val card: Any,
    private val viewModel: DisplayCardsViewModel
) {

    suspend fun process() {

        // Any other type, or an AccountInfo that fails isUBLWiz, produces no event and no state
        // change.
        when (card) {
            is AccountInfo -> {
                if(card.isUBLWiz()){
                    viewModel.account = card
                    viewModel.generateOTP()
                }
            }
            is GetCreditCardList.GnbCreditCardList -> {
                val creditCardModel =
                    CreditCardModel(
                        creditCard = card
                    )
                viewModel.displayCardsEventsChannel.send(
                    DisplayCardsViewModel.DisplayCardsEvent.NavigateToManageCardScreen(
                        creditCard = creditCardModel
                    )
                )
            }
            is ATMCard.Card -> {
                // A card without a status shows a dialog instead of the manage screen
                if (!card.status.isNullOrEmpty()){
                val creditCardModel =
                    CreditCardModel(
                        atmCard = card
                    )
                viewModel.displayCardsEventsChannel.send(
                    DisplayCardsViewModel.DisplayCardsEvent.NavigateToManageCardScreen(
                        creditCard =  creditCardModel
                    )
                )
                }else{
                    // A null status and an empty status both take this branch, and the dialog
                    // event carries no card data.
                    viewModel.displayCardsEventsChannel.send(
                        DisplayCardsViewModel.DisplayCardsEvent.ShowDialog
                    )
                }
            }
        }
    }
}
