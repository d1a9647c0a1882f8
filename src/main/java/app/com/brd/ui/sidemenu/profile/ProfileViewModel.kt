/*
 * Turns each user intent from the profile screen into one UIState and sends it on a rendezvous
 * channel, so the coroutine waits until the screen takes the state. Permission answers lead to the
 * camera or image picker only when granted, and a denial sends nothing.
 */
package app.com.brd.ui.sidemenu.profile

import app.com.brd.ui.sidemenu.profile.ProfileFragment.UserIntent
import com.veldarex.shared.base.viewmodels.BaseViewModel
import com.veldarex.shared.extensions.vmScopeLaunch
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.receiveAsFlow

/**
 * The profile screen's view model: turns the screen's taps and permission answers into the states
 * that ProfileFragmentCollector acts on.
 */
class ProfileViewModel : BaseViewModel() {
    /**
     * With no buffer, send suspends until a collector receives the state.
     */
    private val _uiState: Channel<UIState> = Channel()
    val uiState: Flow<UIState> = _uiState.receiveAsFlow()

    /**
     * For example OnCameraPermission(granted = false) maps to null.
     */
    fun onTriggerEvent(userIntent: UserIntent) = vmScopeLaunch {
        val state = when (userIntent) {
            UserIntent.PersonalDetails -> UIState.NavigateToPersonalDetails
            UserIntent.BankAccDetails -> UIState.NavigateToBankAccDetails
            UserIntent.AccOpeningForm -> UIState.NavigateToAccOpeningForm
            UserIntent.SelectPicture -> UIState.ShowPictureSelectionDialog
            UserIntent.InviteFriend -> UIState.ShareAppLink
            is UserIntent.OnCameraPermission -> if (userIntent.granted) UIState.OpenCamera else null
            is UserIntent.OnStoragePermission -> if (userIntent.granted) UIState.OpenImagePicker else null
        }
        // A null state sends nothing, so a denied permission leaves the screen as it is.
        state?.let { _uiState.send(it) }
    }

    sealed class UIState {
        data class Error(val error: String) : UIState()
        data object NavigateToPersonalDetails : UIState()
        data object NavigateToBankAccDetails : UIState()
        data object NavigateToAccOpeningForm : UIState()
        data object ShowPictureSelectionDialog : UIState()
        data object ShareAppLink : UIState()
        data object OpenImagePicker : UIState()
        data object OpenCamera : UIState()

        // The states that the fragment's own observer names
        data class NavigationRequested(val request: UserIntent) : UIState()
        data object OnCameraPermission : UIState()
        data object OnGalleryPermission : UIState()
    }
}
