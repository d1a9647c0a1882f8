/*
 * Declares eight suspend Raast calls for banks, aliases, customer info and payees. Each takes a
 * FormBody named paramList and returns a Response with raw String text.
 */
package app.com.brd.data.api.services

import okhttp3.FormBody
import retrofit2.Response

interface BaseRaastApiService {


    suspend fun raastGetBankList(paramList: FormBody): Response<String>

    /**
     * deLinkAlias, reLinkAlias and registerAlias share one signature, so the alias action is
     * chosen only by the method name.
     */
    suspend fun deLinkAlias(paramList: FormBody): Response<String>

    suspend fun reLinkAlias(paramList: FormBody): Response<String>


    suspend fun registerAlias(paramList: FormBody): Response<String>

    suspend fun loadLinkAccAliasType(paramList: FormBody): Response<String>

    suspend fun getCustomerInfo(paramList: FormBody): Response<String>

    suspend fun titleFetchSOA(paramList: FormBody): Response<String>

    suspend fun addRaastPayee(paramList: FormBody): Response<String>


}
