/*
 * Binds the same 43 BasePaymentsApiService methods that DevPaymentsApiService declares, with the
 * same final path segment for each. The only difference is a service prefix on every path. All
 * prefixes are DigitalAppBillPaymentSrvAndroidV1/Service.asmx except scheduleGetPayToAccount,
 * which goes to the fund-transfer service. Each suspend method posts its FormBody as a
 * form-encoded body and returns the reply text in a Response<String>. An HTTP error status
 * therefore shows up through isSuccessful rather than as an exception.
 */
package com.veldarex.billsandpayments.data.api

import okhttp3.FormBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * With a base URL whose path is '/', getBillPayment resolves to
 * /DigitalAppBillPaymentSrvAndroidV1/Service.asmx/GetBillPayment. The dev table's entry for the
 * same method resolves to /GetBillPayment.
 */
interface LivePaymentsApiService : BasePaymentsApiService {

    @POST("DigitalAppBillPaymentSrvAndroidV1/Service.asmx/GetBillPayment")
    override suspend fun getBillPayment(@Body requestHeader: FormBody): Response<String>

    @POST("DigitalAppBillPaymentSrvAndroidV1/Service.asmx/GetBillTypeData")
    override suspend fun getBillTypeData(@Body requestHeader: FormBody): Response<String>

    @POST("DigitalAppBillPaymentSrvAndroidV1/Service.asmx/DetailUtilityBillLoadData")
    override suspend fun detailUtilityBillLoadData(@Body requestHeader: FormBody): Response<String>

    /**
     * getBillCompanies reaches GetBillCompaniesDetail, not an operation named after the method.
     * Match calls to server operations by path, not by name.
     */
    @POST("DigitalAppBillPaymentSrvAndroidV1/Service.asmx/GetBillCompaniesDetail")
    override suspend fun getBillCompanies(@Body requestHeader: FormBody): Response<String>

    @POST("DigitalAppBillPaymentSrvAndroidV1/Service.asmx/AddUtilityCompanies")
    override suspend fun addUtilityBill(@Body requestHeader: FormBody): Response<String>

    @POST("DigitalAppBillPaymentSrvAndroidV1/Service.asmx/AddBillCompanies")
    override suspend fun addBillCompanies(@Body requestHeader: FormBody): Response<String>

    @POST("DigitalAppBillPaymentSrvAndroidV1/Service.asmx/payAllBillConfirmSubmit")
    override suspend fun payAllBillConfirmSubmit(@Body requestHeader: FormBody): Response<String>

    /**
     * payBulkBill posts to the bulk confirm-submit operation, even though its name omits the
     * ConfirmSubmit part.
     */
    @POST("DigitalAppBillPaymentSrvAndroidV1/Service.asmx/payAllBulkBillConfirmSubmit")
    override suspend fun payBulkBill(@Body requestHeader: FormBody): Response<String>

    @POST("DigitalAppBillPaymentSrvAndroidV1/Service.asmx/PayConfirmSubmitCC")
    override suspend fun payConfirmSubmitCC(@Body requestHeader: FormBody): Response<String>

    /**
     * GetBillDataOverload here and GetBillOverLoad further down are different operations. Despite
     * the similar names, the two must not be merged.
     */
    @POST("DigitalAppBillPaymentSrvAndroidV1/Service.asmx/GetBillDataOverload")
    override suspend fun getBillDataOverload(@Body requestHeader: FormBody): Response<String>

    @POST("DigitalAppBillPaymentSrvAndroidV1/Service.asmx/GetBillData")
    override suspend fun getBillData(@Body requestHeader: FormBody): Response<String>

    @POST("DigitalAppBillPaymentSrvAndroidV1/Service.asmx/DetailUtilityBillLoadData_MultiBill")
    override suspend fun getDetailsOfMultiBills(@Body requestHeader: FormBody): Response<String>

    @POST("DigitalAppBillPaymentSrvAndroidV1/Service.asmx/PayUBLBill")
    override suspend fun payUBLBill(@Body requestHeader: FormBody): Response<String>

    /**
     * This method uses the same PayUBLBill operation as payUBLBill above. Requests from the two
     * differ only in the FormBody the caller builds.
     */
    @POST("DigitalAppBillPaymentSrvAndroidV1/Service.asmx/PayUBLBill")
    override suspend fun payBillSubmitClick(@Body requestHeader: FormBody): Response<String>

    @POST("DigitalAppBillPaymentSrvAndroidV1/Service.asmx/PayPrepaidBill")
    override suspend fun payPrepaidBill(@Body requestHeader: FormBody): Response<String>

    @POST("DigitalAppBillPaymentSrvAndroidV1/Service.asmx/UpdateBills")
    override suspend fun updateBills(@Body requestHeader: FormBody): Response<String>

    @POST("DigitalAppBillPaymentSrvAndroidV1/Service.asmx/DeleteBills")
    override suspend fun deleteBill(@Body requestHeader: FormBody): Response<String>

    /**
     * deleteBill and deleteBills both post to DeleteBills. Changing one path without the other
     * would split two names that currently reach the same operation.
     */
    @POST("DigitalAppBillPaymentSrvAndroidV1/Service.asmx/DeleteBills")
    override suspend fun deleteBills(@Body requestHeader: FormBody): Response<String>

    @POST("DigitalAppBillPaymentSrvAndroidV1/Service.asmx/AddConfirmBillDetail")
    override suspend fun addConfirmBillDetail(@Body requestHeader: FormBody): Response<String>

    @POST("DigitalAppBillPaymentSrvAndroidV1/Service.asmx/payBillConfirmSubmit")
    override suspend fun payBillConfirmSubmit(@Body requestHeader: FormBody): Response<String>

