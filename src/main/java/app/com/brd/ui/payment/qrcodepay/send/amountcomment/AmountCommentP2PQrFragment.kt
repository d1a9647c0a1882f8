/*
 * Collects an amount and comment for a QR payment on top of a shared amount-and-comment base
 * fragment. The base calls onGetReady and onContinueClick; this fragment hands the entered value
 * to the view model and listens on the view model's event channel. A NavigateToReview event moves
 * on to the review screen with that event's pay model.
 */
package app.com.brd.ui.payment.qrcodepay.send.amountcomment

import app.com.brd.ui.payment.qrcodepay.send.amountcomment.AmountCommentP2PQrViewModel.AmountCommentP2PQrEvents.NavigateToReview
import com.veldarex.shared.extensions.launchWhenStarted
import com.veldarex.shared.base.baseamountcomment.AmountCommentBaseFragment
import com.veldarex.shared.components.amountComment.AmountComment
import com.veldarex.shared.extensions.setInputTypeDecimalNumber
import kotlinx.coroutines.flow.collectLatest

class AmountCommentP2PQrFragment : AmountCommentBaseFragment<AmountCommentP2PQrViewModel>(AmountCommentP2PQrViewModel::class.java) {

    override fun onContinueClick(amountComment: AmountComment) {
        getViewModel.onAmountCommentResult(amountComment)
    }

    override fun onGetReady() {
        // Decimal input is switched on only when isP2M is true; otherwise the amount field keeps
        // whatever input type the base set.
        if (getViewModel.payModel.isP2M()) {
            binding.amount.setInputTypeDecimalNumber()
        }
        observeEvents()
    }

    private fun observeEvents() {
        launchWhenStarted {
            // collectLatest cancels handling of an earlier event if a newer one arrives first.
            getViewModel.amountCommentP2PQrChannel.collectLatest {
                when (it) {
                    is NavigateToReview -> {
                        val directions = AmountCommentP2PQrFragmentDirections
                            .actionAmountCommentP2PQrFragmentToReviewQRPayFragment(it.payModel)
                        navigateNext(directions)
                    }
                }
            }
        }
    }
}
