/*
 * Builds the loan details screen's two exits, one to the staff loan pay screen and one to the
 * amount screen, each carrying a StaffLoanNavModel. Each factory returns a private data class
 * whose bundle comes from the target screen's Args.
 */
package com.veldarex.billsandpayments.presentation.billsandpayments.staffloan.loandetails

import android.os.Bundle
import androidx.navigation.NavDirections
import com.veldarex.billsandpayments.R
import com.veldarex.billsandpayments.domain.models.StaffLoanNavModel
import com.veldarex.billsandpayments.presentation.billsandpayments.staffloan.amount.StaffLoanAmountCommentFragmentArgs
import com.veldarex.billsandpayments.presentation.billsandpayments.staffloan.pay.StaffLoanPayFragmentArgs

class LoanDetailsFragmentDirections private constructor() {
    companion object {
        /**
         * The amount screen also leads to the pay screen; this action reaches it directly.
         */
        fun actionLoanDetailsFragmentToStaffLoanPayFragment(model: StaffLoanNavModel): NavDirections =
            ActionLoanDetailsFragmentToStaffLoanPayFragment(model)

        fun actionLoanDetailsFragmentToStaffLoanAmountCommentFragment(model: StaffLoanNavModel): NavDirections =
            ActionLoanDetailsFragmentToStaffLoanAmountCommentFragment(model)
    }

    /**
     * A data class over the model alone, so two actions built from equal models are equal; the
     * bundle is rebuilt on every read.
     */
    private data class ActionLoanDetailsFragmentToStaffLoanPayFragment(
        val model: StaffLoanNavModel
    ) : NavDirections {
        override val actionId: Int = R.id.action_loanDetailsFragment_to_staffLoanPayFragment

        // The pay screen's Args hold the argument's key.
        override val arguments: Bundle
            get() = StaffLoanPayFragmentArgs(model).toBundle()
    }

    /**
     * Same shape as the pay action; it differs only in the action id and the Args type.
     */
    private data class ActionLoanDetailsFragmentToStaffLoanAmountCommentFragment(
        val model: StaffLoanNavModel
    ) : NavDirections {
        override val actionId: Int = R.id.action_loanDetailsFragment_to_staffLoanAmountCommentFragment

        // The amount screen's Args hold the argument's key.
        override val arguments: Bundle
            get() = StaffLoanAmountCommentFragmentArgs(model).toBundle()
    }
}
