/*
 * Builds the action from the staff loan amount screen to the staff loan pay screen, carrying a
 * StaffLoanNavModel.
 */
package com.veldarex.billsandpayments.presentation.billsandpayments.staffloan.amount

import android.os.Bundle
import androidx.navigation.NavDirections
import com.veldarex.billsandpayments.R
import com.veldarex.billsandpayments.domain.models.StaffLoanNavModel
import com.veldarex.billsandpayments.presentation.billsandpayments.staffloan.pay.StaffLoanPayFragmentArgs

class StaffLoanAmountCommentFragmentDirections private constructor() {
    companion object {
        /**
         * Returns the private data class below as NavDirections, so callers see only the
         * interface.
         */
        fun actionStaffLoanAmountCommentFragmentToStaffLoanPayFragment(model: StaffLoanNavModel): NavDirections =
            ActionStaffLoanAmountCommentFragmentToStaffLoanPayFragment(model)
    }

    /**
     * Keeps only the model and builds the bundle on each read of arguments, so equality depends on
     * the model alone.
     */
    private data class ActionStaffLoanAmountCommentFragmentToStaffLoanPayFragment(
        val model: StaffLoanNavModel
    ) : NavDirections {
        override val actionId: Int = R.id.action_staffLoanAmountCommentFragment_to_staffLoanPayFragment

        // The pay screen's Args hold the argument's key.
        override val arguments: Bundle
            get() = StaffLoanPayFragmentArgs(model).toBundle()
    }
}
