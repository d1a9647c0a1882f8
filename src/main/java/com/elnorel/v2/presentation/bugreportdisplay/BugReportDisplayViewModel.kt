/*
 * Holds the user details for the bug report display screen as a StateFlow that is filled once,
 * when the view model is created. A guest gets the guest name and email, with isGuest set to true.
 * A signed-in user gets avatar, full name and email. If the guest info, sign-in response or user
 * is null, the state keeps its defaults.
 */
package com.elnorel.v2.presentation.bugreportdisplay

import androidx.lifecycle.ViewModel
import com.elnorel.shared.extensions.fiVmScopeLaunch
import com.elnorel.shared.session.AuthHelper
import com.elnorel.v2.presentation.bugreportdisplay.state.BugReportDisplayState
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

class BugReportDisplayViewModel(
    private val authHelper: AuthHelper,
) : ViewModel() {

    private val _state = MutableStateFlow(
        BugReportDisplayState()
    )
    val state: StateFlow<BugReportDisplayState> = _state.asStateFlow()

    init {
        this@BugReportDisplayViewModel.fiVmScopeLaunch {
            if (authHelper.isSignedInAsGuest) {
                authHelper.guestInfo()?.let { emitInfo(name = it.name ?: "", email = it.email ?: "", isGuest = true) }
            } else {
                authHelper.currentSignInResponse()?.let {
                    it.user?.let { user ->
                        emitInfo(
                            imageUrl = user.avatar,
                            name = user.fullName,
                            email = user.email,
                        )
                    }
                }
            }
        }
    }

    /**
     * Any argument left out falls back to an empty string or false, so the signed-in branch always
     * produces isGuest false.
     */
    private suspend fun emitInfo(imageUrl: String = "", name: String = "", email: String = "", isGuest: Boolean = false) = emitState {
        it.copy(imageUrl = imageUrl, name = name, email = email, isGuest = isGuest)
    }

    /**
     * Computes the next state from the current value and then emits the resulting copy.
     */
    private suspend fun emitState(newState: (old: BugReportDisplayState) -> BugReportDisplayState) = _state.emit(newState(_state.value))

}
