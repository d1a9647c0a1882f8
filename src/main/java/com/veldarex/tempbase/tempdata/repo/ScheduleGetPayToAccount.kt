/*
 * Passes the form body unchanged to commonApiService and returns its raw Retrofit response.
 */
package com.veldarex.tempbase.tempdata.repo

import okhttp3.FormBody
import retrofit2.Response

internal suspend fun CommonRepo.scheduleGetPayToAccount(formBody: FormBody): Response<String> = commonApiService.scheduleGetPayToAccount(formBody)
