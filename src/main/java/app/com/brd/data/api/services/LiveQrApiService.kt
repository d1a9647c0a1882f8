/*
 * Maps the QR contract in BaseQrApiService to POST paths, split between the card management and
 * fund transfer services. Each call sends one form-encoded FormBody and returns the unparsed reply
 * as Response<String>. Non-2xx replies arrive with isSuccessful false rather than as exceptions.
 */
package app.com.brd.data.api.services

import okhttp3.FormBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * LiveQrApiService interface includes all live endpoints used in qr domain module
 */
interface LiveQrApiService : BaseQrApiService {
    /**
     * QRTransactionInstant_MPNew lives on the card management service, while QRTransaction_MPNew
     * below lives on fund transfer. The underscore is part of each path and is sent as written.
     */
    @POST("DigitalAppCardManagementSrvAndroidV1/Service.asmx/QRTransactionInstant_MPNew")
    override suspend fun qRTransactionInstantMPNew(@Body formBody: FormBody): Response<String>

    @POST("DigitalAppFundTransferSrvAndroidV1/Service.asmx/QRTransaction_MPNew")
    override suspend fun qRTransactionMPNew(@Body formBody: FormBody): Response<String>

    /**
     * setQrCodePin posts to GenerateQRCodePIN, so the Kotlin name and the remote method name
     * differ.
     */
    @POST("DigitalAppCardManagementSrvAndroidV1/Service.asmx/GenerateQRCodePIN")
    override suspend fun setQrCodePin(@Body formBody: FormBody): Response<String>

    @POST("DigitalAppCardManagementSrvAndroidV1/Service.asmx/SetQRDefault")
    override suspend fun setQrDefaultAccount(@Body formBody: FormBody): Response<String>


    @POST("DigitalAppCardManagementSrvAndroidV1/Service.asmx/GetQRSignupString")
    override suspend fun getQRSignupString(@Body formBody: FormBody): Response<String>

    @POST("DigitalAppCardManagementSrvAndroidV1/Service.asmx/setQRInstant")
    override suspend fun setQrInstant(@Body formBody: FormBody): Response<String>

    @POST("DigitalAppFundTransferSrvAndroidV1/Service.asmx/P2MInstantTransaction")
    override suspend fun p2mInstantTransaction(@Body formBody: FormBody): Response<String>

    /**
     * P2PTransactionLimit and P2PInstantTransactionLimit are separate server methods with
     * identical Kotlin signatures, so choosing the wrong one still compiles.
     */
    @POST("DigitalAppFundTransferSrvAndroidV1/Service.asmx/P2PTransactionLimit")
    override suspend fun p2PTransactionLimit(@Body formBody: FormBody): Response<String>

    @POST("DigitalAppFundTransferSrvAndroidV1/Service.asmx/P2PInstantTransactionLimit")
    override suspend fun p2PInstantTransactionLimit(@Body formBody: FormBody): Response<String>

    @POST("DigitalAppFundTransferSrvAndroidV1/Service.asmx/CheckOTPReqQRDailyLimit")
    override suspend fun checkOTPReqQRDailyLimit(@Body formBody: FormBody): Response<String>

    @POST("DigitalAppCardManagementSrvAndroidV1/Service.asmx/ChangeQRCodeTranLimit")
    override suspend fun changeQRTranLimit(@Body formBody: FormBody): Response<String>

    @POST("DigitalAppFundTransferSrvAndroidV1/Service.asmx/P2MTillCodeInstantTransactionOverLoad")
    override suspend fun p2mTillCodeInstantTransactionOverLoad(@Body formBody: FormBody): Response<String>

    @POST("DigitalAppFundTransferSrvAndroidV1/Service.asmx/GetP2MMerchantLOV")
    override suspend fun getP2MMerchantLOV(@Body formBody: FormBody): Response<String>
}
