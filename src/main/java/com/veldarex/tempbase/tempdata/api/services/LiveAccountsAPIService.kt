/*
 * Declares the live Retrofit binding for account, statement, investment, NPC, cheque-book and card
 * calls, where each method is an HTTP POST whose relative path picks a server operation. The
 * caller builds a FormBody and Retrofit sends it unchanged as the request body. The reply comes
 * back as a Response<String>, so the raw text, HTTP status and error body all reach the caller
 * unparsed. Every method overrides BaseAccountsAPIService, so each signature must stay identical
 * to the base one. The methods share no state, and no call depends on another having run first.
 */
package com.veldarex.tempbase.tempdata.api.services

import okhttp3.FormBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * Silences the static-analysis rule that flags interfaces with many functions; it has no effect at
 * runtime, and Retrofit ignores it.
 */
@Suppress("TooManyFunctions")
interface LiveAccountsAPIService : BaseAccountsAPIService {

    /**
     * Paths carry no leading slash, so Retrofit resolves them against the base URL of the Retrofit
     * instance that creates this interface, and that base URL must end in a slash. A leading slash
     * would instead replace the base URL's own path.
     */
    @POST("DigitalAppAccountSrvAndroidV1/Service.asmx/GetAccountList")
    override suspend fun getAccountList(@Body body: FormBody): Response<String>

    /**
     * Statement calls go to a different service folder from the account calls but still sit under
     * the same base URL, so moving a call between folders only means editing this string.
     */
    @POST("DigitalAppAccountStatementSrvAndroidV1/Service.asmx/AccountStatementV2")
    override suspend fun getAccountStatement(@Body body: FormBody): Response<String>

    @POST("DigitalAppAccountSrvAndroidV1/Service.asmx/GetRecommendedFund")
    override suspend fun getRecommendedFund(@Body body: FormBody): Response<String>

    @POST("DigitalAppAccountSrvAndroidV1/Service.asmx/GetAllFunds")
    override suspend fun getAllFunds(@Body body: FormBody): Response<String>

    @POST("DigitalAppAccountSrvAndroidV1/Service.asmx/GenerateInvestmentConfirmPayment")
    override suspend fun generateInvestmentConfirmPayment(@Body body: FormBody): Response<String>

    /**
     * The method name and the server operation differ here: the call reaches GetAccountInfo
     * because only the annotation's path decides the target.
     */
    @POST("DigitalAppAccountSrvAndroidV1/Service.asmx/GetAccountInfo")
    override suspend fun getFundsAccInfo(@Body body: FormBody): Response<String>

    /**
     * Nothing in this interface links GenerateInvestment to GenerateInvestmentConfirmPayment; each
     * is a separate request, and any order between them is the caller's to keep.
     */
    @POST("DigitalAppAccountSrvAndroidV1/Service.asmx/GenerateInvestment")
    override suspend fun generateInvestment(@Body body: FormBody): Response<String>

    @POST("DigitalAppAccountSrvAndroidV1/Service.asmx/IPSAccountOpeningRequest")
    override suspend fun ipsAccountOpeningRequest(@Body body: FormBody): Response<String>

    @POST("DigitalAppAccountSrvAndroidV1/Service.asmx/GetFundsData")
    override suspend fun getFundsData(@Body body: FormBody): Response<String>

    @POST("DigitalAppAccountSrvAndroidV1/Service.asmx/GetIPSAccountDetails")
    override suspend fun getIpsAccountDetail(@Body body: FormBody): Response<String>

    @POST("DigitalAppAccountSrvAndroidV1/Service.asmx/GetCustomerBalance")
    override suspend fun getCustomerBalance(@Body body: FormBody): Response<String>

    /**
     * PDF endpoints are typed as String like all the others, so whatever the server returns is
     * read as text through the converter set on the Retrofit instance; this interface does no
     * decoding.
     */
    @POST("DigitalAppAccountStatementSrvAndroidV1/Service.asmx/GetCreditCardStatementPDF")
    override suspend fun getCreditCardStatementPDF(@Body body: FormBody): Response<String>

