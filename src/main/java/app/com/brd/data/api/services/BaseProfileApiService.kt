/*
 * Declares twelve suspend profile calls, each taking a FormBody named paramList and returning a
 * Response that wraps the raw String body. Callers run them in a coroutine and parse the text
 * after checking the status.
 */
package app.com.brd.data.api.services

import okhttp3.FormBody
import retrofit2.Response

interface BaseProfileApiService {


    suspend fun cifAllowEdit(paramList: FormBody): Response<String>

    suspend fun getCIFData(paramList: FormBody): Response<String>

    suspend fun getCIFLov(paramList: FormBody): Response<String>

    suspend fun cifUpdateBioVerification(paramList: FormBody): Response<String>

    suspend fun cifUpdate(paramList: FormBody): Response<String>

    suspend fun cifUpdateOcr(paramList: FormBody): Response<String>

    suspend fun isLoginNameExist(paramList: FormBody): Response<String>


    /**
     * This and customerFeedbackWithToken share one signature. Only the name tells the tokenised
     * variant apart.
     */
    suspend fun doCustomerFeedBack(paramList: FormBody): Response<String>

    suspend fun getAOFAccounts(paramList: FormBody): Response<String>

    suspend fun getAOFPdf(paramList: FormBody): Response<String>

    suspend fun setDefaultUserNotificationLanguage(paramList: FormBody): Response<String>

    suspend fun customerFeedbackWithToken(paramList: FormBody): Response<String>


}
