/*
 * Invoking this object passes a form body to the p2mInstantTransaction service call and returns
 * its raw String response.
 */
package app.com.brd.data.repo

import okhttp3.FormBody
import retrofit2.Response

internal object P2MInstantTransactionRequest {
    suspend operator fun invoke(body: FormBody): Response<String> {
        return QRRepo.qrApiService.p2mInstantTransaction(body)
    }
}
