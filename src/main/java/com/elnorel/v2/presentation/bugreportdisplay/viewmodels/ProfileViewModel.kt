/*
 * A stateless ViewModel that passes reads of the current sign-in response and sign-out requests
 * straight to the injected AuthHelper.
 */
package com.elnorel.v2.presentation.bugreportdisplay.viewmodels

import androidx.lifecycle.ViewModel

import com.elnorel.shared.data.model.SignInResponse
import com.elnorel.shared.session.AuthHelper

class ProfileViewModel(private val authHelper: AuthHelper) : ViewModel() {

    fun currentSignInResponse(): SignInResponse? {
        return authHelper.currentSignInResponse()
    }

    fun signOut() {
        authHelper.clearSignIn()
    }

}
