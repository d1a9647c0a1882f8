/*
 * Maps every call of BasePayAnyoneAPIService onto a full ASMX web-service path, for the live
 * build. Most paths share one service prefix, so the base URL must stop just before that prefix.
 * The method names at the end of each path match the Dev interface, so an endpoint changed in one
 * interface usually needs the same change in the other. Only the prefix differs between the two.
 */
package com.veldarex.payanyone.data.api

import okhttp3.FormBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST

interface LivePayAnyoneAPIService: BasePayAnyoneAPIService {

    /**
     * With the base URL ending in '/', the request goes to the base URL followed by this service
     * path and the TitlefetchSOA method.
     */
    @POST("DigitalAppFundTransferSrvAndroidV1/Service.asmx/TitlefetchSOA")
    override suspend fun titleFetchSOA(@Body body: FormBody): Response<String>

    @POST("DigitalAppFundTransferSrvAndroidV1/Service.asmx/LoadPayeeList")
    override suspend fun getPayeesList(@Body body: FormBody): Response<String>

    /**
     * Unlike its neighbours, this call is routed under DigitalAppLoginSrvAndroidV1 rather than the
     * fund-transfer service. A bulk change to the fund-transfer prefix must leave this path alone.
     */
    @POST("DigitalAppLoginSrvAndroidV1/Service.asmx/GetPayDetails")
    override suspend fun getPayeeDetails(@Body body: FormBody): Response<String>

    @POST("DigitalAppFundTransferSrvAndroidV1/Service.asmx/AddAccountTitleFetch")
    override suspend fun addAccountTitleFetch(@Body body: FormBody): Response<String>

    @POST("DigitalAppFundTransferSrvAndroidV1/Service.asmx/LoadIBFTBanks")
    override suspend fun getIBFTBanks(@Body body: FormBody): Response<String>

    @POST("DigitalAppFundTransferSrvAndroidV1/Service.asmx/ScheduleTransferDropdown")
    override suspend fun scheduleTransferDropdown(@Body body: FormBody): Response<String>

    @POST("DigitalAppFundTransferSrvAndroidV1/Service.asmx/getFTTitleOL")
    override suspend fun getFTTitleOL(@Body body: FormBody): Response<String>

    @POST("DigitalAppFundTransferSrvAndroidV1/Service.asmx/getIBANTitle")
    override suspend fun getIBANTitle(@Body body: FormBody): Response<String>

    @POST("DigitalAppFundTransferSrvAndroidV1/Service.asmx/getIBANTitleOL")
    override suspend fun getIBANTitleOL(@Body body: FormBody): Response<String>

    /**
     * The Kotlin name omits the OL suffix that the server method carries, as it also does in the
     * Dev mapping.
     */
    @POST("DigitalAppFundTransferSrvAndroidV1/Service.asmx/payConfirmSubmitOL")
    override suspend fun payConfirmSubmit(@Body body: FormBody): Response<String>

    @POST("DigitalAppFundTransferSrvAndroidV1/Service.asmx/PayAccountOL")
    override suspend fun payAccount(@Body body: FormBody): Response<String>

    @POST("DigitalAppFundTransferSrvAndroidV1/Service.asmx/btnAddFTOtpOL")
    override suspend fun btnAddFTOtpOL(@Body body: FormBody): Response<String>

    @POST("DigitalAppFundTransferSrvAndroidV1/Service.asmx/PayeeListUpdate")
    override suspend fun editPayee(@Body body: FormBody): Response<String>

    @POST("DigitalAppFundTransferSrvAndroidV1/Service.asmx/SetFavourite")
    override suspend fun setFav(@Body body: FormBody): Response<String>

    @POST("DigitalAppFundTransferSrvAndroidV1/Service.asmx/LoadTransactionHistory")
    override suspend fun loadTransactionHistory(@Body body: FormBody): Response<String>

    @POST("DigitalAppFundTransferSrvAndroidV1/Service.asmx/DisplayTransactionsDetails")
    override suspend fun displayTransactionDetails(@Body body: FormBody): Response<String>

    @POST("DigitalAppFundTransferSrvAndroidV1/Service.asmx/AddPKRAccountNew")
    override suspend fun addPKRAccount(@Body body: FormBody): Response<String>

    @POST("DigitalAppFundTransferSrvAndroidV1/Service.asmx/AddA2pPayee")
    override suspend fun addA2PPayee(@Body body: FormBody): Response<String>

    @POST("DigitalAppFundTransferSrvAndroidV1/Service.asmx/addRaastPayee")
    override suspend fun addRaastPayee(@Body body: FormBody): Response<String>

    @POST("DigitalAppFundTransferSrvAndroidV1/Service.asmx/AddA2pBeneficiaryInquiry")
    override suspend fun addA2PBeneficiaryInquiry(@Body body: FormBody): Response<String>

    /**
     * Deleting a payee posts to PayeeListDelete, which pairs with PayeeListUpdate used by
     * editPayee.
     */
    @POST("DigitalAppFundTransferSrvAndroidV1/Service.asmx/PayeeListDelete")
    override suspend fun deletePayee(@Body body: FormBody): Response<String>
}
