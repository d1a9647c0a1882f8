/*
 * Binds the debit card channel inquiry and the channel permission update to POST endpoints, each
 * posting the caller's FormBody and returning a raw String Response.
 */
package app.com.brd.data.api.services

import okhttp3.FormBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST

interface DevDebitCardChannelManagementService : BaseDebitCardChannelManagementService {

    @POST("DebitCardChannelInquiry")
    override suspend fun debitCardChannelInquiry(@Body body: FormBody): Response<String>

    @POST("SetDebitCardChannelPermission")
    override suspend fun setDebitCardChannelPermission(@Body body: FormBody): Response<String>
}
