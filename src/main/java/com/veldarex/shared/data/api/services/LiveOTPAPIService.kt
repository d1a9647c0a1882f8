/*
 * Binds the same calls as the dev variant to full service paths. Each path is a method name under
 * an ASMX service for accounts, fund transfer or bill payment.
 */
package com.veldarex.shared.data.api.services

import okhttp3.FormBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * The paths carry the service segment themselves, so this variant and the dev variant need
 * different base URL prefixes. generateOTPForAddition goes to the fund transfer service,
 * generateOTPForAdditionOL goes to the bill payment service, and every other call goes to the
 * account service.
 */
interface LiveOTPAPIService : BaseOTPAPIService {
    //OTP check
    @POST("DigitalAppAccountSrvAndroidV1/Service.asmx/GenerateOtpForCifUpdate")
     override suspend fun generateOTPForCIF(@Body formBody: FormBody?): Response<String?>?

    @POST("DigitalAppAccountSrvAndroidV1/Service.asmx/VerifyOTPCifUpdate")
    override suspend fun verifyOtpForCIF(@Body formBody: FormBody?): Response<String?>?

    @POST("DigitalAppFundTransferSrvAndroidV1/Service.asmx/GenerateOTPForAddition")
    override suspend fun generateOTPForAddition(@Body formBody: FormBody?): Response<String?>?


    @POST("DigitalAppBillPaymentSrvAndroidV1/Service.asmx/GenerateOTPForAdditionOL")
    override suspend fun generateOTPForAdditionOL(@Body formBody: FormBody?): Response<String?>?

    @POST("DigitalAppAccountSrvAndroidV1/Service.asmx/GenerateEmailOtpCIFUpdate")
    override suspend fun generateEmailOTPForCIF(@Body formBody: FormBody?): Response<String?>?

    @POST("DigitalAppAccountSrvAndroidV1/Service.asmx/SetGNBPermission")
    override suspend fun setGNBPermission(@Body formBody: FormBody?): Response<String?>?


    @POST("DigitalAppAccountSrvAndroidV1/Service.asmx/SetWhatsAppPermission")
    override suspend fun setWhatsAppPermission(@Body formBody: FormBody?): Response<String?>?
}
