package app.com.brd.tapandpay.unionpay

import app.com.brd.tapandpay.models.MppRequest
import app.com.brd.tapandpay.models.MppResponse
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * Retrofit service for the issuer MPP host.
 */
interface IssuerMppHostService {
    @POST("/issuer")
    suspend fun requestIssuer(@Body request: MppRequest): MppResponse
}