    @POST("DigitalAppAccountSrvAndroidV1/Service.asmx/SendStatement")
    override suspend fun sendStatement(@Body body: FormBody): Response<String>

    /**
     * The server operation name carries a suffix that the method name drops; Retrofit sends the
     * path text unchanged, so keep it exactly as written.
     */
    @POST("DigitalAppAccountSrvAndroidV1/Service.asmx/GenerateSmsOtpForDormantAccountOL")
    override suspend fun generateSmsOtpForDormantAccount(@Body body: FormBody): Response<String>

    @POST("DigitalAppAccountSrvAndroidV1/Service.asmx/RemoveDormantAcctRestraint")
    override suspend fun removeDormantAcctRestraint(@Body body: FormBody): Response<String>

    @POST("DigitalAppAccountSrvAndroidV1/Service.asmx/GetDormantAccountList")
    override suspend fun getDormantAccountList(@Body body: FormBody): Response<String>

    @POST("DigitalAppAccountSrvAndroidV1/Service.asmx/CheckUserFund")
    override suspend fun checkUserFund(@Body body: FormBody): Response<String>

    @POST("DigitalAppAccountSrvAndroidV1/Service.asmx/GetNPCProducts")
    override suspend fun getNpcProducts(@Body body: FormBody): Response<String>

    @POST("DigitalAppAccountSrvAndroidV1/Service.asmx/AddEarlyEncashmentNPC")
    override suspend fun addEarlyEncashmentNPC(@Body body: FormBody): Response<String>

    /**
     * paySubmitNPC and payConfirmSubmitNPC begin in lower case, unlike most operations here; the
     * path is sent verbatim, so its casing must not be normalised, and nothing here orders the two
     * calls.
     */
    @POST("DigitalAppAccountSrvAndroidV1/Service.asmx/paySubmitNPC")
    override suspend fun paySubmitNPC(@Body body: FormBody): Response<String>

    @POST("DigitalAppAccountSrvAndroidV1/Service.asmx/payConfirmSubmitNPC")
    override suspend fun payConfirmSubmitNPC(@Body body: FormBody): Response<String>

    @POST("DigitalAppAccountStatementSrvAndroidV1/Service.asmx/AccountMaintenanceCertificatePDF")
    override suspend fun accountMaintenanceCertificatePDF(@Body body: FormBody): Response<String>

    @POST("DigitalAppAccountStatementSrvAndroidV1/Service.asmx/GetAccountStatementPDF")
    override suspend fun getAccountStatementPDF(@Body body: FormBody): Response<String>

    @POST("DigitalAppAccountStatementSrvAndroidV1/Service.asmx/NTBAccountStatement")
    override suspend fun ntbAccountStatement(@Body body: FormBody): Response<String>

    @POST("DigitalAppAccountSrvAndroidV1/Service.asmx/ChangeLimit")
    override suspend fun changeLimit(@Body body: FormBody): Response<String>

    @POST("DigitalAppAccountSrvAndroidV1/Service.asmx/LinkDelinkAccount")
    override suspend fun linkDelinkAccount(@Body body: FormBody): Response<String>

    @POST("DigitalAppAccountSrvAndroidV1/Service.asmx/DownloadNPCCertificate")
    override suspend fun downloadNPCCertificate(@Body body: FormBody): Response<String>

    /**
     * The path names GetWHStatementPDF while the method is getWHTStatementPDF; the call always
     * reaches the operation in the path.
     */
    @POST("DigitalAppAccountStatementSrvAndroidV1/Service.asmx/GetWHStatementPDF")
    override suspend fun getWHTStatementPDF(@Body body: FormBody): Response<String>

    @POST("DigitalAppAccountSrvAndroidV1/Service.asmx/getGNBAndIBFTLimits")
    override suspend fun getGNBIBFTLimits(@Body body: FormBody): Response<String>

    @POST("DigitalAppAccountSrvAndroidV1/Service.asmx/GetPurchasedNPC")
    override suspend fun getPurchasedNPC(@Body body: FormBody): Response<String>

