/*
 * Fills the fragment's bank chooser with bank names and keeps the chosen position in the
 * fragment's view model, showing the continue control only for a selection not flagged as initial.
 */
package com.veldarex.payanyone.presentation.select_bank

import com.veldarex.payanyone.R
import com.veldarex.payanyone.domain.model.IBFTBank
import com.veldarex.shared.components.SingleItemChooserComponent
import com.veldarex.shared.extensions.visibility

internal class SelectBankAddObserversCollector (
    private val fragment: SelectBankFragment
) {

    suspend fun invoke(list: List<IBFTBank.Table1>) {
        list.let { list ->
            with(fragment.binding) {
                SingleItemChooserComponent(
                    binding = this.component,
                    title = fragment.getString(R.string.select_bank),
                    icon = R.drawable.ic_icon_menu_ubl_bills,
                    items = list.map { it.bankName ?: "" },
                    actionState = { isInitial, index -> onPositionSelected(fragment, isInitial, index) }
                ).setSelectedValue(fragment.viewModel.getSelectedItemPosition().value)
            }
        }
    }

    private companion object {

        private fun onPositionSelected(fragment: SelectBankFragment, isInitial: Boolean, index: Int) {
            // A later invoke restores this stored index through setSelectedValue.
            fragment.viewModel.getSelectedItemPosition().value = index
            with(fragment.binding) {
                // Hidden when isInitial is true, shown otherwise.
                componentContinue.visibility(!isInitial)
            }
        }

    }
}
