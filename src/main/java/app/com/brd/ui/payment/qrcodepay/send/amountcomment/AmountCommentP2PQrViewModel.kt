package app.com.brd.ui.payment.qrcodepay.send.amountcomment

import androidx.lifecycle.SavedStateHandle
import app.com.brd.ui.outside.qrpay.QRPayModel
import com.veldarex.shared.base.baseamountcomment.AmountCommentBaseViewModel
import com.veldarex.shared.components.amountComment.AmountComment
import com.veldarex.shared.extensions.vmScopeLaunch
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.receiveAsFlow

/**
 * Amount and comment of a QR (P2P, P2M or till code) payment: puts them on the payment and goes on to its review.
 * Written from AmountCommentP2PQrFragment and its Args; shaped as AmountCommentFranchisePaymentViewModel.
 */
class AmountCommentP2PQrViewModel(savedStateHandle: SavedStateHandle) : AmountCommentBaseViewModel() {

    val payModel: QRPayModel = AmountCommentP2PQrFragmentArgs.fromSavedStateHandle(savedStateHandle).payModel

    private val _amountCommentP2PQrChannel = Channel<AmountCommentP2PQrEvents>()
    val amountCommentP2PQrChannel: Flow<AmountCommentP2PQrEvents> = _amountCommentP2PQrChannel.receiveAsFlow()

    override fun onAmountCommentResult(result: AmountComment) {
        vmScopeLaunch {
            payModel.amountComment = result
            _amountCommentP2PQrChannel.send(AmountCommentP2PQrEvents.NavigateToReview(payModel))
        }
    }

    sealed class AmountCommentP2PQrEvents {
        data class NavigateToReview(val payModel: QRPayModel) : AmountCommentP2PQrEvents()
    }
}
