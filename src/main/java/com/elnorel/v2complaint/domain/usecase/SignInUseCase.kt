/*
 * Signs in by passing the mobile number and password straight to ISignInRepo and returning its
 * Resource. No checks or session storage happen here.
 */
package com.elnorel.v2complaint.domain.usecase

import com.elnorel.network.utils.Resource
import com.elnorel.shared.data.model.SignInResponse
import com.elnorel.v2complaint.domain.repo.ISignInRepo

class SignInUseCase(private val signInRepo: ISignInRepo) {
    suspend operator fun invoke(mobileNumber: String, password: String): Resource<SignInResponse> {
        return signInRepo.signIn(mobileNumber = mobileNumber, password = password)
    }
}
