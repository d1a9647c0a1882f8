/*
 * Binds the BasePaymentsAPIService calls to relative POST paths resolved against the Retrofit base
 * URL. The calls cover scheduled transfers and standing orders, scheduled and direct bill
 * payments, payees, franchise payments, outward remittance, quick transfers, currency and
 * repatriation, QR lookups, and the COC and EP calls. Every call sends a caller-built FormBody
 * unchanged and returns a Retrofit Response whose String body the caller parses, so an HTTP error
 * status arrives as a result, not an exception. Paths are sent exactly as written, and they often
 * differ from the Kotlin method names.
 */
package app.com.brd.data.api.services

import okhttp3.FormBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST

interface DevPaymentsAPIService : BasePaymentsAPIService {

    /**
     * The methods say PayTo while these paths say Payto; only the path text is sent, so renaming a
     * method leaves the request unchanged, while editing a path changes the endpoint.
     */
    @POST("ScheduleTransferDropdown")
    override suspend fun scheduleTransferDropdown(@Body body: FormBody): Response<String>

    @POST("ScheduleGetPaytoAccount")
    override suspend fun scheduleGetPayToAccount(@Body body: FormBody): Response<String>

    @POST("SchedulePaymentChosePaytoAccount")
    override suspend fun schedulePaymentChoosePayToAccount(@Body body: FormBody): Response<String>

    /**
     * transactionPurpose posts to PurposeOfTransaction, so search by the path string rather than
     * the method name to find this endpoint.
     */
    @POST("PurposeOfTransaction")
    override suspend fun transactionPurpose(@Body body: FormBody): Response<String>

    @POST("ValidateScheduleTransfer")
    override suspend fun validateScheduleTransfer(@Body body: FormBody): Response<String>

    @POST("AddSchedulePayments")
    override suspend fun addSchedulePayment(@Body body: FormBody): Response<String>

    @POST("InsertStandingOrders")
    override suspend fun insertStandingOrder(@Body body: FormBody): Response<String>

    @POST("DisplayStandingOrders")
    override suspend fun displayStandingOrders(@Body body: FormBody): Response<String>

    @POST("DetailStandingOrder")
    override suspend fun detailStandingOrder(@Body body: FormBody): Response<String>

    /**
     * deleteScheduledFund removes a standing order; its DeleteStandingOrder path belongs with the
     * insert, display and detail standing-order calls above, not with the SchedulePayments ones
     * below.
     */
    @POST("DeleteStandingOrder")
    override suspend fun deleteScheduledFund(@Body body: FormBody): Response<String>

    /**
     * viewAllScheduledBills, viewScheduledPayment, deleteScheduledBill and
     * scheduleBillPaymentValidation post to the ViewAll, View, Delete and Validations variants of
     * SchedulePayments paths, in that order.
     */
    @POST("ViewAllSchedulePayments")
    override suspend fun viewAllScheduledBills(@Body body: FormBody): Response<String>

    @POST("ViewSchedulePayments")
    override suspend fun viewScheduledPayment(@Body body: FormBody): Response<String>

    @POST("DeleteSchedulePayments")
    override suspend fun deleteScheduledBill(@Body body: FormBody): Response<String>

    @POST("SchedulePaymentsValidations")
    override suspend fun scheduleBillPaymentValidation(@Body body: FormBody): Response<String>

    @POST("PayBill")
    override suspend fun payBill(@Body body: FormBody): Response<String>

    /**
     * These two paths begin with a lowercase letter, unlike most here; Retrofit sends the text
     * unchanged, so keep the case when editing.
     */
    @POST("payConfirmSubmit")
    override suspend fun payConfirmSubmit(@Body body: FormBody): Response<String>

    @POST("payAllBillConfirmSubmit")
    override suspend fun payAllBillConfirmSubmit(@Body body: FormBody): Response<String>

    /**
     * deletePayee, setFav and getPayeeDetails post to PayeeListDelete, SetFavourite and
     * GetPayDetails, paths worded differently from their method names.
     */
    @POST("PayeeListDelete")
    override suspend fun deletePayee(@Body body: FormBody): Response<String>

    @POST("SetFavourite")
    override suspend fun setFav(@Body body: FormBody): Response<String>

    @POST("GetPayDetails")
    override suspend fun getPayeeDetails(@Body body: FormBody): Response<String>

    /**
     * There are two franchise confirm endpoints, one with an OverLoad suffix; each override points
     * at its own path, so the method the caller picks decides which endpoint is hit.
     */
    @POST("PayConfirmSubmitFranchisePayment")
    override suspend fun payConfirmSubmitFranchisePayment(@Body body: FormBody): Response<String>

    @POST("PayConfirmSubmitFranchisePaymentOverLoad")
    override suspend fun payConfirmSubmitFranchisePaymentOverLoad(@Body body: FormBody): Response<String>

    @POST("GetFranchiseData")
    override suspend fun getFranchiseData(@Body body: FormBody): Response<String>

    @POST("GetFranchiseeData")
    override suspend fun getFranchiseeData(@Body body: FormBody): Response<String>

    @POST("VerifyFranchise")
    override suspend fun verifyFranchise(@Body body: FormBody): Response<String>

    @POST("PayFranchise")
    override suspend fun payFranchise(@Body body: FormBody): Response<String>

    /**
     * getPrepaidServices posts to LoadPrepaidService and get1BillPaymentList posts to
     * GetOneBillPaymentList, so search by the path string to find these endpoints.
     */
    @POST("LoadPrepaidService")
    override suspend fun getPrepaidServices(@Body body: FormBody): Response<String>

