/*
 * Handles the one-off events that the card-choice view model sends to the fragment. A chosen card
 * type clears the fragment's dot views, plays the exit animation and, in its callback, navigates
 * to professional details with the type wrapped in ApiDataModel. A flip event hides the fragment's
 * view group when the card is flipped and shows it otherwise.
 */
package app.com.brd.ui.account.cardmanagement.requestcreditcard.choosecreditcard

import androidx.navigation.fragment.findNavController
import app.com.brd.ui.account.cardmanagement.requestcreditcard.ApiDataModel
import com.veldarex.shared.extensions.gone
import com.veldarex.shared.extensions.visible
import kotlinx.coroutines.flow.FlowCollector

internal class CardEventCollector(private val fragment: ChooseCreditCardFragment) :
    FlowCollector<ChooseCreditCardViewModel.ChooseCreditCardEvents> {

    override suspend fun emit(events: ChooseCreditCardViewModel.ChooseCreditCardEvents) {
        when (events) {
            is ChooseCreditCardViewModel.ChooseCreditCardEvents.CardType -> {
                // Clearing here means later index emissions find no dot views to tint while the
                // screen is leaving.
                fragment.dotsList.clear()
                fragment.buildOutAnimation(true) {
                    val action =
                        ChooseCreditCardFragmentDirections.actionChooseCreditCardFragmentToProfessionalDetailsFragment(
                            ApiDataModel(events.type)
                        )
                    // Navigation is passed to buildOutAnimation as its callback rather than run
                    // directly.
                    fragment.findNavController().navigate(action)
                }
            }
            is ChooseCreditCardViewModel.ChooseCreditCardEvents.CardFlipped -> {
                if (events.isCardFlipped) {
                    fragment.binding.group.gone()
                } else {
                    fragment.binding.group.visible()
                }
            }
        }
    }

}
