/*
 * Saves the picked occupation position in the view model and shows groupSelectOccupation only
 * while selected is false.
 */
package app.com.brd.ui.payment.oftt.receiver.additionaldetails

import com.veldarex.shared.extensions.visibility

class OccupationSelectionLambda(private val details: RemittancesAdditionalDetails) : Function2<Boolean, Int, Unit> {
    override fun invoke(selected: Boolean, position: Int) {
        // Saved first, so the next list emission can set this position again.
        details.viewModel.selectedOccupationItemPosition.value = position
        val groupSelectOccupation = details.binding.groupSelectOccupation
        groupSelectOccupation.visibility(!selected)
    }
}
