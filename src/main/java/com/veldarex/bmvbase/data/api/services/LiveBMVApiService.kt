/*
 * Binds the same six calls to paths under DigitalAppAccountSrvAndroidV1/Service.asmx/, so this
 * interface differs from the dev one only by that prefix on every path.
 */
package com.veldarex.bmvbase.data.api.services

import okhttp3.FormBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST

interface LiveBMVApiService : BaseBMVApiService {
    /**
     * With no leading slash, the path is appended to the base URL's own path, and Retrofit
     * requires that base URL to end in a slash; a leading slash would replace the base path
     * instead.
     */
    @POST("DigitalAppAccountSrvAndroidV1/Service.asmx/GetToken_DARequest")
    override suspend fun generateToken(
        @Body formBody: FormBody
    ): Response<String>

    @POST("DigitalAppAccountSrvAndroidV1/Service.asmx/BioVeriSys")
    override suspend fun verifyBiometric(
        @Body formBody: FormBody
    ): Response<String>

    @POST("DigitalAppAccountSrvAndroidV1/Service.asmx/BioVeriSysGetAccountList")
    override suspend fun getAccounts(
        @Body formBody: FormBody
    ): Response<String>

    @POST("DigitalAppAccountSrvAndroidV1/Service.asmx/GetConsumerProductLOV")
    override suspend fun getConsumerProductLOV(
        @Body formBody: FormBody
    ): Response<String>

    @POST("DigitalAppAccountSrvAndroidV1/Service.asmx/SaveConsumerProductDetails")
    override suspend fun saveConsumerProductDetails(
        @Body formBody: FormBody
    ): Response<String>

    @POST("DigitalAppAccountSrvAndroidV1/Service.asmx/SaveBiometricConsumerProduct")
    override suspend fun saveBiometricConsumerProduct(
        @Body formBody: FormBody
    ): Response<String>
}
