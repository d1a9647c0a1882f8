/*
 * Declares the Raast alias and payee endpoints as suspend Retrofit POSTs. Each takes one
 * form-encoded FormBody and returns the raw reply as Response<String>, with the paths resolved as
 * bare action names against the base URL.
 */
package app.com.brd.data.api.services

import okhttp3.FormBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST

interface DevRaastApiService : BaseRaastApiService {
    @POST("loadLinkAccAliasType")
    override suspend fun loadLinkAccAliasType(
        @Body map: FormBody
    ): Response<String>

    @POST("RaastGetBankList")
    override suspend fun raastGetBankList(
        @Body map: FormBody
    ): Response<String>

    /**
     * titleFetchSOA posts to TitlefetchSOA, whose casing differs from the method name, and the
     * path is sent exactly as written.
     */
    @POST("TitlefetchSOA")
    override suspend fun titleFetchSOA(
        @Body map: FormBody
    ): Response<String>

    @POST("addRaastPayee")
    override suspend fun addRaastPayee(
        @Body map: FormBody
    ): Response<String>

    @POST("RegisterAlias")
    override suspend fun registerAlias(
        @Body map: FormBody
    ): Response<String>

    @POST("DelinkAlias")
    override suspend fun deLinkAlias(
        @Body map: FormBody
    ): Response<String>

    @POST("RelinkAlias")
    override suspend fun reLinkAlias(
        @Body map: FormBody
    ): Response<String>

    @POST("GetCustomerInfo")
    override suspend fun getCustomerInfo(
        @Body map: FormBody
    ): Response<String>
}
