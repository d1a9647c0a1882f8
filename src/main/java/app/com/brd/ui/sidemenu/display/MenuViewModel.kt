/*
 * Logs the user out for the side menu and reports the end through a one-shot channel.
 */
package app.com.brd.ui.sidemenu.display

import com.veldarex.network.utils.Result
import com.veldarex.shared.base.viewmodels.BaseViewModel
import com.veldarex.shared.data.api.helper.APIHelper
import com.veldarex.shared.extensions.vmScopeLaunch
import com.veldarex.tempbase.tempdata.repo.LoginRepoImpl
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.receiveAsFlow

/**
 * The side menu's view model: logs out, as the other screens' logout does, and tells the menu when
 * it is done.
 */
class MenuViewModel : BaseViewModel() {

    private val repoLogin by lazy { LoginRepoImpl }
    /**
     * Created with default capacity, so send waits until the menu collects the event.
     */
    private val uiStateChannel = Channel<UIState>()
    val uiState = uiStateChannel.receiveAsFlow()

    fun onLogoutClicked() = vmScopeLaunch {
        showLoader()
        // Both outcomes clear the session, hide the loader and send LogoutSuccessful, so the menu
        // goes on the same way whatever the server answers.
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

    sealed class UIState {
        data object LogoutSuccessful : UIState()
    }
}
