package app.com.brd.ui.account.cardmanagement.request.virtualwiz.amountcomment

import androidx.lifecycle.SavedStateHandle
import app.com.brd.ui.account.cardmanagement.request.virtualwiz.custommodel.VirtualWizModel
import com.veldarex.shared.base.baseamountcomment.AmountCommentBaseViewModel
import com.veldarex.shared.components.amountComment.AmountComment
import com.veldarex.shared.extensions.vmScopeLaunch
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.receiveAsFlow

/**
 * The virtual Wiz card request's amount step. Written from AmountCommentVirtualWizCardFragment: the amount and
 * comment join the request's model, which goes on to the summary.
 */
class AmountCommentVirtualWizCardViewModel(savedStateHandle: SavedStateHandle) : AmountCommentBaseViewModel() {

    // The pay-from step's Directions hand the model on under their (hidden) key: it is the handle's one Wiz model.
    private val model: VirtualWizModel? =
        savedStateHandle.keys().firstNotNullOfOrNull { savedStateHandle.get<Any>(it) as? VirtualWizModel }

    private val channel = Channel<Event>()
    val event = channel.receiveAsFlow()

    override fun onAmountCommentResult(result: AmountComment) {
        vmScopeLaunch {
            channel.send(Event.NavigateToSummaryScreen((model ?: VirtualWizModel()).copy(amountComment = result)))
        }
    }

    sealed class Event {
        data class NavigateToSummaryScreen(val model: VirtualWizModel) : Event()
        data class ShowErrorMessage(val msg: String) : Event()
    }
}
