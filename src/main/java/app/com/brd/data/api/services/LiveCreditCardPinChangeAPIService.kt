/*
 * Declares the credit-card PIN calls, which list cards, verify expiry and set a PIN, as suspend
 * Retrofit POSTs of a form-encoded FormBody, each returning Response<String>. The interface itself
 * imposes no order among the three.
 */
package app.com.brd.data.api.services

import okhttp3.FormBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST

interface LiveCreditCardPinChangeAPIService : BaseCreditCardPinChangeAPIService {
    @POST("DigitalAppCardManagementSrvAndroidV1/Service.asmx/GetCreditCardList")
    override suspend fun getCreditCardList(
        @Body map: FormBody
    ): Response<String>


    @POST("DigitalAppCardManagementSrvAndroidV1/Service.asmx/VerifyCreditCardExpiry")
    override suspend fun verifyCreditCardExpiry(
        @Body map: FormBody
    ): Response<String>


    @POST("DigitalAppCardManagementSrvAndroidV1/Service.asmx/SetCreditCardPin")
    override suspend fun setCreditCardPin(
        @Body map: FormBody
    ): Response<String>
}
