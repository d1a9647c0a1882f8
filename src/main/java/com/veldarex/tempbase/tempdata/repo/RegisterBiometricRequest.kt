/*
 * Wraps a FormBody so that invoking the instance sends it through LoginRepoImpl's loginApiService
 * registerBiometric call.
 */
package com.veldarex.tempbase.tempdata.repo

import okhttp3.FormBody
import retrofit2.Response

internal class RegisterBiometricRequest(private val body: FormBody) {

    suspend operator fun invoke(): Response<String> {

        return LoginRepoImpl.loginApiService.registerBiometric(
            body
        )

    }

}
