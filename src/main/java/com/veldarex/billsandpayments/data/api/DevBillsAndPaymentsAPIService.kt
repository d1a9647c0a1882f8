package com.veldarex.billsandpayments.data.api

import okhttp3.FormBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * Development variant of BaseBillsAndPaymentsAPIService.
 * This interface provides access to the API endpoints for the development environment.
 */
interface DevBillsAndPaymentsAPIService : BaseBillsAndPaymentsAPIService {
    @POST("FidoInitiateRegistration")
    override suspend fun fidoInitiateRegistration(@Body formBody: FormBody): Response<String>
    @POST("FidoVerifyRegistration")
    override suspend fun fidoVerifyRegistration(@Body formBody: FormBody): Response<String>
    /**
     * Paths are relative and sent exactly as written, so each must match the server route,
     * including the Overload suffix that the method name lacks.
     */
    @POST("GetPaymentMenuListOverload")
    override suspend fun getPaymentMenuList(@Body formBody: FormBody): Response<String>
    @POST("GetStaffLoanLOV")
    override suspend fun getStaffLoanLOV(@Body formBody: FormBody): Response<String>
}
