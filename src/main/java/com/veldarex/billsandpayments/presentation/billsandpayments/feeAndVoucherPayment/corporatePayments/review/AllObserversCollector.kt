package com.veldarex.billsandpayments.presentation.billsandpayments.feeAndVoucherPayment.corporatePayments.review

import com.veldarex.billsandpayments.R
import com.veldarex.billsandpayments.databinding.FragmentCorporatePaymentReviewBinding
import com.veldarex.billsandpayments.domain.models.CorporatePaymentsNavModel
import com.veldarex.shared.data.api.helper.UserSession
import com.veldarex.shared.extensions.currentDate
import com.veldarex.shared.extensions.formatAmount
import com.veldarex.shared.extensions.toTitleCase

internal class AllObserversCollector(private val fragment: CorporatePaymentReviewFragment) {
    // Fills the review screen with the collected corporate payment details.
    suspend fun setupObserver(model: CorporatePaymentsNavModel) {
        val fragmentCorporatePaymentReviewBinding = fragment.binding as FragmentCorporatePaymentReviewBinding
        val componentPaymentReviewBinding = fragmentCorporatePaymentReviewBinding.reviewPaymentLayout
        componentPaymentReviewBinding.gradientView.setBackgroundResource(R.drawable.gradient_rec_carnationpink_lightroyalblue)
        componentPaymentReviewBinding.type.setImageResource(R.drawable.ic_corporate)
        componentPaymentReviewBinding.payFromName.text = UserSession.accounts[model.selectedAccountPosition].accountName
        componentPaymentReviewBinding.accountNumber.text = UserSession.accounts[model.selectedAccountPosition].accountNo
        componentPaymentReviewBinding.payToName.text = model.name.toTitleCase()
        componentPaymentReviewBinding.consumerNumberText.text = fragment.getString(R.string.reference_number)
        componentPaymentReviewBinding.consumerNumberValue.text = model.referenceNumber
        componentPaymentReviewBinding.secondText.text = fragment.getString(R.string.company)
        componentPaymentReviewBinding.secondTextValue.text = model.companyName.toTitleCase()
        componentPaymentReviewBinding.transactionDate.text = currentDate()
        val componentProceedToPayButtonBinding = fragmentCorporatePaymentReviewBinding.componentContinue
        componentProceedToPayButtonBinding.totalAmount.text = model.amount.formatAmount()
        componentProceedToPayButtonBinding.ccy.text = UserSession.accounts[model.selectedAccountPosition].currency
    }
}
