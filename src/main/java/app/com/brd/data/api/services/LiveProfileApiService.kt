/*
 * Maps the profile contract declared in BaseProfileApiService to POST paths, mostly on the account
 * service and with one call on the login service. Each method sends one form-encoded FormBody and
 * returns the raw reply as Response<String>, which the caller checks and parses.
 */
package app.com.brd.data.api.services

import okhttp3.FormBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * LiveProfileApiService interface includes all live endpoints used in profile domain module
 */
interface LiveProfileApiService : BaseProfileApiService {
    @POST("DigitalAppAccountSrvAndroidV1/Service.asmx/CifUpdate")
    override suspend fun cifUpdate(@Body formBody: FormBody): Response<String>

    @POST("DigitalAppAccountSrvAndroidV1/Service.asmx/GetCifLOV")
    override suspend fun getCIFLov(@Body formBody: FormBody): Response<String>

    @POST("DigitalAppAccountSrvAndroidV1/Service.asmx/GetCIFData")
    override suspend fun getCIFData(@Body formBody: FormBody): Response<String>

    /**
     * isLoginNameExist posts to the login service method isLoginNameAvailable. The reply text is
     * returned as is, so the caller reads its meaning from the server answer.
     */
    @POST("DigitalAppLoginSrvAndroidV1/Service.asmx/isLoginNameAvailable")
    override suspend fun isLoginNameExist(@Body formBody: FormBody): Response<String>

    @POST("DigitalAppAccountSrvAndroidV1/Service.asmx/CheckCifAllowedToEdit")
    override suspend fun cifAllowEdit(@Body formBody: FormBody): Response<String>

    @POST("DigitalAppAccountSrvAndroidV1/Service.asmx/DoCustomerFeedBack")
    override suspend fun doCustomerFeedBack(@Body formBody: FormBody): Response<String>

    @POST("DigitalAppAccountSrvAndroidV1/Service.asmx/SetDefaultUserNotificationLanguage")
    override suspend fun setDefaultUserNotificationLanguage(@Body formBody: FormBody): Response<String>

    /**
     * getAOFPdf posts to GetAOFPDFGNB and hands the reply back as a String body. Whatever form the
     * server puts the content in must be decoded by the caller.
     */
    @POST("DigitalAppAccountSrvAndroidV1/Service.asmx/GetAOFPDFGNB")
    override suspend fun getAOFPdf(@Body formBody: FormBody): Response<String>

    @POST("DigitalAppAccountSrvAndroidV1/Service.asmx/customerfeedbackwithtoken")
    override suspend fun customerFeedbackWithToken(@Body body: FormBody): Response<String>

    @POST("DigitalAppAccountSrvAndroidV1/Service.asmx/CifUpdateOCR")
    override suspend fun cifUpdateOcr(@Body body: FormBody): Response<String>

    @POST("DigitalAppAccountSrvAndroidV1/Service.asmx/CifUpdateBioVerification")
    override suspend fun cifUpdateBioVerification(@Body body: FormBody): Response<String>

    @POST("DigitalAppAccountSrvAndroidV1/Service.asmx/GETAOFAccountList")
    override suspend fun getAOFAccounts(@Body body: FormBody): Response<String>
}
