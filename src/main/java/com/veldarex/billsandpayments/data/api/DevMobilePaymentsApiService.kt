/*
 * Binds each mobile payment call from BaseMobilePaymentsApiService to a relative POST path and
 * sends the form as the request body. Retrofit resolves each path against the base URL of the
 * instance that creates this interface, so the path strings must match the server exactly,
 * including case.
 */
package com.veldarex.billsandpayments.data.api

import okhttp3.FormBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST

interface DevMobilePaymentsApiService : BaseMobilePaymentsApiService {
    @POST("GetMobileCompanyCode")
    override suspend fun getMobileCompanyCode(@Body reqBody: FormBody): Response<String>

    @POST("GetMobilePackagesList")
    override suspend fun getMobilePackagesList(@Body reqBody: FormBody): Response<String>

    /**
     * The server path carries an OL suffix that the method name does not.
     */
    @POST("GetMobilePrePaidBundlesListOL")
    override suspend fun getMobilePrePaidBundlesList(@Body reqBody: FormBody): Response<String>

    @POST("PayBill")
    override suspend fun payBill(@Body reqBody: FormBody): Response<String>

    /**
     * Unlike its neighbours, this path starts in lower case. Changing its case changes the URL
     * that is requested.
     */
    @POST("payAllBillConfirmSubmit")
    override suspend fun payAllBillConfirmSubmit(@Body reqBody: FormBody): Response<String>

    @POST("PayPrepaidBill")
    override suspend fun payPrepaidBill(@Body reqBody: FormBody): Response<String>

    @POST("GetBillData")
    override suspend fun getBillData(@Body reqBody: FormBody): Response<String>

    @POST("UpdateBills")
    override suspend fun updateBills(@Body reqBody: FormBody): Response<String>

    @POST("AddBillCompanies")
    override suspend fun addBillCompanies(@Body reqBody: FormBody): Response<String>

    /**
     * The lower-case "to" in this path is part of the URL even though the method name uses PayTo.
     */
    @POST("ScheduleGetPaytoAccount")
    override suspend fun scheduleGetPayToAccount(@Body reqBody: FormBody): Response<String>

    /**
     * The path name and method name differ, so searching the code by endpoint name will not find
     * this method.
     */
    @POST("LoadPrepaidService")
    override suspend fun getPrepaidServices(@Body reqBody: FormBody): Response<String>

    /**
     * deletePayee posts to the DeleteBills endpoint, so removing a payee goes through the bill
     * deletion operation.
     */
    @POST("DeleteBills")
    override suspend fun deletePayee(@Body reqBody: FormBody): Response<String>

    @POST("LoadMobilePaymentMode")
    override suspend fun loadMobilePaymentMode(@Body reqBody: FormBody): Response<String>
}
