package app.com.brd.ui.sidemenu.display

import com.veldarex.network.utils.Result
import com.veldarex.shared.base.viewmodels.BaseViewModel
import com.veldarex.shared.data.api.helper.APIHelper
import com.veldarex.shared.extensions.vmScopeLaunch
import com.veldarex.tempbase.tempdata.repo.LoginRepoImpl
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.receiveAsFlow

class MenuViewModel : BaseViewModel() {

    private val repoLogin by lazy { LoginRepoImpl }

    sealed class UIState {
        data object LogoutSuccessful : UIState()
    }

    private val uiStateChannel = Channel<UIState>()
    val uiState: Flow<UIState> = uiStateChannel.receiveAsFlow()

    fun onLogoutClicked() = vmScopeLaunch {
        showLoader()
        when (repoLogin.mobLogout()) {
            is Result.Success -> {
                APIHelper.clearSession()
                hideLoader()
                uiStateChannel.send(UIState.LogoutSuccessful)
            }
            is Result.Error -> {
                APIHelper.clearSession()
                hideLoader()
                uiStateChannel.send(UIState.LogoutSuccessful)
            }
        }
    }
}
