/*
 * Contract for signing in with email and password, returning the sign-in response in a Resource.
 */
package com.elnorel.v2.domain.repo

import com.elnorel.network.utils.Resource
import com.elnorel.shared.data.model.SignInResponse

interface ISignInRepo {
    suspend fun signIn(email: String, password: String): Resource<SignInResponse>
}
