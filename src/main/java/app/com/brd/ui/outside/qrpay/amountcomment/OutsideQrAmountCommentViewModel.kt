package app.com.brd.ui.outside.qrpay.amountcomment

import androidx.lifecycle.SavedStateHandle
import app.com.brd.ui.outside.qrpay.QRPayModel
import com.veldarex.shared.base.viewmodels.BaseViewModel
import com.veldarex.shared.components.amountComment.AmountComment
import com.veldarex.shared.extensions.vmScopeLaunch
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.receiveAsFlow

/**
 * QR pay before login: the amount and comment typed for the scanned QR go with it to the review.
 * Written from OutsideQrAmountCommentFragment, NavigateToReviewCollector and the screen's Args.
 */
class OutsideQrAmountCommentViewModel(private val savedStateHandle: SavedStateHandle) : BaseViewModel() {

    private val payModel: QRPayModel by lazy {
        OutsideQrAmountCommentFragmentArgs.fromSavedStateHandle(savedStateHandle).payModel
    }

    private val _events = Channel<AmountCommentRaastP2PQrEvents>()
    val events = _events.receiveAsFlow()

    fun onProceedClicked(amount: String, comment: String) = vmScopeLaunch {
        payModel.amountComment = AmountComment(amount, comment)
        _events.send(AmountCommentRaastP2PQrEvents.NavigateToReviewScreen(payModel))
    }

    sealed class AmountCommentRaastP2PQrEvents {
        data class NavigateToReviewScreen(val payModel: QRPayModel) : AmountCommentRaastP2PQrEvents()
    }
}
