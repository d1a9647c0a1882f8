/*
 * Declares the debit-card channel permission calls, one to set permissions and one to inquire, as
 * suspend Retrofit POSTs that take a form-encoded FormBody and return Response<String>.
 */
package app.com.brd.data.api.services

import okhttp3.FormBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST

interface LiveDebitCardChannelManagementService : BaseDebitCardChannelManagementService {
    @POST("DigitalAppCardManagementSrvAndroidV1/Service.asmx/SetDebitCardChannelPermission")
    override suspend fun setDebitCardChannelPermission(
        @Body map: FormBody
    ): Response<String>


    @POST("DigitalAppCardManagementSrvAndroidV1/Service.asmx/DebitCardChannelInquiry")
    override suspend fun debitCardChannelInquiry(
        @Body map: FormBody
    ): Response<String>
}
