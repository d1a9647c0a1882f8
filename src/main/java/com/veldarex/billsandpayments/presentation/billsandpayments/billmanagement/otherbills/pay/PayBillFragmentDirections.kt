/*
 * Builds the pay screen's two navigation actions. One goes to the payment-type screen, with the
 * bill and the chosen account's position packed by that screen's Args. The other goes to the
 * review screen, with the PayBillModel stored under the billModel key.
 */
package com.veldarex.billsandpayments.presentation.billsandpayments.billmanagement.otherbills.pay

import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.navigation.NavDirections
import com.veldarex.billsandpayments.R
import com.veldarex.billsandpayments.presentation.billsandpayments.billmanagement.otherbills.pay.paymenttype.PaymentTypeSelectionFragmentArgs
import com.veldarex.billsandpayments.presentation.billsandpayments.billmanagement.otherbills.sharedmodels.PayBillModel
import com.veldarex.shared.data.model.paymentsmodels.GetBill

/** The pay screen's actions, written from PayBillEventCollector; the review bundle key is the argument name. */
class PayBillFragmentDirections private constructor() {
    companion object {
        fun actionPayBillFragmentToPaymentTypeSelectionFragment(bill: GetBill.GNBBill, selectedAccountPosition: Int): NavDirections =
            Action(R.id.action_payBillFragment_to_paymentTypeSelectionFragment,
                PaymentTypeSelectionFragmentArgs(bill, selectedAccountPosition).toBundle())

        /**
         * The key must stay "billModel", the same as BILL_MODEL in ReviewPayBillViewModel.
         * Otherwise the review screen starts without a bill and its bill.value!! calls throw.
         */
        fun actionPayBillFragmentToReviewPayBillFragment(payBillModel: PayBillModel): NavDirections =
            Action(R.id.action_payBillFragment_to_reviewPayBillFragment, bundleOf("billModel" to payBillModel))
    }

    /**
     * The bundle is built once, when the action is created, and the same instance is returned on
     * every read.
     */
    private class Action(override val actionId: Int, override val arguments: Bundle) : NavDirections
}
