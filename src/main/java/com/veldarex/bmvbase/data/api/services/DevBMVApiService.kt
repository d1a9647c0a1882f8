/*
 * Gives each shared call a bare endpoint path, which is resolved against the base URL of the
 * Retrofit instance that creates this interface.
 */
package com.veldarex.bmvbase.data.api.services

import okhttp3.FormBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST

interface DevBMVApiService : BaseBMVApiService {
    /**
     * A FormBody is already a RequestBody, so Retrofit sends it unchanged with its form content
     * type; because the call returns Response, HTTP error codes come back instead of being thrown.
     */
    @POST("GetToken_DARequest")
    override suspend fun generateToken(
        @Body formBody: FormBody
    ): Response<String>

    @POST("BioVeriSys")
    override suspend fun verifyBiometric(
        @Body formBody: FormBody
    ): Response<String>

    @POST("BioVeriSysGetAccountList")
    override suspend fun getAccounts(
        @Body formBody: FormBody
    ): Response<String>

    @POST("GetConsumerProductLOV")
    override suspend fun getConsumerProductLOV(
        @Body formBody: FormBody
    ): Response<String>

    @POST("SaveConsumerProductDetails")
    override suspend fun saveConsumerProductDetails(
        @Body formBody: FormBody
    ): Response<String>

    @POST("SaveBiometricConsumerProduct")
    override suspend fun saveBiometricConsumerProduct(
        @Body formBody: FormBody
    ): Response<String>
}
