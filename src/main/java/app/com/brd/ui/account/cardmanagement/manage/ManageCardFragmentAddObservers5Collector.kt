/*
 * Routes the PinChangeClickedEvents emitted by ManageCardViewModel to navigation. A credit card
 * click opens the change-PIN screen for that card, a statement click opens the starting-date
 * screen once the fragment's out animation is built, and a debit card click opens the PIN fragment
 * titled with the change_pin string.
 */
package app.com.brd.ui.account.cardmanagement.manage

import androidx.navigation.fragment.findNavController
import app.com.brd.R
import app.com.brd.ui.account.cardmanagement.manage.ManageCardViewModel.PinChangeClickedEvents
import kotlinx.coroutines.flow.FlowCollector

internal class ManageCardFragmentAddObservers5Collector(
    private val fragment: ManageCardFragment,
) : FlowCollector<PinChangeClickedEvents> {
    override suspend fun emit(value: PinChangeClickedEvents) {
        when (value) {
            is PinChangeClickedEvents.CreditCardClicked -> {
                val directions =
                    ManageCardFragmentDirections.actionManageCardFragmentToChangeCreditCardPinFragment(
                        value.card
                    )
                fragment.findNavController().navigate(directions)
            }
            is PinChangeClickedEvents.CreditCardStatementClicked -> {
                // The navigation is passed as the block given to buildOutAnimation, so it runs
                // whenever that function invokes the block, not immediately.
                fragment.buildOutAnimation {
                    val directions =
                        ManageCardFragmentDirections.actionManageCardFragmentToStartingDateFragment(
                            value.card
                        )
                    fragment.findNavController().navigate(directions)
                }
            }
            is PinChangeClickedEvents.DebitCardClicked -> {
                // Unlike the credit paths, this one passes no card, only the localized title.
                fragment.navigateToPinFragment(fragment.getString(R.string.change_pin))
            }
        }
    }
}
