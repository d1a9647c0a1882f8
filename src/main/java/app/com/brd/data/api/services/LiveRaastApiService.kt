/*
 * Maps the Raast contract in BaseRaastApiService to POST paths: bank list, alias and customer
 * calls go to the account service, while title fetch and payee calls go to fund transfer. Each
 * call sends one FormBody and returns the raw reply as Response<String>.
 */
package app.com.brd.data.api.services

import okhttp3.FormBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * LiveRaastApiService interface includes all live endpoints used in raast domain module
 */
interface LiveRaastApiService : BaseRaastApiService {
    @POST("DigitalAppAccountSrvAndroidV1/Service.asmx/RaastGetBankList")
    override suspend fun raastGetBankList(@Body formBody: FormBody): Response<String>

    @POST("DigitalAppAccountSrvAndroidV1/Service.asmx/RegisterAlias")
    override suspend fun registerAlias(@Body formBody: FormBody): Response<String>

    @POST("DigitalAppAccountSrvAndroidV1/Service.asmx/GetCustomerInfo")
    override suspend fun getCustomerInfo(@Body formBody: FormBody):Response<String>

    /**
     * deLinkAlias posts to DelinkAlias and reLinkAlias posts to RelinkAlias. The path casing
     * differs from the Kotlin casing and is sent exactly as written.
     */
    @POST("DigitalAppAccountSrvAndroidV1/Service.asmx/DelinkAlias")
    override suspend fun deLinkAlias(@Body formBody: FormBody):Response<String>

    @POST("DigitalAppAccountSrvAndroidV1/Service.asmx/loadLinkAccAliasType")
    override suspend fun loadLinkAccAliasType(@Body formBody: FormBody):Response<String>

    /**
     * titleFetchSOA and addRaastPayee go to the fund transfer service, unlike the account service
     * paths around them.
     */
    @POST("DigitalAppFundTransferSrvAndroidV1/Service.asmx/TitlefetchSOA")
    override suspend fun titleFetchSOA(@Body formBody: FormBody):Response<String>

    @POST("DigitalAppFundTransferSrvAndroidV1/Service.asmx/addRaastPayee")
    override suspend fun addRaastPayee(@Body formBody: FormBody):Response<String>

    @POST("DigitalAppAccountSrvAndroidV1/Service.asmx/RelinkAlias")
    override suspend fun reLinkAlias(@Body formBody: FormBody):Response<String>
}
