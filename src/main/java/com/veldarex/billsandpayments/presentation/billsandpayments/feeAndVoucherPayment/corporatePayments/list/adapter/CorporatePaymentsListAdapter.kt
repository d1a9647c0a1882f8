/*
 * Fills each list row with one corporate-payment bill (nickname initials and title, consumer
 * number, company name) and hands the tapped bill back through the constructor callback.
 */
package com.veldarex.billsandpayments.presentation.billsandpayments.feeAndVoucherPayment.corporatePayments.list.adapter

import com.veldarex.billsandpayments.databinding.ItemCorporatePaymentsListBinding
import com.veldarex.shared.base.adapters.BaseListAdapter
import com.veldarex.shared.data.model.paymentsmodels.corporatepayments.domain.GetFCPBillsDomain.FCPBill
import com.veldarex.shared.extensions.initials
import com.veldarex.shared.extensions.setSingleClickListener
import com.veldarex.shared.extensions.toTitleCase

/**
 * The binding's inflate function is passed to the base adapter as its way to create row views;
 * this class only fills them.
 */
class CorporatePaymentsListAdapter(private val onItemClicked: (FCPBill) -> Unit) :
    BaseListAdapter<FCPBill, ItemCorporatePaymentsListBinding>(
        ItemCorporatePaymentsListBinding::inflate
    ) {
    override fun onBindData(
        binding: ItemCorporatePaymentsListBinding,
        item: FCPBill,
        position: Int,
    ) {
        binding.apply {
            // The circle badge and the title both come from the nickname, one as initials and one
            // title-cased.
            tvCircle.text = item.nick.initials()
            tvTitle.text = item.nick.toTitleCase()
            tvAccountNo.text = item.consumerNo
            tvDetails.text = item.companyName.toTitleCase()

            // The lambda captures this row's bill, so a tap reports the bill shown in that row.
            card.setSingleClickListener {
                onItemClicked.invoke(item)
            }
        }
    }
}
