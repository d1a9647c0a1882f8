/*
 * Passes the amount and comment from the shared amount screen to the view model, and opens the
 * corporate payment review screen when the view model emits a navigation event. Events are
 * observed only after the base fragment calls onGetReady.
 */
package com.veldarex.billsandpayments.presentation.billsandpayments.feeAndVoucherPayment.corporatePayments.amount

import com.veldarex.shared.base.baseamountcomment.AmountCommentBaseFragment
import com.veldarex.shared.components.amountComment.AmountComment
import com.veldarex.shared.extensions.repeatWhenStarted
import kotlinx.coroutines.flow.collectLatest

class CorporateAmountFragment : AmountCommentBaseFragment<CorporateAmountViewModel>(CorporateAmountViewModel::class.java) {

    /**
     * The fragment does no checks of its own here; what happens next depends on the view model.
     */
    override fun onContinueClick(amountComment: AmountComment) {
        getViewModel.onAmountCommentResult(amountComment)
    }

    override fun onGetReady() {
        allObserver()
    }

    // Collects view model events while the fragment is started and navigates accordingly
    private fun allObserver() {
        repeatWhenStarted {
            // collectLatest cancels the handling of an earlier event when a newer one arrives.
            getViewModel.events.collectLatest { event ->
                when (event) {
                    is CorporateAmountViewModel.Events.NavigateToReviewScreen -> {
                        // The event's model becomes the navigation argument for the review screen.
                        navigateNext(
                            CorporateAmountFragmentDirections.actionCorporateAmountFragmentToCorporatePaymentReviewFragment(
                                event.model
                            )
                        )
                    }
                }
            }
        }
    }
}
