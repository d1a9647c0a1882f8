package com.veldarex.billsandpayments.presentation.mobilepayments.telcobundles.data.adapter

import com.veldarex.billsandpayments.presentation.mobilepayments.telcobundles.data.models.TelcosModel
import com.veldarex.shared.base.adapters.BaseListAdapter
import com.veldarex.shared.databinding.ComponentSelectButtonBinding
import com.veldarex.shared.extensions.setSingleClickListener

class TelcosAdapter(
    private val onTelcoClick: (TelcosModel) -> Unit,
) : BaseListAdapter<TelcosModel, ComponentSelectButtonBinding>(ComponentSelectButtonBinding::inflate) {
    override fun ComponentSelectButtonBinding.onBindData(model: TelcosModel, position: Int) {
        selectionText.text = model.telcoCompanyCode
        selection.setSingleClickListener {
            onTelcoClick(model)
        }
    }
}
