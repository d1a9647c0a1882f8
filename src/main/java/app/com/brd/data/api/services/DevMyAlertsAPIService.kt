/*
 * Binds twelve BaseMyAlertsAPIService calls to POST paths resolved against the Retrofit base URL.
 * They cover SMS alert status, transaction alerts, generic alerts and secondary email addresses.
 * Each call sends the caller's FormBody unchanged and returns the Retrofit Response with a String
 * body, so status checks and parsing stay with the caller.
 */
package app.com.brd.data.api.services

import okhttp3.FormBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST

interface DevMyAlertsAPIService : BaseMyAlertsAPIService {

    @POST("GetSmsAlertStatus")
    override suspend fun getSmsAlertStatus(@Body body: FormBody): Response<String>

    @POST("SetSmsAlertStatus")
    override suspend fun setSmsAlertStatus(@Body body: FormBody): Response<String>

    @POST("AddTransactionAlert")
    override suspend fun addTransactionAlert(@Body body: FormBody): Response<String>

    @POST("GetAlertInfo")
    override suspend fun getAlertInfo(@Body body: FormBody): Response<String>

    @POST("EditTransactionAlert")
    override suspend fun editTransactionAlert(@Body body: FormBody): Response<String>

    @POST("DeleteAlert")
    override suspend fun deleteAlert(@Body body: FormBody): Response<String>

    @POST("GetTransactionAccountList")
    override suspend fun getTransactionAccountList(@Body body: FormBody): Response<String>

    @POST("GetEmailIDs")
    override suspend fun getEmailIDs(@Body body: FormBody): Response<String>

    @POST("AddSecondaryEmail")
    override suspend fun addSecondaryEmail(@Body formBody: FormBody): Response<String>

    @POST("DeleteSecondaryEmail")
    override suspend fun deleteSecondaryEmail(@Body body: FormBody): Response<String>

    @POST("GetAlert")
    override suspend fun getAlert(@Body body: FormBody): Response<String>

    @POST("ToggleAlert")
    override suspend fun toggleAlert(@Body body: FormBody): Response<String>
}
