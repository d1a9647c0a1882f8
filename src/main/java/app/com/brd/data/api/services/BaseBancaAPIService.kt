/*
 * Declares eight suspend operations, each taking a FormBody and returning a Retrofit Response that
 * wraps the raw String body. Callers must run them in a coroutine and check the status before
 * parsing.
 */
package app.com.brd.data.api.services

import okhttp3.FormBody
import retrofit2.Response

interface BaseBancaAPIService {


    suspend fun getBancaPolicyDocumentPDF(params: FormBody): Response<String>

    suspend fun partnersByBranch(params: FormBody): Response<String>

    suspend fun planDetails(params: FormBody): Response<String>

    suspend fun nextOfKin(params: FormBody): Response<String>

    suspend fun verifyPolicyPlan(params: FormBody): Response<String>

    suspend fun generateBancaOTPForAddition(params: FormBody): Response<String>

    suspend fun pushBancaDetails(params: FormBody): Response<String>

    suspend fun existingByCnic(params: FormBody): Response<String>

}
