/*
 * Builds a new occupation chooser whenever a list of occupation labels is collected. It sends each
 * pick to OccupationSelectionLambda and sets the position saved in the view model.
 */
package app.com.brd.ui.payment.oftt.receiver.additionaldetails

import app.com.brd.R
import com.veldarex.shared.components.SingleItemChooserComponent
import kotlinx.coroutines.flow.FlowCollector

internal class OccupationItemsCollector(private val details: RemittancesAdditionalDetails) : FlowCollector<List<String>> {
    override suspend fun emit(value: List<String>) {
        val chooser = SingleItemChooserComponent(details.binding.componentSelectOccupation, details.getString(R.string.select_occupation), details.getString(R.string.select_occupation), 0, false, false, value, null, OccupationSelectionLambda(details))
        val viewModel = details.viewModel
        // The saved position goes back into the newly built chooser, so a list that is emitted
        // again shows the earlier pick instead of the chooser's initial state.
        chooser.setSelectedValue(viewModel.selectedOccupationItemPosition.value)
    }
}
