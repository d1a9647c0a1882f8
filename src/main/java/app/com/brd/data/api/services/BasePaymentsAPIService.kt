package app.com.brd.data.api.services

import okhttp3.FormBody
import retrofit2.Response

interface BasePaymentsAPIService {


    suspend fun getCurrencyExchangeRates(params: FormBody): Response<String>

    suspend fun getCurrencyConversion(params: FormBody): Response<String>

    /**
     * Every method in this interface has this same shape, a FormBody in and a raw String Response
     * out. Calling the wrong one therefore still compiles, and the mistake only shows at runtime.
     */
    suspend fun payAccount(params: FormBody): Response<String>

    suspend fun epRegistration(params: FormBody): Response<String>

    suspend fun epFinalization(params: FormBody): Response<String>

    /**
     * The local and FCY transfer calls on this and the next three declarations have identical
     * signatures and differ only in name.
     */
    suspend fun quickTransferFromAccount(paramList: FormBody): Response<String>

    suspend fun getPayeeDetails(paramList: FormBody): Response<String>

    suspend fun quickTransferToAccount(paramList: FormBody): Response<String>

    suspend fun quickTransferFCYFromAccount(paramList: FormBody): Response<String>

    suspend fun quickTransferFCYToAccount(paramList: FormBody): Response<String>

    suspend fun validateScheduleTransfer(paramList: FormBody): Response<String>

    suspend fun addSchedulePayment(paramList: FormBody): Response<String>

    suspend fun transactionPurpose(paramList: FormBody): Response<String>

    suspend fun deletePayee(paramList: FormBody): Response<String>

    suspend fun scheduleTransferDropdown(paramList: FormBody): Response<String>

    /**
     * The parameter names parampaylist and paramStoplist differ from the usual paramList. Kotlin
     * callers that pass named arguments depend on the exact name, so renaming a parameter breaks
     * those call sites.
     */
    suspend fun schedulePaymentChoosePayToAccount(parampaylist: FormBody): Response<String>

    suspend fun scheduleGetPayToAccount(paramStoplist: FormBody): Response<String>

    /**
     * insertStandingOrder and insertStandingOrderNIC share a signature, so the variant is chosen
     * only by the method name.
     */
    suspend fun insertStandingOrder(paramList: FormBody): Response<String>

    suspend fun insertStandingOrderNIC(paramList: FormBody): Response<String>

    suspend fun displayStandingOrders(paramList: FormBody): Response<String>

    suspend fun detailStandingOrder(paramList: FormBody): Response<String>

    suspend fun viewScheduledPayment(paramList: FormBody): Response<String>

    suspend fun deleteScheduledFund(paramList: FormBody): Response<String>

    suspend fun scheduleBillPaymentValidation(paramList: FormBody): Response<String>

    suspend fun getBillData(paramList: FormBody): Response<String>

    suspend fun payBill(paramList: FormBody): Response<String>

    suspend fun payConfirmSubmit(paramList: FormBody): Response<String>

    suspend fun getPrepaidServices(paramList: FormBody): Response<String>

    suspend fun generateQRCode(paramList: FormBody): Response<String>

    suspend fun viewAllScheduledBills(paramList: FormBody): Response<String>

    suspend fun deleteScheduledBill(paramList: FormBody): Response<String>

    suspend fun verifyFranchise(paramList: FormBody): Response<String>

    suspend fun getFranchiseData(paramList: FormBody): Response<String>

    /**
     * This call and the OverLoad one below take the same single FormBody, so the overload exists
     * only in the name, not as a Kotlin overload.
     */
    suspend fun payConfirmSubmitFranchisePayment(paramList: FormBody): Response<String>

    suspend fun payConfirmSubmitFranchisePaymentOverLoad(paramList: FormBody): Response<String>

    suspend fun payFranchise(paramList: FormBody): Response<String>

    suspend fun payAllBillConfirmSubmit(paramList: FormBody): Response<String>

    suspend fun setFav(paramList: FormBody): Response<String>

    suspend fun getQRAccountInfo(paramList: FormBody): Response<String>

    suspend fun getQRp2mAccountInfo(paramList: FormBody): Response<String>


    /**
     * Declared separately from getBillData with the same signature. Callers must choose by name.
     */
    suspend fun getBillOverload(paramList: FormBody): Response<String>

    suspend fun getCocLovs(paramList: FormBody): Response<String>

    suspend fun cocValidationAPI(paramList: FormBody): Response<String>

    suspend fun cocAcctInq(paramList: FormBody): Response<String>

    suspend fun cocPaymentConfirmSubmitOL(paramList: FormBody): Response<String>

    /**
     * Also an OverLoad variant with the ordinary FormBody-to-String signature.
     */
    suspend fun getAccountInfoByTillCodeOverLoad(paramList: FormBody): Response<String>

    suspend fun getFranchiseeData(paramList: FormBody): Response<String>

    suspend fun getCreditCardBillPayment(paramList: FormBody): Response<String>

    suspend fun get1BillPaymentList(paramList: FormBody): Response<String>


    /**
     * The repatriation and outward remittance calls from here down follow the same FormBody-in,
     * String-Response-out rule. Any JSON shape is known only to the callers that parse it.
     */
    suspend fun addRepatriateFunds(paramList: FormBody): Response<String>

    suspend fun getRepatriateFundsList(paramList: FormBody): Response<String>

    suspend fun getRepatriationCurrency(paramList: FormBody): Response<String>

    suspend fun getOutwardCurrencyList(paramList: FormBody): Response<String>

    suspend fun getOutwardRemRequestLists(paramList: FormBody): Response<String>

    suspend fun addOutwardRemittancePayee(paramList: FormBody): Response<String>

    suspend fun makeOutwardRemPaymentRequest(paramList: FormBody): Response<String>

    suspend fun getOutwardRemPayeeLists(paramList: FormBody): Response<String>

    suspend fun deleteOutwardRemittancePayee(paramList: FormBody): Response<String>

    suspend fun outwardRemittanceChargesAndPurposeList(paramList: FormBody): Response<String>

    suspend fun getCOCSenderList(paramList: FormBody): Response<String>

    suspend fun getCOCRemittersList(paramList: FormBody): Response<String>


    /**
     * Uses the parameter name params, unlike the paramList used by most methods in this interface.
     * This matters to callers that pass named arguments.
     */
    suspend fun displayTransactionDetails(params: FormBody): Response<String>


}
