/*
 * Reacts to view-model events for the franchise payment review screen: a PaymentSuccess event
 * shows a success dialog through the child fragment manager, whose callback navigates to the
 * dashboard and then requests an in-app review.
 */
package app.com.brd.ui.payment.franchisepayment.reviewpay

import app.com.brd.R
import com.veldarex.shared.extensions.navigate
import com.veldarex.shared.dialogs.PaymentSuccessDialogFragment
import com.veldarex.shared.extensions.initReviewManager
import com.veldarex.shared.extensions.show

class FranchiseReviewPaymentFragmentAddObservers(private val fragment: FranchiseReviewPaymentFragment)  {
    companion object {
        // Goes back to the dashboard once the success dialog is dismissed and asks for an in-app review.
        private fun invokeSuspendLambda0(fragment: FranchiseReviewPaymentFragment) {
            fragment.navigate(R.id.dashboardFragmentContainer)
            // requireActivity throws when the fragment is detached, so the review request is
            // skipped if the navigation has already removed this fragment.
            if (fragment.isAdded) {
                fragment.requireActivity().initReviewManager()
            }
        }
    }

    suspend fun invoke(events: FranchiseReviewPaymentViewModel.Events) {
        when (events) {
            is FranchiseReviewPaymentViewModel.Events.PaymentSuccess -> {
                PaymentSuccessDialogFragment.Companion.display(events.model) {
                    invokeSuspendLambda0(fragment)
                }.show(fragment.childFragmentManager)
            }

            else -> throw NoWhenBranchMatchedException()
        }
    }
}
