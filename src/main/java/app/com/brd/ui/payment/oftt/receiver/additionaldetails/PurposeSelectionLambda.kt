/*
 * Saves the picked purpose position in the view model and shows groupSelectPurpose only while
 * selected is false.
 */
package app.com.brd.ui.payment.oftt.receiver.additionaldetails

import com.veldarex.shared.extensions.visibility

class PurposeSelectionLambda(private val details: RemittancesAdditionalDetails) : Function2<Boolean, Int, Unit> {
    override fun invoke(selected: Boolean, position: Int) {
        // Saved first, so the next list emission can set this position again.
        details.viewModel.selectedPurposeItemPosition.value = position
        val groupSelectPurpose = details.binding.groupSelectPurpose
        groupSelectPurpose.visibility(!selected)
    }
}
