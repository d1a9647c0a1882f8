/*
 * Gives the screen the stored sign-in response and a sign-out action, passing both straight
 * through to the shared AuthHelper session store.
 */
package com.elnorel.v2complaint.presentation.complaintdisplay.viewmodels

import androidx.lifecycle.ViewModel
import com.elnorel.shared.data.model.SignInResponse
import com.elnorel.shared.session.AuthHelper

class ProfileViewModel(private val authHelper: AuthHelper) : ViewModel() {

    fun currentSignInResponse(): SignInResponse? = authHelper.currentSignInResponse()

    fun signOut() {
        authHelper.clearSignIn()
    }

}
