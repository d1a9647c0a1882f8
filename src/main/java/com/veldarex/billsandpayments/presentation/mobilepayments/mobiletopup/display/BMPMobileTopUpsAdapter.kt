/*
 * Binds each prepaid service record into a mobile top-up row and passes a tapped row's record to
 * the caller's callback. The base list adapter gets the row inflater and two diff checks, and this
 * class fills the name, number, company and initials views.
 */
package com.veldarex.billsandpayments.presentation.mobilepayments.mobiletopup.display

import com.veldarex.billsandpayments.databinding.BnpRMobileTopUpBinding
import com.veldarex.shared.base.adapters.BaseListAdapter
import com.veldarex.shared.data.model.paymentsmodels.PrepaidServices
import com.veldarex.shared.extensions.initials
import com.veldarex.shared.extensions.setSingleClickListener
import com.veldarex.shared.extensions.toTitleCase

class BMPMobileTopUpsAdapter(private val onItemClick: (item: PrepaidServices.Table) -> Unit) :
    BaseListAdapter<PrepaidServices.Table, BnpRMobileTopUpBinding>(
        BnpRMobileTopUpBinding::inflate,
        { old, new -> old.hashCode() == new.hashCode() },
        { old, new -> old == new }
    ) {
    override fun onBindData(
        binding: BnpRMobileTopUpBinding,
        item: PrepaidServices.Table,
        position: Int
    ) {
        binding.apply {
            nameOfPerson.text = item.nick.toTitleCase()
            accountNumber.text = item.consumerNumber
            bankName.text = item.companyName.toTitleCase()
            // Initials are taken from the title-cased nick, so they follow the displayed name.
            nameInitials.text = item.nick.toTitleCase().initials()
            rootLayout.setSingleClickListener { onItemClick(item) }
        }
    }
}
