/*
 * Groups bill management, payment, lookup and utility-bill calls into one suspend interface, where
 * every call takes a form-encoded body and returns the raw String response. Declarations here
 * carry no HTTP method annotations. Retrofit rejects a method without one, so each call needs an
 * overriding subinterface that supplies its @POST path before it can be used. Several names match
 * those in BaseMobilePaymentsApiService, but the two interfaces are separate types and do not
 * share declarations.
 */
package com.veldarex.billsandpayments.data.api

import okhttp3.FormBody
import retrofit2.Response
import retrofit2.http.Body

/**
 * Service interface for payments API endpoints.
 */
interface BasePaymentsApiService {
    // Bill operations
    suspend fun deleteBill(body: FormBody): Response<String>

    suspend fun deleteBills(body: FormBody): Response<String>

    suspend fun addBillDetail(body: FormBody): Response<String>

    suspend fun addConfirmBillDetail(body: FormBody): Response<String>

    suspend fun addBillCompanies(body: FormBody): Response<String>

    /**
     * This is a separate call from addBillCompanies. Implementers must not route one to the other
     * unless the server treats them the same.
     */
    suspend fun add1BillCompanies(body: FormBody): Response<String>

    // Bill payment operations
    suspend fun payBill(body: FormBody): Response<String>

    suspend fun payBillSubmitClick(body: FormBody): Response<String>

    suspend fun payBillConfirmSubmit(body: FormBody): Response<String>

    suspend fun payAllBillConfirmSubmit(body: FormBody): Response<String>

    suspend fun payUBLBill(body: FormBody): Response<String>

    suspend fun payBulkBill(body: FormBody): Response<String>

    suspend fun payPrepaidBill(body: FormBody): Response<String>

    /**
     * The parameter name differs from the rest, but the type and the way it is used are the same:
     * one form body.
     */
    suspend fun payAllBillConfirmSubmitOL(goBillPayment: FormBody): Response<String>

    // Bill data retrieval operations
    suspend fun getBillData(body: FormBody): Response<String>

    /**
     * This and getBillOverload are declared alongside getBillData as independent calls. Each one
     * needs its own path mapping.
     */
    suspend fun getBillDataOverload(body: FormBody): Response<String>

    suspend fun getBillOverload(body: FormBody): Response<String>

    suspend fun getBillCompanies(body: FormBody): Response<String>

    suspend fun getBranches(body: FormBody): Response<String>

    suspend fun getBillPayment(body: FormBody): Response<String>

    suspend fun getCreditCardBillPayment(body: FormBody): Response<String>

    suspend fun getPrepaidServices(body: FormBody): Response<String>

    suspend fun updateBills(body: FormBody): Response<String>

    suspend fun scheduleGetPayToAccount(body: FormBody): Response<String>

    // Utility bill operations
    suspend fun addUtilityBill(body: FormBody): Response<String>

    suspend fun addUtilityBillOL(@Body body: FormBody): Response<String>

    suspend fun detailUtilityBillLoadData(body: FormBody): Response<String>

    suspend fun detailISPBillLoadData(body: FormBody): Response<String>

    suspend fun detailOneBILLPAY(body: FormBody): Response<String>

    suspend fun confirmAddISPBill(body: FormBody): Response<String>

    // Additional API endpoints
    suspend fun getBillTypeData(body: FormBody): Response<String>

    suspend fun get1BillPaymentList(body: FormBody): Response<String>

    suspend fun get1BillInquiry(body: FormBody): Response<String>

    suspend fun getFCPBills(body: FormBody): Response<String>

    suspend fun getFCPBillingCompanies(body: FormBody): Response<String>

    suspend fun getFCPBillsDetails(body: FormBody): Response<String>

    suspend fun getAutoTypeInquiry(body: FormBody): Response<String>

    suspend fun getFBRInquiry(body: FormBody): Response<String>

    suspend fun getCMTCategories(body: FormBody): Response<String>

    suspend fun getFeePaymentAccountTitle(body: FormBody): Response<String>

    suspend fun getDetailsOfMultiBills(body: FormBody): Response<String>

    suspend fun getUtilityCompanies(body: FormBody): Response<String>

    suspend fun payConfirmSubmitCC(body: FormBody): Response<String>
}
