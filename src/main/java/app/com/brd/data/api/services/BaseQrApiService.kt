/*
 * Declares thirteen suspend QR calls, each taking a FormBody and returning a Response with the raw
 * String body. The first four name their parameter paramList and the rest use params, which
 * matters to callers that pass named arguments.
 */
package app.com.brd.data.api.services

import okhttp3.FormBody
import retrofit2.Response

interface BaseQrApiService {


    suspend fun p2PInstantTransactionLimit(paramList: FormBody): Response<String>

    suspend fun p2PTransactionLimit(paramList: FormBody): Response<String>

    suspend fun setQrInstant(paramList: FormBody): Response<String>

    /**
     * qRTransactionInstantMPNew, declared further down, has the same signature. Only the name
     * selects the instant path.
     */
    suspend fun qRTransactionMPNew(paramList: FormBody): Response<String>

    //////////////////////////QR Code Apis ///////////////////////////////
    suspend fun getQRSignupString(params: FormBody): Response<String>

    /**
     * These declarations have no blank lines between them but follow the same
     * FormBody-to-String-Response rule as the rest.
     */
    suspend fun setQrDefaultAccount(params: FormBody): Response<String>
    suspend fun setQrCodePin(params: FormBody): Response<String>
    suspend fun getP2MMerchantLOV(params: FormBody): Response<String>
    suspend fun qRTransactionInstantMPNew(params: FormBody): Response<String>
    suspend fun changeQRTranLimit(params: FormBody): Response<String>
    suspend fun checkOTPReqQRDailyLimit(params: FormBody): Response<String>
    /**
     * This call and p2mInstantTransaction below share one signature, so callers choose the
     * OverLoad variant only by name.
     */
    suspend fun p2mTillCodeInstantTransactionOverLoad(params: FormBody): Response<String>
    suspend fun p2mInstantTransaction(params: FormBody): Response<String>
}
