/*
 * Turns a transaction-success event from ReviewRepatriateViewModel into a payment success dialog
 * whose callback navigates from the review screen to the repatriate funds display screen.
 */
package app.com.brd.ui.payment.roshanservices.repatriatefunds.reviewpay

import com.veldarex.shared.dialogs.PaymentSuccessDialogFragment
import com.veldarex.shared.extensions.show
import kotlinx.coroutines.flow.FlowCollector

internal class ShowSuccessCollector<T>(private val fragment: ReviewRepatriateFragment): FlowCollector<ReviewRepatriateViewModel.ReviewRepatriateEvent> {
    override suspend fun emit(value: ReviewRepatriateViewModel.ReviewRepatriateEvent) {
        when(value) {
            is ReviewRepatriateViewModel.ReviewRepatriateEvent.ShowTransactionSuccessMessage -> {
                value.let {
                    // Navigation happens only when the dialog invokes this lambda; other event
                    // types fall through the when with no effect.
                    PaymentSuccessDialogFragment.display(it.model) {
                        fragment.navigate(
                                ReviewRepatriateFragmentDirections.actionReviewRepatriateFragmentToRepatriateFundsDisplayFragment()
                        )
                    }.show(fragment.childFragmentManager)
                }
            }
        }
    }
}
