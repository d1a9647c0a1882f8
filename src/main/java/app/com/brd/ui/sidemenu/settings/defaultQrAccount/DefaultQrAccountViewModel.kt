package app.com.brd.ui.sidemenu.settings.defaultQrAccount

import app.com.brd.data.repo.QRRepo
import com.veldarex.network.utils.Result
import com.veldarex.shared.base.viewmodels.BaseViewModel
import com.veldarex.shared.data.model.loginmodel.AccountInfo
import com.veldarex.shared.extensions.isSuccessful
import com.veldarex.shared.extensions.vmScopeLaunch
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.receiveAsFlow

/**
 * The default QR account screen's view model, which exists nowhere: it sends the chosen account to QRRepo.setQrDefault
 * (called by nothing else), in the shape of the instant-QR view model beside it. No file gives the call's method id, so
 * it goes empty (a guess).
 */
class DefaultQrAccountViewModel : BaseViewModel() {

    sealed class UIState {
        data class Error(val error: String) : UIState()
        data class SetQrAccountSuccess(val message: String) : UIState()
    }

    private val _uiState = Channel<UIState>()
    val uiState: Flow<UIState> = _uiState.receiveAsFlow()

    fun setQrDefault(account: AccountInfo) {
        vmScopeLaunch {
            showLoader()
            val result = QRRepo.setQrDefault(account.accountNo, account.accountName, "")
            hideLoader()
            when (result) {
                is Result.Error -> _uiState.send(UIState.Error(result.error))
                is Result.Success -> {
                    val message = result.data.outstrReturnMessage ?: ""
                    _uiState.send(
                        if (result.data.response.isSuccessful()) UIState.SetQrAccountSuccess(message) else UIState.Error(message)
                    )
                }
            }
        }
    }
}
