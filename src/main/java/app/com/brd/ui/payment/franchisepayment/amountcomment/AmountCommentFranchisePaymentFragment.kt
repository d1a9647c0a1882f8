/*
 * Takes the amount and comment entered on the shared base screen, hands them to the view model,
 * and opens the franchise review screen when the view model's event channel yields
 * NavigateToReview. Collection starts only in onGetReady, so events are handled only after that
 * hook has run.
 */
package app.com.brd.ui.payment.franchisepayment.amountcomment

import com.veldarex.shared.extensions.launchWhenStarted
import com.veldarex.shared.base.baseamountcomment.AmountCommentBaseFragment
import com.veldarex.shared.components.amountComment.AmountComment

class AmountCommentFranchisePaymentFragment :
    AmountCommentBaseFragment<AmountCommentFranchisePaymentViewModel>(AmountCommentFranchisePaymentViewModel::class.java) {

    /**
     * Does no checks of its own; the entered value goes straight to the view model.
     */
    override fun onContinueClick(amountComment: AmountComment) {
        getViewModel.onAmountCommentResult(amountComment)
    }

    override fun onGetReady() {
        observeEvents()
    }

    private fun observeEvents() {
        launchWhenStarted {
            getViewModel.amountCommentFranchisePaymentChannel.collect { events ->
                when (events) {
                    is AmountCommentFranchisePaymentViewModel.AmountCommentFranchisePaymentEvents.NavigateToReview -> {
                        // The franchise model carried by the event becomes the review screen's
                        // navigation argument.
                        navigateNext(
                            AmountCommentFranchisePaymentFragmentDirections
                                .actionAmountCommentFranchisePaymentFragmentToFranchiseReviewPaymentFragment(
                                    events.franchiseModel
                                )
                        )
                    }
                }
            }
        }
    }
}
