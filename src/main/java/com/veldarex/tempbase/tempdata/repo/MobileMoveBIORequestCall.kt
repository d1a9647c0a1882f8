/*
 * Passes the form body to the repo's login API service to move a BIO request to a branch,
 * returning its Retrofit response unchanged.
 */
package com.veldarex.tempbase.tempdata.repo

import okhttp3.FormBody
import retrofit2.Response

internal suspend fun moveBIORequestToBranchCall(repo: BaseAuthRepoImpl, requestBody: FormBody): Response<String> {
    return repo.loginApiService.moveBIORequestToBranch(requestBody)
}
