/*
 * Binds the three auto-loan calls to POST operations in the card-management service folder, each
 * sending the caller's FormBody and returning the raw Response<String> while overriding
 * BaseAutoLoanAPIService.
 */
package com.veldarex.tempbase.tempdata.api.services

import okhttp3.FormBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST

interface LiveAutoLoanAPIService : BaseAutoLoanAPIService {

    @POST("DigitalAppCardManagementSrvAndroidV1/Service.asmx/GetCarAutoLoanList")
    override suspend fun getCarAutoLoanList(@Body body: FormBody): Response<String>

    @POST("DigitalAppCardManagementSrvAndroidV1/Service.asmx/CallAutoLoanInquiry")
    override suspend fun callAutoLoanInquiry(@Body body: FormBody): Response<String>

    @POST("DigitalAppCardManagementSrvAndroidV1/Service.asmx/GenerateCarAutoLoanSR")
    override suspend fun generateCarAutoLoanSR(@Body body: FormBody): Response<String>
}
