package com.veldarex.billsandpayments.presentation.billsandpayments.billmanagement.otherbills.pay

import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.navigation.NavDirections
import com.veldarex.billsandpayments.R
import com.veldarex.billsandpayments.presentation.billsandpayments.billmanagement.otherbills.sharedmodels.PayBillModel
import com.veldarex.shared.data.model.paymentsmodels.GetBill

/** The pay screen's actions, written from PayBillEventCollector; the bundle keys are the argument names. */
class PayBillFragmentDirections private constructor() {
    companion object {
        fun actionPayBillFragmentToPaymentTypeSelectionFragment(bill: GetBill.GNBBill, selectedAccountPosition: Int): NavDirections =
            Action(R.id.action_payBillFragment_to_paymentTypeSelectionFragment,
                bundleOf("bill" to bill, "selectedAccountPosition" to selectedAccountPosition))

        fun actionPayBillFragmentToReviewPayBillFragment(payBillModel: PayBillModel): NavDirections =
            Action(R.id.action_payBillFragment_to_reviewPayBillFragment, bundleOf("billModel" to payBillModel))
    }

    private class Action(override val actionId: Int, override val arguments: Bundle) : NavDirections
}
