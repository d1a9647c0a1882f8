/*
 * Maps the debit card lock call to DoCardDEActivation and the unlock call to DoCardActivation,
 * each a POST of the caller's FormBody.
 */
package app.com.brd.data.api.services

import okhttp3.FormBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST

interface DevCardLockUnlockAPIService : BaseCardLockUnlockAPIService {

    @POST("DoCardDEActivation")
    override suspend fun lockDebitCard(@Body body: FormBody): Response<String>

    @POST("DoCardActivation")
    override suspend fun unLockDebitCard(@Body body: FormBody): Response<String>
}
