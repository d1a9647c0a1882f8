/*
 * Declares the Retrofit HTTP mapping for the payments contract. Each method overrides a
 * declaration from BasePaymentsAPIService and attaches a POST path, so callers that depend on the
 * base type can be given an implementation built from this interface. Every call sends one OkHttp
 * FormBody, written as an application/x-www-form-urlencoded request, and suspends until the server
 * answers. The paths have no leading slash, so Retrofit resolves each one against the configured
 * base URL, and Retrofit requires that base URL to end in a slash. The answer comes back unparsed
 * as Response<String>, which leaves status checks and parsing to the caller.
 */
package app.com.brd.data.api.services

import okhttp3.FormBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * LivePaymentsAPIService interface includes all live endpoints used in payments domain module
 */
interface LivePaymentsAPIService : BasePaymentsAPIService {
    /**
     * With a base URL whose path is /root/, this path resolves to
     * /root/DigitalAppFundTransferSrvAndroidV1/Service.asmx/PayAccount. A leading slash would
     * instead drop /root/ and resolve from the host.
     */
    @POST("DigitalAppFundTransferSrvAndroidV1/Service.asmx/PayAccount")
    override suspend fun payAccount(@Body formBody: FormBody): Response<String>

    /**
     * A non-2xx status does not throw here. The suspend call returns a Response whose isSuccessful
     * is false, whose body() is null and whose errorBody() holds the server text. A network
     * failure surfaces as an IOException thrown from the call instead.
     */
    @POST("DigitalAppFundTransferSrvAndroidV1/Service.asmx/PayeeListDelete")
    override suspend fun deletePayee(@Body formBody: FormBody): Response<String>

    /**
     * Returning String needs a converter that can produce String, such as the scalars converter,
     * registered on the Retrofit instance. Without one, Retrofit throws an
     * IllegalArgumentException when it first builds this method.
     */
    @POST("DigitalAppFundTransferSrvAndroidV1/Service.asmx/DisplayStandingOrders")
    override suspend fun displayStandingOrders(@Body formBody: FormBody): Response<String>

    /**
     * Each call takes its own FormBody. A body built with no fields is still valid and sends an
     * empty form, so any field the server requires must be added by the caller.
     */
    @POST("DigitalAppFundTransferSrvAndroidV1/Service.asmx/DetailStandingOrder")
    override suspend fun detailStandingOrder(@Body formBody: FormBody): Response<String>

    /**
     * The To, From, FCY To and FCY From variants share one Kotlin signature but reach different
     * server methods. The compiler cannot catch a mixed-up call, so the method chosen alone
     * decides which server method runs.
     */
    @POST("DigitalAppFundTransferSrvAndroidV1/Service.asmx/QuickTransferToAccount")
    override suspend fun quickTransferToAccount(@Body formBody: FormBody): Response<String>

    @POST("DigitalAppFundTransferSrvAndroidV1/Service.asmx/QuickTransferFcyFromAccount")
    override suspend fun quickTransferFCYFromAccount(@Body formBody: FormBody): Response<String>

    @POST("DigitalAppFundTransferSrvAndroidV1/Service.asmx/QuickTransferFcyToAccount")
    override suspend fun quickTransferFCYToAccount(@Body formBody: FormBody): Response<String>

    /**
     * The path segment is sent exactly as written, including the lower-case first letter here, so
     * it must match the server method name character for character.
     */
    @POST("DigitalAppFundTransferSrvAndroidV1/Service.asmx/payConfirmSubmit")
    override suspend fun payConfirmSubmit(@Body formBody: FormBody): Response<String>

    @POST("DigitalAppFundTransferSrvAndroidV1/Service.asmx/QuickTransferFromAccount")
    override suspend fun quickTransferFromAccount(@Body formBody: FormBody): Response<String>

    @POST("DigitalAppFundTransferSrvAndroidV1/Service.asmx/DisplayTransactionsDetails")
    override suspend fun displayTransactionDetails(@Body formBody: FormBody): Response<String>

