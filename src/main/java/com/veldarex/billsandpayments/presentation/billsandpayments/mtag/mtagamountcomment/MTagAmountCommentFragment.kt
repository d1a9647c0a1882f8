/*
 * Lets the user enter an amount and comment for an MTag bill. On continue, the entered value is
 * handed to the view model, and once the base fragment is ready, the view model's one-bill event
 * channel is collected so a NavigateToReview event opens the review payments screen with the
 * event's model.
 */
package com.veldarex.billsandpayments.presentation.billsandpayments.mtag.mtagamountcomment

import com.veldarex.billsandpayments.presentation.billsandpayments.mtag.mtagamountcomment.MTagAmountCommentViewModel.AmountCommentOneBillEvents
import com.veldarex.shared.base.baseamountcomment.AmountCommentBaseFragment
import com.veldarex.shared.components.amountComment.AmountComment
import com.veldarex.shared.extensions.repeatWhenStarted

internal class MTagAmountCommentFragment :
    AmountCommentBaseFragment<MTagAmountCommentViewModel>(MTagAmountCommentViewModel::class.java) {

    /**
     * Only forwards the input; navigation happens later, when the collector below receives
     * NavigateToReview.
     */
    override fun onContinueClick(amountComment: AmountComment) {
        getViewModel.onAmountCommentResult(amountComment)
    }

    override fun onGetReady() {
        observeEvents()
    }

    private fun observeEvents() {
        this@MTagAmountCommentFragment.repeatWhenStarted {
            // Each NavigateToReview event carries the model that becomes the argument of the
            // review-payments navigation action.
            getViewModel.amountCommentOneBillChannel.collect { it ->
                when(it){
                    is AmountCommentOneBillEvents.NavigateToReview -> navigateNext(
                        MTagAmountCommentFragmentDirections.actionMTagAmountCommentFragmentToMTagReviewPaymentsFragment(
                            it.model
                        )
                    )
                }
            }
        }
    }
}
