/*
 * Binds each postpaid mobile bill into a payee list row, showing its title-cased nickname, those
 * initials, the consumer number and the company name, and hands the tapped bill back through the
 * constructor callback.
 */
package com.veldarex.billsandpayments.presentation.mobilepayments.mobilepostpaid.data.adapters

import com.veldarex.billsandpayments.databinding.PaymentMobilePayeeItemBinding
import com.veldarex.shared.base.adapters.BaseListAdapter
import com.veldarex.shared.data.model.paymentsmodels.GetBill
import com.veldarex.shared.extensions.initials
import com.veldarex.shared.extensions.setSingleClickListener
import com.veldarex.shared.extensions.toTitleCase

class MobilePostPaidBillsAdapter(
    private val onItemClick: (GetBill.GNBBill) -> Unit
) : BaseListAdapter<GetBill.GNBBill, PaymentMobilePayeeItemBinding>(PaymentMobilePayeeItemBinding::inflate) {

    override fun onBindData(binding: PaymentMobilePayeeItemBinding, item: GetBill.GNBBill, position: Int) {
        binding.nameOfPerson.text = item.nick.orEmpty().toTitleCase()
        binding.accountNumber.text = item.consumerNo
        binding.bankName.text = item.companyName.orEmpty().toTitleCase()
        // Initials come from the same null-safe, title-cased nickname shown as the name, so a
        // missing nickname yields empty text in both.
        binding.nameInitials.text = item.nick.orEmpty().toTitleCase().initials()

        binding.rootLayout.setSingleClickListener {
            onItemClick(item)
        }
    }

}
