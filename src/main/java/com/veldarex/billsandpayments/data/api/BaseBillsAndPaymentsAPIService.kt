/*
 * Declares four suspend calls, each sending a form body and returning the raw response body as a
 * String. The HTTP path of each call comes from the subinterface that overrides it.
 */
package com.veldarex.billsandpayments.data.api

import okhttp3.FormBody
import retrofit2.Response
import retrofit2.http.Body

/**
 * Service interface for bills and payments API endpoints.
 */
interface BaseBillsAndPaymentsAPIService {
    suspend fun fidoInitiateRegistration(@Body formBody: FormBody): Response<String>

    suspend fun fidoVerifyRegistration(@Body formBody: FormBody): Response<String>

    suspend fun getPaymentMenuList(formBody: FormBody): Response<String>

    suspend fun getStaffLoanLOV(@Body formBody: FormBody): Response<String>
}
