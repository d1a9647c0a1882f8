/*
 * Binds the ETDR calls of BaseTDRAPIService to POST paths on the account ASMX service. Each takes
 * a form body built by the caller and returns the raw String body in a Response, leaving parsing
 * and status checks to the caller.
 */
package app.com.brd.data.api.services

import okhttp3.FormBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST

interface LiveTDRAPIService : BaseTDRAPIService {

    @POST("DigitalAppAccountSrvAndroidV1/Service.asmx/GetETDRAccountslist")
    override suspend fun getETDRAccountsList(@Body requestBody: FormBody): Response<String>

    @POST("DigitalAppAccountSrvAndroidV1/Service.asmx/GetAccountsDepositType")
    override suspend fun getAccountsDepositType(@Body requestBody: FormBody): Response<String>

    @POST("DigitalAppAccountSrvAndroidV1/Service.asmx/CallETDRInquiry")
    override suspend fun callETDRInquiry(@Body requestBody: FormBody): Response<String>

    @POST("DigitalAppAccountSrvAndroidV1/Service.asmx/CallETDRProfitRateInquiry")
    override suspend fun callETDRProfitRateInquiry(@Body requestBody: FormBody): Response<String>

    /**
     * Like the others, this binds only a path, so the fields a booking needs are whatever the
     * caller puts in the form body.
     */
    @POST("DigitalAppAccountSrvAndroidV1/Service.asmx/BookETDR")
    override suspend fun bookETDR(@Body requestBody: FormBody): Response<String>

    @POST("DigitalAppAccountSrvAndroidV1/Service.asmx/GetETDRReceipt")
    override suspend fun getETDRReceipt(@Body requestBody: FormBody): Response<String>

}
