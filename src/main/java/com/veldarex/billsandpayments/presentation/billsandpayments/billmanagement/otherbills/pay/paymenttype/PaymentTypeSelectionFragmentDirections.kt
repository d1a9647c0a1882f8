/*
 * Builds the payment-type screen's two actions. One goes straight to the pay-bill review with a
 * PayBillModel; the other goes to the card-bill amount screen with a CCBillPayModel.
 */
package com.veldarex.billsandpayments.presentation.billsandpayments.billmanagement.otherbills.pay.paymenttype

import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.navigation.NavDirections
import com.veldarex.billsandpayments.R
import com.veldarex.billsandpayments.presentation.billsandpayments.billmanagement.otherbills.sharedmodels.PayBillModel
import com.veldarex.shared.data.model.billmanagement.CCBillPayModel

/** The payment-type screen's actions, written from PaymentTypeSelectionEventCollector; the bundle keys are guesses (README). */
class PaymentTypeSelectionFragmentDirections private constructor() {
    companion object {
        /**
         * The key "billModel" is the same one ReviewPayBillViewModel reads through BILL_MODEL, so
         * the review screen finds the model whichever screen opened it.
         */
        fun actionPaymentTypeSelectionFragmentToReviewPayBillFragment(payBillModel: PayBillModel): NavDirections =
            Action(R.id.action_paymentTypeSelectionFragment_to_reviewPayBillFragment, bundleOf("billModel" to payBillModel))

        /**
         * The amount screen has to read its CCBillPayModel under exactly "payModel". A different
         * name on either side leaves it without a model.
         */
        fun actionPaymentTypeSelectionFragmentToAmountCommentCCBillPaymentFragment(payModel: CCBillPayModel): NavDirections =
            Action(
                R.id.action_paymentTypeSelectionFragment_to_amountCommentCCBillPaymentFragment,
                bundleOf("payModel" to payModel)
            )
    }

    private class Action(override val actionId: Int, override val arguments: Bundle) : NavDirections
}
