package com.veldarex.tempbase.tempdata.repo

import okhttp3.FormBody
import retrofit2.Response

/** Sends the sign-in form for a rooted device to the login API. */
suspend fun BaseAuthRepoImpl.mobSignInRooted(form: FormBody): Response<String> {
    return loginApiService.mobSignInRooted(form)
}
