package app.com.brd.ui.account.chequemanagement.digitalchequedeposit.imagedisplay.imageback

import androidx.lifecycle.SavedStateHandle
import app.com.brd.ui.account.chequemanagement.digitalchequedeposit.imagedisplay.base.BaseImagePreviewViewModel
import app.com.brd.ui.account.chequemanagement.digitalchequedeposit.session.ChequeSession
import com.veldarex.shared.extensions.vmScopeLaunch
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.receiveAsFlow

/**
 * The cheque's back image, shown for confirmation. Written from FragmentChequeBack: Continue hands the session on
 * to the review.
 */
class ChequeBackViewModel(savedStateHandle: SavedStateHandle) : BaseImagePreviewViewModel() {

    // The back camera hands the session on under FragmentChequeBackArgs' (hidden) key: it is the handle's one session.
    val data: ChequeSession = savedStateHandle.keys().firstNotNullOf { savedStateHandle.get<Any>(it) as? ChequeSession }

    private val _chequeBackEvents = Channel<ChequeBackEvents>()
    val chequeBackEvents = _chequeBackEvents.receiveAsFlow()

    fun onContinueClicked() = vmScopeLaunch {
        _chequeBackEvents.send(ChequeBackEvents.NavigateToNextScreen(data))
    }

    sealed class ChequeBackEvents {
        data class NavigateToNextScreen(val data: ChequeSession) : ChequeBackEvents()
    }
}
