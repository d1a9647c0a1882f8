/*
 * Builds a new purpose chooser whenever a list of purpose labels is collected. It sends each pick
 * to PurposeSelectionLambda and sets the position saved in the view model.
 */
package app.com.brd.ui.payment.oftt.receiver.additionaldetails

import app.com.brd.R
import com.veldarex.shared.components.SingleItemChooserComponent
import kotlinx.coroutines.flow.FlowCollector

internal class PurposeItemsCollector(private val details: RemittancesAdditionalDetails) : FlowCollector<List<String>> {
    override suspend fun emit(value: List<String>) {
        val chooser = SingleItemChooserComponent(details.binding.componentSelectPurpose, details.getString(R.string.select_purpose), details.getString(R.string.select_purpose), 0, false, false, value, null, PurposeSelectionLambda(details))
        val viewModel = details.viewModel
        // The saved position goes back into the newly built chooser, so a list that is emitted
        // again shows the earlier pick.
        chooser.setSelectedValue(viewModel.selectedPurposeItemPosition.value)
    }
}
