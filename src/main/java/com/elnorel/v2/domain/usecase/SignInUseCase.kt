/*
 * Signs a user in by passing email and password to the sign-in repository and returning its
 * Resource unchanged.
 */
package com.elnorel.v2.domain.usecase

import com.elnorel.network.utils.Resource
import com.elnorel.shared.data.model.SignInResponse
import com.elnorel.v2.domain.repo.ISignInRepo

class SignInUseCase(private val signInRepo: ISignInRepo) {

    suspend operator fun invoke(email:String,password:String): Resource<SignInResponse> {
        return signInRepo.signIn(email,password)
    }
}
