/*
 * Connects the currency-exchange amount and comment screen to its view model. When continue is
 * clicked, the entered amount and comment go to the view model. Two collectors started from
 * onGetReady show the source account currency and turn channel events into navigation to the
 * review screen or an OK dialog with the error message.
 */
package app.com.brd.ui.payment.currencyexchange.amountcomment

import com.veldarex.shared.base.baseamountcomment.AmountCommentBaseFragment
import com.veldarex.shared.components.amountComment.AmountComment
import com.veldarex.shared.dialogs.DialogBox
import com.veldarex.shared.extensions.launchWhenStarted
import com.veldarex.shared.extensions.show
import kotlinx.coroutines.flow.collectLatest

class AmountCommentCurrencyExchangeFragment :
    AmountCommentBaseFragment<AmountCommentCurrencyExchangeViewModel>(
        AmountCommentCurrencyExchangeViewModel::class.java,
    ) {
    override fun onGetReady() {
        observeEvents()
    }

    override fun onContinueClick(amountComment: AmountComment) {
        getViewModel.onAmountCommentResult(amountComment)
    }

    private fun observeEvents() {
        launchWhenStarted {
            getViewModel.fromAccountCCY.collectLatest {
                binding.ccy.text = it
            }
        }
        // Runs in its own coroutine because collecting the currency flow suspends the first one
        // until that flow completes.
        launchWhenStarted {
            getViewModel.amountCommentCurrencyExchangeChannel.collectLatest { event ->
                when (event) {
                    is AmountCommentCurrencyExchangeViewModel.AmountCommentCurrencyExchangeChannel.NavigateToReviewScreen -> {
                        // The review screen receives the event's model as its navigation argument.
                        val direction =
                            AmountCommentCurrencyExchangeFragmentDirections.actionAmountCommentCurrencyExchangeFragmentToReviewCurrencyExchangeFragment(
                                event.model,
                            )
                        navigateNext(direction)
                    }

                    is AmountCommentCurrencyExchangeViewModel.AmountCommentCurrencyExchangeChannel.ShowErrorMessage -> {
                        DialogBox.ok(event.msg) {}.show(childFragmentManager)
                    }
                }
            }
        }
    }
}
