/*
 * Takes the amount and comment for a one-bill top-up and then opens the government payment review
 * screen. A continue click passes the entered AmountComment to the view model. Once the base
 * fragment calls onGetReady, the fragment collects the view model's event channel, and a
 * NavigateToReview event triggers navigation.
 */
package com.veldarex.billsandpayments.presentation.billsandpayments.governmentbusiness.government.onebillsavepayee.topupamountcomment

import com.veldarex.shared.base.baseamountcomment.AmountCommentBaseFragment
import com.veldarex.shared.components.amountComment.AmountComment
import com.veldarex.shared.extensions.launchWhenStarted

class OneBillTopupAmountCommentFragment :
    AmountCommentBaseFragment<OneBillTopupAmountCommentViewmodel>(
        OneBillTopupAmountCommentViewmodel::class.java
    ) {
    override fun onContinueClick(amountComment: AmountComment) {
        getViewModel.onAmountCommentResult(amountComment)
    }

    override fun onGetReady() {
        observeEvents()
    }

    private fun observeEvents() {
        launchWhenStarted {
            getViewModel.amountCommentOneBillChannel.collect { event ->
                when (event) {
                    is OneBillTopupAmountCommentViewmodel.AmountCommentOneBillEvents.NavigateToReview -> {
                        // The review screen gets the event's payGovernmentModel as its navigation
                        // argument.
                        val action =
                            OneBillTopupAmountCommentFragmentDirections.actionOneBillTopupAmountCommentFragmentToReviewGovernmentPaymentFragment(
                                event.payGovernmentModel
                            )
                        navigateNext(action)
                    }
                }
            }
        }
    }
}
