/*
 * Maps the bill-payment calls of BasePaymentsApiService onto Retrofit POST endpoints whose paths
 * are bare operation names, so each one resolves directly under the base URL of the Retrofit
 * instance that creates the interface. Every method is a suspend call. Its single FormBody
 * argument becomes the whole form-encoded request body, and it returns a Response<String> holding
 * the reply text for the caller to check and parse. LivePaymentsApiService overrides the same base
 * members, so code written against the base type can use either table. The two differ only in the
 * path strings each call is sent to.
 */
package com.veldarex.billsandpayments.data.api

import okhttp3.FormBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * Retrofit builds the implementation at runtime from these annotations. Each path has no leading
 * slash, so it is appended to the base URL's path, which Retrofit requires to end in '/'. Because
 * the return type is Response rather than the body, an HTTP error status comes back as a Response
 * with isSuccessful false, not as an exception. Transport failures still throw to the caller.
 */
interface DevPaymentsApiService : BasePaymentsApiService {
    @POST("GetBillPayment")
    override suspend fun getBillPayment(@Body requestHeader: FormBody): Response<String>

    @POST("GetBillTypeData")
    override suspend fun getBillTypeData(@Body requestHeader: FormBody): Response<String>

    @POST("DetailUtilityBillLoadData")
    override suspend fun detailUtilityBillLoadData(@Body requestHeader: FormBody): Response<String>

    @POST("GetBillCompaniesDetail")
    override suspend fun getBillCompanies(@Body requestHeader: FormBody): Response<String>

    @POST("AddUtilityCompanies")
    override suspend fun addUtilityBill(@Body requestHeader: FormBody): Response<String>

    @POST("AddBillCompanies")
    override suspend fun addBillCompanies(@Body requestHeader: FormBody): Response<String>

    /**
     * This path starts lowercase, while PayAllBillConfirmSubmitOL further down starts uppercase.
     * Retrofit sends each string unchanged, so keep the case exactly as written when editing.
     */
    @POST("payAllBillConfirmSubmit")
    override suspend fun payAllBillConfirmSubmit(@Body requestHeader: FormBody): Response<String>

    @POST("payAllBulkBillConfirmSubmit")
    override suspend fun payBulkBill(@Body requestHeader: FormBody): Response<String>

    @POST("PayConfirmSubmitCC")
    override suspend fun payConfirmSubmitCC(@Body requestHeader: FormBody): Response<String>

    @POST("GetBillDataOverload")
    override suspend fun getBillDataOverload(@Body requestHeader: FormBody): Response<String>

    @POST("GetBillData")
    override suspend fun getBillData(@Body requestHeader: FormBody): Response<String>

    @POST("DetailUtilityBillLoadData_MultiBill")
    override suspend fun getDetailsOfMultiBills(@Body requestHeader: FormBody): Response<String>

    @POST("PayUBLBill")
    override suspend fun payUBLBill(@Body requestHeader: FormBody): Response<String>

    /**
     * This method shares the PayUBLBill path with payUBLBill above, so both names reach the same
     * server operation. Their requests differ only in the form fields the caller puts into the
     * body.
     */
    @POST("PayUBLBill")
    override suspend fun payBillSubmitClick(@Body requestHeader: FormBody): Response<String>

    @POST("PayPrepaidBill")
    override suspend fun payPrepaidBill(@Body requestHeader: FormBody): Response<String>

    @POST("UpdateBills")
    override suspend fun updateBills(@Body requestHeader: FormBody): Response<String>

    @POST("DeleteBills")
    override suspend fun deleteBill(@Body requestHeader: FormBody): Response<String>

    @POST("AddConfirmBillDetail")
    override suspend fun addConfirmBillDetail(@Body requestHeader: FormBody): Response<String>

    @POST("payBillConfirmSubmit")
    override suspend fun payBillConfirmSubmit(@Body requestHeader: FormBody): Response<String>

    @POST("GetBillOverLoad")
    override suspend fun getBillOverload(@Body requestHeader: FormBody): Response<String>

    @POST("GetAutoTypeInquiry")
    override suspend fun getAutoTypeInquiry(@Body requestHeader: FormBody): Response<String>

    @POST("GetOneBillInquiry")
    override suspend fun get1BillInquiry(@Body requestHeader: FormBody): Response<String>

    @POST("AddBillDetail")
    override suspend fun addBillDetail(@Body requestHeader: FormBody): Response<String>

    @POST("Detail1BILLPAY")
    override suspend fun detailOneBILLPAY(@Body requestHeader: FormBody): Response<String>

    /**
     * This method posts to the same AddBillCompanies path as addBillCompanies. The two overrides
     * differ only in the name callers use.
     */
    @POST("AddBillCompanies")
    override suspend fun add1BillCompanies(@Body requestHeader: FormBody): Response<String>

    @POST("GetOneBillPaymentList")
    override suspend fun get1BillPaymentList(@Body requestHeader: FormBody): Response<String>

    @POST("PayAllBillConfirmSubmitOL")
    override suspend fun payAllBillConfirmSubmitOL(@Body requestHeader: FormBody): Response<String>

    @POST("AddUtilityCompaniesOL")
    override suspend fun addUtilityBillOL(@Body requestHeader: FormBody): Response<String>

    @POST("PayBill")
    override suspend fun payBill(@Body requestHeader: FormBody): Response<String>

    @POST("GetFCPBills")
    override suspend fun getFCPBills(@Body requestHeader: FormBody): Response<String>

    @POST("GetFCPBillsDetails")
    override suspend fun getFCPBillsDetails(@Body requestHeader: FormBody): Response<String>

    @POST("GetFCPBillingCompanies")
    override suspend fun getFCPBillingCompanies(@Body requestHeader: FormBody): Response<String>

    @POST("GetFBRInquiry")
    override suspend fun getFBRInquiry(@Body requestHeader: FormBody): Response<String>

    @POST("GetCreditCardBillPayment")
    override suspend fun getCreditCardBillPayment(@Body requestHeader: FormBody): Response<String>

    @POST("LoadPrepaidService")
    override suspend fun getPrepaidServices(@Body requestHeader: FormBody): Response<String>

    @POST("DetailISPBillLoadData")
    override suspend fun detailISPBillLoadData(@Body requestHeader: FormBody): Response<String>

    @POST("LoadUtilityCompanies")
    override suspend fun getUtilityCompanies(@Body requestHeader: FormBody): Response<String>

    @POST("ConfirmAddISPBill")
    override suspend fun confirmAddISPBill(@Body requestHeader: FormBody): Response<String>

    @POST("GetCMTCatogories")
    override suspend fun getCMTCategories(@Body requestHeader: FormBody): Response<String>
    /**
     * This method uses the same DeleteBills path as deleteBill. Both overrides exist because the
     * base interface declares both members, and each must keep a path.
     */
    @POST("DeleteBills")
    override suspend fun deleteBills(@Body requestHeader: FormBody): Response<String>

    /**
     * Here this call resolves under the same base as every other entry. The live tables instead
     * send it to a separate fund-transfer service path.
     */
    @POST("ScheduleGetPaytoAccount")
    override suspend fun scheduleGetPayToAccount(@Body requestHeader: FormBody): Response<String>

    @POST("LoadBranches")
    override suspend fun getBranches(@Body requestHeader: FormBody): Response<String>

    @POST("GetFeePaymentAccountTitle")
    override suspend fun getFeePaymentAccountTitle(@Body requestHeader: FormBody): Response<String>




}
