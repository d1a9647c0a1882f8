/*
 * Binds each call of BaseCommonAPIService to a POST path relative to the base URL. The FormBody is
 * sent as the request body, and the whole Response is returned for the caller to check.
 */
package com.veldarex.tempbase.tempdata.api.services

import okhttp3.FormBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST

interface DevCommonAPIService : BaseCommonAPIService {
    /**
     * This call posts to DeleteBills, the plural form of the method name.
     */
    @POST("DeleteBills")
    override suspend fun deleteBill(@Body bodyForm: FormBody): Response<String>

    @POST("GetCreditCardBillPayment")
    override suspend fun getCreditCardBillPayment(@Body bodyForm: FormBody): Response<String>

    @POST("PayBill")
    override suspend fun payBill(@Body bodyForm: FormBody): Response<String>

    /**
     * getBranches uses the LoadBranches route.
     */
    @POST("LoadBranches")
    override suspend fun getBranches(@Body bodyForm: FormBody): Response<String>

    @POST("UpdateBills")
    override suspend fun updateBills(@Body bodyForm: FormBody): Response<String>

    @POST("payAllBillConfirmSubmit")
    override suspend fun payAllBillConfirmSubmit(@Body bodyForm: FormBody): Response<String>

    /**
     * The route carries an OL suffix that the method name leaves out.
     */
    @POST("DetailMobileBillLoadDataOL")
    override suspend fun detailMobileBillLoadData(@Body bodyForm: FormBody): Response<String>

    @POST("ScheduleGetPaytoAccount")
    override suspend fun scheduleGetPayToAccount(@Body body: FormBody): Response<String>
}
