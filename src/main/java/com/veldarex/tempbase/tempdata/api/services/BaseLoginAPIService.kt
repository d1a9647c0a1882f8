/*
 * Declares the device-binding, OTP, biometric, sign-in and logout calls as suspend functions that
 * each take a prebuilt FormBody and return the raw reply as a String. DevLoginAPIService attaches
 * the POST path for each call.
 */
package com.veldarex.tempbase.tempdata.api.services

import okhttp3.FormBody
import retrofit2.Response

interface BaseLoginAPIService {
    suspend fun userMobileDeviceBinding(bodyForm: FormBody): Response<String>
    suspend fun generateOTPForDeviceRegistration(bodyForm: FormBody): Response<String>
    suspend fun verifyOTPForDeviceRegistration(bodyForm: FormBody): Response<String>
    suspend fun bioVeriSysPOBM(bodyForm: FormBody): Response<String>
    suspend fun registerBiometric(bodyForm: FormBody): Response<String>
    suspend fun existingUserMobRegRooted(bodyForm: FormBody): Response<String>
    suspend fun mobSignInRooted(bodyForm: FormBody): Response<String>
    suspend fun moveBIORequestToBranch(bodyForm: FormBody): Response<String>
    suspend fun mobLogout(bodyForm: FormBody): Response<String>
}
