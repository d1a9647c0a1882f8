/*
 * Wraps two navigation action ids as argument-free NavDirections; a caller picks one and hands it
 * to NavController.navigate, and the graph's action decides the target.
 */
package app.com.brd.ui.payment.schedulepayment.add.review

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import app.com.brd.R

/** The schedule review's two outcomes, as ReviewSchedulePaymentFragment navigates them (no arguments). */
class ReviewSchedulePaymentFragmentDirections private constructor() {
    companion object {
        fun actionReviewSPToSchedulePaymentTransferSuccess(): NavDirections =
            ActionOnlyNavDirections(R.id.action_reviewSP_to_schedulePaymentTransferSuccess)

        fun actionReviewSPToSchedulePaymentTransferFailed(): NavDirections =
            ActionOnlyNavDirections(R.id.action_reviewSP_to_schedulePaymentTransferFailed)
    }
}
