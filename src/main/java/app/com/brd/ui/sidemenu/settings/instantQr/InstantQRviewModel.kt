/*
 * Sends the instant QR on/off choice to the repository and reports the outcome as one-shot events.
 * Each toggle shows the loader and sends 1 or 0. On confirmed success it emits the new state; on
 * failure it emits an error followed by the opposite state, so the screen can put the switch back.
 */
package app.com.brd.ui.sidemenu.settings.instantQr

import app.com.brd.data.repo.QRRepo

import com.veldarex.network.utils.Result
import com.veldarex.shared.base.viewmodels.BaseViewModel
import com.veldarex.shared.data.api.helper.UserSession
import com.veldarex.shared.extensions.isSuccessful
import com.veldarex.shared.extensions.vmScopeLaunch

import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.receiveAsFlow

class InstantQRviewModel : BaseViewModel() {

    sealed class UIState {
        data class Error(val error: String?) : UIState()
        data class SetInstantQrSuccess(val state: Boolean) : UIState()
    }

    /**
     * With no capacity given the channel is a rendezvous, so each send suspends until a collector
     * takes the event.
     */
    private val _uiState = Channel<UIState>()
    val uiState: Flow<UIState> = _uiState.receiveAsFlow()


    fun setInstantQr(checked : Boolean){
        vmScopeLaunch {
            showLoader()
            when(val result = QRRepo.setQrInstant(if(checked) 1 else 0)){
                is Result.Error -> {
                    hideLoader()
                    _uiState.send(UIState.Error(result.error))
                    // revert the toggle to its previous state
                    _uiState.send(UIState.SetInstantQrSuccess(!checked))
                    }
                is Result.Success -> {
                    hideLoader()
                    // A Success result can still carry a rejected response, so the server status
                    // is checked too.
                    if (result.data.response.isSuccessful()){
                        // The cached session flag changes only here, after the server confirms.
                        UserSession.isInstantQR = if (checked) 1 else 0
                        _uiState.send(UIState.SetInstantQrSuccess(checked))
                    } else {
                        _uiState.send(UIState.Error(result.data.strReturnMessage))
                        _uiState.send(UIState.SetInstantQrSuccess(!checked))
                    }

                }
                }


        }
    }

}
