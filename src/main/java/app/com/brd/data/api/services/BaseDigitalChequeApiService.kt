package app.com.brd.data.api.services

import okhttp3.FormBody
import retrofit2.Response

/**
 * Seven suspend cheque calls that each return a Response holding the raw String body. All but one
 * take a FormBody named paramList.
 */
interface BaseDigitalChequeApiService {


    suspend fun getChequeInICS(paramList: FormBody): Response<String>

    suspend fun getDigitalChequeDetail(paramList: FormBody): Response<String>

    suspend fun getDigitalChequeList(paramList: FormBody): Response<String>

    suspend fun verifyAccountLimit(paramList: FormBody): Response<String>

    /**
     * The only call here with no argument, so it sends no form fields of its own.
     */
    suspend fun getChequeLimitsAndConfigurations(): Response<String>

    suspend fun verifyDigitalCheque(paramList: FormBody): Response<String>

    suspend fun submitDigitalCheque(paramList: FormBody): Response<String>

}
