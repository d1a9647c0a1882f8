/*
 * Gives every call of BaseAccountsAPIService a Retrofit POST route. A proxy built from this
 * interface sends the caller's FormBody as a form-encoded request body. HTTP error codes do not
 * throw: the whole Response comes back, and the caller must check isSuccessful, body and
 * errorBody, while network failures still throw. The paths have no leading slash, so Retrofit
 * resolves them against the base URL, which must end in a slash. A String converter must be
 * registered on the Retrofit builder, or the reply cannot be produced. Several paths differ from
 * their method names, so search by path when tracing an endpoint.
 */
package com.veldarex.tempbase.tempdata.api.services

import okhttp3.FormBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST

interface DevAccountsAPIService : BaseAccountsAPIService {
    /**
     * This call goes to the V2 summary route, not to GetAccountList, which getAccountList uses.
     */
    @POST("AccountSummaryV2")
    override suspend fun getListOfAccounts(@Body body: FormBody): Response<String>

    @POST("DoCardChangePin")
    override suspend fun doCardChangePin(@Body body: FormBody): Response<String>

    @POST("CreateEAccount")
    override suspend fun createEAccount(@Body body: FormBody): Response<String>

    @POST("EAccountConfirmPayment")
    override suspend fun eAccountConfirmPayment(@Body body: FormBody): Response<String>

    @POST("DoGeneratePIN")
    override suspend fun doGeneratePin(@Body body: FormBody): Response<String>

    @POST("GetAccountList")
    override suspend fun getAccountList(@Body body: FormBody): Response<String>

    @POST("NTBAccountStatement")
    override suspend fun ntbAccountStatement(@Body body: FormBody): Response<String>

    @POST("AccountMaintenanceCertificatePDF")
    override suspend fun accountMaintenanceCertificatePDF(@Body body: FormBody): Response<String>

    @POST("SwipeOnWizCard")
    override suspend fun swipeOnWizCard(@Body body: FormBody): Response<String>

    @POST("ChangeLimit")
    override suspend fun changeLimit(@Body body: FormBody): Response<String>

    @POST("GetRecommendedFund")
    override suspend fun getRecommendedFund(@Body body: FormBody): Response<String>

    @POST("GetAllFunds")
    override suspend fun getAllFunds(@Body body: FormBody): Response<String>

    /**
     * This path starts with a lowercase letter, as do paySubmitNPC, payConfirmSubmitNPC and
     * getGNBAndIBFTLimits. Paths are sent exactly as written, including their case.
     */
    @POST("payWizRequestSubmit")
    override suspend fun payWizRequestSubmit(@Body body: FormBody): Response<String>

    @POST("GetVirtualWizProfile")
    override suspend fun getVirtualWizProfile(@Body body: FormBody): Response<String>

    /**
     * The route name ATMCardList does not follow the method name, so search for it by path.
     */
    @POST("ATMCardList")
    override suspend fun getATMCards(@Body body: FormBody): Response<String>

    @POST("IPSAccountOpeningRequest")
    override suspend fun ipsAccountOpeningRequest(@Body body: FormBody): Response<String>

    /**
     * The primary card request and the supplementary one further down go to two separate routes,
     * and neither route is named after its method.
     */
    @POST("RequestUBLPrimaryATMCard")
    override suspend fun requestPrimaryCard(@Body body: FormBody): Response<String>

    @POST("GetNPCProducts")
    override suspend fun getNpcProducts(@Body body: FormBody): Response<String>

    @POST("AddEarlyEncashmentNPC")
    override suspend fun addEarlyEncashmentNPC(@Body body: FormBody): Response<String>

    @POST("GenerateInvestment")
    override suspend fun generateInvestment(@Body body: FormBody): Response<String>

    @POST("GenerateInvestmentConfirmPayment")
    override suspend fun generateInvestmentConfirmPayment(@Body body: FormBody): Response<String>

    @POST("paySubmitNPC")
    override suspend fun paySubmitNPC(@Body body: FormBody): Response<String>

    @POST("payConfirmSubmitNPC")
    override suspend fun payConfirmSubmitNPC(@Body body: FormBody): Response<String>