    /**
     * The Kotlin name and the remote name differ: getPayeeDetails posts to GetPayDetails. Renaming
     * the Kotlin method leaves the URL unchanged, while editing the string changes which server
     * method is called.
     */
    @POST("DigitalAppFundTransferSrvAndroidV1/Service.asmx/GetPayDetails")
    override suspend fun getPayeeDetails(@Body formBody: FormBody): Response<String>

    @POST("DigitalAppFundTransferSrvAndroidV1/Service.asmx/GetExchangeRates")
    override suspend fun getCurrencyExchangeRates(@Body formBody: FormBody): Response<String>

    /**
     * Cancelling the calling coroutine also cancels the underlying OkHttp call, so an abandoned
     * conversion request is not left running.
     */
    @POST("DigitalAppFundTransferSrvAndroidV1/Service.asmx/GetCurrencyConversion")
    override suspend fun getCurrencyConversion(@Body formBody: FormBody): Response<String>

    @POST("DigitalAppFundTransferSrvAndroidV1/Service.asmx/SetFavourite")
    override suspend fun setFav(@Body formBody: FormBody): Response<String>

    /**
     * This path, like the other DigitalAppBillPaymentSrvAndroidV1 paths in this interface, targets
     * a different service from the fund transfer paths. All of them still resolve against the one
     * base URL this interface was built with.
     */
    @POST("DigitalAppBillPaymentSrvAndroidV1/Service.asmx/VerifyFranchise")
    override suspend fun verifyFranchise(@Body formBody: FormBody): Response<String>

    @POST("DigitalAppBillPaymentSrvAndroidV1/Service.asmx/LoadPrepaidService")
    override suspend fun getPrepaidServices(@Body formBody: FormBody): Response<String>

    @POST("DigitalAppFundTransferSrvAndroidV1/Service.asmx/ViewSchedulePayments")
    override suspend fun viewScheduledPayment(@Body formBody: FormBody): Response<String>

    @POST("DigitalAppFundTransferSrvAndroidV1/Service.asmx/AddSchedulePayments")
    override suspend fun addSchedulePayment(@Body formBody: FormBody): Response<String>

    /**
     * deleteScheduledBill maps to DeleteSchedulePayments, while deleteScheduledFund below maps to
     * DeleteStandingOrder. Bill schedules and fund schedules are therefore removed through
     * different server methods.
     */
    @POST("DigitalAppFundTransferSrvAndroidV1/Service.asmx/DeleteSchedulePayments")
    override suspend fun deleteScheduledBill(@Body formBody: FormBody): Response<String>

    @POST("DigitalAppFundTransferSrvAndroidV1/Service.asmx/ViewAllSchedulePayments")
    override suspend fun viewAllScheduledBills(@Body formBody: FormBody): Response<String>

    @POST("DigitalAppFundTransferSrvAndroidV1/Service.asmx/InsertStandingOrders")
    override suspend fun insertStandingOrder(@Body formBody: FormBody): Response<String>

    /**
     * InsertStandingOrdersForNIC is a separate server method from InsertStandingOrders above, so
     * the two inserts are reached only through their own overrides.
     */
    @POST("DigitalAppFundTransferSrvAndroidV1/Service.asmx/InsertStandingOrdersForNIC")
    override suspend fun insertStandingOrderNIC(@Body formBody: FormBody): Response<String>

    @POST("DigitalAppFundTransferSrvAndroidV1/Service.asmx/DeleteStandingOrder")
    override suspend fun deleteScheduledFund(@Body formBody: FormBody): Response<String>

    @POST("DigitalAppBillPaymentSrvAndroidV1/Service.asmx/GetBillData")
    override suspend fun getBillData(@Body formBody: FormBody): Response<String>

    @POST("DigitalAppBillPaymentSrvAndroidV1/Service.asmx/PayBill")
    override suspend fun payBill(@Body formBody: FormBody): Response<String>

    @POST("DigitalAppFundTransferSrvAndroidV1/Service.asmx/SchedulePaymentsValidations")
    override suspend fun scheduleBillPaymentValidation(@Body formBody: FormBody): Response<String>

