/*
 * Binds each saved bundle payee to a mobile payee row: title-cased nick, consumer number, and
 * initials taken from the title-cased nick. A tap on the row hands the item to onItemClick.
 */
package com.veldarex.billsandpayments.presentation.mobilepayments.telcobundles.data.adapter

import com.veldarex.billsandpayments.databinding.PaymentMobilePayeeItemBinding
import com.veldarex.billsandpayments.presentation.mobilepayments.telcobundles.data.models.MobilePrePaidBundlePayeeModel
import com.veldarex.shared.base.adapters.BaseListAdapter
import com.veldarex.shared.extensions.initials
import com.veldarex.shared.extensions.setSingleClickListener
import com.veldarex.shared.extensions.toTitleCase

/**
 * The saved bundle payees: written from BundlePayeeDisplayFragment (no file holds it), with the
 * mobile payee row its postpaid twin (MobilePostPaidBillsAdapter) shows.
 */
class MobileBundlesDisplayPayeeAdapter(
    private val onItemClick: (MobilePrePaidBundlePayeeModel.MobileBundleListResponse) -> Unit,
) : BaseListAdapter<MobilePrePaidBundlePayeeModel.MobileBundleListResponse, PaymentMobilePayeeItemBinding>(PaymentMobilePayeeItemBinding::inflate) {

    /**
     * A null NICK becomes an empty string before title-casing, so both the name and the initials
     * get empty text. CONSUMER_NO is set unchanged.
     */
    override fun onBindData(binding: PaymentMobilePayeeItemBinding, data: MobilePrePaidBundlePayeeModel.MobileBundleListResponse, position: Int) {
        binding.nameOfPerson.text = data.NICK.orEmpty().toTitleCase()
        binding.accountNumber.text = data.CONSUMER_NO
        binding.nameInitials.text = data.NICK.orEmpty().toTitleCase().initials()
        // The listener is replaced on every bind, so a recycled row always calls back with the
        // item it now shows.
        binding.rootLayout.setSingleClickListener { onItemClick(data) }
    }
}
