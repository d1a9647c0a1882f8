/*
 * Declares the payee, title-fetch, bank-list, transfer and history calls that the Dev and Live
 * Retrofit interfaces both implement. Each call takes a form-encoded body and returns the raw
 * string response. Callers that hold this base type keep the same call sites in both environments.
 * Which endpoint paths are used depends only on which subinterface Retrofit is asked to create.
 */
package com.veldarex.payanyone.data.api

import okhttp3.FormBody
import retrofit2.Response

/**
 * Returning Response rather than a bare String keeps the HTTP status and error body visible. In a
 * suspend Retrofit method, a non-2xx status does not throw, but a network failure still does.
 */
interface BasePayAnyoneAPIService {

    suspend fun titleFetchSOA(body: FormBody): Response<String>

    suspend fun getPayeesList(body: FormBody): Response<String>

    suspend fun getPayeeDetails(body: FormBody): Response<String>

    suspend fun addAccountTitleFetch(body: FormBody): Response<String>

    suspend fun getIBFTBanks(body: FormBody): Response<String>

    suspend fun scheduleTransferDropdown(body: FormBody): Response<String>

    suspend fun getFTTitleOL(body: FormBody): Response<String>

    suspend fun getIBANTitle(body: FormBody): Response<String>

    suspend fun getIBANTitleOL(body: FormBody): Response<String>

    suspend fun payConfirmSubmit(body: FormBody): Response<String>

    suspend fun payAccount(body: FormBody): Response<String>

    suspend fun btnAddFTOtpOL(body: FormBody): Response<String>

    suspend fun editPayee(body: FormBody): Response<String>

    suspend fun setFav(body: FormBody): Response<String>

    suspend fun loadTransactionHistory(body: FormBody): Response<String>

    suspend fun displayTransactionDetails(body: FormBody): Response<String>

    suspend fun addPKRAccount(body: FormBody): Response<String>

    suspend fun addA2PPayee(body: FormBody): Response<String>

    suspend fun addRaastPayee(body: FormBody): Response<String>

    suspend fun addA2PBeneficiaryInquiry(body: FormBody): Response<String>

    suspend fun deletePayee(body: FormBody): Response<String>
}
