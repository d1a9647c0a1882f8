package com.elnorel.v2complaint.presentation.complaintdisplay

import androidx.lifecycle.ViewModel
import com.elnorel.shared.extensions.fiVmScopeLaunch
import com.elnorel.shared.session.AuthHelper
import com.elnorel.v2complaint.presentation.complaintdisplay.state.ComplaintReportDisplayState
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * ViewModel responsible for managing the state and logic related to the complaint report display.
 *
 * @param authHelper Authentication helper used to fetch user information.
 */
internal class ComplaintReportDisplayViewModel(
    private val authHelper: AuthHelper
) : ViewModel() {

    // MutableStateFlow holding the internal state of the complaint report display screen
    private val _state = MutableStateFlow(ComplaintReportDisplayState())

    /**
     * Exposes the immutable state for observation in the UI.
     */
    val state: StateFlow<ComplaintReportDisplayState> = _state.asStateFlow()

    /**
     * Runs once when the ViewModel is created. If there is no guest info, sign-in response or
     * user, the state keeps its defaults.
     */
    init {
        // Load user info either as guest or authenticated user
        fiVmScopeLaunch {
            if (authHelper.isSignedInAsGuest) {
                // If signed in as guest, get guest info
                authHelper.guestInfo()?.apply {
                    // A guest has no avatar, so imageUrl keeps its empty default.
                    emitInfo(
                        name = this.name ?: "",
                        email = this.email ?: "",
                        isGuest = true
                    )
                }
            } else {
                // Otherwise, get sign-in response and extract user profile info
                authHelper.currentSignInResponse()?.apply {
                    this.user?.apply {
                        // isGuest stays at its default of false for an authenticated user.
                        emitInfo(
                            imageUrl = this.avatar,
                            name = this.fullName,
                            email = this.email
                        )
                    }
                }
            }
        }
    }

    /**
     * Emits user info into the state flow.
     *
     * @param imageUrl URL of the user's profile image.
     * @param name Full name of the user.
     * @param email Email address of the user.
     * @param isGuest Flag indicating if the user is signed in as guest.
     */
    private suspend fun emitInfo(
        imageUrl: String = "",
        name: String = "",
        email: String = "",
        isGuest: Boolean = false
    ) {
        emitState {
            // copy keeps every other field of the current state as it was.
            it.copy(
                imageUrl = imageUrl,
                name = name,
                email = email,
                isGuest = isGuest
            )
        }
    }

    /**
     * Utility function to emit a new state by applying a transformation to the existing state.
     *
     * @param reducer Lambda that receives the current state and returns the new state.
     */
    private suspend fun emitState(reducer: (ComplaintReportDisplayState) -> ComplaintReportDisplayState) {
        // The reducer gets the value read at this moment, so each update builds on the latest
        // emitted state.
        _state.emit(reducer(_state.value))
    }
}
