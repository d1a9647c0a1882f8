/*
 * Builds the single navigation action from the staff-loan pay screen to its payment review. The
 * action carries a StaffLoanNavModel, which the review screen's generated Args class packs into
 * the bundle.
 */
package com.veldarex.billsandpayments.presentation.billsandpayments.staffloan.pay

import android.os.Bundle
import androidx.navigation.NavDirections
import com.veldarex.billsandpayments.R
import com.veldarex.billsandpayments.presentation.billsandpayments.staffloan.review.StaffLoanReviewPaymentFragmentArgs
import com.veldarex.billsandpayments.domain.models.StaffLoanNavModel

class StaffLoanPayFragmentDirections private constructor() {
    // The review screen's arguments go in the bundle its Args class builds.
    private data class ActionStaffLoanPayFragmentToStaffLoanReviewPaymentFragment(val model: StaffLoanNavModel) : NavDirections {
        /**
         * A getter, so the id is read from R on each access; equality between two of these actions
         * rests only on the model.
         */
        override val actionId: Int get() = R.id.action_staffLoanPayFragment_to_staffLoanReviewPaymentFragment
        override val arguments: Bundle get() = StaffLoanReviewPaymentFragmentArgs(model).toBundle()
    }

    companion object {
        fun actionStaffLoanPayFragmentToStaffLoanReviewPaymentFragment(model: StaffLoanNavModel): NavDirections =
            ActionStaffLoanPayFragmentToStaffLoanReviewPaymentFragment(model)
    }
}
