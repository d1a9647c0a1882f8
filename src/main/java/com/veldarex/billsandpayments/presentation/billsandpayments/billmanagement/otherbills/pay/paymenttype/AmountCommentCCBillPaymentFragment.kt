/*
 * Passes the entered amount and comment to the view model when the user continues, then reacts to
 * the view model's event channel by showing an error dialog or opening the bill review screen with
 * the built payment model. The base fragment calls onGetReady, which sets the amount field's input
 * type and starts collecting these events.
 */
package com.veldarex.billsandpayments.presentation.billsandpayments.billmanagement.otherbills.pay.paymenttype

import com.veldarex.shared.base.baseamountcomment.AmountCommentBaseFragment
import com.veldarex.shared.components.amountComment.AmountComment
import com.veldarex.shared.dialogs.DialogBox
import com.veldarex.shared.extensions.launchWhenStarted
import com.veldarex.shared.extensions.setInputTypeDecimalNumber
import com.veldarex.shared.extensions.show

internal class AmountCommentCCBillPaymentFragment :
    AmountCommentBaseFragment<AmountCommentCCBillPaymentViewModel>(
        AmountCommentCCBillPaymentViewModel::class.java
    ) {

    override fun onContinueClick(amountComment: AmountComment) {
        // Nothing is returned here; the outcome comes back only as an event on the channel
        // collected below.
        getViewModel.onAmountCommentResult(amountComment)
    }

    override fun onGetReady() {
        binding.amount.setInputTypeDecimalNumber()
        observeEvents()
    }

    private fun observeEvents() {
        launchWhenStarted {
            getViewModel.channel.collect {
                // Each event is handled once, in the order it was sent.
                when (it) {
                    is AmountCommentCCBillPaymentViewModel.AmountCommentCCBillPaymentEvents.ShowErrorMessage ->
                        DialogBox.ok(it.msg) {}.show(childFragmentManager)

                    is AmountCommentCCBillPaymentViewModel.AmountCommentCCBillPaymentEvents.NavigateToReviewScreen -> {
                        // The payBillModel carried by the event becomes the argument of the
                        // navigation action to the review screen.
                        navigateNext(
                            AmountCommentCCBillPaymentFragmentDirections
                                .actionAmountCommentCCBillPaymentFragmentToReviewPayBillFragment(
                                    it.payBillModel
                                )
                        )
                    }
                }
            }
        }
    }
}
