package app.com.brd.data.api.services

import okhttp3.FormBody
import retrofit2.Response

/**
 * Two suspend calls with identical signatures, so callers pick the setter or the inquiry only by
 * name.
 */
interface BaseDebitCardChannelManagementService {


    suspend fun setDebitCardChannelPermission(params: FormBody): Response<String>

    suspend fun debitCardChannelInquiry(params: FormBody): Response<String>

}
