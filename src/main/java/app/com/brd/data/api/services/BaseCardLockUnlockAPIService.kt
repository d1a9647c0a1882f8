/*
 * Two suspend calls, lock and unlock, each taking a FormBody and returning a Response with the raw
 * String body.
 */
package app.com.brd.data.api.services

import okhttp3.FormBody
import retrofit2.Response

interface BaseCardLockUnlockAPIService {


    suspend fun lockDebitCard(params: FormBody): Response<String>

    suspend fun unLockDebitCard(params: FormBody): Response<String>


}
