/*
 * Builds the single action from the card-bill amount screen to the pay-bill review screen,
 * carrying the PayBillModel the user has filled in.
 */
package com.veldarex.billsandpayments.presentation.billsandpayments.billmanagement.otherbills.pay.paymenttype

import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.navigation.NavDirections
import com.veldarex.billsandpayments.R
import com.veldarex.billsandpayments.presentation.billsandpayments.billmanagement.otherbills.sharedmodels.PayBillModel

/** The card-bill amount screen's action, written from AmountCommentCCBillPaymentFragment; the review screen reads its model under `billModel`. */
class AmountCommentCCBillPaymentFragmentDirections private constructor() {
    companion object {
        /**
         * "billModel" must match BILL_MODEL in ReviewPayBillViewModel, which reads the model from
         * its SavedStateHandle under that name.
         */
        fun actionAmountCommentCCBillPaymentFragmentToReviewPayBillFragment(payBillModel: PayBillModel): NavDirections =
            Action(
                R.id.action_amountCommentCCBillPaymentFragment_to_reviewPayBillFragment,
                bundleOf("billModel" to payBillModel)
            )
    }

    private class Action(override val actionId: Int, override val arguments: Bundle) : NavDirections
}
