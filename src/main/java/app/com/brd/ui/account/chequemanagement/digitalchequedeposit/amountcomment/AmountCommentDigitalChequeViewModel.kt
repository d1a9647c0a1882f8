package app.com.brd.ui.account.chequemanagement.digitalchequedeposit.amountcomment

import androidx.lifecycle.SavedStateHandle
import app.com.brd.ui.account.chequemanagement.digitalchequedeposit.session.ChequeSession
import com.veldarex.shared.base.baseamountcomment.AmountCommentBaseViewModel
import com.veldarex.shared.components.amountComment.AmountComment
import com.veldarex.shared.extensions.vmScopeLaunch
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.receiveAsFlow

/**
 * The digital cheque deposit's amount step. Written from AmountCommentDigitalChequeFragment and its events collector:
 * the amount joins the cheque's session, which goes on to the front camera.
 */
class AmountCommentDigitalChequeViewModel(savedStateHandle: SavedStateHandle) : AmountCommentBaseViewModel() {

    // The submit step and the review's back step hand the session on under their keys: it is the handle's one session.
    private val session: ChequeSession =
        savedStateHandle.keys().firstNotNullOf { savedStateHandle.get<Any>(it) as? ChequeSession }

    private val channel = Channel<AmountCommentDigitalChequeEvents>()
    val events = channel.receiveAsFlow()

    override fun onAmountCommentResult(result: AmountComment) {
        vmScopeLaunch {
            channel.send(AmountCommentDigitalChequeEvents.NavigateToScanCheque(session.copy(amount = result.amount.toDouble())))
        }
    }

    sealed class AmountCommentDigitalChequeEvents {
        data class NavigateToScanCheque(val data: ChequeSession) : AmountCommentDigitalChequeEvents()
    }
}