    @POST("DigitalAppFundTransferSrvAndroidV1/Service.asmx/SchedulePaymentChosePaytoAccount")
    override suspend fun schedulePaymentChoosePayToAccount(@Body formBody: FormBody): Response<String>

    @POST("DigitalAppFundTransferSrvAndroidV1/Service.asmx/ScheduleTransferDropdown")
    override suspend fun scheduleTransferDropdown(@Body formBody: FormBody): Response<String>

    @POST("DigitalAppFundTransferSrvAndroidV1/Service.asmx/ValidateScheduleTransfer")
    override suspend fun validateScheduleTransfer(@Body formBody: FormBody): Response<String>

    @POST("DigitalAppFundTransferSrvAndroidV1/Service.asmx/ScheduleGetPaytoAccount")
    override suspend fun scheduleGetPayToAccount(@Body formBody: FormBody): Response<String>

    /**
     * get1BillPaymentList posts to GetOneBillPaymentList; the digit in the Kotlin name does not
     * appear in the path.
     */
    @POST("DigitalAppBillPaymentSrvAndroidV1/Service.asmx/GetOneBillPaymentList")
    override suspend fun get1BillPaymentList(@Body formBody: FormBody): Response<String>

    @POST("DigitalAppBillPaymentSrvAndroidV1/Service.asmx/GetCreditCardBillPayment")
    override suspend fun getCreditCardBillPayment(@Body formBody: FormBody): Response<String>

    @POST("DigitalAppBillPaymentSrvAndroidV1/Service.asmx/payAllBillConfirmSubmit")
    override suspend fun payAllBillConfirmSubmit(@Body formBody: FormBody): Response<String>

    @POST("DigitalAppBillPaymentSrvAndroidV1/Service.asmx/GetBillOverLoad")
    override suspend fun getBillOverload(@Body formBody: FormBody): Response<String>

    @POST("DigitalAppFundTransferSrvAndroidV1/Service.asmx/GetQRP2MAccountInfo")
    override suspend fun getQRp2mAccountInfo(@Body formBody: FormBody): Response<String>

    @POST("DigitalAppFundTransferSrvAndroidV1/Service.asmx/GetQRAccountInfo")
    override suspend fun getQRAccountInfo(@Body formBody: FormBody): Response<String>

    @POST("DigitalAppBillPaymentSrvAndroidV1/Service.asmx/GetFranchiseData")
    override suspend fun getFranchiseData(@Body formBody: FormBody): Response<String>

    @POST("DigitalAppBillPaymentSrvAndroidV1/Service.asmx/GetFranchiseeData")
    override suspend fun getFranchiseeData(@Body formBody: FormBody): Response<String>

    @POST("DigitalAppFundTransferSrvAndroidV1/Service.asmx/GenerateQRCode")
    override suspend fun generateQRCode(@Body formBody: FormBody): Response<String>

    @POST("DigitalAppFundTransferSrvAndroidV1/Service.asmx/GetCocLovs")
    override suspend fun getCocLovs(@Body formBody: FormBody): Response<String>

    @POST("DigitalAppFundTransferSrvAndroidV1/Service.asmx/COCAcctInq")
    override suspend fun cocAcctInq(@Body formBody: FormBody): Response<String>

    @POST("DigitalAppBillPaymentSrvAndroidV1/Service.asmx/PayFranchise")
    override suspend fun payFranchise(@Body formBody: FormBody): Response<String>

    /**
     * transactionPurpose targets PurposeOfTransaction. To find where a server method is called,
     * search for the path string rather than a method name.
     */
    @POST("DigitalAppFundTransferSrvAndroidV1/Service.asmx/PurposeOfTransaction")
    override suspend fun transactionPurpose(@Body formBody: FormBody): Response<String>

    @POST("DigitalAppFundTransferSrvAndroidV1/Service.asmx/AddRepatriateFunds")
    override suspend fun addRepatriateFunds(@Body formBody: FormBody): Response<String>

    @POST("DigitalAppFundTransferSrvAndroidV1/Service.asmx/GetRepatriateFundsList")
    override suspend fun getRepatriateFundsList(@Body formBody: FormBody): Response<String>

