/*
 * Declares the alert-management endpoints as suspend Retrofit POSTs under
 * DigitalAppAccountSrvAndroidV1/Service.asmx/: alert info and listing, delete and toggle, SMS
 * alert status, transaction alerts and secondary e-mail addresses. Each takes one form-encoded
 * FormBody and returns Response<String>. A non-2xx reply comes back as an unsuccessful Response,
 * and only transport failures throw. The interface holds no state and imposes no call order.
 */
package app.com.brd.data.api.services

import okhttp3.FormBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST

interface LiveMyAlertsAPIService : BaseMyAlertsAPIService {
    @POST("DigitalAppAccountSrvAndroidV1/Service.asmx/GetAlertInfo")
    override suspend fun getAlertInfo(
        @Body map: FormBody
    ): Response<String>

    @POST("DigitalAppAccountSrvAndroidV1/Service.asmx/GetAlert")
    override suspend fun getAlert(
        @Body map: FormBody
    ): Response<String>

    @POST("DigitalAppAccountSrvAndroidV1/Service.asmx/DeleteAlert")
    override suspend fun deleteAlert(
        @Body map: FormBody
    ): Response<String>

    @POST("DigitalAppAccountSrvAndroidV1/Service.asmx/ToggleAlert")
    override suspend fun toggleAlert(
        @Body map: FormBody
    ): Response<String>

    /**
     * Reading and writing the SMS alert flag use separate paths, GetSmsAlertStatus here and
     * SetSmsAlertStatus below.
     */
    @POST("DigitalAppAccountSrvAndroidV1/Service.asmx/GetSmsAlertStatus")
    override suspend fun getSmsAlertStatus(
        @Body map: FormBody
    ): Response<String>

    @POST("DigitalAppAccountSrvAndroidV1/Service.asmx/GetEmailIDs")
    override suspend fun getEmailIDs(
        @Body map: FormBody
    ): Response<String>

    @POST("DigitalAppAccountSrvAndroidV1/Service.asmx/GetTransactionAccountList")
    override suspend fun getTransactionAccountList(
        @Body map: FormBody
    ): Response<String>

    @POST("DigitalAppAccountSrvAndroidV1/Service.asmx/SetSmsAlertStatus")
    override suspend fun setSmsAlertStatus(
        @Body map: FormBody
    ): Response<String>

    /**
     * Adding and editing a transaction alert use separate paths, and since the FormBody is each
     * call's only input, any identifier for the alert being edited must travel in it.
     */
    @POST("DigitalAppAccountSrvAndroidV1/Service.asmx/AddTransactionAlert")
    override suspend fun addTransactionAlert(
        @Body map: FormBody
    ): Response<String>

    @POST("DigitalAppAccountSrvAndroidV1/Service.asmx/EditTransactionAlert")
    override suspend fun editTransactionAlert(
        @Body map: FormBody
    ): Response<String>

    @POST("DigitalAppAccountSrvAndroidV1/Service.asmx/AddSecondaryEmail")
    override suspend fun addSecondaryEmail(
        @Body map: FormBody
    ): Response<String>

    @POST("DigitalAppAccountSrvAndroidV1/Service.asmx/DeleteSecondaryEmail")
    override suspend fun deleteSecondaryEmail(
        @Body map: FormBody
    ): Response<String>
}
