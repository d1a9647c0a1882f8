/*
 * Lists suspend calls for mobile bill and package operations, each taking a form body and
 * returning Response<String>. The body and error handling are left to callers. The URL path and
 * the @Body annotation of each call come from a subinterface that overrides it.
 */
package com.veldarex.billsandpayments.data.api

import okhttp3.FormBody
import retrofit2.Response

/**
 * Service interface for mobile payments API endpoints.
 */
interface BaseMobilePaymentsApiService {
    suspend fun getMobileCompanyCode(reqBody: FormBody): Response<String>

    suspend fun getMobilePackagesList(reqBody: FormBody): Response<String>

    suspend fun getMobilePrePaidBundlesList(reqBody: FormBody): Response<String>

    suspend fun payBill(reqBody: FormBody): Response<String>

    suspend fun payAllBillConfirmSubmit(reqBody: FormBody): Response<String>

    suspend fun payPrepaidBill(reqBody: FormBody): Response<String>

    suspend fun getBillData(reqBody: FormBody): Response<String>

    suspend fun updateBills(reqBody: FormBody): Response<String>

    suspend fun addBillCompanies(reqBody: FormBody): Response<String>

    suspend fun scheduleGetPayToAccount(reqBody: FormBody): Response<String>

    suspend fun getPrepaidServices(reqBody: FormBody): Response<String>

    /**
     * Subinterfaces decide which endpoint this posts to, so the name alone does not fix the server
     * operation.
     */
    suspend fun deletePayee(reqBody: FormBody): Response<String>

    suspend fun loadMobilePaymentMode(reqBody: FormBody): Response<String>
}