    @POST("DigitalAppFundTransferSrvAndroidV1/Service.asmx/GetRepatriationCurrency")
    override suspend fun getRepatriationCurrency(@Body formBody: FormBody): Response<String>

    @POST("DigitalAppFundTransferSrvAndroidV1/Service.asmx/GetAccountInfoByTillCodeOverLoad")
    override suspend fun getAccountInfoByTillCodeOverLoad(@Body formBody: FormBody): Response<String>

    @POST("DigitalAppFundTransferSrvAndroidV1/Service.asmx/COCGetRemittersList")
    override suspend fun getCOCRemittersList(@Body formBody: FormBody): Response<String>

    @POST("DigitalAppFundTransferSrvAndroidV1/Service.asmx/COCGetSenderList")
    override suspend fun getCOCSenderList(@Body formBody: FormBody): Response<String>

    @POST("DigitalAppFundTransferSrvAndroidV1/Service.asmx/AddOutwardRemittancePayee")
    override suspend fun addOutwardRemittancePayee(@Body formBody: FormBody): Response<String>

    @POST("DigitalAppFundTransferSrvAndroidV1/Service.asmx/GetOutwardRemRequestLists")
    override suspend fun getOutwardRemRequestLists(@Body formBody: FormBody): Response<String>

    @POST("DigitalAppFundTransferSrvAndroidV1/Service.asmx/GetOutwardRemPayeeList")
    override suspend fun getOutwardRemPayeeLists(@Body formBody: FormBody): Response<String>

    @POST("DigitalAppFundTransferSrvAndroidV1/Service.asmx/DeleteOutwardRemittencePayee")
    override suspend fun deleteOutwardRemittancePayee(@Body formBody: FormBody): Response<String>

    /**
     * makeOutwardRemPaymentRequest posts to the server method whose name ends in OL, not to a path
     * named after the Kotlin method.
     */
    @POST("DigitalAppFundTransferSrvAndroidV1/Service.asmx/MakeOutwardRemPaymentRequestOL")
    override suspend fun makeOutwardRemPaymentRequest(@Body formBody: FormBody): Response<String>

    @POST("DigitalAppFundTransferSrvAndroidV1/Service.asmx/GetOutwardCurrencyList")
    override suspend fun getOutwardCurrencyList(@Body formBody: FormBody): Response<String>

    @POST("DigitalAppFundTransferSrvAndroidV1/Service.asmx/payConfirmSubmitCOCOL")
    override suspend fun cocPaymentConfirmSubmitOL(@Body formBody: FormBody): Response<String>

    @POST("DigitalAppFundTransferSrvAndroidV1/Service.asmx/COCValidationAPI")
    override suspend fun cocValidationAPI(@Body formBody: FormBody): Response<String>

    @POST("DigitalAppFundTransferSrvAndroidV1/Service.asmx/GetOutwardRamittanceChargesAndPurposeList")
    override suspend fun outwardRemittanceChargesAndPurposeList(@Body formBody: FormBody): Response<String>

    @POST("DigitalAppBillPaymentSrvAndroidV1/Service.asmx/PayConfirmSubmitFranchisePayment")
    override suspend fun payConfirmSubmitFranchisePayment(@Body formBody: FormBody): Response<String>

    /**
     * The OverLoad path is a distinct server method from PayConfirmSubmitFranchisePayment above,
     * even though both methods take the same FormBody and return the same type.
     */
    @POST("DigitalAppBillPaymentSrvAndroidV1/Service.asmx/PayConfirmSubmitFranchisePaymentOverLoad")
    override suspend fun payConfirmSubmitFranchisePaymentOverLoad(@Body formBody: FormBody): Response<String>

    /**
     * Although declared in the payments contract, epRegistration and epFinalization post to the
     * login service path under the same base URL.
     */
    @POST("DigitalAppLoginSrvAndroidV1/Service.asmx/EPRegistration")
    override suspend fun epRegistration(@Body formBody: FormBody): Response<String>

    @POST("DigitalAppLoginSrvAndroidV1/Service.asmx/EPFinalization")
    override suspend fun epFinalization(@Body formBody: FormBody): Response<String>
}
