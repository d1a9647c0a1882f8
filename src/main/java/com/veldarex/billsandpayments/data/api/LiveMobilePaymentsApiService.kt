/*
 * Binds the mobile top-up and bill calls of BaseMobilePaymentsApiService to POST paths. All but
 * one sit under the DigitalAppBillPaymentSrvAndroidV1 service. Each method sends its FormBody as
 * the form-encoded body and hands back the reply text in a Response<String>. Parsing and success
 * checks are left to the caller.
 */
package com.veldarex.billsandpayments.data.api

import okhttp3.FormBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST

interface LiveMobilePaymentsApiService : BaseMobilePaymentsApiService {

    @POST("DigitalAppBillPaymentSrvAndroidV1/Service.asmx/GetMobileCompanyCode")
    override suspend fun getMobileCompanyCode(@Body requestHeader: FormBody): Response<String>

    @POST("DigitalAppBillPaymentSrvAndroidV1/Service.asmx/AddBillCompanies")
    override suspend fun addBillCompanies(@Body requestHeader: FormBody): Response<String>

    @POST("DigitalAppBillPaymentSrvAndroidV1/Service.asmx/GetMobilePackagesList")
    override suspend fun getMobilePackagesList(@Body requestHeader: FormBody): Response<String>

    /**
     * The request goes to the OL-suffixed operation, although the method name leaves the suffix
     * out.
     */
    @POST("DigitalAppBillPaymentSrvAndroidV1/Service.asmx/GetMobilePrePaidBundlesListOL")
    override suspend fun getMobilePrePaidBundlesList(@Body requestHeader: FormBody): Response<String>

    @POST("DigitalAppBillPaymentSrvAndroidV1/Service.asmx/UpdateBills")
    override suspend fun updateBills(@Body requestHeader: FormBody): Response<String>

    @POST("DigitalAppBillPaymentSrvAndroidV1/Service.asmx/payAllBillConfirmSubmit")
    override suspend fun payAllBillConfirmSubmit(@Body requestHeader: FormBody): Response<String>

    /**
     * This is the one call here that targets the fund-transfer service rather than the
     * bill-payment service. Because both paths are relative, both service roots are resolved
     * against the same base URL.
     */
    @POST("DigitalAppFundTransferSrvAndroidV1/Service.asmx/ScheduleGetPaytoAccount")
    override suspend fun scheduleGetPayToAccount(@Body requestHeader: FormBody): Response<String>

    @POST("DigitalAppBillPaymentSrvAndroidV1/Service.asmx/PayBill")
    override suspend fun payBill(@Body requestHeader: FormBody): Response<String>

    /**
     * deletePayee posts to the DeleteBills operation, so the method name does not match the server
     * operation. Trace this call by its path rather than its name.
     */
    @POST("DigitalAppBillPaymentSrvAndroidV1/Service.asmx/DeleteBills")
    override suspend fun deletePayee(@Body requestHeader: FormBody): Response<String>

    @POST("DigitalAppBillPaymentSrvAndroidV1/Service.asmx/PayPrepaidBill")
    override suspend fun payPrepaidBill(@Body requestHeader: FormBody): Response<String>

    @POST("DigitalAppBillPaymentSrvAndroidV1/Service.asmx/LoadPrepaidService")
    override suspend fun getPrepaidServices(@Body requestHeader: FormBody): Response<String>

    @POST("DigitalAppBillPaymentSrvAndroidV1/Service.asmx/GetBillData")
    override suspend fun getBillData(@Body requestHeader: FormBody): Response<String>

    @POST("DigitalAppBillPaymentSrvAndroidV1/Service.asmx/LoadMobilePaymentMode")
    override suspend fun loadMobilePaymentMode(@Body requestHeader: FormBody): Response<String>

}
