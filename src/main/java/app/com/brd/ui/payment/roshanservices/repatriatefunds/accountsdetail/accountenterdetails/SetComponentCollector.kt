/*
 * Collects each emitted list of currency names and rebuilds the currency chooser in the fragment's
 * binding. Expanding the chooser hides the account fields and the continue button, and the chosen
 * position is kept in the view model so a new list keeps the earlier choice.
 */
package app.com.brd.ui.payment.roshanservices.repatriatefunds.accountsdetail.accountenterdetails

import app.com.brd.R
import com.veldarex.shared.components.SingleItemChooserComponent
import com.veldarex.shared.extensions.visibility
import kotlinx.coroutines.flow.FlowCollector

internal class SetComponentCollector(
    private val fragment: RepatriateAccountEnterDetailsFragment,
) : FlowCollector<List<String>> {

    /**
     * A new SingleItemChooserComponent is created on every emission over the same
     * selectCurrencyComponent binding, and it is then given the position stored in
     * selectedCurrencyItemPosition.
     */
    override suspend fun emit(value: List<String>) {
        SingleItemChooserComponent(
            binding = fragment.binding.selectCurrencyComponent,
            title = fragment.getString(R.string.select_currency),
            subtitle = fragment.getString(R.string.currency),
            items = value,
            actionState = { isExpanded, itemPosition ->
                fragment.viewModel.selectedCurrencyItemPosition.value = itemPosition
                with(fragment.binding) {
                    // Each field gets the opposite of isExpanded, so it is shown while the chooser
                    // is collapsed and hidden while it is expanded.
                    title.visibility(isExpanded.not())
                    number.visibility(isExpanded.not())
                    name.visibility(isExpanded.not())
                    code.visibility(isExpanded.not())
                    compNxt.btnContinue.visibility(isExpanded.not())
                }
            },
        ).setSelectedValue(fragment.viewModel.selectedCurrencyItemPosition.value)
    }
}
