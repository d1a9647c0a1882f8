package app.com.brd.data.api.services

import okhttp3.FormBody
import retrofit2.Response

/**
 * Three suspend calls sharing one signature: a FormBody in and a raw String Response out.
 */
interface BaseCreditCardPinChangeAPIService {


    suspend fun getCreditCardList(params: FormBody): Response<String>

    suspend fun verifyCreditCardExpiry(params: FormBody): Response<String>

    suspend fun setCreditCardPin(params: FormBody): Response<String>

}
