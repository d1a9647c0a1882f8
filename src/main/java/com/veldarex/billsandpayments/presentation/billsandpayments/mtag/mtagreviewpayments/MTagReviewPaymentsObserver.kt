/*
 * Copies an M-Tag payment model and the account held in TempAccount into the review-payment
 * section and the continue component of the fragment's binding. Only view texts and one image are
 * set; nothing is returned or stored.
 */
package com.veldarex.billsandpayments.presentation.billsandpayments.mtag.mtagreviewpayments

import com.veldarex.billsandpayments.R
import com.veldarex.billsandpayments.presentation.billsandpayments.mtag.domain.MTagDetailModel
import com.veldarex.shared.data.api.helper.TempAccount
import com.veldarex.shared.extensions.currentDate
import com.veldarex.shared.extensions.formatAmount
import com.veldarex.shared.extensions.toTitleCase

internal class MTagReviewPaymentsObserver(val fragment: MTagReviewPaymentsFragment) {

    // Fills the review screen with the paying account and the M-Tag details.
    suspend fun bind(model: MTagDetailModel) {
        val b = fragment.binding

        b.reviewPaymentLayout.run {
            payFromName.text = TempAccount.account?.accountName
            accountNumber.text = TempAccount.account?.accountNo

            type.setImageResource(R.drawable.ic_icon_utility_bills)
            payToName.text = fragment.getString(R.string.m_tag)

            consumerNumberText.text = fragment.getString(R.string.m_tag_id)
            consumerNumberValue.text = model.getFormattedConsumerNo()

            secondText.text = fragment.getString(R.string.client_name)
            secondTextValue.text = model.consumerName?.toTitleCase()

            // The date shown is the current date at the time bind runs, not a value carried by the
            // model.
            transactionDate.text = currentDate()
        }

        b.componentContinue.run {
            lblInfo.text = fragment.getString(R.string.m_tag_charges)
            // The amount comes from the model but its currency comes from the paying account, so
            // the two are only consistent if that account matches the payment.
            totalAmount.text = model.amount?.formatAmount()
            ccy.text = TempAccount.account?.currency
        }
    }
}
