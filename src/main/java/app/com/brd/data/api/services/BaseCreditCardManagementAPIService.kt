/*
 * Declares four suspend requests for statements, a new card and activation changes. Each takes a
 * FormBody and yields a Response wrapping unparsed String text.
 */
package app.com.brd.data.api.services

import okhttp3.FormBody
import retrofit2.Response

interface BaseCreditCardManagementAPIService {


    suspend fun requestCreditCardStatement(params: FormBody): Response<String>


    suspend fun requestWHTstatement(params: FormBody): Response<String>


    suspend fun requestNewCreditCard(params: FormBody): Response<String>


    suspend fun doCreditCardActivationDeactivationRequest(params: FormBody): Response<String>

}
