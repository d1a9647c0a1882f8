/*
 * Passes the amount and comment the user enters to the view model and reacts to what the view
 * model sends back. A continue click goes to onAmountCommentResult. Once the base calls
 * onGetReady, two collectors run: one turns NavigateToReview into navigation to the review screen,
 * carrying its remittance model, and the other shows error messages in an OK dialog.
 */
package app.com.brd.ui.payment.oftt.remittancesAmountComment

import app.com.brd.ui.payment.oftt.remittancesAmountComment.RemittancesAmountCommentViewModel.RemittancesAmountCommentEvents.NavigateToReview
import com.veldarex.shared.extensions.launchWhenStarted
import com.veldarex.shared.base.baseamountcomment.AmountCommentBaseFragment
import com.veldarex.shared.base.viewmodels.BaseViewModel.BaseEvent
import com.veldarex.shared.components.amountComment.AmountComment
import com.veldarex.shared.dialogs.DialogBox
import com.veldarex.shared.extensions.show

class RemittancesAmountCommentFragment :
    AmountCommentBaseFragment<RemittancesAmountCommentViewModel>(
        RemittancesAmountCommentViewModel::class.java
    ) {

    override fun onContinueClick(amountComment: AmountComment) {
        // The view model decides what happens next, and its result arrives later through
        // amountCommentRemittancesChannel rather than as a return value.
        getViewModel.onAmountCommentResult(amountComment)
    }

    override fun onGetReady() {
        observeEvents()
    }

    private fun observeEvents() {
        launchWhenStarted {
            getViewModel.amountCommentRemittancesChannel.collect {
                when (it) {
                    is NavigateToReview -> {
                        navigateNext(
                            RemittancesAmountCommentFragmentDirections
                                .actionRemittancesAmountCommentFragmentToReviewPaymentRequestFragment2(
                                    it.payRemittanceModel
                                )
                        )
                    }
                }
            }
        }

        // This needs its own launch because collect suspends until its source completes, so a
        // second collect in the first block would not run while the channel is open.
        launchWhenStarted {
            getViewModel.baseEvents.collect { event ->
                when (event) {
                    is BaseEvent.ShowErrorMessage -> {
                        // The callback is empty, so pressing OK only closes the dialog, and all
                        // other base events are ignored here.
                        DialogBox.ok(msg = event.msg) {
                        }
                            .show(childFragmentManager)
                    }
                    else -> {}
                }
            }
        }
    }
}
