/*
 * Donation amount screen: the base fragment passes the entered amount and comment to
 * onContinueClick, which hands it to the view model, and from onGetReady the fragment collects two
 * view model event streams, one leading to the review screen and one showing errors.
 */
package app.com.brd.ui.digitaltransaction.impact.amountpay

import com.veldarex.shared.extensions.launchWhenStarted
import com.veldarex.shared.base.baseamountcomment.AmountCommentBaseFragment
import com.veldarex.shared.base.viewmodels.BaseViewModel
import com.veldarex.shared.components.amountComment.AmountComment
import com.veldarex.shared.dialogs.DialogBox
import com.veldarex.shared.extensions.show

class AmountPayDonationFragment :
    AmountCommentBaseFragment<AmountPayDonationViewModel>(AmountPayDonationViewModel::class.java) {

    override fun onContinueClick(result: AmountComment) {
        getViewModel.onAmountCommentResult(result)
    }

    override fun onGetReady() {
        observeEvents()
    }

    private fun observeEvents() {
        launchWhenStarted {
            // Only NavigateToReview is handled, and its payDonationsModel becomes the argument for
            // the review destination.
            getViewModel.amountCommentPayToAnyoneChannel.collect { event ->
                when (event) {
                    is AmountPayDonationViewModel.AmountPayDonationEvents.NavigateToReview -> navigateNext(
                        AmountPayDonationFragmentDirections.actionAmountPayDonationFragmentToReviewDonationFragment(
                            payDonationsModel = event.payDonationsModel
                        )
                    )
                }
            }
        }

        launchWhenStarted {
            // Only ShowErrorMessage gets a reaction; the else branch ignores every other base
            // event.
            getViewModel.baseEvents.collect { event ->
                when (event) {
                    is BaseViewModel.BaseEvent.ShowErrorMessage -> {
                        // The empty callback passed to ok adds no action.
                        DialogBox.ok(event.msg) {}.show(childFragmentManager)
                    }
                    else -> {}
                }
            }
        }
    }
}
