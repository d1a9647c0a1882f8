package app.com.brd.ui.account.login

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import com.veldarex.network.utils.Result
import com.veldarex.shared.data.api.helper.APIHelper
import com.veldarex.shared.data.model.bmv.LocationData
import com.veldarex.shared.base.viewmodels.BaseViewModel
import com.veldarex.shared.extensions.isSuccessful
import com.veldarex.shared.extensions.vmScopeLaunch
import com.veldarex.tempbase.tempdata.repo.login.LoginRepo
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.receiveAsFlow

/**
 * The login screen's view model: signs the user in with the entered credentials through [LoginRepo]
 * and tells the screen what to do next through [loginEvents] (collected by [LoginEventCollector]).
 */
class LoginViewModel(
    handle: SavedStateHandle,
    private val loginRepo: LoginRepo
) : BaseViewModel() {

    private val loginEventsChannel = Channel<LoginEvents>(Channel.UNLIMITED)
    val loginEvents: Flow<LoginEvents> = loginEventsChannel.receiveAsFlow()

    private var userName = ""
    private var password = ""

    init {
        // Shows the error message that the saved state asks for
        vmScopeLaunch(ShowLoginErrorLambda(handle, loginEventsChannel))
    }

    fun onLoginClicked(userName: String, password: String): Job = vmScopeLaunch {
        this@LoginViewModel.userName = userName
        this@LoginViewModel.password = password
        loginEventsChannel.send(LoginEvents.ShowSignInLoader)
        callMobSignIn()
    }

    fun onForgotCredentialsClicked(): Job = vmScopeLaunch {
        loginEventsChannel.send(LoginEvents.NavigateToForgotPasswordScreen)
    }

    // Ends the server session, e.g. before the user is sent on to register this device
    fun logout(): Job = vmScopeLaunch {
        loginRepo.mobLogout()
    }

    // "Yes" on the first sign-in on this device; when an OTP comes first is given nowhere (a guess: the sign-in again).
    fun callOTPOrMobSignIn(): Job = vmScopeLaunch { callMobSignIn() }

    // Registers this device to the user, as the smart account's sign-up does; an OTP follows (the flag's use is given nowhere).
    fun callDeviceBindingApi(@Suppress("UNUSED_PARAMETER") isFirstTime: Boolean): Job = vmScopeLaunch {
        when (val result = loginRepo.mobileDeviceBinding(userName, APIHelper.cnic, "", "", "", "", "")) {
            is Result.Success -> if (result.data.response.isSuccessful()) {
                loginEventsChannel.send(LoginEvents.SuccessExistingUserMobRegRooted)
            } else {
                loginEventsChannel.send(LoginEvents.ShowErrorMessage(result.data.strReturnMessage ?: ""))
            }
            is Result.Error -> loginEventsChannel.send(LoginEvents.ShowErrorMessage(result.error))
        }
    }

    // Moves the verification to a branch, as sign-up's password step does with its reason
    fun callBranchApi(reason: String): Job = vmScopeLaunch {
        when (val result = loginRepo.moveBIORequestToBranch(
            "", APIHelper.cnic, userName, "", "", reason, APIHelper.usernameEncrypted, APIHelper.passwordEncrypted
        )) {
            is Result.Success -> if (result.data.response.isSuccessful()) {
                loginEventsChannel.send(LoginEvents.ShowMovedToBranchPopUp(result.data.strReturnMessage ?: ""))
            } else {
                loginEventsChannel.send(LoginEvents.ShowErrorMessage(result.data.strReturnMessage ?: ""))
            }
            is Result.Error -> loginEventsChannel.send(LoginEvents.ShowErrorMessage(result.error))
        }
    }

    private suspend fun callMobSignIn() {
        when (val result = loginRepo.mobSignInRooted(userName, password)) {
            is Result.Success -> {
                val response = result.data
                loginEventsChannel.send(LoginEvents.HideSignInLoader)
                if (response.response.isSuccessful()) {
                    // stores the session; a message comes back when the user can't go on
                    val error = loginRepo.setMobSignInObject(response)
                    if (error == null) {
                        loginEventsChannel.send(LoginEvents.SuccessMobSignInRooted)
                    } else {
                        loginEventsChannel.send(LoginEvents.ShowErrorMessage(error))
                    }
                } else {
                    loginEventsChannel.send(LoginEvents.ShowErrorMessage(response.strReturnMessage ?: ""))
                }
            }
            is Result.Error -> {
                loginEventsChannel.send(LoginEvents.HideSignInLoader)
                loginEventsChannel.send(LoginEvents.ShowErrorMessage(result.error))
            }
        }
    }

    sealed class LoginEvents {
        data class ShowErrorMessage(val msg: String) : LoginEvents()
        object SuccessExistingUserMobRegRooted : LoginEvents()
        object NavigateToLoginGraph : LoginEvents()
        object SuccessMobSignInRooted : LoginEvents()
        data class NavigateToScanQRFragment(val bundle: Bundle) : LoginEvents()
        data class GenerateDefaultAccountQrFragment(val bundle: Bundle) : LoginEvents()
        object NavigateToForgotPasswordScreen : LoginEvents()
        object ShowBlockedMessage : LoginEvents()
        object ShowFraudPopUp : LoginEvents()
        object SetFraudPopUpNotShown : LoginEvents()
        object ShowSignInLoader : LoginEvents()
        object HideSignInLoader : LoginEvents()
        object ShowFirstTimeSignInDialog : LoginEvents()
        object ShowExistingDeviceMessage : LoginEvents()
        data class ShowMovedToBranchPopUp(val msg: String) : LoginEvents()
        object NavigateToCongratulationsScreen : LoginEvents()
        data class NavigateToSmartAccount(val locationData: LocationData) : LoginEvents()
    }
}
