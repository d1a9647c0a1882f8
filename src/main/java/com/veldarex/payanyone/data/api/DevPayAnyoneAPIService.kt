/*
 * Maps every call of BasePayAnyoneAPIService onto a short endpoint name, for the development
 * build. Each path is a bare method name with no service prefix, so the whole route comes from the
 * Retrofit base URL. Several names differ from the Kotlin method they serve, and the @POST string
 * is what reaches the server. When renaming a method, leave its annotation unchanged.
 */
package com.veldarex.payanyone.data.api

import okhttp3.FormBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST

interface DevPayAnyoneAPIService: BasePayAnyoneAPIService {

    /**
     * Paths with no leading slash are resolved relative to the base URL, which Retrofit requires
     * to end in '/'. For example, a base URL ending in "/api/" sends this call to
     * "/api/TitlefetchSOA".
     */
    @POST("TitlefetchSOA")
    override suspend fun titleFetchSOA(@Body body: FormBody): Response<String>

    @POST("LoadPayeeList")
    override suspend fun getPayeesList(@Body body: FormBody): Response<String>

    @POST("GetPayDetails")
    override suspend fun getPayeeDetails(@Body body: FormBody): Response<String>

    @POST("AddAccountTitleFetch")
    override suspend fun addAccountTitleFetch(@Body body: FormBody): Response<String>

    @POST("LoadIBFTBanks")
    override suspend fun getIBFTBanks(@Body body: FormBody): Response<String>

    @POST("ScheduleTransferDropdown")
    override suspend fun scheduleTransferDropdown(@Body body: FormBody): Response<String>

    @POST("getFTTitleOL")
    override suspend fun getFTTitleOL(@Body body: FormBody): Response<String>

    @POST("getIBANTitle")
    override suspend fun getIBANTitle(@Body body: FormBody): Response<String>

    @POST("getIBANTitleOL")
    override suspend fun getIBANTitleOL(@Body body: FormBody): Response<String>

    /**
     * The posted name carries an OL suffix that the Kotlin method name lacks; payAccount below
     * does the same.
     */
    @POST("payConfirmSubmitOL")
    override suspend fun payConfirmSubmit(@Body body: FormBody): Response<String>

    @POST("PayAccountOL")
    override suspend fun payAccount(@Body body: FormBody): Response<String>

    @POST("btnAddFTOtpOL")
    override suspend fun btnAddFTOtpOL(@Body body: FormBody): Response<String>

    /**
     * Editing a payee posts to PayeeListUpdate, and deletePayee posts to PayeeListDelete.
     */
    @POST("PayeeListUpdate")
    override suspend fun editPayee(@Body body: FormBody): Response<String>

    @POST("SetFavourite")
    override suspend fun setFav(@Body body: FormBody): Response<String>

    @POST("LoadTransactionHistory")
    override suspend fun loadTransactionHistory(@Body body: FormBody): Response<String>

    @POST("DisplayTransactionsDetails")
    override suspend fun displayTransactionDetails(@Body body: FormBody): Response<String>

    /**
     * Posts to the New variant of the endpoint, even though the method name has no such suffix.
     */
    @POST("AddPKRAccountNew")
    override suspend fun addPKRAccount(@Body body: FormBody): Response<String>

    @POST("AddA2pPayee")
    override suspend fun addA2PPayee(@Body body: FormBody): Response<String>

    @POST("addRaastPayee")
    override suspend fun addRaastPayee(@Body body: FormBody): Response<String>

    @POST("AddA2pBeneficiaryInquiry")
    override suspend fun addA2PBeneficiaryInquiry(@Body body: FormBody): Response<String>

    @POST("PayeeListDelete")
    override suspend fun deletePayee(@Body body: FormBody): Response<String>
}
