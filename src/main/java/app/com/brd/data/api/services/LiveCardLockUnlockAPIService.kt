/*
 * Declares the debit-card lock and unlock calls as suspend Retrofit POSTs of a form-encoded
 * FormBody, each returning Response<String>.
 */
package app.com.brd.data.api.services

import okhttp3.FormBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST

interface LiveCardLockUnlockAPIService : BaseCardLockUnlockAPIService {
    /**
     * Locking maps to DoCardDEActivation, and unlocking maps to DoCardActivation.
     */
    @POST("DigitalAppCardManagementSrvAndroidV1/Service.asmx/DoCardDEActivation")
    override suspend fun lockDebitCard(
        @Body map: FormBody
    ): Response<String>


    @POST("DigitalAppCardManagementSrvAndroidV1/Service.asmx/DoCardActivation")
    override suspend fun unLockDebitCard(
        @Body map: FormBody
    ): Response<String>
}
