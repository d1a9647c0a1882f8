/*
 * Reacts to a flow that signals when the add-bill prompt should appear: on true it hides the
 * multiple-bills view and the generic button, and shows the add-bill layout with its button
 * leading to the add-new-utility-bill screen.
 */
package com.veldarex.billsandpayments.presentation.billsandpayments.billmanagement.utilitybills.display

import com.veldarex.shared.extensions.gone
import com.veldarex.shared.extensions.hideGenericButton
import com.veldarex.shared.extensions.setSingleClickListener
import com.veldarex.shared.extensions.visible
import kotlinx.coroutines.flow.FlowCollector

internal class AddBillVisibilityCollector(private val fragment: DisplayUtilityBillsFragment) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        // A false value changes nothing, so the views stay as earlier emissions left them.
        if (value) {
            fragment.binding.multipleBills.gone()
            fragment.hideGenericButton()
            fragment.binding.addBillLayout.visible()
            fragment.binding.addBill.setSingleClickListener { fragment.navigateTo(DisplayUtilityBillsFragmentDirections
                .actionDisplayUtilityBillsFragmentToAddNewUtilityBillFragment()) }
        }
    }
}
