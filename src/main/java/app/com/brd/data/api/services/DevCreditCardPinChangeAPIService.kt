/*
 * Binds the credit card list, expiry check and PIN set calls to POST endpoints, each sending the
 * caller's FormBody and returning the unparsed String Response.
 */
package app.com.brd.data.api.services

import okhttp3.FormBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST

interface DevCreditCardPinChangeAPIService : BaseCreditCardPinChangeAPIService {

    @POST("GetCreditCardList")
    override suspend fun getCreditCardList(@Body body: FormBody): Response<String>

    @POST("VerifyCreditCardExpiry")
    override suspend fun verifyCreditCardExpiry(@Body body: FormBody): Response<String>

    @POST("SetCreditCardPin")
    override suspend fun setCreditCardPin(@Body body: FormBody): Response<String>
}
