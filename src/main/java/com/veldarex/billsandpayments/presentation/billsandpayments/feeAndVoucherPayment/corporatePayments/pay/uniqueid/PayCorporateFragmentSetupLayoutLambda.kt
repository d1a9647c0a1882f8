/*
 * Fills the pay-to card of the corporate payment screen from a navigation model: the selection
 * label is shown and set to the company string resource, and the value shows the model's company
 * name.
 */
package com.veldarex.billsandpayments.presentation.billsandpayments.feeAndVoucherPayment.corporatePayments.pay.uniqueid

import com.veldarex.billsandpayments.R
import com.veldarex.billsandpayments.databinding.FragmentPayCorporateBinding
import com.veldarex.billsandpayments.domain.models.CorporatePaymentsNavModel
import com.veldarex.shared.extensions.visible

internal class PayCorporateFragmentSetupLayoutLambda(private val binding: FragmentPayCorporateBinding, private val fragment: PayCorporateFragment) {
    public suspend operator fun invoke(model: CorporatePaymentsNavModel) {
        binding.payToCard.selectionName.apply {
            visible()
            // Fragment.getString needs the fragment to be attached to a context, so this must run
            // while the fragment is attached.
            text = fragment.getString(R.string.company)
        }
        binding.payToCard.selectionValue.text = model.companyName
    }
}