    @POST("GetBillOverLoad")
    override suspend fun getBillOverload(@Body body: FormBody): Response<String>

    @POST("GetOneBillPaymentList")
    override suspend fun get1BillPaymentList(@Body body: FormBody): Response<String>

    @POST("GetBillData")
    override suspend fun getBillData(@Body body: FormBody): Response<String>

    @POST("GetCreditCardBillPayment")
    override suspend fun getCreditCardBillPayment(@Body body: FormBody): Response<String>

    @POST("GetAccountInfoByTillCodeOverLoad")
    override suspend fun getAccountInfoByTillCodeOverLoad(@Body body: FormBody): Response<String>

    @POST("GetOutwardRemRequestLists")
    override suspend fun getOutwardRemRequestLists(@Body body: FormBody): Response<String>

    @POST("GetOutwardCurrencyList")
    override suspend fun getOutwardCurrencyList(@Body body: FormBody): Response<String>

    /**
     * makeOutwardRemPaymentRequest posts to the path with the OL suffix, not to a plain
     * MakeOutwardRemPaymentRequest.
     */
    @POST("MakeOutwardRemPaymentRequestOL")
    override suspend fun makeOutwardRemPaymentRequest(@Body body: FormBody): Response<String>

    /**
     * These paths are worded Ramittance and Remittence while the methods say Remittance; the path
     * text is sent verbatim, so editing it changes which endpoint is reached.
     */
    @POST("GetOutwardRamittanceChargesAndPurposeList")
    override suspend fun outwardRemittanceChargesAndPurposeList(@Body body: FormBody): Response<String>

    @POST("AddOutwardRemittancePayee")
    override suspend fun addOutwardRemittancePayee(@Body body: FormBody): Response<String>

    @POST("GetOutwardRemPayeeList")
    override suspend fun getOutwardRemPayeeLists(@Body body: FormBody): Response<String>

    @POST("DeleteOutwardRemittencePayee")
    override suspend fun deleteOutwardRemittancePayee(@Body body: FormBody): Response<String>

    /**
     * The four quick transfer calls are split by direction and by FCY; each To and From pair posts
     * to its own path, and the FCY pair uses Fcy casing in the path.
     */
    @POST("QuickTransferToAccount")
    override suspend fun quickTransferToAccount(@Body body: FormBody): Response<String>

    @POST("QuickTransferFromAccount")
    override suspend fun quickTransferFromAccount(@Body body: FormBody): Response<String>

    @POST("QuickTransferFcyToAccount")
    override suspend fun quickTransferFCYToAccount(@Body body: FormBody): Response<String>

    @POST("QuickTransferFcyFromAccount")
    override suspend fun quickTransferFCYFromAccount(@Body body: FormBody): Response<String>

    /**
     * getCurrencyExchangeRates posts to GetExchangeRates, a path without the Currency word that
     * its method name carries.
     */
    @POST("GetExchangeRates")
    override suspend fun getCurrencyExchangeRates(@Body body: FormBody): Response<String>

    @POST("GetRepatriateFundsList")
    override suspend fun getRepatriateFundsList(@Body body: FormBody): Response<String>

    @POST("GetRepatriationCurrency")
    override suspend fun getRepatriationCurrency(@Body body: FormBody): Response<String>

    @POST("GetCurrencyConversion")
    override suspend fun getCurrencyConversion(@Body body: FormBody): Response<String>

    @POST("AddRepatriateFunds")
    override suspend fun addRepatriateFunds(@Body body: FormBody): Response<String>

    /**
     * getQRp2mAccountInfo maps to GetQRP2MAccountInfo, differing only in letter case, while its
     * sibling uses GetQRAccountInfo.
     */
    @POST("GetQRP2MAccountInfo")
    override suspend fun getQRp2mAccountInfo(@Body body: FormBody): Response<String>

    @POST("GetQRAccountInfo")
    override suspend fun getQRAccountInfo(@Body body: FormBody): Response<String>

    /**
     * getCOCSenderList and getCOCRemittersList post to COCGet paths, and cocPaymentConfirmSubmitOL
     * posts to payConfirmSubmitCOCOL, which starts lowercase.
     */
    @POST("GetCocLovs")
    override suspend fun getCocLovs(@Body body: FormBody): Response<String>

    @POST("COCValidationAPI")
    override suspend fun cocValidationAPI(@Body body: FormBody): Response<String>

    @POST("COCAcctInq")
    override suspend fun cocAcctInq(@Body body: FormBody): Response<String>

    @POST("EPFinalization")
    override suspend fun epFinalization(@Body body: FormBody): Response<String>

    @POST("COCGetSenderList")
    override suspend fun getCOCSenderList(@Body body: FormBody): Response<String>

    @POST("COCGetRemittersList")
    override suspend fun getCOCRemittersList(@Body body: FormBody): Response<String>

    @POST("EPRegistration")
    override suspend fun epRegistration(@Body body: FormBody): Response<String>

    @POST("payConfirmSubmitCOCOL")
    override suspend fun cocPaymentConfirmSubmitOL(@Body body: FormBody): Response<String>

    @POST("GenerateQRCode")
    override suspend fun generateQRCode(@Body body: FormBody): Response<String>

    @POST("PayAccount")
    override suspend fun payAccount(@Body body: FormBody): Response<String>

    /**
     * insertStandingOrderNIC posts to InsertStandingOrdersForNIC, an endpoint separate from
     * InsertStandingOrders, though both take the same FormBody type.
     */
    @POST("InsertStandingOrdersForNIC")
    override suspend fun insertStandingOrderNIC(@Body body: FormBody): Response<String>
}
