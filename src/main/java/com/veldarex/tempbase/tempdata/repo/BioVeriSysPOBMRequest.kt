/*
 * Passes a form body to LoginRepoImpl's loginApiService and returns its Response unchanged.
 */
package com.veldarex.tempbase.tempdata.repo

import okhttp3.FormBody
import retrofit2.Response

internal suspend fun postBioVeriSysPOBM(body: FormBody): Response<String> {
    return LoginRepoImpl.loginApiService.bioVeriSysPOBM(body)
}
