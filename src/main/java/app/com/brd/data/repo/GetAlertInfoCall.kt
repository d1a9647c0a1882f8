/*
 * Each invocation sends the stored form body through MyAlertsRepo's getAlertInfo and returns its
 * string response directly.
 */
package app.com.brd.data.repo

import okhttp3.FormBody

import retrofit2.Response

internal class GetAlertInfoCall(
    private val body: FormBody
) : suspend () -> Response<String> {

    override suspend fun invoke(): Response<String> =
        MyAlertsRepo.myAlertsAPIService.getAlertInfo(body)
}
