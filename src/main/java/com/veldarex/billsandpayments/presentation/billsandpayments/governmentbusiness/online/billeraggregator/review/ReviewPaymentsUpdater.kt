/*
 * Populates the review-payment screen from a navigation model by picking a header gradient by
 * payment type, then writing the paying account, payee, consumer details, today's date and the
 * formatted amount into the fragment's bound views. The paying account comes from the session's
 * account list at the model's selected position, while the currency comes from a separately held
 * temporary account.
 */
package com.veldarex.billsandpayments.presentation.billsandpayments.governmentbusiness.online.billeraggregator.review

import com.veldarex.billsandpayments.R
import com.veldarex.billsandpayments.presentation.billsandpayments.governmentbusiness.online.billeraggregator.domain.BillAggregatorNavModel
import com.veldarex.shared.data.api.helper.TempAccount
import com.veldarex.shared.data.api.helper.UserSession
import com.veldarex.shared.extensions.currentDate
import com.veldarex.shared.extensions.formatAmount
import com.veldarex.shared.extensions.toTitleCase

/** Fills the review screen with the payment details from the navigation model. */
class ReviewPaymentsUpdater(private val fragment: AggregatorReviewPaymentsFragment) {
    suspend operator fun invoke(model: BillAggregatorNavModel) {
        // Flags are checked in order, so quick pay wins if several are set; when none is set, the
        // gradient is left unchanged.
        if (model.isQuickPay) {
            fragment.setGradient(R.drawable.gradient_rec_peach_orange_one_bil_confirm_details)
        } else if (model.isOneLoad) {
            fragment.setGradient(R.drawable.gradient_sky_blue_violet_pink_angle_315_without_radius)
        } else if (model.isPayPro) {
            fragment.setGradient(R.drawable.gradient_bright_blue_greenish_turquoise_angle_315_without_radius)
        }

        with(fragment.binding) {
            reviewPaymentLayout.apply {
                // selectedAccountPosition must be a valid index into UserSession.accounts, or this
                // lookup throws.
                payFromName.text = UserSession.accounts[model.selectedAccountPosition].accountName
                accountNumber.text = UserSession.accounts[model.selectedAccountPosition].accountNo

                payToName.text = model.companyName
                consumerNumberText.text = fragment.getString(R.string.consumer_number)
                consumerNumberValue.text = model.consumerNumber
                secondText.text = fragment.getString(R.string.client_name)
                secondTextValue.text = model.consumerName.toTitleCase()
                transactionDate.text = currentDate()
            }

            componentContinue.apply {
                totalAmount.text = model.amount.formatAmount()
                // The currency text becomes null when no temporary account is held.
                ccy.text = TempAccount.account?.currency
            }
        }
    }
}
