/*
 * Shows each telecom company as a select button labelled with its company code, and passes the
 * tapped company to the onTelcoClick callback given by the owning screen.
 */
package com.veldarex.billsandpayments.presentation.mobilepayments.telcobundles.data.adapter

import com.veldarex.billsandpayments.presentation.mobilepayments.telcobundles.data.models.TelcosModel
import com.veldarex.shared.base.adapters.BaseListAdapter
import com.veldarex.shared.databinding.ComponentSelectButtonBinding
import com.veldarex.shared.extensions.setSingleClickListener

class TelcosAdapter(
    private val onTelcoClick: (TelcosModel) -> Unit,
) : BaseListAdapter<TelcosModel, ComponentSelectButtonBinding>(ComponentSelectButtonBinding::inflate) {
    override fun onBindData(binding: ComponentSelectButtonBinding, model: TelcosModel, position: Int) = with(binding) {
        selectionText.text = model.telcoCompanyCode
        // The click lambda captures the model passed to this bind call, so a tap reports whichever
        // company was last bound to this button.
        selection.setSingleClickListener {
            onTelcoClick(model)
        }
    }
}
