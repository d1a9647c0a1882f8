/*
 * Forwards the amount and comment gathered by the base screen to the view model, then reacts to
 * the events the view model sends back on its channel. Collection starts in onGetReady. A navigate
 * event opens the review destination with the event's bill model, and an error event shows its
 * message in a dialog from DialogBox.ok.
 */
package com.veldarex.billsandpayments.presentation.mobilepayments.mobilepostpaid.amountcomment

import com.veldarex.shared.base.baseamountcomment.AmountCommentBaseFragment
import com.veldarex.shared.components.amountComment.AmountComment
import com.veldarex.shared.dialogs.DialogBox
import com.veldarex.shared.extensions.show
import com.veldarex.shared.extensions.launchWhenStarted

class AmountCommentPostpaidFragment : AmountCommentBaseFragment<AmountCommentPostpaidViewModel>(AmountCommentPostpaidViewModel::class.java) {

    override fun onGetReady() {
        observeEvents()
    }

    override fun onContinueClick(amountComment: AmountComment) {
        // No checks happen here; the view model decides which event follows.
        getViewModel.onAmountCommentResult(amountComment)
    }

    private fun observeEvents() {
        launchWhenStarted {
            getViewModel.channel.collect { event ->
                when (event) {
                    is AmountCommentPostpaidViewModel.AmountCommentPostpaidBillPaymentEvents.NavigateToReviewScreen -> {
                        val action = AmountCommentPostpaidFragmentDirections
                            .actionAmmountCommentPostPaidFragmentToReviewPayPostpaidFragment(event.payBillModel)
                        navigateNext(action)
                    }
                    is AmountCommentPostpaidViewModel.AmountCommentPostpaidBillPaymentEvents.ShowErrorMessage -> {
                        // The empty lambda adds no action of its own for the dialog's callback.
                        DialogBox.ok(event.msg) {}.show(childFragmentManager)
                    }
                }
            }
        }
    }
}