    /**
     * Although grouped with the account calls, this one posts to the login service folder, since
     * the folder in the path, not the interface, picks the server.
     */
    @POST("DigitalAppLoginSrvAndroidV1/Service.asmx/DisplayGetLastDrCrTransHistory")
    override suspend fun getLastDebitCredit(@Body body: FormBody): Response<String>

    @POST("DigitalAppAccountSrvAndroidV1/Service.asmx/EAccountConfirmPayment")
    override suspend fun eAccountConfirmPayment(@Body body: FormBody): Response<String>

    @POST("DigitalAppAccountSrvAndroidV1/Service.asmx/CreateEAccount")
    override suspend fun createEAccount(@Body body: FormBody): Response<String>

    @POST("DigitalAppAccountSrvAndroidV1/Service.asmx/GetChequeBookData")
    override suspend fun getChequeBookData(@Body body: FormBody): Response<String>

    @POST("DigitalAppAccountSrvAndroidV1/Service.asmx/GetChequeBookOrdering")
    override suspend fun getChequeBookOrdering(@Body body: FormBody): Response<String>

    @POST("DigitalAppAccountSrvAndroidV1/Service.asmx/SetChequeConfirm")
    override suspend fun setChequeBookConfirm(@Body body: FormBody): Response<String>

    @POST("DigitalAppAccountSrvAndroidV1/Service.asmx/VerifyChequeBookActivate")
    override suspend fun verifyChequeBookActivate(@Body body: FormBody): Response<String>

    @POST("DigitalAppAccountSrvAndroidV1/Service.asmx/GetChequeInOCS")
    override suspend fun getChequeInOCS(@Body body: FormBody): Response<String>

    @POST("DigitalAppAccountSrvAndroidV1/Service.asmx/GetChequeLeaveStatus")
    override suspend fun getChequeLeaveStatus(@Body body: FormBody): Response<String>

    /**
     * From here through doCardChangePin, calls target the card-management service folder.
     */
    @POST("DigitalAppCardManagementSrvAndroidV1/Service.asmx/ATMCardList")
    override suspend fun getATMCards(@Body body: FormBody): Response<String>

    /**
     * requestSecondaryCard posts to the supplementary-card operation, and the method name uses
     * different wording from the path.
     */
    @POST("DigitalAppCardManagementSrvAndroidV1/Service.asmx/RequestUBLSupplementaryATMCard")
    override suspend fun requestSecondaryCard(@Body body: FormBody): Response<String>

    @POST("DigitalAppCardManagementSrvAndroidV1/Service.asmx/RequestUBLPrimaryATMCard")
    override suspend fun requestPrimaryCard(@Body body: FormBody): Response<String>

    @POST("DigitalAppCardManagementSrvAndroidV1/Service.asmx/DoGeneratePIN")
    override suspend fun doGeneratePin(@Body body: FormBody): Response<String>

    @POST("DigitalAppCardManagementSrvAndroidV1/Service.asmx/SwipeOnWizCard")
    override suspend fun swipeOnWizCard(@Body body: FormBody): Response<String>

    @POST("DigitalAppCardManagementSrvAndroidV1/Service.asmx/GetVirtualWizProfile")
    override suspend fun getVirtualWizProfile(@Body body: FormBody): Response<String>

    @POST("DigitalAppCardManagementSrvAndroidV1/Service.asmx/PostWizRequest")
    override suspend fun requestWizCard(@Body body: FormBody): Response<String>

    @POST("DigitalAppCardManagementSrvAndroidV1/Service.asmx/payWizRequestSubmit")
    override suspend fun payWizRequestSubmit(@Body body: FormBody): Response<String>

    @POST("DigitalAppCardManagementSrvAndroidV1/Service.asmx/DoCardChangePin")
    override suspend fun doCardChangePin(@Body body: FormBody): Response<String>

    /**
     * getListOfAccounts reaches AccountSummaryV2 in the login service folder, not GetAccountList
     * above; the two are distinct server operations.
     */
    @POST("DigitalAppLoginSrvAndroidV1/Service.asmx/AccountSummaryV2")
    override suspend fun getListOfAccounts(@Body body: FormBody): Response<String>
}
