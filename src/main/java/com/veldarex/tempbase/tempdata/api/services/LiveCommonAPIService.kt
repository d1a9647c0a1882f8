/*
 * Binds branch loading, bill-payment calls and one scheduled-transfer lookup to POST operations.
 * Each sends the caller's FormBody as is and returns the unparsed Response<String> with its HTTP
 * status. Every method overrides BaseCommonAPIService, so signatures must match it exactly.
 */
package com.veldarex.tempbase.tempdata.api.services

import okhttp3.FormBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST

interface LiveCommonAPIService : BaseCommonAPIService {

    @POST("DigitalAppBillPaymentSrvAndroidV1/Service.asmx/LoadBranches")
    override suspend fun getBranches(@Body body: FormBody): Response<String>

    @POST("DigitalAppBillPaymentSrvAndroidV1/Service.asmx/GetCreditCardBillPayment")
    override suspend fun getCreditCardBillPayment(@Body body: FormBody): Response<String>

    @POST("DigitalAppBillPaymentSrvAndroidV1/Service.asmx/DetailMobileBillLoadDataOL")
    override suspend fun detailMobileBillLoadData(@Body body: FormBody): Response<String>

    @POST("DigitalAppBillPaymentSrvAndroidV1/Service.asmx/UpdateBills")
    override suspend fun updateBills(@Body body: FormBody): Response<String>

    /**
     * deleteBill is singular but posts to DeleteBills; the path decides which server operation
     * runs.
     */
    @POST("DigitalAppBillPaymentSrvAndroidV1/Service.asmx/DeleteBills")
    override suspend fun deleteBill(@Body body: FormBody): Response<String>

    @POST("DigitalAppBillPaymentSrvAndroidV1/Service.asmx/payAllBillConfirmSubmit")
    override suspend fun payAllBillConfirmSubmit(@Body body: FormBody): Response<String>

    @POST("DigitalAppBillPaymentSrvAndroidV1/Service.asmx/PayBill")
    override suspend fun payBill(@Body body: FormBody): Response<String>

    /**
     * Unlike the bill calls above, this one goes to the fund-transfer service folder under the
     * same base URL.
     */
    @POST("DigitalAppFundTransferSrvAndroidV1/Service.asmx/ScheduleGetPaytoAccount")
    override suspend fun scheduleGetPayToAccount(@Body body: FormBody): Response<String>
}
