package app.com.brd.ui.account.chequemanagement.digitalchequedeposit.cameraview.frontcamera

import androidx.lifecycle.SavedStateHandle
import app.com.brd.ui.account.chequemanagement.digitalchequedeposit.session.ChequeSession
import com.veldarex.shared.base.viewmodels.BaseViewModel
import com.veldarex.shared.extensions.vmScopeLaunch
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.receiveAsFlow

/**
 * The camera for the cheque's front side, as BackCameraViewModel is for its back: the captured image joins the
 * session, which goes on to the front image's confirmation.
 */
class FrontCameraViewModel(savedStateHandle: SavedStateHandle) : BaseViewModel() {

    // The amount step hands the session on: it is the handle's one session.
    private val data: ChequeSession =
        savedStateHandle.keys().firstNotNullOf { savedStateHandle.get<Any>(it) as? ChequeSession }

    private val _cameraEvents = Channel<FrontCameraEvents>()
    val cameraEvents = _cameraEvents.receiveAsFlow()

    fun onImageCapture(imageUri: String) = vmScopeLaunch {
        _cameraEvents.send(FrontCameraEvents.NavigateToNextScreen(data.copy(frontImageUri = imageUri)))
    }

    sealed class FrontCameraEvents {
        data class NavigateToNextScreen(val data: ChequeSession) : FrontCameraEvents()
    }
}
