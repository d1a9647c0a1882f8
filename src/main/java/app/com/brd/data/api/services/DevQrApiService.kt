/*
 * Declares the QR payment endpoints as suspend Retrofit POSTs: the signup string, PIN, instant and
 * default settings, limits, and P2P and P2M transactions. Each sends one form-encoded FormBody and
 * returns Response<String>. A non-2xx status therefore arrives as an unsuccessful Response rather
 * than an exception, while network failures are thrown from the suspended call.
 */
package app.com.brd.data.api.services

import okhttp3.FormBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST

interface DevQrApiService : BaseQrApiService {
    @POST("GetQRSignupString")
    override suspend fun getQRSignupString(
        @Body map: FormBody
    ): Response<String>

    @POST("GenerateQRCodePIN")
    override suspend fun setQrCodePin(
        @Body map: FormBody
    ): Response<String>

    /**
     * This path starts with a lower-case letter, unlike its neighbours, and it is sent exactly as
     * written, so keep the spelling when editing.
     */
    @POST("setQRInstant")
    override suspend fun setQrInstant(
        @Body map: FormBody
    ): Response<String>

    @POST("SetQRDefault")
    override suspend fun setQrDefaultAccount(
        @Body map: FormBody
    ): Response<String>

    @POST("ChangeQRCodeTranLimit")
    override suspend fun changeQRTranLimit(
        @Body map: FormBody
    ): Response<String>

    @POST("CheckOTPReqQRDailyLimit")
    override suspend fun checkOTPReqQRDailyLimit(
        @Body map: FormBody
    ): Response<String>

    @POST("GetP2MMerchantLOV")
    override suspend fun getP2MMerchantLOV(
        @Body map: FormBody
    ): Response<String>

    @POST("P2PInstantTransactionLimit")
    override suspend fun p2PInstantTransactionLimit(
        @Body map: FormBody
    ): Response<String>

    @POST("P2PTransactionLimit")
    override suspend fun p2PTransactionLimit(
        @Body map: FormBody
    ): Response<String>

    @POST("P2MInstantTransaction")
    override suspend fun p2mInstantTransaction(
        @Body map: FormBody
    ): Response<String>

    @POST("P2MTillCodeInstantTransactionOverLoad")
    override suspend fun p2mTillCodeInstantTransactionOverLoad(
        @Body map: FormBody
    ): Response<String>

    /**
     * The underscore in QRTransactionInstant_MPNew is part of the path, while the Kotlin name
     * qRTransactionInstantMPNew omits it, so match on the annotation string rather than the method
     * name.
     */
    @POST("QRTransactionInstant_MPNew")
    override suspend fun qRTransactionInstantMPNew(
        @Body map: FormBody
    ): Response<String>

    @POST("QRTransaction_MPNew")
    override suspend fun qRTransactionMPNew(
        @Body map: FormBody
    ): Response<String>
}
