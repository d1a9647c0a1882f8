package app.com.brd.data.repo

import okhttp3.FormBody

import retrofit2.Response

/**
 * Builds the suspend call that posts [body] to the QR API's P2M merchant list-of-values endpoint.
 */
internal fun p2MMerchantLovCall(body: FormBody): suspend () -> Response<String> {
    return {
        QRRepo.qrApiService.getP2MMerchantLOV(body)
    }
}
