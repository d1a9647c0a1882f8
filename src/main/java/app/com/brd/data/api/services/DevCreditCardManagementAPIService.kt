/*
 * Binds four BaseCreditCardManagementAPIService calls to POST endpoints of matching names, passing
 * the FormBody through as the body and returning the raw String Response.
 */
package app.com.brd.data.api.services

import okhttp3.FormBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST

interface DevCreditCardManagementAPIService : BaseCreditCardManagementAPIService {

    @POST("RequestWHTstatement")
    override suspend fun requestWHTstatement(@Body body: FormBody): Response<String>

    @POST("RequestCreditCardStatement")
    override suspend fun requestCreditCardStatement(@Body body: FormBody): Response<String>

    @POST("RequestNewCreditCard")
    override suspend fun requestNewCreditCard(@Body body: FormBody): Response<String>

    /**
     * Retrofit finds the endpoint from the annotation, not the Kotlin name, so only the path
     * string decides where this request goes.
     */
    @POST("DoCreditCardActivationDeactivationRequest")
    override suspend fun doCreditCardActivationDeactivationRequest(@Body body: FormBody): Response<String>
}
