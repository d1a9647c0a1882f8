/*
 * Collects an amount and comment for a mobile top-up, passes them to the view model on continue,
 * and reacts to two view-model streams. Error events open an OK dialog, and the review event
 * navigates forward carrying the payment model. Observation starts only when the base class calls
 * onGetReady.
 */
package com.veldarex.billsandpayments.presentation.mobilepayments.mobiletopup.amountcomment

import com.veldarex.shared.base.baseamountcomment.AmountCommentBaseFragment
import com.veldarex.shared.components.amountComment.AmountComment
import com.veldarex.shared.base.viewmodels.BaseViewModel
import com.veldarex.shared.dialogs.DialogBox
import com.veldarex.shared.extensions.launchWhenStarted
import com.veldarex.shared.extensions.repeatWhenStarted
import com.veldarex.shared.extensions.show
import kotlinx.coroutines.flow.collectLatest

class BNPAmountCommentMobileTopUpFragment :
    AmountCommentBaseFragment<AmountCommentMobileTopUpViewModel>(
        AmountCommentMobileTopUpViewModel::class.java
    ) {

    override fun onContinueClick(amountComment: AmountComment) {
        // Nothing navigates here; the review step arrives later through
        // amountCommentMobileTopupChannel, collected in observeEvents.
        getViewModel.onAmountCommentResult(amountComment)
    }

    override fun onGetReady() {
        observeEvents()
    }

    private fun observeEvents() {
        repeatWhenStarted {
            // collectLatest drops handling of an older event when a newer one arrives; base events
            // other than errors are ignored.
            getViewModel.baseEvents.collectLatest { event ->
                when (event) {
                    is BaseViewModel.BaseEvent.ShowErrorMessage -> {
                        val dialog = DialogBox.ok(
                            event.msg,
                        ) {}
                        dialog.show(childFragmentManager)
                    }

                    else -> Unit
                }
            }
        }
        launchWhenStarted {
            getViewModel.amountCommentMobileTopupChannel.collect {
                when (it) {
                    is AmountCommentMobileTopUpViewModel.AmountCommentMobileTopUpEvents.NavigateToReview -> {
                        // The navigation action carries payTopUpModel to the review screen and
                        // goes through navigateNext.
                        BNPAmountCommentMobileTopUpFragmentDirections.actionAmountCommentMobileTopupFragmentToReviewTopUpPaymentFragment(
                            it.payTopUpModel
                        ).also { navigateNext(it) }
                    }
                }
            }
        }
    }
}
