/*
 * Posts a Request to a URL chosen per call and returns the Retrofit Response holding a decoded
 * CardEncryptionResponse.
 */
package app.com.brd.data.api.services

import app.com.brd.tapandpay.models.CardEncryptionResponse
import app.com.brd.tapandpay.models.Request
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Url

interface CardEncryptionAPIService {

    @POST
    suspend fun encryptCardForWelrotec(
        @Url url: String,
        @Header("User-Agent") userAgent: String,
        @Body request: Request,
    ): Response<CardEncryptionResponse>
}
