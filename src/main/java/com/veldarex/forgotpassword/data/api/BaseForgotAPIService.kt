/*
 * Three suspend calls for the forgot-password flow, each sending a form body and returning the raw
 * Retrofit response with a nullable string.
 */
package com.veldarex.forgotpassword.data.api

import okhttp3.FormBody
import retrofit2.Response

interface BaseForgotAPIService {

    suspend fun forgetPasswordCheckInit(
        param: FormBody
    ): Response<String?>

    suspend fun forgetPasswordCheckVerifyOTP(
        param: FormBody
    ): Response<String?>

    suspend fun forgetPasswordReset(
        param: FormBody
    ): Response<String?>
}