    @POST("DigitalAppBillPaymentSrvAndroidV1/Service.asmx/GetBillOverLoad")
    override suspend fun getBillOverload(@Body requestHeader: FormBody): Response<String>

    @POST("DigitalAppBillPaymentSrvAndroidV1/Service.asmx/GetAutoTypeInquiry")
    override suspend fun getAutoTypeInquiry(@Body requestHeader: FormBody): Response<String>

    @POST("DigitalAppBillPaymentSrvAndroidV1/Service.asmx/GetOneBillInquiry")
    override suspend fun get1BillInquiry(@Body requestHeader: FormBody): Response<String>

    @POST("DigitalAppBillPaymentSrvAndroidV1/Service.asmx/AddBillDetail")
    override suspend fun addBillDetail(@Body requestHeader: FormBody): Response<String>

    @POST("DigitalAppBillPaymentSrvAndroidV1/Service.asmx/Detail1BILLPAY")
    override suspend fun detailOneBILLPAY(@Body requestHeader: FormBody): Response<String>

    /**
     * add1BillCompanies reuses AddBillCompanies, the same operation that addBillCompanies calls.
     */
    @POST("DigitalAppBillPaymentSrvAndroidV1/Service.asmx/AddBillCompanies")
    override suspend fun add1BillCompanies(@Body requestHeader: FormBody): Response<String>

    @POST("DigitalAppBillPaymentSrvAndroidV1/Service.asmx/GetOneBillPaymentList")
    override suspend fun get1BillPaymentList(@Body requestHeader: FormBody): Response<String>

    /**
     * This path starts uppercase, while payAllBillConfirmSubmit above starts lowercase. Retrofit
     * sends both exactly as written, so the case must be preserved.
     */
    @POST("DigitalAppBillPaymentSrvAndroidV1/Service.asmx/PayAllBillConfirmSubmitOL")
    override suspend fun payAllBillConfirmSubmitOL(@Body requestHeader: FormBody): Response<String>

    @POST("DigitalAppBillPaymentSrvAndroidV1/Service.asmx/AddUtilityCompaniesOL")
    override suspend fun addUtilityBillOL(@Body requestHeader: FormBody): Response<String>

    /**
     * This is the same PayBill path that LiveMobilePaymentsApiService uses for its payBill.
     */
    @POST("DigitalAppBillPaymentSrvAndroidV1/Service.asmx/PayBill")
    override suspend fun payBill(@Body requestHeader: FormBody): Response<String>

    @POST("DigitalAppBillPaymentSrvAndroidV1/Service.asmx/GetFCPBills")
    override suspend fun getFCPBills(@Body requestHeader: FormBody): Response<String>

    @POST("DigitalAppBillPaymentSrvAndroidV1/Service.asmx/GetFCPBillsDetails")
    override suspend fun getFCPBillsDetails(@Body requestHeader: FormBody): Response<String>

    @POST("DigitalAppBillPaymentSrvAndroidV1/Service.asmx/GetFCPBillingCompanies")
    override suspend fun getFCPBillingCompanies(@Body requestHeader: FormBody): Response<String>

    @POST("DigitalAppBillPaymentSrvAndroidV1/Service.asmx/GetFBRInquiry")
    override suspend fun getFBRInquiry(@Body requestHeader: FormBody): Response<String>

    @POST("DigitalAppBillPaymentSrvAndroidV1/Service.asmx/GetCreditCardBillPayment")
    override suspend fun getCreditCardBillPayment(@Body requestHeader: FormBody): Response<String>

    /**
     * getPrepaidServices reaches LoadPrepaidService, the same operation the mobile table calls
     * under the same method name.
     */
    @POST("DigitalAppBillPaymentSrvAndroidV1/Service.asmx/LoadPrepaidService")
    override suspend fun getPrepaidServices(@Body requestHeader: FormBody): Response<String>

    @POST("DigitalAppBillPaymentSrvAndroidV1/Service.asmx/DetailISPBillLoadData")
    override suspend fun detailISPBillLoadData(@Body requestHeader: FormBody): Response<String>

    @POST("DigitalAppBillPaymentSrvAndroidV1/Service.asmx/LoadUtilityCompanies")
    override suspend fun getUtilityCompanies(@Body requestHeader: FormBody): Response<String>

    @POST("DigitalAppBillPaymentSrvAndroidV1/Service.asmx/ConfirmAddISPBill")
    override suspend fun confirmAddISPBill(@Body requestHeader: FormBody): Response<String>

    /**
     * The path spelling differs from the method name. Retrofit sends it literally, so renaming the
     * method must leave this string untouched.
     */
    @POST("DigitalAppBillPaymentSrvAndroidV1/Service.asmx/GetCMTCatogories")
    override suspend fun getCMTCategories(@Body requestHeader: FormBody): Response<String>

    /**
     * This is the only entry in this table outside the bill-payment service. It matches the
     * fund-transfer path used by LiveMobilePaymentsApiService.
     */
    @POST("DigitalAppFundTransferSrvAndroidV1/Service.asmx/ScheduleGetPaytoAccount")
    override suspend fun scheduleGetPayToAccount(@Body requestHeader: FormBody): Response<String>

    @POST("DigitalAppBillPaymentSrvAndroidV1/Service.asmx/LoadBranches")
    override suspend fun getBranches(@Body requestHeader: FormBody): Response<String>

    /**
     * This last entry follows the same prefix rule as the rest: the dev table posts
     * GetFeePaymentAccountTitle bare, and this table adds the service prefix.
     */
    @POST("DigitalAppBillPaymentSrvAndroidV1/Service.asmx/GetFeePaymentAccountTitle")
    override suspend fun getFeePaymentAccountTitle(@Body requestHeader: FormBody): Response<String>



}
