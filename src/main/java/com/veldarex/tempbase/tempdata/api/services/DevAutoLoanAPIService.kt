/*
 * Binds each call of BaseAutoLoanAPIService to a POST path of the same name, relative to the
 * Retrofit base URL. The FormBody is sent as is, and the raw String response comes back.
 */
package com.veldarex.tempbase.tempdata.api.services

import okhttp3.FormBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST

interface DevAutoLoanAPIService : BaseAutoLoanAPIService {
    @POST("CallAutoLoanInquiry")
    override suspend fun callAutoLoanInquiry(@Body body: FormBody): Response<String>

    @POST("GenerateCarAutoLoanSR")
    override suspend fun generateCarAutoLoanSR(@Body body: FormBody): Response<String>

    @POST("GetCarAutoLoanList")
    override suspend fun getCarAutoLoanList(@Body body: FormBody): Response<String>
}
