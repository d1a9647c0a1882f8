/*
 * Keeps a form body from construction and sends it through QRRepo's API service when invoked.
 */
package app.com.brd.data.repo

import okhttp3.FormBody

import retrofit2.Response

class P2MTillCodeInstantTransactionLambda {
    private val body: FormBody

    constructor(dBRequest: FormBody) {
        this.body = dBRequest
    }

    /**
     * Suspends until the call completes; every invoke resends the same stored body.
     */
    suspend fun invoke(): Response<String> {
        return QRRepo.qrApiService.p2mTillCodeInstantTransactionOverLoad(this.body)
    }
}