    @POST("GetPurchasedNPC")
    override suspend fun getPurchasedNPC(@Body body: FormBody): Response<String>

    @POST("DownloadNPCCertificate")
    override suspend fun downloadNPCCertificate(@Body body: FormBody): Response<String>

    @POST("RequestUBLSupplementaryATMCard")
    override suspend fun requestSecondaryCard(@Body body: FormBody): Response<String>

    /**
     * requestWizCard posts to PostWizRequest, which is a different route from the
     * payWizRequestSubmit route above.
     */
    @POST("PostWizRequest")
    override suspend fun requestWizCard(@Body body: FormBody): Response<String>

    @POST("LinkDelinkAccount")
    override suspend fun linkDelinkAccount(@Body body: FormBody): Response<String>

    @POST("GetIPSAccountDetails")
    override suspend fun getIpsAccountDetail(@Body body: FormBody): Response<String>

    @POST("GetChequeLeaveStatus")
    override suspend fun getChequeLeaveStatus(@Body body: FormBody): Response<String>

    /**
     * This call maps to SetChequeConfirm, which lacks the word Book from the method name.
     */
    @POST("SetChequeConfirm")
    override suspend fun setChequeBookConfirm(@Body body: FormBody): Response<String>

    /**
     * The statement text uses the V2 route, and the PDF variant below uses its own route.
     */
    @POST("AccountStatementV2")
    override suspend fun getAccountStatement(@Body body: FormBody): Response<String>

    @POST("GetAccountStatementPDF")
    override suspend fun getAccountStatementPDF(@Body body: FormBody): Response<String>

    @POST("GetCreditCardStatementPDF")
    override suspend fun getCreditCardStatementPDF(@Body body: FormBody): Response<String>

    @POST("GetWHStatementPDF")
    override suspend fun getWHTStatementPDF(@Body body: FormBody): Response<String>

    /**
     * The method name is a short form of the longer route it posts to.
     */
    @POST("DisplayGetLastDrCrTransHistory")
    override suspend fun getLastDebitCredit(@Body body: FormBody): Response<String>

    @POST("SendStatement")
    override suspend fun sendStatement(@Body body: FormBody): Response<String>

    /**
     * The route carries an OL suffix that the method name leaves out.
     */
    @POST("GenerateSmsOtpForDormantAccountOL")
    override suspend fun generateSmsOtpForDormantAccount(@Body body: FormBody): Response<String>

    @POST("RemoveDormantAcctRestraint")
    override suspend fun removeDormantAcctRestraint(@Body body: FormBody): Response<String>

    @POST("GetChequeBookData")
    override suspend fun getChequeBookData(@Body body: FormBody): Response<String>

    @POST("GetChequeBookOrdering")
    override suspend fun getChequeBookOrdering(@Body body: FormBody): Response<String>

    @POST("VerifyChequeBookActivate")
    override suspend fun verifyChequeBookActivate(@Body body: FormBody): Response<String>

    @POST("getGNBAndIBFTLimits")
    override suspend fun getGNBIBFTLimits(@Body body: FormBody): Response<String>

    @POST("GetDormantAccountList")
    override suspend fun getDormantAccountList(@Body body: FormBody): Response<String>

    /**
     * From here to the end, the parameter is named bodyForm, while the base interface names it
     * body. Kotlin allows this rename in an override, but a named argument must match the type the
     * receiver is held as.
     */
    @POST("CheckUserFund")
    override suspend fun checkUserFund(@Body bodyForm: FormBody): Response<String>

    @POST("GetCustomerBalance")
    override suspend fun getCustomerBalance(@Body bodyForm: FormBody): Response<String>

    @POST("GetFundsData")
    override suspend fun getFundsData(@Body bodyForm: FormBody): Response<String>

    /**
     * getFundsAccInfo posts to the general GetAccountInfo route.
     */
    @POST("GetAccountInfo")
    override suspend fun getFundsAccInfo(@Body bodyForm: FormBody): Response<String>

    @POST("GetChequeInOCS")
    override suspend fun getChequeInOCS(@Body bodyForm: FormBody): Response<String>
}
