/*
 * Passes a form body to the QR API service and returns its Retrofit response unchanged.
 */
package app.com.brd.data.repo

import okhttp3.FormBody
import retrofit2.Response

internal suspend fun setQrInstant(body: FormBody): Response<String> {
    return QRRepo.qrApiService.setQrInstant(body)
}
