/*
 * Declares the suspending call that signs a user in with a mobile number and password.
 */
package com.elnorel.v2complaint.domain.repo

import com.elnorel.network.utils.Resource
import com.elnorel.shared.data.model.SignInResponse

interface ISignInRepo {
    suspend fun signIn(mobileNumber: String, password: String): Resource<SignInResponse>
}
