/*
 * Declares the signatures of a set of remote calls but gives them no routes. Every method is a
 * suspend function that takes an already built OkHttp FormBody and returns Retrofit's Response
 * with the reply as a String. Building the form fields and parsing the text are both left to the
 * caller. DevAccountsAPIService extends this interface and attaches a POST path to each method, so
 * code typed against this interface can hold that implementation. These methods carry no HTTP
 * annotation, so a Retrofit proxy made from this interface alone cannot serve them.
 */
package com.veldarex.tempbase.tempdata.api.services

import okhttp3.FormBody
import retrofit2.Response

interface BaseAccountsAPIService {
    /**
     * Both this method and getAccountList exist, and the implementation sends them to two
     * different endpoints, so they are not interchangeable.
     */
    suspend fun getListOfAccounts(body: FormBody): Response<String>
    suspend fun doCardChangePin(body: FormBody): Response<String>
    suspend fun createEAccount(body: FormBody): Response<String>
    suspend fun eAccountConfirmPayment(body: FormBody): Response<String>
    suspend fun doGeneratePin(body: FormBody): Response<String>
    suspend fun getAccountList(body: FormBody): Response<String>
    suspend fun ntbAccountStatement(body: FormBody): Response<String>
    /**
     * Document downloads such as this one and the statement PDFs below still arrive as a String
     * body, and turning that into a file is up to the caller.
     */
    suspend fun accountMaintenanceCertificatePDF(body: FormBody): Response<String>
    suspend fun swipeOnWizCard(body: FormBody): Response<String>
    suspend fun changeLimit(body: FormBody): Response<String>
    suspend fun getRecommendedFund(body: FormBody): Response<String>
    suspend fun getAllFunds(body: FormBody): Response<String>
    suspend fun payWizRequestSubmit(body: FormBody): Response<String>
    suspend fun getVirtualWizProfile(body: FormBody): Response<String>
    suspend fun getATMCards(body: FormBody): Response<String>
    suspend fun ipsAccountOpeningRequest(body: FormBody): Response<String>
    suspend fun requestPrimaryCard(body: FormBody): Response<String>
    suspend fun getNpcProducts(body: FormBody): Response<String>
    suspend fun addEarlyEncashmentNPC(body: FormBody): Response<String>
    suspend fun generateInvestment(body: FormBody): Response<String>
    suspend fun generateInvestmentConfirmPayment(body: FormBody): Response<String>
    suspend fun paySubmitNPC(body: FormBody): Response<String>
    suspend fun payConfirmSubmitNPC(body: FormBody): Response<String>
    suspend fun getPurchasedNPC(body: FormBody): Response<String>
    suspend fun downloadNPCCertificate(body: FormBody): Response<String>
    suspend fun requestSecondaryCard(body: FormBody): Response<String>
    suspend fun requestWizCard(body: FormBody): Response<String>
    suspend fun linkDelinkAccount(body: FormBody): Response<String>
    suspend fun getIpsAccountDetail(body: FormBody): Response<String>
    suspend fun getChequeLeaveStatus(body: FormBody): Response<String>
    suspend fun setChequeBookConfirm(body: FormBody): Response<String>
    suspend fun getAccountStatement(body: FormBody): Response<String>
    suspend fun getAccountStatementPDF(body: FormBody): Response<String>
    suspend fun getCreditCardStatementPDF(body: FormBody): Response<String>
    suspend fun getWHTStatementPDF(body: FormBody): Response<String>
    suspend fun getLastDebitCredit(body: FormBody): Response<String>
    suspend fun sendStatement(body: FormBody): Response<String>
    suspend fun generateSmsOtpForDormantAccount(body: FormBody): Response<String>
    suspend fun removeDormantAcctRestraint(body: FormBody): Response<String>
    suspend fun getChequeBookData(body: FormBody): Response<String>
    suspend fun getChequeBookOrdering(body: FormBody): Response<String>
    suspend fun verifyChequeBookActivate(body: FormBody): Response<String>
    suspend fun getGNBIBFTLimits(body: FormBody): Response<String>
    suspend fun getDormantAccountList(body: FormBody): Response<String>
    /**
     * From here down, the implementation names the parameter bodyForm instead of body. A call that
     * uses a named argument must use the name that belongs to the type the caller holds.
     */
    suspend fun checkUserFund(body: FormBody): Response<String>
    suspend fun getCustomerBalance(body: FormBody): Response<String>
    suspend fun getFundsData(body: FormBody): Response<String>
    suspend fun getFundsAccInfo(body: FormBody): Response<String>
    suspend fun getChequeInOCS(body: FormBody): Response<String>
}
