/*
 * Passes the form body to loginApiService.mobLogout and returns its Retrofit Response unchanged.
 */
package com.veldarex.tempbase.tempdata.repo

import okhttp3.FormBody
import retrofit2.Response

suspend fun mobLogoutCall(body: FormBody): Response<String> {
    return LoginRepoImpl.loginApiService.mobLogout(body)
}
