/*
 * Declares the profile and customer-data endpoints as Retrofit suspend calls. Each one posts a
 * form-encoded FormBody and hands back the raw reply text as Response<String>. The paths are bare
 * action names, so they resolve directly against the Retrofit instance's base URL, and that base
 * URL must end with a slash for the name to be appended instead of replacing its last segment.
 */
package app.com.brd.data.api.services

import okhttp3.FormBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST

interface DevProfileApiService : BaseProfileApiService {
    @POST("DoCustomerFeedBack")
    override suspend fun doCustomerFeedBack(
        @Body map: FormBody
    ): Response<String>


    @POST("customerfeedbackwithtoken")
    override suspend fun customerFeedbackWithToken(
        @Body map: FormBody
    ): Response<String>

    @POST("GetCIFData")
    override suspend fun getCIFData(
        @Body map: FormBody
    ): Response<String>

    @POST("GetCifLOV")
    override suspend fun getCIFLov(
        @Body map: FormBody
    ): Response<String>

    @POST("CifUpdateOCR")
    override suspend fun cifUpdateOcr(
        @Body map: FormBody
    ): Response<String>

    @POST("CifUpdate")
    override suspend fun cifUpdate(
        @Body map: FormBody
    ): Response<String>

    @POST("GETAOFAccountList")
    override suspend fun getAOFAccounts(
        @Body map: FormBody
    ): Response<String>


    @POST("GetAOFPDFGNB")
    override suspend fun getAOFPdf(
        @Body map: FormBody
    ): Response<String>

    @POST("SetDefaultUserNotificationLanguage")
    override suspend fun setDefaultUserNotificationLanguage(
        @Body map: FormBody
    ): Response<String>

    @POST("CifUpdateBioVerification")
    override suspend fun cifUpdateBioVerification(
        @Body map: FormBody
    ): Response<String>

    @POST("CheckCifAllowedToEdit")
    override suspend fun cifAllowEdit(
        @Body map: FormBody
    ): Response<String>

    /**
     * The Kotlin name is isLoginNameExist while the posted action is isLoginNameAvailable, so
     * search by the path string when tracing this call on the server side.
     */
    @POST("isLoginNameAvailable")
    override suspend fun isLoginNameExist(
        @Body map: FormBody
    ): Response<String>
}
