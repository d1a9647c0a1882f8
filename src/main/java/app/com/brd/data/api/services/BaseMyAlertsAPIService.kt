package app.com.brd.data.api.services

import okhttp3.FormBody
import retrofit2.Response
import retrofit2.http.Body

/**
 * Declares twelve suspend calls for alerts, secondary emails and SMS status. Each takes a FormBody
 * and returns a Response with the raw String body, which callers parse themselves.
 */
interface BaseMyAlertsAPIService {


    suspend fun addTransactionAlert(params: FormBody): Response<String>

    suspend fun addSecondaryEmail(params: FormBody): Response<String>

    suspend fun deleteSecondaryEmail(params: FormBody): Response<String>

    suspend fun getEmailIDs(params: FormBody): Response<String>

    suspend fun deleteAlert(params: FormBody): Response<String>

    suspend fun toggleAlert(params: FormBody): Response<String>

    suspend fun getAlert(params: FormBody): Response<String>

    suspend fun getAlertInfo(params: FormBody): Response<String>

    suspend fun editTransactionAlert(params: FormBody): Response<String>

    suspend fun getTransactionAccountList(params: FormBody): Response<String>

    suspend fun getSmsAlertStatus(@Body paramList: FormBody): Response<String>

    suspend fun setSmsAlertStatus(@Body paramList: FormBody): Response<String>


}
