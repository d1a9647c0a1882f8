/*
 * Declares six suspend calls that each post a FormBody and return the raw Retrofit
 * Response<String>, so callers can hold either the dev or the live interface through this one
 * type.
 */
package com.veldarex.bmvbase.data.api.services

import okhttp3.FormBody
import retrofit2.Response

interface BaseBMVApiService {
    suspend fun generateToken(
        formBody: FormBody
    ): Response<String>

    suspend fun verifyBiometric(
        formBody: FormBody
    ): Response<String>

    suspend fun getAccounts(
        formBody: FormBody
    ): Response<String>

    suspend fun getConsumerProductLOV(
        formBody: FormBody
    ): Response<String>

    suspend fun saveConsumerProductDetails(
        formBody: FormBody
    ): Response<String>

    suspend fun saveBiometricConsumerProduct(
        formBody: FormBody
    ): Response<String>

}
