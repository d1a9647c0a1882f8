/*
 * Binds four BaseBillsAndPaymentsAPIService calls to POST paths under the
 * DigitalAppBillPaymentSrvAndroidV1 service: the payment menu, the two FIDO registration steps and
 * a staff-loan list. Each call sends a FormBody and returns the raw reply as Response<String>.
 */
package com.veldarex.billsandpayments.data.api

import okhttp3.FormBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * The paths carry no leading slash, so Retrofit appends each one to the base URL's path instead of
 * replacing it.
 */
interface LiveBillsAndPaymentsAPIService : BaseBillsAndPaymentsAPIService {
    @POST("DigitalAppBillPaymentSrvAndroidV1/Service.asmx/GetPaymentMenuListOverload")
    override suspend fun getPaymentMenuList(@Body requestHeader: FormBody): Response<String>

    @POST("DigitalAppBillPaymentSrvAndroidV1/Service.asmx/FidoInitiateRegistration")
    override suspend fun fidoInitiateRegistration(@Body requestHeader: FormBody): Response<String>

    @POST("DigitalAppBillPaymentSrvAndroidV1/Service.asmx/FidoVerifyRegistration")
    override suspend fun fidoVerifyRegistration(@Body requestHeader: FormBody): Response<String>

    @POST("DigitalAppBillPaymentSrvAndroidV1/Service.asmx/GetStaffLoanLOV")
    override suspend fun getStaffLoanLOV(@Body requestHeader: FormBody): Response<String>
}
